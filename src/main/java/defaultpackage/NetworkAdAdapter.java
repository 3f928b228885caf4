package defaultpackage;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;

/** Splash ad source of the load timer (the GDT splash adapter). */
public class NetworkAdAdapter extends SplashAdController {

    public NetworkAdAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(Listener callback) {
        setListener(callback);
    }

    public void setStatBuilder(SceneStatistics.AdStatisticBuilder builder) {
        setStatisticBuilder(builder);
    }

    public String getUnitId() {
        return unitId;
    }
}
