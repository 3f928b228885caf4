/*
 * Fills one watch-history card with the tube's cover, name, description and watch-progress text,
 * and colors the name and description from the current theme. Views are found once in onCreate.
 * Each onBind reads the tube from the item's caller context, so the same presenter can be rebound
 * to a different tube when its row is reused.
 */
package com.kwad.components.ct.tube.channel.home.history.item.presenter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.theme.ThemeApplier;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.channel.detail.adapter.cover.TubeCoverOptions;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemBasePresenter;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemCallerContext;
import com.kwad.components.ct.tube.helper.TubeHelper;
import com.kwad.components.ct.tube.theme.ThemeConfig;
import com.kwad.components.ct.tube.theme.ThemeConfigKey;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.ui.util.ViewUtils;

public final class HistoryCardPresenter extends HistoryItemBasePresenter {
    public RoundAngleImageView coverView;
    public TextView descView;
    public TextView nameView;
    public TextView playHistoryView;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.nameView = (TextView) findViewById(R.id.ksad_tube_history_name);
        this.descView = (TextView) findViewById(R.id.ksad_tube_history_desc);
        this.coverView = (RoundAngleImageView) findViewById(R.id.ksad_tube_history_cover);
        // The corner radius is 6 dp converted to device pixels, for example 18 px at a density of
        // 3.0.
        this.coverView.setRadius(ViewUtils.dip2px(getContext(), 6.0f));
        this.playHistoryView = (TextView) findViewById(R.id.ksad_tube_history_play_history);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBind() {
        TubeInfo tubeInfo;
        super.onBind();
        // The tube must be set on the item context before bind, because its fields are read
        // directly below.
        tubeInfo = ((HistoryItemCallerContext) this.callerContext).data;
        KSImageLoader.loadImage(this.coverView, tubeInfo.coverUrl, TubeCoverOptions.coverImageOptions);
        this.nameView.setText(tubeInfo.name);
        this.descView.setText(TubeHelper.getTubeDescription(tubeInfo));
        this.playHistoryView.setText(TubeHelper.getWatchProgressText(tubeInfo, false));
        // Theme colors are applied on every bind, so a reused card picks up whatever theme is
        // active at bind time.
        ThemeApplier.applyStyle(this.nameView, getThemeConfig().historyNameColor);
        ThemeApplier.applyStyle(this.descView, getThemeConfig().historyDescColor);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    /**
     * Reads the config from the theme manager on each call instead of caching it.
     */
    public static ThemeConfig getThemeConfig() {
        return ThemeManager.getInstance().getTheme(ThemeConfigKey.class).getConfig();
    }
}
