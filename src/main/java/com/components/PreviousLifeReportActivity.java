/*
 * Shows a "previous life" report for a scanned face: the original photo, a filtered effect image
 * and several text fields filled from a server response. initView either hides results behind a
 * mask until an ad is watched, or calls loadReport straight away. loadReport asks the presenter
 * for data when a face result already exists. Otherwise it passes the image path to the inherited
 * showResultImage, and onFaceDetected later builds the result and makes the same request.
 * onPreviousLife fills the texts and runs a two-pass GPU filter off the UI thread, and onDestroy
 * disposes that work.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.PreviousLifeResponse;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ox.gpuimage.GPUImage;
import com.ox.gpuimage.GPUImageLookupFilter;
import com.ox.gpuimage.GPUImageTextureFilter;
import com.ox.gpuimage.GPUImageTwoInputFilter;

import defaultpackage.ActivityReportTask;
import defaultpackage.AppContextHolder;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder;
import defaultpackage.BitmapDecoder2;
import defaultpackage.NetworkUtils;
import defaultpackage.PreviousLifePresenter;
import defaultpackage.PreviousLifeView;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class PreviousLifeReportActivity extends BaseReportActivity<FaceDetectBeanV4>
        implements PreviousLifeView {
    /**
     * Gives other classes a way to run loadReport, which is otherwise only called from initView.
     */
    public static void triggerLoad(PreviousLifeReportActivity activity) {
        activity.loadReport();
    }

    @BindView(R.id.tv_title)
    public FontTextView tvTitle;
    @BindView(R.id.effect_img)
    public ImageView mIvEffect;
    @BindView(R.id.iv_loading)
    public View mLoadingView;

    @BindView(R.id.tv_birthday)
    public TextView mTvBirthday;

    @BindView(R.id.tv_life)
    public TextView mTvLife;

    @BindView(R.id.tv_career)
    public TextView mTvCareer;

    @BindView(R.id.profile_content)
    public TextView mTvProfile;

    @BindView(R.id.lesson_content)
    public TextView mTvLesson;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    /**
     * Created in collectCallbacks and added to the helper list; the rest of the class assumes it
     * is non-null once the view is set up.
     */
    public PreviousLifePresenter renderer;
    /**
     * Holds the filter job so onDestroy can dispose it.
     */
    public Disposable loadSubscription;

    public String imagePath;
    /**
     * Stays null until the filter pipeline succeeds; createShareBitmap checks it to choose what to
     * share.
     */
    public Bitmap effectBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_previous_life;
    }

    @Override
    public String getActionName() {
        return "ACTION_PREVIOUS_LIFE";
    }

    /**
     * The face result and scan info travel as Intent extras, so both types must be serializable
     * into an Intent.
     */
    public static void startActivity(Context context, FaceDetectBeanV4 faceResult, ScanInfo scanInfo, String from,String statisticPrefix, boolean deepLink) {
        Intent intent = new Intent(context, PreviousLifeReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", faceResult);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", deepLink);
        context.startActivity(intent);
    }

    @Override
    public Bitmap createShareBitmap() {
        if (effectBitmap != null) {
            // Shares a mutable ARGB_8888 copy, so edits made while sharing do not change the
            // bitmap on screen.
            return effectBitmap.copy(Bitmap.Config.ARGB_8888,true);
        } else {
            return BitmapDecoder.decode(imagePath);
        }
    }

    @Override
    public void showLoading() {
        isLoading = true;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError(String msg) {

    }

    public final void showResult() {
        // Reveals the report body and hides the ad container and mask, making save and share
        // available.
        findViewById(com.kwad.sdk.R.id.scrollView).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_ad_container).setVisibility(View.GONE);
        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
    }

    @Override
    public void showSaved() {
        if (mSaveBtn != null) {
            // Shows the fixed "saved" label once the image has been stored.
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText(R.string.previous_life);
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
        mReportMaskLayout.setFixedDesc(true);
        // Without a connection only a toast is shown; otherwise the result ad starts with an
        // ActivityReportTask bound to this activity.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_connect_error));
            } else {
                showResultAd(new ActivityReportTask(this, 1));
            }
        });
        if (scanInfo != null) {
            // The mask is blurred from the first scanned image, so a non-null scanInfo needs a
            // non-empty image list here.
            mReportMaskLayout.setBlurBitmap(BitmapFactory.decodeFile(scanInfo.getImgList().get(0)));
        }
        // When checkAdType(-1) is true, the mask is shown and save and share stay hidden; no
        // report is loaded until the ad flow acts.
        if (checkAdType(-1)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        } else {
            loadReport();
        }
    }

    @Override
    public void collectCallbacks(List<BasePresenter> helpers) {
        super.collectCallbacks(helpers);

        // The presenter gets this activity as its view, so it calls back into onPreviousLife.
        renderer = new PreviousLifePresenter(this);
        helpers.add(renderer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }

    @OnClick({R.id.tv_save})
    public void onSaveClick() {
        saveImage();
    }

    @OnClick({R.id.tv_share})
    public void onShareClick() {
        shareBitmap();
    }


    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.previous_life);
    }

    public final void loadReport() {
        // Only the first image is used; an empty list throws here.
        imagePath = scanInfo.getImgList().get(0);
        showEffectImage();

        // Placeholders stay visible until onPreviousLife replaces them.
        mTvProfile.setText("---");
        mTvLesson.setText("---");


        showLoading();
        // With a face result already passed in, the request is made at once using its gender and
        // ethnicity.
        if (resultBean != null) {
            FaceDetectBeanV4 result = (FaceDetectBeanV4) resultBean;
            renderer.loadPreviousLife(imagePath, result.gender, result.ethnicity);
        } else {
            // Without a result, face detection is left to the inherited showResultImage;
            // onFaceDetected continues the flow.
            showResultImage(imagePath);
        }
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    public final void showEffectImage() {
        // The unfiltered photo is shown at once and is replaced only if filtering succeeds.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        mIvEffect.setImageBitmap(bitmap);
    }


    public final void applyEffectFilter(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        loadSubscription = Observable.just(bitmap)
                .subscribeOn(SchedulerProvider.getInstance().ioScheduler())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        // First pass: a lookup filter driven by the source1 drawable.
                        GPUImageTwoInputFilter filter = new GPUImageLookupFilter();
                        filter.setBitmap(BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.source1));
                        Bitmap newBitmap = GPUImage.getBitmapForFilter(bitmap, filter);

                        // Second pass: a texture filter with source2, applied to the output of the
                        // first pass.
                        GPUImageTwoInputFilter filter2 = new GPUImageTextureFilter();
                        filter2.setBitmap(BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.source2));
                        Bitmap newBitmap2 = GPUImage.getBitmapForFilter(newBitmap, filter2);
                        return newBitmap2;
                    }
                })
                .observeOn(SchedulerProvider.getInstance().uiScheduler())
                .subscribe(t -> {
                    // Runs on the UI scheduler, so the ImageView is touched on the main thread.
                    effectBitmap = t;
                    mIvEffect.setImageBitmap(effectBitmap);
                }, throwable -> {
                    // Keep showing the original photo when filtering fails.
                });
    }


    @Override
    public void recordEvent(String eventName, String param) {

    }

    @Override
    public void onFaceDetected(BaseFaceScanBean faceResultBean) {
        super.onFaceDetected(faceResultBean);
        // The cast assumes detection returns an AgeCameraFaceBean; another subtype would throw
        // ClassCastException.
        AgeCameraFaceBean ageEastCloudFaceBean = (AgeCameraFaceBean) faceResultBean;
        resultBean = new FaceDetectBeanV4();
        ((FaceDetectBeanV4) resultBean).gender = ageEastCloudFaceBean.getGender();
        ((FaceDetectBeanV4) resultBean).ethnicity = ageEastCloudFaceBean.getEthnicity();
        resultBean.setLandMark(ageEastCloudFaceBean.getFaceContour());

        // Uses imagePath as set in loadReport, so this callback relies on loadReport having run
        // first.
        renderer.loadPreviousLife(imagePath, ((FaceDetectBeanV4) resultBean).gender, ((FaceDetectBeanV4) resultBean).ethnicity);
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getAdPositionId() {
        return "Pastlife";
    }

    @Override
    public String getResultAction() {
        return "previousLife";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void onPreviousLife(PreviousLifeResponse response) {
        // Loading is hidden even for a null response; the placeholders then remain and showResult
        // is never called.
        hideLoading();
        if (response != null) {
            // The picture from the response is decoded first; a null bitmap makes
            // applyEffectFilter return and keeps the original photo.
            applyEffectFilter(BitmapDecoder2.decode(response.getPic()));
            mTvBirthday.setText(response.getBirth());
            mTvLife.setText(response.getLifetime());
            mTvCareer.setText(response.getProfession());
            mTvProfile.setText(response.getExperience());
            mTvLesson.setText(response.getJourney());
            showResult();
        }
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
}
