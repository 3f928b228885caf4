/*
 * Keeps one shared instance, reached through getInstance, that starts KsAdSDK with an app id and
 * app name. It also remembers that id and an initialized flag for later checks.
 */
package defaultpackage;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KsAdInitializer {
    public String appId;
    public boolean initialized;

    public static KsAdInitializer getInstance() {
        return SingletonHolder.getInstance();
    }

    public String getAppId() {
        return appId;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public void init(Context context, String appId, String appName) {
        // The flag is set before the SDK call, so it already reads true while init runs. Calling
        // init again re-runs the SDK setup with the new id.
        this.initialized = true;
        this.appId = appId;
        // Debug mode follows ConnectivityChecker.isDebugMode(), and notifications are always
        // shown.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(appName).showNotification(true).debug(ConnectivityChecker.isDebugMode()).build());
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        public static KsAdInitializer instance = new KsAdInitializer();

        public static KsAdInitializer getInstance() {
            return instance;
        }
    }
}
