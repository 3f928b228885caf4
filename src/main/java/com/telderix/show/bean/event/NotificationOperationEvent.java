package com.telderix.show.bean.event;

/** Posted when a notification button is tapped; the action is the intent action of the button. */
public class NotificationOperationEvent {

    public final String action;

    public NotificationOperationEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
