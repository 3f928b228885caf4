package defaultpackage;

import com.components.ClothingReportActivity2;

/** Runs after the reward ad of the clothing report: the ClothingRefreshTask of that screen. */
public class WatchAdCountLimit extends ClothingRefreshTask {

    public WatchAdCountLimit(ClothingReportActivity2 activity, int mode) {
        super(activity, mode);
    }
}
