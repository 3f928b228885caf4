// Stand-in for Kuaishou's SDK visibility listener: told when a page becomes visible.
package com.kwad.sdk.core.gesture;

public class GestureListenerAdapter {

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
