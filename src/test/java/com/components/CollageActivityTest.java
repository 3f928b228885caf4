package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.mvp.view.collage.MagazineChildRectfView;
import com.landelor.camera.mvp.view.collage.MagazineCollageRelativeLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import defaultpackage.DownloadTaskManager;
import defaultpackage.LocalMagazineManager;
import defaultpackage.TemplatePackageUtils;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Collage: two photos on a two-photo magazine give two stacked cells, the composed bitmap keeps the 3:4 ratio, and save writes it once. */
@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    @Test
    public void twoPhotosFillTwoCellsAndComposeAtTheRatio() throws Exception {
        ArrayList<BitmapBean> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", f);
            BitmapBean bean = new BitmapBean();
            bean.path = f.getAbsolutePath();
            images.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", images);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("images", bundle);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && collage.sourceBitmaps == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, collage.sourceBitmaps.size());

        MagazineCollageRelativeLayout layout = collage.collageLayout;
        layout.setSourceBitmaps(collage.sourceBitmaps);
        layout.setScreenRect(new RectF(0, 0, 300, 400));
        layout.applyMagazineBean(0.75f, 0, null, new MagazineBean("two", 0, true, 1, 0, "pkg.two", "/none.apk", null, 2, false));
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> cellTops = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof MagazineChildRectfView) {
                cellTops.add(((RelativeLayout.LayoutParams) layout.getChildAt(i).getLayoutParams()).topMargin);
            }
        }
        assertEquals(Arrays.asList(0, 200), cellTops);

        Bitmap out = layout.getCollageBitmap();
        assertEquals(866, out.getWidth());
        assertEquals(1155, out.getHeight());

        // The bar's onBarReady enables editing; save then writes the collage, and a second tap only says so.
        CollageActivity.enableEditing(collage);
        collage.saveButton.performClick();
        for (int i = 0; i < 250 && (collage.savedUri == null || collage.isBusy); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap saved = BitmapFactory.decodeFile(collage.savedUri.getPath());
        assertEquals(866, saved.getWidth());
        assertFalse(collage.isBusy);
        collage.saveButton.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** A store template's finished download, as FileDownloader reports it, is a local template of its picture count. */
    @Test
    public void aDownloadedTemplateIsLocal() throws Exception {
        StoreOnlineBean online = new StoreOnlineBean();
        online.setPkgName("pkg.down");
        online.setCount("2");
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.zip");
        zip.createNewFile();
        Bundle data = new Bundle();
        data.putInt("type", 5);
        data.putString("localFile", zip.getAbsolutePath());
        data.putInt("compeleteSize", 1);
        data.putInt("fileSize", 1);
        data.putSerializable("contentInfoBO", online);
        Message msg = Message.obtain(DownloadTaskManager.getInstance().handler, 1);
        msg.setData(data);
        msg.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TemplatePackageUtils.isInstalled("pkg.down"));
        assertEquals(zip.getAbsolutePath(), LocalMagazineManager.getInstance().getMagazinesForImageCount(2, false).get(0).getApkUrl());
    }
}
