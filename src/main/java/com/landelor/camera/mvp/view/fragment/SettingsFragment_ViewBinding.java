/*
 * Connects the settings screen's fragment to its layout. The constructor finds thirteen required
 * views under source by id and stores each one in a field of target. unbind later clears the same
 * fields so the fragment stops referencing the layout. The constructor must run on the UI thread
 * after the layout is inflated, and unbind can succeed only once per binding.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.show.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; it becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  public SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different type, so the layout must contain every one of these views.
    target.settingsShow = Utils.findRequiredViewAsType(source, R.id.settings_show, "field 'settingsShow'", RelativeLayout.class);
    target.settingsCollect = Utils.findRequiredViewAsType(source, R.id.settings_collect, "field 'settingsCollect'", RelativeLayout.class);
    target.settingsCache = Utils.findRequiredViewAsType(source, R.id.settings_cache, "field 'settingsCache'", RelativeLayout.class);
    target.settingsApplySwitch = Utils.findRequiredViewAsType(source, R.id.settings_apply_switch, "field 'settingsApplySwitch'", Switch.class);
    target.settingsShowApply = Utils.findRequiredViewAsType(source, R.id.settings_show_apply, "field 'settingsShowApply'", RelativeLayout.class);
    // The about and feedback rows use the ids about and feedback rather than the settings_ prefix
    // the other rows share.
    target.settingsAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'settingsAbout'", RelativeLayout.class);
    target.settingsFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'settingsFeedback'", RelativeLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.tvValueCache = Utils.findRequiredViewAsType(source, R.id.tv_value_cache, "field 'tvValueCache'", TextView.class);
    target.mFlAdContainerKs = Utils.findRequiredViewAsType(source, R.id.fl_ad_container_ks, "field 'mFlAdContainerKs'", FrameLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.mIvScrollUp = Utils.findRequiredViewAsType(source, R.id.iv_scroll_up, "field 'mIvScrollUp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.settingsShow = null;
    target.settingsCollect = null;
    target.settingsCache = null;
    target.settingsApplySwitch = null;
    target.settingsShowApply = null;
    target.settingsAbout = null;
    target.settingsFeedback = null;
    target.flAdContainer = null;
    target.tvValueCache = null;
    target.mFlAdContainerKs = null;
    target.rvNews = null;
    target.svContent = null;
    target.mIvScrollUp = null;
  }
}
