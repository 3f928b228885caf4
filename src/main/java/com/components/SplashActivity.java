/*
 * Drives the launch screen: it shows a progress bar, gets the user agreement and storage
 * permission, tries to show a splash video ad, then opens MainActivity and finishes. onCreate and
 * initView start an 8 second fallback timer. Either that timer or a StrategyAfterActiveEvent
 * delivered on the main thread leads to the agreement check. From there control runs through
 * requestPermissionsWhenReady, tryShowSplashAd, startSplashFlow or checkWallpaper, then
 * checkNextStep, loadAdWithRetry and goToMainScreen. Boolean fields shared by these steps stop a
 * step from running twice, and tell onPause whether a pause came from the screen's own permission
 * prompt or ad rather than the user leaving.
 */
package com.components;

import com.zentetec.common.app.BaseActivity;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.landelor.camera.MyApplication;
import com.landelor.camera.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.config.SettingWallpaperManager;

import defaultpackage.AdCallback;
import defaultpackage.AdFrequencyController;
import defaultpackage.AdManager;
import defaultpackage.AgeConfigHolder;
import defaultpackage.AgreementManager;
import defaultpackage.AppContextHolder;
import defaultpackage.ConfigManager;
import defaultpackage.DateUtils;
import defaultpackage.DelayedTask;
import defaultpackage.EventReporter;
import defaultpackage.PageTracker;
import defaultpackage.PermissionHelper;
import defaultpackage.PlayTimeTracker;
import defaultpackage.PopupCounter;
import defaultpackage.PreloadManager;
import defaultpackage.PushStatus;
import defaultpackage.SplashAdLoader;
import defaultpackage.StrategyAfterActiveEvent;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.TimeUtils;
import defaultpackage.UserAgreeEvent;
import defaultpackage.VideoAdController;
import defaultpackage.WallpaperGuideChecker;
import defaultpackage.WallpaperHelper;
import defaultpackage.WallpaperSetter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdCallback so that splashAd can report shows and clicks back through onAdShow and
 * onAdClick.
 */
public class SplashActivity extends BaseActivity implements AdCallback {


    public static void doNothing(){
    }

    /**
     * Set in initView and read by the fallback timer. Other paths fetch it again when it is null,
     * because they may run before initView has assigned it.
     */
    public WallpaperHelper wallpaperHelper;

    /**
     * Taken in onCreate before super.onCreate. checkNextStep measures the 3 second minimum display
     * time from this value.
     */
    public long createTime;
    public ObjectAnimator progressAnimator;
    /**
     * The pending 8 second fallback from startDelayedLoad. A non-disposed value means no other
     * path has moved the flow on yet.
     */
    public Disposable delayDisposable;
    public Disposable splashSubscription;
    public ProgressBar progressBar;
    public boolean adShowing;
    public boolean adClicked;
    /**
     * Set by onPause when the pause was not caused by this screen itself. Once true, it suppresses
     * every later NewSplashState report and the NewSplashWallpaper report.
     */
    public boolean pausedInBackground;
    public VideoAdController splashAd;
    /**
     * Guard that lets startSplashFlow run only once per activity, even though tryShowSplashAd can
     * reach it both directly and from its 800 ms recheck.
     */
    public boolean splashStarted = false;
    public boolean splashShown;
    public boolean wallpaperCfgFailed;
    /**
     * Set just before the system permission dialog opens, so that the pause the dialog causes is
     * not counted as going to the background.
     */
    public boolean permissionRequested;
    public boolean wallpaperCheckDone;
    /**
     * Keeps the agreement dialog to a single instance, because checkAgreementAndProceed and both
     * branches of showPrivacyThenProceed can each try to show it.
     */
    public boolean permissionDialogShown;
    public boolean isFirstLaunch;
    public long splashStartTime;
    public boolean adDisplayed;
    /**
     * Counts loadAdWithRetry retries. At 3 retries it stops waiting and opens the main screen.
     */
    public int retryCount = 0;
    /**
     * Counts calls to showPrivacyThenProceed. The config wait gives up once the count passes 2.
     */
    public int permissionCheckCount;
    public long adRequestTime;
    public boolean isFirstWallpaperSet;
    /**
     * While true, checkWallpaper does nothing. onActivityResult for request code 10 clears it
     * again.
     */
    public boolean wallpaperSetting;

    /**
     * Static accessors that let the anonymous Runnable, DelayedTask and listener classes below
     * reach this activity's members.
     */
    public static void callScheduleNextScreen(SplashActivity activity) {
        activity.scheduleNextScreen();
    }

    public static VideoAdController getSplashAd(SplashActivity activity) {
        return activity.splashAd;
    }

    public static void callStopProgressAnimation(SplashActivity activity, boolean hide) {
        activity.stopProgressAnimation(hide);
    }

    public static void callLoadAdWithRetry(SplashActivity activity) {
        activity.loadAdWithRetry();
    }

    public static DelayedTask getSplashTimer(SplashActivity activity) {
        return activity.splashTimer;
    }

    /**
     * Starts the 8 second fallback. If no event or ad path cancels it first, the flow continues as
     * if a StrategyAfterActiveEvent had arrived, built from the current wallpaper-active state.
     * Any earlier pending timer is cancelled first, so only one is ever pending.
     */
    public final void startDelayedLoad() {
        cancelDelayedLoad();
        splashStartTime = System.currentTimeMillis();
        // The timer runs on a new thread and delivers on the main thread, because the callback may
        // show a dialog fragment.
        delayDisposable = Observable.just("")
                .delay(8000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    boolean b = wallpaperHelper.isActive();
                    checkAgreementAndProceed(new StrategyAfterActiveEvent(b));
                    EventReporter.report("LoadingTime"
                            , "timeMill", String.valueOf(System.currentTimeMillis() - splashStartTime)
                            , "ifFirst", String.valueOf(isFirstLaunch));
                }, e -> {
                    boolean b = wallpaperHelper.isActive();
                    checkAgreementAndProceed(new StrategyAfterActiveEvent(b));
                    EventReporter.report("LoadingTime"
                            , "timeMill", String.valueOf(System.currentTimeMillis() - splashStartTime)
                            , "ifFirst", String.valueOf(isFirstLaunch));
                });
    }

    /**
     * Only a still-pending timer is disposed and reported. A second call, or a call after the
     * timer has fired, does nothing.
     */
    public final void cancelDelayedLoad() {
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
            EventReporter.report("LoadingTime"
                    , "timeMill", String.valueOf(System.currentTimeMillis() - splashStartTime)
                    , "ifFirst", String.valueOf(isFirstLaunch));
        }
    }

    /**
     * Builds a fresh "enterMain" VideoAdController on each attempt. While it reports that it is
     * loading, the attempt is repeated every second, at most 3 times. Example: loading on the
     * first four checks gives retries at about 1 s, 2 s and 3 s, and then goToMainScreen runs
     * anyway.
     */
    public final void loadAdWithRetry() {
        VideoAdController ad = new VideoAdController(this, 524288L, "enterMain", null);
        boolean loading = ad.isLoading();
        if (loading && retryCount < 3) {
            retryCount++;
            DelayedTask.postDelayed(this::loadAdWithRetry, 1000L, 2);
        } else {
            goToMainScreen();
        }
    }

    /**
     * Fills the bar from 0 to 95 percent of its max over 20 seconds. With a max of 100 the target
     * is 95, so the bar never looks complete while the screen waits.
     */
    public final void startProgressAnimation() {
        if (progressBar == null) {
            progressBar = findViewById(R.id.pb_splash);
        }
        progressBar.setVisibility(View.VISIBLE);
        int target = (int) (progressBar.getMax() * 0.95f);
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, target);
        progressAnimator.setDuration(20000L);
        // Animator.cancel also delivers onAnimationEnd, so this listener runs whether the
        // animation finishes or is stopped.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PlayTimeTracker.getInstance().addLevel(2);
            }
        });
        progressAnimator.start();
    }

    /**
     * hide is true when an ad becomes ready, so the bar gets out of the ad's way. onDestroy passes
     * false, because only the animation needs releasing there.
     */
    public final void stopProgressAnimation(boolean hide) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (progressBar != null && hide) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the main channel at most once per process. The static MyApplication.isNewInstall flag
     * blocks any repeat from a later splash instance.
     */
    public final void checkMainChannelConfig() {
        AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(139, AgeConfigHolder.class);
        if (config != null && config.isMainChannel() && !MyApplication.isNewInstall) {
            PopupCounter.markMainChannel();
            MyApplication.isNewInstall = true;
        }
    }

    /**
     * Last step before leaving the splash. It enforces a 3 second minimum since createTime and
     * then hands off to loadAdWithRetry.
     */
    public void checkNextStep() {
        if (isFirstLaunch && !pausedInBackground) {
            EventReporter.report("NewSplashState"
                    , "splashState", "goMain");
        }
        long elapsed = TimeUtils.currentTime() - createTime;
        Log.d("splash", "duration time: " + elapsed);
        // The splash screen stays for at least 3 seconds
        if (elapsed < 3000L) {
            // Example: 1200 ms elapsed gives a 1800 ms task, so the hand-off happens at the 3
            // second mark. At 3500 ms elapsed it runs at once.
            DelayedTask task = new DelayedTask(3000L - elapsed, 1) {
                @Override
                public void run() {
                    SplashActivity.callLoadAdWithRetry(SplashActivity.this);
                }
            };
            task.start();
        } else {
            loadAdWithRetry();
        }
    }

    /**
     * The check runs on the UI thread. It checks isSplashAdEnabled once more after 500 ms and
     * shows the ad if it is enabled, else goes on to checkNextStep.
     */
    public final void scheduleNextScreen() {
        // Checks once more after 500 ms whether the splash ad is enabled
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // The UI task can outlive the activity, so it does nothing once the activity is
                // destroyed.
                if (isDestroyed()) {
                    return;
                }
                // The splash-ad flag is read again at this point, since it may have changed during
                // the 500 ms wait.
                boolean enableOld = PushStatus.getInstance().isSplashAdEnabled();
                if (enableOld) {
                    VideoAdController ad = SplashActivity.getSplashAd(SplashActivity.this);
                    SplashActivity activity = SplashActivity.this;
                    // splashTimer is handed to the ad controller. When that timer runs, it calls
                    // checkNextStep.
                    ad.show(activity, SplashActivity.getSplashTimer(activity));
                } else {
                    SplashActivity.this.checkNextStep();
                }
            }
        }, 500L);
    }

    @Override
    public void initView() {
        // The splash ad controller is created before anything else, because startSplashFlow,
        // tryShowSplashAd and onDestroy all use splashAd.
        splashAd = new VideoAdController(this, 192, 2L, AdFrequencyController.DEFAULT, null);
        splashAd.setAdCallback(this);

        // Registration is what delivers the @Subscribe events below. The isRegistered check avoids
        // registering twice.
        if (!AdManager.getInstance().isRegistered(this)) {
            AdManager.getInstance().register(this);
        }

        // Set to true this early so that showPrivacyThenProceed and goToMainScreen treat this
        // check as done.
        wallpaperCheckDone = true;
        SettingWallpaperManager.onCheckInstalled(false);
        if (isFirstLaunch) {
            PopupCounter.onFirstLaunch();
        }
        // The fallback timer is started before the progress bar and the wallpaper refresh, so the
        // screen moves on even if later steps stall.
        startDelayedLoad();
        startProgressAnimation();
        wallpaperHelper = WallpaperHelper.getInstance(AppContextHolder.getContext());
        wallpaperHelper.refresh(false, true);
        String oldDate = PopupCounter.getLastDate();
        // Daily counters are keyed by a yyyyMMdd string. Any change of day, in either direction,
        // resets all four counters to 0.
        String date = DateUtils.format("yyyyMMdd");
        // Daily counters start again on a new day
        if (!TextUtils.equals(date, oldDate)) {
            PopupCounter.setLastDate(date);
            PopupCounter.setPopupShowCount(0);
            PopupCounter.setPopupClickCount(0);
            PopupCounter.setAdShowCount(0);
            PopupCounter.setAdClickCount(0);
        }
    }

    /**
     * Shows the splash ad when it is enabled, or otherwise falls back to the delayed recheck in
     * scheduleNextScreen.
     */
    public final void startSplashFlow() {
        if (splashStarted) {
            return;
        }
        splashStarted = true;
        PlayTimeTracker.getInstance().addLevel(10);
        // Start time for the timeMill value that onAdShow reports.
        adRequestTime = System.currentTimeMillis();
        splashAd.setLoadListener(new SplashAdLoader.Listener() {
            @Override
            public void onAdReady(String unitId) {
                // Once an ad is ready, the progress animation is stopped and the bar is hidden.
                SplashActivity.callStopProgressAnimation(SplashActivity.this, true);
            }
        });
        boolean enableOld = PushStatus.getInstance().isSplashAdEnabled();
        if (enableOld) {
            splashAd.show(SplashActivity.this, splashTimer);
        } else {
            scheduleNextScreen();
        }
    }

    /**
     * Single-shot task passed into splashAd.show. When run, it continues the flow through
     * checkNextStep.
     */
    public DelayedTask splashTimer = new DelayedTask(500L, 1) {
        @Override
        public void run() {
            SplashActivity.this.checkNextStep();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onAdClick(String priceType) {
        // Makes the next onPause count as caused by the ad, so leaving for the ad's target is not
        // treated as the user backgrounding the app.
        adClicked = true;
        EventReporter.report("OpenADBtn"
                , "ifFirst", PopupCounter.isFirstAdClick() ? "firstin" : "UnFirstin");
        if (isFirstLaunch) {
            EventReporter.report("SplashAdClick");
        }
    }

    @Override
    public void onAdShow(String priceType, String adSlotId) {
        // From here on, the back key runs checkWallpaper, and goToMainScreen uses the "newFlash"
        // label instead of "StartUp".
        adDisplayed = true;
        long millis = System.currentTimeMillis() - adRequestTime;
        EventReporter.report("OpenADShow", "ifFirst",
                PopupCounter.isFirstAdShow() ? "firstin" : "UnFirstin"
                , "timeMill", String.valueOf(millis));
        EventReporter.report("newFlashShow", "ifFirst",
                PopupCounter.isFirstTime("newFlashShow") ? "firstin" : "UnFirstin");
    }

    @Override
    public void onAdLoad(String priceType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the wallpaper flow. It clears the busy flag and moves on to the next step
        // whatever the outcome.
        if (requestCode == 10) {
            SettingWallpaperManager.onCheckInstalled(false);
            wallpaperSetting = false;
            PlayTimeTracker.getInstance().addLevel(22);
            checkNextStep();
            // Counts as success if the result was OK or the wallpaper is found to be set anyway.
            // The result is stored in PushStatus.
            if (resultCode == Activity.RESULT_OK || WallpaperSetter.isWallpaperSet(this)) {
                PlayTimeTracker.getInstance().addLevel(23);
                EventReporter.report("wallpaperResult"
                        , "success", "true", "ifFirst"
                        , !isFirstWallpaperSet ? "UnFirstin" : "firstin");
                PushStatus.getInstance().setWallpaperSet(true);
            } else {
                EventReporter.report("wallpaperResult"
                        , "success", "false"
                        , "ifFirst", !isFirstWallpaperSet ? "UnFirstin" : "firstin");
                PushStatus.getInstance().setWallpaperSet(false);
            }
        }
    }

    /**
     * super is not called, so back never closes the splash. Before an ad has shown, back is
     * ignored; after that, it re-runs the wallpaper check.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored until the splash ad has been shown
        if (adDisplayed) {
            checkWallpaperAgain();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so that every later step sees the first-launch state.
        isFirstLaunch = PopupCounter.isFirstLaunch();
        createTime = TimeUtils.currentTime();
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        // Releases the ad, event registration, pending timer and animator, so that no delayed
        // callback acts on a destroyed activity.
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (AdManager.getInstance().isRegistered(this)) {
            AdManager.getInstance().unregister(this);
        }
        cancelDelayedLoad();
        stopProgressAnimation(false);
        if (splashSubscription != null) {
            splashSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wallpaperHelper == null) {
            wallpaperHelper = WallpaperHelper.getInstance(AppContextHolder.getContext());
        }
        wallpaperHelper.refresh(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each of these flags excuses one pause and is cleared while doing so. Any other pause
        // marks the splash as having gone to the background.
        if (permissionRequested || adClicked || adShowing) {
            permissionRequested = false;
            adClicked = false;
            adShowing = false;
        } else {
            pausedInBackground = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code used by requestStoragePermissions. The flow continues to the ad
        // whether or not the permission was granted.
        if (requestCode == 1000) {
            tryShowSplashAd(true);
            EventReporter.report("RequestStoragePermissionResult"
                    , "ifFirst", PopupCounter.isFirstPermissionResult() ? "firstin" : "UnFirstin"
                    , "success", PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, this)
                            ? "true" : "false");
            // Only the first result is used for the Yes/No report, and an empty result array
            // counts as No.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventReporter.report("RequestStoragePermissionYes");
            } else {
                EventReporter.report("RequestStoragePermissionNo");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(UserAgreeEvent event) {
        // Events can arrive after destruction, so they are ignored then.
        if (isDestroyed()) {
            return;
        }
        // A confirmed agreement only refreshes the wallpaper helper here. Moving the flow on is
        // left to the other entry points.
        if (event.isAgreed()) {
            if (wallpaperHelper == null) {
                wallpaperHelper = WallpaperHelper.getInstance(AppContextHolder.getContext());
            }
            wallpaperHelper.refresh(false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyAfterActiveEvent(StrategyAfterActiveEvent event) {
        if (isDestroyed()) {
            return;
        }
        // The event replaces the 8 second fallback, so the fallback is cancelled before the flow
        // branches.
        cancelDelayedLoad();
        // When active, the app services are set up first and the privacy dialog decision follows.
        // Otherwise the plain agreement check runs.
        if (event.active) {
            applyAgreementConfig(event);
            showPrivacyThenProceed(event);
        } else {
            checkAgreementAndProceed(event);
        }
    }

    public void checkWallpaperAgain() {
        checkWallpaper();
    }

    /**
     * Picks a label for MainActivity and finishes. Kid mode and old mode take priority over every
     * other label.
     */
    public final void goToMainScreen() {
        String from = null;
        if (PopupCounter.isKidMode()) {
            from = "KidPopupTry";
        } else if (PopupCounter.isOldMode()) {
            from = "OldPopupTry";
        }
        PopupCounter.isOldMode();
        // && binds tighter than ||. The wallpaper-guide test applies only while wallpaperCheckDone
        // is false, and any one of the other three conditions is enough on its own.
        if (!wallpaperCheckDone && (WallpaperGuideChecker.isChannelDisabled() || WallpaperGuideChecker.isUserDisabled())
                || PopupCounter.getStartCount() >= 2 || WallpaperSetter.isWallpaperSet(this) || WallpaperSetter.getInstance().getCount() > 0) {
            if (TextUtils.isEmpty(from)) {
                from = adDisplayed ? "newFlash" : "StartUp";
            }
            MainActivity.start(this, from);
            finish();
        } else {
            if (TextUtils.isEmpty(from)) {
                from = "newWallpaperSettings";
            }
            // Both branches open MainActivity and finish. They differ only in the default label.
            MainActivity.start(this, from);

            finish();
        }
    }

    /**
     * Leaves the permission stage for the ad stage. If the ad cannot show yet, it is given one 800
     * ms recheck, and the flow then falls back to checkWallpaper.
     */
    public final void tryShowSplashAd(final boolean needCheckListTask) {
        cancelDelayedLoad();
        if (isFirstLaunch && !pausedInBackground) {
            EventReporter.report("NewSplashState"
                    , "splashState", "ad");
        }
        if (splashAd == null || !splashAd.canShow(this)) {
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (splashAd != null && splashAd.canShow(SplashActivity.this)) {
                        startSplashFlow();
                    } else {
                        checkWallpaper();
                    }
                }
            }, 800L);
        } else {
            startSplashFlow();
        }
    }

    /**
     * A missing config is given 2.5 seconds to arrive before permissions are requested. The
     * request runs either way.
     */
    public final void requestPermissionsWhenReady() {
        AgeConfigHolder.AgeInfo info = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(139, AgeConfigHolder.class);
        if (info == null) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    requestStoragePermissions(true);
                }
            }, 2500L);
        } else {
            requestStoragePermissions(true);
        }
    }

    /**
     * Returns true when the flow stopped at the non-cancellable agreement dialog. It returns false
     * after continuing with setup and permissions.
     */
    public final boolean checkAgreementAndProceed(StrategyAfterActiveEvent response) {
        if (!AgreementManager.isAgreed()) {
            if (!permissionDialogShown) {
                permissionDialogShown = true;
                DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(isFirstLaunch);
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
            }
            return true;
        }
        AgreementManager.onAgreementConfirmed();
        applyAgreementConfig(response);
        requestPermissionsWhenReady();
        checkMainChannelConfig();
        return false;
    }

    /**
     * Returns false in every case. checkWallpaper therefore always reaches checkNextStep, and
     * requestStoragePermissions always returns early through tryShowSplashAd.
     */
    public final boolean hasWallpaperConfig() {
        return false;
    }

    /**
     * Does nothing unless the Application is MyApplication. App services and attribution values
     * are set up only the first time, and empty strings never overwrite stored values.
     */
    public final void applyAgreementConfig(StrategyAfterActiveEvent response) {
        Application app = getApplication();
        if (app instanceof MyApplication) {
            MyApplication myApp = (MyApplication) app;
            if (!myApp.isInitialized()) {
                myApp.initAppServices();
                if (!TextUtils.isEmpty(response.channel)) {
                    PushStatus.getInstance().setChannel(response.channel);
                }
                if (!TextUtils.isEmpty(response.campaign)) {
                    PushStatus.getInstance().setCampaign(response.campaign);
                }
                if (!TextUtils.isEmpty(response.userGroup)) {
                    PushStatus.getInstance().setUserGroup(response.userGroup);
                }
                PageTracker.getInstance().refresh();
                PushStatus.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));

                // The config refresh comes after the channel, campaign and user group are stored,
                // so the update runs with those values in place.
                ConfigManager.getInstance().update(true);
            }
            // The splash page view is tracked at most once per activity instance.
            if (!splashShown) {
                splashShown = true;
                PageTracker.getInstance().track("page", new String[]{"page", "page_splash"});
            }
        }
    }

    /**
     * Skipped while a wallpaper flow is in progress. Otherwise it reports the check and continues
     * to checkNextStep.
     */
    public final void checkWallpaper() {
        if (wallpaperSetting) {
            return;
        }
        if (isFirstLaunch && !pausedInBackground) {
            EventReporter.report("NewSplashState"
                    , "splashState", "checkWallpaper");
        }

        if (isFirstLaunch) {
            if (wallpaperHelper == null) {
                wallpaperHelper = WallpaperHelper.getInstance(this);
            }
            EventReporter.report("CheckWallpaper"
                    , "activeState", wallpaperHelper.isActive() ? "true" : "false");
        }
        if (!hasWallpaperConfig()) {
            if (isFirstLaunch && !pausedInBackground) {
                EventReporter.report("NewSplashWallpaper"
                        , "wallpaperState", wallpaperCfgFailed ? "wallpaperGetCfgFailed" : "wallpaperOff");
            }
            checkNextStep();
        }
    }

    /**
     * Waits for the config before deciding on the privacy dialog, with up to three attempts 1200
     * ms apart. Example with no config: the count becomes 1 and a wait starts, then 2 and a second
     * wait, then 3, and the flow proceeds with config null.
     */
    public final void showPrivacyThenProceed(StrategyAfterActiveEvent event) {
        if (isFirstLaunch && !pausedInBackground) {
            EventReporter.report("NewSplashState"
                    , "splashState", "privacyDialog");
        }
        AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(139, AgeConfigHolder.class);
        permissionCheckCount++;
        // It continues unless the config is missing and the count is still at most 2.
        if (!(config == null && permissionCheckCount <= 2)) {
            // A missing config counts as strict once wallpaperCheckDone is set.
            boolean strictMode = wallpaperCheckDone
                    && (config == null || config.isStrictMode());
            PushStatus.getInstance().setUnrestricted(!strictMode);
            // With the dialog enabled and no agreement yet, the flow stops at the dialog.
            // Otherwise agreement is recorded and setup continues.
            if ((wallpaperCheckDone && (config == null || config.isPrivacyDialogEnabled()))
                    && !AgreementManager.isAgreed()) {
                if (!permissionDialogShown) {
                    permissionDialogShown = true;
                    DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(isFirstLaunch);
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                }
            } else {
                AgreementManager.onAgreementConfirmed();
                applyAgreementConfig(event);
                requestPermissionsWhenReady();
                checkMainChannelConfig();
            }
        } else {
            // The config may not be loaded yet, so check again a little later
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // The config is fetched again after the wait. If it is still missing within
                    // the attempt limit, the whole method re-runs and increments the count.
                    AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                            .getConfigValue(139, AgeConfigHolder.class);
                    if (config == null && permissionCheckCount <= 2) {
                        showPrivacyThenProceed(event);
                    } else {
                        boolean strictMode = wallpaperCheckDone
                                && (config == null || config.isStrictMode());
                        PushStatus.getInstance().setUnrestricted(!strictMode);
                        if ((config == null || config.isPrivacyDialogEnabled())
                                && !AgreementManager.isAgreed()) {
                            if (!permissionDialogShown) {
                                permissionDialogShown = true;
                                DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(isFirstLaunch);
                                fragment.setCancelable(false);
                                fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                            }
                        } else {
                            AgreementManager.onAgreementConfirmed();
                            applyAgreementConfig(event);
                            requestPermissionsWhenReady();
                            checkMainChannelConfig();
                        }
                    }
                }
            }, 1200L);
        }
    }

    /**
     * Starts background preloading and then asks for storage permission, adding phone state when
     * the config allows it. Only WRITE_EXTERNAL_STORAGE is checked to decide whether the dialog is
     * needed.
     */
    public final void requestStoragePermissions(boolean wssRequest) {
        if (isFirstLaunch && !pausedInBackground) {
            EventReporter.report("NewSplashState"
                    , "splashState", "permission");
        }
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                PreloadManager.getInstance().preload(false);
            }
        });
        // Without a wallpaper config, no permission is requested and the flow goes straight to the
        // ad stage.
        if (!hasWallpaperConfig()) {
            tryShowSplashAd(wssRequest);
            return;
        }
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(139, AgeConfigHolder.class);
        // The phone state permission is only requested below Android Q
        boolean requestImei = Build.VERSION.SDK_INT < 29 && config != null && config.isImeiPermissionEnabled();
        if (requestImei) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        String[] array = new String[permissions.size()];
        permissions.toArray(array);
        boolean allGranted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(AppContextHolder.getContext()
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (allGranted) {
            tryShowSplashAd(wssRequest);
        } else {
            // The result arrives in onRequestPermissionsResult under request code 1000.
            // permissionRequested makes the pause caused by the dialog not count as backgrounding.
            ActivityCompat.requestPermissions(SplashActivity.this, array, 1000);
            permissionRequested = true;
            boolean isFirstInstall = PopupCounter.isFirstPermissionShow();
            EventReporter.report("RequestStoragePermissionShow"
                    , "ifFirst", isFirstInstall ? "firstin" : "UnFirstin");
            if (requestImei) {
                EventReporter.report("IMEIPermissionShow"
                        , "ifFirst", isFirstInstall ? "firstin" : "UnFirstin");
            }
            PlayTimeTracker.getInstance().addLevel(5);
        }
    }
}
