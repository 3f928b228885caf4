/*
 * Connects NewsDetailFragment's two view fields to views found by id under the given root view,
 * and clears them on unbind. The constructor fails if either view is missing or has the wrong
 * type. unbind works only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.components.BottomListenerRecycler;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  public NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", BottomListenerRecycler.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.mSwipeRefresh = null;
  }
}
