/*
 * Event carrying one int, witchFuction, assigned by its constructor.
 */
package com.telderix.show.bean.event;

public class FloatBallClickEvent {
    public int witchFuction;

    public FloatBallClickEvent(int witchFuction) {
        this.witchFuction = witchFuction;
    }
}
