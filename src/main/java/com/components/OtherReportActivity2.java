/*
 * Shows the result of one AI face effect chosen by the launching screen, such as aging,
 * rejuvenation, past life, gender swap, age detection, baby prediction and animal face or
 * prediction, and lets the user switch between templates grouped into sub tabs. initViews reads
 * the intent extras, picks the starting tabs, asks DataSourceLogic to load the matching templates,
 * and then loadTemplates fills both lists and selects a template. Selecting a template goes
 * through onFilterItemChanged, which shows the source photo, shows the ad-unlock mask, or calls
 * loadResultImage, which lazily creates the presenter for that item's sub tab and hands it the
 * template index. Results come back as EventBus events on the main thread; imageHandlerResult puts
 * the bitmaps into the two stacked image views, and the seek bar or a 3-second animation
 * cross-fades between them. The static currentAction follows the selected tab, while actionKey
 * keeps the action the screen was launched with.
 */
package com.components;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.gyf.immersionbar.ImmersionBar;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

import defaultpackage.AdCallbackHolder;
import defaultpackage.AdResultListener;
import defaultpackage.AdStateListener;
import defaultpackage.AgeCameraPresenter;
import defaultpackage.AgingScannerPresenter;
import defaultpackage.AnimalFacePresenter;
import defaultpackage.AnimalFaceResultEvent;
import defaultpackage.AnimalPredictPresenter;
import defaultpackage.AnimalPredictResultEvent;
import defaultpackage.FaceJsonParser;
import defaultpackage.CampaignManager;
import defaultpackage.FullScreenAdCloseEvent;
import defaultpackage.AdFrequencyController;
import defaultpackage.FutureBabyPresenter;
import defaultpackage.FutureBabyResultEvent;
import defaultpackage.GenderSwapEvent;
import defaultpackage.GenderSwapPresenter2;
import defaultpackage.ImageResultEvent;
import defaultpackage.Logger;
import defaultpackage.PastLifePresenter;
import defaultpackage.PastLifeResultEvent;
import defaultpackage.RejuvenationResultEvent;
import defaultpackage.ReportCallback2;
import defaultpackage.SubTabAdapter;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.TemplateAdapter;
import defaultpackage.ToastUtils;
import defaultpackage.YoungYouPresenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OtherReportActivity2 extends BaseReportActivity<BaseFaceResultBean> {

    @BindView(com.camera.landelor.R.id.iv_user_pre)
    public ImageView iv_user_pre;
    @BindView(com.camera.landelor.R.id.iv_user)
    public ImageView iv_user;
    @BindView(com.camera.landelor.R.id.load_view)
    public View load_view;
    @BindView(com.camera.landelor.R.id.flContent)
    public RelativeLayout flContent;
    @BindView(com.camera.landelor.R.id.ivComplete)
    public ImageView ivComplete;
    @BindView(com.camera.landelor.R.id.seek_bar_progress)
    public SeekBar seek_bar_progress;
    @BindView(com.camera.landelor.R.id.scroll_view)
    public LockScrollView scroll_view;
    @BindView(com.camera.landelor.R.id.status_bar_view)
    public View status_bar_view;
    /**
     * Read from EXTRA_KEY_SCALE with a default of 1, which applies when the baby launcher omits
     * that extra; it is passed only to the two animal presenters.
     */
    public float scaleFactor;
    public String imagePath;
    @BindView(com.camera.landelor.R.id.gpu_image_view)
    public AdjustGPUImageView mGPUImageView;
    @BindView(com.camera.landelor.R.id.model_view)
    public SurfaceView mModelView;
    @BindView(com.camera.landelor.R.id.oldify_decoration_container)
    public OldifyDecorationContainer mDecorationView;

    /**
     * One animator at a time: startAnimation cancels the previous one first, and onDestroy cancels
     * it so its update listener stops touching views.
     */
    public ValueAnimator animator;
    /**
     * Runs the base setup before the status bar and listeners, then ends with initViews, which
     * reads the intent and needs the views bound here.
     */
    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(status_bar_view)
                .init();
        // 强制给一个状态栏高度
        status_bar_view.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);

        // The complete button saves the picture currently on screen.
        ivComplete.setOnClickListener(v -> {
            // While the lock mask is up the result isn't unlocked, so saving is ignored.
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }

            // 如果动画正在进行
            if (animator != null && animator.isRunning()) {
                // ValueAnimator.cancel leaves the views at an intermediate alpha, so the final
                // frame is forced by hand: source hidden, result fully opaque, slider hidden, so
                // the saved picture is the finished result.
                animator.cancel();
                iv_user_pre.setAlpha(0f);
                iv_user.setAlpha(1f);
                seek_bar_progress.setVisibility(View.GONE);
            }

            // Drops any share uri stored under the current tab's key, the same key showSaved later
            // reads, before the new save.
            shareUriMap.remove(getCacheKey());
            saveImage();
        });

        // 进度条的监听事件
        seek_bar_progress.setMax(253);
        // Starting at the maximum means alpha 1, so the result image is fully shown until an
        // animation or the user moves the slider.
        seek_bar_progress.setProgress(seek_bar_progress.getMax());
        seek_bar_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps linearly to opacity, e.g. 126 of 253 gives alpha ≈ 0.498, so the
                // result is ~50% and the source ~50% visible; the two alphas always sum to 1.
                float alpha = (float) progress / seekBar.getMax();

                iv_user_pre.setAlpha(1 - alpha);
                iv_user.setAlpha(alpha);

                if (iv_user_pre.getVisibility() != View.VISIBLE) {
                    iv_user_pre.setVisibility(View.VISIBLE);
                }

                if (iv_user.getVisibility() != View.VISIBLE) {
                    iv_user.setVisibility(View.VISIBLE);
                }

                // Only the animal prediction effect also zooms both images together, from 1.0 at
                // progress 0 up to 1.1 at the maximum.
                if (currentAction.equals("ACTION_ANIMAL_PREDICT")) {
                    float scaleFactor = 1 + alpha * 0.1F;
                    iv_user_pre.setScaleX(scaleFactor);
                    iv_user_pre.setScaleY(scaleFactor);
                    iv_user.setScaleX(scaleFactor);
                    iv_user.setScaleY(scaleFactor);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        initViews();
    }

    /**
     * Puts the unprocessed photo in the front view at full opacity and hides the result view and
     * slider; used for the "原图" template and before every new result load.
     */
    public final void showOriginalImage() {
        iv_user_pre.setImageBitmap(sourceBitmap);
        iv_user_pre.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_user_pre.setVisibility(View.VISIBLE);
        iv_user_pre.setAlpha(1f);
        iv_user.setVisibility(View.GONE);
        seek_bar_progress.setVisibility(View.GONE);
    }

    /**
     * Plays the before-to-after reveal by driving the seek bar from 0 to its maximum (253) over
     * 3000 ms; the bar's own change listener does the alpha blending, so the animation and manual
     * dragging share one code path.
     */
    public final void startAnimation() {
        // 先取消之前的动画
        cancelAnimator();

        // 创建 ValueAnimator，progress 从 0 到 seekBar.getMax()
        animator = ValueAnimator.ofInt(0, seek_bar_progress.getMax());
        // 设置动画时长
        animator.setDuration(3_000);
        // 添加更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前的 progress 值
                int progress = (int) animation.getAnimatedValue();
                // 更新 SeekBar 的进度
                seek_bar_progress.setProgress(progress);
            }
        });
        // 启动动画
        animator.start();
        // The slider is shown only once an animation runs, so the user can scrub back after it
        // ends.
        seek_bar_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Resetting progress to 0 fires the seek bar listener, which makes the source fully opaque and
     * the result transparent. When no animator has been created yet, nothing is reset.
     */
    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            seek_bar_progress.setProgress(0);
        }
    }

    /**
     * The launch action in actionKey takes precedence over currentAction, which changes with the
     * selected tab. If both are null the String switch throws NullPointerException. Unknown
     * actions fall back to "previousLife".
     */
    @Override
    public String getResultAction() {
        String action = actionKey != null ? actionKey : currentAction;
        switch (action) {
            case "ACTION_ANIMAL_FACE":
                return "AnimalFace";
            case "ACTION_GENDER_SWITCH":
                return "GenderSwap";
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
                return "FutureBaby";
            case "ACTION_AGING_SCANNER":
                return "AgeRecognition";
            case "ACTION_AGE_CAMERA":
                return "Ageing";
            case "ACTION_REJUVENATION_SHUTTER":
                return "Rejuvenation";
            case "ACTION_PREVIOUS_LIFE":
                return "previousLife";
            case "ACTION_ANIMAL_PREDICT":
                return "AnimalPredict";
            default:
                return "previousLife";
        }
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    /**
     * Groups the launch actions into two result-show names: the animal face, both baby and age
     * camera actions give "FilterResultShow", and every other action including unknown ones gives
     * "CommonResultShow".
     */
    @Override
    public String getResultType() {
        String action = actionKey != null ? actionKey : currentAction;
        switch (action) {
            case "ACTION_ANIMAL_FACE":
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_AGE_CAMERA":
                return "FilterResultShow";
            case "ACTION_GENDER_SWITCH":
            case "ACTION_AGING_SCANNER":
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_ANIMAL_PREDICT":
            default:
                return "CommonResultShow";
        }
    }

    @Override
    public String getActionName() {
        return currentAction;
    }

    /**
     * The statistic prefix and the shareUriMap key are the selected tab's name, so they change
     * when the tab changes.
     */
    @Override
    public String getFunctionName() {
        return selectedTab.name;
    }

    /**
     * Same grouping as getResultType, but for the save name.
     */
    @Override
    public String initResultView() {
        String action = actionKey != null ? actionKey : currentAction;
        switch (action) {
            case "ACTION_ANIMAL_FACE":
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_AGE_CAMERA":
                return "FilterResultSave";
            case "ACTION_GENDER_SWITCH":
            case "ACTION_AGING_SCANNER":
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_ANIMAL_PREDICT":
            default:
                return "CommonResultSave";
        }
    }

    /**
     * The share grouping differs from show and save: the baby actions fall into
     * "CommonResultShare" here, and only animal face and age camera give "FilterResultShare".
     */
    @Override
    public String initStatisticName() {
        String action = actionKey != null ? actionKey : currentAction;
        switch (action) {
            case "ACTION_ANIMAL_FACE":
            case "ACTION_AGE_CAMERA":
                    return "FilterResultShare";
            case "ACTION_GENDER_SWITCH":
            case "ACTION_AGING_SCANNER":
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_ANIMAL_PREDICT":
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
            default:
                return "CommonResultShare";
        }
    }

    @Override
    public void onReportEvent(String eventId, String action) {
    }

    /**
     * Unlike the other mappings this one reads currentAction, so it follows the selected tab; it
     * tolerates null and falls back to "Pastlife".
     */
    @Override
    public String getAdPositionId() {
        if (currentAction != null) {
            switch (currentAction) {
                case "ACTION_PREDICT_BABY_YOU":
                case "ACTION_PREDICT_BABY_PARTNER":
                    return "futurebaby";
                case "ACTION_PREVIOUS_LIFE":
                    return "Pastlife";
                case "ACTION_AGE_CAMERA":
                    return "aging";
                case "ACTION_GENDER_SWITCH":
                    return "gender";
                case "ACTION_REJUVENATION_SHUTTER":
                    return "youngface";
                case "ACTION_ANIMAL_FACE":
                    return "AnimalFace";
                case "ACTION_ANIMAL_PREDICT":
                    return "AnimalPredict";
                case "ACTION_AGING_SCANNER":
                    return "AgeRecognition";
            }
        }
        return "Pastlife";
    }

    @Override
    public int getLayoutId() {
        return com.camera.landelor.R.layout.activity_ai_cartoon_report2;
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void onShareResult(String s) {
    }

    /**
     * Written through the static setter below and cleared when the watch-ad button is pressed.
     */
    public boolean loading;

    public static void setLoading(OtherReportActivity2 activity, boolean loading) {
        activity.loading = loading;
    }

    /**
     * Despite the parameter name, this sets animationPending.
     */
    public static void setResultReceived(OtherReportActivity2 activity, boolean received) {
        activity.animationPending = received;
    }
    /**
     * Static, so it is shared by every instance of this screen; loadResultImage rewrites it
     * whenever a template from another sub tab is selected, and the event handlers branch on it.
     */
    public static String currentAction;
    /**
     * One-shot flag: when set, the next result in imageHandlerResult skips the reveal animation
     * and clears the flag.
     */
    public boolean skipNextAnimation;
    public boolean animationPending;

    public FaceDetectRectBean faceRectBean;
    public FaceDetectBeanV4 faceDetectBean;
    public Bitmap sourceBitmap;
    public DataSourceLogic dataSource;
    public CommonFaceBean commonFaceBean;
    public AgeCameraResultBean ageCameraResult;
    /**
     * Copied from currentAction once in initViews and never changed afterwards, so the name
     * mappings and showSaved always use the launch action.
     */
    public String actionKey;

    /**
     * Keyed by an item's "resData" value; a hit in loadResultImage shows the stored bitmap without
     * calling any presenter.
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Read by showLockedMessage per selected tab; a missing entry counts the same as 0.
     */
    public HashMap<DataSourceLogic.Tab, Integer> tabSelectionCache = new HashMap<>();

    public AgeCameraPresenter ageCameraHandler;
    public YoungYouPresenter youngYouHandler;
    public GenderSwapPresenter2 genderSwapHandler;
    public PastLifePresenter pastLifeHandler;
    public AgingScannerPresenter agingHandler;
    public FutureBabyPresenter futureBabyHandler;
    public BabyInputBean babyInputBean;
    public AnimalPredictPresenter animalPredictHandler;
    public AnimalFacePresenter reportHelper;

    // ===== 筛选模板 =====
    public TemplateAdapter templateAdapter = null;

    // ===== Tab状态 =====
    public DataSourceLogic.Tab mainTab = DataSourceLogic.Tab.MALE;
    public DataSourceLogic.Tab subTab;
    /**
     * The chained assignment initialises both subTab and selectedTab to PASTANDPRESENT; initViews
     * overwrites them for every known action.
     */
    public DataSourceLogic.Tab selectedTab = subTab = DataSourceLogic.Tab.PASTANDPRESENT;

    @BindView(com.camera.landelor.R.id.rvTemplate)
    public RecyclerView rvTemplate;

    @BindView(com.camera.landelor.R.id.layout_mask)
    public ReportMaskLayout layout_mask;

    public SubTabAdapter subTabAdapter;
    @BindView(com.camera.landelor.R.id.rvSubTab)
    public RecyclerView rvSubTab;

    /**
     * The item the user picked while it was masked; onResultViewReady loads it after the ad and
     * clears it.
     */
    public DataSourceLogic.FilterItem selectedItem;

    /**
     * Overwritten in initViews from CampaignManager for the launch action and passed on to the
     * save screen.
     */
    public boolean isLockFunction = true;
    public BaseFaceScanBean commonScanBean;

    /**
     * Renders the content container, both images and their overlays, into a bitmap for sharing
     * through the view drawing cache.
     */
    @Override
    public Bitmap createShareBitmap() {
        View imageView = findViewById(com.camera.landelor.R.id.flContent);
        imageView.setDrawingCacheEnabled(true);//开启绘图缓存区
        imageView.buildDrawingCache();
        Bitmap viewBitmap = null;
        try {
            Bitmap drawingCache = imageView.getDrawingCache();
            if (drawingCache != null) {
                // A copy is taken because the cache bitmap is destroyed below. A missing cache or
                // any exception leaves the result null.
                viewBitmap = Bitmap.createBitmap(drawingCache, 0, 0, imageView.getWidth(), imageView.getHeight());
            }
        } catch (Exception e) {
        }
        // Runs in both the success and failure cases so the drawing cache isn't kept enabled on
        // the view.
        imageView.destroyDrawingCache();
        imageView.setDrawingCacheEnabled(false);
        return viewBitmap;
    }

    /**
     * Stores the face data only for the three effects that read commonFaceBean here (age camera,
     * animal predict, animal face), then re-applies the selected template, which may have stopped
     * earlier for lack of this input.
     */
    @Override
    public void showContent(CommonFaceBean commonFaceBean) {
        super.showContent(commonFaceBean);
        if (commonFaceBean == null || (!currentAction.equals("ACTION_AGE_CAMERA") && !currentAction.equals("ACTION_ANIMAL_PREDICT") && !currentAction.equals("ACTION_ANIMAL_FACE"))) {
            return;
        }
        this.commonFaceBean = commonFaceBean;
        // A negative selected position means nothing is selected yet, and nothing is re-applied.
        int i = templateAdapter.getSelectedPosition();
        if (i >= 0) {
            onFilterItemChanged(templateAdapter.getItems().get(i));
        }
    }

    /*人脸列表*/
    @Override
    public void onFacesDetected(List faceDetectRectBeanList) {
        // Only age detection uses the list of face rectangles; once it arrives, the selected
        // template is applied again so the AgeDetection branch of loadResultImage can proceed.
        if (currentAction.equals("ACTION_AGING_SCANNER")) {
            faceRectBean = new FaceDetectRectBean();
            faceRectBean.setList(faceDetectRectBeanList);
            int i = templateAdapter.getSelectedPosition();
            if (i >= 0) {
                onFilterItemChanged(templateAdapter.getItems().get(i));
            }
        }
    }

    /**
     * Builds the inputs that the rejuvenation, age, gender and past-life branches of
     * loadResultImage wait for, then re-applies the selected template. For the listed actions the
     * bean must be an AgeCameraFaceBean or the cast throws.
     */
    @Override
    public void onFaceDetected(BaseFaceScanBean baseFaceScanBean) {
        if (baseFaceScanBean != null) {
            if (currentAction.equals("ACTION_REJUVENATION_SHUTTER") || currentAction.equals("ACTION_AGE_CAMERA")) {
                AgeCameraFaceBean ageCameraFaceBean = (AgeCameraFaceBean) baseFaceScanBean;
                ageCameraResult = FaceJsonParser.buildAgeResult(ageCameraFaceBean, null);
                // Marks the converted result with type 9 before it is handed to the age or
                // rejuvenation presenter.
                ageCameraResult.setType(9);
            } else if (currentAction.equals("ACTION_GENDER_SWITCH") || currentAction.equals("ACTION_PREVIOUS_LIFE")) {
                AgeCameraFaceBean ageCameraFaceBean = (AgeCameraFaceBean) baseFaceScanBean;
                faceDetectBean = new FaceDetectBeanV4();
                faceDetectBean.gender = ageCameraFaceBean.getGender();
                faceDetectBean.ethnicity = ageCameraFaceBean.getEthnicity();
            }
            int i = templateAdapter.getSelectedPosition();
            if (i >= 0) {
                onFilterItemChanged(templateAdapter.getItems().get(i));
            }
        }
    }

    /**
     * Main-thread handler for a finished effect image. The spinner is hidden first, so it also
     * disappears when the result is a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageHandlerResult(ImageResultEvent event) {
        load_view.setVisibility(View.GONE);
        iv_user_pre.setVisibility(View.VISIBLE);
        Bitmap bitmap = event.getBitmap();
        // A null bitmap means the presenter failed: an error message is shown and the views keep
        // their previous images.
        if (bitmap == null) {
            showMessage("结果出错了，请重试");
            return;
        }
        iv_user_pre.setAlpha(1f);
        iv_user_pre.setVisibility(View.VISIBLE);
        iv_user.setAlpha(1f);
        iv_user.setVisibility(View.GONE);
        // 有结果图时前图显示对比图，否则直接显示在结果图上
        ImageView target;
        // With a separate result bitmap, the event bitmap becomes the front comparison image and
        // the result goes behind it; without one, the event bitmap is the result and the source
        // photo goes in front.
        if (event.getResultBitmap() != null) {
            target = iv_user_pre;
        } else {
            target = iv_user;
        }
        target.setImageBitmap(bitmap);
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An event matrix replaces CENTER_CROP so the presenter controls placement.
        if (event.getMatrix() != null) {
            target.setScaleType(ImageView.ScaleType.MATRIX);
            target.setImageMatrix(event.getMatrix());
        }
        // Here the source photo sits in front and the result behind it.
        if (target == iv_user) {
            iv_user_pre.setImageBitmap(sourceBitmap);
            // Effects outside rejuvenation, age camera and gender swap show the result at once
            // with no reveal animation.
            if (!currentAction.equals("ACTION_REJUVENATION_SHUTTER") && !currentAction.equals("ACTION_AGE_CAMERA")
                    && !currentAction.equals("ACTION_GENDER_SWITCH")) {
                iv_user.setVisibility(View.VISIBLE);
            } else if (!skipNextAnimation) {
                startAnimation();
            } else {
                skipNextAnimation = false;
            }
        } else {
            iv_user.setImageBitmap(event.getResultBitmap());
            // With both bitmaps supplied, only animal prediction animates; any other effect simply
            // shows the result view.
            if (currentAction.equals("ACTION_ANIMAL_PREDICT")) {
                if (!skipNextAnimation) {
                    startAnimation();
                } else {
                    skipNextAnimation = false;
                }
            } else {
                iv_user.setVisibility(View.VISIBLE);
            }
        }
        // Age detection draws its output only on the back view, so the front view is hidden
        // whatever branch ran above.
        if (currentAction.equals("ACTION_AGING_SCANNER")) {
            iv_user_pre.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the animal face result or error to its presenter; an event that arrives before the
     * presenter exists is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimalFaceResultResponse(AnimalFaceResultEvent event) {
        if (reportHelper != null) {
            if (event.getError() != null) {
                reportHelper.onError(event.getError());
            } else {
                reportHelper.onResult(true, event.getResult(), event.getExtra());
            }
        }
    }

    /**
     * Same forwarding as above for the animal prediction presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimalPredictResultResponse(AnimalPredictResultEvent event) {
        if (animalPredictHandler != null) {
            if (event.getError() != null) {
                animalPredictHandler.onError(event.getError());
            } else {
                animalPredictHandler.onResult(true, event.getResult(), event.getExtra());
            }
        }
    }

    /**
     * Releases every presenter that was created lazily in loadResultImage; those never created
     * stay null and are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ageCameraHandler != null) {
            ageCameraHandler.release();
        }
        if (youngYouHandler != null) {
            youngYouHandler.release();
        }
        if (pastLifeHandler != null) {
            pastLifeHandler.release();
        }
        if (genderSwapHandler != null) {
            genderSwapHandler.release();
        }
        if (agingHandler != null) {
            agingHandler.release();
        }
        if (animalPredictHandler != null) {
            animalPredictHandler.release();
        }
        if (reportHelper != null) {
            reportHelper.release();
        }
        if (futureBabyHandler != null) {
            futureBabyHandler.release();
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * After a full-screen ad closes, the reveal is replayed for the four animated effects, as long
     * as the views are still bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenAdClose(FullScreenAdCloseEvent event) {
        if ((currentAction.equals("ACTION_REJUVENATION_SHUTTER") || currentAction.equals("ACTION_AGE_CAMERA")
                || currentAction.equals("ACTION_GENDER_SWITCH") || currentAction.equals("ACTION_ANIMAL_PREDICT"))
                && iv_user_pre != null && iv_user != null && seek_bar_progress != null) {
            startAnimation();
        }
    }

    /**
     * The result event is dropped if the baby presenter has not been created yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFutureBabyResultResponse(FutureBabyResultEvent event) {
        if (futureBabyHandler != null) {
            futureBabyHandler.onResult(event.getBaby());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenderSwapResultResponse(GenderSwapEvent event) {
        if (genderSwapHandler != null) {
            genderSwapHandler.onResult(event.getResult());
        }
    }

    /**
     * A null response is ignored, as is any response that arrives before the past-life presenter
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPastLifeResultResponse(PastLifeResultEvent event) {
        PastAndPresentResponse response = event.getResponse();
        if (response != null) {
            if (pastLifeHandler != null) {
                pastLifeHandler.onResult(response);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejuvenationResultResponse(RejuvenationResultEvent event) {
        if (youngYouHandler != null) {
            youngYouHandler.onResult(event.getSource(), event.getResult());
        }
    }

    /**
     * Decides what a newly selected template does. The "原图" item shows the untouched photo.
     * Outside time-limited mode, an item whose unlocked flag is true gets the lock mask and is
     * remembered for onResultViewReady; any other item loads its result.
     */
    public final void onFilterItemChanged(DataSourceLogic.FilterItem item) {
        boolean isOriginal = item.data.get("name").equals("原图");
        if (isOriginal) {
            showOriginalImage();
            layout_mask.setVisibility(View.GONE);
            cancelAnimator();
            return;
        }

        // In time-limited mode the lock is never shown and every item loads directly.
        if (AdFrequencyController.isTimeLimited()) {
            layout_mask.setVisibility(View.GONE);
        } else {
            // unlocked true is the masked state here; unlockFreeTemplates sets it to false on the
            // free templates.
            if (item.unlocked) {
                layout_mask.setVisibility(View.VISIBLE);
                showLockedMessage(item.subTab.name);
                selectedItem = item;
                return;
            }

            layout_mask.setVisibility(View.GONE);
        }

        loadResultImage(item);
    }

    /** After the watch-ad ad: the mask goes, the tab's templates unlock and the remembered item loads. */
    @Override
    public void onResultViewReady() {
        // Reached after the watch-ad ad finishes; the data source refreshes the current tabs'
        // items before the remembered item is loaded.
        layout_mask.setVisibility(View.GONE);
        dataSource.collectIcons(mainTab, subTab, selectedTab, false, true);
        if (selectedItem != null) {
            loadResultImage(selectedItem);
            // Cleared so a later call doesn't load the same item again.
            selectedItem = null;
        }
    }

    /**
     * Picks the mask text for a locked template, where s is the name of the item's sub tab. Age
     * detection, gender swap and animal prediction always get the short "one step left" text.
     * Other tabs map to their action, and the short text is used only when that action is the
     * launch action, getAdTypeForAction gives 0, no item is counted as unlocked and the tab has no
     * cached count.
     */
    public final void showLockedMessage(String s) {
        int i = dataSource.countUnlocked(mainTab, subTab, selectedTab);
        Integer integer = tabSelectionCache.get(selectedTab);
        boolean isBaby = false;
        String act;
        switch (s) {
            case "年龄检测":
            case "性别转换":
            case "动物预测":
                layout_mask.showHighlightedDesc("只差一步，就可以查看结果", "", "");
                return;

            case "变老相机":
                act = "ACTION_AGE_CAMERA";
                break;
            case "动物人脸":
                act = "ACTION_ANIMAL_FACE";
                break;
            case "前世今生":
                act = "ACTION_PREVIOUS_LIFE";
                break;
            case "童颜相机":
                act = "ACTION_REJUVENATION_SHUTTER";
                break;
            case "宝宝预测":
                act = "ACTION_PREDICT_BABY_YOU";
                // Either baby launch action counts as a match for the baby tab, even though only
                // ACTION_PREDICT_BABY_YOU is looked up for the ad type.
                if (actionKey.equals("ACTION_PREDICT_BABY_YOU") || actionKey.equals("ACTION_PREDICT_BABY_PARTNER")) {
                    isBaby = true;
                }
                break;
            default:
                act = null;
                break;
        }

        // An unknown tab name leaves act null, so equals is false and the long "watch a video to
        // unlock all" text with the tab name follows.
        boolean match = isBaby || actionKey.equals(act);
        int adType = getAdTypeForAction(act);
        if (match && adType == 0 && i == 0 && (integer == null || integer == 0)) {
            layout_mask.showHighlightedDesc("只差一步，就可以查看结果", "", "");
        } else {
            layout_mask.showHighlightedDesc("看视频解锁全部", s, "结果");
        }
    }

    /**
     * Reads every launch extra, sets the starting tabs and loads their templates, wires the
     * adapters and listeners, and finally selects a template, which starts the first result load.
     */
    public final void initViews() {
        dataSource = new DataSourceLogic(this);

        fromAction = getIntent().getStringExtra("EXTRA_FROM");
        scaleFactor = getIntent().getFloatExtra("EXTRA_KEY_SCALE", 1);
        List<String> imgList = scanInfo.getImgList();
        // Only the first scanned image is used; an empty list makes get(0) throw.
        this.imagePath = imgList.get(0);
        commonScanBean = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");
        babyInputBean = (BabyInputBean) getIntent().getSerializableExtra("EXTRA_KEY_BABY");
        // currentAction and actionKey both start as the launch action.
        currentAction = getIntent().getStringExtra("EXTRA_ACTION");
        actionKey = currentAction;

        // For a null or empty action no load is requested and the tabs keep their field defaults
        // (MALE and PASTANDPRESENT).
        if (currentAction != null && !currentAction.isEmpty()) {

            switch (currentAction) {
                case "ACTION_PREVIOUS_LIFE":
                    // Past life needs the scan bean as an AgeCameraFaceBean; exactly "Male"
                    // selects the male tab and any other value, null included, selects female.
                    AgeCameraFaceBean faceDetectBean = (AgeCameraFaceBean) commonScanBean;
                    if (TextUtils.equals("Male", faceDetectBean.getGender()))
                        mainTab = DataSourceLogic.Tab.MALE;
                    else
                        mainTab = DataSourceLogic.Tab.FEMALE;
                    dataSource.loadPastAndPresent(imagePath, resId);
                    subTab = DataSourceLogic.Tab.PASTANDPRESENT;
                    selectedTab = DataSourceLogic.Tab.PASTANDPRESENT;
                    break;

                case "ACTION_AGE_CAMERA":
                    dataSource.loadAged(imagePath);
                    mainTab = DataSourceLogic.Tab.FEMALE;
                    subTab = DataSourceLogic.Tab.AGED;
                    selectedTab = DataSourceLogic.Tab.AGED;
                    break;

                case "ACTION_GENDER_SWITCH":
                    dataSource.loadSexChange(imagePath);
                    mainTab = DataSourceLogic.Tab.MALE;
                    subTab = DataSourceLogic.Tab.SEXCHANGE;
                    selectedTab = DataSourceLogic.Tab.SEXCHANGE;
                    break;

                case "ACTION_ANIMAL_FACE":
                    dataSource.loadAnimalFace(imagePath);
                    mainTab = DataSourceLogic.Tab.MALE;
                    subTab = DataSourceLogic.Tab.ANIMALFACE;
                    selectedTab = DataSourceLogic.Tab.ANIMALFACE;
                    break;

                case "ACTION_PREDICT_BABY_PARTNER":
                case "ACTION_PREDICT_BABY_YOU":
                    dataSource.loadBabyDetection(imagePath);
                    mainTab = DataSourceLogic.Tab.MALE;
                    subTab = DataSourceLogic.Tab.BABYDetection;
                    selectedTab = DataSourceLogic.Tab.BABYDetection;
                    break;

                case "ACTION_AGING_SCANNER":
                    dataSource.loadAgeDetection(imagePath);
                    mainTab = DataSourceLogic.Tab.MALE;
                    subTab = DataSourceLogic.Tab.AgeDetection;
                    selectedTab = DataSourceLogic.Tab.AgeDetection;
                    break;

                case "ACTION_ANIMAL_PREDICT":
                    dataSource.loadAnimalDetection(imagePath);
                    mainTab = DataSourceLogic.Tab.MALE;
                    subTab = DataSourceLogic.Tab.AnimalDetection;
                    selectedTab = DataSourceLogic.Tab.AnimalDetection;
                    break;

                case "ACTION_REJUVENATION_SHUTTER":
                    dataSource.loadRejuvenationShutter(imagePath);
                    mainTab = DataSourceLogic.Tab.FEMALE;
                    subTab = DataSourceLogic.Tab.RejuvenationShutter;
                    selectedTab = DataSourceLogic.Tab.RejuvenationShutter;
                    break;

            }
        }

        // When the campaign doesn't lock this action and the data source doesn't report the sub
        // tab as locked, the sub tab is marked unlocked and its free templates are cleared in
        // memory only (argument true).
        isLockFunction = CampaignManager.getInstance().isKeywordEnabled(currentAction);
        Logger.log("DataSourceLogic", "----isLockFunction=" + isLockFunction + "--------sUnlockFunOneTimeCount=" + BaseReportActivity.sUnlockFunOneTimeCount);
        if (!isLockFunction && !dataSource.isLocked(subTab.name)) {
            dataSource.setUnlocked(subTab.name);
            unlockFreeTemplates(true);
        }

        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        // The data source reports tab changes back through this listener; null arguments keep the
        // current tab.
        dataSource.setListener(new DataSourceLogic.Context2() {
            @Override
            public void onTabsChanged(DataSourceLogic.Tab newMain, DataSourceLogic.Tab newSub, DataSourceLogic.Tab newSelected) {
                if (newMain != null) mainTab = newMain;
                if (newSub != null) subTab = newSub;
                if (newSelected != null) selectedTab = newSelected;
                // Past life has no before/after slider, and neither has the "原图" item.
                if (selectedTab == DataSourceLogic.Tab.PASTANDPRESENT) {
                    seek_bar_progress.setVisibility(View.GONE);
                }
                int i = templateAdapter.getSelectedPosition();
                if (i >= 0) {
                    DataSourceLogic.FilterItem item = templateAdapter.getItems().get(i);
                    String name = item.data.get("name");
                    if (name != null && name.equals("原图")) {
                        seek_bar_progress.setVisibility(View.GONE);
                        cancelAnimator();
                    }
                }
            }

            @Override
            public void onTabsReset() {
                loadTemplates();
            }
        });
        iv_user.setImageBitmap(sourceBitmap);
        // The watch-ad button resets the loading and animationPending flags before starting the
        // result ad, so values from an earlier attempt don't carry over.
        layout_mask.setWatchAdBtnOnClickListener(v -> {
            AdCallbackHolder callbackHolder = new AdCallbackHolder(this, 1);
            entranceAd.setAdCallback(new ReportCallback2(this));
            loading = false;
            animationPending = false;
            showResultAd(new AdResultListener(this, 1, callbackHolder));
            showMessage(getString(com.camera.landelor.R.string.result_loading));
        });
        layout_mask.setPageInfo(fromAction, getResultAction());
        layout_mask.setBlurBitmap(sourceBitmap);

        templateAdapter = new TemplateAdapter();
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTemplate.setAdapter(templateAdapter);
        // A click selects and applies the template and then tells the data source which tabs the
        // item belongs to, which can come back through onTabsChanged.
        templateAdapter.setOnItemClickListener(position -> {
            selectTemplate(position);
            int i = templateAdapter.getSelectedPosition();
            if (i >= 0) {
                DataSourceLogic.FilterItem item = templateAdapter.getItems().get(i);
                dataSource.notifySelection(item.sex, item.mainTab, item.subTab);
            }
        });
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 获取 RecyclerView 的布局管理器
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 获取当前 RecyclerView 中第一个可见的 item 的位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // No visible item is reported as -1, which would make get(i) in syncSubTab throw.
                if (firstVisibleItemPosition < 0) {
                    return;
                }
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // 获取当前选中的 item 的位置
                int selectedPosition = templateAdapter.getSelectedPosition();
                // 选中项可见时按选中项同步子Tab，否则按第一个可见项同步
                if (!(firstVisibleItemPosition < selectedPosition && selectedPosition <= lastVisibleItemPosition)) {
                    // The sub tab row follows the selected template while it is on screen after
                    // the first visible item; otherwise it follows the first visible template.
                    syncSubTab(firstVisibleItemPosition);
                } else {
                    syncSubTab(selectedPosition);
                }
            }
        });

        // What the scan hands on is what each tab's presenter reads.
        if (resultBean instanceof FaceDetectRectBean) faceRectBean = (FaceDetectRectBean) resultBean;
        if (resultBean instanceof FaceDetectBeanV4) faceDetectBean = (FaceDetectBeanV4) resultBean;
        if (resultBean instanceof AgeCameraResultBean) ageCameraResult = (AgeCameraResultBean) resultBean;
        if (commonScanBean instanceof CommonFaceBean) commonFaceBean = (CommonFaceBean) commonScanBean;

        subTabAdapter = new SubTabAdapter();
        rvSubTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSubTab.setAdapter(subTabAdapter);
        subTabAdapter.setOnItemClickListener(position -> {
            subTabAdapter.setSelectedPosition(position);
            DataSourceLogic.SubTabGroup subTabGroup = subTabAdapter.getItems().get(position);
            dataSource.selectSubTab(subTabGroup.sex, subTabGroup.mainTab, subTabGroup.subTab);
        });
        // These two calls come last because selecting the first template runs loadResultImage,
        // which reads the face inputs assigned just above.
        dataSource.selectMainTab(mainTab);
        loadTemplates();

        // 限制性结果不显示筛选模板等
        if (AdFrequencyController.isTimeLimited()) {
            rvTemplate.setVisibility(View.GONE);
            rvSubTab.setVisibility(View.GONE);
        }
    }

    /**
     * Refills the sub tab and template lists for the current tabs and selects a template, which
     * applies it right away; with an empty item list nothing is selected.
     */
    public final void loadTemplates() {
        List<DataSourceLogic.SubTabGroup> subtabs = dataSource.subTabsOf(mainTab, subTab);

        subTabAdapter.setItems(subtabs);
        templateAdapter.setItems(dataSource.currentItems(mainTab, subTab, selectedTab));

        // 默认选中已选项，没有则选中第一项
        if (templateAdapter.getItems().size() > 0) {
            int i = templateAdapter.getSelectedPosition();
            if (i >= 0) {
                selectTemplate(i);
                // Positions 0 to 2 scroll to the start; later ones are pinned to the left edge,
                // e.g. position 5 becomes the first visible item.
                if (i <= 2) {
                    scrollTo(rvTemplate, 0);
                } else {
                    scrollTo(rvTemplate, i);
                }

            } else {
                selectTemplate(0);
            }
        }
    }

    // 前若干个模板免费解锁，原图不计入
    public final void unlockFreeTemplates(boolean z) {
        // Clears the locked flag on the first sUnlockFunOneTimeCount templates; each "原图" item
        // raises the limit by one so it doesn't use up a free slot. Example with a count of 2 and
        // items [原图, A, B, C]: the limit becomes 3, so A and B are freed and C stays locked. With
        // z false, each freed index is also passed to dataSource.setItemState.
        List<DataSourceLogic.FilterItem> list = dataSource.itemsOf(mainTab, subTab, selectedTab);
        int freeCount = BaseReportActivity.sUnlockFunOneTimeCount;
        for (int i = 0; i < list.size(); i++) {
            DataSourceLogic.FilterItem item = list.get(i);
            String name = item.data.get("name");
            if (name != null && name.equals("原图")) {
                freeCount++;
            } else if (i < freeCount) {
                item.unlocked = false;
                if (!z) {
                    dataSource.setItemState(mainTab, subTab, selectedTab, i, false, false);
                }
            }
        }
    }

    /**
     * Highlights the sub tab that owns template i; when the adapter doesn't contain that tab,
     * indexOfTab returns a negative index and the current highlight stays.
     */
    public final void syncSubTab(int i) {
        // 选中模板所属的子Tab
        DataSourceLogic.FilterItem items = templateAdapter.getItems().get(i);
        final DataSourceLogic.Tab subTab = items.subTab;
        int index = subTabAdapter.indexOfTab(subTab);
        if (index >= 0) {
            subTabAdapter.setSelectedPosition(index);
        }
    }

    /**
     * On an empty list a toast is shown instead, so the get(position) below can't fail on an empty
     * list.
     */
    public final void selectTemplate(int position) {
        if (templateAdapter.getItems().isEmpty()) {
            ToastUtils.show("素材数据还没加载好");
            return;
        }
        templateAdapter.setSelectedPosition(position);
        syncSubTab(position);
        DataSourceLogic.FilterItem items = templateAdapter.getItems().get(position);
        onFilterItemChanged(items);
    }

    /**
     * scrollToPosition alone only makes the item visible somewhere; the offset call with 0 moves
     * it to the left edge.
     */
    public final void scrollTo(RecyclerView rv, int p) {
        rv.scrollToPosition(p);
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        if (lm != null) {
            // 立即将当前选中的 item 定位到第一个显示的位置
            lm.scrollToPositionWithOffset(p, 0);
        }
    }

    /**
     * Loads the effect for one template: a cached bitmap is reused, otherwise the source photo is
     * shown and the presenter for the item's sub tab is created if needed and given the template
     * index. Each branch also switches currentAction to that tab's action and stops early while
     * its face input is still missing.
     */
    public final void loadResultImage(DataSourceLogic.FilterItem item) {

        load_view.setVisibility(View.VISIBLE);

        String s = item.data.get("resData");

        // An item without "resData" has nothing to load, so only the spinner is hidden.
        if (s == null) {
            load_view.setVisibility(View.GONE);
            return;
        }

        if (bitmapCache.containsKey(s)) {
            Bitmap bitmap = bitmapCache.get(s);
            iv_user.setImageBitmap(bitmap);
            load_view.setVisibility(View.GONE);
            return;
        }

        // The index is counted in the item's own sub tab list, not the mixed list in the adapter.
        List<DataSourceLogic.FilterItem> currentItems = dataSource.itemsOf(item.sex, item.mainTab, item.subTab);

        boolean b = false;
        for (int i = 0; i < currentItems.size(); i++) {
            DataSourceLogic.FilterItem currentItem = currentItems.get(i);
            String name = currentItem.data.get("name");
            if (name != null && name.equals("原图")) {
                b = true;
                break;
            }
        }

        // 没有原图项时序号后移一位
        int index = 0;
        // Presenter indexes assume the "原图" item sits at 0: with no such item in the list the
        // position is shifted by one, e.g. a match at 0 becomes 1. No match leaves the index at 0.
        for (int i = 0; i < currentItems.size(); i++) {
            DataSourceLogic.FilterItem currentItem = currentItems.get(i);
            String url = currentItem.data.get("resData");
            if (s.equals(url)) {
                if (b) {
                    index = i;
                } else {
                    index = i + 1;
                }
                break;
            }
        }

        // The source photo is shown and any reveal stopped until the new result arrives through
        // imageHandlerResult.
        showOriginalImage();
        cancelAnimator();
        if (item.subTab == DataSourceLogic.Tab.AGED) {
            currentAction = "ACTION_AGE_CAMERA";
            // Which input the age presenter needs depends on
            // AgeCameraReportActivity.usesAgeResult(). If the age result has not arrived yet, it is
            // requested, and the code shows a toast and stops here. onFaceScanResult or
            // onCommonFaceReceived re-run the selection once the input lands.
            if (AgeCameraReportActivity.usesAgeResult()) {
                if (ageCameraResult == null) {
                    resultPresenter.setAction(currentAction);
                    resultPresenter.processImage(imagePath);
                    showToastAndReturn(imagePath);
                    return;
                }
            } else if (commonFaceBean == null) {
                showToastAndReturn(imagePath);
                return;
            }
            // Presenters are created once per screen and reused for later templates of the same
            // tab, so the inputs passed here are those present at first use.
            if (ageCameraHandler == null) {
                ageCameraHandler = new AgeCameraPresenter(this, commonFaceBean, imagePath, currentAction, fromAction, mModelView, mGPUImageView, mDecorationView);
            }
            if (AgeCameraReportActivity.usesAgeResult()) {
                ageCameraHandler.setResult(ageCameraResult);
            }
            ageCameraHandler.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.RejuvenationShutter) {
            currentAction = "ACTION_REJUVENATION_SHUTTER";
            // Without the age result, image processing is started and the load stops;
            // onFaceDetected fills ageCameraResult and re-applies the template.
            if (ageCameraResult == null) {
                resultPresenter.setAction(currentAction);
                processImage(imagePath);
                showToastAndReturn(imagePath);
                return;
            }
            if (youngYouHandler == null) {
                youngYouHandler = new YoungYouPresenter(this, ageCameraResult, imagePath);
            }
            youngYouHandler.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.PASTANDPRESENT) {
            currentAction = "ACTION_PREVIOUS_LIFE";
            // Without the face data, a scan is requested for the past-life action; onFaceDetected
            // then builds faceDetectBean and re-applies the template.
            if (faceDetectBean == null) {
                resultPresenter.setAction(currentAction);
                resultPresenter.processImage(imagePath);
                showToastAndReturn(imagePath);
                return;
            }
            if (pastLifeHandler == null) {
                pastLifeHandler = new PastLifePresenter(this, faceDetectBean, imagePath);
            }
            pastLifeHandler.applyTemplate(index);

        } else if (item.subTab == DataSourceLogic.Tab.AgeDetection) {
            currentAction = "ACTION_AGING_SCANNER";
            // Nothing is requested here; the load waits for onFacesDetected to supply the face
            // rectangles.
            if (faceRectBean == null) {
                showToastAndReturn(imagePath);
                return;
            }
            if (agingHandler == null) {
                agingHandler = new AgingScannerPresenter(this, faceRectBean, imagePath);
            }
            agingHandler.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.BABYDetection) {
            // Any launch action other than ACTION_PREDICT_BABY_YOU is treated as the partner
            // variant. This branch has no input check, so babyInputBean may be null.
            if (actionKey.equals("ACTION_PREDICT_BABY_YOU")) {
                currentAction = "ACTION_PREDICT_BABY_YOU";
            } else {
                currentAction = "ACTION_PREDICT_BABY_PARTNER";
            }

            BabyInputBean babyInputBean = this.babyInputBean;
            if (futureBabyHandler == null) {
                futureBabyHandler = new FutureBabyPresenter(this, babyInputBean);
            }
            futureBabyHandler.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.AnimalDetection) {
            // Both animal effects need commonFaceBean, which showContent or the launch extras
            // provide.
            currentAction = "ACTION_ANIMAL_PREDICT";
            if (commonFaceBean == null) {
                showToastAndReturn(imagePath);
                return;
            }
            if (animalPredictHandler == null) {
                animalPredictHandler = new AnimalPredictPresenter(this, commonFaceBean, imagePath, scaleFactor);
            }
            animalPredictHandler.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.ANIMALFACE) {
            currentAction = "ACTION_ANIMAL_FACE";
            if (commonFaceBean == null) {
                showToastAndReturn(imagePath);
                return;
            }
            if (reportHelper == null) {
                reportHelper = new AnimalFacePresenter(this, commonFaceBean, imagePath, scaleFactor);
            }
            reportHelper.applyTemplate(index);
        } else if (item.subTab == DataSourceLogic.Tab.SEXCHANGE) {
            currentAction = "ACTION_GENDER_SWITCH";
            // Gender swap doesn't request a scan itself; it relies on faceDetectBean from the
            // launch extras or onFaceDetected.
            if (faceDetectBean == null) {
                showToastAndReturn(imagePath);
                return;
            }
            if (genderSwapHandler == null) {
                genderSwapHandler = new GenderSwapPresenter2(this, faceDetectBean, imagePath);
            }
            genderSwapHandler.applyTemplate(index);
        }
    }

    /**
     * Same as the overload below with an empty resource id.
     */
    public static void startActivity(Activity activity, BaseFaceResultBean baseFaceResultBean, BaseFaceScanBean baseFaceScanBean, ScanInfo scanInfo, int requestCode, String action, String from_action, String statistic, boolean isLockFun, float squareScale) {
        startActivity(activity, baseFaceResultBean, baseFaceScanBean, scanInfo, requestCode, action, from_action, statistic, isLockFun, squareScale, "");
    }

    /**
     * Opens this screen for a result; every argument travels as an intent extra read back in
     * initViews or by the base activity.
     */
    public static void startActivity(Activity activity, BaseFaceResultBean baseFaceResultBean, BaseFaceScanBean baseFaceScanBean, ScanInfo scanInfo, int requestCode, String action, String from_action, String statistic, boolean isLockFun, float squareScale, String resId) {
        Intent intent = new Intent(activity, OtherReportActivity2.class);
        intent.putExtra("EXTRA_KEY_RESULT", baseFaceResultBean);
        intent.putExtra("EXTRA_KEY_COMMON", baseFaceScanBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from_action);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statistic);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFun);
        intent.putExtra("EXTRA_KEY_SCALE", squareScale);
        intent.putExtra("EXTRA_RES_ID", resId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch path for baby prediction: no result bean, scan bean or scale extra is sent, so
     * scaleFactor falls back to 1 and commonScanBean is null.
     */
    public static void startActivity(Activity activity, BabyInputBean babyInputBean, ScanInfo scanInfo, int requestCode, String action, String from_action, String statistic, boolean isLockFun) {
        Intent intent = new Intent(activity, OtherReportActivity2.class);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from_action);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statistic);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFun);
        intent.putExtra("EXTRA_KEY_BABY", babyInputBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the save screen with the share uri stored under the current tab's key and the launch
     * action rather than the current tab's action.
     */
    @Override
    public void showSaved() {
        HairSaveActivity.startActivity(this, shareUriMap.get(getCacheKey()), actionKey, fromAction, isLockFunction, getResultAction());
    }
}
