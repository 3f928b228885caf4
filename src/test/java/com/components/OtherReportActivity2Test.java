package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.landelor.camera.mvp.view.adapter.DataSourceLogic;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import android.app.Activity;

import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.FaceRectBean;
import com.landelor.camera.bean.face.ScanInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;
import defaultpackage.AdFrequencyController;
import defaultpackage.ApiClient;
import defaultpackage.AdManager;
import defaultpackage.AdResult;
import defaultpackage.AdCloseEvent;
import defaultpackage.EventDispatcher;
import defaultpackage.RewardVideoAd;

/** The report's watch-ad button: the ad reports back through ReportCallback2, the result shows after it, and its close replays the compare animation. */
@RunWith(RobolectricTestRunner.class)
public class OtherReportActivity2Test {

    static OtherReportActivity2 open(String action) throws Exception {
        FaceDetectRectBean faces = new FaceDetectRectBean();
        faces.setList(Collections.singletonList(new FaceRectBean()));
        return open(action, faces, null);
    }

    /** Opens the report with what the scan hands on: its result bean and the scanned face. */
    static File photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "other2.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    static OtherReportActivity2 open(String action, BaseFaceResultBean result, BaseFaceScanBean face) throws Exception {
        File photo = photo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherReportActivity2.class)
                .putExtra("EXTRA_KEY_RESULT", result)
                .putExtra("EXTRA_KEY_COMMON", face)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())))
                .putExtra("EXTRA_ACTION", action)
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "AgeRecognition");
        OtherReportActivity2.currentAction = action;
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        return Robolectric.buildActivity(OtherReportActivity2.class, intent).setup().get();
    }

    @Test
    public void theShownAdReportsToTheReport() throws Exception {
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER");

        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertFalse(report.loading);
        assertFalse(report.animationPending);

        // The SDK's events for the report's ad, as the ad loaders hand them to AdFrequencyController.
        AdManager.getInstance().setCachedAd("reward-key", new RewardVideoAd(report, "unit", 0));
        AdFrequencyController.AdEventAdapter events = report.entranceAd.frequencyController.new AdEventAdapter("reward-key");
        events.onShown(new AdResult("csj"));
        StartTest.idle(100);
        assertTrue(report.loading);
        events.onEvent(0, true, 144, null, null);
        StartTest.idle(100);
        assertTrue(report.animationPending);
        AdManager.getInstance().adCache.remove("reward-key");
    }

    /** A locked template waits behind the mask; once the watch-ad ad has run, the mask goes and the template's result shows. */
    @Test
    public void theResultShowsAfterTheAd() throws Exception {
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER");
        DataSourceLogic.FilterItem locked = report.templateAdapter.getItems().get(1);
        locked.unlocked = true;
        Bitmap result = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        report.bitmapCache.put(locked.data.get("resData"), result);
        report.selectTemplate(1);
        assertEquals(View.VISIBLE, report.layout_mask.getVisibility());

        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertEquals(View.GONE, report.layout_mask.getVisibility());
        assertNull(report.selectedItem);
        assertFalse(locked.unlocked);
        assertSame(result, ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap());
    }

    /** An aging template tapped before its face data has come: the toast says so in words, not the photo's path. */
    @Test
    public void aTemplateWithoutItsFaceDataSaysSo() throws Exception {
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER");
        int aged = 0;
        while (report.templateAdapter.getItems().get(aged).subTab != DataSourceLogic.Tab.AGED) {
            aged++;
        }
        report.selectTemplate(aged);
        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertEquals("Still reading your face, try again in a moment", ShadowToast.getTextOfLatestToast());
    }

    /** A template tapped before its face data has come asks for it under its own action and, after the watch-ad step, shows its answer: the aging scanner's 3岁的我 and the age camera's past life. */
    @Test
    public void aWaitingTemplateGetsItsFaceData() throws Exception {
        String face = defaultpackage.FaceJsonParserTest.reply(defaultpackage.FaceJsonParserTest.face("Female"));
        String pic = jpeg(3, 12);
        List<String> calls = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            calls.add(name);
            String data = name.equals("detectFace") ? face : name.equals("pastAndPresent") ? "{\"pic\":" + pic + "}" : pic;
            StartTest.reply(exchange, 200, ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            for (String[] job : new String[][]{{"ACTION_AGING_SCANNER", "RejuvenationShutter", "kidFace"}, {"ACTION_AGE_CAMERA", "PASTANDPRESENT", "pastAndPresent"}}) {
                calls.clear();
                OtherReportActivity2 report = open(job[0]);
                int template = 1;
                while (report.templateAdapter.getItems().get(template).subTab != DataSourceLogic.Tab.valueOf(job[1])) {
                    template++;
                }
                // Tapped as a user taps it, so the tab that the watch-ad step unlocks is the template's own.
                report.rvTemplate.scrollToPosition(template);
                StartTest.idle(100);
                report.rvTemplate.findViewHolderForAdapterPosition(template).itemView.performClick();
                report.layout_mask.onClick(report.layout_mask);
                assertEquals(job[0], "3x12", OlderReportsOfCartoonBabyBlendAndAnimalTest.shown(report.iv_user, "3x12"));
                assertEquals(java.util.Arrays.asList("detectFace", job[2]), calls);
            }
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
        }
    }

    /** The full-screen ad's close, as VideoAdController posts it, replays the before/after animation. */
    @Test
    public void theAdsCloseReplaysTheAnimation() throws Exception {
        OtherReportActivity2 report = open("ACTION_GENDER_SWITCH");
        assertNull(report.animator);
        EventDispatcher.getInstance().post(new AdCloseEvent());
        assertNotNull(report.animator);
        assertEquals(View.VISIBLE, report.seek_bar_progress.getVisibility());
    }

    /** The app's server: each named call gets a 10 x 12 picture (as its data, or as data.pic; a girl baby 12 x 10), or the given HTTP status. */
    static String serve(int status, List<String> calls, java.util.concurrent.Callable<OtherReportActivity2> run) throws Exception {
        String pic = jpeg(10, 12);
        String girl = jpeg(12, 10);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            String sex = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"sex\":(\\d).*", "$1");
            calls.add(name.equals("babyReport") ? name + " " + sex : name);
            byte[] body = ("{\"code\":0,\"data\":" + (name.equals("pastAndPresent") ? "{\"pic\":" + pic + "}" : name.equals("babyReport")
                    ? "{\"pic\":" + (sex.equals("1") ? girl : pic) + ",\"sex\":" + sex + "}" : pic) + "}").getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        String[] urls = {ApiClient.apiUrl, ApiClient.secondaryUrl};
        ApiClient.apiUrl = ApiClient.secondaryUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OtherReportActivity2 report = run.call();
            // The first template after the photo, through its watch-ad step.
            report.selectTemplate(1);
            report.layout_mask.onClick(report.layout_mask);
            Bitmap shown = ScanningActivityTest.waitFor(() -> {
                Bitmap b = report.iv_user.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap() : null;
                return b != null && b.getWidth() != 300 ? b : null;
            });
            return shown != null ? shown.getWidth() + "x" + shown.getHeight() : ShadowToast.getTextOfLatestToast();
        } finally {
            server.stop(0);
            ApiClient.apiUrl = urls[0];
            ApiClient.secondaryUrl = urls[1];
        }
    }

    static String jpeg(int width, int height) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return "\"" + Base64.getEncoder().encodeToString(jpeg.toByteArray()) + "\"";
    }

    /** Aging scanner: each face the scan found is shown with its age over the photo, drawn by the scanner's own view. */
    @Test
    public void agingScannerShowsTheFacesAges() throws Exception {
        FaceRectBean face = new FaceRectBean();
        face.setAge(52);
        face.setGender("Female");
        face.setLeft(75);
        face.setTop(88);
        face.setWidth(150);
        face.setHeight(180);
        face.setScale(1);
        FaceDetectRectBean faces = new FaceDetectRectBean();
        faces.setList(Collections.singletonList(face));
        List<String> calls = new CopyOnWriteArrayList<>();
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER", faces, null);
        int padding = report.getResources().getDisplayMetrics().densityDpi * 16 / 160;
        assertEquals((300 + 2 * padding) + "x", serve(200, calls, () -> report).replaceAll("x.*", "x"));
    }

    /** Young you, gender swap and past life post the photo and show the picture the server answers. */
    @Test
    public void serverReportsShowTheirAnswer() throws Exception {
        AgeCameraResultBean age = new AgeCameraResultBean();
        age.sex = 2;
        age.ethnicity = "ASIAN";
        FaceDetectBeanV4 detected = new FaceDetectBeanV4();
        detected.gender = "Female";
        detected.ethnicity = "ASIAN";
        AgeCameraFaceBean face = new AgeCameraFaceBean();
        face.setGender("Female");
        List<String> calls = new CopyOnWriteArrayList<>();
        assertEquals("10x12", serve(200, calls, () -> open("ACTION_REJUVENATION_SHUTTER", age, face)));
        assertEquals("10x12", serve(200, calls, () -> open("ACTION_GENDER_SWITCH", detected, face)));
        assertEquals("10x12", serve(200, calls, () -> open("ACTION_PREVIOUS_LIFE", detected, face)));
        BabyInputBean baby = new BabyInputBean();
        baby.setItemId("asian");
        String[] girl = new String[1];
        assertEquals("10x12", serve(200, calls, () -> {
            PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
            Activity parents = Robolectric.buildActivity(Activity.class).setup().get();
            OtherReportActivity2.startActivity(parents, baby, new ScanInfo(Collections.singletonList(photo().getPath())), 13, "ACTION_PREDICT_BABY_PARTNER", "home", "FutureBaby", false);
            OtherReportActivity2 report = Robolectric.buildActivity(OtherReportActivity2.class, org.robolectric.Shadows.shadowOf(parents).getNextStartedActivity()).setup().get();
            // The boy and the girl each ask for their own baby; back on the boy, his shows again.
            report.selectTemplate(1);
            report.layout_mask.onClick(report.layout_mask);
            OlderReportsOfCartoonBabyBlendAndAnimalTest.shown(report.iv_user, "10x12");
            report.selectTemplate(2);
            girl[0] = OlderReportsOfCartoonBabyBlendAndAnimalTest.shown(report.iv_user, "12x10");
            return report;
        }));
        assertEquals("12x10", girl[0]);
        assertEquals(java.util.Arrays.asList("kidFace", "genderSwapReport", "pastAndPresent", "babyReport 0", "babyReport 1"), calls);
        // A server error: the report says so in its own words.
        assertEquals("结果出错了，请重试", serve(500, calls, () -> open("ACTION_REJUVENATION_SHUTTER", age, face)));
    }

    /** Past life: an era tapped while the one before it still waits drops that request, so its answer is not shown or kept as the new era's, whose own request fails here. */
    @Test
    public void pastLifeDropsTheEraLeftBehind() throws Exception {
        FaceDetectBeanV4 detected = new FaceDetectBeanV4();
        detected.gender = "Female";
        List<String> calls = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String era = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*\"dynasty\":\"([^\"]*)\".*", "$1");
            calls.add(era);
            // The first era's picture is 10 wide and the second's 20; the third era's request fails.
            StartTest.reply(exchange, era.equals("\u6c49\u671d") ? 500 : 200, ("{\"code\":0,\"data\":{\"pic\":" + jpeg(calls.size() * 10, 12) + "}}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OtherReportActivity2 report = open("ACTION_PREVIOUS_LIFE", detected, new AgeCameraFaceBean());
            report.selectTemplate(1);
            report.layout_mask.onClick(report.layout_mask);
            assertEquals("10x12", OlderReportsOfCartoonBabyBlendAndAnimalTest.shown(report.iv_user, "10x12"));
            // The second era is tapped and, before its request has run, the third.
            report.selectTemplate(2);
            report.selectTemplate(3);
            assertNotNull(ScanningActivityTest.waitFor(() -> calls.contains("\u6c49\u671d") ? true : null));
            StartTest.idle(1000);
            // The photo stays in view, not the second era's picture.
            assertEquals(View.GONE, report.iv_user.getVisibility());
            assertEquals(java.util.Arrays.asList("\u6c11\u56fd", "\u6c49\u671d"), calls);
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
        }
    }

    /** Young you: each age posts its own kidFace (with the age and the face's sex) and shows its own answer, kept for the next tap. */
    @Test
    public void youngYouShowsEachAge() throws Exception {
        AgeCameraResultBean age = new AgeCameraResultBean();
        age.sex = 0;
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.add(body);
            // The answer is as wide as the age asked for.
            String picture = jpeg(Integer.parseInt(body.replaceAll("(?s).*\"age\":(\\d+).*", "$1")), 12);
            byte[] reply = ("{\"code\":0,\"data\":" + picture + "}").getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, 200, reply);
        });
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OtherReportActivity2 report = open("ACTION_REJUVENATION_SHUTTER", age, new AgeCameraFaceBean());
            int[] shownWidth = new int[1];
            for (int template : new int[]{1, 2, 1}) {
                report.selectTemplate(template);
                if (report.layout_mask.getVisibility() == View.VISIBLE) {
                    report.layout_mask.onClick(report.layout_mask);
                }
                shownWidth[0] = template == 1 ? 3 : 10;
                assertNotNull(ScanningActivityTest.waitFor(() -> report.iv_user.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap().getWidth() == shownWidth[0] ? true : null));
            }
            assertEquals(2, bodies.size());
            assertTrue(bodies.get(0).contains("\"age\":3") && bodies.get(0).contains("\"sex\":\"male\""));
            assertTrue(bodies.get(1).contains("\"age\":10"));
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
        }
    }

    /** Young you: back on a kept age while another age is still on its way, the kept age stays shown when the other answer comes late. */
    @Test
    public void youngYouKeepsTheTappedAgeWhenAnOlderAnswerComesLate() throws Exception {
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int age = Integer.parseInt(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*\"age\":(\\d+).*", "$1"));
            try {
                if (age == 3) {
                    asked.countDown();
                    late.await();
                }
                StartTest.reply(exchange, 200, ("{\"code\":0,\"data\":" + jpeg(age, 12) + "}").getBytes(StandardCharsets.UTF_8));
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            } finally {
                if (age == 3) {
                    answered.countDown();
                }
            }
        });
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OtherReportActivity2 report = open("ACTION_REJUVENATION_SHUTTER", new AgeCameraResultBean(), new AgeCameraFaceBean());
            java.util.function.IntSupplier shownWidth = () -> report.iv_user.getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap().getWidth() : 0;
            java.util.function.IntConsumer tap = template -> {
                report.selectTemplate(template);
                if (report.layout_mask.getVisibility() == View.VISIBLE) {
                    report.layout_mask.onClick(report.layout_mask);
                }
            };
            tap.accept(2);
            assertNotNull(ScanningActivityTest.waitFor(() -> shownWidth.getAsInt() == 10 ? true : null));
            tap.accept(1);
            assertTrue(asked.await(10, java.util.concurrent.TimeUnit.SECONDS));
            tap.accept(2);
            assertEquals(10, shownWidth.getAsInt());

            late.countDown();
            assertTrue(answered.await(10, java.util.concurrent.TimeUnit.SECONDS));
            assertNull(ScanningActivityTest.waitFor(() -> shownWidth.getAsInt() == 3 ? true : null));
            assertEquals(10, shownWidth.getAsInt());
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
        }
    }

    /** Back from a report: its retain dialog the first two times in a day, then the report closes; a new day starts the free-try count again. */
    @Test
    public void backShowsTheRetainDialogTwiceADay() throws Exception {
        PopupCounter.setPopupShowCount(0);
        PopupCounter.setCount(0);
        for (String action : new String[]{"ACTION_AGE_CAMERA", "ACTION_AGING_SCANNER"}) {
            String dialog = action.equals("ACTION_AGE_CAMERA") ? "FilterResultRetainFragment" : "CommonResultRetainFragment";
            for (int back = 1; back <= 3; back++) {
                OtherReportActivity2 report = open(action);
                report.findViewById(com.camera.allentertain.R.id.btn_back).performClick();
                StartTest.idle(100);
                assertEquals(action + " back " + back, back < 3, report.getSupportFragmentManager().findFragmentByTag(dialog) != null);
                assertEquals(back == 3, report.isFinishing());
            }
        }
        PopupCounter.setLastDate("19700101");
        Robolectric.buildActivity(SplashActivity.class).setup();
        OtherReportActivity2 report = open("ACTION_AGE_CAMERA");
        report.findViewById(com.camera.allentertain.R.id.btn_back).performClick();
        StartTest.idle(100);
        assertNotNull(report.getSupportFragmentManager().findFragmentByTag("FilterResultRetainFragment"));
    }
}
