package com.landelor.camera.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Asks whether to unlock a function by watching an ad: yes runs the ad action, no opens the
 * function at once. Built on the ad confirmation dialog.
 */
public class UnlockFunDialog extends VideoAdConfirmDialog {

    public static UnlockFunDialog show(FragmentActivity activity, int titleStringId, int itemId,
                                       final View.OnClickListener adAction,
                                       final View.OnClickListener directAction) {
        final UnlockFunDialog dialog = new UnlockFunDialog();
        dialog.setOnYesClickListener(new DialogClickListener() {
            @Override
            public void onClick() {
                if (adAction != null) {
                    adAction.onClick(dialog.getView());
                }
            }
        });
        dialog.setOnNoClickListener(new DialogClickListener() {
            @Override
            public void onClick() {
                if (directAction != null) {
                    directAction.onClick(dialog.getView());
                }
            }
        });
        dialog.setTextResIds(titleStringId, -1, -1, -1);
        dialog.show(activity.getSupportFragmentManager(), "unlock_fun_dialog");
        return dialog;
    }

}
