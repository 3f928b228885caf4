package defaultpackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's event bus: hands every call on to greenrobot EventBus's default bus. */
public class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getBus() {
        return INSTANCE;
    }

    public org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    /** Registers a subscriber that has something to receive (a @Subscribe method); greenrobot's bus refuses others. */
    public void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class) && !bus().isRegistered(subscriber)) {
                bus().register(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    public void post(Object event) {
        bus().post(event);
    }

    public void postEvent(Object event) {
        bus().post(event);
    }

    public void postSticky(Object event) {
        bus().postSticky(event);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void dispatch(PendingPost post) {
        invokeSubscriber(post);
    }

    /** Delivers a queued event to its subscriber's @Subscribe methods that take it. */
    public void invokeSubscriber(QueueNode node) {
        Object event = node.event instanceof Event ? ((Event) node.event).payload : node.event;
        Object subscriber = node instanceof PendingPost && ((PendingPost) node).subscriber != null
                ? ((PendingPost) node).subscriber : node.subscription.subscriber;
        if (node.subscription != null && !node.subscription.active) {
            return;
        }
        for (Method method : subscriber.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class) && types.length == 1
                    && types[0].isInstance(event)) {
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    throw new org.greenrobot.eventbus.EventBusException("Invoking subscriber failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
