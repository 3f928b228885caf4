/*
 * Forwards single taps on a detail page to the shared TapHandler, together with the ad template of
 * the current bind. onBind takes the root view as a TouchHandleFrameLayout and copies position and
 * template from the page context. It then installs a new gesture listener in which only
 * onSingleTapUp does anything. onUnbind clears that listener from the same frame.
 */
package com.kwad.components.ct.detail.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kwad.components.ct.detail.DetailPresenter;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tap.TapHandler;
import com.kwad.sdk.widget.TouchHandleFrameLayout;

public final class GesturePresenter extends DetailPresenter {

    public CtAdTemplate adTemplate;
    public GestureDetector.OnGestureListener gestureListener;

    public int position;

    public TouchHandleFrameLayout touchFrame;

    public static CtAdTemplate getAdTemplate(GesturePresenter gesturePresenter) {
        return gesturePresenter.adTemplate;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The cast throws ClassCastException unless the root view is a TouchHandleFrameLayout, and
        // onUnbind relies on this field having been set here.
        this.touchFrame = (TouchHandleFrameLayout) getRootView();
        this.position = this.pageContext.position;
        this.adTemplate = this.pageContext.mAdTemplate;
        this.gestureListener = new GestureDetector.OnGestureListener() {
            @Override
            public final boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f10, float f11) {
                return false;
            }

            @Override
            public final void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f10, float f11) {
                return false;
            }

            @Override
            public final void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                // The template is read when the tap happens, so a tap reports whatever template
                // the latest bind stored.
                TapHandler.getInstance().onSingleTap(GesturePresenter.getAdTemplate(GesturePresenter.this));
                // Returning false reports the tap as not consumed by this listener.
                return false;
            }
        };
        this.touchFrame.setOnGestureListener(this.gestureListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Clearing the listener stops later taps on this frame from reaching TapHandler with a
        // template from an old bind.
        this.touchFrame.setOnGestureListener(null);
    }
}
