package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseBooleanArray;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new config item of an ad slot reaches the slot's controller through ConfigSource's listener. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSourceTest {

    @Test
    public void newSlotConfigReloadsTheControllersStrategy() throws Exception {
        AdFrequencyController controller = new AdFrequencyController(9120, 16L, "cfgtest", "scene", "unit", "name");
        for (int i = 0; i < 250 && controller.isLoading; i++) {
            waitABit();
        }
        assertFalse(controller.isLoading);

        receive(9120, "space-1");
        awaitSpace(controller, "space-1");
        receive(9120, "space-2");
        awaitSpace(controller, "space-2");
    }

    private static void receive(int id, String spaceId) throws Exception {
        JSONObject response = new JSONObject().put(String.valueOf(id), new JSONObject().put("adSpaceId", spaceId));
        ConfigManager.getInstance().parseResponse(response, new SparseBooleanArray());
    }

    private static void awaitSpace(AdFrequencyController controller, String spaceId) throws Exception {
        for (int i = 0; i < 250 && !spaceId.equals(controller.getAdSpaceId()); i++) {
            waitABit();
        }
        assertEquals(spaceId, controller.getAdSpaceId());
    }

    private static void waitABit() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
