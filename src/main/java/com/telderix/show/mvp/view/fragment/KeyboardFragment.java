/*
 * Provides the in-call dial pad, where twelve key views are mapped to DTMF characters. Pressing a
 * key appends its character to the input field and sends the tone through CallShowManager, and
 * releasing it stops the tone. initView2 registers the fragment as key, click and pressed listener
 * on every mapped view. onKey and onPressed both translate the view id through keyCharMap and call
 * appendKey or stopTone, while the close button posts CallEvent(4).
 */
package com.telderix.show.mvp.view.fragment;

import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.landelor.base.framework.BaseFragment;
import com.telderix.show.R;
import com.telderix.show.bean.event.CallEvent;
import com.components.CallKeyItemView;

import defaultpackage.CallEventBus;
import defaultpackage.CallShowManager;

import java.util.Map;

public class KeyboardFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener, CallKeyItemView.OnPressedListener {

  /**
   * Maps key view ids to the character each one dials; it also decides which views initView2 wires
   * up and which ids the key handlers accept.
   */
  public static final Map<Integer, Character> keyCharMap = new ArrayMap<>();

  static {
    keyCharMap.put(R.id.key_one, '1');
    keyCharMap.put(R.id.key_two, '2');
    keyCharMap.put(R.id.key_three, '3');
    keyCharMap.put(R.id.key_four, '4');
    keyCharMap.put(R.id.key_five, '5');
    keyCharMap.put(R.id.key_six, '6');
    keyCharMap.put(R.id.key_seven, '7');
    keyCharMap.put(R.id.key_eight, '8');
    keyCharMap.put(R.id.key_nine, '9');
    keyCharMap.put(R.id.key_star, '*');
    keyCharMap.put(R.id.key_zero, '0');
    keyCharMap.put(R.id.key_pound, '#');
  }

  @BindView(R.id.edt_input)
  public EditText mEdtInput;

  @BindView(R.id.iv_close_keyboard)
  public ImageView mIvClose;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_key_board;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener(View view) {
  }

  public final void appendKey(char ch) {
    mEdtInput.getText().append(ch);
    CallShowManager.getInstance().sendDtmf(ch);
  }

  public final void stopTone() {
    CallShowManager.getInstance().stopTone();
  }

  @Override
  public void initView2(View view) {
    mIvClose.setOnClickListener(this);
    for (Integer key : keyCharMap.keySet()) {
      // Every id in the map must exist in the layout as a CallKeyItemView; otherwise the cast or
      // the listener calls fail.
      CallKeyItemView itemView = (CallKeyItemView) view.findViewById(key);
      itemView.setOnKeyListener(this);
      itemView.setOnClickListener(this);
      itemView.setOnPressedListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.iv_close_keyboard:
        CallEventBus.getDefault().post(new CallEvent(4));
        break;
    }
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Returns false in both branches so the key event is not consumed and other handlers still
    // receive it; ids outside the map are ignored.
    if (keyCharMap.containsKey(v.getId())) {
      int action = event.getAction();
      switch (action) {
        case KeyEvent.ACTION_DOWN:
          this.appendKey(keyCharMap.get(v.getId()));
          break;
        case KeyEvent.ACTION_UP:
          this.stopTone();
          break;
      }
      return false;
    } else {
      return false;
    }
  }

  @Override
  public void onPressed(View v, boolean pressed) {
    int key = v.getId();
    if (!keyCharMap.containsKey(key)) {
      return;
    }
    // For example, a press on key_five appends '5' and sends its DTMF tone, and releasing it stops
    // the tone.
    if (pressed) {
      this.appendKey(keyCharMap.get(key));
    } else {
      this.stopTone();
    }
  }
}
