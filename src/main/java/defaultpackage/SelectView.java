package defaultpackage;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.image.model.ThumbnailBean;

import java.util.List;

/** The picture-select screen: shows the thumbnails loaded for it. */
public interface SelectView extends MvpView {

    void showThumbnails(List<ThumbnailBean> thumbnails);

    // Models are not shown on this screen.
    default void onModelsLoaded(List<ModelBean> models) {
    }
}
