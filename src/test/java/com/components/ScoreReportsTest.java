package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.ApiClient;
import defaultpackage.FaceJsonParserTest;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Face score and beauty contest post their photos to the server's beauty call and show the scores it answers. */
@RunWith(RobolectricTestRunner.class)
public class ScoreReportsTest {

    HttpServer server;
    final String[] urls = {ApiClient.apiUrl, ApiClient.secondaryUrl};
    volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        JSONArray faces = new JSONArray();
        for (int i = 0; i < 2; i++) {
            faces.put(new JSONObject().put("eye", 90 - i).put("face", 80 - 10 * i).put("nose", 70).put("mouth", 60)
                    .put("skin", 50).put("smile", 40).put("x", 10).put("y", 100 * i).put("face_shape", FaceJsonParserTest.landmark()));
        }
        byte[] body = new JSONObject().put("code", 0).put("data", faces).toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/beauty", exchange -> {
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.apiUrl = ApiClient.secondaryUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        StartTest.setOnline(true);
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.apiUrl = urls[0];
        ApiClient.secondaryUrl = urls[1];
    }

    static String photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    static <T extends Activity> T open(Class<T> type, Runnable start, Activity host) {
        start.run();
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void faceScoreShowsTheScoresAndSaysWhenTheServerFails() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanInfo photo = new ScanInfo(Collections.singletonList(photo("score.jpg")));
        FaceScoreReportActivity report = open(FaceScoreReportActivity.class,
                () -> FaceScoreReportActivity.startActivity(host, null, photo, "home", "FaceScore", false), host);
        assertEquals("90分", ScanningActivityTest.waitFor(() -> report.tvEyeScore.getText().toString().equals("90分") ? "90分" : null));
        report.mReportMaskLayout.btnWatchAd.performClick();
        assertEquals(true, ScanningActivityTest.waitFor(() -> report.mReportMaskLayout.getVisibility() == android.view.View.GONE));

        status = 500;
        FaceScoreReportActivity failed = open(FaceScoreReportActivity.class,
                () -> FaceScoreReportActivity.startActivity(host, null, photo, "home", "FaceScore", false), host);
        assertNotNull(ScanningActivityTest.waitFor(() -> failed.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
        assertEquals(failed.getString(R.string.process_result_error), shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void beautyContestShowsBothScoresAfterItsAd() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanInfo photos = new ScanInfo(Arrays.asList(photo("you.jpg"), photo("rival.jpg")));
        BeautyContestReportActivity report = open(BeautyContestReportActivity.class,
                () -> BeautyContestReportActivity.startActivity(host, null, photos, "home", "beautycontest"), host);
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        TextView left = report.findViewById(R.id.left_score);
        assertEquals("80", ScanningActivityTest.waitFor(() -> left.getText().toString().equals("80") ? "80" : null));
        assertEquals("70", ((TextView) report.findViewById(R.id.right_score)).getText().toString());
        assertEquals(report.getString(R.string.you_win), ((TextView) report.findViewById(R.id.tv_win)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void beautyContestOpensItsReportOnceTheRivalPhotoIsIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String you = photo("you.jpg"), rival = photo("rival.jpg");
        FutureBabyActivity.startWithPaths(host, "ACTION_BEAUTY_CONTEST_YOU", you, you, "home", false, false);
        ActivityController<FutureBabyActivity> pair = Robolectric.buildActivity(FutureBabyActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        pair.get().findViewById(R.id.frame_other).performClick();
        assertEquals("ACTION_BEAUTY_CONTEST_RIVAL", shadowOf(pair.get()).getNextStartedActivity().getStringExtra("EXTRA_ACTION"));
        // The rival's camera hands its photo back to the same screen (CLEAR_TOP), which scans both, draws their faces and opens the report with the scores.
        FutureBabyActivity.startWithPaths(host, "ACTION_BEAUTY_CONTEST_RIVAL", rival, rival, "home", false, false);
        pair.pause().newIntent(shadowOf(host).getNextStartedActivity()).resume();
        Intent report = ScanProgram.reportOf(pair.get());
        assertEquals(BeautyContestReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Arrays.asList(you, rival), ((ScanInfo) report.getSerializableExtra("EXTRA_KEY_SCAN_INFO")).getImgList());
        assertEquals(70, ((BeautyContestResultBean) report.getParcelableExtra("EXTRA_KEY_RESULT")).faceRival);
    }
}
