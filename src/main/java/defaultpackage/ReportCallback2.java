package defaultpackage;

import android.os.Bundle;

import com.components.OtherReportActivity2;

import java.util.Map;

public class ReportCallback2 extends PushStatus.ReportListenerBase {

    public final OtherReportActivity2 activity;

    public ReportCallback2(OtherReportActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReportCode(String adCode) {
        int adType = AdManager.getInstance().getAdTypeByKey(adCode);
        switch (adType) {
            case 144:
            case 104:
            case 113:
            case 130:
            case 152:
                OtherReportActivity2.setLoading(activity, true);
                break;
        }
    }

    @Override
    public void onReportResult(int code, boolean cancel, int adType, Bundle bundle, Map data) {
        OtherReportActivity2.setResultReceived(activity, true);
    }
}
