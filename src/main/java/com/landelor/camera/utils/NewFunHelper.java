/*
 * A single shared broadcast receiver that holds one enabled flag read from config id 139 and
 * refreshes campaign data when config 139 or 147 changes. The constructor loads the flag and
 * subscribes to ConfigManager for 139, with 147 as an extra id. onReceive reloads what the changed
 * id needs and schedules refreshRunnable, which reloads effect beans and posts a
 * FunctionRefreshEvent.
 */
package com.landelor.camera.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landelor.camera.MyApplication;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AgeConfigHolder;
import defaultpackage.ConfigManager;
import defaultpackage.EventBus;
import defaultpackage.CampaignManager;
import defaultpackage.FunctionRefreshEvent;

public class NewFunHelper extends BroadcastReceiver {

    public boolean enabled;
    public static NewFunHelper instance;

    /**
     * Runs on the UI thread 500 ms after a config broadcast. Removing pending callbacks before
     * posting means a burst of broadcasts triggers only one run, 500 ms after the last one.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            CampaignManager.getInstance().getEffectBeans(true);
            EventBus.getInstance().post(new FunctionRefreshEvent());
        }
    };

    /**
     * Creates the instance lazily; the constructor registers the receiver, so the first call also
     * subscribes to config changes.
     */
    public static NewFunHelper getInstance() {
        if (instance == null) {
            synchronized (NewFunHelper.class) {
                if (instance == null) {
                    instance = new NewFunHelper();
                }
            }
        }
        return instance;
    }

    public NewFunHelper() {
        loadConfig();
        ConfigManager.getInstance().registerReceiver(this, 139, new int[]{147});
    }

    public final void loadConfig() {
        AgeConfigHolder.AgeInfo info = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue(139, AgeConfigHolder.class);
        if (info != null) {
            enabled = info.isAllowed();
        } else {
            enabled = !MyApplication.isMainChannelApp();
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean isNewFunEnabled() {
        return getEnabled();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the id extra defaults to 139 and takes the full reload path.
        int key = intent.getIntExtra(ConfigManager.EXTRA_ID, 139);
        if (key == 139) {
            loadConfig();
            CampaignManager.getInstance().getBannerBeans(true);

            CampaignManager.getInstance().loadUnlockState();
            ThreadPool.removeUITaskCallbacks(refreshRunnable);
            ThreadPool.runUITask(refreshRunnable, 500L);
        } else if (key == 147) {
            ThreadPool.removeUITaskCallbacks(refreshRunnable);
            ThreadPool.runUITask(refreshRunnable, 500L);
        }
    }
}
