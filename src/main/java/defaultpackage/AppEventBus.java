package defaultpackage;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus {

    public static EventBus get() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
