/*
 * Connects a TakePhotoActivity to the views of its layout. The constructor looks up each required
 * view in the source hierarchy by id and stores it in the activity's fields. It also attaches
 * click listeners that all forward to the single onViewClick method. The nine clickable views are
 * kept in this object's own fields so that unbind can later detach their listeners. unbind is
 * meant to run once after construction: it nulls the activity's view fields and the listeners, and
 * a second call throws.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  public TakePhotoActivity target;

  /**
   * Held only so unbind can clear the listener on the preview. The other view fields below serve
   * the same purpose for their own clickable views.
   */
  public View viewCameraPreview;

  public View viewBack;

  public View viewTakePhoto;

  public View viewReverseCamera;

  public View viewFlash;

  public View viewGallery;

  public View viewSingle;

  public View viewGroup;

  public View viewBeauty;

  /**
   * Must run on the UI thread. ButterKnife's Utils throws IllegalStateException for any missing id
   * or any view of the wrong class, and the message names the field or method from the description
   * string. The layout must therefore contain every id used here.
   */
  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is fetched once, cast into the activity field,
    // remembered in a binding field, and then given its listener.
    View view;
    target.mLayoutFaceScan = Utils.findRequiredViewAsType(source, R.id.layout_face_scan, "field 'mLayoutFaceScan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview' and method 'onViewClick'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_preview, "field 'mCameraPreview'", TextureView.class);
    viewCameraPreview = view;
    // Every listener passes the clicked view to the same onViewClick, so the activity must tell
    // the buttons apart, for example by their ids. DebouncingOnClickListener ignores a click that
    // arrives while an earlier debounced click is still pending within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvUserTxt = Utils.findRequiredViewAsType(source, R.id.user_txt, "field 'mTvUserTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mBtnBack' and method 'onViewClick'");
    target.mBtnBack = Utils.castView(view, R.id.icon_back, "field 'mBtnBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_take_photo, "field 'mBtnTakePhoto' and method 'onViewClick'");
    target.mBtnTakePhoto = Utils.castView(view, R.id.icon_take_photo, "field 'mBtnTakePhoto'", ImageView.class);
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTakePhotoPrompt = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_prompt, "field 'mTvTakePhotoPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_reverse_camera, "field 'mBtnReverseCamera' and method 'onViewClick'");
    target.mBtnReverseCamera = Utils.castView(view, R.id.icon_reverse_camera, "field 'mBtnReverseCamera'", ImageView.class);
    viewReverseCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_flash, "field 'mBtnFlash' and method 'onViewClick'");
    target.mBtnFlash = Utils.castView(view, R.id.icon_flash, "field 'mBtnFlash'", ImageView.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_gallery, "field 'mBtnGallery' and method 'onViewClick'");
    target.mBtnGallery = Utils.castView(view, R.id.icon_gallery, "field 'mBtnGallery'", ImageView.class);
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.face_mask_view, "field 'mMaskView'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mDashedCross = Utils.findRequiredViewAsType(source, R.id.face_dashed_cross, "field 'mDashedCross'", ImageView.class);
    target.mLayoutFaceScanTop = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_top, "field 'mLayoutFaceScanTop'", RelativeLayout.class);
    target.mLayoutFaceScanLeft = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_left, "field 'mLayoutFaceScanLeft'", RelativeLayout.class);
    target.mLayoutFaceScanRight = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_right, "field 'mLayoutFaceScanRight'", RelativeLayout.class);
    target.mFrameLightTip = Utils.findRequiredViewAsType(source, R.id.light_tip, "field 'mFrameLightTip'", TextView.class);
    // Fields typed as plain View need no cast, so findRequiredView is used alone and no type check
    // happens.
    target.mPureMask = Utils.findRequiredView(source, R.id.pure_mask, "field 'mPureMask'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.topPannel = Utils.findRequiredView(source, R.id.layout_top_panel, "field 'topPannel'");
    target.containerGroup = Utils.findRequiredView(source, R.id.container_group, "field 'containerGroup'");
    target.containerLine = Utils.findRequiredView(source, R.id.container_line, "field 'containerLine'");
    // The description string appears only in the exception message if the id is absent. Here it
    // names both the field tvSigle and the click method.
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSigle' and method 'onViewClick'");
    target.tvSigle = Utils.castView(view, R.id.tv_single, "field 'tvSigle'", TextView.class);
    viewSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.singleLine = Utils.findRequiredView(source, R.id.view_single_line, "field 'singleLine'");
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClick'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    viewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.groupLine = Utils.findRequiredView(source, R.id.view_group_line, "field 'groupLine'");
    target.mCameraBg = Utils.findRequiredView(source, R.id.camera_bg, "field 'mCameraBg'");
    target.seekBarBeauty = Utils.findRequiredViewAsType(source, R.id.seekbar_beauty, "field 'seekBarBeauty'", SeekBar.class);
    // The beauty icon gets a listener but no activity field. It is reachable only through
    // viewBeauty and through the view passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.icon_beauty, "method 'onViewClick'");
    viewBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the local is still used to clear
    // the activity's fields.
    TakePhotoActivity target = this.target;
    // Guards against a double unbind. target is null after the first call, so a repeat call throws
    // instead of dereferencing already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even while the
    // activity object is still alive. Keep this list in step with the assignments in the
    // constructor.
    target.mLayoutFaceScan = null;
    target.mCameraPreview = null;
    target.mTvUserTxt = null;
    target.mBtnBack = null;
    target.mBtnTakePhoto = null;
    target.mTvTakePhotoPrompt = null;
    target.mBtnReverseCamera = null;
    target.mBtnFlash = null;
    target.mBtnGallery = null;
    target.mMaskView = null;
    target.mTvTip = null;
    target.mDashedCross = null;
    target.mLayoutFaceScanTop = null;
    target.mLayoutFaceScanLeft = null;
    target.mLayoutFaceScanRight = null;
    target.mFrameLightTip = null;
    target.mPureMask = null;
    target.mLoadingView = null;
    target.topPannel = null;
    target.containerGroup = null;
    target.containerLine = null;
    target.tvSigle = null;
    target.singleLine = null;
    target.tvGroup = null;
    target.groupLine = null;
    target.mCameraBg = null;
    target.seekBarBeauty = null;

    // Listeners are removed because each anonymous listener captures target. Leaving them attached
    // would keep the activity reachable from the views. Each view field is nulled right after its
    // listener is cleared.
    viewCameraPreview.setOnClickListener(null);
    viewCameraPreview = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewReverseCamera.setOnClickListener(null);
    viewReverseCamera = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewSingle.setOnClickListener(null);
    viewSingle = null;
    viewGroup.setOnClickListener(null);
    viewGroup = null;
    viewBeauty.setOnClickListener(null);
    viewBeauty = null;
  }
}
