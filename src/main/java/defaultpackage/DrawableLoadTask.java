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
        // The selected position is the key into the item list, and the free-item check below
        // reads the same position.
        FilterItem item = AiCartoonReportActivity.getItemMap(activity).get(AiCartoonReportActivity.getCounter(activity).getSelectedPosition());
        // The item is recorded for the selected type unless the page was opened with the function
        // locked (EXTRA_LOCK_FUN) and the item is one of the first maxAdTimes.
        if(!activity.skipFaceCheck|| AiCartoonReportActivity.getCounter(activity).getSelectedPosition()>= BaseReportActivity.maxAdTimes){
            AiCartoonReportActivity.getCartoonPanel(activity).updateProgress(AiCartoonReportActivity.getSelectedType(activity),item.getKey());
        }
        Drawable drawable = AiCartoonReportActivity.getDrawableCache(activity).get(item.getKey());
        // A cached placeholder marks a failed filter: loading, then the failure toast. A real
        // drawable is shown after the loading delay; a cache miss refreshes the selected item.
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
