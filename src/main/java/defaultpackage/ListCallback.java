package defaultpackage;

import com.landelor.camera.bean.EmotionBean;

import java.util.List;

/** The emotion list screen: loading shown or hidden, and the loaded emotions. */
public interface ListCallback extends MvpView {
    void onStartLoading();

    void onFinishLoading();

    void onEmotionsLoaded(List<EmotionBean> beans);
}
