package com.landelor.camera.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The camera permission dialog tells the screen that showed it how it ended. */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionReqFragmentTest {

    @Test
    public void cameraAlreadyGrantedClosesTheDialogAndTellsItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        CameraPermissionReqFragment dialog = new CameraPermissionReqFragment();
        dialog.listener = results::add;
        dialog.show(host.getSupportFragmentManager(), "CameraPermissionReqFragment");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(true), results);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CameraPermissionReqFragment"));
    }
}
