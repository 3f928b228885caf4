// Stand-in for Kuaishou's content SDK CommentPanelListener: the comment panel opened or closed.
package com.kwad.components.ct.detail.photo.comment;

public interface CommentPanelListener {
    void onShow();

    void onClose();
}
