/*
 * Drives a face task for one image. loadModel looks up a model for the image path and posts its
 * icon bitmap as an ImageResultEvent. Without a model, it reposts the bitmap last decoded by
 * loadBitmap; failing that, it sends a report built from the detected face and the encoded image
 * on a background thread, through the GenderSwapPresenter held in cache. onRetry repeats
 * loadModel, and persist saves and then releases that presenter.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.request.GenderSwapReportRequest;
import com.zentetec.common.utils.thread.ThreadPool;

public class GenderSwapPresenter2 extends BaseFaceTask {

    public Bitmap bitmap;
    public GenderSwapPresenter cache;
    public Context context;
    public FaceDetectBeanV4 faceBean;
    public String imagePath;
    public ModelBean model;

    public GenderSwapPresenter2(Context context, BaseFaceResultBean baseFaceResultBean, String str) {
        super(context, baseFaceResultBean, str);
        this.context = context;
        this.imagePath = str;
        // The result bean must be a FaceDetectBeanV4, or this cast throws ClassCastException.
        this.faceBean = (FaceDetectBeanV4) baseFaceResultBean;
        this.cache = new GenderSwapPresenter(context);
    }

    public final void loadModel() {
        ModelBean findModel = FaceDetector2.getInstance().findModel(this.imagePath);
        this.model = findModel;
        if (findModel != null) {
            // The model's icon resource must be a bitmap drawable, or this cast throws
            // ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) this.context.getResources().getDrawable(this.model.getIconResId());
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    applyBitmap(bitmap);
                }
            }
        } else {
            // The fallback order is model icon, then the bitmap cached by loadBitmap, then a
            // report; nothing is posted when there is no model, no cached bitmap and no face bean.
            if (this.bitmap != null) {
                applyBitmap(this.bitmap);
            } else if (this.faceBean != null) {
                reportGender();
            }
        }
    }

    /**
     * Encoding and reporting run off the UI thread; the task reads imagePath and faceBean only
     * when it runs, not when it is queued.
     */
    public final void reportGender() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            public String pic;

            @Override
            public void run() {
                GenderSwapReportRequest genderSwapReportRequest;
                // Each call creates a new Runnable whose pic starts null, so a run encodes the
                // image first; both branches fill the request with the same fields.
                if (TextUtils.isEmpty(this.pic)) {
                    this.pic = GenderSwapApi.encodeScaledImage(GenderSwapPresenter2.this.imagePath);
                    genderSwapReportRequest = new GenderSwapReportRequest();
                    genderSwapReportRequest.setEthnicity(GenderSwapPresenter2.this.faceBean.getEthnicity().toLowerCase());
                    genderSwapReportRequest.setPic(this.pic);
                    genderSwapReportRequest.setSex(GenderSwapPresenter2.this.faceBean.getGender().toLowerCase());
                } else {
                    genderSwapReportRequest = new GenderSwapReportRequest();
                    genderSwapReportRequest.setEthnicity(GenderSwapPresenter2.this.faceBean.getEthnicity().toLowerCase());
                    genderSwapReportRequest.setPic(this.pic);
                    genderSwapReportRequest.setSex(GenderSwapPresenter2.this.faceBean.getGender().toLowerCase());
                }
                GenderSwapPresenter2.this.cache.reportGenderSwap(genderSwapReportRequest);
            }
        });
    }

    /**
     * Results reach listeners only through the shared EventDispatcher, never as a return value.
     */
    public void applyBitmap(Bitmap bitmap) {
        EventDispatcher.getInstance().post(new ImageResultEvent(bitmap));
    }

    /**
     * An empty or null path posts a null bitmap and leaves the cached bitmap unchanged; a decoded
     * bitmap is kept for later loadModel fallbacks.
     */
    public void loadBitmap(String str) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(str)) {
            bitmap = BitmapDecoder2.decode(str);
            this.bitmap = bitmap;
        } else {
            bitmap = null;
        }
        applyBitmap(bitmap);
    }

    public void onRetry(int i) {
        loadModel();
    }

    /**
     * save runs before release, since the presenter is released afterward.
     */
    public void persist() {
        this.cache.save();
        this.cache.release();
    }

}
