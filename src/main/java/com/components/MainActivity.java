/*
 * Runs the home screen: it holds four tab pages in a pager, handles entry through launch intents,
 * notification actions and push payloads, and opens feature screens from card taps. initData sets
 * things up once. It first checks for a service suspension, then reads the intent, then either
 * builds the tabs or shows a no-network dialog that polls until the network returns. Ad configs
 * and presenters are created in collectCallbacks, and most later steps use them. Guide state
 * (guideVisible, guideShown) and the statistic entrance are kept in fields. Lifecycle callbacks
 * and bus events read and update them.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.mvp.view.adapter.HomeFragmentPaperAdapter;
import com.landelor.camera.mvp.view.dialog.FaceErrorDialog;
import com.landelor.camera.mvp.view.dialog.UnlockFunDialog;
import com.landelor.camera.mvp.view.fragment.ContentAllianceFragment;
import com.landelor.camera.mvp.view.fragment.MainFragment;
import com.landelor.camera.mvp.view.fragment.MainPageGuideFragment;
import com.landelor.camera.mvp.view.fragment.SettingsFragment;
import com.telderix.show.bean.event.NotificationOperationEvent;
import com.telderix.show.mvp.view.fragment.CallShowListFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BasePresenter;
import defaultpackage.AdEventCallback;
import defaultpackage.AdEventListener;
import defaultpackage.AppState;
import defaultpackage.AppStrategy;
import defaultpackage.CachePreloader;
import defaultpackage.ClothesItem;
import defaultpackage.ConfigManager;
import defaultpackage.DelayedFunctionTask;
import defaultpackage.DetectionProcessor;
import defaultpackage.EffectPlugin;
import defaultpackage.EventTracker;
import defaultpackage.CampaignManager;
import defaultpackage.FeedAdManager;
import defaultpackage.FunctionRecorder;
import defaultpackage.Global;
import defaultpackage.GuideCloseEvent;
import defaultpackage.Logger;
import defaultpackage.LottieLoader2;
import defaultpackage.NetworkSettings;
import defaultpackage.NetworkUtils;
import defaultpackage.OaidActiveManager;
import defaultpackage.PageTracker;
import defaultpackage.PermissionHelper;
import defaultpackage.PreferenceStore;
import defaultpackage.PushMessageBean;
import defaultpackage.RemoteConfig;
import defaultpackage.SchedulerProvider;
import defaultpackage.ScreenUtils;
import defaultpackage.ShowDataStore;
import defaultpackage.StrategyUpdateEvent;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.SwitchConfig;
import defaultpackage.TraceLogger;
import defaultpackage.VipManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements AdEventCallback, AdEventListener {
    /**
     * Intent extra for the entrance label used in analytics. handleIntentExtras keeps the last
     * non-empty value across new intents.
     */
    public static final String BUNDLE_KEY_STATISTIC_ENTRANCE = "BUNDLE_KEY_STATISTIC_ENTRANCE";
    public static final String EXTRA_START_FROM_INTERNAL = "EXTRA_START_FROM_INTERNAL";// 标记是否为内部跳转
    /**
     * Intent extra holding the pager index to select. onNewIntent applies it after the extras are
     * read, and it defaults to 0.
     */
    public static final String EXTRA_SELECT_TAB = "EXTRA_SELECT_TAB";

    @BindView(com.camera.landelor.R.id.tab_layout)
    public MainTabLayout mTabLayout;
    @BindView(com.camera.landelor.R.id.view_pager)
    public ViewPagerSlideForbid mViewPager;
    @BindView(com.camera.landelor.R.id.fake_bg)
    public ViewStub mViewStubFakeBg;
    @BindView(com.camera.landelor.R.id.loading_view)
    public View mLoadingView;
    @BindView(com.camera.landelor.R.id.layout_lottie_loading)
    public View mEnterViewLoadingLayout;
    @BindView(com.camera.landelor.R.id.lottie_loading)
    public LottieAnimationView mEnterViewLoadingView;
    /**
     * The four pages in pager order: main, content, news, settings. Tab indices, selectTab and the
     * tab-jumping item ids rely on this order.
     */
    public List<Fragment> fragments;
    public EffectPlugin nativeAdLoader;
    public SwitchConfig unlockFuncAd;
    public SwitchConfig enterMainAd;
    public SwitchConfig insResultSplashAd;
    public SwitchConfig exitAd;
    /**
     * Created in collectCallbacks and loaded at the end of initData.
     */
    public FeedAdManager adRecycleHolder;
    public MainFragment mainFragment;
    public HomeFragmentPaperAdapter pagerAdapter;
    /**
     * Entrance label for guide tries. showGuideDialogPage sets it to "RecPopup1", and it stays
     * null until a guide has been shown.
     */
    public String recPopupTag;
    /**
     * Set true once tab setup starts. startEnterMain uses it as a run-once guard.
     */
    public boolean exitOnBack;
    /**
     * Tab requested by the last intent. This differs from selectedTabIndex, which tracks the page
     * actually on screen.
     */
    public int selectedTab;
    public String statisticEntrance;
    /**
     * True when the activity was opened through startInternal. onNewIntent then skips the entry
     * ad.
     */
    public boolean startFromInternal;
    public int selectedTabIndex;
    /**
     * Set once the "HomePageShow" event has been reported for the current entrance, so onResume
     * does not report it again.
     */
    public boolean guideShown;
    /**
     * True while the guide overlay is up. onGuideCloseEvent clears it, and showGuideDialogPage
     * returns early while it is set.
     */
    public boolean guideVisible;
    /**
     * Launch count read from "key_start_count"; it picks which priority guide to rotate to.
     */
    public int pendingGuideStep;
    public long startTime = 0L;
    /**
     * Cached network state. When it is false, onResume only rechecks the network and skips the
     * rest of its work.
     */
    public boolean networkAvailable;
    /**
     * Holds ConfigManager.isFirstLaunch() as set in checkNetworkAndLoad. It decides the
     * first-in/UnFirstin labels and which guide source is used.
     */
    public boolean permissionGranted;
    public boolean adsInitialized;
    public boolean enterAdShown;
    /**
     * Guards showNetworkError so that only one dialog and one polling loop are started.
     */
    public boolean networkDialogShowing;
    public Disposable guideSubscription;
    /**
     * Polling subscription started by showNetworkError. It is disposed on dismissal, on restart
     * and in onDestroy.
     */
    public Disposable timeoutSubscription;
    /**
     * Pending 20-second badge prompt. It is non-null only while the main page is selected and a
     * prompt is scheduled.
     */
    public Disposable delayedPromptSubscription;
    /**
     * Time of the last accepted back press, used for the 2000 ms window in onKeyDown.
     */
    public long lastBackPressTime;
    /**
     * One pending badge subscription per tab index, created lazily by scheduleTabSwitch.
     */
    public SparseArray<Disposable> tabSubscriptions;
    public FaceErrorDialog networkErrorDialog;
    /**
     * Clothes entries used by item 20 to turn an extras name into a position. onClothesLoaded
     * replaces the whole list.
     */
    public List<ClothesItem> entries = new ArrayList<>();

    public ImageView fakeBgView;

    /**
     * Fixed to false. The fake-background and enter-main branches that test it run only when it
     * returns true.
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    public static void setReserved(boolean keepScreenOn) {
    }

    /**
     * Static accessors let outside code read or change this activity's private-state fields and
     * call its methods.
     */
    public static MainFragment accessMainFragment(MainActivity activity) {
        return activity.mainFragment;
    }

    public static boolean accessEnterAdShown(MainActivity activity) {
        return activity.enterAdShown;
    }

    /**
     * Writes the flag and returns the same value, so the call can be used inside an expression.
     */
    public static boolean accessSetEnterAdShown(MainActivity activity, boolean shown) {
        activity.enterAdShown = shown;
        return shown;
    }

    public static void accessShowGuideDialogPage(MainActivity activity) {
        activity.showGuideDialogPage();
    }

    public static SwitchConfig accessUnlockFuncAd(MainActivity activity) {
        return activity.unlockFuncAd;
    }

    public static void accessOpenFunctionWithParams(MainActivity activity, FaceScanBean item, String entrance,
                                                    boolean vipCheck, boolean doApply, String extras) {
        activity.openFunctionWithParams(item, entrance, vipCheck, doApply, extras);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance to the front, so a running screen
     * receives the entrance through onNewIntent instead of being rebuilt.
     */
    public static void start(Context context, String entrance) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(BUNDLE_KEY_STATISTIC_ENTRANCE, entrance);
        context.startActivity(intent);
    }

    public long lastSwitchAdTime;

    /** The page-switch ad shows at most once a minute. */
    public boolean canShowSwitchAd() {
        return System.currentTimeMillis() - lastSwitchAdTime >= 60 * 1000L;
    }

    public void setLastSwitchAdTime(long time) {
        lastSwitchAdTime = time;
    }

    /**
     * Marks the launch as internal so that onNewIntent does not show the entry ad again.
     */
    public static void startInternal(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_START_FROM_INTERNAL, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.camera.landelor.R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ShowDataStore.getInstance().register(186, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                noopHook();
            }
        });
        noopHook();
    }

    @Override
    public void initData() {
        AppState.getInstance().setBackground(false);
        if (showStrategyPush()) {
            return;
        }
        if (!VipManager.isVip()) {
            CachePreloader.getInstance().preload(50);
        }
        showPushDialogIfNeeded();
        handleIntentExtras();

        networkAvailable = NetworkUtils.isNetworkAvailable();
        Logger.debug("networkAvailable", "===> networkAvailable: " + networkAvailable);
        // With a network it builds the tabs, reports the OAID and arms the delayed badge prompt.
        // Without one it shows the dialog, whose polling calls checkNetworkAndLoad once the
        // network returns.
        if (networkAvailable) {
            checkNetworkAndLoad();
            OaidActiveManager.getInstance(this).report(false, false);
            scheduleDelayedPrompt();
        } else {
            showNetworkError();
        }
        PageTracker.getInstance().track("page", new String[]{"page", "page_main"});
        adRecycleHolder.load();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        if (guideSubscription != null && !guideSubscription.isDisposed()) {
            guideSubscription.dispose();
        }
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (showStrategyPush()) {
            return;
        }

        // Example: the user returns from system settings with Wi-Fi on. isNetworkAvailable is
        // true, dismissNetworkError reloads everything, and this resume stops there.
        if (!networkAvailable) {
            networkAvailable = NetworkUtils.isNetworkAvailable();
            if (networkAvailable) {
                dismissNetworkError();
            } else {
                showNetworkError();
            }
            return;
        }

        // Reports "HomePageShow" once for the "OldPopupTry" entrance, and only while no guide
        // overlay is up.
        if (!AppStrategy.isGuideDisabled() && !guideVisible && !guideShown &&
                TextUtils.equals("OldPopupTry", statisticEntrance)) {
            if (permissionGranted) {
                ConfigManager.markHomeShown();
            }
            EventTracker.track("HomePageShow", "ifFirst", permissionGranted ?
                    "firstin" : "UnFirstin", "pageEntrance", "OldPopupTry");
            guideShown = true;
        }

        if (isFeatureDisabled() && !guideVisible) {
            startEnterMain();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This running screen opens a notification action's screen from its bus event, so the
        // extra of the same tap is not handled twice.
        intent.removeExtra("action_direction");
        setIntent(intent);
        // Reads the new extras before the tab is chosen, because selectedTab comes from this
        // intent.
        handleIntentExtras();
        if (!startFromInternal) {
            showEnterMainAd(true);
        }
        selectTab(selectedTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page on screen gets the key first. NewsFragment can consume it, for example to go
        // back inside its own content.
        Fragment selected = fragments != null ? fragments.get(selectedTabIndex) : null;
        if (selected instanceof NewsFragment) {
            if (((NewsFragment) selected).onKeyDown(keyCode, event)) {
                return true;
            }
        }

        // A back press within 2000 ms of the last accepted one is consumed with no action.
        // Otherwise the time is recorded, and if the exit ad is ready its screen opens and this
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            final long now = System.currentTimeMillis();
            final long interval = now - lastBackPressTime;
            if (interval < 2000) {
                return true;
            }

            lastBackPressTime = now;
            if (exitAd.isReady(this)) {
                Intent intent = new Intent(MainActivity.this, ExitAppAdActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void onClothesLoaded(List<ClothesItem> list) {
        // Clears the list first, so an empty list leaves no stale entries for item 20 lookups.
        entries.clear();
        if (list.size() != 0) {
            entries.addAll(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationOperationEvent event) {
        switch (event.getAction()) {
            case "com.camera.allentertain.ACTION_HOME":
                ThreadPool.runUITask(() -> {
                    // Pops every back-stack entry, including the bottom one, so the home pages are
                    // shown with nothing on top.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }, 500);
                break;
            case "com.camera.allentertain.ACTION_CHANGE_BACKGROUND":
                ThreadPool.runUITask(() -> {
                    // 2 << 14 equals 32768, the same value as 1 << 15 that openFunctionWithParams
                    // sets for item 14 before opening MattingActivity.
                    nativeAdLoader.setFunctionType(2 << 14);

                    MattingActivity.startActivity(MainActivity.this, "HomepageCard", false);
                    TraceLogger.log("run", "进入换背景");
                }, 500);
                break;
            case "com.camera.allentertain.ACTION_EMOTICONS":
                ThreadPool.runUITask(() -> {
                    EmotListActivity.startActivity(MainActivity.this, "ACTION_EMOTION", "HomepageCard", false);
                    TraceLogger.log("run", "进入表情包");
                }, 500);
                break;
            case "com.camera.allentertain.ACTION_PHOTO_CLEAN":
                ThreadPool.runUITask(() -> {
                    Intent screen = new Intent(this, ClearPictureActivity.class);
                    screen.putExtra("function_entrance", "notification");
                    startActivity(screen);
                    TraceLogger.log("run", "进入相册清理");
                }, 500);
                break;
            default:
                break;
        }
    }

    public final void setLoadingVisible(boolean visible) {
        // Both branches check for null, so the call is harmless before view binding or after the
        // view is gone.
        if (visible && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public final void setFakeBgVisible(boolean visible) {
        // Returns at once unless isFeatureDisabled is true, so with the shown constant no fake
        // background is built.
        if (!isFeatureDisabled()) {
            return;
        }
        if (visible) {
            // Decodes the drawable and scales it to screen width at a 720:1520 ratio. Example:
            // width 1080 gives a height of 1080 × 1520 / 720 = 2280.
            Observable.just(com.camera.landelor.R.drawable.ic_main_fake)
                    .map(integer -> {
                        int fixWidth = ScreenUtils.getScreenWidth();
                        Bitmap source = BitmapFactory.decodeResource(getResources(), integer);
                        return Bitmap.createScaledBitmap(source, fixWidth, (int) (fixWidth * 1520.0F / 720.0F), true);
                    })
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(bitmap -> {
                        ViewStub viewStub = mViewStubFakeBg;
                        if (viewStub != null) {
                            // Inflating the stub swaps it for the layout that holds iv_fake_bg.
                            // That view is kept so a later call can hide it.
                            View root = viewStub.inflate();
                            fakeBgView = root.findViewById(com.camera.landelor.R.id.iv_fake_bg);
                            fakeBgView.setImageBitmap(bitmap);
                            fakeBgView.setVisibility(View.VISIBLE);
                        }
                    });
        } else if (fakeBgView != null) {
            fakeBgView.setVisibility(View.GONE);
        }
    }

    public final void setEnterLoadingVisible(boolean visible) {
        // Both the layout and its Lottie view must be bound. The animation plays only while the
        // layout is visible, and it is cancelled when hidden.
        if (mEnterViewLoadingLayout == null || mEnterViewLoadingView == null) {
            return;
        }
        if (visible) {
            mEnterViewLoadingLayout.setVisibility(View.VISIBLE);
            mEnterViewLoadingView.playAnimation();
        } else {
            mEnterViewLoadingLayout.setVisibility(View.GONE);
            mEnterViewLoadingView.cancelAnimation();
        }
    }

    public final void showGuideDialogPage() {
        // Chooses which guide function to show and opens it as a fragment. Guides that are
        // disabled, or one already on screen, cause an early return.
        if (AppStrategy.isGuideDisabled()) {
            return;
        }
        // 不再进入蒙层 避免再次展示
        if (guideVisible) {
            return;
        }

        int guidance;
        // With permissionGranted, the first guide function comes from CampaignManager, falling
        // back to 22 when that is 0 or less. It is stored so the later rotating guide can avoid
        // repeating it.
        if (permissionGranted) {
            guidance = CampaignManager.getFirstGuideFunction(Global.getContext());
            if (guidance <= 0) {
                guidance = 22;
            }
            PreferenceStore.getInstance().putInt("key_main_guide_first_fun", guidance);
        } else {
            // Rotates through the priority list by launch count. Example: with ids [3, 7, 22] and
            // a stored count of 4, 4 % 3 = 1 picks 7, and the stored count becomes 5. The list is
            // expected to be non-empty.
            pendingGuideStep = PreferenceStore.getInstance().getInt("key_start_count", 0);
            PreferenceStore.getInstance().putInt("key_start_count", pendingGuideStep + 1);

            List<Integer> guides = CampaignManager.getInstance().getPriorityIds();
            guidance = guides.get(pendingGuideStep % guides.size());
            // 第一次的引导 取第二个引导 与首页引导不重复
            if (pendingGuideStep == 0) {
                int homeGuide = PreferenceStore.getInstance().getInt("key_main_guide_first_fun", -1);
                if (guidance == homeGuide) {
                    // Skips to the next id when the first rotation would repeat the home guide.
                    // The count is stored again as 2, so the next launch starts at index 2.
                    pendingGuideStep++;
                    PreferenceStore.getInstance().putInt("key_start_count", pendingGuideStep + 1);
                    guidance = guides.get(pendingGuideStep % guides.size());
                }
            }
        }

        // Set before the fragment is shown, so any re-entry while it is up returns early.
        guideVisible = true;
        MainPageGuideFragment.showGuide(getSupportFragmentManager(), 1, guidance);
        // Applied again after the guide fragment is added, so the dark status bar font set by
        // initStatusBar is restored.
        initStatusBar();
        recPopupTag = "RecPopup1";
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onAdError(String adsId, String message) {
    }

    public boolean isTimeoutElapsed() {
        // True once 5000 ms have passed since setStartTime. With the default startTime of 0 it is
        // always true.
        return System.currentTimeMillis() - startTime >= 5 * 1000;
    }

    @Override
    public void onAdShow(String adsId) {
    }

    @Override
    public void onAdClose(String adsId) {
    }

    @Override
    public void onAdLoad(String adsId) {
    }

    @Override
    public void collectCallbacks(List<BasePresenter> list) {
        nativeAdLoader = new EffectPlugin(getApplicationContext());
        list.add(nativeAdLoader);

        unlockFuncAd = new SwitchConfig(this, 1024L, "unlockFuncad", null);
        list.add(unlockFuncAd);
        enterMainAd = new SwitchConfig(this, 524288L, "enterMain", null);
        list.add(enterMainAd);
        insResultSplashAd = new SwitchConfig(this, 16384L, "insResultSplash", null);
        list.add(insResultSplashAd);
        exitAd = RemoteConfig.getInstance().getAd("app_exit");
        list.add(exitAd);

        adRecycleHolder = new FeedAdManager(this);
        list.add(adRecycleHolder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umengPush(PushMessageBean message) {
        Logger.info("PushMessageEvent", "----update");
        showPushDialogIfNeeded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideCloseEvent(GuideCloseEvent event) {
        // Marks the home as shown when permissionGranted (the first-launch flag) is set, before
        // any entrance-specific reporting.
        if (permissionGranted) {
            ConfigManager.markHomeShown();
        }

        // Only a closed guide of style 6 from "OldPopupTry", or style 3 from "KidPopupTry", with
        // doApply set, counts as the home-page show for that entrance.
        if (event.style == 6 && event.doApply &&
                TextUtils.equals("OldPopupTry", statisticEntrance)) {
            EventTracker.track("HomePageShow", "ifFirst", !permissionGranted ?
                    "UnFirstin" : "firstin", "pageEntrance", "OldPopupTry");
            guideShown = true;
        } else if (event.style == 3 && event.doApply &&
                TextUtils.equals("KidPopupTry", statisticEntrance)) {
            EventTracker.track("HomePageShow", "ifFirst", !permissionGranted ?
                    "UnFirstin" : "firstin", "pageEntrance", "KidPopupTry");
            guideShown = true;
        }
        // Cleared here so that a later showGuideDialogPage call can show a guide again.
        guideVisible = false;
        if (isFeatureDisabled() && event.doApply) {
            startEnterMain();
        }

        if (mainFragment != null) {
            mainFragment.onGuideClose(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgeGuideTryClickEvent(FaceScanBean faceScanBean) {
        // A configured cancel-recommend function makes every try report "CancelRecPopup".
        // Otherwise recommended items report "Recommand", and the rest report the tag set when the
        // guide was shown.
        if (!TextUtils.isEmpty(ConfigManager.getCancelRecommendFunction())) {
            openFunction(faceScanBean, "CancelRecPopup", true);
        } else {
            String entrance = faceScanBean.isFromRecommend() ? "Recommand" : recPopupTag;
            openFunction(faceScanBean, entrance, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStrategyUpdateEvent(StrategyUpdateEvent updateEvent) {
        showStrategyPush();
        refreshTabVisibility();
        selectTab(0);
    }

    public final void showPushDialogIfNeeded() {
        // Reads the stored push payload as JSON. The isShow flag decides between showing and
        // dismissing, and an empty or missing payload leaves the dialog untouched.
        String messageJson = PreferenceStore.getInstance().getString("PUSH_DIALOG_MASSAGE");
        if (!TextUtils.isEmpty(messageJson)) {
            PushMessageBean pushMessageBean = new Gson().fromJson(messageJson, PushMessageBean.class);
            if (pushMessageBean.isShow()) {
                PushDialog.showDialog(this, pushMessageBean);
            } else {
                PushDialog.dismissDialog(this);
            }
        }
    }

    public final boolean showStrategyPush() {
        // Returns true while the strategy marks service as suspended. Callers stop their setup
        // then, because the dialog covers the screen.
        if (AppStrategy.isServiceSuspended()) {
            PushMessageBean pushBeanInfo = new PushMessageBean(
                    "\u62b1\u6b49\uff0c\u56e0\u6280\u672f\u5347\u7ea7\uff0c\nAPP\u6682\u505c\u670d\u52a1", true);
            PushDialog.showDialog(this, pushBeanInfo);
            return true;
        } else {
            PushDialog.dismissDialog(this);
            return false;
        }
    }

    public final void refreshTabVisibility() {
        // Shows the video and news tabs by their module switches and counts how many are on.
        // Example: only news on gives a count of 1, which turns off swiping.
        int count = 0;
        if (AppStrategy.isVideoModuleOn()) {
            count++;
            findViewById(com.camera.landelor.R.id.cl_videos).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.camera.landelor.R.id.cl_videos).setVisibility(View.GONE);
        }
        if (AppStrategy.isNewsModuleOn()) {
            count++;
            findViewById(com.camera.landelor.R.id.cl_news).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.camera.landelor.R.id.cl_news).setVisibility(View.GONE);
        }

        if (count < 2) {
            if (mViewPager != null) {
                mViewPager.setSlide(false);
            }
        } else {
            if (mViewPager != null) {
                mViewPager.setSlide(true);
            }
        }
        // mainFragment is set in setupTabsAndPager, so it is refreshed only once that has run.
        if (mainFragment != null) {
            mainFragment.refresh();
        }
    }

    public final void scheduleDelayedPrompt() {
        // After 20 seconds it schedules badges on tab 1 right away and on tab 2 after 300 more
        // seconds. checkFirst is true, so badges already pending are not reset.
        delayedPromptSubscription = Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        scheduleTabSwitch(1, 0, true);
                        scheduleTabSwitch(2, 300, true);
                    }
                });
    }

    public final void handleIntentExtras() {
        // Reads entrance, tab and internal flag, then any notification action, then any push
        // destination. Each step starts screens or records events on its own.
        final Intent extras = getIntent();
        if (extras != null) {
            String entrance = extras.getStringExtra(BUNDLE_KEY_STATISTIC_ENTRANCE);
            if (!TextUtils.isEmpty(entrance)) {
                statisticEntrance = entrance;
            } else if (TextUtils.isEmpty(statisticEntrance)) {
                statisticEntrance = "unknown";
            }
            selectedTab = extras.getIntExtra(EXTRA_SELECT_TAB, 0);

            startFromInternal = extras.getBooleanExtra(EXTRA_START_FROM_INTERNAL, false);
        }

        if (extras != null) {
            String bottomAction = extras.getStringExtra("action_direction");
            // The photo-clean action starts its screen at once, while the other two are posted
            // with a 500 ms delay.
            if (!TextUtils.isEmpty(bottomAction)) {
                switch (bottomAction) {
                    case "com.camera.allentertain.ACTION_CHANGE_BACKGROUND":
                        ThreadPool.runUITask(() -> {
                            nativeAdLoader.setFunctionType(2 << 14);

                            MattingActivity.startActivity(MainActivity.this, "HomepageCard", false);
                        }, 500);
                        break;
                    case "com.camera.allentertain.ACTION_EMOTICONS":
                        ThreadPool.runUITask(() -> {
                            EmotListActivity.startActivity(MainActivity.this, "ACTION_EMOTION", "HomepageCard", false);
                        }, 500);
                        break;
                    case "com.camera.allentertain.ACTION_PHOTO_CLEAN":
                        Intent screen = new Intent(this, ClearPictureActivity.class);
                        screen.putExtra("function_entrance", "notification");
                        startActivity(screen);
                        TraceLogger.log("run", "进入相册清理");
                        break;
                    default:
                        break;
                }
            }
        }

        if (extras != null) {
            String completeFun = extras.getStringExtra("whereToGo");
            // Each push destination records a click event and a function record. It then sets the
            // ad function type and enters the function through ConfigManager before opening the
            // camera screen. Unknown values only report "HomePage".
            if (!TextUtils.isEmpty(completeFun)) {
                switch (completeFun) {
                    case "baby":
                        EventTracker.track("PushMessageClick", "functionItem", "FutureBaby");

                        FunctionRecorder.record("futurebaby");

                        nativeAdLoader.setFunctionType(1 << 4);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_PREDICT_BABY_YOU", "HomepageCard", false);
                        break;
                    case "exoticism":
                        EventTracker.track("PushMessageClick", "functionItem", "ExoticBlend");

                        FunctionRecorder.record("exoticism");

                        nativeAdLoader.setFunctionType(1 << 5);
                        ConfigManager.onFunctionEnter();
                        // 跳转到异域融合界面.
                        TakePhotoActivity.startActivity(this, "ACTION_EXOTIC_BLEND", "HomepageCard", false);
                        break;
                    case "genderChange":
                        EventTracker.track("PushMessageClick", "functionItem", "GenderSwap");

                        FunctionRecorder.record("gender");

                        nativeAdLoader.setFunctionType(1 << 1);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_GENDER_SWITCH", "HomepageCard", false);
                        break;
                    case "tongYan":
                        EventTracker.track("PushMessageClick", "functionItem", "Rejuvenation");

                        FunctionRecorder.record("youngface");

                        nativeAdLoader.setFunctionType(1 << 2);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_REJUVENATION_SHUTTER", "HomepageCard", false);
                        break;
                    case "preexistence":
                        EventTracker.track("PushMessageClick", "functionItem", "previousLife");

                        FunctionRecorder.record("Pastlife");

                        nativeAdLoader.setFunctionType(1 << 8);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_PREVIOUS_LIFE", "HomepageCard", false);
                        break;
                    case "AgeDetection":
                        EventTracker.track("PushMessageClick", "functionItem", "AgeRecognition");

                        FunctionRecorder.record("AgeRecognition");

                        nativeAdLoader.setFunctionType(1 << 9);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_AGING_SCANNER", "HomepageCard", false);
                        break;
                    case "AnimalPrediction":
                        EventTracker.track("PushMessageClick", "functionItem", "AnimalPredict");

                        FunctionRecorder.record("AnimalPredict");

                        nativeAdLoader.setFunctionType(1 << 11);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_ANIMAL_PREDICT", "HomepageCard", false);
                        break;
                    case "changeHairstyle":
                        EventTracker.track("PushMessageClick", "functionItem", "Hairstyle");

                        FunctionRecorder.record("changehair");

                        nativeAdLoader.setFunctionType(1 << 6);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_HAIR_STYLE", "HomepageCard", false);
                        break;
                    case "dressUp":
                        EventTracker.track("PushMessageClick", "functionItem", "ClothesChanging");

                        FunctionRecorder.record("roleplay");

                        nativeAdLoader.setFunctionType(1 << 3);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_CHANGE_CLOTHING", "HomepageCard", false);
                        break;
                    case "ageing":
                        EventTracker.track("PushMessageClick", "functionItem", "Ageing");

                        FunctionRecorder.record("aging");

                        nativeAdLoader.setFunctionType(1 << 0);
                        ConfigManager.onFunctionEnter();

                        TakePhotoActivity.startActivity(this, "ACTION_AGE_CAMERA", "HomepageCard", false);

                        // Waits for four Lottie files to preload and combines their results with
                        // AND. The result is discarded; the subscription is kept in
                        // guideSubscription so onDestroy can dispose it.
                        guideSubscription = Observable.zip(
                                LottieLoader2.preload("lottie_recycler.json", true),
                                LottieLoader2.preload("lottie_setting_page.json", true),
                                LottieLoader2.preload("lottie_shake.json", true),
                                LottieLoader2.preload("lottie_shake2.json", true),
                                new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {

                                    @Override
                                    public Boolean apply(Boolean aBoolean,
                                                         Boolean bBoolean,
                                                         Boolean cBoolean,
                                                         Boolean dBoolean) throws Exception {
                                        return aBoolean && bBoolean && cBoolean && dBoolean;
                                    }
                                })
                                .compose(SchedulerProvider.getInstance().<Boolean>applySchedulers())
                                .subscribe();
                        break;
                    case "PhotoAlbumCleaning":
                        EventTracker.track("PushMessageClick", "functionItem", "AllPhotosClean");

                        Intent screen = new Intent(this, ClearPictureActivity.class);
                        screen.putExtra("function_entrance", "PushMessage");
                        startActivity(screen);
                        TraceLogger.log("run", "进入相册清理");
                        break;
                    default:
                        EventTracker.track("PushMessageClick", "functionItem", "HomePage");
                        break;
                }
            }
        }
    }

    public final void checkNetworkAndLoad() {
        // permissionGranted takes the first-launch flag here, and the enter-ad fallback and guide
        // choice read it. It must therefore be set before showEnterMainAd runs.
        permissionGranted = ConfigManager.isFirstLaunch();
        showEnterMainAd(false);
        // When isFeatureDisabled is true, the tabs are built later through startEnterMain, or
        // after the guide closes if one is up.
        if (isFeatureDisabled()) {
            if (guideVisible) {
                setFakeBgVisible(true);
            } else {
                startEnterMain();
            }
            return;
        }
        setupTabsAndPager();
    }

    public final void dismissNetworkError() {
        // Does nothing unless a dialog is held. It stops polling and then repeats the full load
        // path, including the entry ad and OAID report.
        if (networkErrorDialog != null) {
            networkErrorDialog.dismissAllowingStateLoss();
            networkErrorDialog = null;

            networkDialogShowing = false;

            if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
                timeoutSubscription.dispose();
            }
            checkNetworkAndLoad();

            OaidActiveManager.getInstance(this).report(false, false);
        }
    }

    public final void setupTabsAndPager() {
        // Setting the flag first makes a later startEnterMain return without building the tabs
        // twice.
        exitOnBack = true;

        // Pages are built only once and reused by later calls, so each call only re-attaches
        // listeners and the adapter.
        if (fragments == null || fragments.isEmpty()) {
            fragments = new ArrayList<>();

            mainFragment = MainFragment.newInstance(statisticEntrance);
            fragments.add(mainFragment);
            fragments.add(ContentAllianceFragment.newInstance());
            fragments.add(NewsFragment.newInstance());
            fragments.add(SettingsFragment.newInstance());
        }

        // Maps the tapped tab to a pager index and a type. The videos tab goes to page 1, news to
        // 2, mine to 3, and anything else to 0. The return value is the type.
        mTabLayout.setMainTabLayoutListener((checkId, tabToShow) -> {
            int pagerTo;
            int type = 0;

            if (mViewPager != null) {
                switch (checkId) {
                    case com.camera.landelor.R.id.cl_videos:
                        pagerTo = 1;
                        type = 1;

                        EventTracker.track("newsShow");
                        break;
                    case com.camera.landelor.R.id.cl_news:
                        pagerTo = 2;
                        type = 2;

                        EventTracker.track("videoShow");

                        EventTracker.track("NewsPageTab", "ChanelTabItem", "3");
                        break;
                    case com.camera.landelor.R.id.cl_mine:
                        pagerTo = 3;
                        type = 3;
                        break;
                    default:
                        pagerTo = 0;
                        break;
                }
            } else {
                pagerTo = 0;
            }

            refreshTabVisibility();

            // A tab whose module has been switched off sends the user back to page 0 and returns 0
            // instead of its type.
            if (type == 2 && !AppStrategy.isNewsModuleOn()) {
                selectTab(0);
                return 0;
            } else if (type == 1 && !AppStrategy.isVideoModuleOn()) {
                selectTab(0);
                return 0;
            }

            mViewPager.setCurrentItem(pagerTo, false);
            return type;
        });
        pagerAdapter = new HomeFragmentPaperAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setSlide(true);
        // A limit of 3 keeps all four pages in memory, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int index = position;

                Fragment fragment = fragments.get(index);
                if (fragment instanceof MainFragment) {
                    index = 0;

                    if (delayedPromptSubscription == null) {
                        scheduleDelayedPrompt();
                    }
                } else {
                    if (delayedPromptSubscription != null && !delayedPromptSubscription.isDisposed()) {
                        delayedPromptSubscription.dispose();
                        delayedPromptSubscription = null;
                    }
                }
                if (fragment instanceof ContentAllianceFragment) {
                    index = 1;
                }
                if (fragment instanceof NewsFragment) {
                    index = 2;

                    EventTracker.track("BaiduShow", "FunctionEntrance", "tab");
                }
                if (fragment instanceof SettingsFragment) {
                    index = 3;
                }

                if (mTabLayout != null) {
                    mTabLayout.selectTab(index);
                }

                // On leaving a page, a badge for it is scheduled with a delay of 1200 in
                // scheduleTabSwitch's seconds unit. checkFirst is false, so any pending badge for
                // that tab is replaced.
                if (selectedTabIndex != position) {
                    scheduleTabSwitch(selectedTabIndex, 1200, false);
                }
                selectedTabIndex = position;
                refreshTabVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 is idle. When scrolling settles, the call-show list's entrance label is
                // reset to "mainpage".
                if (state == 0) {
                    CallShowListFragment.callShowEntrance = "mainpage";
                }
            }
        });

        // The launch-screen entrances "newFlash" and "StartUp" report the home show here instead
        // of in onResume.
        if (TextUtils.equals("newFlash", statisticEntrance) ||
                TextUtils.equals("StartUp", statisticEntrance)) {
            if (permissionGranted) {
                ConfigManager.markHomeShown();
            }
            EventTracker.track("HomePageShow", "ifFirst", permissionGranted ? "firstin" : "UnFirstin", "pageEntrance", statisticEntrance);
            guideShown = true;
        }
        refreshTabVisibility();
        selectTab(0);
        // On first launch the detection processor is constructed, and any Throwable it raises is
        // ignored.
        if (permissionGranted) {
            // 首次启动时初始化检测处理器
            try {
                new DetectionProcessor();
            } catch (Throwable ignore) {
            }
        }
    }

    public final void showNetworkError() {
        // Shows the no-network dialog once. Its button opens network settings, and polling checks
        // the network every 2 seconds after a 1-second start.
        if (networkDialogShowing) {
            return;
        }
        networkDialogShowing = true;
        networkErrorDialog = FaceErrorDialog.showDialog(this, com.camera.landelor.R.string.title_dialog_no_network, -1,
                com.camera.landelor.R.string.set_network, null, () -> {
            networkDialogShowing = false;
            EventTracker.track("NetworkAbnormalPopupSet");
            NetworkSettings.open(this);
        });
        EventTracker.track("NetworkAbnormalPopup");

        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
        //网络异常　轮询当前网络状态　变化时　重新初始化网络
        timeoutSubscription = Observable.interval(1, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    networkAvailable = NetworkUtils.isNetworkAvailable();
                    if (networkAvailable) {
                        dismissNetworkError();
                    }
                }, throwable -> {
                });
    }

    public final void startEnterMain() {
        // Runs once: the loading view shows and the fake background hides. Tab setup is then
        // deferred to an idle handler.
        if (exitOnBack) {
            return;
        }
        exitOnBack = true;
        setLoadingVisible(true);
        setFakeBgVisible(false);
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setupTabsAndPager();
                setLoadingVisible(false);
                return false;
            }
        });
    }

    public final void showEnterMainAd(boolean fromNewIntent) {
        // Plays the entry ad if it is ready, and shows the loading overlay only while the ad is
        // pending. On a first entry, an ad that is not ready or that fails to show falls back to
        // the guide. From onNewIntent no guide is shown.
        SwitchConfig ad = enterMainAd;
        if (ad != null && ad.isReady(this)) {
            // Both closing and showing the ad hide the loading overlay, so it goes away as soon as
            // the ad appears.
            enterMainAd.setListener(new AppStrategy.AdListenerAdapter() {
                @Override
                public void onAdClose(String adsId) {
                    setEnterLoadingVisible(false);
                }

                @Override
                public void onAdShow(String adsId) {
                    super.onAdShow(adsId);
                    setEnterLoadingVisible(false);
                }
            });
            if (enterMainAd.show(this, new DelayedUiTask(this, 1, fromNewIntent))) {
                setEnterLoadingVisible(true);
            } else if (!fromNewIntent) {
                showGuideDialogPage();
            }
        } else if (!fromNewIntent) {
            showGuideDialogPage();
        }
    }

    public void openFunction(final FaceScanBean item, final String entrance, final boolean doApply) {
        openFunctionWithEntrance(item, entrance, doApply, "");
    }

    public void openFunctionWithEntrance(final FaceScanBean item, final String entrance, final boolean doApply, final String extras) {
        // Only "HomepageCard" taps are reported as hot clicks and may be gated by the campaign.
        // Every path here passes vipCheck as false to openFunctionWithParams.
        boolean vipCheck = TextUtils.equals(entrance, "HomepageCard");
        if (vipCheck) {
            reportHotClick(item);
        }
        if (vipCheck && CampaignManager.getInstance().isFunctionEnabled(item.getItemId())) {

            // The first choice plays the insResultSplash ad with a DelayedFunctionTask built from
            // the same item and arguments. The second opens the function at once with doApply
            // forced to true.
            UnlockFunDialog.show(this, item.getTitle(), item.getItemId(), view -> {
                DelayedFunctionTask delayedAd = new DelayedFunctionTask(this, 1, item, entrance, doApply, extras);
                insResultSplashAd.show(this, delayedAd);
            }, view -> {
                openFunctionWithParams(item, entrance, false, true, extras);
            });
        } else {
            openFunctionWithParams(item, entrance, false, doApply, extras);
        }
    }

    public final void scheduleTabSwitch(int tab, int delay, boolean checkFirst) {
        // The delay is in seconds. With checkFirst, a pending badge for the same tab is kept;
        // without it, the old one is disposed and replaced.
        if (tabSubscriptions == null) {
            tabSubscriptions = new SparseArray<>();
        }
        Disposable subscription = tabSubscriptions.get(tab);
        if (subscription != null && !subscription.isDisposed()) {
            if (checkFirst) {
                return;
            }
            subscription.dispose();
        }
        subscription = Observable.just(tab)
                .delay(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        animateTab(integer);
                    }
                });
        // The latest subscription for each tab replaces the earlier one in the array.
        tabSubscriptions.put(tab, subscription);
    }

    public final void noopHook() {
    }

    public final void animateTab(int which) {
        // The tab on screen gets no badge. The others get a random count from 1 to 20 (nextInt(20)
        // is 0–19, plus 1).
        if (selectedTabIndex == which) {
            return;
        }
        int count = new Random(System.currentTimeMillis()).nextInt(20) + 1;
        mTabLayout.setBadgeCount(which, count);
    }

    public void selectTab(final int which) {
        // Indices at or beyond the page count, or calls made before the pager and pages exist, are
        // ignored.
        if (mViewPager != null && fragments != null && which < fragments.size()) {
            mViewPager.setCurrentItem(which, false);
            mTabLayout.selectTab(which);
        }
    }

    public final void reportHotClick(final FaceScanBean item) {
        // Records a hot-item click per item id. Most ids add an "ifFirst" label from
        // ConfigManager.isFirstTime with a key per id. Ids 16–18 send no first flag, and ids not
        // listed report nothing.
        final int itemId = item.getItemId();
        switch (itemId) {
            case 0: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot0") ? "UnFirstin" : "firstin", "functionItem", "FutureBaby");
                break;
            }
            case 1: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot1") ? "UnFirstin" : "firstin", "functionItem", "ExoticBlend");
                break;
            }
            case 2: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot2") ? "UnFirstin" : "firstin", "functionItem", "GenderSwap");
                break;
            }
            case 3: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot3") ? "UnFirstin" : "firstin", "functionItem", "Rejuvenation");
                break;
            }
            case 5: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot5") ? "UnFirstin" : "firstin", "functionItem", "beautycontest");
                break;
            }
            case 6: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot6") ? "UnFirstin" : "firstin", "functionItem", "Ageing");
                break;
            }
            case 7: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot7") ? "UnFirstin" : "firstin", "functionItem", "ClothesChanging");
                break;
            }
            case 8: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot8") ? "UnFirstin" : "firstin", "functionItem", "Hairstyle");
                break;
            }
            case 9: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot9") ? "UnFirstin" : "firstin", "functionItem", "previousLife");
                break;
            }
            case 10: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot10") ? "UnFirstin" : "firstin", "functionItem", "AnimalFace");
                break;
            }
            case 11: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot11") ? "UnFirstin" : "firstin", "functionItem", "AnimalPredict");
                break;
            }
            case 12: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot12") ? "UnFirstin" : "firstin", "functionItem", "AgeRecognition");
                break;
            }
            case 13: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot13") ? "UnFirstin" : "firstin", "functionItem", "Filter");
                break;
            }
            case 14: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot14") ? "UnFirstin" : "firstin", "functionItem", "PS");
                break;
            }
            case 15: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot15") ? "UnFirstin" : "firstin", "functionItem", "BeautyWallpaper");
                break;
            }
            case 16:
            case 17: {
                EventTracker.track("HomePageHot", "functionItem", "KSVideo");
                break;
            }
            case 18: {
                EventTracker.track("HomePageHot", "functionItem", "BaiduNews");
                break;
            }
            case 19: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot19") ? "UnFirstin" : "firstin", "functionItem", "emoji");
                break;
            }
            case 20: {
                EventTracker.track("HomePageHot", "ifFirst",
                        !ConfigManager.isFirstTime("HomePageHot20") ? "UnFirstin" : "firstin", "functionItem", "oldcustom");
                break;
            }
            default:
                break;
        }
    }

    public final void openFunctionWithParams(final FaceScanBean item, final String entrance,
                                             final boolean vipCheck, final boolean doApply, String extras) {
        // The doApply flag is stored in CampaignManager before any screen opens.
        CampaignManager.getInstance().setApplied(doApply);
        TextUtils.equals(entrance, "HomepageCard");
        final int itemId = item.getItemId();
        // Each camera function records itself, sets the native ad function type and enters the
        // function before opening TakePhotoActivity with its action. Ids 16–18 only switch tabs,
        // and ids not listed do nothing.
        switch (itemId) {
            case 0: {
                FunctionRecorder.record("futurebaby");

                nativeAdLoader.setFunctionType(1 << 4);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_PREDICT_BABY_YOU", entrance, vipCheck);
                break;
            }
            case 1: {
                FunctionRecorder.record("exoticism");

                nativeAdLoader.setFunctionType(1 << 5);
                ConfigManager.onFunctionEnter();

                // 跳转到异域融合界面.
                TakePhotoActivity.startActivity(this, "ACTION_EXOTIC_BLEND", entrance, vipCheck, extras);
                break;
            }
            case 2: {
                FunctionRecorder.record("gender");

                nativeAdLoader.setFunctionType(1 << 1);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_GENDER_SWITCH", entrance, vipCheck);
                break;
            }
            case 3: {
                FunctionRecorder.record("youngface");

                nativeAdLoader.setFunctionType(1 << 2);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_REJUVENATION_SHUTTER", entrance, vipCheck);
                break;
            }
            // Ids 4 and 9 both open the previous-life action, but only 9 forwards extras.
            case 4: {
                FunctionRecorder.record("Pastlife");

                nativeAdLoader.setFunctionType(1 << 8);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_PREVIOUS_LIFE", entrance, vipCheck);
                break;
            }
            case 5: {
                FunctionRecorder.record("beautycontest");

                nativeAdLoader.setFunctionType(1 << 7);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_BEAUTY_CONTEST_YOU", entrance, vipCheck);
                break;
            }
            case 6: {
                FunctionRecorder.record("aging");

                nativeAdLoader.setFunctionType(1 << 0);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_AGE_CAMERA", entrance, vipCheck);

                guideSubscription = Observable.zip(
                        LottieLoader2.preload("lottie_recycler.json", true),
                        LottieLoader2.preload("lottie_setting_page.json", true),
                        LottieLoader2.preload("lottie_shake.json", true),
                        LottieLoader2.preload("lottie_shake2.json", true),
                        new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {

                            @Override
                            public Boolean apply(Boolean aBoolean,
                                                 Boolean bBoolean,
                                                 Boolean cBoolean,
                                                 Boolean dBoolean) throws Exception {
                                return aBoolean && bBoolean && cBoolean && dBoolean;
                            }
                        })
                        .compose(SchedulerProvider.getInstance().<Boolean>applySchedulers())
                        .subscribe();
                break;
            }
            case 7: {
                FunctionRecorder.record("roleplay");

                nativeAdLoader.setFunctionType(1 << 3);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_CHANGE_CLOTHING", entrance, vipCheck, extras);
                break;
            }
            case 8: {
                FunctionRecorder.record("changehair");

                nativeAdLoader.setFunctionType(1 << 6);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_HAIR_STYLE", entrance, vipCheck);
                break;
            }
            case 9: {
                FunctionRecorder.record("Pastlife");

                nativeAdLoader.setFunctionType(1 << 8);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_PREVIOUS_LIFE", entrance, vipCheck, extras);
                break;
            }
            case 10: {
                FunctionRecorder.record("AnimalFace");

                nativeAdLoader.setFunctionType(1 << 10);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_ANIMAL_FACE", entrance, vipCheck);
                break;
            }
            case 11: {
                FunctionRecorder.record("AnimalPredict");

                nativeAdLoader.setFunctionType(1 << 11);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_ANIMAL_PREDICT", entrance, vipCheck);
                break;
            }
            case 12: {
                FunctionRecorder.record("AgeRecognition");

                nativeAdLoader.setFunctionType(1 << 9);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_AGING_SCANNER", entrance, vipCheck);
                break;
            }
            case 13: {
                FunctionRecorder.record("unlockFilterad");

                nativeAdLoader.setFunctionType(1 << 14);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_AI_CARTOON", entrance, vipCheck, true);
                break;
            }
            case 14: {
                nativeAdLoader.setFunctionType(1 << 15);
                MattingActivity.startActivity(this, entrance, vipCheck);
                break;
            }
            case 15: {
                WallpaperDetailActivity2.startActivity(this);
                break;
            }
            // Ids 16 and 17 go to the content page at index 1, and id 18 goes to the news page at
            // index 2, following the order of fragments.
            case 16:
            case 17: {
                selectTab(1);
                break;
            }
            case 18: {
                selectTab(2);
                break;
            }
            case 19: {
                EmotListActivity.startActivity(this, "ACTION_EMOTION", entrance, vipCheck);
                break;
            }
            case 20: {
                // With no extras the full list opens. Otherwise extras must equal an entry name in
                // entries, and the matching position opens that style. No match, or an empty list,
                // opens nothing.
                if (TextUtils.isEmpty(extras)) {
                    OldStyleClothesListActivity.startActivity(this, "ACTION_OLD_STYLE_CLOTHES", entrance, vipCheck);
                } else if (!entries.isEmpty()) {
                    int position = -1;
                    for (int j = 0; j < entries.size(); j++) {
                        ClothesItem clothesItem = entries.get(j);
                        if (TextUtils.equals(extras, clothesItem.getName())) {
                            position = j;
                            break;
                        }
                    }
                    if (position >= 0) {
                        TakePhotoActivity.launchOldStyleClothes(this, position, entrance, vipCheck, true);
                    }
                }
                break;
            }
            case 21: {
                // Id 21 sets the same function type as id 8 (1 << 6 = 64) but does not record a
                // function.
                nativeAdLoader.setFunctionType(1 << 6);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_FACE_SCORE", entrance, vipCheck, true);
                break;
            }
            case 22: {
                FunctionRecorder.record("VideoFace");

                nativeAdLoader.setFunctionType(1 << 10);
                ConfigManager.onFunctionEnter();

                TakePhotoActivity.startActivity(this, "ACTION_VIDEO_FACE", entrance, vipCheck);
                break;
            }
            default:
                break;
        }

    }

}
