package com.landelor.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landelor.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import defaultpackage.ConfigManager;
import defaultpackage.EventCenter;
import defaultpackage.PreferenceStore;

/**
 * Fragment base with view binding, event registration, a status bar view and lazy loading driven
 * by the visibility hint.
 */
public abstract class BaseFragment extends SimpleImmersionFragment {

    public Unbinder unbinder;
    public long lastLoadTime = 0L;

    /**
     * Null until checkFirstVisit first runs, then holds that first result for the life of this
     * instance.
     */
    public Boolean firstVisit;

    public View statusBarView;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    public final String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshStatusBar();
    }

    public final void refreshStatusBar() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    public final void resetPageOnceFlag() {
        PreferenceStore.getInstance().putBoolean(getPageName(), false);
    }

    // Result is cached: true only on the first visit of this page ever.
    public boolean checkFirstVisit() {
        if (firstVisit == null) {
            // True only when no value was stored under the page name; the reset that follows
            // leaves the key present, so later instances get false.
            firstVisit = PreferenceStore.getInstance().putBooleanIfAbsent(getPageName(), true);
            if (firstVisit) {
                resetPageOnceFlag();
            }
        }
        return firstVisit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // May be null when the layout has no status_bar_view; refreshStatusBar then does nothing.
        statusBarView = rootView.findViewById(R.id.status_bar_view);
        initView2(rootView);
        initData();
        initListener(rootView);
        refreshStatusBar();
        // The check keeps the fragment from being registered twice when its view is created again.
        if (!EventCenter.getDefault().isRegistered(this)) {
            EventCenter.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding so events do not reach a fragment whose views are released.
        if (EventCenter.getDefault().isRegistered(this)) {
            EventCenter.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void initListener(View rootView) {
    }

    public abstract void initView2(View rootView);

    public abstract int getLayoutId();

    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming loads only a fragment the user can see; hidden pages wait until
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    public boolean lazyInitDone;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // tryLazyLoad returns early while the view is missing, so a hint that arrives before
            // onCreateView loads nothing.
            tryLazyLoad();
            ConfigManager.getInstance().refreshIfStale();
        }
        // onFirstVisible runs at most once per instance, even when the view is later recreated.
        if (!lazyInitDone && isVisibleToUser) {
            onFirstVisible();
            lazyInitDone = true;
        }
    }

    public void onFirstVisible() {
    }

    public boolean isLazyLoad() {
        return true;
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    // Skips the load if the view is gone or the last load was less than 200 ms ago.
    public final void tryLazyLoad() {
        if (getView() == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // Resume and the visibility hint can both fire together; the 200 ms window turns them into
        // one load.
        if (now - lastLoadTime < 200L) {
            return;
        }
        lastLoadTime = now;

        onLazyLoad();
    }

    public void onLazyLoad() {
    }
}
