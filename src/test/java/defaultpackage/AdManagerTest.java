package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A request for the app's native slot runs through the GDT unified native loader, hands its ad to the listener, and its type code reaches the native group check. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @After
    public void clearPosId() {
        AdConfig.current.posId = "";
    }

    @Test
    public void appAdLoadsThroughTheUnifiedNativeLoader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.current.posId = "pos";
        final List<AdInfo> loaded = new ArrayList<>();
        final List<String> failed = new ArrayList<>();

        AdManager.AdRequestBuilder builder = AdManager.getInstance().newRequestBuilder();
        builder.setAdSpaceId("1001");
        builder.addAppAd(activity, true);
        builder.setAdListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdInfo info) {
                loaded.add(info);
            }

            @Override
            public void onRenderFail(AdInfo info, String msg) {
                failed.add(msg);
            }
        });
        AdManager.getInstance().requestAd(activity, builder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, failed.size());
        assertEquals(1, loaded.size());
        AbstractAdController ad = (AbstractAdController) loaded.get(0);
        assertTrue(ad instanceof UnifiedNativeAd);
        assertTrue(ad.adObject instanceof NativeUnifiedADData);
        assertEquals("1001", ad.adUnitId);
        assertEquals(4, builder.state);

        // The controller's type code, not its load status, reaches AdManager's native group check.
        AdManager.getInstance().setCachedAd("native-key", ad);
        assertEquals(112, AdManager.getInstance().getAdTypeByKey("native-key"));
        assertTrue(AdManager.getInstance().isTypeOneOfGroupC("native-key"));
        AdManager.getInstance().adCache.remove("native-key");
    }
}
