package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.landelor.camera.MyApplication;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The builder's sized group holds the GDT and Baidu interstitial loaders beside the other six, and, once the app is set up, each loads. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderJoinTest {

    @After
    public void clearUnitId() {
        AdConfig.current.adUnitId = "";
    }

    @Test
    public void sizedGroupLoadsTheInterstitialLoaders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.current.adUnitId = "app";
        AdManager.AdRequestBuilder builder = AdManager.getInstance().newRequestBuilder();
        builder.loadAdWithSize(activity, 300, 200, true);

        assertEquals(8, builder.getAdControllers().size());
        InterstitialAdController gdt = null;
        BaiduInterstitialAd baidu = null;
        for (AbstractAdController controller : builder.getAdControllers().values()) {
            if (controller instanceof InterstitialAdController) gdt = (InterstitialAdController) controller;
            if (controller instanceof BaiduInterstitialAd) baidu = (BaiduInterstitialAd) controller;
        }
        assertNotNull(gdt);
        assertNotNull(baidu);

        final List<String> events = new ArrayList<>();
        AdLoadListener2 listener = new AdLoadListener2() {
            @Override
            public void onLoaded(AbstractAdController controller) {
                events.add("loaded " + controller.getBehaviorCode());
            }

            @Override
            public void onError(AbstractAdController controller, String error) {
                events.add("error " + controller.getBehaviorCode());
            }
        };
        ((MyApplication) RuntimeEnvironment.getApplication()).initAppServices();
        gdt.setListener(listener);
        gdt.load("1001");
        baidu.setListener(listener);
        baidu.load("1002");
        shadowOf(Looper.getMainLooper()).idle();

        // The app's set-up marks the Baidu SDK ready, so both loaders load.
        assertEquals(2, events.size());
        assertTrue(events.contains("loaded 115"));
        assertTrue(events.contains("loaded 151"));
        assertTrue(gdt.adObject instanceof UnifiedInterstitialAD);
    }
}
