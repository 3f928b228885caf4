/*
 * Binds six views from the activity's root view into MainActivity fields when constructed, and
 * clears them again in unbind. Each view is looked up by resource id with Butter Knife's
 * findRequired helpers, which report an absent or wrongly typed view by its field name. unbind
 * releases the held activity before nulling the fields, so a second call fails the null check
 * instead of clearing twice.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.camera.allentertain.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so null marks the bindings as
   * released.
   */
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPagerSlideForbid.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", MainTabLayout.class);
    activity.mLoadingView = Utils.findRequiredView(view, R.id.loading_view, "field 'mLoadingView'");
    activity.mViewStubFakeBg = Utils.findRequiredViewAsType(view, R.id.fake_bg, "field 'mViewStubFakeBg'", ViewStub.class);
    activity.mEnterViewLoadingLayout = Utils.findRequiredView(view, R.id.layout_lottie_loading, "field 'mEnterViewLoadingLayout'");
    activity.mEnterViewLoadingView = Utils.findRequiredViewAsType(view, R.id.lottie_loading, "field 'mEnterViewLoadingView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Released before the fields are cleared so that any later unbind call hits the check above.
    this.activity = null;

    activity.mViewPager = null;
    activity.mTabLayout = null;
    activity.mLoadingView = null;
    activity.mViewStubFakeBg = null;
    activity.mEnterViewLoadingLayout = null;
    activity.mEnterViewLoadingView = null;
  }
}
