package defaultpackage;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;

/** The GDT splash ad in the splash ad race: the GDT splash controller, fed the race's callback and statistics. */
public class SdkAdAdapter extends SplashAdController {

    public SdkAdAdapter(Activity activity) {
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
