package com.components;

import static com.components.StartProgram.save;
import static com.components.StartTest.agreementDialog;
import static com.components.StartTest.idle;
import static com.components.StartTest.setOnline;
import static com.components.StartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.support.v4.app.DialogFragment;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Photo in and face scan from the program's start, against the server stand-in:
 * `mvn -B test -Dtest=ScanProgram -Pstand-in`. A camera photo for the aging scanner and, separately, a gallery
 * photo for past life go through the scan to their reports; each screen is saved under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhotoCamera.class, PhotoCamera.Media.class})
public class ScanProgram {

    static <T extends Activity> T open(Intent next) throws Exception {
        System.out.println("opens " + next.getComponent().getShortClassName());
        T screen = (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle(1000);
        save(screen);
        return screen;
    }

    /** A face-coloured oval on a grey ground, as a JPEG. */
    static File face(String name) throws Exception {
        return face(name, Color.GRAY);
    }

    /** The same face under an oval of hair in the given colour (grey: none shows). */
    static File face(String name, int hair) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint();
        paint.setColor(hair);
        canvas.drawOval(90, 90, 390, 420, paint);
        paint.setColor(0xffe0b090);
        canvas.drawOval(120, 160, 360, 480, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A home tile's photo step, as the tile starts it: the camera takes the photo; what it starts next. */
    static Intent photoStep(String action, File photo) throws Exception {
        PhotoCamera.install(photo.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowChoreographer.setPaused(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoActivity.startActivity(home, action, "HomepageCard", false);
        return shoot(home);
    }

    /** The camera that the screen started takes its photo; what it starts next. */
    static Intent shoot(Activity from) throws Exception {
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        camera.mCameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 960);
        camera.findViewById(R.id.icon_take_photo).performClick();
        return waitFor(() -> shadowOf(camera).getNextStartedActivity());
    }

    /** Scans from the screen that starts it, then opens the report that the scan opens. */
    static Activity scanToReport(Activity from) throws Exception {
        ScanningActivity scan = open(waitFor(() -> shadowOf(from).getNextStartedActivity()));
        Activity report = open(reportOf(scan));
        Intent shown = report.getIntent();
        System.out.println("report for " + shown.getStringExtra("EXTRA_ACTION") + " with face data "
                + shown.getExtras().get("EXTRA_KEY_RESULT") + " / " + shown.getExtras().get("EXTRA_KEY_COMMON"));
        idle(5000);
        save(report);
        return report;
    }

    /** What the scan starts for its report; meanwhile the screen draws the scan's face points (Robolectric draws no frames by itself). */
    static Intent reportOf(Activity scan) throws Exception {
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        return waitFor(() -> {
            scan.getWindow().getDecorView().draw(new Canvas(frame));
            return shadowOf(scan).getNextStartedActivity();
        });
    }

    @Test
    public void cameraAndGalleryPhotosReachTheirReports() throws Exception {
        setOnline(System.getProperty("http.proxyHost") != null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash);
        waitFor(() -> agreementDialog(splash) != null || shadowOf(splash).peekNextStartedActivity() != null ? splash : null);
        DialogFragment dialog = (DialogFragment) agreementDialog(splash);
        System.out.println(dialog == null ? "no agreement asked" : "agrees to the privacy terms");
        if (dialog != null) {
            dialog.getView().findViewById(R.id.dialog_privacy_agreement_btagree).performClick();
        }
        Activity screen = splash;
        while (!(screen instanceof MainActivity)) {
            Activity from = screen;
            screen = open(waitFor(() -> shadowOf(from).getNextStartedActivity()));
        }
        MainActivity main = (MainActivity) screen;
        setOnline(true);
        MainFragment home = (MainFragment) waitFor(() -> main.fragments).get(0);
        idle(3000);
        // The user allows the camera and the photos when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoCamera.install(face("camera.jpg").toPath());
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_1.jpg", 0x808080, 1);
        media.add("IMG_2.jpg", 0xe0b090, 0);
        // The shutter's fade animators start each other on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);

        for (int tile : new int[]{12, 9, 22}) {
            int position = 0;
            while (home.adapter.getData().get(position).getItemId() != tile) {
                position++;
            }
            home.mRecyclerView.scrollToPosition(position);
            idle(500);
            int shown = position;
            waitFor(() -> home.mRecyclerView.findViewHolderForAdapterPosition(shown)).itemView.performClick();
            TakePhotoActivity camera = open(waitFor(() -> shadowOf(main).getNextStartedActivity()));
            if (tile != 9) {
                // The display hands the preview its surface (Robolectric draws no hardware layer).
                camera.mCameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 960);
                camera.findViewById(R.id.icon_take_photo).performClick();
                Activity report = scanToReport(camera);
                if (tile == 22) {
                    // The video face report: a second video template, its watch-ad step, then the answered video.
                    VideoFaceResultActivity video = (VideoFaceResultActivity) report;
                    video.rvTypeData.getChildAt(1).performClick();
                    video.layoutMask.btnWatchAd.performClick();
                    waitFor(() -> video.pathMap.isEmpty() ? null : true);
                    idle(1000);
                    save(video);
                }
            } else {
                camera.findViewById(R.id.icon_gallery).performClick();
                ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
                shadowOf(camera).getNextStartedActivity();
                PhotoSelectActivity picker = open(pick.intent);
                GallerySelectFragment gallery = (GallerySelectFragment) picker.fragments.get(0);
                waitFor(() -> gallery.mRecyclerView.getChildCount() == 2 ? true : null);
                save(picker);
                gallery.mRecyclerView.getChildAt(0).performClick();
                shadowOf(camera).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                PhotoAdjustActivity adjust = open(waitFor(() -> shadowOf(camera).getNextStartedActivity()));
                adjust.findViewById(R.id.btn_adjust_done).performClick();
                scanToReport(adjust);
            }
        }
    }
}
