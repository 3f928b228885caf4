// Stand-in for Kuaishou's content SDK PageAttachAdapter: an attach listener that ignores every call.
package com.kwad.components.core.lifecycle;

public class PageAttachAdapter implements PageAttachListener {

    @Override
    public void onPageAttached() {
    }

    @Override
    public void onPageDetached() {
    }
}
