package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.ApiClient;
import defaultpackage.AppDirectories;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Video face: a template tap, after its watch-ad step, submits the photo, asks for the result and hands the named video to the player; save keeps it. */
@RunWith(RobolectricTestRunner.class)
public class VideoFaceResultActivityTest {

    HttpServer server;
    final String url = ApiClient.secondaryUrl;
    final List<String> paths = new CopyOnWriteArrayList<>();

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.secondaryUrl = url;
    }

    VideoFaceResultActivity tapTemplate(int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String reply = path.endsWith("Submit") ? "{\"code\":0,\"data\":{\"requestId\":\"r1\",\"estimatedTime\":1}}"
                    : path.endsWith("Result") ? "{\"code\":0,\"data\":{\"status\":\"PROCESS_SUCCESS\",\"videoUrl\":\"" + base + "/v.mp4\"}}" : "video";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.secondaryUrl = base;
        StartTest.setOnline(true);

        Activity scanning = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(scanning.getCacheDir(), "video_face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Female";
        VideoFaceResultActivity.startActivity(scanning, face, new ScanInfo(Collections.singletonList(photo.getPath())), "home", "VideoFace", false, 0);
        Intent intent = shadowOf(scanning).getNextStartedActivity();
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        VideoFaceResultActivity report = Robolectric.buildActivity(VideoFaceResultActivity.class, intent).setup().get();
        StartTest.idle(1000);
        report.rvTypeData.getChildAt(1).performClick();
        report.layoutMask.btnWatchAd.performClick();
        return report;
    }

    @Test
    public void aTemplateTapPlaysTheAnsweredVideo() throws Exception {
        VideoFaceResultActivity report = tapTemplate(200);
        assertNotNull(ScanningActivityTest.waitFor(() -> report.videoView.videoPath));
        assertEquals("[/videoFaceSubmit, /videoFaceResult, /v.mp4]", paths.toString());
        assertEquals("video", new String(java.nio.file.Files.readAllBytes(new File(report.videoView.videoPath).toPath())));
        assertEquals(View.VISIBLE, report.btnSave.getVisibility());
        assertEquals(View.GONE, report.layoutMask.getVisibility());

        // Save copies the video into the video folder, adds it to the phone's media store and says so.
        MediaStoreImages media = new MediaStoreImages();
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.btnSave.performClick();
        String saved = report.getString(R.string.image_edit_save_success);
        assertNotNull(ScanningActivityTest.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        File[] files = new File(AppDirectories.getPaths().getVideoDirectory()).listFiles();
        assertEquals(1, files.length);
        assertEquals("video", new String(java.nio.file.Files.readAllBytes(files[0].toPath())));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(media.db, "video"));
    }

    @Test
    public void aServerErrorSaysSo() throws Exception {
        tapTemplate(500);
        assertTrue(ScanningActivityTest.waitFor(() -> "效果生成失败，请选择其它".equals(ShadowToast.getTextOfLatestToast())));
    }
}
