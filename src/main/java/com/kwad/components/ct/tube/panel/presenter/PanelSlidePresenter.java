/*
 * Slides the panel in and out vertically. onCreate pushes the layout 630dp down, and onBind
 * registers a fragment listener and slides the layout up to 0 over 300 ms. When a notice names
 * this panel's fragment, the layout slides back down 630dp over 300 ms and then the fragment is
 * removed from its parent. One slideAnimator field serves both directions, and onDestroy cancels
 * it if it is still running.
 */
package com.kwad.components.ct.tube.panel.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.kwad.components.ct.tube.panel.listener.FragmentListener;
import com.kwad.components.ct.tube.panel.listener.PanelFragmentListeners;
import com.kwad.components.ct.tube.panel.mvp.PanelPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;

public final class PanelSlidePresenter extends PanelPresenter {
    /**
     * Notices about other fragments are ignored, because the registry is shared by every
     * registered panel.
     */
    private final FragmentListener fragmentListener = new FragmentListener() {
        @Override
        public final void onFragmentChanged(KsFragment ksFragment) {
            if (ksFragment != PanelSlidePresenter.this.panelContext.panelFragment) {
                return;
            }
            // Slide the panel down, then remove its fragment.
            PanelSlidePresenter.this.slideAnimator = ObjectAnimator.ofFloat(PanelSlidePresenter.this.panelLayout, "translationY", 0.0f, com.kwad.sdk.display.util.DisplayUtils.dip2px(PanelSlidePresenter.this.getContext(), 630.0f));
            PanelSlidePresenter.this.slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    // The removal runs from a runnable posted to the layout; Animator also calls
                    // onAnimationEnd after cancel, so a cancelled slide-out still posts it.
                    PanelSlidePresenter.this.panelLayout.post(new Runnable() {
                        @Override
                        public final void run() {
                            KsFragment parentFragment = PanelSlidePresenter.this.panelContext.panelFragment.getParentFragment();
                            if (parentFragment != null) {
                                parentFragment.getChildFragmentManager().beginTransaction().remove(PanelSlidePresenter.this.panelContext.panelFragment).commitAllowingStateLoss();
                            }
                        }
                    });
                }
            });
            PanelSlidePresenter.this.slideAnimator.setDuration(300L);
            PanelSlidePresenter.this.slideAnimator.start();
        }
    };
    private LinearLayout panelLayout;
    private ObjectAnimator slideAnimator;

    @Override
    public final void onBind() {
        super.onBind();
        // Registered on each bind and removed in onUnbind.
        PanelFragmentListeners.getInstance().addListener(this.fragmentListener);
        // The animation starts from the 630dp offset set in onCreate, so the panel rises into
        // place; this is also where slideAnimator is first assigned, which onDestroy depends on.
        this.slideAnimator = ObjectAnimator.ofFloat(this.panelLayout, "translationY", com.kwad.sdk.display.util.DisplayUtils.dip2px(getContext(), 630.0f), 0.0f);
        this.slideAnimator.setDuration(300L);
        this.slideAnimator.start();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.panelLayout = (LinearLayout) findViewById(R.id.ksad_tube_pannel);
        // The layout starts hidden below its final position until onBind animates it up.
        this.panelLayout.setTranslationY(com.kwad.sdk.display.util.DisplayUtils.dip2px(getContext(), 630.0f));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.slideAnimator.isRunning()) {
            this.slideAnimator.cancel();
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Once unregistered, a later collapse notice no longer animates this panel.
        PanelFragmentListeners.getInstance().removeListener(this.fragmentListener);
    }
}
