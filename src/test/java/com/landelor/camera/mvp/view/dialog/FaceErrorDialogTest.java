package com.landelor.camera.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.camera.allentertain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The face error dialog shows its message and buttons again when the screen is rebuilt, as on rotation. */
@RunWith(RobolectricTestRunner.class)
public class FaceErrorDialogTest {

    @Test
    public void rebuiltScreenShowsTheSameMessageAndButtons() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FaceErrorDialog.show(host.get(), R.string.detect_face_error, R.string.cancel, R.string.take_photo, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.get().getString(R.string.detect_face_error), shadowOf(alert).getMessage().toString());
        assertEquals(host.get().getString(R.string.take_photo), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(host.get().getString(R.string.cancel), alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
