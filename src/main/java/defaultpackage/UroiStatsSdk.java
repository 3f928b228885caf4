/*
 * Static entry point to UroiSdk that keeps one initialized flag. init sets the flag only when
 * UroiSdk.init returns normally, and trackAdEvent forwards events only while the flag is true. All
 * three methods synchronize on the class; exceptions from init and tracking are logged, not
 * rethrown.
 */
package defaultpackage;

import android.content.Context;

public class UroiStatsSdk {

    /**
     * volatile lets readers outside the lock see the latest value; writes happen only while
     * holding the class lock.
     */
    public static volatile boolean initialized = false;

    /**
     * sdk init
     */
    public static synchronized void init(Context context, String appId) {
        // A failed init leaves the flag false, so a later call tries again.
        if (!initialized) {
            try {
                UroiSdk.init(context, appId);
                initialized = true;
            } catch (Throwable e) {
                StatsLogger.logger.e("UROIStatsSdk", "init", "exception", e);
            }
        }
        // Runs on every call, whether init ran, was skipped or threw.
        StatsLogger.logger.d("UROIStatsSdk", "init", "success versionName【", "2.0.1_5.3.0","】");
    }

    /**
     * 上报广告事件
     */
    public static synchronized void trackAdEvent(AdStatsParams params) {
        if (initialized) {
            try {
                UroiSdk.trackAdEvent(params);
            } catch (Throwable e){
                StatsLogger.e("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            // Events sent before a successful init are dropped with a debug message, not queued.
            StatsLogger.d("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }

    /**
     * set debug mode
     */
    public static synchronized void setDebugMode(boolean enable_debug){
        // Not gated by the initialized flag, so it can be called before init.
        UroiSdkConfig.setDebugMode(enable_debug);
    }


}
