package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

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
    /** The babies made so far, by sex (0 boy, 1 girl). */
    public final SparseArray<BabyPredictResultBean> results = new SparseArray<>();
    public int pendingSex;

    public FutureBabyPresenter(Context context, BabyInputBean babyInput) {
        this.context = context;
        this.babyInput = babyInput;
    }

    /** Shows the baby of the chosen template (1 the boy, 2 the girl): the one already made, or a new request. */
    public void bindData(int position) {
        int sex = position - 1;
        if (results.get(sex) != null) {
            bindData(results.get(sex));
            return;
        }
        pendingSex = sex;
        babyInput.setBabySex(sex);
        if (reportCard == null) {
            boolean male = babyInput.getBabySex() == 1;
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
        String path = result.picFilePath;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        EventBus.getInstance().post(new ImageResultEvent(bitmap));
    }

    public void onResult(BabyPredictResultBean result) {
        results.put(pendingSex, result);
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
