/*
 * Hosts a KsAdSDK content page inside this fragment and reports how it is used. When the view is
 * set up, loadContentPage2 builds a scene, loads the page, registers page and video listeners, and
 * then swaps the SDK's fragment into ks_container. The presenter list gets one SwitchConfig, which
 * setUserVisibleHint uses to show an ad when the fragment becomes visible in MainActivity after
 * that activity's timeout has elapsed. A video start or resume stamps playStartTime, and hiding
 * the fragment turns that stamp into a play-time event in seconds, tagged with the static
 * pageEntrance.
 */
package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.landelor.base.framework.BaseMvpFragment;
import com.camera.allentertain.R;
import com.components.MainActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import defaultpackage.AdCallback;
import defaultpackage.AdPosition;
import defaultpackage.AppHolder;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.Logger;
import defaultpackage.SwitchConfig;

import java.util.List;

public class ContentAllianceFragment extends BaseMvpFragment implements AdCallback {

    /**
     * Static, so one value is shared by every instance; the play-time and play-count events read
     * it, and it stays null until setPageEntrance is called.
     */
    public static String pageEntrance;
    /**
     * Null until loadContentPage2 runs; setupPageListeners and attachContentFragment dereference
     * it, so they must run after the load.
     */
    public KsContentPage contentPage;
    /**
     * Assigned in createPresenters and null before then, which is why onDestroyView and
     * setUserVisibleHint check it.
     */
    public SwitchConfig switchConfig;

    public static void setPageEntrance(String pageEntrance) {
        ContentAllianceFragment.pageEntrance = pageEntrance;
    }

    public static String getPageEntrance() {
        return pageEntrance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_alliance;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * 新建一个ContentAllianceFragment实例
     *
     * @return ContentAllianceFragment的新实例
     */
    public static ContentAllianceFragment newInstance() {
        ContentAllianceFragment fragment = new ContentAllianceFragment();
        // An empty arguments bundle, so getArguments returns non-null for instances made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {
        // Built with the host activity, so this needs the fragment to be attached; the same
        // instance goes into the presenter list and stays in the field for the later ad checks.
        switchConfig = new SwitchConfig(getActivity(), 32768L, "pageSwitchadalliance", "alliance");
        list.add(switchConfig);
    }

    /**
     * 初始化ContentAllianceFragment的视图
     *
     * @param rootView 视图的根节点
     */
    @Override
    public void initView2(View rootView) {
        // 加载联盟模块
        loadContentPage2();
    }

    @Override
    public void onDestroyView() {
        SwitchConfig config = switchConfig;
        // Guarded because switchConfig is only set in createPresenters.
        if (config != null) {
            config.isAdReady();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("ContentPage", ContentAllianceFragment.class.getSimpleName() + " visible: " + isVisibleToUser);
        // All four must hold: visible, config created, host is MainActivity, and the host reports
        // its timeout elapsed; a true result from showAd resets the host's start time to now.
        if (isVisibleToUser && switchConfig != null && getActivity() instanceof MainActivity &&
                ((MainActivity) getActivity()).isTimeoutElapsed()) {
            if (switchConfig.showAd(getActivity(), null)) {
                ((MainActivity) getActivity()).setStartTime(System.currentTimeMillis());
            }
        }

        // 离开页面时上报视频播放时长（秒）
        if (!isVisibleToUser && playStartTime > 0) {
            // Integer division truncates to whole seconds: started at 10,000 ms and hidden at
            // 75,500 ms gives 65,500 / 1000 = 65. Resetting to 0 lets the next start or resume
            // stamp a fresh time.
            long time = (System.currentTimeMillis() - playStartTime) / 1000;
            EventTracker.track("VideoPlayTime", "FunctionEntrance",
                    ContentAllianceFragment.pageEntrance, "VideoPlayTime", String.valueOf(time));
            playStartTime = 0L;
        }
    }

    /**
     * 加载联盟模块的页面
     */
    public final void loadContentPage2() {
        // Builds a scene for AdPosition.contentPosition and asks the SDK load manager for the
        // page; listeners are set before the SDK fragment is attached.
        KsScene scene = new KsScene.Builder(AdPosition.contentPosition).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        setupPageListeners();
        attachContentFragment();
    }

    public final void setupPageListeners() {
        contentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "页面Enter");
                logItemEvent(contentItem, "Enter");
                // Reports a show to AppHolder on every page entry, with zero numeric values and
                // empty strings for the other arguments.
                AppHolder.getInstance().reportShowEcpm("ksVideo", "ks_content", "YOUR_KS_POS_ID", 0, "", "", 0.0);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "页面Leave");
                logItemEvent(contentItem, "Leave");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "页面Pause");
                logItemEvent(contentItem, "Pause");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "页面Resume");
                logItemEvent(contentItem, "Resume");
            }
        });

        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "视频PlayCompleted");
                onVideoEvent("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int errorCode, int errorExtra) {
                Logger.d("ContentPage", "position: " + contentItem.position + "视频PlayError");
                onVideoEvent("PlayError");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "视频PlayPaused");
                onVideoEvent("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "视频PlayResume");
                onVideoEvent("PlayResume");

                // Only the first start or resume after a reset records the time; pauses do not
                // clear it, so the reported duration includes paused time.
                if (playStartTime == 0)
                    playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                Logger.d("ContentPage", "position: " + contentItem.position + "视频PlayStart");
                onVideoEvent("PlayStart");

                // Counted on every play start, unlike the play-time stamp, which is kept once
                // until it is reported.
                EventTracker.track("VideoPlayNum",
                        "FunctionEntrance", getPageEntrance());

                if (playStartTime == 0)
                    playStartTime = System.currentTimeMillis();
            }
        });
    }

    public final void onVideoEvent(String event) {
    }

    /**
     * Epoch milliseconds of the first start or resume since the last report; 0 means no timing is
     * in progress.
     */
    public long playStartTime;

    public final void logItemEvent(KsContentPage.ContentItem contentItem, String event) {
    }

    /**
     * Replaces whatever is in ks_container with the SDK's fragment. State loss is allowed so
     * loading after the activity has saved state doesn't throw. This fragment must be attached
     * here.
     */
    public final void attachContentFragment() {
        // Uses the child fragment manager so the SDK fragment lives inside this fragment's view
        // and follows its lifecycle.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.ks_container, contentPage.getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onAdStateChange(String msg) {

    }

    @Override
    public void onAdLoad(String adType) {

    }

    @Override
    public void onTrackEvent(String eventCategory, String eventAction) {

    }
}
