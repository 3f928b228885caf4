package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.landelor.camera.bean.StoreOnlineBean;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.mvp.view.collage.MagazineChildRectfView;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import defaultpackage.DownloadTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Collage: once the store's download of a two-photo template package has finished (as FileDownloader reports it),
 * the template screen lists it, lays two photos into its two cells, and save writes the collage once.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    @Test
    public void aDownloadedTemplateLaysTwoPhotosIntoOneAndSaves() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File apk = new File(dir, "two.zip");
        Files.copy(getClass().getResourceAsStream("/collage/two-photo-template.apk"), apk.toPath());
        StoreOnlineBean online = new StoreOnlineBean();
        online.setPkgName("pkg.two");
        online.setCount("2");
        Bundle data = new Bundle();
        data.putInt("type", 5);
        data.putString("localFile", apk.getAbsolutePath());
        data.putInt("compeleteSize", 1);
        data.putInt("fileSize", 1);
        data.putSerializable("contentInfoBO", online);
        Message msg = Message.obtain(DownloadTaskManager.getInstance().handler, 1);
        msg.setData(data);
        msg.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<BitmapBean> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(dir, "p" + i + ".jpg");
            BufferedImage photo = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = photo.getGraphics();
            g.setColor(i == 0 ? Color.RED : Color.BLUE);
            g.fillRect(0, 0, 60, 80);
            ImageIO.write(photo, "jpg", f);
            BitmapBean bean = new BitmapBean();
            bean.path = f.getAbsolutePath();
            images.add(bean);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CollageActivity.launchWithTemplate(host, images, "pkg.two", 108, "home", false);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < 250 && cells.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; collage.collageLayout != null && c < collage.collageLayout.getChildCount(); c++) {
                if (collage.collageLayout.getChildAt(c) instanceof MagazineChildRectfView) {
                    cells.add(collage.collageLayout.getChildAt(c));
                }
            }
        }
        assertEquals(1, collage.templetBar.adapter.getData().size());
        assertEquals(2, cells.size());
        assertNotEquals(cells.get(0).getTop(), cells.get(1).getTop());

        collage.saveButton.performClick();
        for (int i = 0; i < 250 && (collage.savedUri == null || collage.isBusy); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap saved = BitmapFactory.decodeFile(collage.savedUri.getPath());
        assertEquals(0.75f, saved.getWidth() / (float) saved.getHeight(), 0.01f);
        assertFalse(collage.isBusy);
        collage.saveButton.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
