package com.landelor.camera.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.components.MediaStoreImages;
import com.landelor.camera.utils.picture.PictureInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import defaultpackage.ConfirmDeleteDialog;
import defaultpackage.PictureGroup;

/** Photo cleaning: two alike photos on the phone show as one similar group whose two picked photos are cleared; groups show as dated rows of pictures that are picked by a tap, and clearing asks through the delete dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureListFragmentTest {

    private PictureListFragment open(int type) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PictureListFragment fragment = new PictureListFragment();
        fragment.setArguments(PictureListFragment.newArguments(type, "notification"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        for (int i = 0; i < 250 && fragment.loadingDialog != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps clear, confirms, and waits until the clearing has finished and its dialog shows. */
    private static void clearPicked(PictureListFragment fragment) throws InterruptedException {
        fragment.mIvClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        for (int i = 0; i < 250 && fragment.confirmDialog == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void groupsShowAsDatedRowsPickedByTap() throws Exception {
        PictureListFragment fragment = open(1);
        PictureInfo a = new PictureInfo(1, "/sdcard/a.jpg", 10);
        PictureInfo b = new PictureInfo(2, "/sdcard/b.jpg", 10);
        fragment.onDataLoaded(null, new ArrayList<>(Collections.singletonList(
                new PictureGroup("2026年12月", new ArrayList<>(Arrays.asList(a, b))))));
        layout(fragment.mRvPictures);

        View row = fragment.mRvPictures.getChildAt(0);
        assertEquals("2026年12月", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView pictures = row.findViewById(R.id.rv_images);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.selected);
        assertTrue(fragment.selectedPictures.contains(a));
        assertEquals("全选", fragment.mTvAllSelect.getText().toString());
        pictures.getChildAt(1).performClick();
        assertEquals("取消", fragment.mTvAllSelect.getText().toString());
    }

    @Test
    public void clearingAsksThroughTheDeleteDialog() throws Exception {
        PictureListFragment fragment = open(2);
        PictureInfo a = new PictureInfo(1, "/sdcard/a.jpg", 10);
        fragment.onDataLoaded(new ArrayList<>(Collections.singletonList(a)), null);
        layout(fragment.mRvPictures);
        fragment.mRvPictures.getChildAt(0).performClick();
        assertTrue(fragment.selectedPictures.contains(a));

        fragment.mIvClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDeleteDialog);
        assertEquals("确定删除这1项内容吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(fragment.pictureAdapter.getData().contains(a));
    }

    @Test
    public void clearingSomeLeavesNoneOfThemPicked() throws Exception {
        PictureListFragment fragment = open(2);
        PictureInfo a = new PictureInfo(1, "/sdcard/a.jpg", 10);
        PictureInfo b = new PictureInfo(2, "/sdcard/b.jpg", 10);
        fragment.onDataLoaded(new ArrayList<>(Arrays.asList(a, b)), null);
        layout(fragment.mRvPictures);
        fragment.mRvPictures.getChildAt(0).performClick();
        clearPicked(fragment);
        // The cleared photo is gone from the list and from what the delete button would clear.
        assertEquals(Collections.singletonList(b), fragment.pictureAdapter.getData());
        assertTrue(fragment.selectedPictures.isEmpty());
        fragment.mIvClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, fragment.cleanDialog);
    }

    @Test
    public void theRowsLeftAfterAClearingAreAllPickedByTheirTaps() throws Exception {
        PictureListFragment fragment = open(1);
        PictureInfo a = new PictureInfo(1, "/sdcard/a.jpg", 10);
        PictureInfo b = new PictureInfo(2, "/sdcard/b.jpg", 10);
        PictureInfo c = new PictureInfo(3, "/sdcard/c.jpg", 10);
        fragment.onDataLoaded(null, new ArrayList<>(Collections.singletonList(
                new PictureGroup("2026年12月", new ArrayList<>(Arrays.asList(a, b, c))))));
        layout(fragment.mRvPictures);
        ((RecyclerView) fragment.mRvPictures.getChildAt(0).findViewById(R.id.rv_images)).getChildAt(0).performClick();
        clearPicked(fragment);
        layout(fragment.mRvPictures);
        RecyclerView pictures = fragment.mRvPictures.getChildAt(0).findViewById(R.id.rv_images);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        pictures.getChildAt(1).performClick();
        assertEquals("取消", fragment.mTvAllSelect.getText().toString());
    }

    @Test
    public void alikePhotosGroupAndTwoPickedAreCleared() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_1.jpg", 0x3366cc, 1);
        media.add("IMG_2.jpg", 0x3366cc, 2);
        PictureListFragment fragment = open(0);
        layout(fragment.mRvPictures);
        RecyclerView pictures = fragment.mRvPictures.getChildAt(0).findViewById(R.id.rv_images);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        pictures.getChildAt(1).performClick();
        assertEquals(2, fragment.selectedPictures.size());
        assertEquals("取消", fragment.mTvAllSelect.getText().toString());

        fragment.mIvClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        for (int i = 0; i < 250 && media.count() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, media.count());
    }
}
