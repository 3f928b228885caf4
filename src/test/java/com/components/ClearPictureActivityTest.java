package com.components;

import static com.components.StartTest.idle;
import static com.components.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.PictureListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Photo cleaning: the screen names similar, duplicate and small photos, each opening its page; a page cleaned of everything comes back to it; a photo copied twice shows each copy once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClearPictureActivityTest {

    static PictureListFragment page(ClearPictureActivity clean) {
        for (Fragment fragment : clean.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PictureListFragment && ((PictureListFragment) fragment).loadingDialog == null) {
                return (PictureListFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void eachKindOfPhotoOpensItsPage() throws Exception {
        new StartTest().enableClicks();
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_1.jpg", 0x3366cc, 1);
        media.add("IMG_2.jpg", 0x3366cc, 2);
        ClearPictureActivity clean = Robolectric.buildActivity(ClearPictureActivity.class,
                new Intent().putExtra("function_entrance", "notification")).setup().get();
        int[] entries = {R.id.tv_similar_pictures, R.id.tv_small_pictures, R.id.tv_duplicate_pictures};
        int[] types = {0, 2, 1};
        PictureListFragment page = null;
        for (int i = 0; i < entries.length; i++) {
            clean.findViewById(entries[i]).performClick();
            page = waitFor(() -> page(clean));
            assertEquals(types[i], page.pageType);
            assertEquals(2, types[i] == 2 ? page.pictureAdapter.getItemCount() : page.groupAdapter.getData().get(0).pictures.size());
            if (i < entries.length - 1) {
                page.getView().findViewById(R.id.iv_back).performClick();
                idle(100);
            }
        }

        page.mTvAllSelect.performClick();
        idle(100);
        page.mIvClear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle(100);
        assertEquals(2, media.count());
        page.mIvClear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor(() -> clean.findViewById(R.id.tv_similar_pictures));
        assertEquals(0, media.count());
        assertFalse(clean.isFinishing());
    }

    @Test
    public void aPhotoCopiedTwiceShowsEachCopyOnceOnTheDuplicatePage() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        for (int i = 1; i <= 3; i++) {
            media.add("IMG_" + i + ".jpg", 0x3366cc, i);
        }
        ClearPictureActivity clean = Robolectric.buildActivity(ClearPictureActivity.class,
                new Intent().putExtra("function_entrance", "notification")).setup().get();
        clean.findViewById(R.id.tv_duplicate_pictures).performClick();
        assertEquals(3, waitFor(() -> page(clean)).groupAdapter.getData().get(0).pictures.size());
    }
}
