/*
 * Event carrying one double, size, assigned only by its constructor.
 */
package com.telderix.show.bean.event;

public class EventWxFunctionDesc {
    public double size;

    public EventWxFunctionDesc(double size)
    {
        this.size = size;
    }
}
