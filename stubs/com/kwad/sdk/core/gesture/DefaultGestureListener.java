// Stand-in for Kuaishou's SDK default visibility listener.
package com.kwad.sdk.core.gesture;

public class DefaultGestureListener extends GestureListenerAdapter {
}
