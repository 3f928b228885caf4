/*
 * Sets up the panel's two ways of closing. Tapping the collapse arrow broadcasts the panel
 * fragment through PanelFragmentListeners and reports a collapse click. Tapping the root view
 * removes the panel fragment from its parent at once, with no animation. The views are found in
 * onCreate, so onBind relies on onCreate having run first.
 */
package com.kwad.components.ct.tube.panel.presenter;

import android.view.View;
import android.widget.ImageView;

import com.kwad.components.ct.report.ContentReporter;
import com.kwad.components.ct.tube.panel.listener.PanelFragmentListeners;
import com.kwad.components.ct.tube.panel.mvp.PanelPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;

public final class CollapseArrowPresenter extends PanelPresenter {
    private ImageView collapseArrow;
    private View mRootView;

    @Override
    public final void onBind() {
        super.onBind();
        this.collapseArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The arrow does not remove the fragment itself; PanelSlidePresenter reacts to
                // this notice by sliding the panel out and then removing it.
                PanelFragmentListeners.getInstance().notifyFragmentChanged(CollapseArrowPresenter.this.panelContext.panelFragment);
                ContentReporter.getInstance().reportCollapseClick(CollapseArrowPresenter.this.panelContext.mSceneImpl);
            }
        });
        this.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // If there is no parent fragment, nothing happens; commitAllowingStateLoss lets
                // the removal proceed even after the parent's state has been saved.
                KsFragment parentFragment = CollapseArrowPresenter.this.panelContext.panelFragment.getParentFragment();
                if (parentFragment != null) {
                    parentFragment.getChildFragmentManager().beginTransaction().remove(CollapseArrowPresenter.this.panelContext.panelFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.collapseArrow = (ImageView) findViewById(R.id.ksad_tube_pannel_collapse_arrow);
        this.mRootView = findViewById(R.id.ksad_tube_pannel_root_view);
    }
}
