/*
 * Shows a report that compares two faces, labelled you and rival, score by score. startActivity
 * packs the result and scan data into the intent. initView either keeps the report behind a mask
 * with a watch-ad button or calls bindImages. bindImages draws the two photos, then either shows
 * an existing result or starts detection through the BabyReportCard registered in
 * collectCallbacks. When two faces arrive, showFaces builds resultBean, and showScores fills every
 * score text and bar, marks the winner and reveals the results.
 */
package com.components;

import com.ui.RoundImageView;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.NetworkUtils;
import defaultpackage.FaceJsonParser;
import defaultpackage.BasePresenter;
import defaultpackage.BabyReportCard;
import defaultpackage.WatchAdCallback;
import defaultpackage.FaceDetectListener;
import defaultpackage.DensityUtil;

import java.util.List;

/**
 * 颜值报告加载及显示
 */

public class BeautyContestReportActivity extends BaseReportActivity<BeautyContestResultBean>
        implements FaceDetectListener {

    /**
     * This is the area captured by createShareBitmap when a report is shared or saved.
     */
    @BindView(R.id.rl_content)
    public View mContentView;

    @BindView(R.id.iv_loading)
    public View mLoadingView;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    @BindView(R.id.tv_save)
    public TextView mSaveBtn;

    /**
     * Set in collectCallbacks and used by bindImages to start detection, so collectCallbacks must
     * run before bindImages reaches its detect branch.
     */
    public BabyReportCard babyReportCard;

    /**
     * The result and scan info travel as intent extras, so both bean types must be storable in an
     * Intent.
     */
    public static void startActivity(Activity activity, BeautyContestResultBean result,
                                     ScanInfo scanInfo,
                                     String from,
                                     String statisticPrefix) {
        Intent intent = new Intent(activity, BeautyContestReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        activity.startActivity(intent);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);

        // The card is given this activity, which implements FaceDetectListener.
        babyReportCard = new BabyReportCard(this, false);

        // Adding the card to the list passed in hands it to the base class together with the
        // callbacks added by super.
        callbacks.add(babyReportCard);
    }

    @Override
    public void initView() {
        super.initView();
        mReportMaskLayout.setFixedDesc(true);
        // The network is checked first: offline, the watch-ad button only shows a toast and no ad
        // is requested.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            insResultSplashAd.showAd(BeautyContestReportActivity.this,
                    new WatchAdCallback(BeautyContestReportActivity.this,1));
        });
        // Only the first scan image is decoded, as the mask's blurred backdrop; a null scanInfo
        // leaves the mask without one.
        if(scanInfo!=null) {
            List<String> imgList = scanInfo.getImgList();
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(imgList.get(0)));
        }
        // When checkAdType(-1) is true, the report stays masked and share and save are hidden;
        // otherwise the photos are bound and scores are shown or detected.
        if (checkAdType(-1)) {
            setViewVisible(mReportMaskLayout,true);
            setViewVisible(mShareBtn,false);
            setViewVisible(mSaveBtn,false);
        }else{
            bindImages();
        }
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareReport();
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        saveReport();
    }

    /**
     * onStartLoading passes false to setLoading, which hides the loading view; onFinishLoading
     * passes true and shows it.
     */
    @Override
    public void onStartLoading() {
        setLoading(false);
    }

    @Override
    public void onFinishLoading() {
        setLoading(true);
    }

    /**
     * The remaining FaceDetectListener callbacks are empty, so no-face and failure results cause
     * no change on this screen.
     */
    @Override
    public void showBabyResult(BabyPredictResultBean predictResultBean) {

    }

    @Override
    public void onPairSelected(String leftPath, String rightPath) {

    }

    @Override
    public void onNoFaceDetected() {

    }

    @Override
    public void onDetectFailed() {

    }

    @Override
    public void onDetectFailed(String message) {

    }

    //设置状态栏
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    /**
     * Renders mContentView into a standalone ARGB_8888 bitmap and returns null when there is no
     * content view.
     */
    @Override
    public Bitmap createShareBitmap() {
        Bitmap bitmap = null;
        Drawable drawable = mContentView.getBackground();
        if (mContentView != null) {
            // The white background is temporary, so the capture has an opaque backdrop; the
            // original drawable is put back afterwards.
            mContentView.setBackgroundColor(Color.WHITE);
            mContentView.setDrawingCacheEnabled(true);
            mContentView.buildDrawingCache();
            Bitmap b = mContentView.getDrawingCache();
            // With no drawing cache, the view is drawn straight onto a new bitmap of its current
            // width and height.
            if (b == null) {
                bitmap = Bitmap.createBitmap(mContentView.getWidth(),
                        mContentView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mContentView.draw(canvas);
            } else {
                // A mutable copy is returned, so the result is a separate bitmap from the view's
                // drawing cache.
                bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
            }
            mContentView.setBackground(drawable);
        }
        return bitmap;
    }

    /**
     * The first two entries, in order, become the inputs of buildBeautyResult. A list with fewer
     * than two entries throws IndexOutOfBoundsException, and any other element type throws
     * ClassCastException.
     */
    @Override
    public void showFaces(List faceBeans) {
        resultBean = FaceJsonParser.buildBeautyResult(
                (BeautyContestFaceBean) faceBeans.get(0),
                (BeautyContestFaceBean) faceBeans.get(1)
        );
        onStartLoading();
        showScores();
    }

    /**
     * Sets the bar width to maxWidth times percent. For example, with a max width of 300 px and
     * percent 0.8 the width is 240 px.
     */
    public final void setScoreBar(View view, float percent) {
        // The lower bound keeps a zero score visible as a thin bar. If 2 dp is 6 px, the floor is
        // 0.06, which is 18 px on a 300 px bar.
        percent = Math.max(DensityUtil.dp2px(2.0F) / 100f, percent);
        int maxWidth = view.getResources().getDimensionPixelSize(R.dimen.beautycontest_score_line_max_width);
        int width = (int) (maxWidth * percent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public String getActionName() {
        return "ACTION_BEAUTY_CONTEST_YOU";
    }

    @Override
    public void showSaved() {
        mSaveBtn.setText(R.string.saved);
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    /**
     * Updates the inherited loading flag as well as the view, and skips the view when it is not
     * bound.
     */
    public final void setLoading(boolean show) {
        loading = show;
        if (show && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each score is shown as text, and divided by 100 to get its bar fraction. A score of 75 fills
     * 0.75 of the max width, and a score above 100 makes the bar wider than the max.
     */
    public final void showScores() {
        updateWinner();
        ((TextView) findViewById(R.id.left_score)).setText(String.valueOf(resultBean.faceYou));
        ((TextView) findViewById(R.id.right_score)).setText(String.valueOf(resultBean.faceRival));

        ((TextView) findViewById(R.id.eye_left_score)).setText(String.valueOf(resultBean.eyeYou));
        setScoreBar(findViewById(R.id.eye_left_percent), resultBean.eyeYou / 100f);
        ((TextView) findViewById(R.id.eye_right_score)).setText(String.valueOf(resultBean.eyeRival));
        setScoreBar(findViewById(R.id.eye_right_percent), resultBean.eyeRival / 100f);

        ((TextView) findViewById(R.id.nose_left_score)).setText(String.valueOf(resultBean.noseYou));
        setScoreBar(findViewById(R.id.nose_left_percent), resultBean.noseYou / 100f);
        ((TextView) findViewById(R.id.nose_right_score)).setText(String.valueOf(resultBean.noseRival));
        setScoreBar(findViewById(R.id.nose_right_percent), resultBean.noseRival / 100f);

        ((TextView) findViewById(R.id.mouth_left_score)).setText(String.valueOf(resultBean.mouthYou));
        setScoreBar(findViewById(R.id.mouth_left_percent), resultBean.mouthYou / 100f);
        ((TextView) findViewById(R.id.mouth_right_score)).setText(String.valueOf(resultBean.mouthRival));
        setScoreBar(findViewById(R.id.mouth_right_percent), resultBean.mouthRival / 100f);

        ((TextView) findViewById(R.id.smile_left_score)).setText(String.valueOf(resultBean.smileYou));
        setScoreBar(findViewById(R.id.smile_left_percent), resultBean.smileYou / 100f);
        ((TextView) findViewById(R.id.smile_right_score)).setText(String.valueOf(resultBean.smileRival));
        setScoreBar(findViewById(R.id.smile_right_percent), resultBean.smileRival / 100f);

        ((TextView) findViewById(R.id.skin_left_score)).setText(String.valueOf(resultBean.skinYou));
        setScoreBar(findViewById(R.id.skin_left_percent), resultBean.skinYou / 100f);
        ((TextView) findViewById(R.id.skin_right_score)).setText(String.valueOf(resultBean.skinRival));
        setScoreBar(findViewById(R.id.skin_right_percent), resultBean.skinRival / 100f);

        // The result views are revealed only after every field has been filled.
        showResultViews();
    }

    /**
     * Shows the scroll view and hides the ad container and the mask, then shows share and save,
     * undoing the locked state set in initView.
     */
    public final void showResultViews() {
        findViewById(com.kwad.sdk.R.id.scrollView).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_ad_container).setVisibility(View.GONE);
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
    }

    public void updateWinner() {
        View leftTag = findViewById(R.id.left_win_icon);
        TextView tagText = findViewById(R.id.tv_win);
        View rightTag = findViewById(R.id.right_win_icon);
        // A tie counts as a win for you, because the comparison is >=.
        if (resultBean.faceYou >= resultBean.faceRival) {
            leftTag.setVisibility(View.VISIBLE);
            rightTag.setVisibility(View.GONE);
            tagText.setText(R.string.you_win);
        } else {
            leftTag.setVisibility(View.GONE);
            rightTag.setVisibility(View.VISIBLE);
            tagText.setText(R.string.you_rival_win);
        }
    }

    /**
     * Reads scanInfo without a null check, so it expects scanInfo to be present whenever the
     * report is not masked.
     */
    public final void bindImages() {
        AppCompatImageView leftImg = (RoundImageView) findViewById(R.id.left_img);
        AppCompatImageView rightImg = (RoundImageView) findViewById(R.id.right_img);
        List<String> imagePaths = scanInfo.getImgList();
        if (imagePaths != null) {
            // Photos are set only when there are exactly two paths; any other count leaves both
            // image views unchanged.
            if (imagePaths.size() == 2) {
                Bitmap leftBitmap = BitmapFactory.decodeFile(imagePaths.get(0));
                Bitmap rightBitmap = BitmapFactory.decodeFile(imagePaths.get(1));
                leftImg.setImageBitmap(leftBitmap);
                rightImg.setImageBitmap(rightBitmap);
            }
        }
        if (resultBean != null) {
            showScores();
        } else {
            // no result yet: show the loading view and detect both faces
            onFinishLoading();
            // The detect branch reads the first two paths directly.
            babyReportCard.startDetect(imagePaths.get(0), imagePaths.get(1));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_contest_layout;
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    @Override
    public String getResultAction() {
        return "beautycontest";
    }

    @Override
    public String getAdPositionId() {
        return "beautycontest";
    }

    @Override
    public String getCacheKey() {
        // The key is the localized function name, so it depends on the device language.
        return getFunctionName();
    }

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.beauty_contest);
    }
}
