package com.components;

/** defaultpackage.WatchAdAction under the name the future-baby report imports. */
public class WatchAdAction extends defaultpackage.WatchAdAction {

    public WatchAdAction(FutureBabyReportActivity activity, int mode) {
        super(activity, mode);
    }
}
