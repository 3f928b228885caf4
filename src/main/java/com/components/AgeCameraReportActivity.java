/*
 * Shows an aged version of a scanned photo at three age steps (50, 70 and 90) beside the original,
 * and lets the user switch tabs, fade the effect with a slider, save and share. initView decodes
 * the first scanned image, picks one AgeProcessCallback strategy through selectStrategy and
 * selects the 50 tab automatically. From there selectAge either reuses a result file, shows an ad
 * mask, starts face detection or asks the strategy to process the age after a short delay. Face
 * data from the intent or from the detection callbacks feeds processFace, which builds the
 * DecorationProcessor whose onResult hands bitmaps back to the strategy. The strategies share
 * processed50Path, processed70Path, processed90Path, nowImagePath and the effect ImageView: a
 * non-empty processed path marks that age as done, and nowImagePath is the image that gets shared.
 */
package com.components;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import defaultpackage.AgeCameraPresenter;
import com.landelor.camera.bean.face.AgeResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.camera.allentertain.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

import defaultpackage.AdStrategy;
import defaultpackage.AgeEffectEngine;
import defaultpackage.AgeModelRenderer;
import defaultpackage.AgeLevel;
import defaultpackage.AgeLevels;
import defaultpackage.BaseSurfaceRenderer;
import defaultpackage.BitmapDecoder;
import defaultpackage.DecorationProcessor;
import defaultpackage.EventTracker;
import defaultpackage.FaceContourUtils;
import defaultpackage.FaceJsonParser;
import defaultpackage.FileUtils;
import defaultpackage.JsonCallback;
import defaultpackage.JsonConverter;
import defaultpackage.Logger;
import defaultpackage.LottieLoader2;
import defaultpackage.FaceDetector2;
import defaultpackage.NetworkUtils;
import defaultpackage.PopupCounter;
import defaultpackage.RequestSigner;
import defaultpackage.SchedulerProvider;
import defaultpackage.ToastUtils;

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

public class AgeCameraReportActivity extends BaseReportActivity<AgeCameraResultBean> implements DecorationProcessor.ResultCallback {
    public static final String ACTION_AGE_CAMERA = "ACTION_AGE_CAMERA";
    /**
     * LOTTIE_SHAKE and LOTTIE_SHAKE_2 are two of the four animation assets LocalAgeProcessor must
     * load before it runs the local aging effect.
     */
    public static final String LOTTIE_SHAKE = "lottie_shake.json";
    public static final String LOTTIE_SHAKE_2 = "lottie_shake2.json";
    /**
     * Tab background views, indexed like selectIndex: 0 for the original and 1 to 3 for the 50, 70
     * and 90 tabs; switchButtonBackground swaps their backgrounds.
     */
    public ImageView[] ageImageViews;
    /**
     * Face data read from the intent or set by onFaceDetected; processFace turns its contour, roll
     * angle and image scale into a CommonFaceBean when it is used.
     */
    public AgeCameraFaceBean faceBean;
    /**
     * Contour points derived from faceResultBean; LocalAgeProcessor stops with a
     * face-recognition-failed toast while this is null.
     */
    public float[] faceContour;
    /**
     * Non-null when FaceDetector2 matched the original image to a bundled model, which selects
     * ResourceAgeProcessor and keeps needsFaceDetect false.
     */
    public ModelBean modelBean;
    /**
     * Created only in initModelRenderer when enableEffect is false, otherwise it stays null and is
     * passed as null to the processor.
     */
    public BaseSurfaceRenderer modelRenderer;
    /**
     * Path of the image currently shown as the result; createShareBitmap decodes this path, and
     * showAgeEffect and the strategies update it.
     */
    public String nowImagePath;
    public String originalImagePath;
    @BindView(R.id.oldify_decoration_container)
    public OldifyDecorationContainer mDecorationView;
    /**
     * Result file paths per age; an empty value means that age has no result yet, and the
     * isEffectReady of all three strategies tests exactly these fields.
     */
    public String processed50Path;
    public String processed70Path;
    public String processed90Path;
    public DecorationProcessor processor;
    @BindView(R.id.effect_img)
    public ImageView mEffectImageView;
    @BindView(R.id.gpu_image_view)
    public AdjustGPUImageView mGPUImageView;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.seek_bar_progress)
    public SeekBar seek_bar_progress;
    @BindView(R.id.tv_50s_title)
    public TextView tv50sTitle;
    @BindView(R.id.tv_60s_title)
    public TextView tv60sTitle;
    @BindView(R.id.tv_80s_title)
    public TextView tv80sTitle;
    @BindView(R.id.tv_original_title)
    public TextView tvOriginalTitle;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;
    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.model_view)
    public SurfaceView mModelView;
    @BindView(R.id.original_img)
    public ImageView mOriginalImageView;
    @BindView(R.id.tv_title)
    public FontTextView tvTitle;
    /**
     * Last age passed to selectAge; onNowClick leaves it unchanged, so detection callbacks and
     * onResultViewReady keep processing the last aged tab.
     */
    public int currentAge;
    /**
     * Pending delayed processing started by selectAge; onDestroy disposes it so processAge is not
     * called after the activity is destroyed.
     */
    public Disposable delayDisposable;
    public CommonFaceBean faceResultBean;
    public Bitmap faceSourceBitmap;
    /**
     * Subscription of the LocalAgeProcessor pipeline, disposed in onDestroy together with
     * delayDisposable.
     */
    public Disposable processDisposable;
    /**
     * One of "now", "50", "70" or "90"; getCacheKey returns it and the tab handlers use the same
     * strings to look up shareUriMap.
     */
    public String currentKey;
    /**
     * Set in initView only when there is neither face data nor a model; selectAge then runs
     * detectFace instead of processing, and both detection callbacks clear it.
     */
    public boolean needsFaceDetect;
    /**
     * True until the first selectAge call, which is the automatic 50 tab selection from initView;
     * only that call skips the FilterResultChoose event.
     */
    public boolean firstT = true;
    /**
     * Starts at 0 (the original tab), so the automatic on50Click in initView is not
     * short-circuited by its re-selection guard.
     */
    public int selectIndex;
    public String pageEntrance;

    /**
     * isLocalMode, useServerDetection and usesAgeResult all return the same
     * AgeCameraPresenter.hasFaceSupport() result.
     */
    public static boolean isLocalMode() {
        return AgeCameraPresenter.hasFaceSupport();
    }

    public static boolean useServerDetection() {
        return AgeCameraPresenter.hasFaceSupport();
    }

    public static boolean usesAgeResult() {
        return AgeCameraPresenter.hasFaceSupport();
    }

    /**
     * Assigned only in initView through selectStrategy and never replaced, so the strategy is
     * fixed for the life of the activity.
     */
    public AgeProcessCallback processCallback;

    @Override
    public String getActionName() {
        return ACTION_AGE_CAMERA;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_age_camera;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.age_camera);
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        // The order here fixes the index mapping used by selectIndex and switchButtonBackground:
        // iv_now is 0, then the three age buttons 1 to 3.
        ageImageViews = new ImageView[4];
        ageImageViews[0] = findViewById(R.id.iv_now);
        ageImageViews[1] = findViewById(R.id.iv_30);
        ageImageViews[2] = findViewById(R.id.iv_40);
        ageImageViews[3] = findViewById(R.id.iv_50);
        // Runs before processFace, because the processor is attached with modelRenderer.
        initModelRenderer();
        // Only the first scanned image is used; it is the source for every age and the image for
        // age 0.
        originalImagePath = scanInfo.getImgList().get(0);
        Bitmap bm = BitmapFactory.decodeFile(originalImagePath);
        mEffectImageView.setImageBitmap(bm);

        mOriginalImageView.setImageBitmap(bm);
        nowImagePath = originalImagePath;
        // The watch-ad button shows the loading view and starts an ad strategy; a completed ad
        // leads to onResultViewReady.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            onStartLoading();
            checkAdType(new AdStrategy(this, 1));
        });
        mReportMaskLayout.setPageInfo(pageEntrance, getResultAction());
        mReportMaskLayout.setBlurBitmap(bm);
        // The model lookup must come before selectStrategy, which branches on modelBean.
        modelBean = FaceDetector2.getInstance().findModel(originalImagePath);

        processCallback = selectStrategy();
        // Decoded before the view sizing and before processFace, which hands this bitmap to
        // DecorationProcessor.
        faceSourceBitmap = getNowBitmap();
        // The model, GPU and decoration views are sized to the bitmap's pixel dimensions, so a
        // 1080x1440 photo gives three 1080x1440 views.
        ViewGroup.LayoutParams layoutParams = mModelView.getLayoutParams();
        layoutParams.width = faceSourceBitmap.getWidth();
        layoutParams.height = faceSourceBitmap.getHeight();

        ViewGroup.LayoutParams layoutParams1 = mGPUImageView.getLayoutParams();
        layoutParams1.width = faceSourceBitmap.getWidth();
        layoutParams1.height = faceSourceBitmap.getHeight();

        ViewGroup.LayoutParams layoutParams2 = mDecorationView.getLayoutParams();
        layoutParams2.width = faceSourceBitmap.getWidth();
        layoutParams2.height = faceSourceBitmap.getHeight();

        // With face data already present the processor is built now; without it and without a
        // model, selectAge must detect a face first. With a model neither step is needed, because
        // ResourceAgeProcessor uses bundled images.
        if (faceBean != null || faceResultBean != null) {
            processFace();
        } else {
            if (modelBean == null) {
                needsFaceDetect = true;
            }
        }
        // Selects the 50 tab on entry; this first selectAge call consumes firstT, so no choose
        // event is logged for it.
        on50Click();


        // The listener is attached after setProgress, so this initial jump to 253 does not call
        // setEffectAlpha; later drags pass progress 0 to 253 straight through as the effect view's
        // alpha.
        seek_bar_progress.setMax(253);
        seek_bar_progress.setProgress(253);
        seek_bar_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setEffectAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * A model match wins; otherwise enableEffect, which returns true, picks RemoteAgeProcessor.
     */
    public final AgeProcessCallback selectStrategy() {
        if (modelBean != null) {
            return new ResourceAgeProcessor();
        }
        if (enableEffect()) {
            return new RemoteAgeProcessor();
        } else {
            return new LocalAgeProcessor();
        }
    }

    @Override
    public void finish() {
        // Pending popup results are reported and cleared before the base finish runs.
        reportPopupResult();
        super.finish();
    }

    @Override
    public Bitmap createShareBitmap() {
        // Shares whatever nowImagePath points at: the original after the original tab, or the last
        // age result written.
        return BitmapDecoder.decodeFile(nowImagePath);
    }

    @Override
    public void showSaved() {
        TextView saveBtn = this.mSaveBtn;
        if (saveBtn != null) {
            // The null check covers calls that arrive while the bound button is not set.
            saveBtn.setText("已保存");
        }
    }

    @OnClick(R.id.tv_50)
    public void on50Click() {
        // Re-selecting the active tab does nothing, which also avoids reprocessing and a second
        // choose event.
        if (selectIndex == 1) {
            return;
        }

        // An entry for key "50" in shareUriMap switches the save button to its saved label,
        // otherwise it shows the plain save label.
        if (shareUriMap.containsKey("50")) {
            mSaveBtn.setText("已保存");
        } else {
            mSaveBtn.setText("保存");
        }
        // selectAge reads the previous selectIndex, so it must run before anything else changes
        // the selection.
        selectAge(50, 1);
        tvOriginalTitle.setTextColor(0xff81888f);
        tv50sTitle.setTextColor(0xff383b4b);
        tv60sTitle.setTextColor(0xff81888f);
        tv80sTitle.setTextColor(0xff81888f);
        tvOriginalTitle.setTypeface(Typeface.DEFAULT);
        tv50sTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tv60sTitle.setTypeface(Typeface.DEFAULT);
        tv80sTitle.setTypeface(Typeface.DEFAULT);

        // The slider is shown again after the original tab hid it, and the effect starts fully
        // opaque.
        seek_bar_progress.setVisibility(View.VISIBLE);
        setEffectAlpha(255);

    }

    /**
     * Same flow as on50Click with index 2 and key "70"; tv60sTitle is the label highlighted for
     * this tab.
     */
    @OnClick(R.id.tv_70)
    public void on70Click() {
        if (selectIndex == 2) {
            return;
        }

        if (shareUriMap.containsKey("70")) {
            mSaveBtn.setText("已保存");
        } else {
            mSaveBtn.setText("保存");
        }
        selectAge(70, 2);
        tvOriginalTitle.setTextColor(0xff81888f);
        tv60sTitle.setTextColor(0xff383b4b);
        tv50sTitle.setTextColor(0xff81888f);
        tv80sTitle.setTextColor(0xff81888f);
        tvOriginalTitle.setTypeface(Typeface.DEFAULT);
        tv60sTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tv50sTitle.setTypeface(Typeface.DEFAULT);
        tv80sTitle.setTypeface(Typeface.DEFAULT);
        setEffectAlpha(255);

    }

    /**
     * Same flow as on50Click with index 3 and key "90"; tv80sTitle is the label highlighted for
     * this tab.
     */
    @OnClick(R.id.tv_90)
    public void on90Click() {
        if (selectIndex == 3) {
            return;
        }

        if (shareUriMap.containsKey("90")) {
            mSaveBtn.setText("已保存");
        } else {
            mSaveBtn.setText("保存");
        }
        selectAge(90, 3);
        tvOriginalTitle.setTextColor(0xff81888f);
        tv80sTitle.setTextColor(0xff383b4b);
        tv60sTitle.setTextColor(0xff81888f);
        tv50sTitle.setTextColor(0xff81888f);
        tvOriginalTitle.setTypeface(Typeface.DEFAULT);
        tv80sTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tv60sTitle.setTypeface(Typeface.DEFAULT);
        tv50sTitle.setTypeface(Typeface.DEFAULT);
        setEffectAlpha(255);

    }

    @Override
    public void onDestroy() {
        // Both pending Rx chains are cancelled before the base teardown so their callbacks do not
        // reach destroyed views.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
        if (processDisposable != null && !processDisposable.isDisposed()) {
            processDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_original)
    public void onNowClick() {

        if (selectIndex == 0) {
            return;
        }

        // Backgrounds are swapped using the old selectIndex before it is overwritten below.
        switchButtonBackground(selectIndex, 0);

        // For age 0 every strategy's isEffectReady returns true and calls showAgeEffect(0), which
        // points nowImagePath back at the original and shows it in the effect view; processing
        // then stops there.
        processCallback.processAge(0);

        // The original tab is never ad-locked, so the mask is removed and share and save are shown
        // whatever the previous tab was.
        loadingVisible = false;
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        selectIndex = 0;

        currentKey = "now";

        if (shareUriMap.containsKey("now")) {
            mSaveBtn.setText("已保存");
        } else {
            mSaveBtn.setText("保存");
        }

        tvOriginalTitle.setTextColor(0xff383b4b);
        tv80sTitle.setTextColor(0xff81888f);
        tv60sTitle.setTextColor(0xff81888f);
        tv50sTitle.setTextColor(0xff81888f);
        tvOriginalTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tv80sTitle.setTypeface(Typeface.DEFAULT);
        tv60sTitle.setTypeface(Typeface.DEFAULT);
        tv50sTitle.setTypeface(Typeface.DEFAULT);

        seek_bar_progress.setVisibility(View.INVISIBLE);
        // Alpha 0 makes the effect view fully transparent, and the slider is hidden along with it.
        setEffectAlpha(0);

    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        //保存前判断LOADING
        if (isLoadingShown()){
            return;
        }
        showSavePage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareResult();
    }

    @Override
    public String initStatisticName() {
        return "FilterResultShare";
    }

    @Override
    public String initResultView() {
        return "FilterResultSave";
    }

    @Override
    public String getCacheKey() {
        // Falls back to the function name only before any tab was selected, for example "90" after
        // on90Click but the age camera string if currentKey is still empty.
        if (TextUtils.isEmpty(currentKey)) {
            return getFunctionName();
        } else {
            return currentKey;
        }
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    @Override
    public String getResultAction() {
        return "Ageing";
    }

    @Override
    public String getAdPositionId() {
        return "aging";
    }

    @Override
    public int getMaxTimes() {
        return 2;
    }

    @Override
    public void onResultSaved(String path, String key) {
    }

    @Override
    public void onScanCancel() {
    }

    @Override
    public void onScanError(String message) {
    }

    /**
     * Decodes a new bitmap from the original path on every call.
     */
    public Bitmap getNowBitmap() {
        return BitmapDecoder.decodeFile(originalImagePath);
    }

    /**
     * Reads the loading view's actual visibility rather than the loadingVisible field, which some
     * paths set without touching the view.
     */
    public final boolean isLoadingShown() {
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void loadAdOrRetry(boolean isScreenShot) {
        super.loadAdOrRetry(isScreenShot);
        loadingVisible = true;
        // Slot 0 is the one selectAge checks for the 50 tab (index 1 minus one); when it is locked
        // the mask replaces the share and save buttons.
        if (isAdLocked(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        }
    }

    /** After the watch-ad ad: the mask goes and the selected age is processed. */
    @Override
    public void onResultViewReady() {
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        // Uses currentAge, so after an ad the last aged tab is processed; for an age that already
        // has a file, isEffectReady just shows it.
        processCallback.processAge(currentAge);
    }

    public final void initModelRenderer() {
        // Only with effects disabled is a transparent surface given an AgeModelRenderer; otherwise
        // the model view gets no renderer here.
        if (!enableEffect()) {
            mModelView.setTransparent(true);
            modelRenderer = new AgeModelRenderer(this);
            mModelView.setSurfaceRenderer(modelRenderer);
        }
    }

    /**
     * This builds the DecorationProcessor from whichever face data exists. With effects enabled,
     * faceBean is used when present; otherwise the common bean is used. The same image scale is
     * passed for both axes.
     */
    public final void processFace() {
        if (enableEffect() && faceBean != null) {
            CommonFaceBean commonFaceBean = FaceJsonParser.buildCommonFaceBean(faceBean.getFaceContour(), faceBean.getRoll_angle(), faceBean.getImgScale(), faceBean.getImgScale());
            // setCallback(this) registers the activity as the processor's ResultCallback, so
            // processed bitmaps come back through onResult.
            processor = new DecorationProcessor(this, faceSourceBitmap, commonFaceBean, false);
            processor.attach(mModelView, (AgeModelRenderer) modelRenderer, mGPUImageView, mDecorationView);
            processor.setCallback(this);
        } else {
            if (faceResultBean != null) {
                Logger.d("googlevision:","commonFaceBean != null");
                processor = new DecorationProcessor(this, faceSourceBitmap, faceResultBean, false);
                processor.attach(mModelView, (AgeModelRenderer) modelRenderer, mGPUImageView, mDecorationView);
                processor.setCallback(this);
            }else{
                Logger.d("googlevision:","commonFaceBean = null");
                CommonFaceBean commonFaceBean = FaceJsonParser.buildCommonFaceBean(faceBean.getFaceContour(), faceBean.getRoll_angle(), faceBean.getImgScale(), faceBean.getImgScale());
                processor = new DecorationProcessor(this, faceSourceBitmap, commonFaceBean, false);
                processor.attach(mModelView, (AgeModelRenderer) modelRenderer, mGPUImageView, mDecorationView);
                processor.setCallback(this);
            }
        }
    }

    public final void reportPopupResult() {
        //弹窗结果上报
        String popupDialogStyle = PopupCounter.getOldPopupStyle();
        // A non-empty stored popup style means a popup led here; its result is logged with success
        // false, then cleared so it is reported once.
        if (!TextUtils.isEmpty(popupDialogStyle)) {
            EventTracker.logEvent("HomePageOldPopupResult",
                    "firstin", PopupCounter.isFirstIn() ? "firstin" : "UnFirstin",
                    "success", String.valueOf(false),
                    "dialogStyle", popupDialogStyle);
            PopupCounter.setOldPopupStyle("");
        }

        String trackMessage = PopupCounter.getRetentionInfo();
        if (!TextUtils.isEmpty(trackMessage)) {
            // The retention info is expected as "count&item", for example "3&Ageing" gives
            // PopupShowCount "3" and RetentionfunctionItem "Ageing"; any other number of parts
            // logs nothing.
            String[] splitMsg = trackMessage.split("&");
            if (splitMsg != null && splitMsg.length == 2) {
                EventTracker.logEvent("APPExitRetentionPopupResult",
                        "PopupShowCount", splitMsg[0],
                        "RetentionfunctionItem", splitMsg[1],
                        "success", String.valueOf(false));
            }
            // Cleared even when the value was malformed, so it is not reported on a later finish.
            PopupCounter.setRetentionInfo("");
        }
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        faceBean = getIntent().getParcelableExtra("EXTRA_KEY_AGEING");
        faceResultBean = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");
        if (faceResultBean != null) {
            // Only the common bean yields faceContour here; a faceBean from the intent leaves it
            // null, and onFaceDetected does not set it either.
            faceContour = FaceContourUtils.toContourArray(faceResultBean);
        }
    }

    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.age_camera);
    }

    public final void setLoadingVisible(boolean isLoading) {
        // Keeps the base loadingVisible flag and the loading view in step; the view update is
        // skipped while the view is unbound.
        loadingVisible = isLoading;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Values of 254 and up show the effect fully. The slider tops out at 253, so dragging it
     * never reaches this branch; the tab handlers pass 255 (an age) and 0 (the original).
     */
    public final void setEffectAlpha(int alpha) {
        if (alpha >= 254) {
            mEffectImageView.setAlpha(255);
        } else {
            mEffectImageView.setAlpha(alpha);
        }
    }

    public final void switchButtonBackground(int sourceIndex, int targetIndex) {
        // Indices outside 0 to 3 throw ArrayIndexOutOfBoundsException; the source is reset before
        // the target is set, so equal indices still end selected.
        ageImageViews[sourceIndex].setBackgroundResource(R.drawable.bg_age_btn_nor);
        ageImageViews[targetIndex].setBackgroundResource(R.drawable.bg_age_btn_sel);
    }

    public final void selectAge(int age, int index) {
        String ageKey;
        // Maps the age to its cache key, and any age other than 70 or 90 falls back to "50".
        if (age == 70) {
            ageKey = "70";
        } else if (age == 90) {
            ageKey = "90";
        } else {
            ageKey = "50";
        }
        currentAge = age;
        // Uses the previous selectIndex to clear the old button before the new index is stored.
        switchButtonBackground(selectIndex, index);
        selectIndex = index;
        currentKey = ageKey;
        // isEffectReady already puts the result file into the effect view when it returns true, so
        // this branch only restores the buttons and removes the mask.
        if (processCallback.isEffectReady(age)) {
            loadingVisible = false;
            setViewVisible(mReportMaskLayout, false);
            setViewVisible(mShareBtn, true);
            setViewVisible(mSaveBtn, true);
        } else if (isAdLocked(index-1)) {
            loadingVisible = true;
            Bitmap bitmap = BitmapFactory.decodeFile(originalImagePath);
            mEffectImageView.setImageBitmap(bitmap);
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
            mReportMaskLayout.fadeInBlur();
        } else {
            // Detection results come back through onFaceDetected or showContent, and both then
            // process currentAge.
            if (needsFaceDetect) {
                setViewVisible(mReportMaskLayout, false);
                setViewVisible(mShareBtn, true);
                setViewVisible(mSaveBtn, true);
                loadingVisible = true;
                onStartLoading();
                detectFace(originalImagePath);
            } else {
                loadingVisible = false;
                setViewVisible(mReportMaskLayout, false);
                setViewVisible(mShareBtn, true);
                setViewVisible(mSaveBtn, true);
                onStartLoading();
                // Processing starts 500 ms later, delivered on the main thread; the error handler
                // makes the same processAge call, so the age is processed either way.
                delayDisposable = Observable.just("").observeOn(AndroidSchedulers.mainThread())
                        .delaySubscription(500, TimeUnit.MILLISECONDS)
                        .subscribe(s -> processCallback.processAge(age), throwable -> processCallback.processAge(age));
            }
        }

        // Every selection after the automatic first one logs FilterResultChoose with the entrance
        // and the Ageing action.
        if (!firstT) {
            EventTracker.logEvent("FilterResultChoose", "pageEntrance", pageEntrance, "functionItem", getResultAction());
        } else {
            firstT = false;
        }

    }

    @Override
    public void onFaceDetected(BaseFaceScanBean baseFaceScanBean) {
        // Clears the detection flag so later tab switches process directly.
        needsFaceDetect = false;
        faceBean = (AgeCameraFaceBean) baseFaceScanBean;
        // The base resultBean is rebuilt from the detected face; RemoteAgeProcessor serialises it
        // into its request body.
        resultBean = FaceJsonParser.buildAgeResult(faceBean, null);
        // The processor is built before processing starts, because LocalAgeProcessor.showFaceViews
        // prepares it.
        processFace();
        processCallback.processAge(currentAge);
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        setLoadingVisible(true);
    }

    @Override
    public void showContent(CommonFaceBean faceBean) {
        super.showContent(faceBean);
        needsFaceDetect = false;
        this.faceResultBean = faceBean;
        // A fresh AgeCameraResultBean replaces any earlier one, so pic is empty again and
        // RemoteAgeProcessor attaches the photo anew.
        resultBean = new AgeCameraResultBean();
        if (faceResultBean != null) {
            faceContour = FaceContourUtils.toContourArray(faceResultBean);
        }
        processFace();
        processCallback.processAge(currentAge);
    }

    @Override
    public void onResult(Bitmap bitmap, int age) {
        // Ends loading first, then hides the three overlay views; LocalAgeProcessor.showFaceViews
        // makes them visible again for the next run.
        if (isLoadingShown()) {
            onFinishLoading();
        }
        mModelView.setVisibility(View.INVISIBLE);
        mGPUImageView.setVisibility(View.INVISIBLE);
        mDecorationView.setVisibility(View.INVISIBLE);
        processCallback.onAgeBitmap(bitmap, age);
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
        setLoadingVisible(false);
    }

    /**
     * Because this returns true, selectStrategy picks RemoteAgeProcessor whenever no model
     * matched, and initModelRenderer creates no renderer.
     */
    public static boolean enableEffect() {
        return true;
    }

    /**
     * In all three strategies isEffectReady also shows the stored result when it returns true, so
     * callers treat true as already displayed.
     */
    public interface AgeProcessCallback {
        boolean isEffectReady(int age);
        void processAge(int age);

        void onAgeBitmap(Bitmap resultBitmap, int age);
    }

    public class ResourceAgeProcessor extends AdCallback {
        @Override
        public boolean isEffectReady(int age) {
            boolean hasModel = true;
            switch (age) {
                case 0:
                    break;
                case 50:
                    hasModel = !TextUtils.isEmpty(processed50Path);
                    break;
                case 70:
                    hasModel = !TextUtils.isEmpty(processed70Path);
                    break;
                case 90:
                    hasModel = !TextUtils.isEmpty(processed90Path);
                    break;
                default:
                    hasModel = false;
                    break;
            }
            if (hasModel) {
                showAgeEffect(age);
            }
            return hasModel;
        }

        @Override
        public void processAge(int age) {
            super.processAge(age);
            if (isEffectReady(age)) return;
            // The drawable id comes from modelBean: getIconResId by default, getWidthPx for 50,
            // getHeightPx for 70 and getOffsetX for 90.
            int bitmapId = modelBean.getIconResId();
            switch (age) {
                case 50:
                    bitmapId = modelBean.getWidthPx();
                    break;
                case 70:
                    bitmapId = modelBean.getHeightPx();
                    break;
                case 90:
                    bitmapId = modelBean.getOffsetX();
                    break;
            }
            Resources res = getResources();
            // The resource is decoded on the calling thread, and the bitmap then goes through
            // onAgeBitmap like a computed result.
            onAgeBitmap(BitmapFactory.decodeResource(res, bitmapId), age);
        }

        @Override
        public void onAgeBitmap(Bitmap resultBitmap, int age) {
            // The base call removes the mask and restores share and save before the bitmap is
            // shown and stored.
            super.onAgeBitmap(resultBitmap, age);
            mEffectImageView.setImageBitmap(resultBitmap);
            applyBitmap(resultBitmap, age);
            if (isLoadingShown()) {
                onFinishLoading();
            }

        }

        public void applyBitmap(final Bitmap resultBitmap, final int age) {
            // The path fields and nowImagePath are set on the calling thread right away, and only
            // the file write runs on a worker thread.
            final String path = getEffectPath(age);
            switch (age) {
                case 50:
                    processed50Path = path;
                    break;
                case 70:
                    processed70Path = path;
                    break;
                case 90:
                    processed90Path = path;
                    break;
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    BitmapDecoder.saveBitmap(path, resultBitmap);
                }
            });
            nowImagePath = path;
        }
    }

    public class RemoteAgeProcessor extends AdCallback {
        @Override
        public boolean isEffectReady(int age) {
            boolean hasModel = true;
            switch (age) {
                case 0:
                    break;
                case 50:
                    hasModel = !TextUtils.isEmpty(processed50Path);
                    break;
                case 70:
                    hasModel = !TextUtils.isEmpty(processed70Path);
                    break;
                case 90:
                    hasModel = !TextUtils.isEmpty(processed90Path);
                    break;
                default:
                    hasModel = false;
                    break;
            }
            if (hasModel) {
                showAgeEffect(age);
            }
            return hasModel;
        }

        /**
         * Encodes the original as Base64 into resultBean.pic; a RuntimeException is printed and
         * pic stays as it was.
         */
        public final void attachPic() {
            try {
                Bitmap bm = BitmapDecoder.decodeFile(originalImagePath);
                resultBean.pic = BitmapDecoder.toBase64(bm);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void processAge(int age) {
            super.processAge(age);
            if (isEffectReady(age)) return;
            // AdCallback's onTimestamp has an empty body, so this call has no effect in this
            // class.
            onTimestamp(System.currentTimeMillis());
            onStartLoading();
            // The age travels as a string, for example "70".
            resultBean.age = "" + age;
            // pic is encoded once per resultBean and reused for the later ages.
            if (TextUtils.isEmpty(resultBean.pic)) {
                attachPic();
            }
            JsonObject jsonObject = JsonConverter.toJsonObject(resultBean);
            // These three fields are dropped from the serialised bean before it is sent.
            jsonObject.remove("mType");
            jsonObject.remove("rectangle");
            jsonObject.remove("mIsSecondRequest");

            String data = jsonObject.toString();

            JSONObject params;
            // Each value is flattened to a string with its quotes stripped: a JSON string "70"
            // becomes 70 and a number stays as its text, then RequestSigner signs the map.
            Iterator<Map.Entry<String, JsonElement>> iterator = jsonObject.entrySet().iterator();
            try {
                params = new JSONObject();
                while (iterator.hasNext()){
                    Map.Entry<String, JsonElement> entry = iterator.next();
                    params.put(entry.getKey(),entry.getValue().toString().replaceAll("\"",""));
                }
                RequestSigner.sign(params);
                // Unescapes forward slashes and collapses a doubled backslash before n into one;
                // if anything in this block throws, data keeps the unsigned Gson JSON built above.
                data = params.toString().replace("\\/", "/").replace("\\\\n", "\\n");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // retryCount(1) lets OkGo retry the post once, and tag(this) tags the request with
            // this processor object.
            OkGo.<AgeResultBean>post("https://api.service.example/facesecret/age")
                    .tag(this)
                    .retryCount(1)
                    .upJson(data)
                    .execute(new JsonCallback<AgeResultBean>() {
                        @Override
                        public void onStart(Request<AgeResultBean, ? extends Request> request) {
                        }

                        @Override
                        public void onError(Response<AgeResultBean> response) {
                        }

                        // onFinish runs after both success and failure, so the loading view
                        // started in processAge is always ended here.
                        @Override
                        public void onFinish() {
                            AgeCameraReportActivity.this.onFinishLoading();
                        }

                        @Override
                        public void onSuccess(Response<AgeResultBean> response) {
                            AgeResultBean resultBean = response.body();
                            // The local resultBean shadows the activity's request bean; only the
                            // response is passed on.
                            onAgeResult(resultBean, age);
                        }

                    });
        }

        @Override
        public void onAgeResult(AgeResultBean resultBean, int age) {
            super.onAgeResult(resultBean, age);
            // Only a successful response with data goes on; anything else ends with loading hidden
            // and no message.
            if (resultBean.isSuccess() && resultBean.getData() != null) {
                resultBean.setAge(age);
                resultBean.setOriginalPath(originalImagePath);
                savePicAndShow(resultBean);
            }
        }

        /**
         * savePic runs on a worker thread, then the path fields and view are updated on the UI
         * thread.
         */
        public void savePicAndShow(final AgeResultBean resultBean) {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    final String path = resultBean.savePic();
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            // An empty path means the save failed, so no age is marked done and a
                            // short toast is shown.
                            if (!TextUtils.isEmpty(path)) {
                                // The age set in onAgeResult picks which path field records the
                                // result.
                                switch (resultBean.getAge()) {
                                    case 50:
                                        processed50Path = new String(path);
                                        break;
                                    case 70:
                                        processed70Path = new String(path);
                                        break;
                                    case 90:
                                        processed90Path = new String(path);
                                        break;
                                }
                                nowImagePath = path;
                                Bitmap bm = BitmapDecoder.decodeFile(path);
                                mEffectImageView.setImageBitmap(bm);
                            } else {
                                ToastUtils.show("image save error", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                }
            });
        }
    }

    public class LocalAgeProcessor extends AdCallback {
        @Override
        public boolean isEffectReady(int age) {
            boolean hasModel = true;
            switch (age) {
                case 0:
                    break;
                case 50:
                    hasModel = !TextUtils.isEmpty(processed50Path);
                    break;
                case 70:
                    hasModel = !TextUtils.isEmpty(processed70Path);
                    break;
                case 90:
                    hasModel = !TextUtils.isEmpty(processed90Path);
                    break;
                default:
                    hasModel = false;
                    break;
            }
            if (hasModel) {
                showAgeEffect(age);
            }
            return hasModel;
        }

        @Override
        public void processAge(final int age) {
            super.processAge(age);
            if (isEffectReady(age)) return;

            // Each guard ends the request early; the first two hide loading and show a toast
            // through onReportEvent.
            if (faceContour == null) {
                onReportEvent("人脸识别失败","");
                return;
            }

            if (!NetworkUtils.isNetworkAvailable()) {
                onReportEvent(getString(R.string.net_connect_error), "");
                return;
            }

            if (mModelView == null || mGPUImageView == null) {
                return;
            }

            // The overlays must be visible and the processor prepared before the effect pipeline
            // runs.
            showFaceViews();

            onTimestamp(System.currentTimeMillis());

            // zip waits for all four animation loads and emits one flag that is true only if every
            // load succeeded.
            processDisposable = Observable.zip(LottieLoader2.load("lottie_recycler.json", true),
                    LottieLoader2.load("lottie_setting_page.json", true),
                    LottieLoader2.load(LOTTIE_SHAKE, true),
                    LottieLoader2.load(LOTTIE_SHAKE_2, true),
                    new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) throws Exception {
                            return aBoolean.booleanValue() && aBoolean2.booleanValue() && aBoolean3.booleanValue() && aBoolean4.booleanValue();
                        }
                    })
                    .map(new Function<Boolean, Bitmap>() {
                        @Override
                        public Bitmap apply(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // 50, 70 and 90 use AgeLevels entries 0, 1 and 2; any other age
                                // passes a null template to the engine.
                                Bitmap sourceBitmap = BitmapDecoder.decodeFile(originalImagePath);
                                AgeLevel template = null;
                                switch (age) {
                                    case 50:
                                        template = AgeLevels.levels.get(0);
                                        break;
                                    case 70:
                                        template = AgeLevels.levels.get(1);
                                        break;
                                    case 90:
                                        template = AgeLevels.levels.get(2);
                                        break;
                                }
                                return AgeEffectEngine.getInstance().process(AgeCameraReportActivity.this, sourceBitmap, faceContour, template);
                            }
                            // A null returned from map becomes an error in RxJava 2, which reaches
                            // the error consumer and shows the same failure toast.
                            return null;
                        }
                    })
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            if (bitmap != null) {
                                onAgeBitmap(bitmap, age);
                            } else {
                                onReportEvent("老化失败，请稍后再试","");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onReportEvent("老化失败，请稍后再试","");
                        }
                    });
        }

        public final void showFaceViews() {
            // Alpha 0 with VISIBLE lets the overlays lay out and render without showing anything.
            mModelView.setAlpha(0);
            mGPUImageView.setAlpha(0);
            mDecorationView.setAlpha(0);
            if (mModelView.getVisibility() != View.VISIBLE) {
                mModelView.setVisibility(View.VISIBLE);
            }
            if (mGPUImageView.getVisibility() != View.VISIBLE) {
                mGPUImageView.setVisibility(View.VISIBLE);
            }
            if (mDecorationView.getVisibility() != View.VISIBLE) {
                mDecorationView.setVisibility(View.VISIBLE);
            }
            // prepare runs only while the processor is not finished.
            if (!processor.isFinished()) {
                processor.prepare();
            }
        }

        @Override
        public void onAgeBitmap(Bitmap resultBitmap, int age) {
            super.onAgeBitmap(resultBitmap, age);
            // The view check guards against a callback arriving after the view binding is gone.
            if (mEffectImageView != null) {
                mEffectImageView.setImageBitmap(resultBitmap);
                applyAge(resultBitmap, age);
                if (isLoadingShown()) {
                    onFinishLoading();
                }
            }
        }

        public void applyAge(Bitmap resultBitmap, int age) {
            // Same storage steps as ResourceAgeProcessor.applyBitmap: paths are recorded at once
            // and the file is written on a worker thread.
            final String path = getEffectPath(age);
            switch (age) {
                case 50:
                    processed50Path = new String(path);
                    break;
                case 70:
                    processed70Path = new String(path);
                    break;
                case 90:
                    processed90Path = new String(path);
                    break;
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    BitmapDecoder.saveBitmap(path, resultBitmap);
                }
            });
            nowImagePath = new String(path);

        }

    }

    //老化处理逻辑
    public abstract class AdCallback implements AgeProcessCallback {
        /**
         * AdCallback's processAge does nothing; each subclass calls super first and then does its
         * own work.
         */
        @Override
        public void processAge(int age) {
        }

        @Override
        public void onAgeBitmap(Bitmap resultBitmap, int age) {
            // Any delivered bitmap removes the mask; share and save are restored only for a real
            // age and only if the save button is hidden.
            setViewVisible(mReportMaskLayout, false);
            if (age != 0 && mSaveBtn != null && mSaveBtn.getVisibility() != View.VISIBLE) {
                setViewVisible(mShareBtn, true);
                setViewVisible(mSaveBtn, true);
            }
        }

        public void onAgeResult(AgeResultBean resultBean, int age) {
        }

        /**
         * Each age has one fixed file in EFFECT_DIR, so a new result for an age overwrites the
         * earlier one; age 0 maps to the original and any other age to null.
         */
        public String getEffectPath(int age) {
            String path = null;
            switch (age) {
                case 0:
                    path = originalImagePath;
                    break;
                case 50:
                    path = FileUtils.EFFECT_DIR + File.separator + "effect_50.jpg";
                    break;
                case 70:
                    path = FileUtils.EFFECT_DIR + File.separator + "effect_70.jpg";
                    break;
                case 90:
                    path = FileUtils.EFFECT_DIR + File.separator + "effect_90.jpg";
                    break;
            }
            return path;
        }

        /**
         * Decodes the file from disk on each call and makes it the shared image.
         */
        public void showAgeEffect(int age) {
            nowImagePath = getEffectPath(age);
            Bitmap bm = BitmapDecoder.decodeFile(nowImagePath);
            mEffectImageView.setImageBitmap(bm);
        }

        /**
         * Ends loading before the toast, so an error does not leave the loading view showing.
         */
        public void onReportEvent(String msg, String key) {
            if (isLoadingShown()) {
                onFinishLoading();
            }
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
        }

        public void onTimestamp(long millis) {
        }
    }
}
