package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.landelor.camera.bean.ModelBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class GalleryPresenter2 extends BasePresenter<SelectView> implements ModelView {
    public GalleryPresenter2(Context context) {
        super(context);
    }

    public void loadModels() {
        // The sample models come from FaceDetector2; threading comes from applySchedulers.
        addDisposable(Observable.just("").map(new Function<String, List<ModelBean>>() {
            @Override
            public List<ModelBean> apply(@NonNull String s) throws Exception {
                return FaceDetector2.getInstance().getModels();
            }
        }).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Consumer<List<ModelBean>>() {
            @Override
            public void accept(@NonNull List<ModelBean> response) throws Exception {
                ((SelectView) getView()).onModelsLoaded(response);
            }
        }, new Consumer<Throwable>() {
            // Any failure is reported as a null list, so onModelsLoaded must accept null.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                ((SelectView) getView()).onModelsLoaded(null);
            }
        }));
    }

    public void onPermissionDenied() {
        SelectView view = (SelectView) getView();
        if (view != null) {
            view.showThumbnails(new java.util.ArrayList<com.landelor.camera.image.model.ThumbnailBean>());
        }
    }

    /**
     * Reads FaceDetector2's instance, not the result of loadModels.
     */
    public List<ModelBean> getModels() {
        return FaceDetector2.getInstance().getModels();
    }
}
