/*
 * View contract: shows a list of face templates and turns loading on or off. It also exposes the
 * selected index and the template and preview ImageViews.
 */
package defaultpackage;

import android.widget.ImageView;

import com.landelor.camera.bean.face.FaceTemplateBean;

import java.util.List;

public interface ReportView extends MvpView {

    void showTemplates(List<FaceTemplateBean> templateBeans);

    void setLoading(boolean loading);

    int getSelectedIndex();

    ImageView getTemplateImageView();

    ImageView getPreviewImageView();

}
