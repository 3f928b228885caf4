package com.landelor.camera.mvp.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.GalleryFragment;
import com.landelor.camera.widget.roundvideo.ScrollCursorListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Gallery: its two pages sit in the gallery pager through the gallery page adapter, and the photo list is the list with the scroll bar. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private GalleryActivity open() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void albumTabsTurnTheGalleryPager() {
        GalleryActivity gallery = open();
        View page = gallery.pages.get(0).getView();
        GalleryViewPager pager = (GalleryViewPager) page.getParent();
        assertTrue(pager.getAdapter() instanceof GalleryFragmentPageAdapter);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        gallery.findViewById(R.id.other_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertSame(pager, gallery.pages.get(1).getView().getParent());
        assertEquals(1, gallery.currentIndex);
    }

    @Test
    public void photoListAddsItsScrollBar() {
        GalleryActivity gallery = open();
        GalleryFragment photos = (GalleryFragment) gallery.pages.get(0);
        ScrollCursorListView list = (ScrollCursorListView) photos.listView;
        assertNotNull(list.scrollBar);
        assertSame(list.getParent(), list.scrollBar.getParent());
    }
}
