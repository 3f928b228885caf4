/*
 * Butter Knife binding for TakePhotoRetainDialogFragment: the constructor finds the back and
 * continue views in the inflated layout and routes both clicks to target.onBtnClick. It keeps the
 * views so unbind can detach the listeners and drop the references.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class TakePhotoRetainDialogFragment_ViewBinding implements Unbinder {
  public TakePhotoRetainDialogFragment target;

  public View viewBack;

  public View viewContinue;

  @UiThread
  public TakePhotoRetainDialogFragment_ViewBinding(final TakePhotoRetainDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBtnClick'");//寻找控件
    viewBack = view;//生成完整句柄，能跨作用域访问
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous debounced one, so a double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);//调用target的onBtnClick方法
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onBtnClick'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here; target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);//释放掉该回调的监听
    viewBack = null;//释放掉句柄

    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
