/*
 * Shows the result screen for several face effects applied to one photo. A row of tabs picks the
 * effect, and a row of templates picks a variant of it. The launch action orders the tabs and is
 * rewritten whenever a tab's templates load, so the label, ad and statistics getters follow the
 * most recently loaded tab. Face data arrives through detection callbacks and is stored in
 * per-effect fields. Accepted face data re-runs selectPosition, which lazily builds the matching
 * presenter and asks it to render the chosen template. Presenter results come back as main-thread
 * EventBus events, and image results end loading and replace the shown bitmap.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.OtherReportTempleBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

import defaultpackage.RejuvenationResultEvent;
import defaultpackage.PastLifeResultEvent;
import defaultpackage.FaceJsonParser;
import defaultpackage.BasePresenter;
import defaultpackage.ReportAdLoader;
import defaultpackage.TabAdapter;
import defaultpackage.AgeCameraPresenter;
import defaultpackage.FutureBabyResultEvent;
import defaultpackage.GenderSwapPresenter2;
import defaultpackage.AnimalFacePresenter;
import defaultpackage.GenderSwapEvent;
import defaultpackage.FutureBabyPresenter;
import defaultpackage.AgeTagHelper;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.AnimalPredictResultEvent;
import defaultpackage.TemplateAdapter;
import defaultpackage.AgingScannerPresenter;
import defaultpackage.ImageResultEvent;
import defaultpackage.AnimalPredictPresenter;
import defaultpackage.AnimalFaceResultEvent;
import defaultpackage.PastLifePresenter;
import defaultpackage.YoungYouPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Report screen typed on BaseFaceResultBean. It reads and writes inherited state such as scanInfo,
 * isLoading and shareUriMap, which are not declared here.
 */
public class OtherReportActivity extends BaseReportActivity<BaseFaceResultBean> {

    @BindView(R.id.rv_template)
    public RecyclerView rvTemplate;

    @BindView(R.id.recyclerview_tab)
    public RecyclerView rvTab;

    @BindView(R.id.model_view)
    public SurfaceView mModelView;

    @BindView(R.id.gpu_image_view)
    public AdjustGPUImageView mGPUImageView;

    @BindView(R.id.oldify_decoration_container)
    public OldifyDecorationContainer mDecorationView;

    @BindView(R.id.original_img)
    public ImageView mOriginalImageView;
    @BindView(R.id.effect_img)
    public ImageView foregroundImageView;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.iv_loading)
    public View mLoadingView;

    /**
     * In the template list, index 0 is always the original photo and later indexes are effect
     * variants. Tab items are string resource ids, which also serve as the effect key in
     * selectPosition.
     */
    public TemplateAdapter templateAdapter;
    public TabAdapter tabAdapter;

    /**
     * First image of the scan. It is the source for the default bitmap, the blur behind the mask
     * and every presenter.
     */
    public String imagePath;
    /**
     * Built only for the rejuvenation action, in onFaceDetected. While it is null, the young-you
     * tab falls back to the plain photo.
     */
    public AgeCameraResultBean ageCameraResult;
    /**
     * defaultBitmap is the decoded source photo. resultBitmap is the last rendered output, which
     * createShareBitmap prefers and setupOriginalImage resets to the source.
     */
    public Bitmap resultBitmap, defaultBitmap;
    /**
     * Selected template index, where 0 means the original photo. It is kept so the face callbacks
     * can replay the current selection.
     */
    public int position;

    /**
     * While false, a template for which checkAdType reports true is covered by the mask instead of
     * being rendered.
     */
    public boolean funLocked;
    /**
     * Presenters are created lazily, one per effect, on the first render of that effect, and then
     * reused. The event handlers and onDestroy skip any that are still null.
     */
    public YoungYouPresenter youngYouPresenter;
    public PastLifePresenter pastLifePresenter;
    public GenderSwapPresenter2 genderSwapPresenter;
    public AgingScannerPresenter agingScannerPresenter;
    public AnimalPredictPresenter animalPredictPresenter;
    public AnimalFacePresenter animalFacePresenter;
    public AgeCameraPresenter ageCameraPresenter;
    public FutureBabyPresenter futureBabyPresenter;


    /**
     * Launch for effects that start from a scan result. The common face bean is later passed to
     * onFaceDetected, and scale reaches the animal presenters.
     */
    public static void startActivity(Activity context, BaseFaceResultBean result, BaseFaceScanBean common,
                                     ScanInfo info, int requestCode,
                                     String action, String from, String prefix, boolean funLocked, float scale) {
        Intent intent = new Intent(context, OtherReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_COMMON", common);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_KEY_SCALE", scale);

        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);

        intent.putExtra("EXTRA_LOCK_FUN", funLocked);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch for the baby flow. No result, common face or scale extra is written, so
     * onFaceDetected receives null and scale reads as its default of 1.0.
     */
    public static void startActivity(Activity context, BabyInputBean baby, ScanInfo info, int requestCode,
                                     String action, String from, String prefix, boolean funLocked) {
        Intent intent = new Intent(context, OtherReportActivity.class);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);

        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);

        intent.putExtra("EXTRA_LOCK_FUN", funLocked);

        intent.putExtra("EXTRA_KEY_BABY", baby);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public Bitmap createShareBitmap() {
        // Before any render succeeds, or after a render returns no bitmap, the source photo is
        // shared instead.
        return resultBitmap == null ? defaultBitmap : resultBitmap;
    }

    @Override
    @OnClick(R.id.layout_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        // Save is ignored while the loading view is shown, which showLoading sets for the length
        // of a pending render.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        saveImage();
    }


    @Override
    public void onResultStat(String action, String from) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_report;
    }

    @Override
    public String getResultType() {
        // actionType tracks the loaded tab, so the result type can change after a tab switch. The
        // age camera, animal face and baby actions fall through to the filter label.
        if (actionType != null) {
            switch (actionType) {
                case "ACTION_AGING_SCANNER":
                case "ACTION_PREVIOUS_LIFE":
                case "ACTION_ANIMAL_PREDICT":
                case "ACTION_GENDER_SWITCH":
                case "ACTION_REJUVENATION_SHUTTER":
                    return "CommonResultShow";
            }
        }
        return "FilterResultShow";
    }

    @Override
    public String initStatisticName() {
        // Unlike getResultType, both baby actions count as common here.
        if (actionType != null) {
            switch (actionType) {
                case "ACTION_AGING_SCANNER":
                case "ACTION_PREVIOUS_LIFE":
                case "ACTION_ANIMAL_PREDICT":
                case "ACTION_GENDER_SWITCH":
                case "ACTION_REJUVENATION_SHUTTER":
                case "ACTION_PREDICT_BABY_YOU":
                case "ACTION_PREDICT_BABY_PARTNER":
                    return "CommonResultShare";
            }
        }
        return "FilterResultShare";
    }

    @Override
    public String initResultView() {
        // Uses the same split as getResultType: the five listed actions save under the common
        // label, and any other or a null action saves under the filter label.
        if (actionType != null) {
            switch (actionType) {
                case "ACTION_AGING_SCANNER":
                case "ACTION_PREVIOUS_LIFE":
                case "ACTION_ANIMAL_PREDICT":
                case "ACTION_GENDER_SWITCH":
                case "ACTION_REJUVENATION_SHUTTER":
                    return "CommonResultSave";
            }
        }
        return "FilterResultSave";
    }

    @Override
    public String getAdPositionId() {
        // Each listed action has its own ad position. A null or unlisted action uses the tag that
        // AgeTagHelper supplies.
        if (actionType != null) {
            switch (actionType) {
                case "ACTION_AGING_SCANNER":
                    return "AgeRecognition";
                case "ACTION_PREVIOUS_LIFE":
                    return "Pastlife";
                case "ACTION_ANIMAL_PREDICT":
                    return "AnimalPredict";
                case "ACTION_GENDER_SWITCH":
                    return "gender";
                case "ACTION_REJUVENATION_SHUTTER":
                    return "youngface";
                case "ACTION_ANIMAL_FACE":
                    return "AnimalFace";
                case "ACTION_AGE_CAMERA":
                    return "aging";
                case "ACTION_PREDICT_BABY_YOU":
                case "ACTION_PREDICT_BABY_PARTNER":
                    return "futurebaby";
            }
        }
        return AgeTagHelper.getTag();
    }

    @Override
    public String getResultAction() {
        // A null or unmatched action, the age camera included, reports as Ageing.
        if (actionType != null) {
            switch (actionType) {
                case "ACTION_REJUVENATION_SHUTTER":
                    return "Rejuvenation";
                case "ACTION_PREVIOUS_LIFE":
                    return "previousLife";
                case "ACTION_ANIMAL_PREDICT":
                    return "AnimalPredict";
                case "ACTION_ANIMAL_FACE":
                    return "AnimalFace";
                case "ACTION_GENDER_SWITCH":
                    return "GenderSwap";
                case "ACTION_PREDICT_BABY_YOU":
                case "ACTION_PREDICT_BABY_PARTNER":
                    return "FutureBaby";
                case "ACTION_AGING_SCANNER":
                    return "AgeRecognition";
            }
        }
        return "Ageing";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageHandlerResult(ImageResultEvent event) {

        // Any image result ends the pending render and lifts the ad mask, even when the bitmap is
        // null.
        showLoading(false);

        if (mReportMaskLayout.getVisibility() == View.VISIBLE) {
            setViewShown(mReportMaskLayout, false);
        }

        // Overwritten even with null, so createShareBitmap falls back to the source photo after a
        // failed render.
        resultBitmap = event.getBitmap();
        if (resultBitmap != null) {
            mOriginalImageView.setImageBitmap(resultBitmap);
            // Center crop is the default. A matrix carried by the event replaces it, and the
            // matrix then controls placement.
            mOriginalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (event.getMatrix() != null) {
                mOriginalImageView.setScaleType(ImageView.ScaleType.MATRIX);
                mOriginalImageView.setImageMatrix(event.getMatrix());
            }


        }

        // The overlay is shown only when the event carries one, so an earlier overlay never stays
        // over a new result.
        if (event.getForegroundBitmap() != null) {
            foregroundImageView.setImageBitmap(event.getForegroundBitmap());
            foregroundImageView.setVisibility(View.VISIBLE);
        } else {
            foregroundImageView.setVisibility(View.GONE);
        }

        if (event.getBitmap() == null) {
            showToast("结果为空，请重试");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejuvenationResultResponse(RejuvenationResultEvent event) {
        // A result for an effect that has not been opened yet is dropped, because its presenter is
        // still null.
        if (youngYouPresenter != null) youngYouPresenter.bindData(event.getFilePath(), event.getResultName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPastLifeResultResponse(PastLifeResultEvent event) {
        PastAndPresentResponse response = event.getResponse();
        // A null response is dropped without reaching the presenter.
        if (response != null && pastLifePresenter != null) pastLifePresenter.bindData(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenderSwapResultResponse(GenderSwapEvent event) {
        if (genderSwapPresenter != null) genderSwapPresenter.bindData(event.getResult());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimalPredictResultResponse(AnimalPredictResultEvent event) {
        if (animalPredictPresenter != null) {
            // A face bean means success. Otherwise an error is passed on only when faceType is
            // non-zero, so an event with no bean and a faceType of 0 is ignored.
            if (event.getFaceBean() != null) {
                animalPredictPresenter.bindData(event.getFaceBean());
            } else if (event.getFaceType() != 0) {
                animalPredictPresenter.bindData(true, event.getFaceType(), event.getErrorMessage());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimalFaceResultResponse(AnimalFaceResultEvent event) {
        if (animalFacePresenter != null) {
            // Unlike animal predict, any event without a face bean is passed on as an error,
            // whatever its faceType.
            if (event.getFaceBean() != null) {
                animalFacePresenter.bindData(event.getFaceBean());
            } else {
                animalFacePresenter.bindData(true, event.getFaceType(), event.getErrorMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFutureBabyResultResponse(FutureBabyResultEvent event){
        if(futureBabyPresenter != null){
            // The baby bean is passed through as is, null included.
            futureBabyPresenter.bindData(event.getBaby());
        }
    }

    /**
     * Must run before the list and image setup, which read actionType or imagePath. actionCopy
     * keeps the launch action because loadTemplates later overwrites actionType.
     */
    public final void loadIntentExtras() {
        actionType = getIntent().getStringExtra("EXTRA_ACTION");
        actionCopy = actionType;
        source = getIntent().getStringExtra("EXTRA_FROM");


        // scanInfo is inherited and must already hold at least one image path. With an empty list,
        // get(0) throws.
        imagePath = scanInfo.getImgList().get(0);

        BaseFaceScanBean common = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");

        babyInput = getIntent().getParcelableExtra("EXTRA_KEY_BABY");

        // Reads as 1.0 for the baby launch, which writes no scale.
        scale = getIntent().getFloatExtra("EXTRA_KEY_SCALE", 1.0f);
    }

    public final void selectPosition(int position) {
        this.position = position;
        // Index 0 is the original-photo entry, so it needs no presenter and no ad check.
        if (position == 0) {
            setupOriginalImage();
            return;
        }

        if (!funLocked) { // 未解锁
            // checkAdType takes the variant index without the original entry, so template 1 is
            // checked as 0.
            if (checkAdType(position - 1)) {
                setViewShown(mReportMaskLayout, true);
                mReportMaskLayout.fadeInBlur();
                return;
            }
        }

        // Loading is shown before the switch. This method never hides it; imageHandlerResult or
        // loadAdOrRetry does.
        showLoading(true);

        // Switches on the selected tab's string resource id. Each effect case needs its own face
        // data. While that data is missing, the case shows the plain photo and returns. The
        // callback that later supplies the data calls this method again with the stored position.
        int type = tabAdapter.getSelectedItem();
        switch (type) {
            case R.string.age_camera:
                if (commonFace == null) {
                    showResultImage(imagePath);
                    return;
                }

                if (ageCameraPresenter == null) {
                    ageCameraPresenter = new AgeCameraPresenter(this, commonFace, imagePath, actionType, source,
                            mModelView, mGPUImageView, mDecorationView);
                }

                ageCameraPresenter.bindData(position);
                break;

            case R.string.young_you:
                // Besides showing the plain photo, the young-you case calls processImage on it
                // until onFaceDetected builds ageCameraResult.
                if (ageCameraResult == null) {
                    processImage(imagePath);
                    showResultImage(imagePath);
                    return;
                }

                if (youngYouPresenter == null) {
                    // Built once; later selections only pass the new template index to the
                    // existing presenter.
                    youngYouPresenter = new YoungYouPresenter(this, ageCameraResult, imagePath);
                }

                youngYouPresenter.bindData(position);
                break;

            case R.string.past_life:
                if (faceDetect == null) {
                    showResultImage(imagePath);
                    return;
                }

                if (pastLifePresenter == null) {
                    pastLifePresenter = new PastLifePresenter(this, faceDetect, imagePath);
                }

                pastLifePresenter.bindData(position);
                break;

            case R.string.gender_swap:
                if (faceDetect == null) {
                    showResultImage(imagePath);
                    return;
                }

                if (genderSwapPresenter == null) {
                    genderSwapPresenter = new GenderSwapPresenter2(this, faceDetect, imagePath);
                }

                genderSwapPresenter.bindData(position);
                break;


            case R.string.aging_scanner:


                // Face rectangles are filled only by onFacesDetected, and only for the aging
                // scanner action.
                if (faceRect == null) {
                    showResultImage(imagePath);
                    return;
                }
                if (agingScannerPresenter == null) {
                    agingScannerPresenter = new AgingScannerPresenter(this, faceRect, imagePath);
                }

                agingScannerPresenter.bindData(position);
                break;
            case R.string.animal_predict:
                if (commonFace == null) {
                    showResultImage(imagePath);
                    return;
                }

                if (animalPredictPresenter == null) {
                    animalPredictPresenter = new AnimalPredictPresenter(this, commonFace, imagePath, scale);
                }

                animalPredictPresenter.bindData(position);
                break;
            case R.string.animal_face:
                if (commonFace == null) {
                    showResultImage(imagePath);
                    return;
                }

                if (animalFacePresenter == null) {
                    animalFacePresenter = new AnimalFacePresenter(this, commonFace, imagePath, scale);
                }

                animalFacePresenter.bindData(position);
                break;

            case R.string.future_baby:
                // The baby case has no readiness check. The bean from the launch intent goes
                // straight to the presenter, and it is null when the launch wrote no baby extra.
                BabyInputBean babyInput = this.babyInput;

                if (futureBabyPresenter == null) {
                    futureBabyPresenter = new FutureBabyPresenter(this, babyInput);
                }

                futureBabyPresenter.bindData(position);
                break;
        }

    }

    public final void showLoading(boolean loading) {
        // isLoading is inherited. The null check keeps the call harmless if the loading view is
        // not bound.
        isLoading = loading;
        if (mLoadingView != null) mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
    }

    @Override
    public void initView() {
        // The call order matters. Extras come first, because tab setup throws without an action
        // and the mask and image setup need imagePath. The template adapter is created before the
        // tabs, because loadTemplates throws without it.
        super.initView();
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();


        loadIntentExtras();
        setupTemplateList();
        setupTabList();
        setupMaskLayout();
        setupOriginalImage();
        // The face that the scan handed on.
        onFaceDetected(getIntent().getParcelableExtra("EXTRA_KEY_COMMON"));
    }


    @Override
    public void onDestroy() {
        // Releases each presenter that was created; effects that were never opened have none.
        super.onDestroy();
        if (ageCameraPresenter != null) ageCameraPresenter.onDestroy();
        if (youngYouPresenter != null) youngYouPresenter.onDestroy();
        if (pastLifePresenter != null) pastLifePresenter.onDestroy();
        if(genderSwapPresenter != null) genderSwapPresenter.onDestroy();
        if(agingScannerPresenter != null) agingScannerPresenter.onDestroy();
        if(animalPredictPresenter != null) animalPredictPresenter.onDestroy();
        if(animalFacePresenter != null) animalFacePresenter.onDestroy();
        if(futureBabyPresenter != null) futureBabyPresenter.onDestroy();
    }

    @Override
    public void loadAdOrRetry(boolean immediately) {
        super.loadAdOrRetry(immediately);

        // Hides the loading shown by the mask's watch-ad button once the base class has handled
        // the ad request.
        showLoading(false);
    }

    @Override
    public void onFacesDetected(List faceList) {
        // Only the aging scanner uses raw face rectangles. The list is wrapped and the current
        // template is rendered again. Other actions ignore this callback.
        if (actionType.equals("ACTION_AGING_SCANNER")) {
            faceRect = new FaceDetectRectBean();
            faceRect.setList(faceList);
            selectPosition(position);
            return;
        }
    }

    @Override
    public void showContent(CommonFaceBean bean) {
        super.showContent(bean);

        // The common face is kept only for the effects that use it. The current selection is then
        // replayed, so a template picked before detection finished now renders. actionType
        // reflects the current tab, so this check follows tab switches.
        if (bean != null && (actionType.equals("ACTION_AGE_CAMERA")
                || actionType.equals("ACTION_ANIMAL_PREDICT")
                || actionType.equals("ACTION_ANIMAL_FACE"))
                ) {
            commonFace = bean;
            selectPosition(position);
            return;
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean sBean) {
        if (sBean != null) {
            // Rejuvenation needs an age result, which is derived from the bean read as an
            // AgeCameraFaceBean.
            if (actionType.equals("ACTION_REJUVENATION_SHUTTER")) {
                ageCameraResult = FaceJsonParser.buildAgeResult((AgeCameraFaceBean) sBean, null);
                ageCameraResult.setType(9);
            }
            // Past life and gender swap read only gender and ethnicity, which are copied into a
            // new FaceDetectBeanV4.
            if (sBean instanceof AgeCameraFaceBean || actionType.equals("ACTION_GENDER_SWITCH") ||
                    actionType.equals("ACTION_PREVIOUS_LIFE")) {
                AgeCameraFaceBean faceBean = (AgeCameraFaceBean) sBean;
                faceDetect = new FaceDetectBeanV4();
                faceDetect.gender = faceBean.getGender();
                faceDetect.ethnicity = faceBean.getEthnicity();
            }
            // Replays the stored selection; when position is 0, this only redraws the original
            // photo.
            selectPosition(position);
        }
    }

    /**
     * Static, so every instance of this activity shares it. loadTemplates rewrites it for each
     * tab, while actionCopy holds the launch value.
     */
    public static String actionType;
    public String source;

    public String actionCopy;

    @Override
    public String getActionName() {
        return actionType;
    }


    @Override
    public String getFunctionName() {
        // Tab items are string resource ids, so the tab title is read directly from them.
        return getResources().getString(tabAdapter.getSelectedItem());
    }

    // Falls back to the selected tab's title when no template title is set
    @Override
    public String getCacheKey() {
        if (TextUtils.isEmpty(templateTitle)) {
            return getFunctionName();
        }
        return templateTitle;
    }

    @Override
    public void showSaved() {
        // Reads the saved image's URI from shareUriMap under getCacheKey, then opens the save
        // screen with the current action labels.
        HairSaveActivity.startActivity(this, shareUriMap.get(getCacheKey()), actionType, source, funLocked,
                getResultAction());
    }

    /**
     * Each effect's face data is filled by one path: commonFace by showContent, faceDetect by
     * onFaceDetected, faceRect by onFacesDetected, and babyInput from the launch intent.
     */
    public CommonFaceBean commonFace;
    public FaceDetectBeanV4 faceDetect;
    public FaceDetectRectBean faceRect;
    public BabyInputBean babyInput;

    /**
     * Passed only to the animal predict and animal face presenters.
     */
    public float scale;


    public final void setupTemplateList() {
        // A template click goes through selectPosition with that template's index.
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        templateAdapter = new TemplateAdapter();
        rvTemplate.setAdapter(templateAdapter);

        templateAdapter.setOnItemClickListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition(position);
            }
        });
    }

    public final void setupTabList() {
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The tab order depends on the launch action, with that action's own effect first.
        List<Integer> data = getTemplateTabs();

        tabAdapter = new TabAdapter(data);
        rvTab.setAdapter(tabAdapter);

        tabAdapter.setOnTabSelectListener(new TabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                checkTabSelected();
            }
        });
        // Starts on the first tab, which holds the launch action's own effect.
        tabAdapter.setSelectedPosition(0);
    }

    public final void setupMaskLayout() {
        // The watch-ad button shows loading and requests the result ad; loadAdOrRetry hides the
        // loading again.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            showLoading(true);
            showResultAd(new ReportAdLoader(this, 1));
        });
        mReportMaskLayout.setPageInfo(source, getResultAction());
        // Blurred copy of the source photo shown behind the mask.
        mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(imagePath));
    }

    public final void setupOriginalImage() {
        // The first call only decodes the photo. Later calls also point resultBitmap back at it,
        // so sharing after choosing the original gives the source photo.
        Bitmap defaultBitmap = this.defaultBitmap;
        if (defaultBitmap == null) {
            this.defaultBitmap = BitmapFactory.decodeFile(imagePath);
        } else {
            resultBitmap = defaultBitmap;
        }
        mOriginalImageView.setImageBitmap(this.defaultBitmap);
        mOriginalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hides the overlay and the mask left over from a previous template.
        setViewShown(foregroundImageView, false);
        setViewShown(mReportMaskLayout, false);
    }

    public final List<Integer> getTemplateTabs() {
        List<Integer> tabs = new ArrayList<>();
        // Without an action no tab set can be built, so setup fails immediately with an exception.
        if (actionType == null || actionType.isEmpty()) {
            throw new NullPointerException("mAction must not be null!");
        }
        // Each action lists its own effect first, then two others. For example,
        // ACTION_PREVIOUS_LIFE gives past_life, young_you, age_camera. An unlisted action yields
        // an empty list.
        switch (actionType) {
            case "ACTION_AGE_CAMERA":
                tabs.add(R.string.age_camera);
                tabs.add(R.string.young_you);
                tabs.add(R.string.past_life);
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                tabs.add(R.string.past_life);
                break;
            case "ACTION_PREVIOUS_LIFE":
                tabs.add(R.string.past_life);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
            case "ACTION_ANIMAL_PREDICT":
                tabs.add(R.string.animal_predict);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
            case "ACTION_ANIMAL_FACE":
                tabs.add(R.string.animal_face);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
            case "ACTION_GENDER_SWITCH":
                tabs.add(R.string.gender_swap);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                tabs.add(R.string.future_baby);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
            case "ACTION_AGING_SCANNER":
                tabs.add(R.string.aging_scanner);
                tabs.add(R.string.young_you);
                tabs.add(R.string.age_camera);
                break;
        }
        return tabs;
    }

    public String templateTitle;

    public final void checkTabSelected() {
        // The selected item is a string resource id. A value of 0 is taken as no selection, and
        // the templates are left unchanged.
        if (tabAdapter.getSelectedItem() == 0) {
            return;
        }
        loadTemplates();
    }


    /**
     * Rebuilds the template list for the selected tab and rewrites actionType to that tab's
     * action. This changes every label getter, the checks in the face callbacks and the presenter
     * chosen next.
     */
    public final void loadTemplates() {
        List<OtherReportTempleBean> data = new ArrayList<>();

        // Always index 0, matching how selectPosition treats position 0.
        data.add(new OtherReportTempleBean(R.drawable.ic_flow_loading, "原图"));

        if (actionType == null || actionType.isEmpty()) {
            throw new NullPointerException("mAction must not be null!");
        }

        switch (tabAdapter.getSelectedItem()) {
            case R.string.young_you:
                actionType = "ACTION_REJUVENATION_SHUTTER";
                data.add(new OtherReportTempleBean(R.drawable.ic_kid_3, "3岁的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_kid_10, "10岁的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_kid_20, "20岁的我"));
                break;

            case R.string.age_camera:
                actionType = "ACTION_AGE_CAMERA";
                data.add(new OtherReportTempleBean(R.drawable.ic_age_30, "50岁"));
                data.add(new OtherReportTempleBean(R.drawable.ic_age_40, "60岁"));
                data.add(new OtherReportTempleBean(R.drawable.ic_age_50, "80岁"));
                break;

            case R.string.past_life:
                actionType = "ACTION_PREVIOUS_LIFE";
                data.add(new OtherReportTempleBean(R.drawable.ic_past_pre, "前世的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_tang_pre, "唐朝的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_han_logo, "汉朝的我"));
                break;

            case R.string.gender_swap:
                actionType = "ACTION_GENDER_SWITCH";
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_normal, "3岁的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_on, "10岁的我"));
                break;


            case R.string.aging_scanner:
                actionType = "ACTION_AGING_SCANNER";
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_normal, "3岁的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_on, "10岁的我"));
                break;
            case R.string.animal_predict:
                actionType = "ACTION_ANIMAL_PREDICT";
                data.add(new OtherReportTempleBean(R.drawable.ic_guide_animal_face_after, "狗头的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_guide_animal_face_after, "狗头的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_guide_animal_face_after, "狗头的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_guide_animal_face_after, "狗头的我"));
                break;

            case R.string.animal_face:
                actionType = "ACTION_ANIMAL_FACE";
                data.add(new OtherReportTempleBean(R.drawable.cat, "前世的我"));
                data.add(new OtherReportTempleBean(R.drawable.leopard, "唐朝的我"));
                data.add(new OtherReportTempleBean(R.drawable.dog, "汉朝的我"));
                data.add(new OtherReportTempleBean(R.drawable.lion, "汉朝的我"));
                break;

            case R.string.future_baby:
                // The baby tab restores the launch's you or partner choice from actionCopy,
                // because actionType may hold another tab's action by now.
                if(actionCopy.equals("ACTION_PREDICT_BABY_YOU")){
                    actionType = "ACTION_PREDICT_BABY_YOU";

                }else{
                    actionType = "ACTION_PREDICT_BABY_PARTNER";
                }
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_normal, "3岁的我"));
                data.add(new OtherReportTempleBean(R.drawable.ic_rejuvenation_mask_on, "10岁的我"));
                break;
        }

        // Tab switching depends on the template adapter having been created in setupTemplateList.
        if (templateAdapter == null) {
            throw new NullPointerException("templeAdapter must not be null!");
        }
        templateAdapter.setImagePath(imagePath);
        templateAdapter.setData(data);
        // Index 1 selects the first variant rather than the original. For example, the age camera
        // tab has four entries and starts on its first age template.
        templateAdapter.setSelectedPosition(1);
    }

}
