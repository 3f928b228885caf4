package com.landelor.camera.mvp.view.collage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.components.CollageActivity;
import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.image.model.BitmapBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collage template bar: its templates are listed by the magazine adapter, which marks the chosen one only when there is a choice. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTempletBarTest {

    @Test
    public void chosenTemplateIsMarkedOnlyAmongSeveral() throws Exception {
        ArrayList<BitmapBean> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "m" + i + ".png");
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
        MagazineTempletBar bar = collage.getOrCreateTempletBarView();
        MagazineBean one = new MagazineBean("one", 0, true, 1, 0, "pkg.one", "/none1.apk", null, 2, false);
        MagazineBean two = new MagazineBean("two", 0, true, 1, 1, "pkg.two", "/none2.apk", null, 2, false);

        bar.adapter.updateData(new ArrayList<>(Arrays.asList(one)));
        bar.selectTemplate(0);
        assertEquals(-1, bar.adapter.getSelectedPosition());

        bar.adapter.updateData(new ArrayList<>(Arrays.asList(one, two)));
        bar.selectTemplate(1);
        assertEquals(1, bar.adapter.getSelectedPosition());
        assertEquals("pkg.two", bar.getCurrentMagazinePkgName());
    }
}
