package com.landelor.camera.mvp.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.camera.allentertain.R;
import com.components.CollageActivity;
import com.components.MediaStoreImages;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.utils.common.GalleryCellItem;
import com.landelor.camera.utils.common.GalleryRowItem;
import com.landelor.camera.mvp.view.GalleryFragment;
import com.landelor.camera.widget.roundvideo.ScrollCursorListView;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.GallerySeparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gallery: the collage's replace button opens it on the phone's photos and a tapped photo goes back to the collage; its two pages sit in the gallery pager through the gallery page adapter, and the photo list is the list with the scroll bar. */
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

    static void cells(View view, List<GalleryCellItem> found) {
        if (view instanceof GalleryCellItem && view.getVisibility() == View.VISIBLE) {
            found.add((GalleryCellItem) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cells(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void replaceOpensThePhotosAndATappedOneGoesBack() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        ArrayList<BitmapBean> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            BitmapBean bean = new BitmapBean();
            bean.path = media.add("IMG_" + i + ".jpg", 0xff0000 >> (8 * i), i).getAbsolutePath();
            images.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", images);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("images", bundle);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, start).setup().get();
        collage.findViewById(R.id.replace_layout).performClick();
        Intent opened = shadowOf(collage).getNextStartedActivityForResult().intent;

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, opened).setup().visible().get();
        List<GalleryCellItem> shown = new ArrayList<>();
        for (int i = 0; i < 250 && shown.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            cells(gallery.getWindow().getDecorView(), shown);
        }
        assertEquals(2, shown.size());
        shown.get(1).imageView.performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        BitmapBean picked = shadowOf(gallery).getResultIntent().getBundleExtra("images").getParcelable("images");
        assertEquals(images.get(1).path, picked.path);
    }

    /** Photos of three days list under three headers, each section starting at its own header. */
    @Test
    public void photosOfThreeDaysListUnderThreeHeaders() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        int[] secondsAgo = {0, 86400, 86400 * 400};
        for (int i = 0; i < 3; i++) {
            media.add("DAY_" + i + ".jpg", 0xff0000 >> (8 * i), secondsAgo[i]);
        }
        GalleryFragment photos = (GalleryFragment) open().pages.get(0);
        for (int i = 0; i < 250 && photos.listAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] sections = photos.listAdapter.getSections();
        assertEquals(3, sections.length);
        for (int i = 0; i < 3; i++) {
            GallerySeparator header = (GallerySeparator) photos.listAdapter.getItem(photos.listAdapter.getPositionForSection(i));
            assertEquals(sections[i], header.getTitle());
        }
    }

    /** A tile's box in a row that sits below a header in its parent is one row tall, in the row's own coordinates. */
    @Test
    public void tileBoundsOfALowerRowAreOneRowTall() {
        GalleryActivity gallery = open();
        LinearLayout parent = new LinearLayout(gallery);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.addView(new View(gallery), new LinearLayout.LayoutParams(100, 300));
        GalleryRowItem row = new GalleryRowItem(gallery, 4);
        ThumbnailBean bean = new ThumbnailBean();
        ArrayList<Object> tiles = new ArrayList<>();
        tiles.add(bean);
        row.bindCells(2, tiles, false, 1, false);
        parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row.getItemHeight()));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, 1080, parent.getMeasuredHeight());
        RectF bounds = row.findCellBounds(bean);
        assertTrue(row.getHeight() > 0);
        assertEquals(row.getHeight(), bounds.height(), 0);
    }
}
