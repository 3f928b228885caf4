/*
 * Event holding one mutable boolean, set in the constructor and exposed through isShowPreview and
 * setShowPreview.
 */
package com.telderix.show.bean.event;

public class CallShowPreviewEvent {
    public boolean mShowPreview;
    public CallShowPreviewEvent(boolean mShowPreview) {
        this.mShowPreview = mShowPreview;
    }

    public boolean isShowPreview() {
        return mShowPreview;
    }

    public void setShowPreview(boolean showPreview) {
        mShowPreview = showPreview;
    }
}
