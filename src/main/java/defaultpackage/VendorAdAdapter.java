package defaultpackage;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;

/** Splash ad source of the load timer (the CSJ splash adapter). */
public class VendorAdAdapter extends SplashAdLoader {

    public VendorAdAdapter(Activity activity) {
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
