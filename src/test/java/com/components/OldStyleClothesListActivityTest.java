package com.components;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
