package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.FaceRectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import defaultpackage.ApiClient;
import defaultpackage.FaceJsonParserTest;
import defaultpackage.PermissionHelper;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import server.AppServer;

/** Scanning: the photo goes to the app's server for its action (ages for the aging scanner, faces for the rest), and the reply opens the report; no face offers a retake, a failed call a retry. */
@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    HttpServer server;
    final String[] urls = {ApiClient.apiUrl, ApiClient.secondaryUrl};
    final List<String> requests = new CopyOnWriteArrayList<>();
    final List<String> paths = new CopyOnWriteArrayList<>();
    volatile int status = 200;
    volatile String reply;
    /** The server holds its replies until this opens. */
    volatile CountDownLatch replyGate = new CountDownLatch(0);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            paths.add(path);
            requests.add(exchange.getRequestHeaders().getFirst("Cookie") + " " + sent);
            try {
                replyGate.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            exchange.getResponseHeaders().add("Set-Cookie", "sid=s1");
            // Without a reply of the test's own, the server stand-in answers.
            byte[] body = (reply != null ? reply : AppServer.answer(path.substring(1), sent)).getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiClient.secondaryUrl = ApiClient.apiUrl;
    }

    @After
    public void stopServer() {
        replyGate.countDown();
        server.stop(0);
        ApiClient.apiUrl = urls[0];
        ApiClient.secondaryUrl = urls[1];
    }

    /** The main looper runs, with time passing, until the value is there (at most 20 s of its clock). */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T t = value.get();
        for (int i = 0; i < 400 && (t == null || Boolean.FALSE.equals(t)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            t = value.get();
        }
        return t;
    }

    /** Starts scanning the way TakePhotoActivity hands a captured photo on (onPhotoPicked). */
    ActivityController<ScanningActivity> scan(String action) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity photoScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ScanningActivity.startActivity(photoScreen, action, photo.getPath(), photo.getPath(), "home", "Pastlife", false, 0, "");
        Intent intent = shadowOf(photoScreen).getNextStartedActivity();
        return Robolectric.buildActivity(ScanningActivity.class, intent).setup();
    }

    @Test
    public void faceReplyOpensTheReport() throws Exception {
        reply = new JSONObject().put("code", 0).put("data", new JSONObject(FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")))).toString();
        ScanningActivity scanning = scan("ACTION_PREVIOUS_LIFE").get();

        assertNotNull(waitFor(() -> scanning.faceScanBean));
        assertEquals(1, requests.size());
        JSONObject sent = new JSONObject(requests.get(0).substring(requests.get(0).indexOf(' ') + 1));
        assertTrue(sent.getString("pic").length() > 100);
        assertEquals(3, sent.getInt("type"));

        // The face points are drawn over the photo for two seconds, then the report opens.
        Bitmap canvas = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Intent report = waitFor(() -> {
            scanning.mScanAnimView.draw(new Canvas(canvas));
            return shadowOf(scanning).getNextStartedActivity();
        });
        assertNotNull(report);
        assertEquals(OtherReportActivity2.class.getName(), report.getComponent().getClassName());
        assertEquals("ACTION_PREVIOUS_LIFE", report.getStringExtra("EXTRA_ACTION"));
        AgeCameraFaceBean face = report.getParcelableExtra("EXTRA_KEY_COMMON");
        assertEquals("Female", face.getGender());
        assertEquals("20,10,100,120", face.getRectangle());
        ScanInfo info = (ScanInfo) report.getSerializableExtra("EXTRA_KEY_SCAN_INFO");
        assertEquals(scanning.imagePath, info.mImgList.get(0));
        assertTrue(scanning.isFinishing());
    }

    /** Every group of the face's points is drawn over the photo before the report opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScanDrawsEveryGroupOfTheFacesPoints() throws Exception {
        reply = new JSONObject().put("code", 0).put("data", new JSONObject(FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")))).toString();
        ScanningActivity scanning = scan("ACTION_PREVIOUS_LIFE").get();
        Bitmap canvas = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        assertNotNull(waitFor(() -> {
            scanning.mScanAnimView.draw(new Canvas(canvas));
            return shadowOf(scanning).getNextStartedActivity();
        }));
        assertEquals(13, scanning.mScanAnimView.paths.size());
        for (Path group : scanning.mScanAnimView.paths) {
            assertFalse(group.isEmpty());
        }
    }

    /** Face score's scan only checks the face; its report asks for the scores itself. */
    @Test
    public void faceScoreScanOpensItsReport() throws Exception {
        reply = new JSONObject().put("code", 0).put("data", new JSONObject(FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")))).toString();
        ScanningActivity scanning = scan("ACTION_FACE_SCORE").get();
        Bitmap canvas = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Intent report = waitFor(() -> {
            scanning.mScanAnimView.draw(new Canvas(canvas));
            return shadowOf(scanning).getNextStartedActivity();
        });
        assertEquals(FaceScoreReportActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void serverErrorOffersRetryOnTheSamePhoto() throws Exception {
        status = 500;
        reply = "{}";
        ScanningActivity scanning = scan("ACTION_PREVIOUS_LIFE").get();

        DialogFragment dialog = waitFor(() -> (DialogFragment) scanning.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog"));
        assertNotNull(dialog);
        assertEquals(1, requests.size());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scanning.getString(R.string.net_connect_error), shadowOf(alert).getMessage().toString());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> requests.size() == 2));
        // The retry goes through ApiClient's client, which sends back the cookie the server set.
        assertTrue(requests.get(1).startsWith("sid=s1 {"));
        assertTrue(!scanning.isFinishing());
    }

    /** Ages that come after the progress has reached its end still reach the report. */
    @Test
    public void agingScannerWaitsForAgesThatComeAfterTheProgress() throws Exception {
        reply = "{\"code\":0,\"data\":[{\"age\":31,\"gender\":\"Male\",\"face\":{\"left\":10,\"top\":20,\"width\":100,\"height\":120}}]}";
        replyGate = new CountDownLatch(1);
        ScanningActivity scanning = scan("ACTION_AGING_SCANNER").get();
        assertTrue(waitFor(() -> scanning.scanPending));
        assertNull(shadowOf(scanning).getNextStartedActivity());

        replyGate.countDown();
        Intent report = waitFor(() -> shadowOf(scanning).getNextStartedActivity());
        FaceDetectRectBean ages = report.getParcelableExtra("EXTRA_KEY_RESULT");
        assertEquals(31, ages.getList().get(0).getAge());
    }

    @Test
    public void agingScannerAsksForAgesAndItsReportGetsThem() throws Exception {
        reply = "{\"code\":0,\"data\":[{\"age\":31,\"gender\":\"Male\",\"face\":{\"left\":10,\"top\":20,\"width\":100,\"height\":120}}]}";
        ScanningActivity scanning = scan("ACTION_AGING_SCANNER").get();

        Intent report = waitFor(() -> shadowOf(scanning).getNextStartedActivity());
        assertTrue(paths.get(0).endsWith("detectAgeCoordinate"));
        assertEquals(OtherReportActivity2.class.getName(), report.getComponent().getClassName());
        assertEquals("ACTION_AGING_SCANNER", report.getStringExtra("EXTRA_ACTION"));
        FaceDetectRectBean ages = report.getParcelableExtra("EXTRA_KEY_RESULT");
        FaceRectBean face = ages.getList().get(0);
        assertEquals(31, face.getAge());
        assertEquals(120, face.getHeight());
    }

    /** A flat-coloured photo (scan's own) has no face for the server stand-in: the no-face dialog's retake leads on to a face photo's report. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {PhotoCamera.class, PhotoCamera.Media.class})
    public void flatPhotoFindsNoFaceAndARetakeWithAFaceReachesTheReport() throws Exception {
        ScanningActivity scanning = scan("ACTION_PREVIOUS_LIFE").get();
        assertNotNull(waitFor(() -> scanning.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scanning.getString(R.string.detect_face_error), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent retake = waitFor(() -> shadowOf(scanning).getNextStartedActivity());

        PhotoCamera.install(ScanProgram.face("face.jpg").toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowChoreographer.setPaused(true);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, retake).setup().get();
        camera.mCameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 960);
        camera.findViewById(R.id.icon_take_photo).performClick();
        ScanningActivity again = Robolectric.buildActivity(ScanningActivity.class, waitFor(() -> shadowOf(camera).getNextStartedActivity())).setup().get();
        Intent report = ScanProgram.reportOf(again);
        assertEquals(OtherReportActivity2.class.getName(), report.getComponent().getClassName());
    }

    /** The camera refused: its dialog's Open asks the system again (refused again, the dialog is back), and a model photo goes through photo adjust and the scan to the report. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhotoCamera.class, PhotoCamera.Media.class})
    public void refusedCameraDialogOpensAgainOrTakesAModelPhotoToTheReport() throws Exception {
        new StartTest().enableClicks();
        PreferenceHelper.getPreferences().remove(PermissionHelper.KEY_ASKED + Manifest.permission.CAMERA);
        ShadowChoreographer.setPaused(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoActivity.startActivity(home, "ACTION_FACE_SCORE", "HomepageCard", false);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent refused = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, refused);
        // The dialog shown: in its window, laid out with the frames that come as the clock moves.
        Supplier<DialogFragment> dialog = () -> {
            DialogFragment shown = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("CameraQuanxianFragment");
            return shown != null && shown.getView().isAttachedToWindow() ? shown : null;
        };
        DialogFragment first = waitFor(dialog);

        first.getView().findViewById(R.id.tv_open).performClick();
        Intent asked = shadowOf(camera).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, refused);
        DialogFragment again = waitFor(() -> dialog.get() != first ? dialog.get() : null);

        again.getView().findViewById(R.id.qximgsel2).performClick();
        PhotoAdjustActivity adjust = Robolectric.buildActivity(PhotoAdjustActivity.class, waitFor(() -> shadowOf(camera).getNextStartedActivity())).setup().get();
        // The photo loads into the adjust view while the user looks at it.
        StartTest.idle(1000);
        adjust.findViewById(R.id.btn_adjust_done).performClick();
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class, waitFor(() -> shadowOf(adjust).getNextStartedActivity())).setup().get();
        Intent report = ScanProgram.reportOf(scanning);
        assertEquals(FaceScoreReportActivity.class.getName(), report.getComponent().getClassName());
    }

    /** Future baby, as its home tile starts it: two camera photos, their faces in the couple photo, the baby-info step, then the boy's and the girl's own baby. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhotoCamera.class, PhotoCamera.Media.class})
    public void futureBabyAsksForTheBabyThenShowsTheBoyAndTheGirl() throws Exception {
        new StartTest().enableClicks();
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        ActivityController<FutureBabyActivity> pair = Robolectric.buildActivity(FutureBabyActivity.class, ScanProgram.photoStep("ACTION_PREDICT_BABY_YOU", ScanProgram.face("face.jpg"))).setup();
        pair.get().findViewById(R.id.frame_other).performClick();
        pair.pause().newIntent(ScanProgram.shoot(pair.get())).resume();
        // Both faces are drawn over their photos for two seconds, then the baby-info step shows.
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        DialogFragment info = waitFor(() -> {
            pair.get().getWindow().getDecorView().draw(new Canvas(frame));
            return (DialogFragment) pair.get().getSupportFragmentManager().findFragmentByTag("BabyInfoDialog");
        });
        RecyclerView ethnicities = info.getView().findViewById(R.id.recycler_baby_ethnicity);
        waitFor(() -> ethnicities.getChildAt(1)).findViewById(R.id.tv_name).performClick();
        // Asian opens its groups; the one chosen, East Asian, reads apart from the rest and Next comes on.
        IntFunction<TextView> row = i -> ethnicities.getChildAt(i).findViewById(R.id.tv_name);
        waitFor(() -> row.apply(2).getText().toString().equals("East Asian"));
        row.apply(2).performClick();
        assertTrue(waitFor(() -> row.apply(2).getCurrentTextColor() != row.apply(3).getCurrentTextColor()));
        assertTrue(info.getView().findViewById(R.id.btn_next).isEnabled());
        // The sex step shows only after Next.
        View sexNext = info.getView().findViewById(R.id.btn_sex_next);
        assertFalse(sexNext.isShown());
        info.getView().findViewById(R.id.btn_next).performClick();
        assertTrue(sexNext.isShown());
        sexNext.performClick();
        OtherReportActivity2 report = Robolectric.buildActivity(OtherReportActivity2.class, waitFor(() -> shadowOf(pair.get()).getNextStartedActivity())).setup().get();
        Supplier<Bitmap> shown = () -> ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap();
        int[] babies = new int[2];
        for (int sex = 0; sex < 2; sex++) {
            int template = sex + 1;
            Bitmap before = shown.get();
            waitFor(() -> report.rvTemplate.getChildAt(template)).performClick();
            if (sex == 0) {
                // The boy waits behind the report's watch-ad step.
                report.layout_mask.btnWatchAd.performClick();
            }
            babies[sex] = waitFor(() -> shown.get() != before ? shown.get().getPixel(0, 0) : null);
        }
        // The couple photo's faces, then the baby asked for with the step's answers.
        assertEquals(Arrays.asList("/detectFace", "/babyReport"), paths.subList(0, 2));
        // The stand-in tints a boy blue and a girl pink.
        assertTrue(Color.blue(babies[0]) > Color.red(babies[0]) && Color.red(babies[1]) > Color.blue(babies[1]));
    }

    /** The pair screen with a photo and a 1.5-times larger copy: the couple photo's two faces are drawn at the same place on their photos. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pairScreenDrawsEachFaceOnItsOwnPhotoWhateverItsSize() throws Exception {
        File you = ScanProgram.face("you.jpg"), rival = ScanProgram.face("rival.jpg");
        try (FileOutputStream out = new FileOutputStream(rival)) {
            Bitmap.createScaledBitmap(BitmapFactory.decodeFile(you.getPath()), 720, 960, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FutureBabyActivity.startWithPaths(host, "ACTION_BEAUTY_CONTEST_YOU", you.getPath(), you.getPath(), "home", false, false);
        ActivityController<FutureBabyActivity> pair = Robolectric.buildActivity(FutureBabyActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        FutureBabyActivity.startWithPaths(host, "ACTION_BEAUTY_CONTEST_RIVAL", rival.getPath(), rival.getPath(), "home", false, false);
        pair.pause().newIntent(shadowOf(host).getNextStartedActivity()).resume();
        waitFor(() -> pair.get().faceScanBeans);
        Point[] shown = new Point[2];
        for (int i = 0; i < 2; i++) {
            Point nose = ((BeautyContestFaceBean) pair.get().faceScanBeans.get(i)).getFaceContour().noseTip;
            float scale = (i == 0 ? pair.get().youFaceScanView : pair.get().faceScanOther).scaleRatio;
            shown[i] = new Point(Math.round(nose.x * scale), Math.round(nose.y * scale));
        }
        assertTrue(shown[0] + " " + shown[1], Math.abs(shown[0].x - shown[1].x) <= 3 && Math.abs(shown[0].y - shown[1].y) <= 3);
    }

    @Test
    public void photoWithNoFaceEndsInTheFaceErrorAndRetakes() throws Exception {
        reply = new JSONObject().put("code", 0).put("data", new JSONObject(FaceJsonParserTest.reply())).toString();
        // The reply comes within the scan's two seconds of progress: its clock moves only with the test's.
        ShadowChoreographer.setPaused(true);
        ScanningActivity scanning = scan("ACTION_GENDER_SWITCH").get();
        for (int i = 0; i < 500 && requests.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300);

        assertNotNull(waitFor(() -> scanning.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
        assertTrue(paths.get(0).endsWith("detectFace"));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scanning.getString(R.string.detect_face_error), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(TakePhotoActivity.class.getName(), waitFor(() -> shadowOf(scanning).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(scanning.isFinishing());
        assertEquals(null, shadowOf(scanning).getNextStartedActivity());
    }
}
