package com.components;

import static com.components.ScanningActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.ApiClient;
import defaultpackage.FaceJsonParserTest;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Animal face and animal predict, from their tile's photo step: the phone's face detector finds the face in the camera photo, or none in a flat one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhotoCamera.class, PhotoCamera.Media.class})
public class AnimalReportsTest {

    /** The tile's photo step takes the photo with the camera; the scan that it starts. */
    static ScanningActivity scan(String action, File photo) throws Exception {
        return Robolectric.buildActivity(ScanningActivity.class, ScanProgram.photoStep(action, photo)).setup().get();
    }

    /** A face photo's scan hands the face it found to the report. */
    static OtherReportActivity2 report(String action) throws Exception {
        Intent report = ScanProgram.reportOf(scan(action, ScanProgram.face("face.jpg")));
        CommonFaceBean face = report.getParcelableExtra("EXTRA_KEY_COMMON");
        assertEquals(36, face.faceOval.size());
        return Robolectric.buildActivity(OtherReportActivity2.class, report).setup().get();
    }

    /** The centre of the picture the report shows, once it is as wanted or after 20 s. */
    static int shownCentre(OtherReportActivity2 report, IntPredicate wanted) throws Exception {
        int[] centre = new int[1];
        waitFor(() -> {
            Bitmap b = report.iv_user.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap() : null;
            centre[0] = b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return wanted.test(centre[0]);
        });
        return centre[0];
    }

    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    static int photoCentre(OtherReportActivity2 report) {
        Bitmap photo = BitmapFactory.decodeFile(report.imagePath);
        return photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    }

    /** Animal face: each animal template, after its watch-ad step, shows its own animal's picture laid over the photo. */
    @Test
    public void animalFaceShowsEachTemplatesAnimal() throws Exception {
        OtherReportActivity2 report = report("ACTION_ANIMAL_FACE");
        int skin = photoCentre(report);
        int[] animals = {R.drawable.cat5, R.drawable.dog5};
        for (int template = 1; template <= 2; template++) {
            report.selectTemplate(template);
            report.layout_mask.onClick(report.layout_mask);
            int animal = BitmapFactory.decodeResource(report.getResources(), animals[template - 1]).getPixel(24, 24);
            int half = Color.rgb((Color.red(skin) + Color.red(animal)) / 2, (Color.green(skin) + Color.green(animal)) / 2, (Color.blue(skin) + Color.blue(animal)) / 2);
            int shown = shownCentre(report, c -> near(half, c));
            assertTrue(Integer.toHexString(shown), near(half, shown));
        }
    }

    /** Animal predict: a flat photo has no face for the phone's detector and gets the no-face dialog; a face photo's report shows an animal over it. */
    @Test
    public void animalPredictFindsTheFaceOnThePhone() throws Exception {
        ScanningActivity flat = scan("ACTION_ANIMAL_PREDICT", OtherReportActivity2Test.photo());
        assertNotNull(waitFor(() -> flat.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
        assertEquals(flat.getString(R.string.detect_face_error), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        OtherReportActivity2 report = report("ACTION_ANIMAL_PREDICT");
        int skin = photoCentre(report);
        report.selectTemplate(1);
        report.layout_mask.onClick(report.layout_mask);
        int shown = shownCentre(report, c -> c != 0 && !near(skin, c));
        assertTrue(Integer.toHexString(shown), shown != 0 && !near(skin, shown));
    }

    interface ReportCheck {
        void check(OtherReportActivity2 report) throws Exception;
    }

    /** The report's 50岁的我, after its watch-ad step, with the server's face data and the given answer of facesecret/age. */
    static void agedTemplate(String ageAnswer, ReportCheck check) throws Exception {
        byte[] face = ("{\"code\":0,\"data\":" + FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")) + "}").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> StartTest.reply(exchange, 200, face));
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // facesecret/age is a fixed https url: OkGo's client answers it here.
        java.lang.reflect.Field client = OkGo.class.getField("client");
        client.setAccessible(true);
        Object old = client.get(OkGo.getInstance());
        client.set(OkGo.getInstance(), OkGo.getInstance().client.newBuilder().addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK").body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("application/json"),
                        ageAnswer)).build()).build());
        try {
            StartTest.setOnline(true);
            OtherReportActivity2 report = report("ACTION_ANIMAL_FACE");
            int aged = 0;
            while (report.templateAdapter.getItems().get(aged).subTab != DataSourceLogic.Tab.AGED) {
                aged++;
            }
            report.rvTemplate.scrollToPosition(aged);
            StartTest.idle(100);
            report.rvTemplate.findViewHolderForAdapterPosition(aged).itemView.performClick();
            report.layout_mask.onClick(report.layout_mask);
            check.check(report);
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
            client.set(OkGo.getInstance(), old);
        }
    }

    /** Animal face with the phone's face: 50岁的我, after its watch-ad step, asks the server for the face's age data (detectFace), then for the aged picture (facesecret/age), and shows it. */
    @Test
    public void agedTemplateShowsTheAgedPicture() throws Exception {
        agedTemplate("{\"success\":true,\"code\":\"0\",\"data\":\"" + OlderReportsOfAgeAndGenderTest.pic() + "\"}",
                report -> assertEquals("10x12", OlderReportsOfCartoonBabyBlendAndAnimalTest.shown(report.iv_user, "10x12")));
    }

    /** 50岁的我 when the server answers that it could not age the face: the report says so instead of waiting on. */
    @Test
    public void agedTemplateSaysWhenTheServerFails() throws Exception {
        agedTemplate("{\"success\":false,\"code\":\"1\"}",
                report -> assertEquals("结果出错了，请重试", waitFor(() -> "结果出错了，请重试".equals(ShadowToast.getTextOfLatestToast()) ? "结果出错了，请重试" : null)));
    }
}
