/*
 * Bridges an Android lifecycle owner to a plain callback object. The constructor registers the
 * observer with the owner's lifecycle, and the annotated methods forward pause, resume and destroy
 * events to the callback. On destroy it unregisters itself before notifying the callback, so no
 * later events arrive.
 */
package com.components;

import android.arch.lifecycle.Lifecycle;

import defaultpackage.LifecycleListener;
import android.arch.lifecycle.LifecycleOwner;
import defaultpackage.OnLifecycleEvent;

public class ALifecycleObserver implements LifecycleListener {

    public LifecycleOwner mLifecycleOwner;
    public LifecycleCallback callback;

    /**
     * A null owner skips registration, so no events are ever forwarded. A null callback is
     * tolerated by all three handlers.
     */
    public ALifecycleObserver(LifecycleOwner owner, LifecycleCallback callback) {
        mLifecycleOwner = owner;
        this.callback = callback;

        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != mLifecycleOwner) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }

        if (null != callback) {
            callback.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (null != callback) {
            callback.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (null != callback) {
            callback.resume();
        }
    }

    public static class LifecycleCallback {
        public void destroy() {

        }

        public void pause() {

        }

        public void resume() {

        }
    }
}
