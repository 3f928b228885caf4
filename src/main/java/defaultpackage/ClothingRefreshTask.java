package defaultpackage;

import android.view.View;

import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.components.ClothingReportActivity2;

public class ClothingRefreshTask extends DelayedTask {

    public final ClothingReportActivity2 activity;

    public ClothingRefreshTask(ClothingReportActivity2 activity, int delayMillis) {
        super(delayMillis);
        this.activity = activity;
    }

    @Override
    public void run() {
        //隐藏蒙版
        activity.layout_mask.setVisibility(View.GONE);

        if (ClothingReportActivity2.getSelectedItem(activity) != null){
            ClothingReportActivity2.applySelectedItem(activity, ClothingReportActivity2.getSelectedItem(activity));
            ClothingReportActivity2.clearSelection(activity, null);
        }

        DataSourceLogic logic = ClothingReportActivity2.getDataLogic(activity);
        int index = logic.indexOfItem(activity.mainTab, activity.subTab, activity.detailTab);
        Integer integer = ClothingReportActivity2.getCountMap(activity).get(activity.detailTab);
        if (null == integer) {
            integer = 0;
        }

        if (activity.getAdTypeForAction("ACTION_CHANGE_CLOTHING") == 0 && index == 0 && integer == 0) {
            ClothingReportActivity2.getCountMap(activity).put(activity.detailTab, integer + 1);
            int kk = ClothingReportActivity2.getTemplateAdapter(activity).getSelectedPosition();
            if (kk >= 0) {
                ClothingReportActivity2.getDataLogic(activity).collectIconAt(activity.mainTab, activity.subTab, activity.detailTab, kk, false, true);
                ClothingReportActivity2.getTemplateAdapter(activity).notifyDataSetChanged();
            }
        } else {
            ClothingReportActivity2.getDataLogic(activity).collectIcons(activity.mainTab, activity.subTab, activity.detailTab, false, true);
        }
    }


}
