/*
 * Butter Knife binding for PhotoAdjustActivity. The constructor looks up seventeen views by id,
 * casts each one to its declared type and stores it on the activity. It also attaches debounced
 * click listeners to the back, done and rotate buttons, and all three call the same onViewClick.
 * unbind clears every stored view and listener; this class implements Unbinder directly, so there
 * is no base binding to call.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class PhotoAdjustActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  public PhotoAdjustActivity target;

  /**
   * The three view fields below keep the clickable views, so unbind can remove their listeners
   * without reading the activity's fields.
   */
  public View viewBtnBack;

  public View viewBtnDone;

  public View viewBtnRotate;

  @UiThread
  public PhotoAdjustActivity_ViewBinding(final PhotoAdjustActivity target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException naming the field when the id is absent or
    // the view has the wrong type, so a layout mismatch surfaces at bind time rather than as a
    // later null.
    target.mLayoutAdjust = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust, "field 'mLayoutAdjust'", RelativeLayout.class);
    target.mLayoutAdjustTop = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust_top, "field 'mLayoutAdjustTop'", RelativeLayout.class);
    target.mLayoutAdjustLeft = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust_left, "field 'mLayoutAdjustLeft'", RelativeLayout.class);
    target.mLayoutAdjustRight = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust_right, "field 'mLayoutAdjustRight'", RelativeLayout.class);
    target.mLayoutAdjustBottom = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust_bottom, "field 'mLayoutAdjustBottom'", RelativeLayout.class);
    target.mLayoutAdjustBtnPanel = Utils.findRequiredViewAsType(source, R.id.layout_face_adjust_btns, "field 'mLayoutAdjustBtnPanel'", RelativeLayout.class);
    target.mAdjustView = Utils.findRequiredViewAsType(source, R.id.adjust_view, "field 'mAdjustView'", TransformableImageView.class);
    target.mFaceMaskView = Utils.findRequiredViewAsType(source, R.id.face_mask_view, "field 'mFaceMaskView'", ImageView.class);
    target.mDashedCross = Utils.findRequiredViewAsType(source, R.id.face_adjust_dashed_cross, "field 'mDashedCross'", ImageView.class);
    // One local is reused for each clickable view: it is looked up once, cast for the field,
    // stored for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view, which is the only thing that distinguishes the three buttons
        // inside the shared onViewClick handler.
        target.onViewClick(v);
      }
    });
    target.mTvUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_user_txt, "field 'mTvUserTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_adjust_done, "field 'mBtnDone' and method 'onViewClick'");
    target.mBtnDone = Utils.castView(view, R.id.btn_adjust_done, "field 'mBtnDone'", ImageView.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adjust_rotate, "field 'mBtnRotate' and method 'onViewClick'");
    target.mBtnRotate = Utils.castView(view, R.id.btn_adjust_rotate, "field 'mBtnRotate'", ImageView.class);
    viewBtnRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'mLoadingView'", ImageView.class);
    target.mRvFunList = Utils.findRequiredViewAsType(source, R.id.rv_fun_list, "field 'mRvFunList'", RecyclerView.class);
    target.mTipView = Utils.findRequiredView(source, R.id.iv_tip, "field 'mTipView'");
    target.mLayoutMask = Utils.findRequiredViewAsType(source, R.id.laytout_mask, "field 'mLayoutMask'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdjustActivity target = this.target;
    // Clearing target first makes a second call throw before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAdjust = null;
    target.mLayoutAdjustTop = null;
    target.mLayoutAdjustLeft = null;
    target.mLayoutAdjustRight = null;
    target.mLayoutAdjustBottom = null;
    target.mLayoutAdjustBtnPanel = null;
    target.mAdjustView = null;
    target.mFaceMaskView = null;
    target.mDashedCross = null;
    target.mBtnBack = null;
    target.mTvUserTxt = null;
    target.mBtnDone = null;
    target.mBtnRotate = null;
    target.mLoadingView = null;
    target.mRvFunList = null;
    target.mTipView = null;
    target.mLayoutMask = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that capture target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnRotate.setOnClickListener(null);
    viewBtnRotate = null;
  }
}
