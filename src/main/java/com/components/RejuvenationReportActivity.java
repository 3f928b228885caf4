/*
 * Shows a rejuvenation report for a scanned photo. A horizontal list offers the original photo at
 * position 0 and three age effects at positions 1 to 3, and each position is used directly as the
 * effect type. For each effect type, setEffectType tries three sources in order: a bitmap cached
 * in effectBitmaps, a result path cached in effectPaths, and then a fresh load. A fresh load uses
 * local drawables when FaceDetector2 finds a model for the photo; otherwise ResultPresenter
 * requests the effect, running a face scan first if no result bean exists yet. The seek bar's
 * progress splits alpha between the original and effect views. The loading flag blocks saving and
 * type switches until onResultResponse files the returned path under the current type.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.face.ScanInfoBean;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.NetworkUtils;
import defaultpackage.FunctionItem;
import defaultpackage.FaceJsonParser;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder;
import defaultpackage.EventTracker;
import defaultpackage.ReportCallback;
import defaultpackage.Logger;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.FunctionAdapter;
import defaultpackage.ResultPresenter;
import defaultpackage.PopupCounter;
import defaultpackage.WatchAdCallback;
import defaultpackage.DensityUtil;
import defaultpackage.FaceDetector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to ResultPresenter in collectCallbacks, so effect results come back here through
 * onResultResponse.
 */
public class RejuvenationReportActivity extends BaseReportActivity<AgeCameraResultBean> implements ReportCallback {

    @BindView(R.id.my_recyclerView)
    public MyScrollRecyclerView mFuncRecyclerView;
    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.effect_img)
    public ImageView mIvEffect;
    @BindView(R.id.original_img)
    public ImageView mIvOriginal;
    /**
     * Path of the first scanned image, set in initView. It is decoded for the original view, the
     * list thumbnail and the blur mask, and it is sent with every effect request.
     */
    public String imagePath;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;
    @BindView(R.id.seek_bar_progress)
    public SeekBar mSeekBarProgress;
    @BindView(R.id.tv_title)
    public FontTextView tvTitle;

    /**
     * Holds four items whose index equals the effect type, so a clicked position goes straight
     * into setEffectType.
     */
    public List<FunctionItem> functionItems = new ArrayList<>();

    /**
     * Starts at -1 so that the first setEffectType(1) call in initView is not skipped by the
     * same-type check.
     */
    public int effectType = -1;
    public FunctionAdapter functionAdapter;
    public ModelBean modelBean;
    /**
     * Keyed by effect type and filled only on the local-model path of showEffectImage.
     */
    public SparseArray<Bitmap> effectBitmaps;
    /**
     * Keyed by effect type and filled by onResultResponse even on failure; setEffectType treats a
     * stored empty path as no result, so that type is requested again.
     */
    public SparseArray<String> effectPaths;
    public String effectTag;
    public String sexLabel;
    public ResultPresenter resultPresenter;
    public ValueAnimator progressAnimator;
    /**
     * Holds what showResultAd returned. While it is true, startProgressAnimation builds the
     * animator without starting it, and onResume starts it once.
     */
    public boolean pendingAnimation;

    @Override
    public String getResultType() {
        return "CommonResultShow";
    }

    /**
     * With a model, returns the cached effect bitmap for the current type, or else the model's
     * icon resource. Without a model, type 0 returns the decoded photo, and types 1 to 3 return
     * the decoded result path or null if none is stored. For example, no model, type 2 and no
     * stored path gives null.
     */
    @Override
    public Bitmap createShareBitmap() {
        if (modelBean != null) {
            if (effectBitmaps != null && effectBitmaps.get(effectType) != null) {
                return effectBitmaps.get(effectType);
            } else {
                return BitmapFactory.decodeResource(getResources(), modelBean.getIconResId());
            }
        } else {
            if (effectType == 0) {
                if (TextUtils.isEmpty(imagePath)) {
                    return null;
                } else {
                    return BitmapFactory.decodeFile(imagePath);
                }
            }
            if (effectPaths == null) {
                return null;
            }
            if (TextUtils.isEmpty(effectPaths.get(effectType))) {
                return null;
            }
            return BitmapDecoder.decode(effectPaths.get(effectType));
        }
    }

    @Override
    public String initStatisticName() {
        return "CommonResultShare";
    }

    @Override
    public void onPrepareShare() {

    }

    @Override
    public void onShareDone(String which) {

    }

    @Override
    public String initResultView() {
        return "CommonResultSave";
    }

    @Override
    public void onResultSaved() {
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Ignored while loading is true, which covers the time from onStartLoading2 until
        // onResultResponse or hideLoading.
        if (loading) return;
        saveResult();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareResult();
    }

    /**
     * Types 1 to 3 update the save label, then show a cached bitmap, else a cached result file,
     * else either the ad mask or a fresh load. Type 0 shows only the original photo.
     */
    public final void setEffectType(int type) {
        // Re-selecting the current type does nothing, so tapping the selected item again never
        // reloads it.
        if (effectType == type) return;
        effectType = type;
        // The tag keys shareUriMap per type, so the save button shows "saved" only for the effect
        // that was actually saved.
        effectTag = "童颜" + type;
        switch (type) {
            case 1:
            case 2:
            case 3:
                // The label shows "saved" only when this exact per-type tag is already in
                // shareUriMap.
                if (shareUriMap.containsKey(effectTag)) {
                    mSaveBtn.setText(R.string.saved);
                } else {
                    mSaveBtn.setText(R.string.save);
                }
                Logger.d("mModelBean1", "mEffectResultMap==null" + (effectPaths == null));
                if (effectBitmaps != null && effectBitmaps.get(effectType) != null) {
                    showOriginalImage();
                    mIvEffect.setImageBitmap(effectBitmaps.get(effectType));
                    setViewVisibility(mReportMaskLayout, false);
                    setViewVisibility(mSeekBarProgress, true);
                    Logger.d("mModelBean2", "mModelBean==null" + (modelBean == null));
                    setViewVisibility(mShareBtn, true);
                    setViewVisibility(mSaveBtn, true);
                    // Applies the current seek position to both views; for example, progress 30 of
                    // max 100 gives the original alpha 0.7 and the effect alpha 0.3.
                    float progress = mSeekBarProgress.getProgress() / ((float) mSeekBarProgress.getMax());
                    mIvOriginal.setAlpha(1f - progress);
                    mIvEffect.setAlpha(progress);
                } else {
                    if (effectPaths != null && !TextUtils.isEmpty(effectPaths.get(effectType))) {
                        Logger.d("mModelBean4", "mModelBean==null" + (modelBean == null));
                        setViewVisibility(mReportMaskLayout, false);
                        setViewVisibility(mSeekBarProgress, true);
                        setViewVisibility(mSaveBtn, true);
                        setViewVisibility(mShareBtn, true);
                        Bitmap bitmap = BitmapDecoder.decode(effectPaths.get(effectType));
                        mIvEffect.setImageBitmap(bitmap);
                        float progress = mSeekBarProgress.getProgress() / ((float) mSeekBarProgress.getMax());
                        mIvOriginal.setAlpha(1f - progress);
                        mIvEffect.setAlpha(progress);
                    } else {
                        // Maps types 1 to 3 to indexes 0 to 2. When checkAdType is true, the mask
                        // with its watch-ad button covers the result and save and share are
                        // hidden; otherwise the effect loads at once.
                        if (checkAdType(type - 1)) {
                            setViewVisibility(mReportMaskLayout, true);
                            setViewVisibility(mSaveBtn, false);
                            setViewVisibility(mShareBtn, false);
                        } else {
                            refreshEffect();
                        }
                        if (effectPaths != null) {
                            Logger.d("mModelBean3", "mEffectResultMap2==null" + (TextUtils.isEmpty(effectPaths.get(effectType))));
                        }

                        // With a model, the effect image was set synchronously, so the animation
                        // starts now. Without one, the request is asynchronous and
                        // onResultResponse shows these controls later.
                        boolean b = modelBean != null;
                        if (b) {
                            startProgressAnimation();
                        }
                        setViewVisibility(mSeekBarProgress, b);
                        setViewVisibility(mSaveBtn, b);
                        setViewVisibility(mShareBtn, b);
                    }
                }
                break;
            case 0:
                // The original is shown fully opaque with the seek bar and mask hidden; the save
                // and share buttons keep their current visibility.
                showOriginalImage();
                setViewVisibility(mSeekBarProgress, false);
                setViewVisibility(mReportMaskLayout, false);
                mIvOriginal.setAlpha(1.0f);
                break;
        }
    }

    /**
     * Static accessor that the seek bar listener uses to reach the presenter.
     */
    public static ResultPresenter getPresenter(RejuvenationReportActivity activity) {
        return activity.resultPresenter;
    }

    /**
     * This starter adds EXTRA_LOCK_FUN, while the overload below adds EXTRA_KEY_SPECIAL_SCAN_BEAN
     * instead; the other extras are the same in both.
     */
    public static void startActivity(Context context, AgeCameraResultBean resultBean, ScanInfo scanInfo, String from,
            String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(context, RejuvenationReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", resultBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, AgeCameraResultBean resultBean, ScanInfo scanInfo,
            ScanInfoBean specialScanBean, String from, String statisticPrefix) {
        Intent intent = new Intent(context, RejuvenationReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", resultBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN", specialScanBean);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_rejuvenation;
    }

    @Override
    public void initView() {
        // Runs first because the lines below read scanInfo and the bound views.
        super.initView();
        tvTitle.setText(R.string.rejuvenation_shutter);
        // Needs a non-null scanInfo whose image list has at least one entry.
        imagePath = scanInfo.getImgList().get(0);
        // A non-null model switches effect loading to local drawables and skips network requests.
        modelBean = FaceDetector2.getInstance().findModel(imagePath);
        Logger.d("mModelBean", "mModelBean==null" + (modelBean == null) + "-----" + (imagePath == null));
        initFunctionList();

        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
        mReportMaskLayout.setFixedDesc(true);
        mReportMaskLayout.setWatchAdBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the tap, then shows a toast and stops when offline, so no ad is started
                // without a connection.
                EventTracker.track("RejuvenationWatched", "FunctionEntrance", entranceName);
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_connect_error));
                    return;
                }
                // A true result defers the progress animation until onResume runs after the ad.
                pendingAnimation = showResultAd(new WatchAdCallback(RejuvenationReportActivity.this, 1));
            }
        });
        if (scanInfo != null) {
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(this.scanInfo.getImgList().get(0)));
        }
        mSeekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes both progress and max so the presenter can work with the fraction rather
                // than the raw value.
                getPresenter(RejuvenationReportActivity.this).updateProgress(progress, seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Called last because it needs the list, the seek bar listener and modelBean in place; it
        // matches item 1, which is created as selected.
        setEffectType(1);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
        // resultPresenter stays null until this runs, and showEffectImage and onFaceDetected
        // depend on it.
        resultPresenter = new ResultPresenter(this);
        callbacks.add(resultPresenter);
    }

    @Override
    public void finish() {
        // Sends pending popup statistics before the activity closes.
        reportPopupResults();
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (progressAnimator != null) {
            // Cancelling stops update callbacks from setting progress on a destroyed seek bar.
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before starting, so the deferred animation runs only once.
        if (pendingAnimation) {
            pendingAnimation = false;
            if (progressAnimator != null) {
                progressAnimator.start();
            }
        }
    }

    public final void initFunctionList() {
        functionItems.clear();
        // Item 0 uses the decoded photo as its thumbnail and no resource id; item 1 starts
        // selected to match the initial setEffectType(1).
        functionItems.add(new FunctionItem(0, BitmapFactory.decodeFile(imagePath), "原图", false));
        functionItems.add(new FunctionItem(R.drawable.ic_kid_3, null, "3岁的我", true));
        functionItems.add(new FunctionItem(R.drawable.ic_kid_10, null, "10岁的我", false));
        functionItems.add(new FunctionItem(R.drawable.ic_kid_20, null, "20岁的我", false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFuncRecyclerView.setLayoutManager(layoutManager);
        functionAdapter = new FunctionAdapter(functionItems, this);
        mFuncRecyclerView.setAdapter(functionAdapter);
        functionAdapter.notifyDataSetChanged();
        mFuncRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getLayoutManager().getPosition(view);
                int space_like = DensityUtil.dp2px(7);
                outRect.right = space_like;
                if (pos == 0) {
                    space_like = DensityUtil.dp2px(16);
                    outRect.left = space_like;
                }
            }
        });
        RecyclerClickHelper.attach(mFuncRecyclerView).setOnItemClickListener(new RecyclerClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                // Taps are dropped while loading. Otherwise, every item is deselected, only the
                // tapped one is marked selected, and its position is applied as the effect type.
                if (loading) return;
                for (FunctionItem i : functionItems) {
                    i.setSelected(false);
                }
                functionItems.get(position).setSelected(true);
                functionAdapter.notifyDataSetChanged();
                setEffectType(position);
            }
        });
    }

    /**
     * Cancels any running animator and animates progress from 0 to max over 3000 ms. Each frame
     * sets the seek bar, which fires onProgressChanged and so the presenter update.
     */
    public final void startProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(0, mSeekBarProgress.getMax());
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mSeekBarProgress.setProgress(value);
            }
        });
        // While an ad is pending, the animator is only prepared, and onResume starts it.
        if (!pendingAnimation) {
            progressAnimator.start();
        }
    }

    // Shows the original photo and then the effect for the current type.
    public void refreshEffect() {
        showOriginalImage();
        showEffectImage();
    }

    public final void showOriginalImage() {
        // Decodes the file on every call; the original bitmap is not cached.
        Bitmap showBmp = BitmapFactory.decodeFile(imagePath);
        mIvOriginal.setImageBitmap(showBmp);
    }

    /**
     * With a model, picks a resource id from the model for types 1 to 3 (other types leave the
     * bitmap null), shows it with controls, and caches it by type. Without a model, it shows the
     * loader and either requests the effect or runs a face scan first.
     */
    public final void showEffectImage() {
        if (modelBean != null) {
            Bitmap bitmap = null;
            if (effectType == 1) {
                bitmap = BitmapFactory.decodeResource(getResources(), modelBean.getWidthPx());
            } else if (effectType == 2) {
                bitmap = BitmapFactory.decodeResource(getResources(), modelBean.getBottomPadding());
            } else if (effectType == 3) {
                bitmap = BitmapFactory.decodeResource(getResources(), modelBean.getHeightPx());
            }
            showOriginalImage();
            mIvEffect.setImageBitmap(bitmap);
            setViewVisibility(mReportMaskLayout, false);
            setViewVisibility(mSeekBarProgress, true);
            setViewVisibility(mShareBtn, true);
            setViewVisibility(mSaveBtn, true);
            float progress = mSeekBarProgress.getProgress() / ((float) mSeekBarProgress.getMax());
            mIvOriginal.setAlpha(1f - progress);
            mIvEffect.setAlpha(progress);
            if (effectBitmaps == null) {
                effectBitmaps = new SparseArray<>();
            }
            effectBitmaps.put(effectType, bitmap);
        } else {
            onStartLoading2();
            if (resultBean != null) {
                // Sex 0 maps to "male" and any other value to "female".
                String gender = ((AgeCameraResultBean) resultBean).sex == 0 ? "male" : "female";
                String ethnicity = ((AgeCameraResultBean) resultBean).ethnicity;
                int age;
                // Types 1, 2 and 3 request ages 3, 10 and 20, and any other type falls back to 10.
                switch (effectType) {
                    case 1:
                        age = 3;
                        break;
                    case 2:
                        age = 10;
                        break;
                    case 3:
                        age = 20;
                        break;
                    default:
                        age = 10;
                        break;
                }
                resultPresenter.requestEffect(imagePath, gender, ethnicity, age);
            } else {
                // With no result bean yet, a face scan runs first, and onFaceDetected then sends
                // the request.
                startFaceScan(imagePath);
            }
        }

    }

    public final void setLoadingVisible(boolean isVisible) {
        // The flag is set even when the loading view is not bound.
        loading = isVisible;
        if (isVisible && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean scanBean) {
        super.onFaceDetected(scanBean);
        // Stores the built bean with type 9, so later effect loads go straight to requestEffect
        // without another scan.
        resultBean = FaceJsonParser.buildAgeResult((AgeCameraFaceBean) scanBean, null);
        resultBean.setType(9);
        int sex = ((AgeCameraResultBean) resultBean).sex;//0-男，1-女
        sexLabel = sex == 0 ? "male" : "female";
        String ethnicity = ((AgeCameraResultBean) resultBean).ethnicity;
        int age;
        // Uses the same type-to-age mapping as showEffectImage.
        switch (effectType) {
            case 1:
                age = 3;
                break;
            case 2:
                age = 10;
                break;
            case 3:
                age = 20;
                break;
            default:
                age = 10;
                break;
        }
        resultPresenter.requestEffect(imagePath, sexLabel, ethnicity, age);
    }

    @Override
    public String getModelType() {
        return "youngface";
    }

    @Override
    public String getResultAction() {
        return "Rejuvenation";
    }

    @Override
    public void trackEvent(String eventName, String value) {
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public String getEffectTag() {
        // Falls back to the function name when no type has been selected yet.
        if (TextUtils.isEmpty(effectTag)) {
            return getFunctionName();
        } else {
            return effectTag;
        }
    }

    @Override
    public ImageView getOriginalImageView() {
        return mIvOriginal;
    }

    @Override
    public String getActionName() {
        return "ACTION_REJUVENATION_SHUTTER";
    }

    public final void reportPopupResults() {
        // Each statistic is tracked at most once and then cleared.
        String stringStatistic = PopupCounter.getKidPopupStatistic();
        if (!TextUtils.isEmpty(stringStatistic)) {
            EventTracker.track("HomePageKidPopupResult", "firstin", PopupCounter.isFirstIn() ? "firstin" : "UnFirstin", "success", "false", "dialogStyle", stringStatistic);
            PopupCounter.setKidPopupStatistic("");
        }

        stringStatistic = PopupCounter.getRetentionStatistic();
        if (!TextUtils.isEmpty(stringStatistic)) {
            // Expects exactly two parts, such as "3&X" giving count 3 and item X. Any other shape
            // is not tracked, but it is still cleared.
            String[] result = stringStatistic.split("&");
            if (result != null && result.length == 2) {
                EventTracker.track("APPExitRetentionPopupResult", "PopupShowCount", result[0],
                        "RetentionfunctionItem", result[1], "success", "false");
            }
            PopupCounter.setRetentionStatistic("");
        }
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.rejuvenation_shutter);
    }

    @Override
    public void onStartLoading() {
        // Clears the loading state and hides the loader; onResultResponse calls this first.
        setLoadingVisible(false);
    }

    @Override
    public void onStartLoading2() {
        // Sets the loading state and shows the loader, which blocks taps and saving.
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        // A failed face scan ends the wait, so the types can be tapped again.
        setLoadingVisible(false);
    }


    @Override
    public ImageView getEffectImageView() {
        return mIvEffect;
    }

    @Override
    public void onResultResponse(boolean isSuccess, String resultPath) {
        Logger.d("mModelBean", "-----onResultResponse");
        onStartLoading();
        if (effectPaths == null) {
            effectPaths = new SparseArray<>();
        }
        // The result is filed under the type selected now; type switches are ignored while a
        // request is running, so this is the type that was requested.
        effectPaths.put(effectType, resultPath);
        if (isSuccess) {
            if (!TextUtils.isEmpty(resultPath)) {
                Bitmap bitmap = BitmapDecoder.decode(resultPath);
                mIvEffect.setImageBitmap(bitmap);
            }
            mSeekBarProgress.setVisibility(View.VISIBLE);
            startProgressAnimation();
            setViewVisibility(mReportMaskLayout, false);
            setViewVisibility(mShareBtn, true);
            setViewVisibility(mSaveBtn, true);
        } else {
            showToast("加载失败，请重试");
        }
    }

    @Override
    public String getCacheKey() {
        // Uses the same per-type tag as getEffectTag, so cached results are kept apart per effect
        // type.
        return getEffectTag();
    }

    @Override
    public String getAdPositionId() {
        return getModelType();
    }

    @Override
    public void showSaved() {
        onResultSaved();
    }

    @Override
    public int getNeedsFaceDetect() {
        // Returns the ad type value, 2.
        return getAdType();
    }
}
