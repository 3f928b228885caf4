/*
 * Base screen for showing a processed photo result: it reads the result and its settings from the
 * launching Intent, registers presenters and full-screen ads in addPresenters, and builds the page
 * in initView. Subclasses supply the bitmap, cache key, action name and other hooks through
 * abstract methods. Save and share both turn createShareBitmap into a file URI through
 * saveBitmapToUri, which records it in shareUriMap. A remotely configured bottom area under the
 * result holds a banner ad, a paged news feed or a video entry. Face-check failures go through
 * onFaceCheckFailed, and back navigation may show retention popups or an interstitial before
 * returning to MainActivity.
 */
package com.components;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.OnClick;

import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.face.ScanInfoBean;
import com.landelor.camera.mvp.view.dialog.FaceDetectErrorDialog;
import com.landelor.camera.mvp.view.dialog.FaceErrorDialog;
import com.landelor.camera.mvp.view.fragment.CommonResultRetainFragment;
import com.landelor.camera.mvp.view.fragment.FilterResultRetainFragment;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.camera.allentertain.R;
import com.camera.allentertain.R2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdContainerHost;
import defaultpackage.AdController;
import defaultpackage.AdData;
import defaultpackage.AdEventListener;
import defaultpackage.AdSlotConfig;
import defaultpackage.AdManager;
import defaultpackage.AgeConfigHolder;
import defaultpackage.AppContextHolder;
import defaultpackage.AppDirectories;
import defaultpackage.AppHolder;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder;
import defaultpackage.ConfigManager;
import defaultpackage.DelayedTask;
import defaultpackage.DisplayUtils;
import defaultpackage.EventReporter;
import defaultpackage.FaceDetectPresenter;
import defaultpackage.FaceDetector;
import defaultpackage.FaceJsonParser;
import defaultpackage.FaceResponse;
import defaultpackage.FeatureHost;
import defaultpackage.FullScreenAd;
import defaultpackage.LoadingDialog;
import defaultpackage.MvpView;
import defaultpackage.NetworkUtils;
import defaultpackage.NewsAdapter;
import defaultpackage.PageTracker;
import defaultpackage.PermissionHelper;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceStore;
import defaultpackage.ResultPresenter;
import defaultpackage.SchedulerProvider;
import defaultpackage.ScreenUtils;
import defaultpackage.UserStateChecker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BaseReportActivity<T extends BaseFaceResultBean> extends BaseMvpActivity implements MvpView,
        FeatureHost, FaceDetector.DetectCallback, AdContainerHost, NativeCPUManager.CPUAdListener {
    /**
     * Static, so every instance shares it. It is set when an error-dialog retry opens the photo
     * screen, and onDestroy resets it unless this instance is the one that started the retake.
     * While it is true, checkResultShow reports nothing.
     */
    public static boolean retakeLaunched;
    /**
     * Static default of 3. parseIntent clamps the configured value into 0..3, so a config of 5
     * gives 3 and -1 gives 0. onBackClick passes it to checkResultShow as that method's
     * detectResult argument.
     */
    public static int maxAdTimes = 3;
    public Disposable saveDisposable;
    /**
     * Wall-clock start of the news reading period. It is only meaningful while readTimerRunning is
     * true.
     */
    public long readStartTime;
    public FaceDetectPresenter faceDetectPresenter;
    /**
     * Blocks overlapping feed page requests. loadMoreNews sets it, and onAdLoaded or onAdError
     * clears it.
     */
    public boolean cpuAdLoading;
    /**
     * Makes the read event fire once per timer cycle. reportReadTime clears it so a later downward
     * scroll can start a new cycle.
     */
    public boolean bdReadReported;
    public ResultPresenter resultPresenter;
    /**
     * True between onResume and onPause. onFaceCheckFailed shows its dialog at once only while
     * this is true, and otherwise stores the result for onResume.
     */
    public boolean dialogShown;
    public String statisticPrefix;
    public boolean newsShown;
    public NativeCPUManager cpuAdManager;
    public String entranceName;
    /**
     * Counts reportResultShow calls and is sent as ResultShowTime. checkResultShow uses a count of
     * zero to label the first show as ADWatched.
     */
    public int resultShowCount;
    public FullScreenAd insCamResultAd;
    /**
     * Holds the value returned by entranceAd.show and is cleared in that ad's close task or in
     * onResume. While it is true, onFaceCheckFailed stores the failure instead of showing a
     * dialog.
     */
    public boolean pendingPermissionCallback;
    public RecyclerView newsRecycler;
    public String functionItem;
    public ImageView scrollUpButton;
    public View guideView;
    public FrameLayout adContainer;
    public FrameLayout ksAdContainer;
    public FullScreenAd entranceAd;
    public boolean retaking;
    public View footerView;
    public FaceDetector faceDetector;
    /**
     * Task waiting for storage permission. Both permission callbacks run it when the request code
     * matches.
     */
    public DelayedTask pendingTask;
    public FullScreenAd insResultSplashAd;
    public boolean skipAdFlag;
    public String resId;
    public AdController adController;
    public String functionTag;
    public boolean actionLocked;
    /**
     * showFaceError assigns this task, runs it and clears it in one go. The entrance-ad close
     * tasks run it only if it is still non-null.
     */
    public DelayedTask pendingFaceErrorTask;
    public String resultType;
    public T resultBean;
    public KsEntryElement ksEntryElement;
    public NewsAdapter newsAdapter;
    public boolean baiduShown;
    public AdCallback adCallback;
    /**
     * Maps getCacheKey() to the URI of the saved image. saveImage treats an existing entry as
     * already saved, and only saveBitmapToUri fills it, with non-null URIs only.
     */
    public Map<String, Uri> shareUriMap;
    /**
     * Backing list shared with newsAdapter. onAdLoaded appends to it, so the adapter positions
     * follow its size.
     */
    public List<IBasicCPUData> cpuAdList;
    /**
     * Incremented only when showResultAd actually shows the entrance ad. It is compared with
     * getMaxTimes() and with 2 in onBackClick.
     */
    public int adWatchCount;
    public boolean loginChecked;
    public String fromAction;
    public ScanInfo scanInfo;
    /**
     * Face-error flag kept for later while the page is paused or an ad is up. onResume replays it
     * through showFaceError and clears it.
     */
    public Boolean pendingBooleanResult;
    public boolean readTimerRunning;
    public Disposable shareDisposable;
    public NestedScrollView newsScrollView;
    public boolean skipFaceCheck;
    /**
     * Sentinel so that the first checkResultShow call with any other value counts as a change and
     * may report.
     */
    public int lastDetectResult = -9999;
    /**
     * Next feed page to request. It starts at 1 and is post-incremented, so requests go 1, 2, 3
     * and so on.
     */
    public int cpuAdPage = 1;

    /**
     * Reports the outcome of popups shown before this page and clears the stored values.
     */
    public final void reportPendingPopupResults() {
        // A stored style means a home popup led here. Only the age-camera and rejuvenation
        // functions send a result event, but the stored value is cleared in every case.
        String popupStyle = PopupCounter.getPendingPopupStyle();
        if (!TextUtils.isEmpty(popupStyle)) {
            boolean isAgeCamera = TextUtils.equals(getFunctionName(),
                    getResources().getString(R.string.age_camera));
            String notFirst = "UnFirstin";
            if (isAgeCamera) {
                EventReporter.onEvent("HomePageOldPopupResult", "firstin", isFirstIn() ? "firstin" : notFirst, "success",
                        "true", "dialogStyle", popupStyle);
            } else if (TextUtils.equals(getFunctionName(), getString(R.string.rejuvenation_shutter))) {
                EventReporter.onEvent("HomePageKidPopupResult", "firstin", isFirstIn() ? "firstin" : notFirst, "success",
                        "true", "dialogStyle", popupStyle);
            }
            PopupCounter.setPendingPopupStyle("");
        }
        String retention = PopupCounter.getPendingExitRetention();
        if (!TextUtils.isEmpty(retention)) {
            // Expects exactly "count&item". For example, "3&Cartoon" sends PopupShowCount "3" and
            // item "Cartoon". Any other shape sends nothing, but the value is still cleared below.
            String[] parts = retention.split("&");
            if (parts != null && parts.length == 2) {
                EventReporter.onEvent("APPExitRetentionPopupResult", "PopupShowCount", parts[0],
                        "RetentionfunctionItem", parts[1], "success", "true");
            }
            PopupCounter.setPendingExitRetention("");
        }
    }

    public final void loadKsEntry() {
        // The feature flag gates the whole video entry, and no load request is made when it is
        // off.
        if (!AppHolder.isKsEntryEnabled()) {
            return;
        }
        UserStateChecker.logDebug("test", "===> onKSAdLoaded: ");
        KsScene scene = new KsScene.Builder(Long.parseLong("0000000000")).build();
        scene.setWidth(ScreenUtils.getScreenWidth(this));
        // The element is stored even when null. The view is added on the UI thread, and the
        // VideoShow event fires whenever the element and container exist, even if getKsEntryView
        // returned no view.
        KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
            @Override
            public void onEntryLoad(@Nullable KsEntryElement element) {
                ksEntryElement = element;
                if (element != null && ksAdContainer != null) {
                    UserStateChecker.logDebug("test", "===> onKSAdLoaded: getKsEntryView");
                    final View view = getKsEntryView(ksEntryElement);
                    if (view != null) {
                        UserStateChecker.logDebug("test", "===> onKSAdLoaded: addView");
                        ksAdContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadPool.runUITask(new Runnable() {
                                    @Override
                                    public void run() {
                                        ksAdContainer.addView(view);
                                    }
                                });
                            }
                        });
                    }
                    EventReporter.onEvent("VideoShow", "FunctionEntrance", "ResultBottom");
                }
            }

            @Override
            public void onError(int i, String s) {
                // A load error only shows the SDK's message as a toast, and the container stays
                // empty.
                Toast.makeText(BaseReportActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    public ResultPresenter getResultPresenter() {
        return resultPresenter;
    }

    public boolean hasStoragePermission() {
        return !PermissionHelper.lacksPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public void share() {
        // While actionLocked is set, share and saveImage do nothing at all, including their
        // events.
        if (actionLocked) {
            return;
        }
        onShareStart();
        EventReporter.onEvent(statisticPrefix + "Share", "FunctionEntrance", fromAction);
        // Disposes any earlier share pipeline so that only one delivers a dialog.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        shareDisposable = Observable.just("")
                .subscribeOn(SchedulerProvider.getInstance().mainThread())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // A null or recycled bitmap maps to null, which RxJava 2 rejects with a
                        // NullPointerException. That routes to the error consumer and its "share
                        // failed" toast.
                        Bitmap shareBitmap = createShareBitmap();
                        if (shareBitmap != null && !shareBitmap.isRecycled()) {
                            return Bitmap.createBitmap(shareBitmap);
                        }
                        return null;
                    }
                })
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribe(bitmap -> {
                            // The four hooks run after the chooser is started, all with a null
                            // platform, even when showShareDialog returned early because no URI
                            // was produced.
                            showShareDialog(bitmap);
                            onShareFinished(null);
                            onShareDone(null);
                            onShareResult(null);
                        },
                        e -> LoadingDialog.showToastRes(R.string.share_failed_inner_error));
    }

    public void hideGuide() {
        View view = guideView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Must run first, because fromAction, statisticPrefix and resultBean feed the steps below.
        // entranceName is copied from fromAction right after it.
        parseIntent();
        skipAdFlag = AppHolder.isAdDisabled();
        guideView = findViewById(R.id.iv_guide);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        ksAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container_ks);
        newsRecycler = (RecyclerView) findViewById(R.id.rv_news);
        newsScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        scrollUpButton = (ImageView) findViewById(R.id.iv_scroll_up);
        if (scrollUpButton != null) {
            scrollUpButton.setOnClickListener(v -> {
                if (newsScrollView != null) {
                    newsScrollView.fullScroll(View.FOCUS_UP);
                    scrollUpButton.setVisibility(View.GONE);
                }
            });
        }
        entranceName = fromAction;
        resultType = getResultType();
        initStatisticName();
        initResultView();
        functionItem = getResultAction();

        // Maps the three known result types to the tag passed to the retention popups. Any other
        // type leaves functionTag null.
        switch (resultType) {
            case "FilterResultShow":
                functionTag = "FilterResult";
                break;
            case "CommonResultShow":
                functionTag = "CommonResult";
                break;
            case "HairstyleResultshow":
                functionTag = "HairstyleResult";
                break;
            default:
                break;
        }
        // The entrance ad path is taken only when ads are enabled and the subclass returns 1 from
        // getNeedsFaceDetect (the base returns -1). In every other case the close handler runs at
        // once, so its events still fire.
        if (!skipAdFlag && getNeedsFaceDetect() == 1)
            showEntranceAd();
        else
            onEnterFullScreenAdClose();

        shareUriMap = new HashMap<>();

        // The bottom area is chosen per action from remote config. 0 is the banner ad, 1 the news
        // feed and 2 the video entry, and the ResultBottomShow event fires whether or not the
        // content loads.
        switch (getBottomType(getActionName())) {
            case 0:
                // Ad size in dp is derived from the screen width. For a 360 dp wide screen, height
                // becomes 348 and the second argument 324.
                int height = DisplayUtils.getScreenWidthDp() - 12;
                if (!skipAdFlag && adContainer != null) {
                    adController.loadAd(this, height, height - 24);
                }
                EventReporter.onEvent("ResultBottomShow", "functionItem",
                        getResultAction(), "ResultBottomItem", "AD");
                break;
            case 1:
                initBaiduNews();
                EventReporter.onEvent("ResultBottomShow", "functionItem",
                        getResultAction(), "ResultBottomItem", "BaiduNews");
                break;
            case 2:
                loadKsEntry();
                EventReporter.onEvent("ResultBottomShow", "functionItem",
                        getResultAction(), "ResultBottomItem", "KSVideo");
                break;
            default:
                break;
        }
        // The baby-prediction "you" flow is left out of the Result event.
        if (!TextUtils.equals(getActionName(), "ACTION_PREDICT_BABY_YOU")) {
            EventReporter.onEvent(statisticPrefix + "Result",
                    "FunctionEntrance", fromAction);
        }
        PageTracker.getInstance().track("page", new String[]{"page", "page_result", "function", statisticPrefix});
    }

    public void saveImage() {
        if (actionLocked)
            return;
        EventReporter.onEvent(statisticPrefix + "Save",
                "FunctionEntrance", fromAction);
        // A result already saved under this cache key only shows the saved state, so no second
        // file is written.
        if (shareUriMap.containsKey(getCacheKey())) {
            showSaved();
            return;
        }
        hasStoragePermission(new DelayedTask(1) {
            @Override
            public void run() {
                // The permission is checked again because the task also runs from permission
                // callbacks after a denial, which ends in the fail toast.
                if (hasStoragePermission()) {
                    saveDisposable = Observable.just("")
                            .subscribeOn(SchedulerProvider.getInstance().mainThread())
                            .map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String param) throws Exception {
                                    return createShareBitmap();
                                }
                            })
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .map(new Function<Bitmap, Uri>() {
                                @Override
                                public Uri apply(Bitmap bitmap) throws Exception {
                                    // saveBitmapToUri returns null on failure. RxJava 2 turns that
                                    // null into an error, so the error consumer shows the fail
                                    // toast.
                                    return saveBitmapToUri(bitmap);
                                }
                            })
                            .observeOn(SchedulerProvider.getInstance().mainThread())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    // Success is judged by the cache entry, which saveBitmapToUri
                                    // writes only for a non-null URI.
                                    if (shareUriMap.containsKey(getCacheKey())) {
                                        showSaved();
                                        showToast(getString(R.string.image_edit_save_success));
                                        onImageSaved(uri.toString());
                                        onResultSaved(uri.toString(), getCacheKey());
                                        onSaveFinished(uri.toString(), null);
                                    } else
                                        showToast(getString(R.string.image_edit_save_fail_no_reason));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    showToast(getString(R.string.image_edit_save_fail_no_reason));
                                }
                            });
                } else
                    showToast(getString(R.string.image_edit_save_fail_no_reason));
            }
        });
    }

    public void onEnterFullScreenAdClose() {
        UserStateChecker.logDebug("test", "====> onEnterFullScreenAdClose");
        // The result-type event with first-in state is sent only in the face-detect flow, while
        // pending popup results are reported in every case.
        if (getNeedsFaceDetect() == 1) {
            String type = resultType;
            EventReporter.onEvent(type, "functionItem", functionItem,
                    "ifFirst", PopupCounter.isFirstIn(type) ? "firstin" : "UnFirstin",
                    "pageEntrance", entranceName);
        }
        reportPendingPopupResults();
    }

    @Override
    public ViewGroup getAdContainerView() {
        if (adContainer != null)
            return adContainer;

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also runs the stored task when the permission flow returns through an activity result,
        // for example from a settings screen.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (pendingTask != null)
                pendingTask.execute();
        }
    }

    @Override
    public void onAdError(String msg, int status) {
        UserStateChecker.logDebug("test", "===> onAdError: " + msg + ", " + status);
        // Clearing the flag lets the next scroll to the bottom retry. Removing the footer drops
        // the loading row from the list.
        cpuAdLoading = false;
        if (footerView != null && newsAdapter != null) {
            newsAdapter.removeFooterView(footerView);
            footerView = null;
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> iBasicCPUData) {
        UserStateChecker.logDebug("test", "===> onAdLoaded: " + iBasicCPUData.size());
        cpuAdLoading = false;
        cpuAdList.addAll(iBasicCPUData);
        // When the feed is hidden, the data is still appended, but the adapter is not notified and
        // the footer stays in place.
        if (newsRecycler.getVisibility() != View.VISIBLE) return;
        if (footerView != null) {
            newsAdapter.removeFooterView(footerView);
            footerView = null;
        }
        // The inserted range starts at the old size. With 10 items and 5 new ones, the size
        // becomes 15 and the insert covers positions 10 to 14.
        newsAdapter.notifyItemRangeInserted(cpuAdList.size() - iBasicCPUData.size(), iBasicCPUData.size());
        // Sizes are equal only when the list was empty before this batch, so this marks the first
        // page reaching the screen.
        if (cpuAdList.size() == iBasicCPUData.size()) {
            EventReporter.onEvent("BaiduShow", "FunctionEntrance", "ResultBottom");
            baiduShown = true;
        }
    }

    @OnClick(R2.id.common_back)
    public void onBackClick() {
        // In simple mode the page closes straight away, with no rate guide, retention popup or
        // exit ad.
        if (AppHolder.isSimpleMode()) {
            finish();
            return;
        }

        // The first back press may show the rate guide and is consumed if it appears. The next
        // press dismisses the guide, resets the flag and continues to the retention logic.
        if (!loginChecked) {
            ViewGroup parent = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            loginChecked = RateGuideView.showIfNeeded(this, parent, getActionName());
            if (loginChecked)
                return;
        } else {
            loginChecked = false;
            RateGuideView.dismissPopup();
        }
        switch (resultType) {
            case "FilterResultShow":
            case "HairstyleResultshow":
                // Java's && binds tighter than ||, so the first group is "none of these seven
                // actions, or fewer than 2 ads watched". For example, ACTION_HAIR_STYLE with
                // adWatchCount 2 fails it and goes to exitToMain. checkResultShow may also report
                // a show event as a side effect.
                if ((!getActionName().equals("ACTION_AI_CARTOON")
                        && !getActionName().equals("ACTION_AGE_CAMERA")
                        && !getActionName().equals("ACTION_CHANGE_CLOTHING")
                        && !getActionName().equals("ACTION_EXOTIC_BLEND")
                        && !getActionName().equals("ACTION_HAIR_STYLE")
                        && !getActionName().equals("ACTION_ANIMAL_FACE")
                        && !getActionName().equals("ACTION_PREDICT_BABY_YOU") || adWatchCount < 2)
                        && (!checkResultShow(maxAdTimes) || adWatchCount < 2)
                        && PopupCounter.getFilterRetainCount() < 2) {
                    FilterResultRetainFragment.show(getSupportFragmentManager(), getResultAction(), functionTag)
                            .setListener(new FilterResultRetainFragment.RetainListener() {
                                @Override
                                public void onContinue() {
                                    // Continue plays the result ad, if allowed, and then reloads
                                    // the page through the subclass hook.
                                    showResultAd(new DelayedTask(1) {
                                        @Override
                                        public void run() {
                                            reloadPage();
                                        }
                                    });
                                }

                                @Override
                                public void onQuit() {
                                    exitToMain();
                                }
                            });
                    return;
                }
                break;
            case "CommonResultShow":
                // The common retention popup is offered while its shown count is under 2, and when
                // config 139 is absent or enables it. Continue only finishes this screen, while
                // quit goes through the exit ad.
                if (PopupCounter.getCommonRetainCount() < 2) {
                    AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                            .getConfigValue(139, AgeConfigHolder.class);
                    if (config == null || config.isRetainEnabled()) {
                        FaceScanBean scanBean = faceDetectPresenter.getScanBean();
                        CommonResultRetainFragment.newInstance(getSupportFragmentManager(), scanBean, getResultAction(), functionTag)
                                .setListener(new CommonResultRetainFragment.ResultListener() {
                                    @Override
                                    public void onContinue() {
                                        finish();
                                    }

                                    @Override
                                    public void onQuit() {
                                        exitToMain();
                                    }
                                });
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Reached when no retention popup was shown, or when the result type has none.
        exitToMain();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    public void onDestroy() {
        // Disposing the pipelines keeps late save or share results from touching a destroyed
        // activity.
        if (saveDisposable != null)
            saveDisposable.dispose();
        if (shareDisposable != null)
            shareDisposable.dispose();
        if (adController != null)
            adController.destroy();
        super.onDestroy();
        // An instance that started a retake leaves the flag set for the next screen. Any other
        // instance clears it.
        if (!retaking)
            retakeLaunched = false;
        // Flushes any open reading period so the time is reported before the page goes away.
        reportReadTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While any fragment is on the back stack, the key is consumed, so neither
            // onBackPressed nor the fragment pop runs.
            int stackCount = getSupportFragmentManager().getBackStackEntryCount();
            UserStateChecker.logInfo("wsLog", "backStackEntryCount: " + stackCount);
            if (stackCount > 0)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adController != null)
            adController.pause();
        // Later face-check failures are stored until onResume instead of opening a dialog on a
        // paused screen.
        dialogShown = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (pendingTask != null)
                pendingTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adController != null)
            adController.resume();
        if (!NetworkUtils.isConnected())
            LoadingDialog.showToast(getString(R.string.net_connect_error), Toast.LENGTH_SHORT);
        // Set before the replay below so that further failures can show their dialog directly.
        dialogShown = true;
        if (pendingBooleanResult != null) {
            showFaceError(pendingBooleanResult.booleanValue());
            pendingBooleanResult = null;
            // Cleared together with the replay, so a failure stored while an ad was up does not
            // keep blocking later dialogs.
            pendingPermissionCallback = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        reportReadTime();
    }

    public final void reportReadTime() {
        if (readTimerRunning) {
            // Elapsed time is sent in whole seconds using integer division. For example, 12,500 ms
            // is sent as "12".
            EventReporter.onEvent("BaiduReadTime", "FunctionEntrance", "ResultBottom",
                    "BaiduReadTime", String.valueOf((System.currentTimeMillis() - readStartTime) / 1000L));
            readTimerRunning = false;
            bdReadReported = false;
        }
    }

    public final void exitToMain() {
        // The exit ad object is used below only through getAdData, prepare and show.
        insCamResultAd.setShowEnabled(false);

        DelayedTask stopTask = new DelayedTask(1) {
            @Override
            public void run() {
                // MainActivity is started only if this screen is still alive, but the screen
                // finishes either way.
                if (!isFinishing() && !isDestroyed()) {
                    MainActivity.start(BaseReportActivity.this, null);
                }
                finish();
            }
        };
        AdData.Entry adEntry = insCamResultAd.getAdData();
        // On a first visit, an exit ad whose data reports not prepared is skipped and the exit
        // runs at once. Otherwise the ad is shown and runs the exit when it is done.
        if (isFirstIn() && adEntry != null && !adEntry.prepare()) {
            stopTask.execute();
        } else {
            insCamResultAd.show(this, stopTask);
        }
    }

    public final void loadMoreNews() {
        // Without the scroll-up button in the layout, the news feed is never set up, so both entry
        // points stop here.
        if (scrollUpButton == null)
            return;
        if (cpuAdLoading)
            return;
        cpuAdLoading = true;
        // The page number is used and then advanced. 1022 is passed unchanged to the SDK.
        cpuAdManager.loadAd(cpuAdPage++, 1022, true);
    }

    public final void startReadTimer() {
        // Repeated calls while running keep the first start time.
        if (!readTimerRunning) {
            readStartTime = System.currentTimeMillis();
            readTimerRunning = true;
        }
    }

    public void parseIntent() {
        Intent intent = getIntent();
        // Unchecked cast: the parcelable stored under EXTRA_KEY_RESULT must be of the subclass's T
        // type.
        resultBean = (T) intent.getParcelableExtra("EXTRA_KEY_RESULT");
        scanInfo = (ScanInfo) intent.getSerializableExtra("EXTRA_KEY_SCAN_INFO");
        ScanInfoBean specialScanBean = (ScanInfoBean) intent.getParcelableExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN");
        fromAction = intent.getStringExtra("EXTRA_FROM");
        skipFaceCheck = intent.getBooleanExtra("EXTRA_LOCK_FUN", false);
        statisticPrefix = intent.getStringExtra("EXTRA_STATISTIC_PREFIX");
        resId = intent.getStringExtra("EXTRA_RES_ID");
        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance()
                .getConfigValue(139, AgeConfigHolder.class);
        if (ageInfo != null) {
            // The static cap changes for every instance. When the config is absent, the earlier
            // value is kept.
            maxAdTimes = Math.max(0, Math.min(ageInfo.getMaxAdTimes(), 3));
        }
    }

    public void showEntranceAd() {
        FullScreenAd ad = entranceAd;
        if (ad != null) {
            ad.showOnEntrance(this, new DelayedTask(1) {
                @Override
                public void run() {
                    // The outside listener hears of the close first, then the page's own close
                    // handling runs.
                    if (adCallback != null) {
                        adCallback.onClose();
                    }
                    onEnterFullScreenAdClose();
                }
            });
        } else {
            onEnterFullScreenAdClose();
        }
    }

    public final void initBaiduNews() {
        if (scrollUpButton == null)
            return;
        if (!AppHolder.isBaiduNewsEnabled())
            return;

        cpuAdManager = new NativeCPUManager(this, "YOUR_BAIDU_APP_ID", this);
        String outerId = PreferenceStore.getInstance().getString("outer_id", "");
        if (TextUtils.isEmpty(outerId)) {
            // A 16-character id is made once from a random UUID without dashes and stored. Later
            // visits reuse it as the custom user id.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            PreferenceStore.getInstance().putString("outer_id", outerId);
        }
        CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
        requestBuilder.setDownloadAppConfirmPolicy(1);
        requestBuilder.setCustomUserId(outerId);
        cpuAdManager.setRequestParameter(requestBuilder.build());
        // Feed requests time out after 10 seconds, which ends in onAdError.
        cpuAdManager.setRequestTimeoutMillis(10000);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newsRecycler.setLayoutManager(layoutManager);
        cpuAdList = new ArrayList<IBasicCPUData>();
        newsAdapter = new NewsAdapter(R.layout.item_news_result, cpuAdList);
        newsAdapter.bindRecyclerView(newsRecycler);
        if (newsScrollView != null) {
            Rect visibilityRect = new Rect();
            newsScrollView.getHitRect(visibilityRect);
            newsScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!AppHolder.isSimpleMode() && scrollUpButton != null) {
                        // The scroll-up button appears once the feed has been scrolled more than
                        // one screen height, except in simple mode.
                        if (scrollY > ScreenUtils.getScreenHeight(AppContextHolder.getContext())) {
                            scrollUpButton.setVisibility(View.VISIBLE);
                        } else
                            scrollUpButton.setVisibility(View.GONE);
                    }
                    // reached the bottom: show the loading footer and request the next page
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        // The footer is added once per pending request, and onAdLoaded or
                        // onAdError removes it. loadMoreNews ignores the request when one is
                        // already in flight.
                        if (newsAdapter != null && footerView == null) {
                            footerView = getLayoutInflater().inflate(R.layout.footer_news_result, null);
                            newsAdapter.addFooter(footerView);
                        }
                        loadMoreNews();
                    }
                    // NewsShow fires at most once per page, on the first scroll while the feed is
                    // visible.
                    if (!newsShown && newsRecycler.getVisibility() == View.VISIBLE) {
                        newsShown = true;
                        EventReporter.onEvent("NewsShow", "FunctionEntrance", "ResultPage");
                    }
                    // The read event and timer start only in news mode, after the first page has
                    // shown, on a downward scroll, and once per cycle until reportReadTime resets
                    // it.
                    if (getBottomType(getActionName()) == 1
                            && baiduShown
                            && !bdReadReported
                            && newsRecycler.getVisibility() == View.VISIBLE
                            && scrollY > oldScrollY) {
                        EventReporter.onEvent("BaiduRead", "FunctionEntrance", "ResultBottom");
                        bdReadReported = true;
                        startReadTimer();
                    }
                }
            });
        }
        // The first page is requested as soon as the feed is set up, without waiting for a scroll.
        loadMoreNews();
    }

    public int getAdTypeForAction(String action) {
        int type = 0;
        // With no slot config, the type is 0.
        List configs = ConfigManager.getInstance().getConfigList(173, AdSlotConfig.class);
        if (configs == null) {
            return type;
        }
        // Every slot is checked with no early exit, so the last slot that matches the action sets
        // the type.
        for (Iterator iterator = configs.iterator(); iterator.hasNext();) {
            AdSlotConfig.Slot cfg = (AdSlotConfig.Slot) iterator.next();
            if (matchesAction(cfg.getActions(), action)) {
                type = cfg.getAdType();
            }
        }
        return type;
    }

    public final void showFaceError(boolean faceCheckFailure) {
        View mask = findViewById(R.id.layout_mask);
        // The loading mask is hidden before either error dialog opens.
        if (mask != null)
            setViewVisible(mask, false);
        if (faceCheckFailure) {
            pendingFaceErrorTask = new DelayedTask(1) {
                @Override
                public void run() {
                    // The first handler is empty, and only retry has an effect: it opens the photo
                    // screen on top of a cleared stack, finishes this page and marks a retake.
                    FaceDetectErrorDialog.show(BaseReportActivity.this, () -> {
                    }, () -> {
                        TakePhotoActivity.startActivityClearTop(BaseReportActivity.this, getActionName(), fromAction);
                        finish();
                        retakeLaunched = true;
                        retaking = true;
                    }, functionItem);
                }
            };
            pendingFaceErrorTask.execute();
            pendingFaceErrorTask = null;
        } else {
            FaceErrorDialog.show(this, R.string.process_result_error, R.string.cancel, R.string.error_dialog_button_retry,
                    () -> {
                    }, () -> {
                        // Retry acts only in the face-detect flow, when ads are disabled, or after
                        // a retake was already launched. Otherwise the retry button starts
                        // nothing.
                        if (getNeedsFaceDetect() == 1
                                || AppHolder.isAdDisabled()
                                || retakeLaunched) {
                            // FutureBaby and beautycontest results go back to their own capture
                            // screen. All other results go back to the photo screen.
                            if (!TextUtils.equals(getResultAction(), "FutureBaby") && !TextUtils.equals(getResultAction(), "beautycontest"))
                                TakePhotoActivity.startActivityClearTop(this, getActionName(), fromAction);
                            else
                                FutureBabyActivity.startActivity(this, getActionName(), fromAction);
                            finish();
                            retakeLaunched = true;
                            retaking = true;
                        }
                    });
        }
    }

    public void reportResultShow(String entrance) {
        // The counter is increased before sending, so the third call sends ResultShowTime "3".
        resultShowCount++;
        EventReporter.onEvent("ResultShow", "functionItem", functionItem, "FunctionResultRequstEntrance", entrance,
                "ResultShowTime", String.valueOf(resultShowCount));
        onResultStat(functionItem, entrance);
    }

    public void processImage(String path) {
        String action = getActionName();
        // The aging scanner always goes straight to the presenter. The age camera uses the
        // presenter in local mode, and otherwise runs on-device detection first.
        if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
            resultPresenter.processImage(path);
        } else if (TextUtils.equals(action, "ACTION_AGE_CAMERA")) {
            if (AgeCameraReportActivity.isLocalMode())
                resultPresenter.processImage(path);
            else
                try {
                    faceDetector = new FaceDetector();
                    faceDetector.setCallback(this);
                    // Detection results come back through onFirstLoaded or onFirstError. Any
                    // exception while decoding or detecting falls back to the presenter with the
                    // same path.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    faceDetector.detect(bitmap);
                } catch (Exception e) {
                    resultPresenter.processImage(path);
                }
        } else if (!TextUtils.equals(action, "ACTION_ANIMAL_FACE")
                && !TextUtils.equals(action, "ACTION_ANIMAL_PREDICT")
                && !TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU")
                && !TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")) {
            resultPresenter.processImage(path);
        } else {
            try {
                faceDetector = new FaceDetector();
                faceDetector.setCallback(this);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                faceDetector.detect(bitmap);
            } catch (Exception e) {
                resultPresenter.processImage(path);
            }
        }
    }

    @Override
    public final void onFirstLoaded(@NonNull List<FaceResponse> faceResponse) {
        // Only the first detected face builds the content. An empty list is treated as a
        // face-check failure.
        if (faceResponse != null && !faceResponse.isEmpty()) {
            showContent(FaceJsonParser.buildFaceBean(faceResponse.get(0)));
            return;
        }
        onFaceCheckFailed(true);
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {
        // The entrance ad is created here only when the subclass returns 2 from
        // getNeedsFaceDetect. In every other case this code leaves entranceAd null.
        if (getNeedsFaceDetect() != 1 && getNeedsFaceDetect() == 2) {
            entranceAd = AdManager.getInstance().createEntranceAd(getAdPositionId());
        }
        FullScreenAd ad = entranceAd;
        if (ad != null) {
            list.add(ad);
        }
        resultPresenter = new ResultPresenter(this, getActionName());
        list.add(resultPresenter);
        adController = AdManager.getInstance().createAdController(getAdPositionId());
        list.add(adController);
        // 2048L and 16384L are passed unchanged to the full-screen ads. Each object is added to
        // the list after it is created.
        insCamResultAd = new FullScreenAd(this, 2048L, "insCamResultback", null);
        list.add(insCamResultAd);
        AdData.Entry adEntry = insCamResultAd.getAdData();
        // On a first visit the exit ad data is prepared early, so that exitToMain can check
        // whether it is ready.
        if (isFirstIn() && adEntry != null) {
            adEntry.prepare();
        }
        list.add(faceDetectPresenter = new FaceDetectPresenter(getApplicationContext()));
        insResultSplashAd = new FullScreenAd(this, 16384L, "insResultSplash", null);
        list.add(insResultSplashAd);
    }

    @Override
    public void onProcessFailed() {
        // Processing failures show the generic error dialog rather than the face-detect one.
        onFaceCheckFailed(false);
    }

    /**
     * Layout parameters of the floating view: gravity, x, y, width, height.
     */
    @Override
    public int[] getFloatViewParams() {
        return new int[]{8388693, 0, 120, 0, 16};
    }

    public void onFaceCheckFailed(boolean faceCheckFailure) {
        // When offline, the network toast is shown and the failure is dropped. Nothing is stored
        // for onResume.
        dismissLoading();
        hideLoading();
        if (!NetworkUtils.isConnected()) {
            LoadingDialog.showToast(getString(R.string.net_connect_error), Toast.LENGTH_SHORT);
            return;
        }
        // The dialog opens at once only when the page is resumed and no entrance ad is showing.
        // Otherwise the flag waits for onResume.
        if (!pendingPermissionCallback && dialogShown) {
            showFaceError(faceCheckFailure);
            return;
        }
        pendingBooleanResult = faceCheckFailure;
    }

    public final Uri saveBitmapToUri(Bitmap bitmap) {
        Uri uri = null;
        if (bitmap == null) {
            return null;
        }
        boolean saved = false;
        String fileName = "default";
        File resultFile = null;
        try {
            File dir = new File(AppDirectories.getInstance().getImageDir());
            // The image directory is created on first use. The file name is the function name
            // followed by the current millisecond time, with a .jpg ending.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            fileName = getFunctionName() + System.currentTimeMillis();
            String filePath = AppDirectories.getInstance().getImageDir() + File.separator + fileName + ".jpg";
            resultFile = new File(filePath);
            // A recycled bitmap is not written, so saved stays false and the method returns null.
            if (!bitmap.isRecycled()) {
                saved = BitmapDecoder.saveToFile(filePath, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saved && resultFile != null) {
            try {
                // From Android N on, a content URI from the app's FileProvider authority (package
                // name plus ".fileprovider") is used, because file URIs cannot be shared there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, AppContextHolder.getPackageName() + ".fileprovider",
                            resultFile);
                } else {
                    uri = Uri.fromFile(resultFile);
                }
                // The bitmap is also copied into the system gallery. An exception here is
                // swallowed, and any URI already built is still cached and returned.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        fileName, "");
            } catch (Exception e) {
            }
        }
        if (uri != null) {
            shareUriMap.put(getCacheKey(), uri);
        }
        return uri;
    }

    /**
     * Reports a new detection result once and tells whether the entrance ad is still pending.
     */
    public boolean checkResultShow(int detectResult) {
        // True when ads are enabled and the entrance ad exists. The value is returned whether or
        // not a report was sent.
        boolean adPending = !skipAdFlag && entranceAd != null;
        if (detectResult != lastDetectResult && !adPending && !retakeLaunched) {
            lastDetectResult = detectResult;
            // The entrance label depends on the mode. With ads disabled it is CheckOpen. With
            // skipFaceCheck it is ADWatched on the first show only and ResultPreview after.
            // Otherwise it is ResultPreview.
            if (skipAdFlag) {
                reportResultShow("CheckOpen");
            } else if (skipFaceCheck) {
                if (resultShowCount == 0) {
                    reportResultShow("ADWatched");
                } else {
                    reportResultShow("ResultPreview");
                }
            } else {
                reportResultShow("ResultPreview");
            }
        }
        return adPending;
    }

    /**
     * Returns the bottom area type configured for the action: 0 ad, 1 Baidu news, 2 KS video.
     */
    public static int getBottomType(String action) {
        boolean empty = TextUtils.isEmpty(action);
        int type = 0;
        // Null or empty actions, and actions missing from the code table below, give 0 without
        // reading config.
        if (empty) {
            return 0;
        }
        String code;
        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                code = "6";
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                code = "10";
                break;
            case "ACTION_AGE_CAMERA":
                code = "0";
                break;
            case "ACTION_EXOTIC_BLEND":
                code = "12";
                break;
            case "ACTION_CHANGE_CLOTHING":
                code = "9";
                break;
            case "ACTION_GENDER_SWITCH":
                code = "1";
                break;
            case "ACTION_HAIR_STYLE":
                code = "11";
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                code = "2";
                break;
            case "ACTION_ANIMAL_PREDICT":
                code = "4";
                break;
            case "ACTION_ANIMAL_FACE":
                code = "13";
                break;
            case "ACTION_PREVIOUS_LIFE":
                code = "8";
                break;
            case "ACTION_AGING_SCANNER":
                code = "7";
                break;
            case "ACTION_AI_CARTOON":
                code = "3";
                break;
            case "ACTION_MATTING":
                code = "5";
                break;
            case "ACTION_SETTING":
                code = "19";
                break;
            default:
                code = "";
                break;
        }
        if (TextUtils.isEmpty(code)) {
            return 0;
        }
        List list = ConfigManager.getInstance().getConfigList(173, AdSlotConfig.class);
        if (list != null) {
            UserStateChecker.logDebug("test",
                    "==================> cfg size: " + (list == null ? "null" : String.valueOf(list.size())));
            if (list != null && list.size() > 0) {
                type = 0;
                // The break only leaves the inner loop, so later slots can still override. For
                // example, ACTION_HAIR_STYLE maps to "11", and a slot listing "3" and "11" with
                // bottom type 1 gives 1 unless a later slot also lists "11".
                for (AdSlotConfig.Slot cfg : (List<AdSlotConfig.Slot>) list) {
                    String[] actions = cfg.getActions();
                    for (String item : actions) {
                        if (TextUtils.equals(item, code)) {
                            type = cfg.getBottomType();
                            break;
                        }
                    }
                }
            }
            UserStateChecker.logDebug("test", "==================> ad type: " + type);
        }
        return type;
    }

    @Override
    public int getDetectType() {
        String action = getActionName();
        // The default of 10 is kept only for the aging scanner. Actions not listed here give -1.
        int type = 10;
        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                type = 1;
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
            case "ACTION_FACE_SCORE":
                type = 5;
                break;
            case "ACTION_AGE_CAMERA":
            case "ACTION_EXOTIC_BLEND":
            case "ACTION_CHANGE_CLOTHING":
            case "ACTION_GENDER_SWITCH":
            case "ACTION_HAIR_STYLE":
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_ANIMAL_PREDICT":
            case "ACTION_ANIMAL_FACE":
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_OLD_STYLE_CLOTHES":
            case "ACTION_VIDEO_FACE":
                type = 3;
                break;
            case "ACTION_PREDICT_FUTURE":
            case "ACTION_DAILY_FACE":
                type = 2;
                break;
            case "ACTION_ETHNIC":
                type = 4;
                break;
            case "ACTION_AGING_SCANNER":
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    public void hasStoragePermission(DelayedTask pendingTask) {
        // When permission is already granted, the task runs at once on the caller's thread.
        if (hasStoragePermission()) {
            pendingTask.execute();
        } else {
            // The task is kept until the permission flow returns with REQUEST_CODE. It then
            // runs from onRequestPermissionsResult or onActivityResult, which rechecks the
            // permission.
            this.pendingTask = pendingTask;
            PermissionHelper.requestPermissions(this, PermissionHelper.REQUEST_CODE, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    public boolean showResultAd(DelayedTask complete) {
        hideGuide();
        // The ad is offered only while an entrance ad exists and the watch count is under
        // getMaxTimes(), which is unlimited in the base class.
        if (entranceAd != null && adWatchCount < getMaxTimes()) {
            if (!TextUtils.equals(getActionName(), "ACTION_PREDICT_BABY_YOU"))
                EventReporter.onEvent(statisticPrefix + "Watchad",
                        "FunctionEntrance", fromAction);
            pendingPermissionCallback = entranceAd.show(this, new DelayedTask(1) {
                @Override
                public void run() {
                    pendingPermissionCallback = false;
                    if (adCallback != null)
                        adCallback.onClose();
                    reportPendingPopupResults();
                    if (pendingFaceErrorTask != null) {
                        pendingFaceErrorTask.execute();
                        pendingFaceErrorTask = null;
                    }
                }
            });
            // The watch count grows only when the ad actually showed.
            if (pendingPermissionCallback) {
                adWatchCount++;
            }
            // The completion task runs after 500 ms and is reported as ADWatched, even when show
            // returned false.
            if (complete != null) {
                complete.executeDelayed(500L);
                reportResultShow("ADWatched");
            }
            return pendingPermissionCallback;
        }
        // Without an ad, the completion runs at once and is reported as ResultPreview.
        if (complete != null) {
            complete.execute();
            reportResultShow("ResultPreview");
        }
        reportPendingPopupResults();
        UserStateChecker.logDebug("test", "=====> loadAndShow2");
        return false;
    }

    @Override
    public void showErrorDialog(boolean success, int resultCode, int oldMode, int newMode) {
        // resultCode is treated as a string resource id. The three face-detect messages lead to
        // the face dialog, and anything else leads to the generic one.
        onFaceCheckFailed(isFaceDetectError(resultCode));
    }

    @Override
    public void onFirstError(@NonNull Exception error) {
        onFaceCheckFailed(true);
    }

    public boolean showResultAdNow(DelayedTask complete) {
        // Unlike showResultAd, this needs a non-null entranceAd. It neither checks the watch limit
        // nor counts the watch, and it sends no Watchad event.
        pendingPermissionCallback = entranceAd.show(this, new DelayedTask(1) {
            @Override
            public void run() {
                pendingPermissionCallback = false;
                if (adCallback != null) {
                    adCallback.onClose();
                }
                reportPendingPopupResults();
                if (pendingFaceErrorTask != null) {
                    pendingFaceErrorTask.execute();
                    pendingFaceErrorTask = null;
                }
            }
        });
        if (complete != null) {
            complete.executeDelayed(500L);
            reportResultShow("ADWatched");
        }
        return pendingPermissionCallback;
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // The visibility is set only when it differs. Hiding uses GONE, so the view also gives
            // up its layout space.
            if (visible && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            } else if (!visible && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public final View getKsEntryView(KsEntryElement ksEntryElement) {
        // A feed click opens KSEmptyActivity through AdEventListener with request code 0. Any
        // Throwable is caught, so a click cannot crash the page.
        return ksEntryElement.getEntryView(this, new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int i, int i1, View view) {
                try {
                    AdEventListener.LaunchParams launchParams = new AdEventListener.LaunchParams();
                    launchParams.activity = BaseReportActivity.this;
                    launchParams.targetClass = KSEmptyActivity.class;
                    launchParams.view = view;
                    AdEventListener.startActivityForResult(0, launchParams);
                    EventReporter.onEvent("VideoPlayShow", "FunctionEntrance", "ResultBottom");
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Tells whether one of the configured function codes stands for the given action.
     */
    public final boolean matchesAction(String[] need, String action) {
        boolean needAd = false;
        // Codes follow the same table as getBottomType, except that "19" is not handled here. The
        // scan stops at the first code that matches, and unknown codes are skipped.
        for (String key : need) {
            switch (key) {
                case "0":
                    needAd = action.equals("ACTION_AGE_CAMERA");
                    break;
                case "1":
                    needAd = action.equals("ACTION_GENDER_SWITCH");
                    break;
                case "2":
                    needAd = action.equals("ACTION_REJUVENATION_SHUTTER");
                    break;
                case "3":
                    needAd = action.equals("ACTION_AI_CARTOON");
                    break;
                case "4":
                    needAd = action.equals("ACTION_ANIMAL_PREDICT");
                    break;
                case "5":
                    needAd = action.equals("ACTION_MATTING");
                    break;
                case "6":
                    needAd = action.equals("ACTION_PREDICT_BABY_YOU")
                            || action.equals("ACTION_PREDICT_BABY_PARTNER");
                    break;
                case "7":
                    needAd = action.equals("ACTION_AGING_SCANNER");
                    break;
                case "8":
                    needAd = action.equals("ACTION_PREVIOUS_LIFE");
                    break;
                case "9":
                    needAd = action.equals("ACTION_CHANGE_CLOTHING");
                    break;
                case "10":
                    needAd = action.equals("ACTION_BEAUTY_CONTEST_RIVAL")
                            || action.equals("ACTION_BEAUTY_CONTEST_YOU");
                    break;
                case "11":
                    needAd = action.equals("ACTION_HAIR_STYLE");
                    break;
                case "12":
                    needAd = action.equals("ACTION_EXOTIC_BLEND");
                    break;
                case "13":
                    needAd = action.equals("ACTION_ANIMAL_FACE");
                    break;
                default:
                    break;
            }
            if (needAd)
                break;
        }
        return needAd;
    }

    @Override
    public void onSecondError(@NonNull Exception error) {
        onFaceCheckFailed(true);
    }

    /**
     * Supplies the image for both share and save. Returning null ends in the failure toast of
     * either flow.
     */
    public abstract Bitmap createShareBitmap();

    @Override
    public void onSecondLoaded(@NonNull List<FaceResponse> faceResponse) {
    }

    public abstract String initStatisticName();

    /**
     * The base class sets no limit on entrance-ad watches, and subclasses lower it by overriding.
     */
    public int getMaxTimes() {
        return Integer.MAX_VALUE;
    }

    public void onResultViewReady() {
    }

    public abstract String getAdPositionId();

    public abstract void showSaved();

    @Override
    public void showNoResult() {
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean response) {
    }

    public void showContent(CommonFaceBean resultBean) {
    }

    @Override
    public void onFacesDetected(List infoBeans) {
    }

    @Override
    public void onLoadingStateChanged(boolean loading, boolean cancelable) {
    }

    public final boolean isFaceDetectError(int resId) {
        return resId == R.string.detect_face_error
                || resId == R.string.detect_face_error_client
                || resId == R.string.detect_face_error_scanner;
    }

    public abstract String getResultType();

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdLoad(String msg) {
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    /**
     * Identifies the current result in shareUriMap. When it changes, the next save writes a new
     * file.
     */
    public abstract String getCacheKey();

    public void reloadPage() {
    }

    public void reloadLayout() {
    }

    /**
     * The base value -1 turns off both the entrance-ad path in initView (which needs 1) and
     * entrance-ad creation in addPresenters (which needs 2).
     */
    public int getNeedsFaceDetect() {
        return -1;
    }

    public abstract String getResultAction();

    @Override
    public int getLayoutId2() {
        return R.layout.ad_layout_screenlock_2;
    }

    public abstract String initResultView();

    @Override
    public void onEntranceAdShow() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public abstract String getActionName();

    public abstract String getFunctionName();

    public static int freeTemplateCount = 1;
    public static int sUnlockFunOneTimeCount = 1;
    public boolean loading;
    public boolean isLoading;
    public boolean loadingVisible;

    public static int getActionAdState(String action) {
        return getBottomType(action);
    }

    public boolean checkAdType(int position) {
        // True only for a non-zero position with ads enabled by both flags and the watch limit not
        // yet reached.
        return position != 0 && !skipAdFlag && !AppHolder.isAdDisabled() && adWatchCount < getMaxTimes();
    }

    public boolean checkAdType(DelayedTask complete) {
        return showResultAd(complete);
    }

    public boolean isAdLocked(int position) {
        return checkAdType(position);
    }

    /**
     * Like the other one-line wrappers around showResultAd, this shares its events, its watch
     * counting and its 500 ms completion delay.
     */
    public boolean loadAndShowAd(DelayedTask complete) {
        return showResultAd(complete);
    }

    public boolean runAdAction(DelayedTask complete) {
        return showResultAd(complete);
    }

    public boolean loadAd(DelayedTask complete) {
        return showResultAd(complete);
    }

    public boolean mayRunAdTask(DelayedTask complete) {
        return showResultAd(complete);
    }

    public boolean showAd(DelayedTask complete) {
        return showResultAd(complete);
    }

    public ImageView getEffectImageView() {
        return null;
    }

    public void showResultImage(String path) {
        ImageView view = getEffectImageView();
        if (view != null) {
            // Does nothing when the subclass exposes no effect image view, which is the base
            // behavior.
            view.setImageBitmap(BitmapDecoder.decode(path));
        }
    }

    public void setViewVisibility(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    public void setMaskVisible(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    public void setViewShown(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    /** The report's callers hand in the photo's path; the user is told that its face data is still on its way. */
    public void showToastAndReturn(String imagePath) {
        showToast(getString(R.string.face_data_not_ready));
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void saveResult() {
        saveImage();
    }

    public void saveReport() {
        saveImage();
    }

    public void saveResultImage() {
        saveImage();
    }

    public void showSavePage() {
        saveImage();
    }

    public void shareResult() {
        share();
    }

    public void shareReport() {
        share();
    }

    public void shareResultImage() {
        share();
    }

    public void shareImage() {
        share();
    }

    public void showShareDialog(Bitmap bitmap) {
        // Each share writes a new file through saveBitmapToUri and caches its URI. With no URI, no
        // chooser opens.
        Uri uri = saveBitmapToUri(bitmap);
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    public void skipFaceCheck() {
        // Runs the full save flow, with its permission request and cache check.
        saveImage();
    }

    public void detectFace(String path) {
        processImage(path);
    }

    public void startFaceScan(String path) {
        processImage(path);
    }

    public String getResultPrefix() {
        return getFunctionName();
    }

    public String getFromAction() {
        return fromAction;
    }

    /** A result that failed: the code's own error dialog, with its retry. */
    public void loadAdOrRetry(boolean show) {
        onFaceCheckFailed(show);
    }

    public void onAdLoading() {
    }

    public void onAdLoaded() {
    }

    public void onAdResult(boolean success) {
    }

    public void onAdShown() {
    }

    public void onAdFailed(String reason) {
    }

    public void onAdDismissed() {
    }

    public void onAdClosed() {
    }

    public void onAdEvent(String action, String prefix) {
    }

    public void onUnlockResult(boolean success) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void onPreviewReady() {
    }

    public void onReady() {
    }

    public void onDataLoaded() {
    }

    public void onResultReady() {
    }

    public void onError(String msg) {
    }

    public void onResultError(String msg) {
    }

    public void onResultFailed(String msg) {
    }

    public void onScanCancel() {
    }

    public void onScanError(String msg) {
    }

    public void onShareStart() {
    }

    public void onShareFinished(String platform) {
    }

    public void onShareDone(String platform) {
    }

    public void onShareResult(String platform) {
    }

    public void onShareEvent(String type, String item) {
    }

    public void onSaveResult(String path) {
    }

    public void onImageSaved(String path) {
    }

    public void onResultSaved(String path, String key) {
    }

    public void onSaveFinished(String path, String watermarkPath) {
    }

    public void onTemplateSelected(String id) {
    }

    public void onFilterChanged(String filter) {
    }

    public void onTitleChanged(String title) {
    }

    public void onListLoaded(List list) {
    }

    public void onRecommendLoaded(List list) {
    }

    public void onItemPhotoSelected(String id) {
    }

    public void reportEvent(String name, String value) {
    }

    public void recordEvent(String name, String value) {
    }

    public void onStatEvent(String name, String value) {
    }

    public void onEventTracked(String name, String value) {
    }

    public void onEventLogged(String name, String value) {
    }

    public void onEventRecorded(String name, String value) {
    }

    public void onReportEvent(String name, String value) {
    }

    public void onResultStat(String name, String value) {
    }

    public void handleResult(String result, String name) {
    }
}
