/*
 * Keeps a watch-history card's name and description colors in step with the theme by registering a
 * theme binder while the card is bound. The binder is created in onCreate, registered in onBind
 * and removed in onUnbind. A theme change recolors the two text views from the current config.
 */
package com.kwad.components.ct.tube.channel.home.history.item.presenter;

import android.widget.TextView;

import com.kwad.components.ct.theme.ThemeApplier;
import com.kwad.components.ct.theme.ThemeBinder;
import com.kwad.components.ct.theme.ThemeListener;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemBasePresenter;
import com.kwad.components.ct.tube.theme.ThemeConfig;
import com.kwad.components.ct.tube.theme.ThemeConfigKey;
import com.kwad.sdk.R;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.widget.KSLinearLayout;

public final class HistoryThemePresenter extends HistoryItemBasePresenter implements ThemeListener {
    public RoundAngleImageView coverView;
    public KSLinearLayout rootLayout;
    public TextView descView;
    public TextView nameView;
    public TextView playHistoryView;
    public ThemeBinder<HistoryThemePresenter> themeListener;

    @Override
    public final void onBind() {
        super.onBind();
        ThemeManager.getInstance().registerListener(this.themeListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rootLayout = (KSLinearLayout) findViewById(R.id.ksad_tube_history_item_root);
        this.nameView = (TextView) findViewById(R.id.ksad_tube_history_name);
        this.descView = (TextView) findViewById(R.id.ksad_tube_history_desc);
        this.coverView = (RoundAngleImageView) findViewById(R.id.ksad_tube_history_cover);
        this.playHistoryView = (TextView) findViewById(R.id.ksad_tube_history_play_history);
        // onCreate must run before onBind, which registers this binder.
        this.themeListener = new ThemeBinder<>(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the binder on unbind keeps a reused card from staying subscribed to theme
        // changes.
        ThemeManager.getInstance().unregisterListener(this.themeListener);
    }

    @Override
    public final void onThemeChanged(int i) {
        ThemeApplier.applyStyle(this.nameView, getThemeConfig().historyNameColor);
        ThemeApplier.applyStyle(this.descView, getThemeConfig().historyInfoColor);
    }

    /**
     * Looked up on each call so the change handler reads the new theme.
     */
    public static ThemeConfig getThemeConfig() {
        return ThemeManager.getInstance().getTheme(ThemeConfigKey.class).getConfig();
    }
}
