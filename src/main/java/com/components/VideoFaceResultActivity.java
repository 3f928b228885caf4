/*
 * Shows video face effects for a scanned photo. The user picks an effect, and the result video is
 * requested through effectAdapter, polled for by request id, downloaded into the cache and played.
 * Selecting an item that has no downloaded video makes it pendingEffect and, once a face result
 * exists, applies it. onSubmitResponse and onResultResponse then drive a timer poll through
 * doSearchTemp until a video URL arrives. downloadVideo stores each file path in pathMap by effect
 * id, which later selections, isItemLocked and onSaveClick consult. Saving passes a SaveTask to
 * hasStoragePermission.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.EffectType;
import com.landelor.camera.bean.response.VideoFaceResultResponse;
import com.landelor.camera.bean.response.VideoFaceSubmitResponse;
import com.telderix.show.utils.VideoUtils;
import com.camera.allentertain.R;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BasePresenter;
import defaultpackage.EffectAdapter;
import defaultpackage.EffectItem;
import defaultpackage.EventTracker;
import defaultpackage.HttpClientHolder;
import defaultpackage.ReportView;
import defaultpackage.ResultDataHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.landelor.camera.bean.face.FaceTemplateBean;
import android.widget.ImageView;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class VideoFaceResultActivity extends CommonUIReportActivity<FaceDetectBeanV4> implements ReportView, EffectAdapter.Callback {

    /**
     * Effect list loaded from ResultDataHolder in initView; selectedItemIndex indexes into it.
     */
    public List<EffectItem> effectItems;

    public HashMap<String, Integer> drawableMap;
    public EffectAdapter effectAdapter;
    /**
     * Maps an effect id to the local path of its downloaded video. It is filled in downloadVideo
     * and read by onItemSelected, isItemLocked and onSaveClick.
     */
    public HashMap<String, String> pathMap = new HashMap<>();
    /**
     * Last selected item without a downloaded video; onFaceDetected applies it once a face result
     * exists.
     */
    public EffectItem pendingEffect;
    /**
     * Disposable of the latest poll timer, disposed in onDestroy.
     */
    public Disposable timeRQ;
    public int mIndex;
    public String mFrom;
    /**
     * Request id from the submit response; the timer only queries while it is non-empty.
     */
    public String requestId;
    /**
     * Seconds the next poll waits: the estimated time at first, then 1 after each timer tick.
     */
    public int s;

    /**
     * Packs the scan result, scan info, source tag, statistic prefix, lock flag and initial type
     * index into the intent extras. Of these, only extra_index and EXTRA_FROM are read in this
     * class.
     */
    public static void startActivity(Context context, FaceDetectBeanV4 bean,
                                     ScanInfo scanInfo, String from,
                                     String statisticPrefix, boolean isLockFun, int index) {
        Intent intent = new Intent(context, VideoFaceResultActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", bean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM",from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX",statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN",isLockFun);
        intent.putExtra("extra_index",index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_face_report;
    }

    @Override
    public void initView() {
        // A missing index defaults to 0, and an empty source becomes the literal "null", so
        // tracking always gets a value.
        mIndex = getIntent().getIntExtra("extra_index",0);
        mFrom = getIntent().getStringExtra("EXTRA_FROM");
        if ( TextUtils.isEmpty( mFrom ) ){
            mFrom = "null";
        }
        // Effect items and the drawable map are loaded before super.initView runs.
        effectItems = ResultDataHolder.getInstance().loadEffectItems();
        drawableMap = ResultDataHolder.getInstance().loadDrawableMap();
        super.initView();

        EventTracker.track("TimeEdit", "FunctionEntrance", mFrom);
        VideoUtils.loadNativeLibrary();
    }

    @Override
    public String getActionName() {
        return "ACTION_VIDEO_FACE";
    }

    @Override
    public String getAdPositionId() {
        return "videoFace";
    }

    @Override
    public String getResultAction() {
        return "VideoFace";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public int getInitialTypeIndex() {
        return mIndex;
    }

    @Override
    public List<EffectType> getEffectTypes() {
        List<EffectType> effectTypes = new ArrayList<>();
        //only one type
        EffectType type1 = new EffectType( getString(R.string.video_face) , 0, 1);
        effectTypes.add(type1);
        return effectTypes;
    }

    @Override
    public void showOriginalImage() {
        //top view
        if (effectItems != null && !effectItems.isEmpty()) {
            // Shows the bundled drawable for the selected effect as the preview. With no items, or
            // no drawable for the id, the view is left unchanged.
            EffectItem effectItem = effectItems.get(selectedItemIndex);
            Integer drawableId = drawableMap.get(effectItem.getId());
            if (drawableId != null) {
                ivOriginal.setImageResource(drawableId);
                showBlurBackground();
            }
        }
    }

    @Override
    public void showBlurBackground() {
        // The blur source is the selected effect's drawable. It falls back to the image decoded
        // from imagePath when there are no items or no drawable for the id.
        if (effectItems != null && !effectItems.isEmpty()) {
            EffectItem effectItem = effectItems.get(selectedItemIndex);
            Integer drawableId = drawableMap.get(effectItem.getId());
            if (drawableId != null) {
                Bitmap blurBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
                layoutMask.setBlurBitmap( blurBitmap);
            } else {
                Bitmap blurBitmap = BitmapFactory.decodeFile( imagePath);
                layoutMask.setBlurBitmap( blurBitmap);
            }
        } else {
            Bitmap blurBitmap = BitmapFactory.decodeFile( imagePath);
            layoutMask.setBlurBitmap( blurBitmap);
        }
    }

    @Override
    public List<EffectItem> getEffectItems() {
        return effectItems;
    }

    @Override
    public void collectCallbacks(List<BasePresenter> presenterList) {
        super.collectCallbacks( presenterList);
        // The adapter is created here and registered as a presenter; onItemSelected,
        // onFaceDetected and doSearchTemp rely on it being set.
        effectAdapter = new EffectAdapter(this);
        presenterList.add(effectAdapter);
    }

    @Override
    public void onItemSelected(EffectItem item) {
        // If the item already has a downloaded video, it is played directly and the mask is
        // hidden; otherwise the item becomes pending.
        String savePath = pathMap.get(item.getId());
        if (!TextUtils.isEmpty(savePath)) {
            onStartLoading();
            layoutMask.setVisibility(View.GONE);
            playVideo(savePath);
        } else {
            pendingEffect = item;
            // Without a face result, showResultImage(imagePath) is called instead, and
            // onFaceDetected applies the pending item when a result arrives. Type 0 items skip
            // applyEffect.
            if (resultBean == null) {
                showResultImage(imagePath);
            } else {
                if (item.getType() != 0) {
                    effectAdapter.applyEffect(imagePath, item.getId());
                } else {
                    onStartLoading();
                }
            }
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean bean) {
        super.onFaceDetected(bean);
        // The bean is cast to AgeCameraFaceBean, so any other subtype throws ClassCastException
        // here.
        AgeCameraFaceBean ageBean = (AgeCameraFaceBean) bean;
        // A fresh resultBean is built from gender, ethnicity and face contour. Then the pending
        // item is applied if it exists and has a non-zero type.
        resultBean = new FaceDetectBeanV4();
        resultBean.gender = ageBean.getGender();
        resultBean.ethnicity = ageBean.getEthnicity();
        resultBean.setLandMark(ageBean.getFaceContour());
        if (pendingEffect != null && pendingEffect.getType() != 0) {
            effectAdapter.applyEffect(imagePath, pendingEffect.getId());
        } else {
            onStartLoading();
        }
    }

    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.video_face);
    }

    @Override
    public void onSubmitResponse(VideoFaceSubmitResponse response) {
        // A null response or an empty request id starts no poll.
        if (response != null && !TextUtils.isEmpty(response.getRequestId())) {
            requestId = response.getRequestId();
            s = response.getEstimatedTime();
            // A non-positive estimate is replaced by 5, so an estimate of 0 gives a first query
            // after 5 seconds.
            if (s <= 0)
                s = 5;
            doSearchTemp();
        }
    }

    @Override
    public void onResultResponse(VideoFaceResultResponse response) {
        // A failed result ends polling with the failure toast. A success with a video URL
        // downloads it, and anything else schedules another query.
        if (response == null || response.isFailed()) {
            showFailure();
            return;
        }
        if (response != null && response.isResultSuccess() && !TextUtils.isEmpty(response.getVideoUrl())) {
            downloadVideo(response.getVideoUrl());
        } else {
            doSearchTemp();
        }
    }

    public final void downloadVideo(String url) {
        // The pending item is captured now, so a later selection does not change where this file
        // is stored.
        final EffectItem effect = pendingEffect;
        Call call = HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    showFailure();
                    return;
                }
                InputStream is = null;
                // The body is streamed in 2048-byte chunks into
                // externalCacheDir/videoface/<current millis> until read returns -1.
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                String filePath = getExternalCacheDir().getAbsolutePath() + "/videoface";
                String fileName = String.valueOf(System.currentTimeMillis());
                try {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(file, fileName);
                    fos = new FileOutputStream(file);
                    is = response.body().byteStream();
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    final File finalFile = file;
                    // The map update and playback run as a UI task, posted only after the file has
                    // been flushed.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            String path = finalFile.getAbsolutePath();
                            // The path is stored under the item that was pending when the
                            // download started, and played only if that item is still pending.
                            if (effect != null) {
                                ResultDataHolder.getInstance().markEffectSaved(effect.getId());
                                pathMap.put(effect.getId(), path);
                            }
                            if (effect == pendingEffect) {
                                onStartLoading();
                                playVideo(path);
                            }
                        }
                    });
                } catch (Throwable t) {
                    // Any failure while writing, including a thrown Error, shows the failure
                    // toast; the streams are still closed in finally.
                    showFailure();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    public final void showFailure() {
        // The toast and the onStartLoading call are posted to the UI thread because callers
        // include OkHttp callbacks, which run on background threads.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                onStartLoading();
                showToast("效果生成失败，请选择其它");
            }
        });
    }

    public final void doSearchTemp() {
        // Waits s seconds, then queries by request id. After the first tick s becomes 1, so an
        // estimate of 8 gives a query at 8 s and then one 1 s after each unfinished response.
        timeRQ = Observable.timer(s, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        s = 1;
                        if (!TextUtils.isEmpty(requestId))
                            effectAdapter.queryResult(requestId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a timer error the query is still issued, but s is left unchanged.
                        if (!TextUtils.isEmpty(requestId))
                           effectAdapter.queryResult(requestId);
                    }
                });
    }

    @Override
    public boolean isItemLocked(EffectItem effectItem) {
        // True exactly when a downloaded video path is stored for the item's id.
        return pathMap.containsKey(effectItem.getId());
    }

    @Override
    public void onAdRequested() {
        EventTracker.track("TimeClick", "FunctionEntrance", mFrom);
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed(String message) {

    }

    @Override
    public void onEventTracked(String s, String s1) {

    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    /**
     * 保存
     */
    @Override
    public void onSaveClick() {
        EventTracker.track(statisticPrefix + "Save", "FunctionEntrance", mFrom);
        // The selection must be a valid index into effectItems; anything else gets the
        // not-generated toast.
        if (effectItems != null && !effectItems.isEmpty()
                && selectedItemIndex >= 0 && selectedItemIndex < effectItems.size()) {
            String key = effectItems.get(selectedItemIndex).getId();
            // An item already in shareUriMap was saved before and only gets the success toast. One
            // with a downloaded path starts a SaveTask through the storage-permission check, and
            // one without gets the not-generated toast.
            if (shareUriMap.containsKey(key)) {
                showToast(getString(R.string.image_edit_save_success));
            } else {
                if (pathMap.containsKey(key)){
                    hasStoragePermission(new SaveTask(this, 1, key));
                }else{
                    showToast("还没生成结果，请选择其它");
                }
            }
        } else {
            showToast("还没生成结果，请选择其它");
        }
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    @Override
    public boolean hasProgressAnimation() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops any pending poll, so its callback cannot query after the activity is destroyed.
        if (timeRQ != null) {
            timeRQ.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showTemplates(List<FaceTemplateBean> templateBeans) {
    }

    @Override
    public void setLoading(boolean loading) {
        // true maps to onFinishLoading and false to onStartLoading.
        if (loading) {
            onFinishLoading();
        } else {
            onStartLoading();
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedItemIndex;
    }

    @Override
    public ImageView getTemplateImageView() {
        return ivOriginal;
    }

    @Override
    public ImageView getPreviewImageView() {
        return ivEffect;
    }
}
