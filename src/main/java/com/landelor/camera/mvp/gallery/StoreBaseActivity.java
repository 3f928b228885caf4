/*
 * Base activity for store screens: it sets a white status bar with dark icons, listens for plugin
 * package changes and starts a video ad controller. initView registers pluginListener with
 * SwitchConfig and onDestroy removes it, so the two calls must stay paired. The listener moves to
 * the UI thread and forwards only non-empty package names under one fixed prefix to the
 * onPluginAdded and onPluginRemoved hooks, which are empty here for subclasses to override.
 * collectCallbacks builds the ad controller, adds it to the presenter list and shows it at once.
 */
package com.landelor.camera.mvp.gallery;

import android.text.TextUtils;

import com.telderix.show.bean.event.EmptyEvent;
import com.camera.allentertain.R;
import com.components.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdCallback;
import defaultpackage.AdFactory;
import defaultpackage.BasePresenter;
import defaultpackage.StateCallback;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.SwitchConfig;
import defaultpackage.VideoAdController;
import defaultpackage.ViewCallback;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class StoreBaseActivity extends BaseMvpActivity implements AdCallback {

    public StoreBaseActivity() {
        new ViewCallback() {
        };
        new StateCallback() {
        };
    }

    /**
     * Assigned in collectCallbacks and null until then.
     */
    public VideoAdController pluginLoader;

    @Override
    public void onAdLoad(String type) {

    }

    @Override
    public void initView() {
        ImmersionBar.with(StoreBaseActivity.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Registered here and removed in onDestroy with the same listener instance.
        SwitchConfig.addListener(this, pluginListener);
    }


    public void onPluginAdded(String packageName) {

    }

    public void onPluginRemoved(String packageName) {

    }
    //注解声明订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emptyEvent(EmptyEvent event) {

    }
    public SwitchConfig.Listener pluginListener = new SwitchConfig.Listener() {
        public void onAdded(final String packageName) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // TextUtils.isEmpty rejects null or empty names before startsWith is called.
                    // Packages outside the prefix are ignored.
                    if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.photolab.camera.imagefilter.plugins")) {
                        onPluginAdded(packageName);
                    }
                }
            });
        }

        @Override
        public void onRemoved(final String packageName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.photolab.camera.imagefilter.plugins")) {
                        onPluginRemoved(packageName);
                    }
                }
            });
        }
    };

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        // A new controller is created on each call, added to the supplied presenter list and told
        // to show its ad with this activity as the callback.
        pluginLoader = AdFactory.getInstance().createVideoAd();
        callbacks.add(pluginLoader);
        pluginLoader.showAd(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SwitchConfig.removeListener(this, pluginListener);
    }
}
