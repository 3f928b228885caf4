/*
 * When run, asks the activity's unlock helper to show an ad, with the given helper task as its
 * callback, and passes that result to the activity's applied method. It then refreshes the
 * activity's data, reports "ADWatched" for the bean, and records an unlock event with the selected
 * position.
 */
package defaultpackage;

import com.landelor.camera.bean.MattingBean;
import com.components.MattingEditActivity;

public class AdUnlockTask extends DelayedTask {
  public final MattingEditActivity activity;
  public final DelayedTask helper;
  public final MattingBean bean;

  public AdUnlockTask(MattingEditActivity activity, int type, DelayedTask helper, MattingBean bean) {
    super(type);
    this.activity = activity;
    this.helper = helper;
    this.bean = bean;
  }

  @Override
  public void run() {
    MattingEditActivity.applied(activity, MattingEditActivity.getUnlockHelper(activity).showAdWithCallback(activity, helper));
    MattingEditActivity.notifyDataChanged(activity);
    MattingEditActivity.reportResult(activity, "ADWatched", bean);
    EventTracker.trackEvent("PSEditItemUnlock", "FunctionEntrance", MattingEditActivity.getSelectedPosition(activity));
  }
}
