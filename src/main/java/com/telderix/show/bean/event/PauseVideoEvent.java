/*
 * Event carrying one boolean, read through isPause; it offers no setter, though the field is
 * public.
 */
package com.telderix.show.bean.event;

public class PauseVideoEvent {
    public boolean pause;

    public PauseVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
