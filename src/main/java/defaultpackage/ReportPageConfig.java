package defaultpackage;

import com.landelor.camera.bean.face.FaceTemplateBean;

import java.util.List;

/** The exotic-blend report screen as its ReportHelper drives it. */
public interface ReportPageConfig extends MvpView {

    String getTemplateKey();

    void onPageEvent();

    void showSavedState();

    void onTemplatesLoaded(List<FaceTemplateBean> maleTemplates, List<FaceTemplateBean> femaleTemplates);

    void onEffectLoaded(boolean success, String path);

    void onEventReported(String event, String name);

    void onTemplatesLoadFailed(String message);

    int getSceneType();

    String getFunctionItem();

    String getShowEvent();

    String getSaveEvent();

    String getShareEvent();
}
