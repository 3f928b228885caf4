/*
 * Applies theme colours and images to the panel: its background, the bottom divider, three title
 * text views, the collapse arrow and the group title view held in the panel context. Values come
 * from the ThemeConfigKey config in ThemeManager and are read again on every apply. onCreate finds
 * the views, sets the corner radii and builds the binder. onBind registers the binder, hides the
 * group title when there is at most one group, and applies the theme once. Later theme changes
 * re-apply through onThemeChanged until onUnbind unregisters the binder.
 */
package com.kwad.components.ct.tube.panel.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ct.theme.ThemeApplier;
import com.kwad.components.ct.theme.ThemeBinder;
import com.kwad.components.ct.theme.ThemeListener;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.panel.mvp.PanelPresenter;
import com.kwad.components.ct.tube.theme.ThemeConfig;
import com.kwad.components.ct.tube.theme.ThemeConfigKey;
import com.kwad.sdk.R;
import com.kwad.sdk.widget.KSLinearLayout;

public final class TubeStylePresenter extends PanelPresenter implements ThemeListener {
    private View bottomDivider;
    private ImageView collapseArrow;
    private TextView episodeNumber;
    private KSLinearLayout panelLayout;
    private ThemeBinder<TubeStylePresenter> themeBinding;
    private TextView titleDot;
    private TextView titleName;

    public static ThemeConfig getThemeConfig() {
        // The config is looked up on each call, so an apply after a theme change picks up the new
        // values.
        return ThemeManager.getInstance().get(ThemeConfigKey.class).getConfig();
    }

    private void applyTheme() {
        ThemeApplier.applyBackground(this.panelLayout, getThemeConfig().panelBackground);
        ThemeApplier.applyBackground(this.bottomDivider, getThemeConfig().dividerBackground);
        ThemeApplier.applyTextColor(this.titleName, getThemeConfig().titleTextColor);
        ThemeApplier.applyTextColor(this.titleDot, getThemeConfig().titleTextColor);
        ThemeApplier.applyTextColor(this.episodeNumber, getThemeConfig().titleTextColor);
        ThemeApplier.applyImage(this.collapseArrow, getThemeConfig().collapseArrowImage);
        // The group title view comes from panelContext rather than findViewById, and its colour is
        // set directly instead of through ThemeApplier.
        this.panelContext.groupTitleView.setTextColor(getThemeConfig().groupTitleTextColor);
    }

    @Override
    public final void onThemeChanged(int i) {
        applyTheme();
    }

    @Override
    public final void onBind() {
        super.onBind();
        ThemeManager.getInstance().register(this.themeBinding);
        // A single group needs no group title.
        if (this.panelContext.episodeGroups.size() <= 1) {
            this.panelContext.groupTitleView.setVisibility(View.GONE);
        }
        applyTheme();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.panelLayout = (KSLinearLayout) findViewById(R.id.ksad_tube_pannel);
        int radius = com.kwad.sdk.display.util.DisplayUtils.dip2px(getContext(), 12.0f);
        // Two corner arguments get 12dp converted to pixels and the other two get 0.
        this.panelLayout.setRadius(radius, radius, 0.0f, 0.0f);
        this.titleName = (TextView) findViewById(R.id.ksad_tube_pannel_title_name);
        this.titleDot = (TextView) findViewById(R.id.ksad_tube_pannel_title_dot);
        this.episodeNumber = (TextView) findViewById(R.id.ksad_tube_pannel_title_episode_num);
        this.collapseArrow = (ImageView) findViewById(R.id.ksad_tube_pannel_collapse_arrow);
        this.bottomDivider = findViewById(R.id.ksad_tube_pannel_divider_bottom);
        // The same binder instance is registered in onBind and unregistered in onUnbind, so it has
        // to exist before the first bind.
        this.themeBinding = new ThemeBinder<>(this);
    }

    @Override
    public final void onUnbind() {
        // Unregistering happens before super.onUnbind, which stops theme callbacks to this
        // presenter from then on.
        ThemeManager.getInstance().unregister(this.themeBinding);
        super.onUnbind();
    }
}
