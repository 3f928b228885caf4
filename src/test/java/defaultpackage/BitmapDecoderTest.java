package defaultpackage;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.landelor.camera.image.model.ThumbnailBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.components.MediaStoreImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {

    @Test
    public void decodesAPhotoFileToItsSize() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap bitmap = BitmapDecoder.decode(file.getPath());
        assertEquals(48, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
    }

    @Test
    public void photosByPathAreThoseInThatFolder() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_1.jpg", 0x3366cc, 1);
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Shots").mkdirs();
        File shot = media.add("Shots/IMG_2.jpg", 0x3366cc, 2);
        List<ThumbnailBean> photos = BitmapDecoder.loadPhotosByPath(RuntimeEnvironment.getApplication(), "1", "Shots");
        assertEquals(1, photos.size());
        assertEquals(shot.getPath(), photos.get(0).getPath());
    }
}
