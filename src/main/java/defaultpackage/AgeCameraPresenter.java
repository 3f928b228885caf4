/*
 * Turns a decoded face photo into aged versions at 50, 70 and 90, and reports each one by posting
 * an ImageResultEvent that carries the bitmap, or null on failure. The constructor decodes the
 * photo, sizes the three views to it, builds a DecorationProcessor when a face bean is given, and
 * picks one StepCallback. It picks ResourceAgeCallback when a model is found for the photo path,
 * and otherwise NetworkAgeCallback, since hasFaceSupport returns true. Every age request goes
 * through selectAgeLoad, which lets the callback show a cached result at once or runs its step
 * after a short delay. The callbacks share the presenter's path slots, savedPath, ageCameraResult
 * and the two disposables that cancelRequests clears.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.AgeResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.camera.allentertain.R;
import com.components.OldifyDecorationContainer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AgeCameraPresenter extends BasePresenter implements DecorationProcessor.ResultCallback {
    public SurfaceView surfaceView;
    public AdjustGPUImageView gpuImageView;
    public OldifyDecorationContainer decorationContainer;
    public Context context;
    /**
     * Path of the source photo. It is decoded for the views, sent in encoded form with network
     * requests, and returned as the effect path for age 0.
     */
    public String originalPath;
    /**
     * Path of the most recently shown aged image, updated by applyAge, saveAndShow and both
     * applyBitmap methods.
     */
    public String savedPath;
    /**
     * Cached result paths per age. Once one is non-empty, shouldRun shows that file for its age
     * instead of running a new step.
     */
    public String path90;
    public String path70;
    public String path50;
    /**
     * Suppresses the tracking event for the first age selection only; selectAgeLoad clears it on
     * that call.
     */
    public boolean firstShow = true;
    public AgeCameraFaceBean ageFaceBean;
    public CommonFaceBean commonFaceBean;
    /**
     * Contour array taken from a CommonFaceBean in the constructor. It stays null when the scan
     * bean is an AgeCameraFaceBean, and LocalAgeCallback refuses to run without it.
     */
    public float[] faceAnchors;
    public String pageEntrance;
    public ModelBean modelBean;
    /**
     * Request body for NetworkAgeCallback. It must be set through setResult before a network step
     * runs, because runStep writes the age and picture into it.
     */
    public AgeCameraResultBean ageCameraResult;
    public StepCallback callback;
    public BaseSurfaceRenderer renderer;
    public DecorationProcessor processor;
    public Bitmap sourceBitmap;
    /**
     * Handles for the delayed step in selectAgeLoad and for the local aging pipeline, kept so
     * cancelRequests can dispose them.
     */
    public Disposable processDisposable;
    public Disposable loadDisposable;

    public AgeCameraPresenter(Context context,
                              BaseFaceScanBean baseFaceScanBean,
                              String originalPath, String function, String pageEntrance,
                              SurfaceView surfaceView,
                              AdjustGPUImageView gpuImageView,
                              OldifyDecorationContainer decorationContainer) {
        super(context);
        this.surfaceView = surfaceView;
        this.gpuImageView = gpuImageView;
        this.decorationContainer = decorationContainer;
        this.context = context;
        this.originalPath = originalPath;
        this.pageEntrance = pageEntrance;

        // Only these two bean types are kept. Any other BaseFaceScanBean, or null, leaves both
        // fields null, and no processor is built below.
        if (baseFaceScanBean instanceof AgeCameraFaceBean){
            ageFaceBean = (AgeCameraFaceBean) baseFaceScanBean;
        }else if (baseFaceScanBean instanceof CommonFaceBean){
            commonFaceBean = (CommonFaceBean) baseFaceScanBean;
        }

        if(commonFaceBean != null) {
            faceAnchors = FaceContourUtils.toContourArray(commonFaceBean);
        }
        // Runs before processFaceImage, which hands the renderer field to the processor.
        setupRenderer();
        modelBean = FaceDetector2.getInstance().findModel(this.originalPath);
        // createCallback reads modelBean, so findModel has to run first.
        callback = createCallback();
        // Decoded before the sizing below and before processFaceImage, since both read the bitmap.
        sourceBitmap = loadOriginalBitmap();

        //修正父容器尺寸, 以匹配图片宽高
        ViewGroup.LayoutParams surfaceViewParams = surfaceView.getLayoutParams();
        // Each view gets the photo's pixel size, so a 1080 by 1440 photo makes all three views
        // 1080 by 1440 px.
        surfaceViewParams.width = sourceBitmap.getWidth();
        surfaceViewParams.height = sourceBitmap.getHeight();

        //修正父容器尺寸, 以匹配图片宽高
        ViewGroup.LayoutParams gpuImageViewParams = gpuImageView.getLayoutParams();
        gpuImageViewParams.width = sourceBitmap.getWidth();
        gpuImageViewParams.height = sourceBitmap.getHeight();

        //修正父容器尺寸, 以匹配图片宽高
        ViewGroup.LayoutParams decorationContainerParams = decorationContainer.getLayoutParams();
        decorationContainerParams.width = sourceBitmap.getWidth();
        decorationContainerParams.height = sourceBitmap.getHeight();

        // With neither face bean there is nothing to decorate, so no DecorationProcessor is
        // created and processor stays null.
        if (ageFaceBean == null && commonFaceBean == null) {
            ModelBean modelBean = this.modelBean;
        } else {
            processFaceImage();
        }

    }


    public void onStart() {
    }

    /**
     * Each age entry point forwards its age value as the index, so the cache slots and effect
     * files are keyed by 50, 70 and 90.
     */
    public void age90(){
        selectAgeLoad(90);
    }

    public void age70(){
        selectAgeLoad(70);
    }

    public void age50(){
        selectAgeLoad(50);
    }


    /**
     * 处理人脸图片
     */

    public final void processFaceImage(){
        // Both face-bean branches end with the same processor setup. An AgeCameraFaceBean is first
        // converted into a CommonFaceBean from its contour and roll angle, with the image scale
        // passed for both scale arguments. The constructor only reaches this method when one of
        // the beans is set.
        if (ageFaceBean != null){
            CommonFaceBean commonFaceBean = FaceJsonParser.buildCommonFaceBean(ageFaceBean.getFaceContour(),
                    ageFaceBean.getRoll_angle(),ageFaceBean.getImgScale(),ageFaceBean.getImgScale());
            processor = new DecorationProcessor(context,sourceBitmap,commonFaceBean,false);
            processor.attach(surfaceView, (SurfaceRenderer) renderer, gpuImageView, decorationContainer);
            processor.setCallback(this);
        }else if (commonFaceBean != null){
            LogUtils.d("googlevision:", "commonFaceBean != null");
            processor = new DecorationProcessor(context,sourceBitmap,commonFaceBean,false);
            processor.attach(surfaceView, (SurfaceRenderer) renderer, gpuImageView, decorationContainer);
            processor.setCallback(this);
        }else {
            LogUtils.d("googlevision:", "commonFaceBean = null");
            CommonFaceBean commonFaceBean = FaceJsonParser.buildCommonFaceBean(ageFaceBean.getFaceContour(),
                    ageFaceBean.getRoll_angle(),ageFaceBean.getImgScale(),ageFaceBean.getImgScale());
            processor = new DecorationProcessor(context,sourceBitmap,commonFaceBean,false);
            processor.attach(surfaceView, (SurfaceRenderer) renderer, gpuImageView, decorationContainer);
            processor.setCallback(this);
        }
    }

    @Override
    public void onResult(Bitmap bitmap, int index) {
        // The processor's output replaces the live views, so all three are hidden before the
        // callback posts the bitmap.
        surfaceView.setVisibility(View.INVISIBLE);
        gpuImageView.setVisibility(View.INVISIBLE);
        decorationContainer.setVisibility(View.INVISIBLE);
        callback.showResult(bitmap, index);
    }

    /**
     * Returns true unconditionally, so setupRenderer creates no renderer and createCallback picks
     * NetworkAgeCallback whenever no model is found.
     */
    public static boolean hasFaceSupport(){
        return true;
    }

    /**
     * A model found for the photo takes precedence, so its bundled images are used instead of a
     * request or a local filter.
     */
    public final StepCallback createCallback() {
        if (modelBean != null) {
            return new ResourceAgeCallback();
        }
        if (hasFaceSupport()) {
            return new NetworkAgeCallback();
        }
        return new LocalAgeCallback();
    }

    /**
     * Passes the index on unchanged as an age value, unlike applyTemplate, so it expects 0, 50, 70
     * or 90.
     */
    public void bindData(int index) {
        selectAgeLoad(index);
    }

    /** The template's place in the list: 1, 2 and 3 are the ages 50, 70 and 90. */
    public void applyTemplate(int index) {
        selectAge(index);
    }

    public void setResult(AgeCameraResultBean result) {
        setAgeCameraResult(result);
    }

    /**
     * Both teardown paths do the same thing: they dispose the two Rx handles.
     */
    public void onDestroy() {
        cancelRequests();
    }

    public void release() {
        cancelRequests();
    }

    public void setAgeCameraResult(AgeCameraResultBean ageCameraResult) {
        this.ageCameraResult = ageCameraResult;
    }

    /**
     * shouldRun both tests and acts: when it returns true it has already shown a cached result,
     * and runStep is only needed when it returns false. showResult delivers a finished bitmap for
     * an age.
     */
    public interface StepCallback {
        boolean shouldRun(int index);

        void runStep(int index);

        void showResult(Bitmap bitmap, int index);
    }

    /**
     * Only builds an AgeModelRenderer on a transparent surface when hasFaceSupport is false; as
     * hasFaceSupport stands, renderer stays null.
     */
    public final void setupRenderer() {
        if(!hasFaceSupport()) {
            surfaceView.setTransparent(true);
            renderer = new AgeModelRenderer(context);
            surfaceView.setSurfaceRenderer(renderer);
        }
    }

    /**
     * 根据用户选择的年龄段来展示老化后的图片
     */
    public void selectAge(int age) {
        // Any value other than 1, 2 or 3 is ignored.
        switch (age) {
            case 1:
                age50();
                break;
            case 2:
                age70();
                break;
            case 3:
                age90();
                break;
        }
    }

    /**
     * Each handle is checked for null first, because either may never have been created, and a
     * handle that is already disposed is skipped.
     */
    public final void cancelRequests() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (processDisposable != null && !processDisposable.isDisposed()) {
            processDisposable.dispose();
        }
    }

    /**
     * 将老化后的图片返回展示
     */

    public void applyAgeFilter(Bitmap bitmap) {
        // Every result path ends here, including failures, which post a null bitmap. Pending Rx
        // work is cancelled afterwards, so a late delayed step or pipeline cannot post a second
        // result.
        ImageResultEvent imageResultEvent = new ImageResultEvent(bitmap);
        EventBus.getInstance().post(imageResultEvent);
        cancelRequests();
    }

    public Bitmap loadOriginalBitmap() {
        return BitmapDecoder.decode(originalPath);
    }





    /**
     * 根据用户选择的年龄段写入不同的事件
     */

    public final void selectAgeLoad(final int index) {
        // When shouldRun returns true, the cached image has already been posted and nothing is
        // scheduled. Otherwise the step runs 500 ms later.
        if (!callback.shouldRun(index)) {
            // delaySubscription holds off the subscription, then just emits at once and observeOn
            // moves the emission to the main thread, so runStep executes there. The error consumer
            // also runs the step, so a failed timer still triggers it. Each new call overwrites
            // loadDisposable.
            loadDisposable = Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .delaySubscription(500, TimeUnit.MILLISECONDS)
                    .subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    callback.runStep(index);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    callback.runStep(index);
                                }
                            }
                    );
        }
        // The tracking event fires for every selection after the first; the first call only flips
        // firstShow.
        if(!firstShow) {
            EventTracker.logEvent("FilterResultChoose", "pageEntrance", pageEntrance, "functionItem", "Ageing");
        } else {
            firstShow = false;
        }
    }

    /**
     * Shared base for the three strategies: showResult posts the bitmap, shouldRun is left to the
     * subclasses, and runStep, onTick and onAgeResult do nothing here.
     */
    public abstract class BaseAgeCallback implements StepCallback {

        @Override
        public void showResult(Bitmap bitmap, int index) {
            applyAgeFilter(bitmap);
        }

        /**
         * Index 0 maps to the untouched photo, and 50, 70 and 90 map to fixed files in the effect
         * directory, so a new result for an age overwrites the previous one. Other values give
         * null.
         */
        public String getEffectPath(int index) {
            switch (index) {
                case 0:
                    return originalPath;
                case 50:
                    return FileUtils.effectDir + File.separator + "effect_50.jpg";
                case 70:
                    return FileUtils.effectDir + File.separator + "effect_70.jpg";
                case 90:
                    return FileUtils.effectDir + File.separator + "effect_90.jpg";
            }
            return null;
        }

        /**
         * Records the path as savedPath and posts the decoded file; shouldRun uses this to show a
         * cached age.
         */
        public void applyAge(int index) {
            savedPath = getEffectPath(index);
            Bitmap result = BitmapDecoder.decode(savedPath);
            applyAgeFilter(result);
        }

        @Override
        public void runStep(final int index) {
        }

        /**
         * Only the title is shown, and the content argument is not used. Posting null still
         * delivers a result event for the failed step.
         */
        public void showError(String title, String content) {
            ToastUtils.show(title, Toast.LENGTH_SHORT);
            applyAgeFilter(null);
        }

        /**
         * Empty hooks. The subclasses call onTick with the current time before starting work, and
         * NetworkAgeCallback overrides onAgeResult.
         */
        public void onTick(long startTime) {
        }

        public void onAgeResult(AgeResultBean ageResultBean, int index) {
        }
    }

    public class NetworkAgeCallback extends BaseAgeCallback {

        @Override
        public boolean shouldRun(int index) {
            // Index 0 is always handled by showing the photo. 50, 70 and 90 count as handled when
            // their slot holds a path, and any other index returns false, so runStep proceeds with
            // it.
            boolean shouldRun = false;
            switch (index) {
                case 0:
                    shouldRun = true;
                    break;
                case 50:
                    shouldRun = !TextUtils.isEmpty(path50);
                    break;
                case 70:
                    shouldRun = !TextUtils.isEmpty(path70);
                    break;
                case 90:
                    shouldRun = !TextUtils.isEmpty(path90);
                    break;
            }
            if (shouldRun) {
                applyAge(index);
            }
            return shouldRun;
        }

        /**
         * Encodes the photo into the pic field so it can travel in the JSON body. Only a
         * RuntimeException is caught.
         */
        public final void loadPic() {
            Bitmap originalBitmap = null;
            try {
                originalBitmap = BitmapDecoder.decode(originalPath);
                // If decode or encoding fails, pic stays empty and the request is
                // still sent.
                ageCameraResult.pic = BitmapDecoder.encodeToString(originalBitmap);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void runStep(final int index) {
            super.runStep(index);
            // Checked again because a result for this age may have been cached during the delay in
            // selectAgeLoad; in that case shouldRun has just shown it.
            if (shouldRun(index)) return;
            onTick(System.currentTimeMillis());
            // The age goes out as a string, so index 70 becomes "70".
            ageCameraResult.age = index + "";

            // The encoded photo is kept in ageCameraResult, so later ages reuse it instead of
            // encoding the photo again.
            if (TextUtils.isEmpty(ageCameraResult.pic)) {
                loadPic();
            }


            JsonObject jsonObject;

            jsonObject = JsonConverter.toJsonObject(ageCameraResult);

            // 删除多余字段
            jsonObject.remove("mType");
            jsonObject.remove("rectangle");
            jsonObject.remove("mIsSecondRequest");

            // If anything in the try block below throws, this unsigned Gson text is what gets
            // sent.
            String jsonData = jsonObject.toString();


            Iterator<Map.Entry<String, JsonElement>> it = jsonObject.entrySet().iterator();
            JSONObject jo = new JSONObject();
            try {
                while(it.hasNext()){
                    Map.Entry<String, JsonElement> item = it.next();

                    //将value里全部的双引号替换掉
                    jo.put(item.getKey(), item.getValue().toString().replaceAll("\"", ""));
                }

                //加上签名
                RequestSigner.sign(jo);
                // org.json escapes slashes as \/, and the first replace turns them back into /.
                // The second replace collapses a doubled backslash before n into one, so a value
                // holding \\n is sent as \n.
                jsonData = jo.toString().replace("\\/", "/").replace("\\\\n", "\\n");


            }catch(Exception e) {
                e.printStackTrace();
            }



            ((PostRequest) ((PostRequest) OkGo.<AgeResultBean>post("https://api.app-server.example/facesecret/age").tag(this)).retryCount(1))
                    .upJson(jsonData)
                    .execute(new ResponseCallback<AgeResultBean>() {
                        @Override
                        public void onError(Response<AgeResultBean> response) {
                            // A failed request posts a null bitmap, so the display still receives
                            // an event for that age.
                            applyAgeFilter(null);
                        }

                        @Override
                        public void onSuccess(Response<AgeResultBean> response) {
                            AgeResultBean ageResultBean = response.body();
                            onAgeResult(ageResultBean, index);
                        }

                        @Override
                        public void onStart(Request<AgeResultBean, ? extends Request> request) {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });

        }

        @Override
        public void onAgeResult(final AgeResultBean ageResultBean, int index) {
            super.onAgeResult(ageResultBean, index);
            // An unsuccessful or empty response posts a null bitmap, so the display still receives
            // an event for that age.
            if (!ageResultBean.isSuccess() || ageResultBean.getData() == null) {
                applyAgeFilter(null);
                return;
            }
            // The age and photo path are stored on the bean before saving, because saveAndShow
            // reads the age back to pick the cache slot.
            ageResultBean.setAge(index);
            ageResultBean.setOriginalPath(originalPath);
            saveAndShow(ageResultBean);
        }

        public void saveAndShow(final AgeResultBean ageResultBean) {
            // savePic runs through runOnNonUIThread, and the slot update and posting go back
            // through runUITask, so the path fields are written only from that task.
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    final String path = ageResultBean.savePic();
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(path)) {
                                // Filling the slot for this age makes later selections of it show
                                // the saved file through shouldRun instead of sending another
                                // request. Any other age leaves the slots unchanged but is still
                                // shown.
                                switch (ageResultBean.getAge()) {
                                    case 90:
                                        path90 = new String(path);
                                        break;
                                    case 70:
                                        path70 = new String(path);
                                        break;
                                    case 50:
                                        path50 = new String(path);
                                        break;
                                }
                                savedPath = path;
                                Bitmap result = BitmapDecoder.decode(path);
                                applyAgeFilter(result);
                            } else {
                                // An empty path shows a toast but posts no event.
                                ToastUtils.show("image save error", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Ages the photo on the device: after loading four Lottie assets, it applies an EffectConfig
     * item through AgeFilterFactory using the face contour.
     */
    public class LocalAgeCallback extends BaseAgeCallback {
        @Override
        public boolean shouldRun(int index) {
            boolean shouldRun = false;
            switch (index) {
                case 0:
                    shouldRun = true;
                    break;
                case 50:
                    shouldRun = !TextUtils.isEmpty(path50);
                    break;
                case 70:
                    shouldRun = !TextUtils.isEmpty(path70);
                    break;
                case 90:
                    shouldRun = !TextUtils.isEmpty(path90);
                    break;
            }
            if (shouldRun) {
                applyAge(index);
            }
            return shouldRun;
        }

        @Override
        public void runStep(final int index) {
            super.runStep(index);
            if (shouldRun(index)) return;
            // Checks run in order: contour, network connection, then views. The first two post a
            // null result through showError, while missing views return without any event.
            if (faceAnchors == null) {
                showError("人脸识别失败", "");
                return;
            }
            if (!NetworkUtils.isConnected()) {
                showError(context.getString(R.string.net_connect_error), "");
                return;
            }
            if (surfaceView == null || gpuImageView == null) return;
            // The views are made visible at zero alpha and the processor is started before the
            // pipeline begins.
            prepareViews();
            onTick(System.currentTimeMillis());
            // zip waits for all four loads and combines their flags, and the pipeline's result
            // arrives in the subscriber below.
            processDisposable = Observable.zip(
                    LottieLoader2.load("lottie_recycler.json", true),
                    LottieLoader2.load("lottie_setting_page.json", true),
                    LottieLoader2.load("lottie_shake.json", true),
                    LottieLoader2.load("lottie_shake2.json", true),
                    new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) throws Exception {
                            // One failed load makes the combined flag false; the map turns that
                            // into a null bitmap, and the subscriber turns it into an error.
                            return aBoolean && aBoolean2 && aBoolean3 && aBoolean4;
                        }
                    })
                    .map(new Function<Boolean, Bitmap>() {
                        @Override
                        public Bitmap apply(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                return null;
                            }
                            Bitmap originalBitmap = BitmapFactory.decodeFile(originalPath);

                            EffectItem item = null;
                            // Ages 50, 70 and 90 take the first, second and third effect item, and
                            // any other index leaves item null.
                            switch (index) {
                                case 50:
                                    item = EffectConfig.effectItems.get(0);
                                    break;
                                case 70:
                                    item = EffectConfig.effectItems.get(1);
                                    break;
                                case 90:
                                    item = EffectConfig.effectItems.get(2);
                                    break;
                            }
                            return AgeFilterFactory.getInstance().apply(context, originalBitmap, faceAnchors, item);
                        }
                    })
                    .compose(SchedulerProvider.getInstance().<Bitmap>applySchedulers())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            // A null bitmap here comes from a failed load or a null filter result,
                            // and is reported as an aging failure.
                            if (bitmap != null) {
                                showResult(bitmap, index);
                            } else {
                                showError("老化失败，请稍后再试", "");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showError("老化失败，请稍后再试", "");
                        }
                    });
        }

        /**
         * Alpha is zeroed before visibility is restored, so the views become visible without
         * showing anything yet.
         */
        public final void prepareViews() {
            surfaceView.setAlpha(0);
            gpuImageView.setAlpha(0);
            decorationContainer.setAlpha(0);
            if (surfaceView.getVisibility() != View.VISIBLE) {
                surfaceView.setVisibility(View.VISIBLE);
            }
            if (gpuImageView.getVisibility() != View.VISIBLE) {
                gpuImageView.setVisibility(View.VISIBLE);
            }
            if (decorationContainer.getVisibility() != View.VISIBLE) {
                decorationContainer.setVisibility(View.VISIBLE);
            }
            // Starting only when not yet started keeps repeated steps from restarting the
            // processor.
            if (!processor.isStarted()) {
                processor.start();
            }
        }

        /**
         * Records the fixed effect path for the age in its slot and in savedPath at once, while
         * the file itself is written later through runOnNonUIThread.
         */
        public void applyBitmap(final Bitmap bitmap, int index) {
            final String path = getEffectPath(index);
            switch (index) {
                case 90:
                    path90 = new String(path);
                    break;
                case 70:
                    path70 = new String(path);
                    break;
                case 50:
                    path50 = new String(path);
                    break;
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    BitmapDecoder.save(path, bitmap);
                }
            });
            savedPath = new String(path);
        }

        @Override
        public void showResult(Bitmap bitmap, int index) {
            // The bitmap is posted first, and applyAgeFilter cancels pending work, before the path
            // is cached and the file is saved.
            super.showResult(bitmap, index);
            applyBitmap(bitmap, index);
        }
    }

    /**
     * Uses drawables from the matched ModelBean instead of computing an aged image.
     */
    public class ResourceAgeCallback extends BaseAgeCallback {

        @Override
        public boolean shouldRun(int index) {
            boolean shouldRun = false;
            switch (index) {
                case 0:
                    shouldRun = true;
                    break;
                case 50:
                    shouldRun = !TextUtils.isEmpty(path50);
                    break;
                case 70:
                    shouldRun = !TextUtils.isEmpty(path70);
                    break;
                case 90:
                    shouldRun = !TextUtils.isEmpty(path90);
                    break;
            }
            if (shouldRun) {
                applyAge(index);
            }
            return shouldRun;
        }

        @Override
        public void runStep(final int index) {
            super.runStep(index);
            if (shouldRun(index)) return;
            // The icon resource id is the default for any other index. For 50, 70 and 90, the
            // values of getWidthPx, getHeightPx and getOffsetX are passed to decodeResource as
            // resource ids.
            int resId = modelBean.getIconResId();
            switch (index) {
                case 50:
                    resId = modelBean.getWidthPx();
                    break;
                case 70:
                    resId = modelBean.getHeightPx();
                    break;
                case 90:
                    resId = modelBean.getOffsetX();
                    break;
            }
            // The decode runs on the thread calling runStep, which is the main thread when the
            // step comes from selectAgeLoad.
            final Bitmap result = BitmapFactory.decodeResource(context.getResources(), resId);
            showResult(result, index);
        }

        /**
         * Same caching as in LocalAgeCallback, except that the path is stored directly rather than
         * copied.
         */
        public void applyBitmap(final Bitmap bitmap, int index) {
            final String path = getEffectPath(index);
            switch (index) {
                case 90:
                    path90 = path;
                    break;
                case 70:
                    path70 = path;
                    break;
                case 50:
                    path50 = path;
                    break;
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    BitmapDecoder.save(path, bitmap);
                }
            });
            savedPath = path;
        }

        @Override
        public void showResult(Bitmap bitmap, int index) {
            super.showResult(bitmap, index);
            applyBitmap(bitmap, index);
        }
    }

}
