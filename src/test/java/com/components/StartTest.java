package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.camera.allentertain.R;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import defaultpackage.AgreementManager;

/** The program's start: a first start asks for the agreement and reaches MainActivity, a later one does not ask; declining ends it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A test server's answer to one exchange: the status, then the body. */
    public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** ButterKnife's click debounce is a static flag that a click in an earlier test can leave off. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper for this much of its clock, 100 ms at a time, letting other threads post to it. */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until the value is there, for at most 60 s of its clock. */
    static <T> T waitFor(Supplier<T> value) {
        T t = value.get();
        for (int i = 0; i < 600 && t == null; i++) {
            idle(100);
            t = value.get();
        }
        return t;
    }

    /** The app's server can't be reached from here: the splash screen runs offline, as on a phone with no network. */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static Fragment agreementDialog(SplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
    }

    @Test
    public void firstStartReachesMain() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fragment dialog = waitFor(() -> agreementDialog(splash));
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.dialog_privacy_agreement_btagree).performClick();
        assertTrue(AgreementManager.isAgreed());
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        setOnline(true);
        waitFor(() -> main.fragments);
        assertEquals(4, main.fragments.size());
        assertNotNull(main.findViewById(com.camera.landelor.R.id.tab_layout));
    }

    @Test
    public void agreedStartDoesNotAsk() {
        setOnline(false);
        AgreementManager.onAgreementConfirmed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertNull(agreementDialog(splash));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void declineClosesTheSplashAndGoesNowhere() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fragment dialog = waitFor(() -> agreementDialog(splash));
        dialog.getView().findViewById(R.id.dialog_privacy_agreement_btdisaagreement).performClick();
        assertTrue(splash.isFinishing());
        idle(12000);
        assertFalse(AgreementManager.isAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
