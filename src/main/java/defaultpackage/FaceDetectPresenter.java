/*
 * Turns a picture file into an encoded upload string, sends it to a face service and hands the
 * parsed result to the attached view. startDetection runs processPicture off the caller through
 * the shared schedulers, then calls detectAgeCoordinates for the aging scanner or detectFace for
 * every other action. The action string chooses how the picture is scaled and which request is
 * sent, and processPicture leaves its downscale factor in the scale field. Every view call is
 * skipped while no view is attached, and failures end in showErrorDialog.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceRectBean;
import com.landelor.camera.bean.request.DetectAgeCoordinateRequest;
import com.landelor.camera.bean.request.DetectFaceRequest;
import com.camera.allentertain.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FaceDetectPresenter extends BasePresenter<FeatureHost> implements FaceDetectContract {
    /**
     * Compared by exact string; null or any unknown value takes the default path of scaling,
     * compressing and calling detectFace.
     */
    public String action;
    /**
     * Stays -1 until processPicture has to shrink a picture, and is not reset when a later picture
     * needs no shrinking.
     */
    public float scale = -1;
    public GenderSwapApi faceService = new GenderSwapApi();

    public void setAction(String action) {
        this.action = action;
    }

    public FaceDetectPresenter(Context context) {
        super(context);
    }

    public FaceDetectPresenter(Context context, String action) {
        super(context);
        this.action = action;
    }

    /**
     * Returns {encoded String, Float width ratio}, or null when compression yields nothing or any
     * step throws.
     */
    public final Object[] processPicture(String imagePath) {
        try {
            Bitmap bitmap = BitmapDecoder.decode(imagePath);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Redraws the decoded picture into a same-size ARGB_4444 copy, so every later step
            // works on that copy.
            Bitmap copy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(copy);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), paint);
            Bitmap scaledBitmap;
            Bitmap compressedBitmap;
            // The aging scanner sends the full-size copy with no scaling or compression, so all
            // three bitmap variables point to one object.
            if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
                scaledBitmap = copy;
                compressedBitmap = scaledBitmap;
            } else {
                if (height > 720.0f || width > 720.0f) {
                    // Each ratio is capped at 1 and the smaller one is kept, so the longer side
                    // becomes 720: a 1440x1080 picture gives min(0.667, 0.5) = 0.5 and becomes
                    // 720x540.
                    float heightRatio = Math.min(720.0f / height, 1.0f);
                    scale = Math.min(heightRatio, Math.min(720.0f / width, 1.0f));
                    scaledBitmap = Bitmap.createScaledBitmap(copy, (int) (width * scale), (int) (height * scale), true);
                } else {
                    scaledBitmap = copy;
                }
                // Quality 50; a null result aborts the whole call with null.
                compressedBitmap = BitmapDecoder.compress(scaledBitmap != null ? scaledBitmap : copy, 50);
                if (compressedBitmap == null) {
                    return null;
                }
            }
            float sourceWidth;
            int uploadWidth;
            // For these actions the source width comes from the file header alone
            // (inJustDecodeBounds decodes no pixels); other actions use the decoded bitmap's
            // width.
            if (TextUtils.equals(action, "ACTION_ANIMAL_FACE") || TextUtils.equals(action, "ACTION_ANIMAL_PREDICT") ||
                    TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                sourceWidth = options.outWidth;
                uploadWidth = compressedBitmap.getWidth();
            } else {
                sourceWidth = bitmap.getWidth();
                uploadWidth = compressedBitmap.getWidth();
            }
            // Source width over uploaded width, so the 1440-wide example uploaded at 720 gives
            // 2.0; callers pass it on as the scale of the detection results.
            float ratio = sourceWidth / uploadWidth;
            // Stores the uploaded width in the shared UploadImageInfo instance for other code to
            // read.
            UploadImageInfo.getInstance().setWidth(compressedBitmap.getWidth());
            String encoded = BitmapDecoder.encodeToString(compressedBitmap);
            // Recycling happens only after encoding; scaledBitmap and compressedBitmap can be the
            // same object as copy, and the isRecycled checks stop a second recycle.
            if (!(copy == null || copy.isRecycled())) {
                copy.recycle();
            }
            if (!(scaledBitmap == null || scaledBitmap.isRecycled())) {
                scaledBitmap.recycle();
            }
            if (!(compressedBitmap == null || compressedBitmap.isRecycled())) {
                compressedBitmap.recycle();
            }
            return new Object[]{encoded, Float.valueOf(ratio)};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void startDetection(String imagePath) {
        // With a view attached the picture is processed and sent; otherwise a 5-second timer calls
        // onTimerElapsed instead.
        if (isReady()) {
            addDisposable(Observable.just(imagePath).map(new Function<String, Object[]>() {
                @Override
                public Object[] apply(String imagePath) throws Exception {
                    return FaceDetectPresenter.this.processPicture(imagePath);
                }
            }).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(objs -> {
                // Any null, wrongly sized or empty-string result counts as a detection failure
                // rather than a network error.
                if (objs == null || objs.length != 2 || TextUtils.isEmpty((String) objs[0])) {
                    showErrorDialog(true, R.string.detect_face_error, R.string.cancel, R.string.error_dialog_button_retry);
                } else if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
                    detectAgeCoordinates((String) objs[0], ((Float) objs[1]).floatValue());
                } else {
                    detectFace((String) objs[0], ((Float) objs[1]).floatValue());
                }
            }, throwable -> showErrorDialog(true, R.string.detect_face_error, R.string.cancel, R.string.error_dialog_button_retry)));
            return;
        }
        addDisposable(Observable.timer(5, TimeUnit.SECONDS).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(aLong -> onTimerElapsed()));
    }

    /**
     * Empty here, so the timer path does nothing unless overridden.
     */
    public void onTimerElapsed() {
    }

    /**
     * Here scale is the width ratio from processPicture and hides the field of the same name.
     */
    public final void detectFace(String pic, final float scale) {
        DetectFaceRequest detectFaceRequest = new DetectFaceRequest();
        detectFaceRequest.setPic(pic);
        detectFaceRequest.setType(getView().getDetectType());
        detectFaceRequest.setFlag(1);
        addDisposable(faceService.detectFace(detectFaceRequest).compose(ApiResponseTransformer.create()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(response -> {
            List<Object> list = new ArrayList<>();
            // The parser fills list and returns a code, where 1 means success; any other code is
            // mapped to an error message.
            int resultCode = FaceJsonParser.parseFaceByAction(response.toString(), getView().getDetectType(), list, action);
            if (resultCode != 1) {
                showErrorDialog(true, FaceJsonParser.getErrorStringRes(resultCode), R.string.cancel, R.string.error_dialog_button_retry);
            } else if (list.isEmpty()) {
                showNoResult();
            } else {
                FeatureHost view = getView();
                if (view != null) {
                    // Hair style receives the whole list; every other action gets only the first
                    // item, with the ratio stored on it.
                    if (TextUtils.equals(action, "ACTION_HAIR_STYLE")) {
                        view.onFacesDetected(list);
                        return;
                    }
                    ((BaseFaceScanBean) list.get(0)).setImgScale(scale);
                    view.onFaceDetected((BaseFaceScanBean) list.get(0));
                }
            }
        }, throwable -> {
            // Network or transport failures show the dialog with false and are also reported under
            // the tag "detectFace".
            showErrorDialog(false, R.string.net_connect_error, R.string.cancel, R.string.error_dialog_button_retry);
            ErrorReporter.report("detectFace", throwable);
        }));
    }

    public float getScale() {
        return scale;
    }

    public boolean isReady() {
        return getView() != null;
    }

    /** A function to recommend after this one: the first listed function other than the current. */
    public FaceScanBean getScanBean() {
        // A null action uses -1 as the current id, so the first bean is returned unless its id is
        // -1; the result is null when the list is empty or every id matches.
        int current = action == null ? -1 : CampaignManager.getInstance().getFunctionIdFromAction(action);
        for (FaceScanBean bean : CampaignManager.getInstance().getEffectBeans(false)) {
            if (bean.getItemId() != current) {
                return bean;
            }
        }
        return null;
    }

    public void showNoResult() {
        FeatureHost view = getView();
        if (view != null) {
            view.showNoResult();
        }
    }

    /**
     * Sends the picture without a detect type and delivers the whole list, with the ratio set only
     * on FaceRectBean items; other items pass through unchanged.
     */
    public final void detectAgeCoordinates(String pic, float scale) {
        final DetectAgeCoordinateRequest detectAgeCoordinateRequest = new DetectAgeCoordinateRequest();
        detectAgeCoordinateRequest.setPic(pic);
        addDisposable(faceService.detectAgeCoordinate(detectAgeCoordinateRequest).compose(ApiResponseTransformer.create()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(response -> {
            List<Object> list = new ArrayList<>();
            int resultCode = FaceJsonParser.parseFaceByAction(response.toString(), getView().getDetectType(), list, action);
            if (resultCode != 1) {
                showErrorDialog(true, FaceJsonParser.getErrorStringRes(resultCode), R.string.cancel, R.string.error_dialog_button_retry);
            } else if (list.isEmpty()) {
                FeatureHost view = getView();
                if (view != null) {
                    // An empty result shows a text message as well as the no-result state, unlike
                    // detectFace.
                    view.showMessage(getContext().getString(R.string.process_result_error));
                }
                showNoResult();
            } else {
                FeatureHost view = getView();
                if (view != null) {
                    for (Object obj : list) {
                        if (obj instanceof FaceRectBean) {
                            ((FaceRectBean) obj).setScale(scale);
                        }
                    }
                    view.onFacesDetected(list);
                }
            }
        }, throwable -> showErrorDialog(false, R.string.net_connect_error, R.string.cancel, R.string.error_dialog_button_retry)));
    }

    /**
     * Dropped silently while no view is attached; detectionFailed is true for processing and parse
     * failures and false for network errors.
     */
    public void showErrorDialog(boolean detectionFailed, int messageRes, int negativeRes, int positiveRes) {
        FeatureHost view = getView();
        if (view != null) {
            view.showErrorDialog(detectionFailed, messageRes, negativeRes, positiveRes);
        }
    }
}
