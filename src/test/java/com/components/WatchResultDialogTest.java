package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.landelor.camera.mvp.view.dialog.WatchResultDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The watch-result dialog: a photo that can't be read leaves its blurred picture empty, and the dialog stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchResultDialogTest {

    @After
    public void resetErrors() {
        RxJavaPlugins.reset();
    }

    @Test
    public void anUnreadablePhotoLeavesThePictureEmpty() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchResultDialog dialog = new WatchResultDialog();
        dialog.photoPath = new File(host.getCacheDir(), "missing.jpg").getPath();
        dialog.show(host.getSupportFragmentManager(), "watch_result");
        StartTest.waitFor(() -> dialog.blurDisposable != null && dialog.blurDisposable.isDisposed() ? true : null);
        assertTrue(dialog.getDialog().isShowing());
        assertNull(dialog.mIvResult.getDrawable());
        assertEquals(new ArrayList<Throwable>(), errors);
    }
}
