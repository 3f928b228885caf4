/*
 * Shows a full-screen push popup as a dialog fragment, with a title from the PushPopupData.
 * showDialog and dismissDialog find the fragment by one fixed tag, so at most one instance is
 * shown through them. A forced popup cannot be cancelled, and its close button posts a PushEvent
 * to the event bus instead of closing. Otherwise the close button dismisses it.
 */
package com.components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landelor.base.R;
import com.landelor.base.framework.BaseDialogFragment;

import defaultpackage.EventBus;
import defaultpackage.EventTracker;
import defaultpackage.PushEvent;
import defaultpackage.PushPopupData;

public class PushDialog extends BaseDialogFragment {
    /**
     * Set by showDialog before the fragment is shown; may be null, and every use checks for that.
     */
    public PushPopupData popupData;

    @Override
    public void initView(View view) {

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
                    // The back key is always consumed, whether or not the popup is forced.
                    return true;
                }
                return false;
            }
        });

        if (popupData != null && popupData.isForced()) {
            // Applied again to the Dialog itself in onStart, together with blocking touches
            // outside it.
            setCancelable(false);
        }

        EventTracker.trackEvent("PushPopupShow");
        if (popupData != null) {
            ((TextView)view.findViewById(R.id.tv_title)).setText(popupData.getTitle());
        }

        view.findViewById(R.id.btn_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupData != null && popupData.isForced()) {
                            // A forced popup stays open; the event posted here is left to the
                            // event bus subscribers to act on.
                            EventBus.getInstance().post(new PushEvent());
                        } else {
                            // The state-loss variant avoids an exception if the host has already
                            // saved its state.
                            dismissAllowingStateLoss();
                        }

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen and dimAmount 0 turns off the backdrop dimming.
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                );
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0;
                window.setAttributes(layoutParams);
            }
            if (popupData != null && popupData.isForced()) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The transaction is committed allowing state loss, so showing after onSaveInstanceState
        // does not throw.
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(this, tag);
        trans.commitAllowingStateLoss();
    }

    public static PushDialog showDialog(FragmentActivity activity, PushPopupData popupData) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // If a PushDialog already holds this tag, that instance is returned and the new popupData
        // is not used.
        Fragment fragment = manager.findFragmentByTag("stop_service_dialog");
        if (fragment instanceof PushDialog) {
            return (PushDialog) fragment;
        }

        PushDialog pushDialog = new PushDialog();
        pushDialog.popupData = popupData;
        pushDialog.show(manager, "stop_service_dialog");
        return pushDialog;
    }

    public static void dismissDialog(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("stop_service_dialog");
        // Does nothing when no PushDialog holds the tag.
        if (fragment instanceof PushDialog) {
            ((PushDialog) fragment).dismissAllowingStateLoss();
        }
    }
}
