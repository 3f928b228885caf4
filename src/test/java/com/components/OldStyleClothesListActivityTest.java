package com.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import com.camera.allentertain.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import defaultpackage.TemplateConfig;

/** Old-style clothes: the list screen shows the templates its presenter feeds, in the result screen's order. */
@RunWith(RobolectricTestRunner.class)
public class OldStyleClothesListActivityTest {

    @Test
    public void listShowsTheTemplatesOfTheResultScreen() {
        OldStyleClothesListActivity list = Robolectric.buildActivity(OldStyleClothesListActivity.class).setup().get();
        assertEquals(6, list.clothesItems.size());
        assertEquals(6, list.mRecyclerView.getAdapter().getItemCount());
        // Position p opens the result screen on effect item p + 1, so both lists name the same template.
        OldStyleResultActivity result = Robolectric.buildActivity(OldStyleResultActivity.class).get();
        result.imagePath = "photo.jpg";
        for (int p = 0; p < 6; p++) {
            assertEquals(result.getEffectItems().get(p + 1).getId(), TemplateConfig.keyOf(list.clothesItems.get(p)));
        }
    }

    /** A gallery photo goes through photo adjusting, which hands the scan the tapped template's index as the camera does. */
    @Test
    @Config(shadows = {PhotoCamera.class, PhotoCamera.Media.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPhotoKeepsTheTappedTemplate() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OldStyleClothesListActivity list = Robolectric.buildActivity(OldStyleClothesListActivity.class).setup().get();
        TemplateConfig.getInstance().markUnlocked(list.clothesItems.get(2));
        list.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The shutter's fade animators start each other on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        camera.onPhotoPicked(photo.getPath(), true);
        PhotoAdjustActivity adjust = Robolectric.buildActivity(PhotoAdjustActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        StartTest.idle(500);
        adjust.findViewById(R.id.btn_adjust_done).performClick();
        Intent scan = StartTest.waitFor(() -> shadowOf(adjust).getNextStartedActivity());
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("extra_index", 0));
    }
}
