/*
 * On run, finishes loading and shows the image at the activity's userImagePath when
 * showPlaceholder is set, otherwise has the activity load the hair image; the int goes to
 * DelayedTask.
 */
package defaultpackage;

import com.components.HairStyleReportActivity;

public class ReportTask
  extends DelayedTask
{
  public final HairStyleReportActivity activity;
  
  public ReportTask(HairStyleReportActivity paramHairStyleReportActivity, int paramInt)
  {
    super(paramInt);
    this.activity = paramHairStyleReportActivity;
  }
  
  @Override
  public void run()
  {
    if (this.activity.showPlaceholder)
    {
      this.activity.onFinishLoading();
      this.activity.showResultImage(this.activity.userImagePath);
    }
    else
    {
      this.activity.loadHairImage();
    }
  }
}
