package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.response.PastAndPresentResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Past-life tab of the report: position 0 is the photo itself, the others ask the server for the
 * face in an older era. The answer comes back as a PastLifeResultEvent and is shown through an
 * ImageResultEvent.
 */
public class PastLifePresenter {

    public static final String[] ERAS = {"now", "\u6c11\u56fd", "\u5510\u671d", "\u6c49\u671d"};

    public final Context context;
    public final FaceDetectBeanV4 face;
    public final String imagePath;
    public final Map<String, Bitmap> results = new HashMap<>();
    public PastAndPresentPresenter presenter;
    public String pendingEra;

    public PastLifePresenter(Context context, FaceDetectBeanV4 face, String imagePath) {
        this.context = context;
        this.face = face;
        this.imagePath = imagePath;
    }

    public void bindData(int position) {
        // A request still running for the era left behind is dropped, so its answer can't show or
        // be kept under this one.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        if (position <= 0 || position >= ERAS.length) {
            post(BitmapFactory.decodeFile(imagePath));
            return;
        }
        String era = ERAS[position];
        Bitmap cached = results.get(era);
        if (cached != null) {
            post(cached);
            return;
        }
        pendingEra = era;
        if (presenter == null) {
            presenter = new PastAndPresentPresenter(context);
        }
        presenter.requestPastAndPresent(imagePath, face == null ? null : face.gender, era);
    }

    public void applyTemplate(int index) {
        bindData(index);
    }

    public void bindData(PastAndPresentResponse response) {
        Bitmap bitmap = PicDecoder.decode(response.getPic());
        if (bitmap != null && pendingEra != null) {
            results.put(pendingEra, bitmap);
        }
        post(bitmap);
    }

    public void onResult(PastAndPresentResponse response) {
        bindData(response);
    }

    public void post(Bitmap bitmap) {
        EventDispatcher.getInstance().post(new ImageResultEvent(bitmap));
    }

    public void onDestroy() {
        results.clear();
        pendingEra = null;
    }

    public void release() {
        onDestroy();
    }
}
