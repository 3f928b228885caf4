/*
 * Builds a face-score report screen from either a passed BeautyContestResultBean or the first
 * scanned image. It shows eye, nose and mouth scores with progress bars, a two-digit total drawn
 * from digit images, a percentage and a report number. initView calls loadResultImage, which
 * either fills the scores at once or starts actionItem's load with the image path; showFaces, the
 * FaceDetectListener callback, then builds resultBean from the first face and calls
 * updateScoreViews. The three score getters store their first value in fields, so the total,
 * digits, percent text and bars all read the same numbers. The mask layout covers the scores until
 * the ad flow hides it through onResultViewReady, and onDetectError also hides it.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdCallbackHolder;
import defaultpackage.AdFrequencyController;
import defaultpackage.BasePresenter;
import defaultpackage.BabyReportCard;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FaceDetector2;
import defaultpackage.FaceDetectListener;
import defaultpackage.FaceJsonParser;

import java.util.List;

public class FaceScoreReportActivity extends BaseReportActivity<BeautyContestResultBean> implements FaceDetectListener {

    /**
     * Created in collectCallbacks; loadResultImage calls load on it when no model and no result
     * exist, so collectCallbacks must have run before initView reaches that branch.
     */
    public BabyReportCard actionItem;

    @BindView(R.id.tv_share)
    public TextView mShareBtn;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;

    @BindView(R.id.tv_num)
    public TextView tvNo;
    @BindView(R.id.iv_img)
    public ImageView mIvImg;
    @BindView(R.id.iv_nose)
    public ImageView ivNose;
    @BindView(R.id.tv_nose_score)
    public TextView tvNoseScore;
    @BindView(R.id.pb_nose)
    public ProgressBar pbNose;
    @BindView(R.id.iv_mouth)
    public ImageView ivMouth;
    @BindView(R.id.tv_mouth_score)
    public TextView tvMouthScore;
    @BindView(R.id.pb_mouth)
    public ProgressBar pbMouth;
    @BindView(R.id.iv_eye)
    public ImageView ivEye;
    @BindView(R.id.tv_eye_score)
    public TextView tvEyeScore;
    @BindView(R.id.pb_eye)
    public ProgressBar pbEye;
    @BindView(R.id.iv_tens)
    public ImageView ivTens;
    @BindView(R.id.iv_digits)
    public ImageView ivDigits;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.constraintLayout)
    public View mContentView;
    /**
     * Overlay holding the watch-ad button and a blurred copy of the first scanned image;
     * updateScoreViews and loadAdOrRetry show it over the scores.
     */
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    /**
     * Spinner toggled only through setLoading; it is visible between onStartLoading and a
     * detection callback.
     */
    @BindView(R.id.iv_loading)
    public View mLoadingView;

    /**
     * Zero means not yet computed; every branch of the getters yields at least 70, so a filled
     * cache never reads as zero again.
     */
    public int eyeScoreCache;
    public int noseScoreCache;
    public int mouthScoreCache;
    /**
     * Non-null when FaceDetector2 matched the first image; it switches the score getters from
     * resultBean values to the 80–97 range.
     */
    public ModelBean modelBean;

    /**
     * Packs the result, scan info, entrance name, statistic prefix and lock flag under string
     * keys; getResultType reads EXTRA_LOCK_FUN back with false as default.
     */
    public static void startActivity(Activity context, BeautyContestResultBean resultBean, ScanInfo scanInfo, String fromAction, String statPrefix, boolean isLockFun) {
        Intent intent = new Intent(context, FaceScoreReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", resultBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", fromAction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFun);
        context.startActivity(intent);
    }

    @Override
    public String getActionName() {
        return "ACTION_FACE_SCORE";
    }

    @Override
    public String getResultAction() {
        return "FaceScore";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_face_score;
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.faceScore);
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    }

    @Override
    public void onStartLoading() {
        setLoading(true);
    }

    @Override
    public void onFinishLoading() {
        setLoading(false);
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
        // The view may not be bound yet, so the flag is stored even when the spinner cannot be
        // updated.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFaces(List list) {
        // Only the first face is used and is passed as both arguments; an empty list throws from
        // get(0).
        BeautyContestFaceBean bean = (BeautyContestFaceBean) list.get(0);
        resultBean = FaceJsonParser.buildBeautyResult(bean, bean);
        // The spinner is hidden before the score views are filled from the new resultBean.
        onFinishLoading();
        updateScoreViews();
    }

    @Override
    public void onDetectError(String s, String s1) {
        // No scores are filled on error, so the views keep their layout defaults with the mask
        // removed.
        setMaskVisible(mReportMaskLayout, false);
        onFinishLoading();
    }

    @Override
    public void showBabyResult(BabyPredictResultBean bean) {}

    @Override
    public void onDetectStatus(String status) {}

    @Override
    public void onDetectCanceled() {}

    @Override
    public void onNoFaceDetected() {}

    @Override
    public String getExtraParam() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        if (null != scanInfo) {
            // The watch-ad button records the entrance before loading the ad with an
            // AdCallbackHolder for this activity.
            mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
                EventTracker.track("FaceScoreRecognitionWatched", "FunctionEntrance", fromAction);
                loadAndShowAd(new AdCallbackHolder(this, 1));
            });
            mReportMaskLayout.setPageInfo(fromAction, getResultAction());
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }
        // Save and share are made visible here and again after every score update.
        findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
        adjustContentMargin();
        loadResultImage();
    }

    public final void updateScoreViews() {
        // A fresh number is generated on each call, so a second update changes the shown report
        // number.
        tvNo.setText(String.valueOf(generateReportNumber()));
        // getTotalScore is the first reader of the getters here, so it fills all three caches and
        // the later texts and bars match the drawn total.
        showTotalScoreImages();
        tvEyeScore.setText(getEyeScore() + "分");
        pbEye.setProgress(getEyeScore());
        tvNoseScore.setText(getNoseScore() + "分");
        pbNose.setProgress(getNoseScore());
        tvMouthScore.setText(getMouthScore() + "分");
        pbMouth.setProgress(getMouthScore());
        showPercent();
        // The mask goes up only while AdFrequencyController reports no time limit; otherwise the
        // scores stay uncovered.
        if (!AdFrequencyController.isTimeLimited()) {
            setMaskVisible(mReportMaskLayout, true);
        }

        adjustContentMargin();
        findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_share).setVisibility(View.VISIBLE);

    }

    /** After the watch-ad ad: the mask goes and the scores show. */
    @Override
    public void onResultViewReady() {
        setMaskVisible(mReportMaskLayout, false);
    }

    @Override
    public void setMaskVisible(View view, boolean visible) {
        super.setMaskVisible(view, visible);
    }

    public final void loadResultImage() {
        // The first image path is used for both detection and display. When no model is found,
        // either the cached result is shown or the report card loads the image asynchronously, and
        // onResultLoaded later fills result. Without scan info only a passed result is shown.
        if (null == scanInfo) {
            if (null != resultBean) {
                updateScoreViews();
            }
            return;
        }
        // Looked up by the first image path; a match means scores come from the random range
        // instead of resultBean.
        modelBean = FaceDetector2.getInstance().findModel(scanInfo.getImgList().get(0));
        if (modelBean != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(scanInfo.getImgList().get(0));
            mIvImg.setImageBitmap(bitmap);
            updateScoreViews();
        } else{
            List<String> list = scanInfo.getImgList();
            if(null != list) {
                Bitmap bitmap = BitmapFactory.decodeFile(list.get(0));
                mIvImg.setImageBitmap(bitmap);
            }
            // A result passed through the intent is shown directly without starting a new load.
            if (null != resultBean) {
                updateScoreViews();
            } else {
                onStartLoading();
                // The same path is passed as both arguments; the result arrives later through
                // showFaces.
                actionItem.load(list.get(0),list.get(0));
            }
        }
    }

    /**
     * Picks a random percentage inside a band chosen by the total: for 75 it is 60.1 plus a value
     * in [0, 10), e.g. "65.3%". Totals outside 60–100 show "80.0%". String.format uses the default
     * locale, so the decimal mark can be a comma.
     */
    public final void showPercent() {
        int total = getTotalScore();
        String percentScore;
        if (total >= 60 && total <= 69) {
            percentScore = String.format("%.1f", (10 * Math.random() + 50));
        } else if (total >= 70 && total <= 79) {
            percentScore = String.format("%.1f", (10 * Math.random() + 60.1));
        } else if (total >= 80 && total <= 89) {
            percentScore = String.format("%.1f", (20 * Math.random() + 70.1));
        } else if (total >= 90 && total <= 100) {
            percentScore = String.format("%.1f", (10 * Math.random() + 90.1));
        } else {
            percentScore = "80.0";
        }
        tvPercent.setText(percentScore + "%");
    }

    public final int getTotalScore() {
        // Integer division truncates: 80, 85 and 91 sum to 256, giving 85.
        return (getEyeScore() + getNoseScore() + getMouthScore()) / 3;
    }

    /**
     * With a model, the score is 80 plus up to 17. Otherwise resultBean must be non-null: a rival
     * of 55 becomes 60–69 plus 10 (70–79), 72 becomes 82, and 90 stays 90, since only values under
     * 85 get the bonus.
     */
    public final int getNoseScore() {
        if (noseScoreCache == 0) {
            boolean generatedService = null != modelBean;
            if (generatedService) {
                noseScoreCache = (int) (80 + Math.random() * 18);
            } else {
                noseScoreCache = resultBean.noseRival < 60 ? (int) (60 + Math.random() * 10) : resultBean.noseRival;
                if (noseScoreCache < 85) {
                    noseScoreCache += 10;
                }
            }
        }
        return noseScoreCache;
    }

    /**
     * Same rule as getNoseScore, applied to mouthRival and cached in mouthScoreCache.
     */
    public final int getMouthScore() {
        if (mouthScoreCache == 0) {
            boolean generatedService = null != modelBean;
            if (generatedService) {
                mouthScoreCache = (int) (80 + Math.random() * 18);
            } else {
                mouthScoreCache = resultBean.mouthRival < 60 ? (int) (60 + Math.random() * 10) : resultBean.mouthRival;
                if (mouthScoreCache < 85) {
                    mouthScoreCache += 10;
                }
            }

        }
        return mouthScoreCache;
    }

    /**
     * Same rule as getNoseScore, applied to eyeRival and cached in eyeScoreCache.
     */
    public final int getEyeScore() {
        if (eyeScoreCache == 0) {
            boolean generatedService = null != modelBean;
            if(generatedService) {
                eyeScoreCache = (int) (80 + Math.random() * 18);
            } else{
                eyeScoreCache = resultBean.eyeRival < 60 ? (int) (60 + Math.random() * 10) : resultBean.eyeRival;
                if (eyeScoreCache<85) {
                    eyeScoreCache += 10;
                }
            }
        }
        return eyeScoreCache;
    }

    /**
     * Draws the total as two digit images: 85 gives ic_n8 then ic_n5.
     */
    public final void showTotalScoreImages() {
        int totalScore = getTotalScore();
        // Quotients 1 to 8 map to their own image; every other quotient, including 0 and 9 and
        // above, falls to ic_n9.
        switch (totalScore / 10) {
            case 1:
                ivTens.setImageResource(R.drawable.ic_n1);
                break;
            case 2:
                ivTens.setImageResource(R.drawable.ic_n2);
                break;
            case 3:
                ivTens.setImageResource(R.drawable.ic_n3);
                break;
            case 4:
                ivTens.setImageResource(R.drawable.ic_n4);
                break;
            case 5:
                ivTens.setImageResource(R.drawable.ic_n5);
                break;
            case 6:
                ivTens.setImageResource(R.drawable.ic_n6);
                break;
            case 7:
                ivTens.setImageResource(R.drawable.ic_n7);
                break;
            case 8:
                ivTens.setImageResource(R.drawable.ic_n8);
                break;
            default:
                ivTens.setImageResource(R.drawable.ic_n9);
                break;
        }

        // Units 0 to 8 have explicit cases, and 9 takes the default.
        switch (totalScore % 10) {
            case 0:
                ivDigits.setImageResource(R.drawable.ic_n0);
                break;
            case 1:
                ivDigits.setImageResource(R.drawable.ic_n1);
                break;
            case 2:
                ivDigits.setImageResource(R.drawable.ic_n2);
                break;
            case 3:
                ivDigits.setImageResource(R.drawable.ic_n3);
                break;
            case 4:
                ivDigits.setImageResource(R.drawable.ic_n4);
                break;
            case 5:
                ivDigits.setImageResource(R.drawable.ic_n5);
                break;
            case 6:
                ivDigits.setImageResource(R.drawable.ic_n6);
                break;
            case 7:
                ivDigits.setImageResource(R.drawable.ic_n7);
                break;
            case 8:
                ivDigits.setImageResource(R.drawable.ic_n8);
                break;
            default:
                ivDigits.setImageResource(R.drawable.ic_n9);
        }
    }

    /**
     * Math.random() lies in [0, 1), so the result falls between 100000 and 199999.
     */
    public final int generateReportNumber() {
        double test = Math.random();
        return 100000 + (int) (test * (test < 1 ? 100000 : 10000));
    }

    @Override
    public void loadAdOrRetry(boolean isAdClosed) {
        super.loadAdOrRetry(isAdClosed);
        // After the base handling, the mask is put back when checkAdType(0) holds.
        if(checkAdType(0)) {
            setMaskVisible(mReportMaskLayout, true);
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        saveReport();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareReport();
    }

    /**
     * Temporarily swaps the content background for ic_bg_face_score, captures the view, restores
     * the saved background, then trims and rounds the capture.
     */
    @Override
    public Bitmap createShareBitmap() {
        Bitmap bitmap = null;
        Drawable backup = mContentView.getBackground();
        if (mContentView != null) {
            mContentView.setBackgroundResource(R.drawable.ic_bg_face_score);
            mContentView.setDrawingCacheEnabled(true);
            mContentView.buildDrawingCache();
            Bitmap bmp2 = mContentView.getDrawingCache();
            // The drawing cache can be null, so the view is drawn into a new ARGB_8888 bitmap of
            // its current size instead.
            if (bmp2 == null) {
                bitmap = Bitmap.createBitmap(mContentView.getWidth(), mContentView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                mContentView.draw(c);

            } else {
                // A mutable copy is taken so the result does not depend on the view's cache bitmap
                // after it is rebuilt.
                bitmap = bmp2.copy(Bitmap.Config.ARGB_8888, true);
            }
            mContentView.setBackground(backup);
        }

        return roundCorners(bitmap);
    }

    public final void adjustContentMargin() {
        // The cast requires scrollView to sit in a ConstraintLayout; the top margin is fixed at
        // 80dp on every call.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.scrollView).getLayoutParams();
        layoutParams.topMargin = DensityUtil.dpToPx(80);
        findViewById(R.id.scrollView).setLayoutParams(layoutParams);
    }

    /**
     * Crops 18dp from the left, 10dp from the top, 18dp from the right and 18dp from the bottom,
     * then masks the crop to a rounded rectangle with a 30px radius. At 3x density, a 1080×1920
     * capture loses 54, 30, 54 and 54 px, leaving 972×1836. A capture smaller than the crops makes
     * createBitmap throw.
     */
    public final Bitmap roundCorners(Bitmap bitmap) {
        int margin = DensityUtil.dpToPx(18);
        int offsetY = DensityUtil.dpToPx(10);
        bitmap = Bitmap.createBitmap(bitmap, margin, offsetY, bitmap.getWidth() - margin -DensityUtil.dpToPx(18), bitmap.getHeight() - offsetY -DensityUtil.dpToPx(18), new Matrix(), true);
        Bitmap roundConnerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConnerBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The opaque rounded rectangle is drawn first so it becomes the destination shape.
        canvas.drawRoundRect(new RectF(rect), 30, 30, paint);
        // SRC_IN keeps bitmap pixels only where the rounded rectangle is opaque, which leaves the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return roundConnerBitmap;
    }

    @Override
    public String initStatisticName() {
        return "FaceScoreShare";
    }

    @Override
    public String initResultView() {
        return "FaceScoreSave";
    }

    @Override
    public String getResultType() {
        boolean noLockFun = !getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        // The lock flag defaults to false, which selects "FaceScoreResult".
        return noLockFun? "FaceScoreResult": "FaceScoreGetResult";
    }

    @Override
    public void collectCallbacks(List<BasePresenter> list) {
        super.collectCallbacks(list);
        // The card gets this activity as its context and is added to the list the base class
        // collects.
        actionItem = new BabyReportCard(this, false, true);
        list.add(actionItem);
    }

    @Override
    public void showSaved() {
    }

    @Override
    public String getAdPositionId() {
        // The ad position reuses the "FaceScore" action string.
        return getResultAction();
    }
}
