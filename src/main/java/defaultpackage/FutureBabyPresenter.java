package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BabyPredictResultBean;

/**
 * The future-baby tab of a report: asks for the baby picture (BabyReportCard, whose answer comes
 * back as a FutureBabyResultEvent) and shows the answer through an ImageResultEvent.
 */
public class FutureBabyPresenter {
    public final Context context;
    public final BabyInputBean babyInput;
    public BabyReportCard reportCard;
    public BabyPredictResultBean lastResult;

    public FutureBabyPresenter(Context context, BabyInputBean babyInput) {
        this.context = context;
        this.babyInput = babyInput;
    }

    /** Shows the baby of the chosen template: the one already made, or a new request. */
    public void bindData(int position) {
        if (lastResult != null) {
            bindData(lastResult);
            return;
        }
        if (reportCard == null) {
            boolean male = babyInput == null || babyInput.getBabySex() == 1;
            reportCard = new BabyReportCard(context, male);
        }
        reportCard.reportBaby(babyInput);
    }

    public void applyTemplate(int index) {
        bindData(index);
    }

    public void bindData(BabyPredictResultBean result) {
        if (result == null) {
            return;
        }
        lastResult = result;
        String path = result.picFilePath;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        EventBus.getInstance().post(new ImageResultEvent(bitmap));
    }

    public void onResult(BabyPredictResultBean result) {
        bindData(result);
    }

    public void onDestroy() {
        if (reportCard != null) {
            reportCard.detachView();
            reportCard.clearDisposables();
        }
    }

    public void release() {
        onDestroy();
    }
}
