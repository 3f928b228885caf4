package defaultpackage;

import android.widget.ImageView;

import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceTemplateBean;

import java.util.List;

/** The animal-predict report screen as its ReportModule sees it. */
public interface ReportView2 extends MvpView {

    String getResultPage();

    int getReportTypeId();

    void recordEvent(String eventId, String value);

    ImageView getEffectImageView();

    ImageView getAnimalImageView();

    int[] getContainerSize();

    void onShareStart();

    void onShareError(String error);


    void onTemplatesLoaded(List<FaceTemplateBean> templateBeans);

    String getProgressText();

    void showLoading();

    void hideLoading();

    void startProgressAnimation(boolean waiting);
}
