package defaultpackage;

import com.landelor.camera.bean.face.FaceTemplateBean;

import java.util.List;

/** The clothes-changing screen as its presenter drives it: the templates, then each result. */
public interface ClothesView extends MvpView {

    void onTemplatesLoaded(List<FaceTemplateBean> maleTemplates, List<FaceTemplateBean> femaleTemplates);

    void onResultReady(boolean resultReady, String path);

    default void showFaceTemplates(List<FaceTemplateBean> maleTemplates, List<FaceTemplateBean> femaleTemplates) {
        onTemplatesLoaded(maleTemplates, femaleTemplates);
    }

    default void onResult(boolean success, String path) {
        onResultReady(success, path);
    }
}
