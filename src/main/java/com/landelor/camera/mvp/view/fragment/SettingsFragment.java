/*
 * Renders a settings page with rows for favorites, uploads, cache clearing, about and feedback,
 * plus a toggle stored through ApplySettingStore. The area below the rows holds one kind of
 * promotional content, picked by readAdTypeConfig: type 0 is an ad loaded through AdController,
 * type 1 is a paged Baidu CPU feed in rvNews, and type 2 is a KsAdSDK entry element that opens a
 * full content page. createPresenters builds the ad controller and switch-ad config, initView2
 * reads the ad type and wires the clicks, and onLazyLoad refreshes the cache label and sends show
 * events. Visibility and pause hooks read the timing fields set by content callbacks, report
 * elapsed seconds and reset them. Two EventBus subscribers keep the toggle and the cache label
 * current.
 */
package com.landelor.camera.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.landelor.base.framework.BaseMvpFragment;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.telderix.show.bean.event.EventClearCache;
import com.telderix.show.bean.event.RefreshSettingEvent;
import com.telderix.show.mvp.view.dialog.CloseCallShowDialog;
import com.telderix.show.mvp.view.fragment.CacheDialogFragment;
import com.camera.allentertain.R;
import com.components.AboutActivity;
import com.components.BaseMvpActivity;
import com.components.MainActivity;
import com.components.MyFavoriteActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import defaultpackage.ToastUtils;
import defaultpackage.PreferenceStore;
import defaultpackage.ConfigManager;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.AdCallback;
import defaultpackage.AdController;
import defaultpackage.Logger;
import defaultpackage.AdContent;
import defaultpackage.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.ApplySettingStore;
import defaultpackage.SwitchConfig;
import defaultpackage.PageTracker;
import defaultpackage.PushStatus;
import defaultpackage.CacheSizeFormatter;
import defaultpackage.DensityUtil;
import defaultpackage.AdSlotConfig;
import defaultpackage.AdPosition;
import defaultpackage.SchedulerProvider;
import defaultpackage.NewsAdapter2;
import defaultpackage.AdFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdContent to supply the ad's container, layout and margins, CPUAdListener to receive
 * feed pages, and AdCallback, whose load, fail, dismiss and close hooks do nothing here.
 */
public class SettingsFragment extends BaseMvpFragment implements View.OnClickListener, AdContent, NativeCPUManager.CPUAdListener, AdCallback {

    @BindView(R.id.settings_collect)
    public RelativeLayout settingsCollect;
    @BindView(R.id.settings_cache)
    public RelativeLayout settingsCache;
    @BindView(R.id.settings_show_apply)
    public RelativeLayout settingsShowApply;
    @BindView(R.id.about)
    public RelativeLayout settingsAbout;
    @BindView(R.id.feedback)
    public RelativeLayout settingsFeedback;
    @BindView(R.id.settings_show)
    public RelativeLayout settingsShow;
    @BindView(R.id.settings_apply_switch)
    public Switch settingsApplySwitch;
    @BindView(R.id.tv_value_cache)
    public TextView tvValueCache;

    /**
     * Lets only one feed request run at a time: loadNewsAd sets it, and onAdLoaded or onAdError
     * clears it.
     */
    public boolean cpuLoading;
    public NativeCPUManager cpuAdManager;
    /**
     * The backing list shared with newsAdapter; onAdLoaded appends to it in place, so the adapter
     * sees new items without a new list.
     */
    public List<IBasicCPUData> newsItems;
    public NewsAdapter2 newsAdapter;
    public KsEntryElement ksEntryElement;

    public SwitchConfig switchConfig;
    /**
     * Holds the pending cache-size computation; it is disposed before each new one and in
     * onDestroy, so only the latest stays subscribed.
     */
    public Disposable cacheSizeDisposable;
    /**
     * Page index for the next feed request; it starts at 1, and the post-increment in loadNewsAd
     * sends 1, then 2, and so on.
     */
    public int nextAdPosition = 1;
    /**
     * Chosen bottom content: 0 ad, 1 Baidu feed, 2 KsAdSDK entry; loadBottomContent loads nothing
     * for any other value.
     */
    public int adType;

    public AdController adController;
    /**
     * True until the first feed page arrives, so onAdLoaded sends the BaiduNews show events only
     * once; after that onLazyLoad sends them, keyed on baiduNewsReady.
     */
    public boolean baiduNewsPending = true;
    public boolean baiduNewsReady = false;
    public boolean newsShown;
    /**
     * Set in createAdView; onLazyLoad sends the AD bottom-show event only once this is true.
     */
    public boolean adClicked = false;
    /**
     * Start of the current video span in milliseconds; 0 means no span is open, which the play
     * callbacks and the report checks rely on.
     */
    public long videoStartTime;
    public boolean readTimerActive;
    public long readStartTime;

    /**
     * Sends the whole seconds since videoStartTime; integer division truncates, so 65,400 ms is
     * reported as "65". It then zeroes the start so the next play or resume opens a new span.
     * Callers check videoStartTime > 0 first.
     */
    public final void reportVideoPlayTime() {
        EventTracker.track("VideoPlayTime", "FunctionEntrance", "Setting",
                "VideoPlayTime", String.valueOf((System.currentTimeMillis() - videoStartTime) / 1000));
        videoStartTime = 0;
    }

    /**
     * Only reports when a read span is open. It also clears baiduReadShown, so a later scroll can
     * send BaiduRead again and restart the timer.
     */
    public final void reportReadTime() {
        if (readTimerActive) {
            EventTracker.track("BaiduReadTime", "FunctionEntrance", "ResultBottom",
                    "BaiduReadTime", String.valueOf((System.currentTimeMillis() - readStartTime) / 1000));
            readTimerActive = false;
            baiduReadShown = false;
        }
    }

    /**
     * If a span is already open, the earlier start time is kept.
     */
    public final void startReadTimer() {
        if (!readTimerActive) {
            readStartTime = System.currentTimeMillis();
            readTimerActive = true;
        }
    }

    /**
     * Loading footer in the feed list; non-null means one is attached, which stops the scroll
     * listener from adding a second.
     */
    public View footerView;
    /**
     * Last scrollY seen by the scroll listener; the read check compares against it, so any
     * downward scroll step counts.
     */
    public int scrollThreshold;
    public boolean baiduReadShown;

    @BindView(R.id.iv_scroll_up)
    public ImageView mIvScrollUp;
    @BindView(R.id.rv_news)
    public RecyclerView rvNews;
    @BindView(R.id.sv_content)
    public NestedScrollView svContent;
    @BindView(R.id.fl_ad_container_ks)
    public FrameLayout mFlAdContainerKs;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
    }

    /**
     * adType is read here because onLazyLoad and loadBottomContent branch on it. The checked
     * listener saves every state change, including programmatic setChecked calls from onLazyLoad
     * and onRefreshSettingEvent, while the click listener only decides whether to show the close
     * dialog.
     */
    @Override
    public void initView2(View view) {
        adType = readAdTypeConfig();
        settingsCollect.setOnClickListener(this);
        settingsCache.setOnClickListener(this);
        settingsShowApply.setOnClickListener(this);
        settingsAbout.setOnClickListener(this);
        settingsFeedback.setOnClickListener(this);
        settingsShow.setOnClickListener(this);
        settingsApplySwitch.setOnClickListener(this);
        settingsApplySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ApplySettingStore.setEnabled(isChecked);
            }
        });
    }

    /**
     * Returns early while views are unbound. Any earlier cache-size computation is disposed before
     * a new one starts.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (tvValueCache == null) return;
        if (cacheSizeDisposable != null) cacheSizeDisposable.dispose();
        // The size is computed inside map on the io scheduler and written to the label on the main
        // thread.
        cacheSizeDisposable = Observable.just("")
                .map(s -> CacheSizeFormatter.getCacheSize(Objects.requireNonNull(getContext())))
                .compose(SchedulerProvider.getInstance().<String>ioToMain())
                .subscribe(s -> tvValueCache.setText(s));
        settingsApplySwitch.setChecked(ApplySettingStore.isEnabled());
        EventTracker.track("MyPageShow");
        // In review mode no ad loads and no bottom-show events are sent for types 0 or 1.
        if (!PushStatus.isReviewMode()) {
            if (adType == 0) {
                // The ad size comes from the screen width in dp; for example, 360 dp gives a width
                // of 348 and a height of 324.
                int w = DensityUtil.getScreenWidthDp() - 12;
                int h = w - 24;
                adController.loadAd(getActivity(), w, h);
                if (adClicked) {
                    EventTracker.track("ResultBottomShow", "functionItem", "Setting",
                            "ResultBottomItem", "AD");
                }
            } else if (1 == adType) {
                if (baiduNewsReady) {
                    EventTracker.track("ResultBottomShow", "functionItem", "Setting",
                            "ResultBottomItem", "BaiduNews");
                    EventTracker.track("BaiduShow", "FunctionEntrance", "Setting");
                }
            }
        }
        // A loaded entry element is refreshed on every lazy load, and its show events are sent
        // again.
        if (ksEntryElement != null) {
            ksEntryElement.refresh();
            EventTracker.track("ResultBottomShow", "functionItem", "Setting", "ResultBottomItem",
                    "KSVideo");
            EventTracker.track("VideoShow", "FunctionEntrance", "Setting");
        }
    }

    /**
     * When the page becomes visible, a switch ad is shown if MainActivity allows it, and the time
     * is saved only when showAd returns true. Becoming visible also closes an open video span, and
     * becoming hidden closes an open read span.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("ContentPage", SettingsFragment.class.getSimpleName() + " visible: " + isVisibleToUser);
        if (isVisibleToUser && switchConfig != null && getActivity() instanceof MainActivity
                && ((MainActivity) getActivity()).canShowSwitchAd()) {
            if (switchConfig.showAd(getActivity(), null)) {
                ((MainActivity) getActivity()).setLastSwitchAdTime(System.currentTimeMillis());
            }
        }
        if (isVisibleToUser) {
            if (videoStartTime > 0) {
                reportVideoPlayTime();
            }
        }
        if (!isVisibleToUser) {
            reportReadTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adController != null) adController.resume();
    }

    @Override
    public void onPause() {
        // 页面暂停时，如有视频播放计时，上报播放时长
        if (adController != null) adController.pause();
        // The span is reported before super.onPause, while the fragment is still fully set up.
        if (videoStartTime > 0) {
            reportVideoPlayTime();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping closes a read span the same way hiding the page does.
        reportReadTime();
    }

    /**
     * Both presenters are added to the list the base class receives. adController must be created
     * here because onLazyLoad calls loadAd on it without a null check.
     */
    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        adController = AdFactory.getInstance().create("setPagead");
        presenters.add(adController);
        switchConfig = new SwitchConfig(getActivity(), 32768L, "pageSwitchadsetting", "setting");
        presenters.add(switchConfig);
    }

    /**
     * Routes clicks by view id. The whole "show apply" row flips the switch, which fires the
     * checked listener that saves the state, and opens CloseCallShowDialog when the result is off.
     * A click on the switch itself arrives after it has toggled, so isChecked already holds the
     * new state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_collect) {
            EventTracker.track("myfavClick");
            MyFavoriteActivity.startActivity(getActivity(), 0);
        } else if (v.getId() == R.id.settings_cache) {
            EventTracker.track("clearClick");
            CacheDialogFragment.newInstance().show(getFragmentManager(), "cacheDialogFragment");
        } else if (v.getId() == R.id.settings_show_apply) {
            settingsApplySwitch.setChecked(!settingsApplySwitch.isChecked());
            if (!settingsApplySwitch.isChecked()) {
                new CloseCallShowDialog().show(getFragmentManager(), "close");
            }
        } else if (v.getId() == R.id.settings_apply_switch) {
            if (!settingsApplySwitch.isChecked()) {
                new CloseCallShowDialog().show(getFragmentManager(), "close");
            }
        } else if (v.getId() == R.id.about) {
            AboutActivity.launch(getActivity());
        } else if (v.getId() == R.id.feedback) {
            sendFeedbackEmail();
        } else if (v.getId() == R.id.settings_show) {
            EventTracker.track("myuploadClick");
            MyFavoriteActivity.startActivity(getActivity(), 1);
        }
    }

    /**
     * ACTION_SENDTO with a mailto Uri lists only apps that handle mail. The chooser wraps the
     * intent with a title, and a subject and an empty CC are set as extras.
     */
    public final void sendFeedbackEmail() {
        String email = "feedback@mail.example";
        Uri uri = Uri.parse("mailto:" + email);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_CC, "");
        it.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");

        startActivity(Intent.createChooser(it, "请选择邮件类应用"));
    }

    /**
     * The switch may not be bound when the event arrives, hence the null check. The stored value
     * is reapplied, and the checked listener saves it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSettingEvent(RefreshSettingEvent event) {
        if (settingsApplySwitch != null) settingsApplySwitch.setChecked(ApplySettingStore.isEnabled());
    }

    @Override
    public void initListener(View view) {
        // Jumps the scroll view to the top and hides the arrow until the scroll listener shows it
        // again.
        mIvScrollUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (svContent != null) {
                    svContent.fullScroll(View.FOCUS_UP);
                    mIvScrollUp.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getAdMargins() {
        // The first entry anchors the ad to the bottom-end corner; the other four values are
        // handed over as they are.
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public ViewGroup getAdContainerView() {
        return flAdContainer;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ad_layout_screenlock_2;
    }

    /**
     * Marks the ad as shown, so later lazy loads repeat its show event, and sends the event once
     * now.
     */
    @Override
    public void createAdView(boolean first, boolean second) {
        adClicked = true;
        EventTracker.track("ResultBottomShow", "functionItem", "Setting", "ResultBottomItem", "AD");
    }

    @Override
    public void onAdLoad(String pos) {

    }

    @Override
    public void onAdFail(String msg) {

    }

    @Override
    public void onAdDismiss() {

    }

    @Override
    public void onAdClose() {

    }

    /**
     * Clearing the flag lets the next time the list reaches the bottom retry the request.
     */
    @Override
    public void onAdError(String message, int code) {
        Logger.d("test", "===> onAdError: " + message + ", " + code);
        cpuLoading = false;
    }

    /**
     * Items are appended even while rvNews is hidden, so they appear once it is shown. Only a
     * visible list drops its footer and gets a range insert, which starts at the old size; with 20
     * items and 10 new ones, 10 are inserted at position 20.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        Logger.d("test", "===> onAdLoaded: " + list.size());
        cpuLoading = false;
        baiduNewsReady = true;
        if (baiduNewsPending) {
            EventTracker.track("ResultBottomShow", "functionItem", "Setting", "ResultBottomItem", "BaiduNews");
            EventTracker.track("BaiduShow", "FunctionEntrance", "Setting");
            baiduNewsPending = false;
        }
        newsItems.addAll(list);
        if (rvNews.getVisibility() != View.VISIBLE) {
            return;
        }
        if (footerView != null) {
            newsAdapter.removeFooterView(footerView);
            footerView = null;
        }
        newsAdapter.notifyItemRangeInserted(newsItems.size() - list.size(), list.size());
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {

    }

    @Override
    public void onExitLp() {

    }

    @Override
    public void onAdInfo(String id, String uri) {

    }

    /**
     * The post-increment means the next call asks for the following page, even if this request
     * fails.
     */
    public final void loadNewsAd() {
        if (cpuLoading) return;
        cpuLoading = true;
        cpuAdManager.loadAd(nextAdPosition++, 1022, true);
    }

    /**
     * Does nothing when news is turned off. It builds the CPU manager, list and adapter, attaches
     * the scroll listener, then requests the first page. The user id is the first 16 hex
     * characters of a dash-free random UUID; it is saved in preferences so later launches reuse
     * it. Requests time out after 10 seconds.
     */
    public final void loadCpuAd() {
        if (!PushStatus.isNewsEnabled()) return;
        cpuAdManager = new NativeCPUManager(getActivity(), "your_baidu_app_id", this);
        String outerId = PreferenceStore.getInstance().getString("outer_id", "");
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            PreferenceStore.getInstance().putString("outer_id", outerId);
        }

        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(outerId);
        cpuAdManager.setRequestParameter(builder.build());
        cpuAdManager.setRequestTimeoutMillis(10 * 1000);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        rvNews.setLayoutManager(layoutManager);

        // A new list and adapter are made on each call, and the adapter is attached to rvNews.
        newsItems = new ArrayList<>();
        newsAdapter = new NewsAdapter2(R.layout.item_news_result, newsItems);
        newsAdapter.attachTo(rvNews);

        Rect vg = new Rect();
        svContent.getHitRect(vg);

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Outside review mode, the scroll-up arrow shows once the page has scrolled past
                // one screen height.
                if (!PushStatus.isReviewMode()) {
                    if (scrollY > ScreenUtils.getScreenHeight(getActivity())) {
                        mIvScrollUp.setVisibility(View.VISIBLE);
                    } else {
                        mIvScrollUp.setVisibility(View.GONE);
                    }
                }
                // Fires only when the scroll position equals the content height minus the viewport
                // height, which means the view sits exactly at the bottom; a footer is appended
                // when none is shown and the next page is requested.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The footer is only added if the adapter exists and none is shown; a new page
                    // is still requested even if one is already loading, and loadNewsAd ignores
                    // that call.
                    if (newsAdapter != null && footerView == null) {
                        footerView = getLayoutInflater().inflate(R.layout.footer_news_result, null);
                        newsAdapter.appendFooter(footerView);
                    }
                    loadNewsAd();
                }
                // NewsShow is sent at most once per fragment instance, on the first scroll while
                // the list is visible.
                if (!newsShown && rvNews.getVisibility() == View.VISIBLE) {
                    newsShown = true;
                    EventTracker.track("NewsShow", "FunctionEntrance", "ResultPage");
                }
                // For the Baidu feed, the first downward scroll with items showing sends BaiduRead
                // and opens a read span; reportReadTime clears the flag and allows it again.
                if (adType == 1) {
                    if (newsItems != null && newsItems.size() > 0
                            && !baiduReadShown
                            && rvNews.getVisibility() == View.VISIBLE
                            && scrollY > scrollThreshold) {
                        EventTracker.track("BaiduRead", "FunctionEntrance", "ResultBottom");
                        baiduReadShown = true;
                        startReadTimer();
                    }
                }
                scrollThreshold = scrollY;
            }
        });
        loadNewsAd();
    }

    /**
     * Requests a KsAdSDK entry element as wide as the screen. The result is stored even when null,
     * and onLazyLoad refreshes it only when non-null.
     */
    public final void loadKsEntry() {
        KsScene entryScene = new KsScene.Builder(AdPosition.contentPosition).build();
        entryScene.setWidth(ScreenUtils.getScreenWidth(getActivity()));
        KsAdSDK.getLoadManager().loadEntryElement(entryScene,
                new KsLoadManager.EntryElementListener<KsEntryElement>() {
                    @Override
                    public void onEntryLoad(@Nullable KsEntryElement entryElement) {
                        ksEntryElement = entryElement;
                        if (entryElement != null) {
                            // Adding the view is posted to the container's message queue, so it
                            // runs on the UI thread. The show events are sent right after it is
                            // added.
                            mFlAdContainerKs.post(new Runnable() {
                                @Override
                                public void run() {
                                    mFlAdContainerKs.addView(buildEntryView(ksEntryElement));
                                    EventTracker.track("ResultBottomShow", "functionItem", "Setting",
                                            "ResultBottomItem", "KSVideo");
                                    EventTracker.track("VideoShow", "FunctionEntrance", "Setting");
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // The toast is skipped when the activity is gone or finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity(), "加载入口组件失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, true);
    }

    /**
     * Every feed click in the entry view, whatever its type or position, opens the full content
     * page.
     */
    public final View buildEntryView(KsEntryElement entryElement) {
        View entry = entryElement.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int type, int Position, View view) {
                loadContentPage3();
            }
        });
        return entry;
    }

    /**
     * Needs a BaseMvpActivity host, because the content page's fragment is attached through its
     * addContentFragment.
     */
    public final void loadContentPage3() {
        FragmentActivity topActivity = getActivity();
        if (!(topActivity instanceof BaseMvpActivity)) {
            return;
        }
        // Any throwable from building or attaching the page is caught and dropped, so in that case
        // the page stays as it was and VideoPlayShow is not sent.
        try {
            KsScene fragmentScene = new KsScene.Builder(AdPosition.contentPosition)
                    .build();
            KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(fragmentScene);
            contentPage.setAddSubEnable(true);
            contentPage.setPageListener(new KsContentPage.PageListener() {
                @Override
                public void onPageEnter(KsContentPage.ContentItem contentItem) {
                    PageTracker.getInstance().trackAdEvent("ksVideo", "ks_content", "your_ks_pos_id",
                            0, "", "", 0.0);
                }

                @Override
                public void onPageLeave(KsContentPage.ContentItem contentItem) {

                }

                @Override
                public void onPagePause(KsContentPage.ContentItem contentItem) {

                }

                @Override
                public void onPageResume(KsContentPage.ContentItem contentItem) {

                }
            });
            contentPage.setVideoListener(new KsContentPage.VideoListener() {
                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    EventTracker.track("VideoPlayNum", "FunctionEntrance", "Setting");
                    // A span opens only when none is open, so repeated start or resume callbacks
                    // keep the first start time until it is reported.
                    if (videoStartTime == 0) {
                        videoStartTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

                }

                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                    if (videoStartTime == 0) {
                        videoStartTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

                }

                @Override
                public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

                }
            });
            ((BaseMvpActivity) topActivity).addContentFragment(this, contentPage.getFragment());
            EventTracker.track("VideoPlayShow", "FunctionEntrance", "Setting");
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onDestroy() {
        // Disposing the subscription first stops a late result from writing to the label during
        // teardown. The presenters are then destroyed before super.onDestroy.
        if (cacheSizeDisposable != null) {
            cacheSizeDisposable.dispose();
        }
        if (switchConfig != null) {
            switchConfig.destroy();
        }
        if (adController != null) adController.destroy();
        super.onDestroy();
    }

    /**
     * Runs on the main thread after a cache clear. It recomputes the size there, synchronously,
     * before showing the done toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(EventClearCache eventClearCache) {
        EventTracker.track("clearSuccess");
        tvValueCache.setText(CacheSizeFormatter.getCacheSize(getContext()));
        ToastUtils.show("清除完毕");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Type 0 has no branch here because onLazyLoad loads its ad.
     */
    @Override
    public void loadBottomContent() {
        if (adType == 1) {
            loadCpuAd();
        } else if (adType == 2) {
            loadKsEntry();
        }
    }

    /**
     * Returns 0 unless some slot lists page id "19". The break only leaves the inner loop over
     * page ids, so a later matching slot overwrites an earlier one: with slot A (pages 3 and 19,
     * type 1) followed by slot B (page 19, type 2), the result is 2.
     */
    public final int readAdTypeConfig() {
        int adType = 0;
        List<AdSlotConfig.Slot> slots = ConfigManager.getInstance().getConfigList(173, AdSlotConfig.class);
        if (slots != null && slots.size() > 0) {
            for (AdSlotConfig.Slot slot : slots) {
                String[] pages = slot.getPageIds();
                for (String p : pages) {
                    if (TextUtils.equals(p, "19")) {
                        adType = slot.getAdType();
                        break;
                    }
                }
            }
        }

        Logger.d("test", "==================> ad type: " + adType);
        return adType;
    }

}
