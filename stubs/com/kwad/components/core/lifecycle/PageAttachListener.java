// Stand-in for Kuaishou's content SDK PageAttachListener: a detail page attached to or detached from the pager.
package com.kwad.components.core.lifecycle;

public interface PageAttachListener {
    void onPageAttached();

    void onPageDetached();
}
