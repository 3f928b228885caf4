package defaultpackage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdEventRegistry {

    public interface Listener {
        void onAdEvent(String pagePrefix);
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();
}
