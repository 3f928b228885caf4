package defaultpackage;

import android.text.TextUtils;

/** Reports the install campaign once it is known, as a user property and an event. */
public class CampaignReporter {

    public static void report(String campaign, boolean retry) {
        if (TextUtils.isEmpty(campaign)) {
            return;
        }
        EventTracker.setUserProperty("campaign", campaign);
        EventTracker.track("CampaignReport", "campaign", campaign, "retry", String.valueOf(retry));
    }
}
