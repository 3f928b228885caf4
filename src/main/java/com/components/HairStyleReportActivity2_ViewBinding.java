package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.camera.allentertain.R;

/** Connects HairStyleReportActivity2's annotated fields to the views of its layout; the back button is bound by BaseReportActivity_ViewBinding. */
public class HairStyleReportActivity2_ViewBinding extends BaseReportActivity_ViewBinding {
    public HairStyleReportActivity2 target;

    @UiThread
    public HairStyleReportActivity2_ViewBinding(final HairStyleReportActivity2 target, View source) {
        super(target, source);
        this.target = target;
        target.element_container_view = Utils.findRequiredViewAsType(source, R.id.element_container_view, "field 'element_container_view'", TrashElementContainerView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", LockScrollView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        target.iv_user_pre = Utils.findRequiredViewAsType(source, R.id.iv_user_pre, "field 'iv_user_pre'", ImageView.class);
        target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tvOption1, "field 'tvOption1'", ImageView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tvOption2, "field 'tvOption2'", ImageView.class);
        target.tv_hair_style = Utils.findRequiredViewAsType(source, R.id.tv_hair_style, "field 'tv_hair_style'", TextView.class);
        target.tv_hair_color = Utils.findRequiredViewAsType(source, R.id.tv_hair_color, "field 'tv_hair_color'", TextView.class);
        target.tv_hat = Utils.findRequiredViewAsType(source, R.id.tv_hat, "field 'tv_hat'", TextView.class);
        target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
        target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
        target.seek_bar_progress = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seek_bar_progress'", SeekBar.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", RelativeLayout.class);
        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rvTemplate, "field 'rvTemplate'", RecyclerView.class);
        target.rvSubTab = Utils.findRequiredViewAsType(source, R.id.rvSubTab, "field 'rvSubTab'", RecyclerView.class);
        target.fl_null = Utils.findRequiredView(source, R.id.fl_null, "field 'fl_null'");
        target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
        target.llFirstUnlockLayout = Utils.findRequiredView(source, R.id.llFirstUnlockLayout, "field 'llFirstUnlockLayout'");
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.layout_mask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layout_mask'", ReportMaskLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        super.unbind();
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.element_container_view = null;
        target.scroll_view = null;
        target.iv_user = null;
        target.iv_user_pre = null;
        target.tvOption1 = null;
        target.tvOption2 = null;
        target.tv_hair_style = null;
        target.tv_hair_color = null;
        target.tv_hat = null;
        target.tv_mask = null;
        target.ivComplete = null;
        target.seek_bar_progress = null;
        target.flContent = null;
        target.rvTemplate = null;
        target.rvSubTab = null;
        target.fl_null = null;
        target.load_view = null;
        target.llFirstUnlockLayout = null;
        target.status_bar_view = null;
        target.layout_mask = null;
        target = null;
    }
}
