/*
 * Raw BaseEvent subclass, so getData yields Object and a String payload needs a cast when read.
 */
package com.telderix.show.bean.event;

public class CallEvent extends BaseEvent {
    public static final int TYPE_DEFAULT = 0;

    public CallEvent() {
    }

    public CallEvent(int type) {
        super(type);
    }

    public CallEvent(int type, String data) {
        super(type, data);
    }
}
