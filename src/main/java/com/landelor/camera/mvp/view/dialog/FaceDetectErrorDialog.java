package com.landelor.camera.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;

import com.camera.allentertain.R;

import defaultpackage.EventTracker;

/** "No face found" on a report: cancel keeps the screen, the other button takes a new photo. */
public class FaceDetectErrorDialog {

    public static FaceErrorDialog show(FragmentActivity activity, Runnable onCancel, Runnable onRetake, String functionItem) {
        EventTracker.track("FaceDetectErrorDialog_" + functionItem);
        return FaceErrorDialog.showDialog(activity, R.string.tip_no_face, R.string.cancel, R.string.take_photo,
                onCancel, onRetake);
    }
}
