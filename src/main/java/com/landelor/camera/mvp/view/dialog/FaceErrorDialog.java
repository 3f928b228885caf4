package com.landelor.camera.mvp.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Error dialog of the face screens: a message and up to two buttons. The first callback runs on
 * the cancel button (left out when its text id is -1), the second on the confirm button.
 */
public class FaceErrorDialog extends DialogFragment {
    public int messageId;
    public int cancelId;
    public int confirmId;
    public Runnable onCancel;
    public Runnable onConfirm;

    public static FaceErrorDialog showDialog(FragmentActivity activity, int messageId, int cancelId, int confirmId,
                                             Runnable onCancel, Runnable onConfirm) {
        FaceErrorDialog dialog = new FaceErrorDialog();
        dialog.messageId = messageId;
        dialog.cancelId = cancelId;
        dialog.confirmId = confirmId;
        dialog.onCancel = onCancel;
        dialog.onConfirm = onConfirm;
        Bundle args = new Bundle();
        args.putInt("messageId", messageId);
        args.putInt("cancelId", cancelId);
        args.putInt("confirmId", confirmId);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "FaceErrorDialog");
        return dialog;
    }

    public static FaceErrorDialog show(FragmentActivity activity, int messageId, int cancelId, int confirmId,
                                       Runnable onCancel, Runnable onConfirm) {
        return showDialog(activity, messageId, cancelId, confirmId, onCancel, onConfirm);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The ids come from the arguments, so a fragment rebuilt after rotation has them too.
        messageId = getArguments().getInt("messageId");
        cancelId = getArguments().getInt("cancelId");
        confirmId = getArguments().getInt("confirmId");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(messageId);
        if (cancelId != -1) {
            builder.setNegativeButton(cancelId, (d, which) -> {
                if (onCancel != null) {
                    onCancel.run();
                }
            });
        }
        builder.setPositiveButton(confirmId, (d, which) -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        return builder.create();
    }
}
