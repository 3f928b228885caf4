package defaultpackage;

import android.graphics.drawable.Drawable;

import com.components.AiCartoonReportActivity;
import com.components.BaseReportActivity;

public class DrawableLoadTask extends DelayedTask{
    public final AiCartoonReportActivity activity;

    public DrawableLoadTask(AiCartoonReportActivity activity,int delay) {
        super(delay);
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter's current count is the key into the item map, so the item and the ad-limit
        // check below read the same count.
        FilterItem item = AiCartoonReportActivity.getItemMap(activity).get(AiCartoonReportActivity.getCounter(activity).getCount());
        // The item is recorded for the selected type only when no ad is loaded or the ad limit has
        // been reached.
        if(!activity.adLoaded|| AiCartoonReportActivity.getCounter(activity).getCount()>= BaseReportActivity.maxAdTimes){
            AiCartoonReportActivity.getCartoonPanel(activity).put(AiCartoonReportActivity.getSelectedType(activity),item.getKey());
        }
        Drawable drawable = AiCartoonReportActivity.getDrawableCache(activity).get(item.getKey());
        // A cached placeholder means the real drawable is not ready yet, so the placeholder view
        // is shown; a cache miss falls back to a full refresh.
        if(drawable!=null){
            if(drawable instanceof AiCartoonReportActivity.PlaceholderDrawable){
                AiCartoonReportActivity.showPlaceholder(activity);
            }else {
                AiCartoonReportActivity.showResultDrawable(activity,drawable);
            }
        }else {
            activity.refreshView();
        }
    }

}
