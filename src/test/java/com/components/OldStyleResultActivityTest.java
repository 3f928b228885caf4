package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ClothesItem;
import defaultpackage.EffectItem;
import defaultpackage.FaceUnlockManager;
import defaultpackage.TemplateConfig;

/** Old-style result: a template unlocked in the list needs no ad here; the others, like locked video faces, show the unlock mask. */
@RunWith(RobolectricTestRunner.class)
public class OldStyleResultActivityTest {

    @Test
    public void onlyTheUnlockedTemplateSkipsTheMask() {
        TemplateConfig.getInstance().markUnlocked(new ClothesItem(6, "邪神", null, "邪神-6"));
        OldStyleResultActivity result = Robolectric.buildActivity(OldStyleResultActivity.class).get();
        result.imagePath = "photo.jpg";
        List<EffectItem> items = result.getEffectItems();
        // CommonUIReportActivity shows the mask only for an item whose isLocked() is false.
        assertTrue(items.get(0).isLocked());
        assertTrue(items.get(5).isLocked());
        assertFalse(items.get(1).isLocked());
        assertEquals("邪神-6", items.get(5).getImagePath());
        assertFalse(FaceUnlockManager.getInstance().getFaceModels().get(0).isLocked());
    }
}
