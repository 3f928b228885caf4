/*
 * Binds ten clickable views of the gallery screen to GalleryActivity handler methods. The
 * constructor looks up each view by id under source and keeps the reference in a field. It then
 * attaches a debouncing listener that calls one activity method. unbind reverses this by detaching
 * every listener and dropping every reference. It may run only once per binding.
 */
package com.landelor.camera.mvp.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the already-unbound marker.
   */
  public GalleryActivity target;

  public View viewNumLayout;

  public View viewBack;

  public View viewCancel;

  public View viewShare;

  public View viewDelete;

  public View viewMyAlbum;

  public View viewPhotoBt;

  public View viewOtherAlbum;

  public View viewSelectNext;

  public View viewSelectDeleteAll;

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.num_layout, "method 'onNumLayoutClicked'");
    viewNumLayout = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onNumLayoutClicked once; the other nine views follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackBtnClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelBtnClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareBtnClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteBtnClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_album, "method 'onAlbumBtnClicked'");
    viewMyAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlbumBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_bt, "method 'onPhotoBtnClicked'");
    viewPhotoBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_album, "method 'onOtherAlbumBtnClicked'");
    viewOtherAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherAlbumBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_next, "method 'onSelectNextBtnClicked'");
    viewSelectNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectNextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_delete_all, "method 'onSelectDeleteAllBtnClick'");
    viewSelectDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDeleteAllBtnClick();
      }
    });
  }

  /**
   * Callers overriding this must call super so the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing listeners before nulling fields stops the views, which may outlive the binding,
    // from holding the activity through the anonymous listeners.
    viewNumLayout.setOnClickListener(null);
    viewNumLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewMyAlbum.setOnClickListener(null);
    viewMyAlbum = null;
    viewPhotoBt.setOnClickListener(null);
    viewPhotoBt = null;
    viewOtherAlbum.setOnClickListener(null);
    viewOtherAlbum = null;
    viewSelectNext.setOnClickListener(null);
    viewSelectNext = null;
    viewSelectDeleteAll.setOnClickListener(null);
    viewSelectDeleteAll = null;
  }
}
