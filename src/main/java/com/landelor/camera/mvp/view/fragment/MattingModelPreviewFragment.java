/*
 * Shows one matting template preview inside a MattingActivity host. The preview is sized to the
 * template's aspect ratio, and a button either opens the editing flow directly or, for a locked
 * template, first plays a video ad and then an unlock ad. Below the preview,
 * getActionAdState("ACTION_MATTING") picks one bottom slot: 0 shows a banner through showAdTask, 1
 * pages NativeCPUManager items into a growing RecyclerView, and 2 adds a KsEntryElement view. For
 * the news list, the scroll listener drives paging, guarded by adLoading, and times reading
 * through markStartTime and reportStayTime. newInstance writes the arguments that onCreate reads
 * back.
 */
package com.landelor.camera.mvp.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.bean.MattingBean;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.camera.allentertain.R;
import com.components.BaseReportActivity;
import com.components.KSEmptyActivity;
import com.components.MattingActivity;
import com.components.MattingEditActivity;
import com.components.TakePhotoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zentetec.common.ui.widget.image.RoundImageView;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdContent;
import defaultpackage.AdController;
import defaultpackage.AdFactory;
import defaultpackage.AdFrequencyController;
import defaultpackage.BasePresenter;
import defaultpackage.AppContextHolder;
import defaultpackage.BackgroundWorker;
import defaultpackage.DelayedTask;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FeatureLauncher;
import defaultpackage.HeaderSection;
import defaultpackage.ImageLoader2;
import defaultpackage.LoadingDialog;
import defaultpackage.Logger;
import defaultpackage.MattingCallback;
import defaultpackage.NewsAdapter2;
import defaultpackage.PreferenceStore;
import defaultpackage.ScreenUtils;
import defaultpackage.VideoAdController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class MattingModelPreviewFragment extends BaseMvpFragment implements AdCallback, MattingCallback, AdContent, NativeCPUManager.CPUAdListener {

    /**
     * Page number for the next loadCpuAd request. It starts at 1 and grows by one per request,
     * whether or not that request succeeds.
     */
    public int adSlotIndex = 1;
    /**
     * The same list instance is handed to newsAdapter, so onAdLoaded only appends to it and
     * notifies the adapter.
     */
    public List<IBasicCPUData> cpuAdList;
    public NativeCPUManager cpuAdManager;
    @BindView(R.id.rv_news)
    public RecyclerView mRvNews;
    public NewsAdapter2 newsAdapter;
    @BindView(R.id.fl_ad_parent)
    public FrameLayout mAdParent;
    @BindView(R.id.iv_scroll_up)
    public ImageView mIvScrollUp;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    @BindView(R.id.fl_ad_container_ks)
    public FrameLayout mFlAdContainerKs;

    @BindView(R.id.iv_guide)
    public ImageView mIvGuide;
    @BindView(R.id.iv_preview)
    public RoundImageView mIvPreview;
    @BindView(R.id.tv_button)
    public TextView mTvBtn;
    /**
     * True while a reading timer is running, between markStartTime and reportStayTime.
     */
    public boolean statsReported;
    public long pageStartTime;
    public boolean baiduReadShown;
    public boolean newsShown;
    public LoadingDialog loadingDialog;
    /**
     * Position into the beans that MattingActivity.filterBeans returns for matType. Defaults to 0
     * when no argument is given.
     */
    public int extraIndex;
    public KsEntryElement ksEntryElement;
    public String fromSource;
    /**
     * Set in onMattingLoaded and cleared after a successful launch. It picks the button label and
     * whether onUseClick plays ads first.
     */
    public boolean needUnlock;
    public boolean lockFun;
    public VideoAdController videoAd;
    public VideoAdController unlockAd;
    public int matType;
    public MattingBean currentBean;
    public HeaderSection headerSection;
    public AdController bannerAd;
    /**
     * Written by onUseClick before the launch task runs. The task only launches when this is true.
     */
    public boolean applied;
    public boolean adLoading;
    /**
     * Non-null only while the loading footer is attached. This stops a second footer being added
     * on repeated bottom hits.
     */
    public View footerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matting_model_preview;
    }

    @Override
    public void initListener(View view) {
        // Scrolls the page to the top and hides the button itself. The scroll listener shows the
        // button again once scrollY passes the threshold.
        mIvScrollUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScrollView != null) {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                    mIvScrollUp.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView2(View view) {
        // Shows the animated guide until onUseClick stores "matting_has_show_guide" as true, so it
        // appears only on visits before the first use.
        headerSection.refresh();
        EventTracker.report("PSItemPreview", "FunctionEntrance", fromSource);
        boolean showedGuide = PreferenceStore.getPrefs().getBoolean("matting_has_show_guide");
        if (!showedGuide) {
            showGuide(mIvGuide);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // State 0 means the banner slot. Pending callbacks are removed first so that showAdTask is
        // never queued twice, for example when onLoadResult has already posted a delayed run.
        if (BaseReportActivity.getActionAdState("ACTION_MATTING") == 0) {
            ThreadPool.removeUITaskCallbacks(showAdTask);
            ThreadPool.runUITask(showAdTask);
            EventTracker.report("ResultBottomShow", "functionItem", "PS", "ResultBottomItem", "AD");
        }
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdParent;
    }

    public final void initCpuAd() {
        // With frequency control not ready, nothing is set up: no manager, no adapter and no
        // scroll listener. In that case mRvNews stays empty.
        if (!AdFrequencyController.isReadyToShow()){
            return;
        }
        String publisher = "YOUR_BAIDU_APP_ID";
        cpuAdManager = new NativeCPUManager(getActivity(), publisher, this);

        // The custom user id is made once and then reused. A dash-free UUID has 32 hex characters,
        // and the first 16 are kept and stored under "outer_id" so later requests send the same
        // id.
        String userId = PreferenceStore.getPrefs().getString("outer_id","");
        if (TextUtils.isEmpty(userId)){
            userId = UUID.randomUUID().toString().replace("-","").substring(0, 16);
            PreferenceStore.getPrefs().put("outer_id", userId);
        }

         CPUAdRequest.Builder cpuBuidler = new CPUAdRequest.Builder();
        cpuBuidler.setDownloadAppConfirmPolicy(1);
        cpuBuidler.setCustomUserId(userId);
        cpuAdManager.setRequestParameter(cpuBuidler.build());

        cpuAdManager.setRequestTimeoutMillis(10 * 1000);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvNews.setLayoutManager(layoutManager);

        cpuAdList = new ArrayList<>();

        // The adapter holds cpuAdList itself, which is why onAdLoaded can use
        // notifyItemRangeInserted after addAll instead of replacing the data.
        newsAdapter = new NewsAdapter2(R.layout.item_news_result, cpuAdList);
        newsAdapter.bindTo(mRvNews);


        if (mScrollView != null) {
            final Rect rect = new Rect();
            mScrollView.getHitRect(rect);
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only controls the scroll-up button. The paging and reporting checks below
                    // run even when the time limit applies.
                    if (!AdFrequencyController.isTimeLimited()) {
                        if (mIvScrollUp != null) {
                            if(scrollY > ScreenUtils.getScrollThreshold(AppContextHolder.getContext())){
                                mIvScrollUp.setVisibility(View.VISIBLE);
                            }
                            else {
                                mIvScrollUp.setVisibility(View.GONE);
                            }
                        }
                    }

                    // This is true only when the scroll is exactly at the bottom. scrollY equals
                    // the child height minus the viewport height there. When this matches and no
                    // footer is shown, a new footer view is inflated and added before the next
                    // page is requested.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v
                            .getMeasuredHeight())) {
                        // 滑到底部
                        if(newsAdapter != null && footerView == null){
                            footerView = getLayoutInflater().inflate(R.layout.footer_news_result, null);
                            newsAdapter.addFooterView(footerView);
                        }
                        loadCpuAd();
                    }

                    // Reports "NewsShow" once per fragment instance, on the first scroll event
                    // while the list is visible.
                    if(!newsShown && mRvNews.getVisibility() == View.VISIBLE){
                        newsShown = true;
                        EventTracker.report("NewsShow","FunctionEntrance", "ResultPage");
                    }


                    // The reading timer starts only for the news slot. It needs loaded items, a
                    // visible list and a downward scroll (scrollY > oldScrollY). baiduReadShown
                    // then blocks it until reportStayTime clears the flag.
                    if (BaseReportActivity.getActionAdState("ACTION_MATTING") == 1) {
                        /**
                         * 检测滚动页面底部广告view进入用户视线
                         */
                        boolean isVisibleForUser = cpuAdList != null && cpuAdList.size() > 0 && !baiduReadShown && mRvNews.getVisibility() == View.VISIBLE && scrollY > oldScrollY;
                        if (isVisibleForUser) {
                            EventTracker.report("BaiduRead", "FunctionEntrance", "ResultBottom");
                            baiduReadShown = true;
                            markStartTime();
                        }
                    }
                }
            });
        }

        // Requests the first page right away. Later pages come from the bottom-of-scroll check.
        loadCpuAd();
    }

    public final void loadCpuAd() {
        // adLoading stops overlapping requests from repeated bottom hits. onAdLoaded and
        // onAdError clear it, so the next bottom hit can request another page.
        if (adLoading){
            return;
        }
        adLoading = true;
        // Passes the current page and then advances it. For example, the first call requests page
        // 1 and leaves adSlotIndex at 2.
        cpuAdManager.loadAd(adSlotIndex++, 1022, true);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void onLoadFailed() {
        showToast2(getString(R.string.toast_data_load_failed));
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ad_layout_screenlock_2;
    }

    @Override
    public int[] getPadding() {
        // The first element combines END and BOTTOM gravity. The remaining four values are passed
        // through as given.
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void createPresenters(List<BasePresenter> adItems) {
        // Each presenter created here is added to adItems, four in all. The fields kept here are
        // used later: unlockAd and videoAd by onUseClick, and bannerAd by showAdTask and
        // onLoadResult.
        unlockAd = AdFactory.getInstance().createAd("unlockTemplatead");
        adItems.add(unlockAd);
        headerSection = new HeaderSection(getContext());
        adItems.add(headerSection);
        bannerAd = new AdController(getActivity(), 120, 16L, "PSitemPrePagead", null, null);
        adItems.add(bannerAd);
        videoAd = new VideoAdController(this, 16384L, "insResultSplash", null);
        adItems.add(videoAd);
    }

    @Override
    public void loadBottomContent() {
        // State 1 builds the paged news list and state 2 loads the Ks entry view. State 0 is
        // handled in onLazyLoad, and any other value adds no bottom content.
        if (BaseReportActivity.getActionAdState("ACTION_MATTING") == 1) {
            initCpuAd();
            EventTracker.report("ResultBottomShow","functionItem", "PS", "ResultBottomItem", "BaiduNews");
        } else if (BaseReportActivity.getActionAdState("ACTION_MATTING") == 2){
            loadKsEntry();
            EventTracker.report("ResultBottomShow","functionItem", "PS", "ResultBottomItem", "KSVideo");
        }
    }

    public static MattingModelPreviewFragment newInstance(int position, int matType, String from, boolean isLockFun) {
        // The argument keys must match the ones read in onCreate. A mismatch falls back to the
        // defaults there.
        MattingModelPreviewFragment fragment = new MattingModelPreviewFragment();
        Bundle args = new Bundle();
        args.putInt("extra_index", position);
        args.putInt("EXTRA_TYPE", matType);
        args.putString("EXTRA_FROM", from);
        args.putBoolean("EXTRA_LOCK_FUN", isLockFun);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_parent})
    public void onParentClick() {

    }

    @OnClick(R.id.btn_use)
    public void onUseClick() {
        // Marks the guide as seen before anything else, so the guide stays hidden on later visits
        // even if the launch fails.
        PreferenceStore.getPrefs().put("matting_has_show_guide", true);
        hideGuide(mIvGuide);
        // Run either right away or as the unlock ad's callback. It closes the loading dialog and,
        // only when applied is true, marks the bean used and opens the next screen. The next
        // screen is MattingEditActivity when the host intent carries EXTRA_TAKE_PHOTO; otherwise
        // it is TakePhotoActivity with the host's selected position.
        DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (applied) {
                    BackgroundWorker.getInstance().markUsed(currentBean);
                    if (getActivity().getIntent().getBooleanExtra("EXTRA_TAKE_PHOTO", false)) {
                        MattingEditActivity.startActivity(getActivity(), getActivity().getIntent().getStringExtra("EXTRA_IMG_PATH"), extraIndex, fromSource, needUnlock);
                    } else {
                        TakePhotoActivity.launchMatting(getActivity(), ((MattingActivity) getActivity()).getSelectedPosition(), fromSource, needUnlock, true);
                    }
                    // Clearing this after launch lets onResume switch the button to the unlocked
                    // label when the user comes back.
                    needUnlock = false;
                }
            }
        };
        // Locked path: the video ad plays first, and its callback then shows the unlock ad with
        // task as that ad's callback. The return value of showAdWithCallback becomes applied. When
        // it is true, a loading dialog is shown 1500 ms later.
        if (needUnlock) {
            DelayedTask delayedTask = new DelayedTask(1) {
                @Override
                public void run() {
                    applied = unlockAd.showAdWithCallback(getActivity(), task);
                    if(applied){
                        ThreadPool.runUITask(()->{
                            if (loadingDialog == null){
                                loadingDialog = new LoadingDialog(AppContextHolder.getContext());

                            }
                            loadingDialog.show(getResources().getString(R.string.ad_toast_matting_apply));
                        }, 1500);
                    }
                    EventTracker.report("PSWatchad", "FunctionEntrance", fromSource);
                }
            };
            videoAd.showAdWithCallback(getActivity(), delayedTask);
        } else {
            // Unlocked path: no ads are involved, so applied is set before task runs and the
            // launch happens at once.
            applied = true;
            task.execute();
            EventTracker.report("PSUse", "FunctionEntrance", fromSource);
        }
        // Ends any reading timer, since the user is leaving this preview for the editing flow.
        reportStayTime();
    }

    @Override
    public void onLoadResult(boolean success, boolean cache) {
        // When the banner loaded but nothing is cached, showAdTask is retried after 30000 ms.
        // onPause removes that pending run.
        if (success && !bannerAd.hasCachedAd()) {
            ThreadPool.runUITask(showAdTask, 30000);
        }
    }

    public Runnable showAdTask = () -> {
        if (bannerAd != null && getActivity() != null) {
            // Sizes the banner from the screen width in dp. For example, 360 dp gives a width of
            // 348 and a second value of 324.
            int width = DensityUtil.getScreenWidthDp() - 12;
            bannerAd.showAd(getActivity(), width, width - 24);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (mTvBtn != null) {
            mTvBtn.setText(needUnlock ? R.string.matting_preview_btn_lock : R.string.matting_preview_btn);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        reportStayTime();
    }

    /**
     * Reports the elapsed whole seconds and resets both flags, so the next downward scroll can
     * start a new timer. For example, 45300 ms elapsed is sent as "45". Nothing is sent when no
     * timer is running.
     */
    public final void reportStayTime(){
        if (statsReported) {
            EventTracker.report("BaiduReadTime", "FunctionEntrance", "ResultBottom", "BaiduReadTime", String.valueOf((System.currentTimeMillis() - pageStartTime) / 1000));
            statsReported = false;
            baiduReadShown = false;
        }
    }

    public final void markStartTime() {
        // Keeps the earliest start time if called again while a timer is already running.
        if (!statsReported) {
            pageStartTime = System.currentTimeMillis();
            statsReported = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any delayed banner attempt so it cannot fire while the fragment is not in the
        // foreground.
        ThreadPool.removeUITaskCallbacks(showAdTask);
    }

    @Override
    public void onItemAdded(String action, String source) {

    }

    @Override
    public void onMattingLoaded(List<MattingBean> mattingList) {
        // The host must be a MattingActivity, and extraIndex must be within the filtered list for
        // matType and the current source type.
        currentBean = ((MattingActivity) getActivity()).filterBeans(matType, BackgroundWorker.getInstance().getSourceType()).get(extraIndex);
        // && binds tighter than ||, so this reads ((lockFun && extraIndex >= maxAdTimes) ||
        // !lockFun) && isLocked(currentBean). With lockFun set, the first maxAdTimes positions
        // never need the unlock ad.
        needUnlock = (lockFun && extraIndex >= BaseReportActivity.maxAdTimes || !lockFun) && BackgroundWorker.getInstance().isLocked(currentBean);
        // getParamsList is read as "w:h". Integer.valueOf throws on a part that is not a number,
        // and a value without ':' has no second element.
        String[] splits = currentBean.getParamsList().split(":");
        int w = Integer.valueOf(splits[0]);
        int h = Integer.valueOf(splits[1]);
        // Fits the template into a box that is the screen width minus 40 dp wide and half the
        // screen tall, keeping the w:h ratio. For example, with a 1080x2160 screen at density 3
        // the box is 960x1080. A 3:4 template has ratio 0.75, below 0.889, so height stays 1080
        // and width becomes 3*1080/4 = 810.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(40);
        int height = (int) (DensityUtil.getScreenHeight() * 0.5f);
        if (1.0f * w / h >= 1.0f * width / height) {
            height = (int) (h * width * 1.0f / w);
        } else {
            width = (int) (w * height * 1.0f / h);
        }
        ViewGroup.LayoutParams lp = mIvPreview.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mIvPreview.setLayoutParams(lp);
        mIvPreview.setRadius(MattingActivity.cardRadius);
        ImageLoader2.load(currentBean.getList(), R.drawable.default_image, mIvPreview);
        mTvBtn.setText(needUnlock ? R.string.matting_preview_btn_lock : R.string.matting_preview_btn);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Defaults are index 0, type 1 and unlocked, while fromSource may stay null. Without
            // any arguments, all fields keep their Java defaults instead.
            extraIndex = args.getInt("extra_index", 0);
            matType = args.getInt("EXTRA_TYPE", 1);
            fromSource = args.getString("EXTRA_FROM");
            lockFun = args.getBoolean("EXTRA_LOCK_FUN", false);
        }
    }

    @OnClick({R.id.iv_back})
    public void onBackClick() {
        handleBackPress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the guide animation along with its view, so the AnimationDrawable does not keep
        // running after the view is gone.
        hideGuide(mIvGuide);
    }

    public final void loadKsEntry(){

        // Loading goes ahead only when isSourceLimited returns true. Otherwise mFlAdContainerKs
        // stays empty.
        if (!AdFrequencyController.isSourceLimited()){
            return;
        }
        KsScene scene = new KsScene.Builder(Long.parseLong("0000000000"))
                .build();
        scene.setWidth(ScreenUtils.getScreenWidth(AppContextHolder.getContext()));
        KsAdSDK.getLoadManager().loadEntryElement(
                scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEntryLoad(@Nullable KsEntryElement element) {
                        MattingModelPreviewFragment.this.ksEntryElement = element;
                        if (element != null && mFlAdContainerKs != null){
                            // The view is added through post so that the container is changed on
                            // its own UI thread, whatever thread delivered the callback.
                            mFlAdContainerKs.post(new Runnable() {
                                @Override
                                public void run() {
                                    mFlAdContainerKs.addView(createKsEntryView(ksEntryElement));
                                }
                            });
                        }
                    }
                }, true);
    }

    public final View createKsEntryView(KsEntryElement element) {
        // Tapping an entry opens KSEmptyActivity with request code 0, anchored on the tapped view.
        // Any Throwable is caught and dropped, so a failed launch does not escape into the SDK
        // callback.
        return element.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int type, int index, View view) {
                try {
                    FeatureLauncher.LaunchRequest request = new FeatureLauncher.LaunchRequest();
                    request.activity = getActivity();
                    request.targetClass = KSEmptyActivity.class;
                    request.anchorView = view;
                    FeatureLauncher.startActivityForResult(0, request);
                    EventTracker.report("VideoShow", "FunctionEntrance", "ResultPage");
                } catch (Throwable ignored) {
                }
            }
        });
    }

    @Override
    public void onExitLp() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        Logger.d("test", "===> onAdLoaded: " + list.size());
        // Cleared before anything else, so the next bottom hit can request a page even when the
        // list is hidden.
        adLoading = false;
        cpuAdList.addAll(list);
        // Items are still kept while the list is hidden, but the adapter is not notified and the
        // footer stays attached.
        if (mRvNews.getVisibility() != View.VISIBLE){
            return;
        }
        if(footerView != null){
            newsAdapter.removeFooterView(footerView);
            footerView = null;
        }
        // Notifies only the new tail of the list. For example, with 10 items already loaded and 5
        // arriving, the size becomes 15 and the insert starts at 10 with a count of 5.
        newsAdapter.notifyItemRangeInserted(cpuAdList.size() - list.size(), list.size());

        // True only when the list was empty before this batch, so "BaiduShow" is reported for the
        // first page. That includes a first page with no items.
        if(cpuAdList.size() == list.size()){
            EventTracker.report("BaiduShow","FunctionEntrance", "ResultBottom");
        }

    }

    @Override
    public void onAdError(String s, int i) {
        // On error the page number has already advanced, so the next bottom hit asks for the
        // following page.
        adLoading = false;
        if (footerView != null && newsAdapter != null) {
            newsAdapter.removeFooterView(footerView);
            footerView = null;
        }
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onPageClosed() {

    }

    @Override
    public void onPageError(String s) {

    }

    @Override
    public void onResult(boolean success, Bitmap bitmap) {

    }

    public void showGuide(View guideView) {
        if (guideView == null) {
            return;
        }
        guideView.setVisibility(View.VISIBLE);
        // The background is cast to AnimationDrawable, so any other drawable type throws. A null
        // background only shows the view without starting an animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) guideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void hideGuide(View guideView) {
        if (guideView == null) {
            return;
        }
        // Stops the animation before hiding the view, using the same cast and null rule as
        // showGuide.
        AnimationDrawable animationDrawable = (AnimationDrawable) guideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        guideView.setVisibility(View.GONE);
    }
}
