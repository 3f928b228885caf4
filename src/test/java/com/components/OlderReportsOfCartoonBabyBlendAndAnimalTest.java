package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.ApiClient;
import defaultpackage.Downloader;
import defaultpackage.FaceJsonParser;
import defaultpackage.FaceJsonParserTest;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The older reports that nothing in the first commit opens, each from its own public start. */
@RunWith(RobolectricTestRunner.class)
public class OlderReportsOfCartoonBabyBlendAndAnimalTest {

    HttpServer server;
    final String[] urls = {ApiClient.apiUrl, ApiClient.secondaryUrl};
    volatile int status = 200;
    Activity host;
    String photo;

    /** The app's server: detectFace finds one face; foreign and babyReport answer a 10 x 12 picture. */
    @Before
    public void startServer() throws Exception {
        String pic = OtherReportActivity2Test.jpeg(10, 12);
        String face = FaceJsonParserTest.reply(FaceJsonParserTest.face("Male"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = ("{\"code\":0,\"data\":" + (name.equals("detectFace") ? face : name.equals("foreign")
                    ? "{\"result\":" + pic + "}" : "{\"pic\":" + pic + ",\"sex\":1}") + "}").getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.apiUrl = ApiClient.secondaryUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        StartTest.setOnline(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        photo = ScoreReportsTest.photo("older.jpg");
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.apiUrl = urls[0];
        ApiClient.secondaryUrl = urls[1];
        Downloader.getInstance().client = null;
    }

    /** Opens the screen that the start just asked for. */
    <T extends Activity> T open(Class<T> type) {
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The size of the picture that the view comes to show, once it is the given one. */
    static String shown(ImageView view, String size) {
        return StartTest.waitFor(() -> {
            Bitmap b = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
            return b != null && (size == null || size.equals(b.getWidth() + "x" + b.getHeight())) ? b.getWidth() + "x" + b.getHeight() : null;
        });
    }

    /** The older AI cartoon screen on the photo, its filters served. */
    AiCartoonReportActivity openAiCartoon() {
        AiCartoonReportActivity2Test.serveFilters();
        // The mask's pulse, once its watch-ad button was tapped, starts itself again on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        AiCartoonReportActivity.startActivity(host, photo, "home", "Filter", false);
        AiCartoonReportActivity report = open(AiCartoonReportActivity.class);
        StartTest.idle(1000);
        return report;
    }

    /** Taps the filter at the position, through its watch-ad step where it has one; the pixel the filtered picture shows. */
    static int filter(AiCartoonReportActivity report, int position) {
        report.mRecyclerView.getChildAt(position).performClick();
        if (report.mReportMaskLayout.getVisibility() == View.VISIBLE) {
            report.mReportMaskLayout.btnWatchAd.performClick();
        }
        int id = report.filterItems.get(position).getId();
        return AiCartoonReportActivity2Test.shown(report.mEffectImageView, () -> report.drawableCache.get(id));
    }

    /** A tapped filter (after its watch-ad step where it has one) shows the photo through that filter, another than the last. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aiCartoonShowsThePhotoThroughTheTappedFilter() {
        AiCartoonReportActivity report = openAiCartoon();
        int before = report.sourceBitmap.getPixel(150, 200);
        for (int position = 1; position <= 2; position++) {
            int filtered = filter(report, position);
            assertNotEquals(report.sourceBitmap.getPixel(150, 200), filtered);
            assertNotEquals(before, filtered);
            before = filtered;
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** After a filter, "original" shows the photo again, and save then keeps that photo, not the filtered one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aiCartoonSavesThePhotoOnceOriginalIsTapped() throws Exception {
        new StartTest().enableClicks();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AiCartoonReportActivity report = openAiCartoon();
        int filtered = filter(report, 1);
        report.findViewById(R.id.btn_original).performClick();
        StartTest.idle(500);
        report.findViewById(R.id.tv_save).performClick();
        Uri uri = StartTest.waitFor(() -> report.shareUriMap.get(report.getCacheKey()));
        Bitmap saved = BitmapFactory.decodeStream(report.getContentResolver().openInputStream(uri));
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        int source = report.sourceBitmap.getPixel(report.sourceBitmap.getWidth() / 2, report.sourceBitmap.getHeight() / 2);
        assertNotEquals(source, filtered);
        assertEquals(Color.red(source), Color.red(pixel), 8);
        assertEquals(Color.green(source), Color.green(pixel), 8);
        assertEquals(Color.blue(source), Color.blue(pixel), 8);
    }

    /** Once the phone's face detector has found the face of each parent, the baby is asked for and shown; a server error shows the code's message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futureBabyShowsTheAnsweredBaby() throws Exception {
        String parent = ScanProgram.face("parent.jpg").getPath();
        FutureBabyReportActivity.startActivity(host, null, new ScanInfo(Arrays.asList(parent, parent)), new BabyInputBean(), "home", "FutureBaby", false);
        FutureBabyReportActivity report = open(FutureBabyReportActivity.class);
        assertEquals("10x12", shown(report.babyImage, "10x12"));

        status = 500;
        report.showContent(new CommonFaceBean());
        assertNotNull(StartTest.waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
        assertEquals(report.getString(R.string.process_result_error), shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void exoticBlendShowsTheForeignPictureAfterTheAd() {
        ExoticBlendReportActivity.startActivity(host, null, new ScanInfo(Collections.singletonList(photo)), "home", "ExoticBlend", false);
        ExoticBlendReportActivity report = open(ExoticBlendReportActivity.class);
        assertNotNull(StartTest.waitFor(() -> report.mRvTemplate.getChildCount() > 1 ? true : null));
        report.mRvTemplate.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        assertEquals("10x12", shown(report.mIvEffect, "10x12"));
        assertEquals(View.GONE, report.mReportMaskLayout.getVisibility());
    }

    /** Given the face the scan found, a tapped animal face shows the face laid on that animal. */
    @Test
    public void animalFaceShowsTheFaceOnTheChosenAnimal() throws Exception {
        List<Object> faces = new ArrayList<>();
        FaceJsonParser.parseFaceByAction(FaceJsonParserTest.reply(FaceJsonParserTest.face("Male")), 3, faces, "ACTION_ANIMAL_FACE");
        AgeCameraFaceBean face = (AgeCameraFaceBean) faces.get(0);
        AnimalFaceReportActivity.startActivity(host, FaceJsonParser.buildCommonFaceBean(face.getFaceContour(), face.getRoll_angle(), 1f, 1f),
                new ScanInfo(Collections.singletonList(photo)), 1f, "home", "AnimalFace", false);
        AnimalFaceReportActivity report = open(AnimalFaceReportActivity.class);
        assertEquals(5, report.templateAdapter.getItemCount());
        report.mRvTemplate.getChildAt(1).performClick();
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        assertEquals("48x48", shown(report.animalImg, null));
    }

    @Test
    public void animalPredictShowsTheAnimalAfterTheAd() {
        AnimalPredictReportActivity.startActivity(host, null, new ScanInfo(Collections.singletonList(photo)), 1f, "home", "AnimalPredict", false);
        AnimalPredictReportActivity report = open(AnimalPredictReportActivity.class);
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        assertNotNull(shown(report.animalImg, null));
        assertEquals(View.VISIBLE, report.seekBar.getVisibility());
    }
}
