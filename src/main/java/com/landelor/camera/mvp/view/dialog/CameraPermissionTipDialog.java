/*
 * Shows a centred, full-screen tip dialog with two actions, authorize and photo album. Each action
 * is passed to a TipActionListener, when one is present, and then the dialog dismisses itself. A
 * back key press reports onCancel instead. The layout comes from the base MVP dialog fragment,
 * this dialog has no presenters, and Butter Knife binds the two action clicks.
 */
package com.landelor.camera.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpDialogFragment;
import com.camera.allentertain.R;

import defaultpackage.BasePresenter;

import java.util.List;

/**
 * 自定义权限申请说明弹窗
 */
public class CameraPermissionTipDialog extends BaseMvpDialogFragment implements DialogInterface.OnKeyListener {

    private TipActionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_permission_tip;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // These params are edited in place and then passed back through setAttributes
                // here.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // With the decor view's padding removed, the transparent full-screen window lets
                // the layout reach every edge.
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Both actions dismiss the dialog after notifying the listener, whichever id was clicked.
     */
    @OnClick({R.id.tv_authorize, R.id.tv_photo_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_authorize:
                if (listener != null) {
                    listener.onAuthorize();
                }
                break;
            case R.id.tv_photo_album:
                if (listener != null) {
                    listener.onPhotoAlbum();
                }
                break;
        }
        dismissAllowingStateLoss();
    }

    public interface TipActionListener {
        void onAuthorize();

        void onPhotoAlbum();

        void onCancel();
    }
}
