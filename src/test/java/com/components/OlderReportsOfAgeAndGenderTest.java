package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.FaceRectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.ApiClient;
import defaultpackage.FaceJsonParser;
import defaultpackage.FaceJsonParserTest;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The older report screens that nothing in the first commit opens, each from its own start with the photo and face the scan hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderReportsOfAgeAndGenderTest {

    HttpServer server;
    final String[] urls = {ApiClient.apiUrl, ApiClient.secondaryUrl};

    /** A 10 x 12 JPEG as Base64: the picture the server answers. */
    static String pic() {
        return OtherReportActivity2Test.jpeg(10, 12).replace("\"", "");
    }

    /** The app's server answers every call with {code: 0, data} (or the given HTTP status); the report is opened from a plain screen through start. */
    <T extends Activity> T open(int status, String data, Consumer<Activity> start) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.apiUrl = ApiClient.secondaryUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        ApiClient.apiUrl = urls[0];
        ApiClient.secondaryUrl = urls[1];
    }

    static ScanInfo photo() throws Exception {
        return new ScanInfo(Collections.singletonList(OtherReportActivity2Test.photo().getPath()));
    }

    static String size(View view) {
        Bitmap b = ((BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
        return b.getWidth() + "x" + b.getHeight();
    }

    /** Aging scanner: after the watch-ad step the faces the scan found show with their ages, and the result saves. */
    @Test
    public void agingScannerShowsTheScannedFaces() throws Exception {
        FaceRectBean face = new FaceRectBean();
        face.setAge(52);
        face.setWidth(150);
        face.setHeight(180);
        face.setScale(1);
        FaceDetectRectBean faces = new FaceDetectRectBean();
        faces.setList(Collections.singletonList(face));
        ScanInfo info = photo();
        AgingScannerReportActivity report = open(200, "{}", a -> AgingScannerReportActivity.startActivity(a, faces, info, "home", "AgeRecognition", false));
        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());

        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        StartTest.idle(1000);
        assertEquals(View.GONE, report.mReportMaskLayout.getVisibility());
        assertEquals(52, report.mIvEffect.faceBeans.get(0).getAge());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.mSaveBtn.performClick();
        ScanningActivityTest.waitFor(() -> report.mSaveBtn.getText().toString().equals("已保存"));
        assertEquals("已保存", report.mSaveBtn.getText().toString());
    }

    /** Young you: the first age shows the picture kidFace answers, a locked age shows its own after the watch-ad step; a server error says so. */
    @Test
    public void rejuvenationShowsTheKidFace() throws Exception {
        AgeCameraResultBean result = new AgeCameraResultBean();
        result.ethnicity = "ASIAN";
        ScanInfo info = photo();
        RejuvenationReportActivity report = open(200, "\"" + pic() + "\"", a -> RejuvenationReportActivity.startActivity(a, result, info, "home", "youngface", false));
        ScanningActivityTest.waitFor(() -> report.effectPaths != null);
        assertEquals("10x12", size(report.mIvEffect));

        report.setEffectType(2);
        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        assertNotNull(ScanningActivityTest.waitFor(() -> report.effectPaths.get(2)));
        assertEquals(View.GONE, report.mReportMaskLayout.getVisibility());
        assertEquals("10x12", size(report.mIvEffect));

        stop();
        RejuvenationReportActivity failed = open(500, "null", a -> RejuvenationReportActivity.startActivity(a, result, info, "home", "youngface", false));
        ScanningActivityTest.waitFor(() -> failed.effectPaths != null);
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** Gender swap opened on a male face, the server answering as given. */
    GenderSwapReportActivity genderSwap(int status, String data) throws Exception {
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Male";
        face.ethnicity = "ASIAN";
        ScanInfo info = photo();
        return open(status, data, a -> GenderSwapReportActivity.startActivity(a, face, info, "home", "gender", false));
    }

    /** Gender swap: after the watch-ad step the photo is sent and the answered picture is the result. */
    @Test
    public void genderSwapShowsTheAnswer() throws Exception {
        String url = "data:image/jpeg;base64," + pic();
        GenderSwapReportActivity report = genderSwap(200, "\"" + url + "\"");
        assertEquals(View.INVISIBLE, report.mContentLayout.getVisibility());

        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        ScanningActivityTest.waitFor(() -> report.resultImagePath != null);
        assertEquals(url, report.resultImagePath);
        assertEquals(View.VISIBLE, report.mContentLayout.getVisibility());
        assertEquals(report.getString(R.string.gender_title_female), report.mTvGenderTitle.getText().toString());
    }

    /** Gender swap: when the server fails, the wait ends with no result to save. */
    @Test
    public void genderSwapEndsItsWaitWhenTheServerFails() throws Exception {
        GenderSwapReportActivity report = genderSwap(500, "null");
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        // After the watch-ad step the failed answer still reaches the report: its mask goes, and the spinner with it.
        assertEquals(Boolean.TRUE, ScanningActivityTest.waitFor(() -> report.mReportMaskLayout.getVisibility() != View.VISIBLE));
        assertEquals(Boolean.TRUE, ScanningActivityTest.waitFor(() -> report.mLoadingView.getVisibility() == View.GONE));
        assertEquals(null, report.resultImagePath);
    }

    /** Past and present: the first era shows the picture pastAndPresent answers; a server error shows the code's network message and ends the wait. */
    @Test
    public void pastAndPresentShowsTheEra() throws Exception {
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Female";
        ScanInfo info = photo();
        PastAndPresentActivity report = open(200, "{\"pic\":\"" + pic() + "\"}", a -> PastAndPresentActivity.startActivity(a, face, info, "home", "Pastlife", false));
        ScanningActivityTest.waitFor(() -> report.resultBitmap);
        assertEquals("10x12", size(report.mIvPastResult));

        stop();
        PastAndPresentActivity failed = open(500, "null", a -> PastAndPresentActivity.startActivity(a, face, info, "home", "Pastlife", false));
        ScanningActivityTest.waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, failed.mLoadingView.getVisibility());
    }

    /** Past and present: after a failed first era the user asks for it again and taps a locked era before the answer comes; that era keeps its mask, and the answer is not kept as its own. */
    @Test
    public void pastAndPresentDropsTheEraLeftBehind() throws Exception {
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Female";
        ScanInfo info = photo();
        PastAndPresentActivity report = open(500, "null", a -> PastAndPresentActivity.startActivity(a, face, info, "home", "Pastlife", false));
        ScanningActivityTest.waitFor(() -> ShadowToast.getTextOfLatestToast());
        server.removeContext("/");
        server.createContext("/", exchange -> StartTest.reply(exchange, 200, ("{\"code\":0,\"data\":{\"pic\":\"" + pic() + "\"}}").getBytes(StandardCharsets.UTF_8)));
        report.mFuncRecyclerView.getChildAt(0).performClick();
        report.mFuncRecyclerView.getChildAt(1).performClick();
        report.mFuncRecyclerView.getChildAt(2).performClick();
        StartTest.idle(1000);
        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
        assertEquals(View.GONE, report.mLoadingView.getVisibility());
        assertEquals(false, report.responseCache.containsKey("唐朝"));
    }

    /** Age camera: opened with the face the scan found (as the scan hands it on), or asking the server for it, the age 50 tab posts facesecret/age and shows the aged picture; age 70 after the watch-ad step. */
    @Test
    public void ageCameraShowsTheAgedPhoto() throws Exception {
        List<Object> faces = new ArrayList<>();
        FaceJsonParser.parseFaceByAction(FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")), 3, faces, "ACTION_AGE_CAMERA");
        AgeCameraFaceBean face = (AgeCameraFaceBean) faces.get(0);
        // facesecret/age is a fixed https url: OkGo's client answers it here.
        List<String> posted = new ArrayList<>();
        java.lang.reflect.Field client = OkGo.class.getField("client");
        client.setAccessible(true);
        Object old = client.get(OkGo.getInstance());
        client.set(OkGo.getInstance(), OkGo.getInstance().client.newBuilder().addInterceptor(chain -> {
            posted.add(chain.request().url().encodedPath());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"success\":true,\"code\":\"0\",\"data\":\"" + pic() + "\"}")).build();
        }).build());
        try {
            ScanInfo info = photo();
            AgeCameraReportActivity report = open(200, "{}", a -> a.startActivity(new Intent(a, AgeCameraReportActivity.class)
                    .putExtra("EXTRA_KEY_RESULT", FaceJsonParser.buildAgeResult(face, null))
                    .putExtra("EXTRA_KEY_AGEING", face)
                    .putExtra("EXTRA_KEY_SCAN_INFO", info)
                    .putExtra("EXTRA_FROM", "home")));
            ScanningActivityTest.waitFor(() -> report.processed50Path != null);
            assertEquals(Collections.singletonList("/facesecret/age"), posted);
            assertEquals("10x12", size(report.mEffectImageView));
            assertEquals(255, report.mEffectImageView.getImageAlpha());

            // Age 70 waits behind the mask; after the watch-ad step it is posted and shown.
            report.findViewById(R.id.iv_40).performClick();
            assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
            report.mReportMaskLayout.onClick(report.mReportMaskLayout);
            assertNotNull(ScanningActivityTest.waitFor(() -> report.processed70Path));
            assertEquals(View.GONE, report.mReportMaskLayout.getVisibility());

            // Opened with no face, it asks the app's server for it (detectFace), then shows the aged picture.
            stop();
            AgeCameraReportActivity asked = open(200, FaceJsonParserTest.reply(FaceJsonParserTest.face("Female")), a -> a.startActivity(
                    new Intent(a, AgeCameraReportActivity.class).putExtra("EXTRA_KEY_SCAN_INFO", info).putExtra("EXTRA_FROM", "home")));
            ScanningActivityTest.waitFor(() -> asked.processed50Path != null);
            assertEquals("10x12", size(asked.mEffectImageView));
        } finally {
            client.set(OkGo.getInstance(), old);
        }
    }
}
