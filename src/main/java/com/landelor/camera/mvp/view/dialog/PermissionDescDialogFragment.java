package com.landelor.camera.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Explains why a permission is needed before the system prompt: confirm goes on to the prompt,
 * cancel gives up. Built on the ad confirmation dialog, with the explanation as its text.
 */
public class PermissionDescDialogFragment extends VideoAdConfirmDialog {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    public interface PermissionDescListener {
        void onConfirm();

        void onCancel();
    }

    public String description;
    public OnActionListener actionListener;
    public PermissionDescListener descListener;

    public static PermissionDescDialogFragment show(FragmentActivity activity, String description) {
        final PermissionDescDialogFragment dialog = new PermissionDescDialogFragment();
        dialog.description = description;
        dialog.setOnYesClickListener(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog.actionListener != null) dialog.actionListener.onConfirm();
                if (dialog.descListener != null) dialog.descListener.onConfirm();
            }
        });
        dialog.setOnNoClickListener(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog.actionListener != null) dialog.actionListener.onCancel();
                if (dialog.descListener != null) dialog.descListener.onCancel();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "permission_desc_dialog");
        return dialog;
    }

    public static PermissionDescDialogFragment showDialog(FragmentActivity activity, String description) {
        return show(activity, description);
    }

    public PermissionDescDialogFragment setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public PermissionDescDialogFragment setListener(PermissionDescListener listener) {
        this.descListener = listener;
        return this;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (description != null && mTvDesc != null) {
            mTvDesc.setText(description);
        }
    }
}
