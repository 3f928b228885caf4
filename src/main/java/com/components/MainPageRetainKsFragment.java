/*
 * A full-screen, non-cancelable dialog that loads a Kuaishou (KS) SDK entry element into a card,
 * logs show/close/exit events, and shows a quit button after a two-second delay. initView starts
 * the process with loadEntryAd, whose listener hands a loaded element to showEntryElement.
 * showEntryElement swaps the loading layout for the element's view. Tapping that view posts a
 * HomeTabEvent and dismisses the dialog, while the quit button finishes the host activity. The
 * frequency check in AdFrequencyController can close the dialog before anything loads.
 * onDestroyView cancels the pending delay and detaches the content page listeners.
 */
package com.components;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpDialogFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import defaultpackage.HomeTabEvent;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.PopupCounter;
import defaultpackage.DensityUtil;
import defaultpackage.AdFrequencyController;
import defaultpackage.AdPosition;
import defaultpackage.SchedulerProvider;
import defaultpackage.AppEventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPageRetainKsFragment extends BaseMvpDialogFragment {
    @BindView(R.id.iv_quit)
    public ImageView mIvQuit;
    @BindView(R.id.fl_ad_container)
    public CardView mAdContainerView;
    @BindView(R.id.constraint_main)
    public ConstraintLayout mConstrainMain;
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.fl_bg)
    public FrameLayout mFlBg;
    public KsContentPage contentPage;

    /**
     * Set once the first entry view has been added, so a second onEntryLoad callback does not add
     * a duplicate view.
     */
    public boolean entryAdded;
    public Disposable delayDisposable;
    /**
     * The 1-based show number as text, stored so that the show, exit and close events all report
     * the same index.
     */
    public String popupShowCount;

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_retain_ks;
    }

    @Override
    public void initListener(View contentView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View contentView) {
        ImmersionBar.with(MainPageRetainKsFragment.this).init();
        // The ad width is the screen width minus 74 (48 + 26); for example, a width of 1080 gives
        // 1006.
        loadEntryAd(DensityUtil.getScreenWidth(getActivity()) - 48 - 26);

        mLoadingLayout.hideLoading();

        // Increments the stored counter before the show events are logged; a stored 3 becomes "4"
        // here, and 4 is written back.
        int count = PopupCounter.getCount();
        popupShowCount = String.valueOf(count + 1);
        PopupCounter.setCount(count + 1);

        EventTracker.track("APPExitRetentionPopupShow", "PopupShowCount", popupShowCount);
        EventTracker.track("HomepageRecPopup", "index", popupShowCount);

        // Subscribes after 2000 ms and hops to the UI scheduler to reveal the quit button, so the
        // user can't leave straight away; the errors are swallowed.
        delayDisposable = Observable.just("")
                .delaySubscription(2000, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mIvQuit.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.iv_quit})
    public void onBtnClick(View view) {
        // The dialog is dismissed before the id is checked, so every tapped button closes it;
        // iv_quit also finishes the host activity.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.iv_quit:
                EventTracker.track("APPExitRetentionPopupExit", "PopupShowCount", popupShowCount);
                getActivity().finish();
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                EventTracker.track("APPExitRetentionPopupClose", "PopupShowCount", popupShowCount);
                EventTracker.track("HomepageRecPopClose", "index", popupShowCount);
                break;
            case R.id.tv_open:
                AppEventBus.getDefault().post(new HomeTabEvent());
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Disposing the timer keeps the delayed callback from touching mIvQuit after the views are
        // unbound; the content page listeners are nulled for the same reason.
        if (null != delayDisposable) delayDisposable.dispose();
        if (null != contentPage) {
            contentPage.addPageLoadListener(null);
            contentPage.setPageListener(null);
            contentPage.setVideoListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to match_parent in both directions and removes the decor
        // padding so the layout fills the screen; this runs in onStart because the dialog window
        // exists only by then.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
        }
        // Back presses and outside touches can't close the dialog; only the buttons or the entry
        // click can.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public final void loadEntryAd(final int adWidth) {
        // When the controller reports a time limit, the dialog closes at once without requesting
        // anything.
        if (AdFrequencyController.isTimeLimited()) {
            dismissAllowingStateLoss();
            return;
        }
        try {
            KsScene scene = new KsScene.Builder(AdPosition.POSITION_B).build();
            scene.setWidth(adWidth);
            KsLoadManager.EntryElementListener listener =
                    new KsLoadManager.EntryElementListener<KsEntryElement>() {
                        public void onError(int i, String s) {
                            if (getActivity() != null && getActivity().isFinishing()) {
                            }
                        }

                        public void onEntryLoad(@Nullable final KsEntryElement element) {
                            if (element != null) {
                                if (element.getEntryViewType() == 5) {
                                    element.setEnableSlideAutoOpen(true);
                                }
                                showEntryElement(element);
                            }
                        }
                    };
            // The final false argument is passed straight to the SDK's loadEntryElement; the
            // result comes back asynchronously through the listener above.
            KsAdSDK.getLoadManager().loadEntryElement(scene, listener, false);
        } catch (Throwable throwable) {
            return;
        }
    }

    public void showEntryElement(KsEntryElement entryElement) {
        // The limit is checked again because it can change while the asynchronous load is running.
        if (AdFrequencyController.isTimeLimited()) return;
        if (entryElement == null) {
            return;
        }
        if (entryAdded) {
            return;
        }
        entryAdded = true;
        View feedView = entryElement.getEntryView(getActivity(), new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(final @KsEntryElement.EntranceType int entranceType, final int funcType, View view) {
                AppEventBus.getDefault().post(new HomeTabEvent());
                dismissAllowingStateLoss();
            }
        });
        // The loading layout is removed from the background frame and the container is made
        // visible before the entry view is added, so only the ad shows.
        mFlBg.removeView(mLoadingLayout);
        mAdContainerView.setVisibility(View.VISIBLE);
        mAdContainerView.addView(feedView);

        EventTracker.track("ResultShow", "ResultCardItem", "KSVideo");
        EventTracker.track("VideoShow", "FunctionEntrance", "CancelRecPopup");
    }

}
