/*
 * Declares a fragment whose every hook is empty and whose layout id is 0, so it creates no
 * presenters, binds no views and loads no data.
 */
package com.landelor.camera.mvp.view.fragment;

import android.view.View;

import com.landelor.base.framework.BaseMvpFragment;

import defaultpackage.BasePresenter;

import java.util.List;

public class GalleryFragment extends BaseMvpFragment {
  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void createPresenters(List<BasePresenter> list) {

  }

  @Override
  public void initView2(View view) {

  }

  @Override
  public void initListener(View view) {

  }

  @Override
  public void initData() {

  }
}
