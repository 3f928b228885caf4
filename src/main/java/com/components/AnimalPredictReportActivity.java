/*
 * Shows the animal-prediction report: a photo and an animal image stacked in a container and
 * cross-faded by a seek bar, with save and share actions and a mask with a watch-ad button.
 * startActivity packs the inputs into the intent, and initData reads the face data and scale back.
 * initViews either shows the mask and hides save and share when checkAdType(-1) holds, or calls
 * reloadReport. Results arrive through ReportView2 callbacks (onFaceDetected, showContent,
 * onTemplatesLoaded), each of which stores state and calls startReport, which hands work to
 * ReportModule or shows the raw image with loading. startProgressAnimation then reveals the result
 * by sweeping the seek bar and showing the controls.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.FaceJsonParser;
import defaultpackage.NetworkUtils;
import defaultpackage.ReportAdAction;
import defaultpackage.ReportModule;
import defaultpackage.ReportView2;

import java.util.List;

/**
 * 动物预测结果界面
 */
public class AnimalPredictReportActivity extends BaseReportActivity<AgeCameraResultBean>
        implements ReportView2 {

    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.tv_title)
    public FontTextView tvTitle;
    @BindView(R.id.cl_content)
    public ConstraintLayout container;
    /**
     * 效果图
     */
    @BindView(R.id.effect_img)
    public ImageView mIvEffect;
    /**
     *  用来存储layout的宽高
     */
    public int[] containerSize;


    /**
     * 动物图
     */
    @BindView(R.id.animal_img)
    public ImageView animalImg;


    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;


    /**
     * Its position drives the cross-fade set up in initViews, and getProgressText returns it.
     */
    @BindView(R.id.seekbar)
    public SeekBar seekBar;

    /**
     * ivHuman and ivAnimal are made visible only in startProgressAnimation.
     */
    @BindView(R.id.iv_human)
    public ImageView ivHuman;
    @BindView(R.id.iv_animal)
    public ImageView ivAnimal;

    /**
     * Created by startProgressAnimation and cancelled in onDestroy, so its update listener stops
     * moving the seek bar once the activity is destroyed.
     */
    public ValueAnimator progressAnimator;

    /**
     * Null until collectCallbacks runs; startReport and reloadReport call it without a null check.
     */
    public ReportModule reportModule;

    /**
     * Path of the first scanned image; startReport fills it when empty, and reloadReport always
     * resets it.
     */
    public String imagePath;
    /**
     * Face data from the intent, from face detection or from showContent; while it is null,
     * startReport shows only the raw image.
     */
    public CommonFaceBean commonFaceBean;

    /**
     * Scale passed to ReportModule.loadReport: the detected image scale after onFaceDetected, 1.0
     * after showContent.
     */
    public float imageScale;

    /**
     * templateLoaded and animationPending are set by onTemplatesLoaded and by the posted size
     * runnable; animationPending becomes true on whichever of the two comes second.
     */
    public boolean templateLoaded;

    public boolean animationPending;

    /**
     * Packs every argument into the intent under fixed keys; initData reads EXTRA_KEY_COMMON and
     * EXTRA_KEY_SCALE back, with the scale defaulting to 1.0 when absent.
     */
    public static void startActivity(Context context,
    CommonFaceBean commonFaceBean, ScanInfo scanInfo,
                                     float scale, String from, String actionName,
                                     boolean isLock) {
        Intent starter = new Intent(context, AnimalPredictReportActivity.class);
        starter.putExtra("EXTRA_KEY_COMMON", commonFaceBean);
        starter.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        starter.putExtra("EXTRA_KEY_SCALE", scale);
        starter.putExtra("EXTRA_FROM", from);
        starter.putExtra("EXTRA_STATISTIC_PREFIX", actionName);
        starter.putExtra("EXTRA_LOCK_FUN", isLock);
        context.startActivity(starter);
    }


    @Override
    public void initViews() {
        super.initViews();
        // ImmersionBar makes the status bar immersive and sizes the status_bar_view view to the
        // status bar height, so content sits below it.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();

        tvTitle.setText("动物预测");
        // Allocated here before the posted runnable writes to it; getContainerSize returns zeros
        // until that runnable has run.
        containerSize = new int[2];
        mReportMaskLayout.setFixedDesc(true);
        //查看广告
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> {
            // The tap is recorded before the network check, so offline taps are counted too; with
            // no connection a toast is shown and no ad action runs.
            EventTracker.trackEvent("AnimalPredictWatched", "FunctionEntrance", fromAction);
            if (!NetworkUtils.isNetworkConnected()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            runAdAction(new ReportAdAction(this, 1));
        });
        // The first scanned image becomes the mask's blurred background; imgList needs at least
        // one entry or get(0) throws.
        if (scanInfo != null) {
            List<String> imgList = scanInfo.getImgList();
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(imgList.get(0)));
        }

        // While locked, the mask is shown, save and share are hidden, and reloadReport is not
        // called here.
        if (checkAdType(-1)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        } else {
            reloadReport();
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 50 with max 100 gives value 0.5, so both images are at half
                // opacity and scaled to 1.05; at max the effect image is fully transparent and
                // both images are scaled to 1.1.
                float value = (float) progress / seekBar.getMax();
                mIvEffect.setAlpha((1 - value));
                animalImg.setAlpha(value);
                animalImg.setScaleX(1 + value * 0.1f);
                animalImg.setScaleY(1 + value * 0.1f);
                mIvEffect.setScaleX(1 + value * 0.1f);
                mIvEffect.setScaleY(1 + value * 0.1f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Posting defers the size read until after layout, when container has its real width and
        // height; read sooner, both would be 0.
        mIvEffect.post(new Runnable() {
            @Override
            public void run() {
                containerSize[0] = container.getWidth();
                containerSize[1] = container.getHeight();
                if(!animationPending && templateLoaded){
                    animationPending = true;
                }
            }
        });

    }

    @Override
    public void collectCallbacks(List<BasePresenter> basePresenters) {
        super.collectCallbacks(basePresenters);
        // The module is registered in the presenter list passed in, and from here on reportModule
        // is non-null.
        reportModule = new ReportModule(this);
        basePresenters.add(reportModule);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_animal_predict;
    }

    @Override
    public String getFunctionName() {
        return "动物预测";
    }

    @Override
    public String getResultPage() {
        return "AnimalPredict";
    }

    @Override
    public int getReportTypeId() {
        return 2;
    }

    @Override
    public void showEntranceAd() {
        super.showEntranceAd();
    }

    @Override
    public void onDestroy() {
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    @Override
    public String getResultAction() {
        return "AnimalPredict";
    }

    @Override
    public String getActionName() {
        return "ACTION_ANIMAL_PREDICT";
    }

    @Override
    public void recordEvent(String eventId, String value) {

    }

    @Override
    public void showSaved() {
        // mSaveBtn is null after unbind, so the check keeps a late callback from throwing.
        if (null != mSaveBtn) {
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public Bitmap createShareBitmap() {
        // Renders container through its drawing cache and copies it, so the share image holds both
        // stacked images at their current alpha and scale; if the copy throws, for example while
        // the container has no size yet, null is returned.
        container.setDrawingCacheEnabled(true);

        container.buildDrawingCache();
        Bitmap source = null;
        try {
            source = Bitmap.createBitmap(container
                .getDrawingCache(), 0, 0, container
                .getWidth(), container.getHeight());
        } catch (Exception e) {
        }

        // The cache is released and drawing caching is turned off again once the copy has been
        // taken.
        container.destroyDrawingCache();
        container.setDrawingCacheEnabled(false);
        return source;
    }

    @Override
    public ImageView getEffectImageView() {
        return mIvEffect;
    }

    @Override
    public ImageView getAnimalImageView() {
        return animalImg;
    }

    /**
     * Returns the shared array itself, which holds the width and height in that order.
     */
    @Override
    public int[] getContainerSize() {
        return containerSize;
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareError(String error) {

    }

    @Override
    public void onFaceDetected(BaseFaceScanBean resultBean) {
        // The cast expects the detector to deliver an AgeCameraFaceBean; any other subtype throws
        // ClassCastException.
        AgeCameraFaceBean faceScanBean = (AgeCameraFaceBean) resultBean;
        imageScale = faceScanBean.getImgScale();
        // The same image scale is passed for both scale arguments.
        commonFaceBean = FaceJsonParser.buildCommonFaceBean(faceScanBean.getFaceContour(),
                faceScanBean.getRoll_angle(),
                faceScanBean.getImgScale(),
                faceScanBean.getImgScale());
        startReport();
    }

    @Override
    public void onTemplatesLoaded(List<FaceTemplateBean> templateBeans) {
        templateLoaded = true;
        if (!animationPending && containerSize[0] > 0) {
            animationPending = true;
        }
        startReport();
    }

    /**
     * Falls back to the first scanned image when no path is set. With face data it asks
     * ReportModule to build the report; without it, it shows the loading view and the raw image.
     */
    public final void startReport() {
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = scanInfo.getImgList().get(0);
        }
        if (null != commonFaceBean) {
            reportModule.loadReport(imagePath, commonFaceBean, imageScale);
        } else {
            showLoading();
            showResultImage(imagePath);
        }
    }

    /**
     * 点击保存
     */
    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Save is ignored while loading; isLoading is kept in step with the loading view by
        // setLoadingVisible.
        if (isLoading) {
            return;
        }
        saveReport();
    }


    /**
     * 点击分享
     */
    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareReport();
    }

    @Override
    public void showContent(CommonFaceBean commonFaceBean) {
        super.showContent(commonFaceBean);
        // Face data from showContent is used at a scale of 1.0, so the detected scale is dropped
        // before startReport runs.
        this.commonFaceBean = commonFaceBean;
        this.imageScale = 1.0f;
        startReport();
    }

    public void reloadReport() {
        // Always restarts from the first scanned image, discarding any earlier path, before asking
        // the module to reload.
        imagePath = scanInfo.getImgList().get(0);
        reportModule.reload();
    }

    @Override
    public String getProgressText() {
        return String.valueOf(seekBar.getProgress());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves commonFaceBean null and the scale at 1.0.
        commonFaceBean = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");
        imageScale = getIntent().getFloatExtra("EXTRA_KEY_SCALE", 1.0f);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        setLoadingVisible(false);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    public final void setLoadingVisible(boolean visible) {
        // isLoading is updated even when mLoadingView is null after unbind, so the save guard
        // still follows the requested state.
        isLoading = visible;
        if (visible && null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (!visible && null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void startProgressAnimation(boolean waiting) {
        // Sweeps the seek bar from 0 to its max over 3000 ms; each update goes through the seek
        // bar listener, so the animation plays the cross-fade from the effect image to the animal
        // image.
        progressAnimator = ValueAnimator.ofInt(0, seekBar.getMax());
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int progress = (int) valueAnimator.getAnimatedValue();
                seekBar.setProgress(progress);
            }
        });
        progressAnimator.start();
        // Once the animation starts, the mask is removed and save, share, the seek bar and both
        // end images are shown.
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        seekBar.setVisibility(View.VISIBLE);
        ivHuman.setVisibility(View.VISIBLE);
        ivAnimal.setVisibility(View.VISIBLE);
    }

    /**
     * getCacheKey, getAdPositionId and getNeedsFaceDetect reuse the function name, the result page
     * and the report type id (2).
     */
    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    @Override
    public String getAdPositionId() {
        return getResultPage();
    }

    @Override
    public int getNeedsFaceDetect() {
        return getReportTypeId();
    }
}
