/*
 * Presenter that drives the couple-photo and baby-prediction screen for a BabyCardView. detectFace
 * stacks the two input photos into one bitmap through composeCouplePhoto and sends it as base64 to
 * a face endpoint chosen by the view's face type. It then parses the faces, orders them top to
 * bottom, shifts the lower face back into its own photo's coordinates and hands the list to the
 * view. reportBaby posts the baby request and delivers the result to the view, or as an event when
 * no view is attached. mergedBitmap and scale are written during composition and read afterwards
 * by the face mapping, canPredict and getScale.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.landelor.base.http.Exception.ApiException;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.FaceDetectBean;
import com.landelor.camera.bean.request.BabyReportRequest;
import com.landelor.camera.bean.request.BeautyRequest;
import com.landelor.camera.bean.request.DetectFaceRequest;
import com.camera.allentertain.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BabyReportCard extends BasePresenter<BabyCardView> implements GenderAware {

    /**
     * The last stacked couple image, after scaling and compression; written by composeCouplePhoto
     * and read by the face mapping for its half height and by canPredict.
     */
    public Bitmap mergedBitmap;

    /**
     * Factor applied by the last scaling in composeCouplePhoto; stays -1 until a composition
     * exceeds 720 pixels on a side, and is not reset when a later composition needs no scaling.
     */
    public float scale = -1f;

    /**
     * isMale is inverted by isFemale, which gates face detection; isScoreMode only changes the
     * tracking and lifecycle label to FaceScore.
     */
    public boolean isMale, isScoreMode;

    /**
     * Shared client for all three requests below; post is used with three different result types.
     */
    public GenderSwapApi api = new GenderSwapApi();


    /**
     * Defaults to detection mode, so tracking uses the face type label rather than FaceScore.
     */
    public BabyReportCard(Context context, boolean isMale) {
        super(context);
        this.isMale = isMale;
        isScoreMode = false;
    }

    public BabyReportCard(Context context, boolean isMale, boolean scoreMode) {
        super(context);
        this.isMale = isMale;
        this.isScoreMode = scoreMode;
    }

    public final void refreshView() {
        BabyCardView view = getView();
        if (view != null) {
            view.refresh();
        }
    }

    public float getScale() {
        return scale;
    }

    @Override
    public boolean isFemale() {
        return !isMale;
    }

    /**
     * scan, startDetect and load are interchangeable entry points that all start detectFace with
     * the same two image sources.
     */
    public void scan(String male, String female) {
        detectFace(male, female);
    }

    public void startDetect(String male, String female) {
        detectFace(male, female);
    }

    public void load(String male, String female) {
        detectFace(male, female);
    }

    /**
     * True once a composition kept a bitmap past compression, even if saving or encoding failed
     * afterwards; false before any composition or when compression returned null.
     */
    public boolean canPredict() {
        return mergedBitmap != null;
    }

    /**
     * predict and setBabyInput both just start reportBaby.
     */
    public void predict(BabyInputBean babyInputBean) {
        reportBaby(babyInputBean);
    }

    public void setBabyInput(BabyInputBean babyInputBean) {
        reportBaby(babyInputBean);
    }

    /**
     * Starts asynchronous work and returns at once; results and errors arrive later through
     * showFaces or showError on the view, and each subscription is handed to addDisposable.
     */
    public void detectFace(String male, String female) {
        if (isFemale()) {
            // types 5 and 11 go to the beauty request, type 1 to face detection
            int faceType = ((BabyCardView) getView()).getFaceType();
            // Face types other than 1, 5 and 11 match no case, so nothing is started and the view
            // gets no callback.
            switch (faceType) {
                case 5:
                case 11:
                    addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            // Composition runs on subscription and stores mergedBitmap as a side
                            // effect; a null result is turned by the RxJava 2 emitter into a
                            // NullPointerException, so it bypasses the empty check below and
                            // reaches the error consumer.
                            e.onNext(composeCouplePhoto(male, female));
                        }
                    }).compose(SchedulerProvider.get().ioTransformer())
                            .doOnNext(new Consumer<String>() {
                                @Override
                                public void accept(String base64) throws Exception {
                                    // Only an empty string reaches this dialog, and the stream
                                    // still goes on to send the request with it.
                                    if (TextUtils.isEmpty(base64)) {
                                        showError(true, R.string.detect_face_error,
                                                R.string.cancel,
                                                R.string.error_dialog_button_retry);
                                    }
                                }
                            })
                            .observeOn(SchedulerProvider.get().workerScheduler())
                            .flatMap(new Function<String, Observable<JsonArray>>() {
                                @Override
                                public Observable<JsonArray> apply(String codedPic) throws Exception {
                                    // Tracking label: FaceScore in score mode, otherwise
                                    // beautycontest for type 5 and FutureBaby for type 11.
                                    EventTracker.track("FunctionResultAchieve", "functionItem",
                                            isScoreMode ? "FaceScore" : faceType == 5 ? "beautycontest" : "FutureBaby");
                                    BeautyRequest requestBean = new BeautyRequest();
                                    requestBean.setPic(codedPic);
                                    return api.post(requestBean);
                                }
                            })
                            .compose(LifecycleTransformers.bindLifecycle(isScoreMode ? "FaceScore" : faceType == 5 ? "beautycontest" : "FutureBaby"))
                            .map(new Function<JsonArray, List>() {
                                @Override
                                public List apply(JsonArray realData) throws Exception {
                                    List list = new ArrayList<>();
                                    // The face type is read from the view again here, and the
                                    // parsed faces are kept only when the parser reports exactly
                                    // 1; any other count ends in a null.
                                    int faceCount = FaceJsonParser.parseFaceByType(realData.toString(), ((BabyCardView) getView()).getFaceType(), list);
                                    if (faceCount != 1) {
                                        // A null from map becomes a NullPointerException in RxJava
                                        // 2, so these exits reach the error consumer as a
                                        // non-ApiException and show the connection error.
                                        return null;
                                    }
                                    // sortFaces reads indexes 0 and 1 and returns those two faces
                                    // with the smaller y first, or an empty list for an unknown
                                    // bean type.
                                    List sortedList = sortFaces(list);
                                    if (sortedList == null || sortedList.isEmpty()) {
                                        return null;
                                    }
                                    // The second face came from the lower half of the stacked
                                    // image, so its contour is moved up by half the merged height
                                    // to match its own photo; with a 720-pixel-high merged bitmap,
                                    // a point at y 500 becomes y 140.
                                    if (sortedList.size() == 2) {
                                        if (sortedList.get(1) instanceof AgeCameraFaceBean) {
                                            if (((AgeCameraFaceBean) sortedList.get(1)).getFaceContour() != null) {
                                                ((AgeCameraFaceBean) sortedList.get(1)).getFaceContour().translate(0, -mergedBitmap.getHeight() / 2);
                                            }
                                        } else if (sortedList.get(1) instanceof BeautyContestFaceBean) {
                                            if (((BeautyContestFaceBean) sortedList.get(1)).getFaceContour() != null) {
                                                ((BeautyContestFaceBean) sortedList.get(1)).getFaceContour().translate(0, -mergedBitmap.getHeight() / 2);
                                            }
                                        }
                                    }
                                    return sortedList;
                                }
                            })
                            .observeOn(SchedulerProvider.get().mainScheduler())
                            .subscribe(new Consumer<List>() {
                                @Override
                                public void accept(List list) throws Exception {
                                    BabyCardView view = getView();
                                    if (view != null) {
                                        view.showFaces(list);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Code 1001 from the API is treated as a face-detection
                                    // failure with a cancelable dialog; any other ApiException or
                                    // throwable shows a non-cancelable connection error.
                                    if (throwable instanceof ApiException) {
                                        if (TextUtils.equals("1001", ((ApiException) throwable).getCode())) {
                                            showError(true, R.string.detect_face_error,
                                                    R.string.cancel,
                                                    R.string.error_dialog_button_retry);
                                        } else {
                                            showError(false, R.string.net_connect_error,
                                                    R.string.cancel,
                                                    R.string.error_dialog_button_retry);
                                        }
                                    } else {
                                        showError(false, R.string.net_connect_error,
                                                R.string.cancel,
                                                R.string.error_dialog_button_retry);
                                    }
                                    // Every failure in this branch is reported under
                                    // beautyContest, whichever of types 5 or 11 ran.
                                    ErrorReporter.report("beautyContest", throwable);
                                }
                            }));
                    break;
                // Type 1 sends a DetectFaceRequest and expects a JsonObject; it skips the tracking
                // event and binds the lifecycle without a label, otherwise matching the branch
                // above.
                case 1:
                    addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            e.onNext(composeCouplePhoto(male, female));
                        }
                    }).compose(SchedulerProvider.get().ioTransformer())
                            .doOnNext(new Consumer<String>() {
                                @Override
                                public void accept(String base64) throws Exception {
                                    if (TextUtils.isEmpty(base64)) {
                                        showError(true, R.string.detect_face_error,
                                                R.string.cancel,
                                                R.string.error_dialog_button_retry);
                                    }
                                }
                            })
                            .observeOn(SchedulerProvider.get().workerScheduler())
                            .flatMap(new Function<String, Observable<JsonObject>>() {
                                @Override
                                public Observable<JsonObject> apply(String codedPic) throws Exception {
                                    DetectFaceRequest requestBean = new DetectFaceRequest();
                                    requestBean.setPic(codedPic);
                                    requestBean.setType(1);
                                    requestBean.setFlag(1);
                                    return api.post(requestBean);
                                }
                            })
                            .compose(LifecycleTransformers.<JsonObject>bindLifecycle())
                            .map(new Function<JsonObject, List>() {
                                @Override
                                public List apply(JsonObject realData) throws Exception {
                                    List list = new ArrayList<>();
                                    // Parsing, the count check, sorting and the lower-face shift
                                    // repeat the 5 and 11 branch step for step, including the null
                                    // exits.
                                    int faceCount = FaceJsonParser.parseFaceByType(realData.toString(), ((BabyCardView) getView()).getFaceType(), list);
                                    if (faceCount != 1) {
                                        return null;
                                    }
                                    List sortedList = sortFaces(list);
                                    if (sortedList == null || sortedList.isEmpty()) {
                                        return null;
                                    }
                                    if (sortedList.size() == 2) {
                                        if (sortedList.get(1) instanceof AgeCameraFaceBean) {
                                            if (((AgeCameraFaceBean) sortedList.get(1)).getFaceContour() != null) {
                                                ((AgeCameraFaceBean) sortedList.get(1)).getFaceContour().translate(0, -mergedBitmap.getHeight() / 2);
                                            }
                                        } else if (sortedList.get(1) instanceof BeautyContestFaceBean) {
                                            if (((BeautyContestFaceBean) sortedList.get(1)).getFaceContour() != null) {
                                                ((BeautyContestFaceBean) sortedList.get(1)).getFaceContour().translate(0, -mergedBitmap.getHeight() / 2);
                                            }
                                        }
                                    }
                                    return sortedList;
                                }
                            })
                            .observeOn(SchedulerProvider.get().mainScheduler())
                            .subscribe(new Consumer<List>() {
                                @Override
                                public void accept(List list) throws Exception {
                                    BabyCardView view = getView();
                                    if (view != null) {
                                        view.showFaces(list);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof ApiException) {
                                        if (TextUtils.equals("1001", ((ApiException) throwable).getCode())) {
                                            showError(true, R.string.detect_face_error,
                                                    R.string.cancel,
                                                    R.string.error_dialog_button_retry);
                                        } else {
                                            showError(false, R.string.net_connect_error,
                                                    R.string.cancel,
                                                    R.string.error_dialog_button_retry);
                                        }
                                    } else {
                                        showError(false, R.string.net_connect_error,
                                                R.string.cancel,
                                                R.string.error_dialog_button_retry);
                                    }
                                    // Failures of the type 1 branch are reported under changeSex.
                                    ErrorReporter.report("changeSex", throwable);
                                }
                            }));
                    break;
            }
        } else {
            // When isFemale is false no photo is composed or sent; the view is only refreshed
            // after a fixed two-second delay.
            addDisposable(Observable.timer(2L, TimeUnit.SECONDS)
                    .compose(SchedulerProvider.get().ioTransformer())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            refreshView();
                        }
                    }));
        }
    }

    /**
     * Orders the first two faces so the one with the smaller y, the upper face in the stacked
     * image, comes first; faces must hold at least two elements, and the result holds either those
     * two or nothing.
     */
    public final List sortFaces(List faces) {

        List faceList = new LinkedList<>();

        // The bean type of the first element picks the comparison; the second element is cast to
        // the same type.
        if (faces.get(0) instanceof FaceDetectBean) {
            FaceDetectBean male, female;
            male = (FaceDetectBean) faces.get(0);
            female = (FaceDetectBean) faces.get(1);
            // Equal y values fall to the else branch, so the second element is placed first.
            if (male.getY() < female.getY()) {
                faceList.add(male);
                faceList.add(female);
            } else {
                faceList.add(female);
                faceList.add(male);
            }
        } else if (faces.get(0) instanceof BeautyContestFaceBean) {
            BeautyContestFaceBean male, female;
            male = (BeautyContestFaceBean) faces.get(0);
            female = (BeautyContestFaceBean) faces.get(1);
            if (male.getY() < female.getY()) {
                faceList.add(male);
                faceList.add(female);
            } else {
                faceList.add(female);
                faceList.add(male);
            }
        } else if (faces.get(0) instanceof AgeCameraFaceBean) {
            AgeCameraFaceBean male, female;
            male = (AgeCameraFaceBean) faces.get(0);
            female = (AgeCameraFaceBean) faces.get(1);

            //这种极端情况的男女脸，排序失败。。。仍然按返回数据的顺序。。。捕获到此异常的话，
            //可能要做兼容处理。。。
            if (male.getFaceContour() == null || female.getFaceContour() == null ||
                    male.getFaceContour().mouthLeft == null ||
                    female.getFaceContour().mouthLeft == null) {
                faceList.add(male);
                faceList.add(female);
            } else if (male.getFaceContour().mouthLeft.y < female.getFaceContour().mouthLeft.y) {
                faceList.add(male);
                faceList.add(female);
            } else {
                faceList.add(female);
                faceList.add(male);
            }
        }

        // Any other bean type leaves the list empty, which the detect handlers turn into a null
        // result.
        return faceList;
    }

    /**
     * @return null when exception occurs or base64 when succeed
     */
    public final String composeCouplePhoto(String Male, String Female) {
        // Builds a stacked couple image, saves it to a file with a .jpg name and returns its
        // base64; every early exit returns null, and by then mergedBitmap may already have been
        // replaced.
        String out;
        // The millisecond timestamp keeps file names from repeating unless two calls land in the
        // same millisecond.
        out = FileUtils.directory + File.separator + System.currentTimeMillis() + "_couple.jpg";
        Bitmap male = BitmapDecoder.decode(Male);
        Bitmap female = BitmapDecoder.decode(Female);

        String base64;

        // A failed decode of either photo returns null before mergedBitmap is touched, so the
        // previous bitmap stays.
        if (male == null || female == null) return null;
        // The canvas is as wide as the wider photo and twice the taller height; for a 600x800 and
        // a 500x700 photo that is 600 by 1600, leaving blank area beside and below the smaller
        // photo.
        int W = Math.max(male.getWidth(), female.getWidth());
        int H = Math.max(male.getHeight(), female.getHeight()) * 2;

        mergedBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(male, 0, 0, paint);
        // The female photo starts at H/2, the lower half that the detect handlers shift back.
        canvas.drawBitmap(female, 0, H / 2, paint);

        Bitmap scaledBitmap = null;
        // Scaling keeps the aspect ratio and caps both sides at 720: for 600 by 1600 the factor is
        // min(720/1600, 720/600 capped at 1) = 0.45, giving 270 by 720.
        if (H > 720 || W > 720) {
            scale = Math.min(720f / H, 1);
            scale = Math.min(scale, Math.min(720f / W, 1));
            scaledBitmap = Bitmap.createScaledBitmap(mergedBitmap, (int) (W * scale), (int) (H * scale), true);
        }
        // When no scaling was needed the full-size stacked bitmap is kept.
        mergedBitmap = scaledBitmap == null ? mergedBitmap : scaledBitmap;
        //压缩
        mergedBitmap = BitmapDecoder.compress(mergedBitmap, 50);
        if (mergedBitmap == null) return null;
        // A failed save aborts the whole composition even though the bitmap is ready.
        boolean result = BitmapDecoder.save(out, mergedBitmap);
        if (!result) return null;
        try {
            // The base64 is encoded from the bitmap in memory, not read back from the saved file;
            // any encoding exception is printed and yields null.
            base64 = BitmapDecoder.encodeBase64(mergedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return base64;
    }

    /**
     * Posts one baby prediction request built only from the input bean, which must not be null
     * since its fields are read at once; mergedBitmap plays no part.
     */
    public void reportBaby(BabyInputBean babyInputBean) {
        BabyReportRequest requestBean = new BabyReportRequest();
        // The key is the fixed string any, and the ethnicity field carries the input's item id.
        requestBean.setKey("any");
        requestBean.setEthnicity(babyInputBean.getItemId());
        requestBean.setSex(babyInputBean.getBabySex());
        // The lifecycle binding is applied before the scheduler transformer.
        addDisposable(api.post(requestBean)
                .compose(LifecycleTransformers.<BabyReportBean>bindLifecycle())
                .compose(SchedulerProvider.get().ioTransformer())
                .subscribe(new Consumer<BabyReportBean>() {
                    @Override
                    public void accept(BabyReportBean babyReportBean) throws Exception {
                        // The picture string is moved into the result bean and cleared on the
                        // response, so only one object holds it; savePic is called while the
                        // result bean still has it, before the clear below.
                        BabyPredictResultBean bean = new BabyPredictResultBean();
                        bean.setData(babyReportBean);
                        bean.setPic(babyReportBean.getPic());
                        babyReportBean.setPic("");
                        bean.savePic();
                        //置空清内存
                        bean.setPic("");
                        BabyCardView view = getView();
                        if (view != null) {
                            view.showBabyResult(bean);
                        } else {
                            AppEventBus.get().post(new FutureBabyResultEvent(bean));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the baby request shows a non-cancelable connection error,
                        // with no special case for API codes.
                        showError(false, R.string.net_connect_error,
                                R.string.cancel,
                                R.string.error_dialog_button_retry);
                        ErrorReporter.report("babyReport", throwable);
                    }
                }));
    }


    /**
     * Dialog calls are skipped when no view is attached, so errors after the screen is gone only
     * reach the error reports.
     */
    public final void showError(boolean cancelable, int msgResId, int btnCancelTvResId, int btnOkTvResId) {
        BabyCardView view = getView();
        if (view != null) {
            view.showError(cancelable, msgResId, btnCancelTvResId, btnOkTvResId);
        }
    }

}
