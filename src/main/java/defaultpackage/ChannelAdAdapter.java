package defaultpackage;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;

/** The channel splash ad in the splash ad race: the CSJ splash loader, fed the race's callback and statistics. */
public class ChannelAdAdapter extends SplashAdLoader {

    public ChannelAdAdapter(Activity activity) {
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
