package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import defaultpackage.ApiClient;
import defaultpackage.FileUtils;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

/** The older reports that nothing opens, each started through its own public start, and the saved-picture screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderReportsOfEffectsHairAndClothingTest {

    static final String[] URLS = {ApiClient.apiUrl, ApiClient.secondaryUrl};
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        ApiClient.apiUrl = URLS[0];
        ApiClient.secondaryUrl = URLS[1];
    }

    /** The app's server: each call gets {code 0, data: what data gives for its name}, with the given HTTP status. */
    void serve(int status, Function<String, String> data) throws Exception {
        stopServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"code\":0,\"data\":" + data.apply(exchange.getRequestURI().getPath().substring(1)) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, status, body);
        });
        server.start();
        ApiClient.apiUrl = ApiClient.secondaryUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A 10 x 12 picture, as the base64 JPEG the server answers. */
    static String picture() {
        return OtherReportActivity2Test.jpeg(10, 12);
    }

    /** Starts a screen as its public start does, from a plain screen, with a photo. */
    static <T extends Activity> T open(Consumer<Activity> start) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        StartTest.setOnline(true);
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static ScanInfo photo() {
        try {
            return new ScanInfo(Collections.singletonList(OtherReportActivity2Test.photo().getPath()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The width of the picture a view shows, or null. */
    static Integer width(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : null;
    }

    /** Hair style's save opens the saved-picture screen, which shows the saved picture and shares it. */
    @Test
    public void savedPictureShowsAndShares() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleReportActivity2.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", photo());
        HairStyleReportActivity2 report = open(from -> from.startActivity(intent));
        AgeCameraFaceBean face = new AgeCameraFaceBean();
        face.setGender("Female");
        report.onFacesDetected(Collections.singletonList(face));
        StartTest.idle(500);
        report.rvTemplate.getChildAt(2).performClick();
        // The style waits behind its watch-ad step.
        report.layout_mask.findViewById(R.id.btn_watch_ad).performClick();
        StartTest.idle(1000);
        report.ivComplete.performClick();
        Intent saved = StartTest.waitFor(() -> shadowOf(report).getNextStartedActivity());

        serve(200, name -> "{\"showList\":[]}");
        HairSaveActivity screen = Robolectric.buildActivity(HairSaveActivity.class, saved).setup().get();
        ImageView preview = StartTest.waitFor(() -> screen.recyclerView.getChildCount() > 0
                ? (ImageView) screen.recyclerView.getChildAt(0).findViewById(R.id.iv_preview) : null);
        assertNotNull(StartTest.waitFor(() -> preview.getDrawable()));
        screen.findViewById(R.id.ll_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** The saved-picture screen lists the server's wallpapers under the picture, and keeps them when a feed ad fails. */
    @Test
    public void savedPictureListsWallpapers() throws Exception {
        serve(200, name -> "{\"showList\":[{\"coverUrl\":\"a.jpg\"},{\"coverUrl\":\"b.jpg\"},{\"coverUrl\":\"c.jpg\"}]}");
        HairSaveActivity screen = open(from -> HairSaveActivity.startActivity(from, null, "ACTION_HAIR_STYLE", "home", false, "Hairstyle"));
        // The picture above, and the first row of two wallpapers.
        assertNotNull(StartTest.waitFor(() -> screen.recyclerView.getChildCount() == 3 ? true : null));
        screen.items.add(0, screen.adSlot.createAdItem(0, "ad"));
        screen.removeAd("ad");
        StartTest.idle(200);
        assertEquals(4, screen.items.size());
        assertEquals(3, screen.recyclerView.getChildCount());
    }

    /** The older multi-effect report: the scanned face's gender swap shows the server's picture and saves; an error says so. */
    @Test
    public void otherReportShowsTheAnswer() throws Exception {
        FaceDetectBeanV4 detected = new FaceDetectBeanV4();
        detected.gender = "Female";
        AgeCameraFaceBean face = new AgeCameraFaceBean();
        face.setGender("Female");
        face.setEthnicity("ASIAN");
        serve(200, name -> picture());
        OtherReportActivity report = open(from -> OtherReportActivity.startActivity(from, detected, face, photo(), 1,
                "ACTION_GENDER_SWITCH", "home", "gender", false, 1f));
        report.rvTemplate.getChildAt(1).performClick();
        assertEquals(10, StartTest.waitFor(() -> Integer.valueOf(10).equals(width(report.mOriginalImageView)) ? 10 : null).intValue());
        report.findViewById(R.id.iv_complete).performClick();
        assertEquals(HairSaveActivity.class.getName(), StartTest.waitFor(() -> shadowOf(report).getNextStartedActivity()).getComponent().getClassName());

        serve(500, name -> picture());
        OtherReportActivity failed = open(from -> OtherReportActivity.startActivity(from, detected, face, photo(), 1,
                "ACTION_GENDER_SWITCH", "home", "gender", false, 1f));
        ShadowToast.reset();
        failed.rvTemplate.getChildAt(1).performClick();
        assertEquals("结果为空，请重试", StartTest.waitFor(ShadowToast::getTextOfLatestToast));
    }

    /** The older hair style report: a tapped style's picture goes on the face, and save keeps it. */
    @Test
    public void hairStylePlacesTheTappedStyle() throws Exception {
        Bitmap hair = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Female";
        HairStyleReportActivity report = open(from -> HairStyleReportActivity.startActivity(from,
                new ArrayList<>(Collections.singletonList(face)), photo(), "home", "Hairstyle", false));
        // The first style's picture as the download left it.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getPath(report.hairShareUrl, ".png"))) {
            hair.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        report.mRv.getChildAt(0).performClick();
        StartTest.idle(500);
        assertEquals(1, report.mTrashElementContainerView.getChildCount());
        assertEquals(40, width((ImageView) report.mTrashElementContainerView.getChildAt(0)).intValue());

        report.mSaveBtn.performClick();
        assertEquals("已保存", StartTest.waitFor(() -> "已保存".contentEquals(report.mSaveBtn.getText()) ? "已保存" : null));
    }

    /** The older clothes report: after the watch-ad step the template's picture shows; a server error shows the code's dialog. */
    @Test
    public void clothingShowsTheAnswer() throws Exception {
        AgeCameraResultBean age = new AgeCameraResultBean();
        age.sex = 2;
        for (int status : new int[]{200, 500}) {
            serve(status, name -> "{\"result\":" + picture() + "}");
            ClothingReportActivity report = open(from -> ClothingReportActivity.startActivity(from, age, photo(), "home",
                    "ClothesChanging", false));
            StartTest.waitFor(() -> report.mRvTemplate.getChildCount() > 1 ? true : null);
            report.mRvTemplate.getChildAt(1).performClick();
            report.mReportMaskLayout.findViewById(R.id.btn_watch_ad).performClick();
            if (status == 200) {
                assertEquals(10, StartTest.waitFor(() -> Integer.valueOf(10).equals(width(report.mIvEffect)) ? 10 : null).intValue());
            } else {
                assertNotNull(StartTest.waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
            }
        }
    }

    /** The older clothes report: a photo deleted after the report opened gets the code's dialog, from the main thread. */
    @Test
    public void clothingSaysSoWhenThePhotoIsGone() throws Exception {
        AgeCameraResultBean age = new AgeCameraResultBean();
        age.sex = 2;
        serve(200, name -> "{\"result\":" + picture() + "}");
        ScanInfo info = photo();
        ClothingReportActivity report = open(from -> ClothingReportActivity.startActivity(from, age, info, "home", "ClothesChanging", false));
        StartTest.waitFor(() -> report.mRvTemplate.getChildCount() > 1 ? true : null);
        new File(info.getImgList().get(0)).delete();
        report.mRvTemplate.getChildAt(1).performClick();
        report.mReportMaskLayout.findViewById(R.id.btn_watch_ad).performClick();
        assertNotNull(StartTest.waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("FaceErrorDialog")));
    }
}
