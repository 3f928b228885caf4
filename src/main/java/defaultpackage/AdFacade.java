package defaultpackage;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;

/** The first splash ad in the splash ad race: a splash controller, fed the race's callback and statistics. */
public class AdFacade extends SplashAdController {

    public AdFacade(Activity activity) {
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
