/*
 * Hosts a content page from the KsAdSDK inside ks_container and measures how long its videos play.
 * initView2 builds the page for a fixed scene, attaches page and video listeners, and commits the
 * page's fragment as a child fragment. The video listener stamps videoStartTime on the first start
 * or resume after a reset. onPause turns the elapsed time into whole seconds, logs it, and sets
 * the stamp back to zero, so each pause reports one span of play.
 */
package com.components;

import android.view.View;

import com.landelor.base.framework.BaseMvpFragment;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zentetec.xy.R;

import defaultpackage.AdPosition;
import defaultpackage.AppHolder;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;

import java.util.List;

public class KSEmptyFragment extends BaseMvpFragment {

    /**
     * Wall-clock milliseconds of the first start or resume since the last onPause; 0 means no span
     * is open.
     */
    public long videoStartTime;

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_ks_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView2(View mainView) {
        KsScene scene = new KsScene.Builder(AdPosition.contentPosition).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        KsContentPage.PageListener pageListener = new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                // Each page entry reports a show through AppHolder with fixed arguments; nothing
                // from contentItem is passed.
                AppHolder.getInstance().reportShowEcpm("ksVideo", "ks_content", "YOUR_KS_POS_ID", 0,
                        "", "", 0.0);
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
        };
        contentPage.setPageListener(pageListener);
        KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                // Every start is counted, but only a start with no open span sets the clock, so a
                // later start does not restart the span.
                EventTracker.logEvent("VideoPlayNum", "FunctionEntrance", "ResultBottom");
                if (videoStartTime == 0) {
                    videoStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                // A resume after onPause's reset opens a new span; a resume while a span is open
                // keeps the earlier stamp.
                if (videoStartTime == 0) {
                    videoStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int errorCode, int extra) {
            }
        };
        contentPage.setVideoListener(videoListener);
        // Replaces whatever is in ks_container, in this fragment's own view.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.ks_container, contentPage.getFragment())
                .commit();
    }

    @Override
    public void initListener(View mainView) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onPause() {
        // If no video started since the last reset, videoStartTime is 0 and this gives zero.
        // Example: 125000 ms elapsed gives 125.
        long videoSeconds = videoStartTime == 0 ? 0
                : (System.currentTimeMillis() - videoStartTime) / 1000;
        // Logs on every pause, including zero-second spans.
        EventTracker.logEvent("VideoPlayTime", "FunctionEntrance", "ResultBottom",
                "VideoPlayTime", String.valueOf(videoSeconds));
        // Reset after logging so time spent paused is not counted in the next report.
        videoStartTime = 0;
        super.onPause();
    }
}
