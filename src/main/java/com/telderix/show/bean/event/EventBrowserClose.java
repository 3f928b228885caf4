/*
 * Event carrying an int taskId and a long stayTimeMs, both set by the constructor.
 */
package com.telderix.show.bean.event;

public class EventBrowserClose {
    public int taskId;
    public long stayTimeMs;

    public EventBrowserClose(int taskId, long stayTimeMs) {
        this.taskId = taskId;
        this.stayTimeMs = stayTimeMs;
    }
}
