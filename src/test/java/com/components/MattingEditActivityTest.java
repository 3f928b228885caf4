package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.camera.allentertain.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import defaultpackage.AppState;
import defaultpackage.BackgroundWorker;
import defaultpackage.Downloader;
import defaultpackage.PermissionHelper;

/**
 * Matting editor: it gets the models, fetches the chosen background that isn't on disk yet, lays it out, adds the cut-out
 * photo with no dialog left over it, saves the picture, goes back to editing after a save, and centres the cut-out on
 * another background's size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MattingEditActivityTest {

    @Test
    public void editorDownloadsTheBackgroundAndAddsTheCutOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File models = new File(app.getCacheDir(), "matting.json");
        Files.write(models.toPath(), ("[{\"mId\":\"sea\",\"mTypeId\":\"2\",\"mBg\":\"http://bg.test/sea.jpg\",\"mParamsBg\":\"3:4\"},"
                + "{\"mId\":\"car\",\"mTypeId\":\"3\",\"mVip\":true,\"mParamsBg\":\"1:1\"},"
                + "{\"mId\":\"road\",\"mTypeId\":\"3\",\"mBg\":\"http://bg.test/road.jpg\",\"mParamsBg\":\"1:1\"}]").getBytes(StandardCharsets.UTF_8));
        assertTrue(BackgroundWorker.getInstance().loadBeansFromFile(app, models));
        File bg = new File(BackgroundWorker.getInstance().getBgPath(BackgroundWorker.getInstance().getBeans().get(0)));
        Downloader.getInstance().client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build()).build();

        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, MattingEditActivity.class).putExtra("extra_index", 0)
                .putExtra("EXTRA_IMG_PATH", photo.getPath());
        MattingEditActivity editor = Robolectric.buildActivity(MattingEditActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && (editor.bitmapElement == null || editor.mElementContainerView.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, editor.beanList.size());
        assertEquals("sea", editor.beanList.get(editor.selectedIndex).getId());
        assertTrue(bg.exists());
        assertEquals(View.VISIBLE, editor.mElementContainerView.getVisibility());
        assertNotNull(editor.bitmapElement);
        assertNotEquals(editor.getString(R.string.toast_data_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, editor.mLoadingView.getVisibility());

        // Done, then save: the picture on the background is saved at the photo's size.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        editor.findViewById(R.id.iv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(AppState.getPhotoSaveLocation()).listFiles();
        assertEquals(editor.getString(R.string.image_edit_save_success), ShadowToast.getTextOfLatestToast());
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(40, out.getWidth());
        assertNotEquals(Color.WHITE, out.getPixel(1, 1));

        // Back after the save edits again with the one cut-out; done and save once more; a refused permission ends in the code's message.
        editor.onBackPressed();
        assertEquals(1, editor.mElementContainerView.getChildCount());
        editor.findViewById(R.id.iv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, editor.mElementContainerView.getChildCount());
        ShadowToast.reset();
        editor.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.image_edit_save_success), ShadowToast.getTextOfLatestToast());
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        editor.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        assertEquals(editor.getString(R.string.image_edit_save_fail_no_reason), ShadowToast.getTextOfLatestToast());
        editor.onBackPressed();

        // Another background of another shape: the cut-out is centred on the size the container gets.
        View container = editor.mElementContainerView;
        int width = container.getLayoutParams().width;
        int height = container.getLayoutParams().height;
        editor.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        for (int i = 0; i < 250 && container.getLayoutParams().width == width && container.getLayoutParams().height == height; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View cutOut = editor.bitmapElement.getView();
        assertEquals("road", editor.beanList.get(editor.selectedIndex).getId());
        assertEquals(container.getLayoutParams().width, 2 * cutOut.getX() + editor.bitmapElement.width, 1f);
        assertEquals(container.getLayoutParams().height, 2 * cutOut.getY() + editor.bitmapElement.height, 1f);
    }
}
