/*
 * Shows the aging-scanner report: face rectangles drawn over the scanned photo, with save and
 * share actions. Launch extras carry the detection result, scan info, origin, statistic prefix and
 * lock flag under fixed keys. When checkAdType(-1) holds, initView shows a mask with a watch-ad
 * button; otherwise it loads the result directly. loadResult decodes the first scanned image and
 * either draws faces through showResultView or falls back to a plain image. New detections
 * arriving through onFacesDetected replace the result and redraw it.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdLoadRequest;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder;
import defaultpackage.EventTracker;
import defaultpackage.NetworkUtils;

import java.util.List;

public class AgingScannerReportActivity extends BaseReportActivity<FaceDetectRectBean> {

    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.effect_img)
    public AgingScannerView mIvEffect;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;
    @BindView(R.id.tv_title)
    public FontTextView tvTitle;

    public String imagePath;
    public Bitmap originalBitmap;

    /**
     * The extra keys are plain string literals, so any reader of this intent must use the same
     * literals.
     */
    public static void startActivity(Context context, FaceDetectRectBean bean,
                                     ScanInfo info, String from, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(context, AgingScannerReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", bean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        context.startActivity(intent);
    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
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
    public String getFunctionName() {
        return getString(R.string.aging_scanner);
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public Bitmap createShareBitmap() {
        return mIvEffect.getReusltBitmap() != null
                ? mIvEffect.getReusltBitmap() : BitmapDecoder.decodeFile(imagePath);
    }

    @Override
    public void showSaved() {
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public void onFacesDetected(List result) {
        resultBean = new FaceDetectRectBean();
        ((FaceDetectRectBean) resultBean).setList(result);
        onStartLoading();
        showResultView();
    }

    public void loadResult() {
        // Only the first scanned image is used. The bitmap must be decoded before showResultView,
        // which reads its size.
        imagePath = scanInfo.getImgList().get(0);
        loadBitmap();
        if (resultBean != null) {
            showResultView();
        } else {
            onFinishLoading();
            showResultImage(imagePath);
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.aging_scanner);
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        mReportMaskLayout.setFixedDesc(true);
        // The watch-ad tap is tracked first. With no network it stops at a toast, so no ad request
        // is made offline.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            EventTracker.track("AgeRecognitionWatched",
                    "FunctionEntrance", fromAction);
            if (!NetworkUtils.isNetworkAvailable()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            loadAndShowAd(new AdLoadRequest(this, 1));
        });
        if (scanInfo != null) {
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }
        // When checkAdType(-1) is true, the mask stays up and save and share stay hidden, so the
        // result is not loaded here.
        if (checkAdType(-1)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        } else {
            loadResult();
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Saving is ignored while the loading flag is set.
        if (loading) {
            return;
        }
        saveResultImage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareResultImage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_aging_scanner;
    }

    @Override
    public String getActionName() {
        return "ACTION_AGING_SCANNER";
    }

    @Override
    public void onFinishLoading() {
        setLoading(true);
    }

    @Override
    public void onStartLoading() {
        setLoading(false);
    }

    @Override
    public String getResultAction() {
        return "AgeRecognition";
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareFinished(String platform) {

    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
    }

    @Override
    public void reportEvent(String platform, String from) {
        // not report
    }

    public final void showResultView() {
        mIvEffect.setBitmap(originalBitmap);
        mIvEffect.setFaceBeans(resultBean.getList());
        // Height is scaled to keep the bitmap's aspect ratio at the view's current width. For
        // example, a 1080-wide view showing a 720x960 bitmap gets 1080/720*960 = 1440.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvEffect.getLayoutParams();
        int newHeight = (int) ((float) mIvEffect.getWidth() / originalBitmap.getWidth() * originalBitmap.getHeight());
        layoutParams.height = newHeight;
        // Clearing the dimension ratio lets the explicit height take effect instead of the
        // layout's ratio constraint.
        layoutParams.dimensionRatio = "";
        mIvEffect.setLayoutParams(layoutParams);
        // Once faces are shown, the mask is hidden and both actions become available.
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    /**
     * Sets the flag read by onSaveClick and shows or hides the indicator. The null checks cover
     * calls made while the view is not bound.
     */
    public final void setLoading(boolean val) {
        loading = val;
        if (val && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public final void loadBitmap() {
        originalBitmap = BitmapFactory.decodeFile(imagePath);
    }

    @Override
    public String getAdPositionId() {
        return "AgeRecognition";
    }

}
