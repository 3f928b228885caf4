/*
 * Finds the dial pad's input field edt_input and close icon iv_close_keyboard in the inflated
 * layout and stores them in KeyboardFragment, throwing if either is missing or of the wrong type.
 * unbind nulls both again and may be called only once.
 */
package com.telderix.show.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.show.R;

public class KeyboardFragment_ViewBinding implements Unbinder {
  public KeyboardFragment target;

  @UiThread
  public KeyboardFragment_ViewBinding(KeyboardFragment target, View source) {
    this.target = target;

    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close_keyboard, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mEdtInput = null;
    target.mIvClose = null;
  }
}
