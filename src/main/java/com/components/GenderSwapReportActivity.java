/*
 * Shows a gender-swap result screen: the original photo on one side and the swapped result on the
 * other. The screen is either locked behind an ad mask or filled in straight away. When it is
 * filled in, applyLocalResult chooses one of three sources: a bundled model image matched to the
 * photo, a server request built from detected gender and ethnicity, or the plain original image.
 * requestReport builds the request on a worker thread and hands it to the GenderSwapPresenter
 * created in collectCallbacks. The result comes back through onGenderSwapResult, which swaps the
 * mask for the content and stores the result path. createShareBitmap then reads modelBean,
 * resultImagePath and originalImagePath, in that order of preference, to pick the image to share.
 */
package com.components;

import com.ui.RoundImageView;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.face.ScanInfoBean;
import com.landelor.camera.bean.request.GenderSwapReportRequest;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BitmapDecoder;
import defaultpackage.GenderSwapPresenter;
import defaultpackage.NetworkUtils;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder2;
import defaultpackage.EventTracker;
import defaultpackage.GenderSwapApi;
import defaultpackage.DensityUtil;
import defaultpackage.FaceDetector2;
import defaultpackage.AppContextHolder;
import defaultpackage.GenderSwapResponse;
import defaultpackage.ImageLoader;
import defaultpackage.UnlockAdCallback;

import java.util.List;

public class GenderSwapReportActivity extends BaseReportActivity<FaceDetectBeanV4> implements GenderSwapResponse {

    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.cl_content)
    public View mContentLayout;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.img_original)
    public RoundImageView mImgOrignal;
    @BindView(R.id.img_result)
    public RoundImageView mImgResult;

    @BindView(R.id.img_gender)
    public ImageView mImgGender;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    @BindView(R.id.tv_gender_title)
    public TextView mTvGenderTitle;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.status_bar_view)
    public View statusBarView;

    @BindView(R.id.user_txt)
    public FontTextView userTxt;
    @BindView(R.id.title_bg)
    public ImageView titleBg;
    @BindView(R.id.org_img_border)
    public View orgImgBorder;
    @BindView(R.id.btn_back)
    public ImageView btnBack;

    /**
     * Path of the first scanned image; set in applyLocalResult and used for model lookup, upload
     * and as the last-resort share image.
     */
    public String originalImagePath;

    /**
     * Set only by onGenderSwapResult; when non-empty it is preferred over the original image for
     * sharing.
     */
    public String resultImagePath;

    public Bitmap originalBitmap;
    /**
     * Non-null only when FaceDetector2 matched the original image; it then decides both the
     * displayed result and the share bitmap.
     */
    public ModelBean modelBean;


    /**
     * Created in collectCallbacks, so requestReport must not run before the base class has
     * collected callbacks.
     */
    public GenderSwapPresenter sectionItem;

    /**
     * Launch variant that also passes a ScanInfoBean; the extra keys must match the names the base
     * activity reads back.
     */
    public static void startActivity(Activity activity, FaceDetectBeanV4 result, ScanInfo info,
                                     String fromAction, ScanInfoBean scanInfoBean, String statisticPrefix) {
        Intent intent = new Intent(activity, GenderSwapReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN", scanInfoBean);
        intent.putExtra("EXTRA_FROM", fromAction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        activity.startActivity(intent);
    }

    /**
     * Launch variant carrying a lock flag under EXTRA_LOCK_FUN instead of the ScanInfoBean.
     */
    public static void startActivity(Activity activity, FaceDetectBeanV4 result, ScanInfo info,
                                     String fromAction, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, GenderSwapReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_FROM", fromAction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender_swap_layout;
    }

    @Override
    public String getActionName() {
        return "ACTION_GENDER_SWITCH";
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.gender_swap);
    }

    @Override
    public String getResultAction() {
        return "gender";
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
    public String getResultType() {
        return "CommonResultShow";
    }

    @Override
    public void onResultReady() {

    }

    @Override
    public void onResultFailed(String message) {

    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String getAdPositionId() {
        return "GenderSwap";
    }

    /**
     * Picks the share image in priority order: the model's drawable resource (getLeftPadding is
     * used as a resource id), then the server result file, then the original photo.
     */
    @Override
    public Bitmap createShareBitmap() {
        if (modelBean != null) {
            return BitmapFactory.decodeResource(getResources(), modelBean.getLeftPadding());
        } else if (!TextUtils.isEmpty(resultImagePath)) {
            return BitmapDecoder2.decode(resultImagePath);
        } else {
            return BitmapDecoder.decode(originalImagePath);
        }
    }

    @Override
    public void onStatEvent(String statId, String resultAction) {

    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    /**
     * Replaces any previous resultBean with a fresh one holding only gender and ethnicity, then
     * requests the swap; the cast throws ClassCastException if the scan bean is not an
     * AgeCameraFaceBean.
     */
    @Override
    public void onFaceDetected(BaseFaceScanBean resultBean) {
        super.onFaceDetected(resultBean);

        AgeCameraFaceBean ageCameraFaceBean = (AgeCameraFaceBean) resultBean;
        this.resultBean = new FaceDetectBeanV4();
        this.resultBean.gender = ageCameraFaceBean.getGender();
        this.resultBean.ethnicity = ageCameraFaceBean.getEthnicity();
        requestReport();
    }

    /**
     * Runs off the UI thread because obtaining the picture path from GenderSwapApi.getPic may
     * block; resultBean's gender and ethnicity must be non-null or toLowerCase throws.
     */
    public final void requestReport() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            // Starts null in each new Runnable, so the first run goes through the else branch and
            // fetches the path.
            private String picPath;

            @Override
            public void run() {
                if (!TextUtils.isEmpty(picPath)) {
                    GenderSwapReportRequest request = new GenderSwapReportRequest();
                    request.setEthnicity(resultBean.getEthnicity().toLowerCase());
                    request.setPic(picPath);
                    request.setSex(resultBean.getGender().toLowerCase());
                    sectionItem.reportGenderSwap(request);
                } else {
                    // Stores the fetched path on the Runnable so a repeated run of the same
                    // instance skips the fetch.
                    picPath = GenderSwapApi.getPic(originalImagePath);
                    GenderSwapReportRequest request = new GenderSwapReportRequest();
                    request.setEthnicity(resultBean.getEthnicity().toLowerCase());
                    request.setPic(picPath);
                    request.setSex(resultBean.getGender().toLowerCase());
                    sectionItem.reportGenderSwap(request);
                }

            }
        });

    }


    @Override
    public void showSaved() {
        if (mSaveBtn != null) {
            // Replaces the save label with a fixed "saved" text; guarded because the view may
            // already be unbound.
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Wires the unlock button: it logs the entrance and refuses to load an ad without a
        // network, showing a connection error instead.
        mReportMaskLayout.setFixedDesc(true);
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> {
            EventTracker.onEvent("GenderSwapWatched", "FunctionEntrance", fromAction);
            if (!NetworkUtils.isNetworkAvailable()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            loadAd(new UnlockAdCallback(this, 1));
        });
        ScanInfo scanInfo = this.scanInfo;
        if (scanInfo != null) {
            // Uses the first scanned image as the blurred background behind the mask; get(0)
            // throws if the image list is empty.
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }

        // When checkAdType(-1) is true the result stays locked: the content is hidden, the mask is
        // shown, and save/share are hidden until a result arrives.
        if (checkAdType(-1)) {
            mContentLayout.setVisibility(View.INVISIBLE);
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);

        } else {
            adjustScrollTopMargin();
            applyLocalResult();
        }

    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
        sectionItem = new GenderSwapPresenter(this);
        callbacks.add(sectionItem);
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    /**
     * Presenter callback: hides the loading view, labels the screen with the opposite gender and
     * shows the downloaded result. For example, gender "Male" lowercases to "male" and selects the
     * female background and title. Only that branch sets the male circle border.
     */
    @Override
    public void onGenderSwapResult(String resultPath) {
        onStartLoading();
        if (TextUtils.equals(resultBean.getGender().toLowerCase(), "male")) {
            mImgGender.setImageResource(R.drawable.gender_swap_bg_female);
            mTvGenderTitle.setText(R.string.gender_title_female);
            orgImgBorder.setBackgroundResource(R.drawable.shape_circle_male);
        } else {
            mImgGender.setImageResource(R.drawable.gender_swap_bg_male);
            mTvGenderTitle.setText(R.string.gender_title_male);
        }
        // Recorded before display so createShareBitmap uses the result file from now on.
        resultImagePath = resultPath;
        ImageLoader.load(AppContextHolder.getContext(), resultPath, mImgResult);
        adjustScrollTopMargin();
        mContentLayout.setVisibility(View.VISIBLE);
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
    }


    /**
     * Hides the loading indicator and clears the loading flag; onGenderSwapResult calls it when a
     * result arrives.
     */
    @Override
    public void onStartLoading() {
        loading = false;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishLoading() {

        loading = true;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_share})
    public void onShareClick() {
        shareResult();
    }

    @OnClick({R.id.tv_save})
    public void onSaveClick() {

        // Ignores save taps while the loading indicator is visible, so nothing is saved before a
        // result exists.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        saveResult();
    }

    // Shows a bundled model result when one matches the original image, otherwise requests or loads the result
    public final void applyLocalResult() {
        // The original image is taken only when the scan has at least one image; otherwise
        // originalImagePath keeps its earlier value, possibly null.
        if (scanInfo != null && scanInfo.getImgList() != null && scanInfo.getImgList().size() > 0) {
            originalImagePath = scanInfo.getImgList().get(0);
            originalBitmap = BitmapFactory.decodeFile(scanInfo.getImgList().get(0));
            mImgOrignal.setImageBitmap(originalBitmap);
        }

        modelBean = FaceDetector2.getInstance().findModel(originalImagePath);
        if (modelBean != null) {
            // A top padding of 0 from the model selects the female labels and border; any other
            // value selects the male labels.
            if (modelBean.getTopPadding() == 0) {
                mImgGender.setImageResource(R.drawable.gender_swap_bg_female);
                mTvGenderTitle.setText(R.string.gender_title_female);
                orgImgBorder.setBackgroundResource(R.drawable.shape_circle_male);
            } else {
                mImgGender.setImageResource(R.drawable.gender_swap_bg_male);
                mTvGenderTitle.setText(R.string.gender_title_male);
            }
            mImgResult.setImageResource(modelBean.getLeftPadding());
            mContentLayout.setVisibility(View.VISIBLE);
            adjustScrollTopMargin();
            setViewVisible(mReportMaskLayout, false);
            setViewVisible(mShareBtn, true);
            setViewVisible(mSaveBtn, true);
        } else if (resultBean != null) {
            if (TextUtils.equals(resultBean.getGender().toLowerCase(), "male")) {
                mImgGender.setImageResource(R.drawable.gender_swap_bg_female);
                mTvGenderTitle.setText(R.string.gender_title_female);
                orgImgBorder.setBackgroundResource(R.drawable.shape_circle_male);
            } else {
                mImgGender.setImageResource(R.drawable.gender_swap_bg_male);
                mTvGenderTitle.setText(R.string.gender_title_male);
            }
            onFinishLoading();
            requestReport();
        } else {
            // With neither a model nor a face result, it falls back to displaying the original
            // image through the base class.
            onFinishLoading();
            showResultImage(originalImagePath);
        }
    }

    /**
     * Pushes the scroll view 88dp down (converted to pixels by DensityUtil) below the title bar;
     * the cast assumes the scroll view's parent is a ConstraintLayout.
     */
    public final void adjustScrollTopMargin() {
        View scrollView = findViewById(R.id.scroll_view);
        if (scrollView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(88.0F);
            scrollView.setLayoutParams(layoutParams);
        }
    }
}
