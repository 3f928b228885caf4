/*
 * Binds the activity's title TextView into its field and nulls it on unbind. A second unbind
 * throws, because target is cleared the first time.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class FutureBabyActivity_ViewBinding implements Unbinder {
  public FutureBabyActivity target;

  @UiThread
  public FutureBabyActivity_ViewBinding(FutureBabyActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureBabyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
  }
}
