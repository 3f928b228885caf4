package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.camera.allentertain.R;
import com.landelor.camera.bean.WallPaperBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.FavoriteTabItem;

/** Wallpapers: the detail pager opens on the chosen wallpaper, and the like button keeps it in the favorites. */
@RunWith(RobolectricTestRunner.class)
public class WallPagerDetailActivityTest {

    static WallPaperBean wallpaper(String name) {
        return new WallPaperBean(1, "file:///wp/" + name + "_s.jpg", "file:///wp/" + name + ".jpg");
    }

    /** Butter Knife takes one click a frame: the looper runs before the next one. */
    static void click(WallPagerDetailActivity detail) {
        detail.findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeAddsAndRemovesTheShownWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallPagerDetailActivity.class).putExtra("positon", 1);
        WallPagerDetailActivity detail = Robolectric.buildActivity(WallPagerDetailActivity.class, intent).setup().get();
        WallPaperBean first = wallpaper("sea");
        WallPaperBean shown = wallpaper("hill");
        List<WallPaperBean> list = new ArrayList<>(Arrays.asList(first, shown, wallpaper("sky")));
        detail.setWallpapers(1, list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, detail.pageAdapter.getWallPaperBean(detail.position));

        click(detail);
        assertTrue(shown.isLike());
        List<WallPaperBean> stored = new FavoriteTabItem(detail).getFavorites();
        assertEquals(1, stored.size());
        assertEquals(shown.getLargeUrl(), stored.get(0).getLargeUrl());

        click(detail);
        assertFalse(shown.isLike());
        assertTrue(new FavoriteTabItem(detail).getFavorites().isEmpty());
    }
}
