package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** The app's remote-service settings (token, update url) with listeners told of each change. */
public class RemoteConfig2 {

    public interface ConfigListener {
        void onChanged();
    }

    public static RemoteConfig2 instance;

    public final List<ConfigListener> listeners = new ArrayList<>();
    public String token;
    public String updateUrl;

    public static synchronized RemoteConfig2 getInstance() {
        if (instance == null) {
            instance = new RemoteConfig2();
        }
        return instance;
    }

    public boolean isConfigured() {
        return AppContextHolder.getContext() != null;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void update(String token, String updateUrl) {
        this.token = token;
        this.updateUrl = updateUrl;
        for (ConfigListener listener : new ArrayList<>(listeners)) {
            listener.onChanged();
        }
    }

    public void addListener(ConfigListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
