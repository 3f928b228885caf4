package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.camera.allentertain.R;
import com.landelor.camera.bean.WallPaperBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.WallPaperManager;

/** Wallpapers: the detail pager opens on the chosen wallpaper of WallPaperManager's lists, and the like button keeps it in its likes. */
@RunWith(RobolectricTestRunner.class)
public class WallPagerDetailActivityTest {

    static String wallpaper(int type, String name) {
        return "{\"type\":" + type + ",\"srcType\":0,\"previewUrl\":\"file:///wp/" + name + "_s.jpg\",\"largeUrl\":\"file:///wp/" + name + ".jpg\"}";
    }

    /** Butter Knife takes one click a frame: the looper runs before the next one. */
    static void click(WallPagerDetailActivity detail) {
        detail.findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app keeps the given wallpaper lists; the detail screen of type 1 opens at the given position. */
    static WallPagerDetailActivity open(String lists, int position) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wallpapers.json");
        Files.write(file.toPath(), lists.getBytes(StandardCharsets.UTF_8));
        WallPaperManager.instance = null;
        assertTrue(WallPaperManager.getInstance(RuntimeEnvironment.getApplication()).loadFromFile(file));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallPagerDetailActivity.class).putExtra("positon", position).putExtra("mType", 1);
        WallPagerDetailActivity detail = Robolectric.buildActivity(WallPagerDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void likeAddsAndRemovesTheShownWallpaper() throws Exception {
        WallPagerDetailActivity detail = open("[{\"functionId\":0,\"wallPaperBeanList\":[" + wallpaper(1, "sea") + "," + wallpaper(1, "hill") + "," + wallpaper(2, "sky") + "]},"
                + "{\"functionId\":1,\"wallPaperBeanList\":[" + wallpaper(1, "sea") + "," + wallpaper(1, "hill") + "]},"
                + "{\"functionId\":2,\"wallPaperBeanList\":[" + wallpaper(2, "sky") + "]}]", 1);
        WallPaperManager manager = WallPaperManager.instance;
        WallPaperBean shown = manager.getWallPapers(1).get(1);
        assertSame(shown, detail.pageAdapter.getWallPaperBean(detail.position));

        click(detail);
        assertTrue(shown.isLike());
        List<WallPaperBean> liked = manager.getUnlockedWallPapers();
        assertEquals(1, liked.size());
        assertEquals("file:///wp/hill.jpg", liked.get(0).getLargeUrl());
        assertEquals(1, liked.get(0).getPosition());

        click(detail);
        assertFalse(shown.isLike());
        assertTrue(manager.getUnlockedWallPapers().isEmpty());
    }

    /** A tap on the set button before the page's picture has loaded does nothing. */
    @Test
    public void setBeforeThePictureLoadsDoesNothing() throws Exception {
        WallPagerDetailActivity detail = open("[{\"functionId\":1,\"wallPaperBeanList\":[" + wallpaper(1, "sea") + "]}]", 0);
        assertNull(detail.currentWallpaper);
        detail.setWallPaper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aSwipeMakesTheNextVideoTheShownWallpaper() throws Exception {
        String video = "{\"type\":1,\"srcType\":1,\"previewUrl\":\"file:///wp/%s_s.jpg\",\"largeUrl\":\"file:///wp/%s.mp4\"}";
        WallPagerDetailActivity detail = open("[{\"functionId\":1,\"wallPaperBeanList\":[" + String.format(video, "rain", "rain") + ","
                + String.format(video, "snow", "snow") + "]}]", 0);
        WallPaperManager manager = WallPaperManager.instance;
        detail.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The page swiped to takes the player and is the wallpaper that the set button applies.
        assertSame(manager.getWallPapers(1).get(1), detail.currentWallpaper);
        assertEquals("file:///wp/snow.mp4", detail.getVideoPlayerView().videoPath);
    }
}
