/*
 * Colors the channel detail header (root background, back icon, title and divider) from the
 * current theme config, and repaints it when the theme manager signals a change. A theme binder
 * wrapping this presenter is registered on bind and removed on unbind, so theme callbacks reach it
 * only while it is bound.
 */
package com.kwad.components.ct.tube.channel.detail.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ct.theme.ThemeApplier;
import com.kwad.components.ct.theme.ThemeBinder;
import com.kwad.components.ct.theme.ThemeListener;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailBasePresenter;
import com.kwad.components.ct.tube.theme.ThemeConfig;
import com.kwad.components.ct.tube.theme.ThemeConfigKey;
import com.kwad.sdk.R;

public final class ThemePresenter extends ChannelDetailBasePresenter implements ThemeListener {
    public ImageView backButton;
    public View dividerView;
    public View mRootView;
    public ThemeBinder themeBinder;
    public TextView titleView;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mRootView = getRootView();
        this.backButton = (ImageView) findViewById(R.id.ksad_channel_detail_back);
        this.titleView = (TextView) findViewById(R.id.ksad_channel_detail_title);
        this.dividerView = findViewById(R.id.ksad_channel_detail_divider);
        // The theme manager holds this binder, which wraps the presenter, rather than holding the
        // presenter itself.
        this.themeBinder = new ThemeBinder<>(this);
    }

    @Override
    public final void onBind() {
        super.onBind();
        ThemeManager.getInstance().registerListener(this.themeBinder);
        // Applying once on bind covers the theme that was already active before any change event.
        applyTheme();
    }

    @Override
    public final void onUnbind() {
        // Unregistering before super.onUnbind stops theme callbacks before the base teardown runs.
        ThemeManager.getInstance().unregisterListener(this.themeBinder);
        super.onUnbind();
    }

    @Override
    public final void onThemeChanged(int i) {
        applyTheme();
    }

    private void applyTheme() {
        ThemeApplier.applyBackground(this.mRootView, getThemeConfig().channelDetailBackground);
        ThemeApplier.applyStyle(this.backButton, getThemeConfig().channelDetailBackIcon);
        ThemeApplier.applyStyle(this.titleView, getThemeConfig().channelDetailTitleColor);
        ThemeApplier.applyBackground(this.dividerView, getThemeConfig().channelDetailDividerColor);
    }

    /**
     * The config is looked up on each call, so every apply reads the current theme instead of a
     * cached one.
     */
    public static ThemeConfig getThemeConfig() {
        return ThemeManager.getInstance().getTheme(ThemeConfigKey.class).getConfig();
    }
}
