package com.components;

import static com.components.StartTest.agreementDialog;
import static com.components.StartTest.idle;
import static com.components.StartTest.setOnline;
import static com.components.StartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.camera.allentertain.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as a first-time user sees it: `mvn -B test -Dtest=StartProgram`.
 * Prints each screen it reaches and saves a picture of it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    static int shot;

    static void save(String name, View view) throws IOException {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start", ++shot + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shot + ": " + name + " (picture " + file + ")");
    }

    static void save(Activity activity) throws IOException {
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    @Test
    public void start() throws Exception {
        boolean standIn = System.getProperty("http.proxyHost") != null;
        setOnline(standIn);
        System.out.println(standIn ? "online: the app's server stand-in answers" : "offline: the app's server can't be reached from here");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash);
        DialogFragment dialog = (DialogFragment) waitFor(() -> agreementDialog(splash));
        save(dialog.getClass().getSimpleName(), dialog.getDialog().getWindow().getDecorView());
        dialog.getView().findViewById(R.id.dialog_privacy_agreement_btagree).performClick();
        System.out.println("agreed to the privacy terms");
        save(splash);
        Activity screen = splash;
        while (!(screen instanceof MainActivity)) {
            Activity from = screen;
            Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            idle(3000);
            save(screen);
        }
        MainActivity main = (MainActivity) screen;
        if (!standIn) {
            setOnline(true);
            System.out.println("online again");
        }
        waitFor(() -> main.fragments);
        idle(3000);
        save(main);
        for (int tab = 1; tab < main.fragments.size(); tab++) {
            main.mViewPager.setCurrentItem(tab);
            idle(3000);
            save(main.fragments.get(tab).getClass().getSimpleName(), main.getWindow().getDecorView());
        }
    }
}
