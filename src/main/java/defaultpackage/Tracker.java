package defaultpackage;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.zentetec.common.util.SceneStatistics;
import com.ui.o.IFMI;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the activity lifecycle and the number of started activities, records
 * activity statistics and adjusts launch intents for ad activities.
 */
public class Tracker implements Application.ActivityLifecycleCallbacks {
    public static Tracker instance;

    /**
     * Weak reference to the last created or started Activity.
     */
    public WeakReference<Activity> lastRef;
    /**
     * Weak reference to the last created Activity or the last started non-ad Activity.
     */
    public WeakReference<Activity> startedRef;

    public int startedCount = 0;

    public boolean enabled;
    public Map<String, Long> startTimes = new HashMap<>();
    public boolean suppressStop;
    public boolean flagValue;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;

    public Tracker() {
        AppContextHolder.getContext();
    }

    /**
     * Returns the singleton instance of {@code Tracker}.
     *
     * @return the tracker instance
     */
    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public final boolean shouldSkip(Activity activity) {
        return !enabled || activity == null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (shouldSkip(activity)) return;
        lastRef = new WeakReference<>(activity);
        startedRef = new WeakReference<>(activity);
        String activityName = activity.getClass().getName();
        if (flagValue && statisticBuilder != null) {
            statisticBuilder.addKeyValue(StringDecoder.decode(""), activityName)
                    .statistic(StringDecoder.decode(""));
            startTimes.put(activity.toString(), System.currentTimeMillis());
        }
        AdManager.isKnownAdActivity(activityName);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        IFMI.sAC(startedCount);
        PopupManager.getInstance().onAppForeground();
        PlayTimeTracker.getInstance().start();
        UsageTracker.getInstance().resumeUsage();
        UsageMonitor.getInstance().startAccumulating();
        UsageTracker2.current().startTracking();
        if (shouldSkip(activity)) return;
        lastRef = new WeakReference<>(activity);
        if (AdManager.isAdActivity(activity)) return;
        startedRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        IFMI.sAC(startedCount);
        if (!hasStartedActivities()) {
            System.currentTimeMillis();
            CallbackRegistry.getInstance().notifyListeners();
        }
        if (startedCount <= 0 && !suppressStop) {
            PopupManager.getInstance().onAppBackground();
            PlayTimeTracker.getInstance().stop();
            UsageTracker.getInstance().stop();
            UsageMonitor.getInstance().stopAccumulating();
            UsageTracker2.current().stopTracking();
        }
        if (activity != null) {
            AdManager.isKnownAdActivity(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (shouldSkip(activity)) return;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (shouldSkip(activity)) return;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (shouldSkip(activity)) return;
        if (lastRef != null && lastRef.get() == activity)
            lastRef = null;
        if (startedRef != null && startedRef.get() == activity)
            startedRef = null;
        long usedTime;
        if (startTimes.containsKey(activity.toString())) {
            usedTime = System.currentTimeMillis() - startTimes.get(activity.toString());
            startTimes.remove(activity.toString());
            if (startTimes.size() > 8) {
                startTimes.clear();
            }
        } else {
            return;
        }
        if (usedTime < 0) {
            return;
        }
        String period;
        if (usedTime < 500) {
            period = StringDecoder.decode("");
        } else if (usedTime < 1000) {
            period = StringDecoder.decode("");
        } else if (usedTime < 2000) {
            period = StringDecoder.decode("");
        } else if (usedTime < 5000) {
            period = StringDecoder.decode("");
        } else {
            period = StringDecoder.decode("");
        }
        statisticBuilder.addKeyValue(StringDecoder.decode(""), activity.getClass().getName())
                .addKeyValue(StringDecoder.decode(""), period)
                .statistic(StringDecoder.decode(""));
    }

    /**
     * Checks whether any Activities are currently started.
     *
     * @return {@code true} if there is at least one started Activity,
     * {@code false} otherwise
     */
    public boolean hasStartedActivities() {
        return startedCount > 0;
    }

    /**
     * Does nothing.
     *
     * @param packageName ignored
     */
    public void onAdClosed(String packageName) {
    }

    public boolean tryStartActivity(Intent intent, Bundle options) {
        try {
            if (intent != null) {
                ComponentName componentName = intent.getComponent();
                if (componentName != null) {
                    String name = componentName.getClassName();
                    if (AdManager.isKnownAdActivity(name) && !flagValue && startedRef != null && startedRef.get() != null) {
                        intent.setFlags(intent.getFlags() & (~Intent.FLAG_ACTIVITY_NEW_TASK));
                        startedRef.get().startActivity(intent, options);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // fall through
        }
        return false;
    }

    /**
     * Clears FLAG_ACTIVITY_NEW_TASK when the intent targets a known ad
     * activity and the flag value is not set.
     */
    public void clearNewTask(Intent intent) {
        try {
            if (null != intent) {
                ComponentName componentName = intent.getComponent();
                if (null != componentName) {
                    String name = componentName.getClassName();
                    if (AdManager.isKnownAdActivity(name) && !flagValue) {
                        intent.setFlags(intent.getFlags() & (~Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Raises the started count to at least {@code count} and marks the
     * tracker enabled.
     */
    public void onAdShown(String packageName1, Bitmap icon1, String
            packageName2, Bitmap icon2, int count) {
        startedCount = Math.max(startedCount, count);
        enabled = true;
    }

    public void setFlagValue(boolean flagValue) {
        if (enabled)
            this.flagValue = flagValue;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder);
    }
}
