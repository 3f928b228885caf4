/*
 * Presenter that loads two lists for a SelectView, each through the same chain: a one-item
 * Observable triggers a map that fetches the data, applySchedulers sets the threads, and the
 * subscriber hands the list to the view. Every subscription is registered with addDisposable. On
 * any error the view receives null instead of a list, so its callbacks must accept null. getModels
 * returns the model list synchronously on the caller's thread.
 */
package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.image.model.ThumbnailBean;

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
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                ((SelectView) getView()).onModelsLoaded(null);
            }
        }));
    }

    /** Called once storage may be read: lists the phone's photos (MediaStore), newest first. */
    public void onPermissionDenied() {
        // Fetches thumbnails from BitmapDecoder.queryThumbnailsMode0 with the application context
        // and a null second argument, then passes them to showThumbnails.
        addDisposable(Observable.just("").map(new Function<String, List<ThumbnailBean>>() {
            @Override
            public List<ThumbnailBean> apply(@NonNull String s) throws Exception {
                return BitmapDecoder.queryThumbnailsMode0(AppContextHolder.getContext(), null);
            }
        }).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Consumer<List<ThumbnailBean>>() {
            @Override
            public void accept(@NonNull List<ThumbnailBean> thumbnails) throws Exception {
                ((SelectView) getView()).showThumbnails(thumbnails);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                ((SelectView) getView()).showThumbnails(null);
            }
        }));
    }

    /**
     * Unlike loadModels, this calls FaceDetector2 on the calling thread and does not go through
     * the view.
     */
    public List<ModelBean> getModels() {
        return FaceDetector2.getInstance().getModels();
    }
}
