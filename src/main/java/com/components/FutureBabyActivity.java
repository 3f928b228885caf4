/*
 * Runs the two-photo screen for either a future-baby prediction or a beauty contest, with the
 * static action string deciding which feature and which photo slot is active. initView reads the
 * intent extras and inflates a group or single layout; taps on the photo frames open
 * TakePhotoActivity, and startWithPaths brings the chosen paths back through onNewIntent or a
 * fresh initView. onResume puts the latest path in the user or other slot, decodes and shows the
 * photos, and starts a scan through the BabyReportCard presenter once the needed photos are
 * present. The presenter's callbacks (showFaces, refresh, showBabyResult, showError) and onScanEnd
 * then ask for baby details through a dialog, whose answer comes back as an EventBus event, or
 * open a report screen. The flags scanStarted, scanPending, quitDialogShowing, babyInfoShown and
 * visible decide when back needs a confirmation and when navigation may happen.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.BeautyContestResultBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceDetectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.mvp.view.dialog.BabyInfoInputDialog;
import com.landelor.camera.mvp.view.dialog.FaceErrorDialog;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BabyContinueEvent;
import defaultpackage.BitmapDecoder;
import defaultpackage.ToastUtils;
import defaultpackage.FaceJsonParser;
import defaultpackage.BasePresenter;
import defaultpackage.GlideOptions;
import defaultpackage.EventTracker;
import defaultpackage.AdCallback;
import defaultpackage.FaceResponse;
import defaultpackage.BabyReportCard;
import defaultpackage.FaceDetector;
import defaultpackage.Logger;
import defaultpackage.DensityUtils;
import defaultpackage.ImageLoader3;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.PopupCounter;
import defaultpackage.VideoAdController;
import defaultpackage.DensityUtil;
import defaultpackage.FaceDetectListener;
import defaultpackage.AdFactory;
import defaultpackage.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for scan animations, face detection, ads and
 * clicks; several of these callbacks have empty bodies.
 */
public class FutureBabyActivity extends BaseMvpActivity implements FaceDetectListener, ValueAnimator.AnimatorUpdateListener, FaceScanAnimView2.ScanAnimationListener, FaceDetector.DetectCallback, AdCallback, View.OnClickListener {
    /**
     * Used as the log tag when a face detection error is reported in handleLandmarks.
     */
    public static final String logTag = FutureBabyActivity.class.getSimpleName();

    @BindView(R.id.txt_title)
    public TextView mTvTitle;

    /**
     * Found only in the single-photo layout; in group mode these stay null, so the code
     * null-checks them before use.
     */
    public RelativeLayout otherTipsLayout, tipsLayoutFather;

    /**
     * youFaceScanView exists in both layouts, but faceScanOther is set only in single mode, so a
     * null faceScanOther is how later methods detect group mode.
     */
    public FaceScanAnimView2 youFaceScanView, faceScanOther;

    public VideoAdController videoAdController;
    public BabyReportCard scanPresenter;

    public ImageView otherGuideImage;

    public ImageView fatherImage, motherImage, backgroundImage, heartImage, scanAnimImage;

    /**
     * Set when an intent carries a photo path; the next onResume uses it to place that path and
     * then clears it.
     */
    public boolean resumeFlag = false;

    /**
     * together marks group-photo mode; scanStarted stays true from startScanning until baby input
     * arrives, and while true the back key asks for confirmation.
     */
    public boolean together, scanStarted = false;

    public FrameLayout frameYou, frameOther;

    public TextView otherUploadText, fatherUploadText;
    /**
     * Display paths (the no-circle extras) that are decoded for the photo views and passed to the
     * report screens.
     */
    public String youPath, partnerPath;

    public TextView fatherTipsText, otherPhotoLabel;

    public String fromSource;

    public boolean lockFun;

    public String featureName;

    /**
     * youRawPath and youPhotoPath are the raw paths sent to the scan for the user and the other
     * person; pathNoCircle and youPathRaw hold the latest intent extras until onResume assigns
     * them to a slot.
     */
    public String youRawPath, youPhotoPath, pathNoCircle, youPathRaw;

    public AnimationDrawable heartAnimation;

    /**
     * Static, so its value outlives this instance; taps, onResume and readIntentExtras change it,
     * and the report screen receives a copy through OtherReportActivity2.currentAction.
     */
    public static String action;

    /**
     * Filled by showFaces; onScanEnd reads index 0 and index 1 from it in the beauty-contest case.
     */
    public List<BaseFaceScanBean> faceScanBeans;

    /**
     * scanPending records that a result is ready to open; babyInfoShown and quitDialogShowing
     * block a second dialog; continueFlag makes onScanEnd skip the baby info dialog.
     */
    public boolean scanPending, babyInfoShown, quitDialogShowing, continueFlag = false;

    public FaceDetector faceDetector;
    public Bitmap youBitmap, otherBitmap;
    public TextView youLabel, otherLabel;
    public BabyInputBean babyInput;
    public CommonFaceBean youFaceBean;
    /**
     * refresh opens the report only while this is true; onPause clears it and onResume sets it
     * again.
     */
    public boolean visible = true;
    /**
     * When true, face detection callbacks are ignored and CommonFaceBean views use
     * computeScaleRatio instead of scaleRatio.
     */
    public boolean resultReceived;
    /**
     * Detection step: 20 while the user's bitmap is being detected, 21 while the other bitmap is,
     * 22 after a failure and 23 when both faces are built.
     */
    public int detectState;
    public CommonFaceBean faceBean;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance; the extras are
     * read by readIntentExtras from either onNewIntent or initView, and a non-empty path makes the
     * next onResume place it.
     */
    public static void startWithPaths(Context context, String action, String path, String pathNoCircle, String from, boolean together, boolean lockFun) {
        Intent i = new Intent(context, FutureBabyActivity.class);
        i.putExtra("EXTRA_ACTION", action);
        i.putExtra("EXTRA_PATH", path);
        i.putExtra("EXTRA_PATH_NO_CIRCLE", pathNoCircle);
        i.putExtra("EXTRA_FROM", from);
        i.putExtra("EXTRA_LOCK_FUN", lockFun);
        i.putExtra("extra_group_photo", together);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * Entry without photo paths, so resumeFlag stays false and nothing is scanned until a path
     * comes back.
     */
    public static void startActivity(Context context, String action, String from) {
        Intent i = new Intent(context, FutureBabyActivity.class);
        i.putExtra("EXTRA_ACTION", action);
        i.putExtra("EXTRA_FROM", from);
        context.startActivity(i);
    }

    /**
     * Reads the action here to choose the feature name and ad placement before the presenters are
     * registered; any action other than the two baby actions, null included, falls to Beauty, so
     * "ACTION_BEAUTY_CONTEST_YOU" gives "Beauty" and "beautycontest".
     */
    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        scanPresenter = new BabyReportCard(this, false);

        presenters.add(scanPresenter);

        action = getIntent().getStringExtra("EXTRA_ACTION");
        String adPlace;
        if (!TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU") && !TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")) {
            featureName = "Beauty";
            adPlace = "beautycontest";
        } else {
            featureName = "Baby";
            adPlace = "futurebaby";
        }

        videoAdController = AdFactory.getInstance().createController(adPlace);
        presenters.add(videoAdController);
    }

    @Override
    public void onClick(View v) {
        // The frame ids exist only in the single-photo layout, so in group mode only the back
        // button reaches this switch.
        switch (v.getId()) {
            case R.id.btn_back://回退
                onBackClick();
                break;
            case R.id.frame_other://对方
                onOtherFrameClick();
                break;
            case R.id.frame_you://我方
                onYouFrameClickAction();
                break;
            default:
                break;
        }
    }

    /**
     * Switches action to the other-photo variant of the current feature so the path that comes
     * back is placed in the other slot by onResume. action must not be null, since a switch on a
     * null String throws; an unknown action opens no photo screen but still records the events.
     */
    public void onOtherFrameClick() {
        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                action = "ACTION_PREDICT_BABY_PARTNER";
                EventTracker.track("BabyUploadSpouse", "FunctionEntrance", fromSource);//上传伴侣
                TakePhotoActivity.startActivity(this, "ACTION_PREDICT_BABY_PARTNER", fromSource, lockFun);
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                action = "ACTION_BEAUTY_CONTEST_RIVAL";
                EventTracker.track("BeautyUploadCompetitor", "FunctionEntrance", fromSource);//上传竞争者
                TakePhotoActivity.startActivity(this, "ACTION_BEAUTY_CONTEST_RIVAL", fromSource, lockFun);
                break;
        }
        EventTracker.track(featureName + "Uploadphoto", "FunctionEntrance", fromSource);//从不同入口至上传区域
        reportIdentitySelection();
    }

    /**
     * Mirror of onOtherFrameClick for the user's own photo: action becomes the _YOU variant so the
     * returned path fills youRawPath and youPath.
     */
    public void onYouFrameClickAction() {
        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                action = "ACTION_PREDICT_BABY_YOU";//预测宝宝（上传你的照片）
                TakePhotoActivity.startActivity(this, "ACTION_PREDICT_BABY_YOU", fromSource, lockFun);
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                action = "ACTION_BEAUTY_CONTEST_YOU";//比美界面（上传你的照片）
                TakePhotoActivity.startActivity(this, "ACTION_BEAUTY_CONTEST_YOU", fromSource, lockFun);
                break;
        }
        EventTracker.track(featureName + "Uploadphoto", "FunctionEntrance", fromSource);//从不同入口至上传区域
        reportIdentitySelection();
    }

    /**
     * Stores every extra in fields; only a non-empty path sets resumeFlag, so an intent without a
     * photo just updates the action and source.
     */
    public final void readIntentExtras(Intent i) {
        action = i.getStringExtra("EXTRA_ACTION");
        youPathRaw = i.getStringExtra("EXTRA_PATH");
        pathNoCircle = i.getStringExtra("EXTRA_PATH_NO_CIRCLE");
        fromSource = i.getStringExtra("EXTRA_FROM");
        lockFun = i.getBooleanExtra("EXTRA_LOCK_FUN", false);

        if (!TextUtils.isEmpty(youPathRaw)) {
            resumeFlag = true;
        }

        together = i.getBooleanExtra("extra_group_photo", false);

        // Runs 1000 ms later on the UI thread and reads the slot fields at that moment, giving "1"
        // when neither raw path is filled yet and "2" otherwise, for example Pretake2 once the
        // user photo has been placed.
        ThreadPool.runUITask(() -> {
            String param = TextUtils.isEmpty(youRawPath) && TextUtils.isEmpty(youPhotoPath) ? "1" : "2";
            EventTracker.track(featureName + "Pretake" + param, "FunctionEntrance", fromSource);
        }, 1000L);

        // Uses action.equals, so an intent without EXTRA_ACTION makes this throw.
        if (action.equals("ACTION_PREDICT_BABY_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER")) {
            EventTracker.track("BabyPretakeSpouse", "FunctionEntrance", fromSource);//上传照片入口
        } else if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            EventTracker.track("BeautyPretakeCompetitor", "FunctionEntrance", fromSource);//上传照片入口
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the extras before setIntent, so anything that later calls getIntent sees the new
        // intent.
        readIntentExtras(intent);

        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * Choose1 when neither raw path is set yet, Choose2 once one photo is in place; PopupCounter
     * decides whether this is the first showing of that event name.
     */
    public final void reportIdentitySelection() {
        String name;
        if (TextUtils.isEmpty(youRawPath) && TextUtils.isEmpty(youPhotoPath)) {
            name = "IdentitySelectionChoose1";
        } else {
            name = "IdentitySelectionChoose2";
        }
        EventTracker.track(name, "ifFirst", PopupCounter.isFirstTime(name) ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromSource);
    }

    @Override
    public void onPause() {
        // Clearing this makes refresh wait instead of opening the report while the screen is
        // hidden; scanPending is kept, so onResume retries.
        visible = false;

        super.onPause();
    }

    @Override
    public void onAdLoad(String placement) {

    }

    @Override
    public void onAdLoaded(String placement) {

    }

    @Override
    public void onNoop(String placement, String msg) {

    }

    @Override
    public void onResume() {
        // Set before the scanPending check so the delayed refresh can pass its visibility test.
        visible = true;
        // A result came while hidden or blocked: refresh again after 1000 ms and skip the photo
        // handling, since the scan is already done.
        if (scanPending) {
            ThreadPool.runUITask(this::refresh, 1000L);
            super.onResume();
            return;
        }
        if (resumeFlag) {
            // The _YOU actions fill the user slot and the _PARTNER/_RIVAL actions fill the other
            // slot, each with the raw path for the scan and the display path for the views.
            if ("ACTION_PREDICT_BABY_YOU".equals(action) || "ACTION_BEAUTY_CONTEST_YOU".equals(action)) {
                youRawPath = youPathRaw;
                youPath = pathNoCircle;
            } else if ("ACTION_PREDICT_BABY_PARTNER".equals(action) || "ACTION_BEAUTY_CONTEST_RIVAL".equals(action)) {
                youPhotoPath = youPathRaw;
                partnerPath = pathNoCircle;
            }

            loadPhotoBitmaps();

            // && binds tighter than ||, so a scan starts when group mode has the user's raw path,
            // or when both raw paths are set; for example, with the user photo already placed, a
            // partner path arriving under ACTION_PREDICT_BABY_PARTNER starts it.
            if (together && !TextUtils.isEmpty(youRawPath)
                    || !TextUtils.isEmpty(youRawPath) && !TextUtils.isEmpty(youPhotoPath)) {
                // Moves action to the _PARTNER or _RIVAL variant, the only values onScanEnd acts
                // on.
                switch (action) {
                    case "ACTION_PREDICT_BABY_YOU":
                    case "ACTION_PREDICT_BABY_PARTNER":
                        action = "ACTION_PREDICT_BABY_PARTNER";
                        EventTracker.track("BabyScanningShow", "ifFirst", PopupCounter.isFirstTime("BabyScanningShow") ? "firstin" : "UnFirstin", "functionItem", "FutureBaby", "pageEntrance", fromSource);
                        break;
                    case "ACTION_BEAUTY_CONTEST_YOU":
                    case "ACTION_BEAUTY_CONTEST_RIVAL":
                        action = "ACTION_BEAUTY_CONTEST_RIVAL";
                        EventTracker.track("BeautyContestScanningShow", "ifFirst", PopupCounter.isFirstTime("BabyScanningShow") ? "firstin" : "UnFirstin", "functionItem", "beautycontest", "pageEntrance", fromSource);
                        break;
                }
                startScanning();
            }
        }

        // Cleared so a later resume, such as returning from a dialog or another app, does not
        // place the same path or rescan.
        resumeFlag = false;
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyContinueEvent(BabyContinueEvent event) {
        // Set so that onScanEnd sends the baby info already held straight to predict instead
        // of asking again.
        continueFlag = true;
        startScanning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyInputInfoFinish(BabyInputBean babyInput) {
        // Reaches here from the baby info dialog through EventBus on the main thread; clearing
        // scanStarted means back no longer asks for confirmation.
        if (babyInput != null) {
            this.babyInput = babyInput;
            babyInfoShown = false;
            scanStarted = false;
            if (action.equals("ACTION_PREDICT_BABY_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER")) {
                // When the presenter can predict, the result comes back through showBabyResult;
                // otherwise the report screen opens straight away.
                if (scanPresenter.canPredict()) {
                    scanPresenter.predict(babyInput);
                } else {
                    goToReport("ACTION_BABY_CONTINUE");
                }
            }
        }
    }

    /**
     * Sends both display paths to the report screen and copies the static action there before
     * starting it, then finishes so back does not return here.
     */
    public final void goToReport(String reportAction) {
        ScanInfo info = new ScanInfo();
        info.setImgList(Arrays.asList(youPath, partnerPath));
        OtherReportActivity2.currentAction = FutureBabyActivity.action;
        OtherReportActivity2.startActivity(this, babyInput, info, 13, action, fromSource, featureName, lockFun);
        finish();
    }

    /**
     * Decodes each display path that is set, shows it scaled in its scan view with 17 dp rounded
     * corners and hides the matching placeholder image. Any exception is caught and printed, and
     * the method returns true in every case.
     */
    public final boolean loadPhotoBitmaps() {
        try {
            if (!TextUtils.isEmpty(youPath)) {
                youBitmap = BitmapDecoder.decode(youPath);

                // Group mode sizes to 284 dp: at density 3 that is 852 px, so a 1704 px wide photo
                // gives a ratio of 0.5; single mode uses the double scan view size from the
                // dimension resource instead.
                if (together) {
                    scaleRatio = DensityUtils.dp2px(this, 284.0F) / (youBitmap.getWidth() * 1.0f);
                } else {
                    scaleRatio = getResources().getDimension(R.dimen.scan_face_view_double_size) / (youBitmap.getWidth() * 1.0f);
                }

                Bitmap scaledYou = scaleBitmap(youBitmap, scaleRatio);

                // The beauty contest also sets the "your photo" caption; group mode loads the file
                // path directly rather than the scaled bitmap.
                if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
                    ImageLoader3.with(this).loadBitmap(scaledYou).apply(GlideOptions.bitmapTransform(new RoundedCornersTransform(DensityUtil.dp2px(17.0F)))).into(youFaceScanView);
                    youFaceScanView.setVisibility(View.VISIBLE);
                    fatherTipsText.setText("你的照片");
                    tipsLayoutFather.setVisibility(View.VISIBLE);
                } else if (together) {
                    ImageLoader3.with(this).loadPath(youPath).apply(GlideOptions.bitmapTransform(new RoundedCornersTransform(DensityUtil.dp2px(17.0F)))).into(youFaceScanView);
                    youFaceScanView.setVisibility(View.VISIBLE);
                    if (tipsLayoutFather != null) {
                        tipsLayoutFather.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageLoader3.with(this).loadBitmap(scaledYou).apply(GlideOptions.bitmapTransform(new RoundedCornersTransform(DensityUtil.dp2px(17.0F)))).into(youFaceScanView);
                    youFaceScanView.setVisibility(View.VISIBLE);
                    if (tipsLayoutFather != null) {
                        tipsLayoutFather.setVisibility(View.VISIBLE);
                    }
                }

                // With no other photo yet, the animated guide on the other frame stays running to
                // prompt an upload.
                if (TextUtils.isEmpty(partnerPath)) {
                    startOtherGuideAnim();
                } else {
                    hideOtherGuide();
                }

                fatherImage.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(partnerPath)) {
                otherBitmap = BitmapDecoder.decode(partnerPath);

                // Single-view ratio for the other photo; showFaces draws its face points with it.
                otherScale = getResources().getDimension(R.dimen.scan_face_view_double_size) / (otherBitmap.getWidth() * 1.0f);

                Bitmap scaledOther = scaleBitmap(BitmapDecoder.decode(partnerPath), otherScale);

                if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
                    ImageLoader3.with(this).loadBitmap(scaledOther).apply(GlideOptions.bitmapTransform(new RoundedCornersTransform(DensityUtil.dp2px(17.0F)))).into(faceScanOther);
                    otherPhotoLabel.setText("对手的照片");
                    otherTipsLayout.setVisibility(View.VISIBLE);
                    faceScanOther.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader3.with(this).loadBitmap(scaledOther).apply(GlideOptions.bitmapTransform(new RoundedCornersTransform(DensityUtil.dp2px(17.0F)))).into(faceScanOther);
                    otherTipsLayout.setVisibility(View.VISIBLE);
                    faceScanOther.setVisibility(View.VISIBLE);
                }

                // With no user photo yet, the guide animation on the user frame is shown instead.
                if (TextUtils.isEmpty(youPath)) {
                    showScanAnim();
                } else {
                    hideScanAnim();
                }

                motherImage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Scales both axes by the same factor with filtering, so a 1000 x 800 bitmap at 0.3 becomes
     * about 300 x 240.
     */
    public final Bitmap scaleBitmap(Bitmap source, float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Ratios from the decoded bitmap width to the on-screen size, for the user and the other
     * photo; face points from the presenter are drawn with them, divided by the presenter's scale
     * where computeScaleRatio is used.
     */
    public float scaleRatio, otherScale;

    /**
     * Both features send the same two raw paths to the presenter and differ only in the tracked
     * event; in group mode youPhotoPath may be empty.
     */
    public final void startScanning() {
        scanStarted = true;

        // Animations start before the scan call, so they run while the presenter works and are
        // stopped by showError or onScanEnd.
        startScanAnims();

        if (action.equals("ACTION_PREDICT_BABY_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER")) {
            scanPresenter.scan(youRawPath, youPhotoPath);
            EventTracker.track("BabyScanning", "FunctionEntrance", fromSource, "PSItem", together ? "Together" : "Single");//扫描页面展示
        } else if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            scanPresenter.scan(youRawPath, youPhotoPath);
            EventTracker.track("BeautyScanning", "FunctionEntrance", fromSource);//扫描页面展示
        }
    }

    /**
     * The other view is null in group mode, hence the check; the heart animation runs only for the
     * baby feature.
     */
    public final void startScanAnims() {
        youFaceScanView.startAnimation();
        FaceScanAnimView2 view = faceScanOther;
        if (view != null) {
            view.startAnimation();
        }
        if (action.equals("ACTION_PREDICT_BABY_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER")) {
            playOtherHeartAnim();
        }
    }

    public final void stopScanAnims() {
        if (youFaceScanView != null) {
            youFaceScanView.cancelAnimation();
        }
        if (faceScanOther != null) {
            faceScanOther.cancelAnimation();
        }
    }

    /**
     * The guide image's background must be an AnimationDrawable, or the cast throws; the null
     * check makes this a no-op in group mode.
     */
    public final void startOtherGuideAnim() {
        if (otherGuideImage == null) {
            return;
        }
        otherGuideImage.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) otherGuideImage.getBackground();
        if (drawable != null) {
            drawable.start();
        }
    }

    public final void hideOtherGuide() {
        if (otherGuideImage == null) {
            return;
        }

        otherGuideImage.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) otherGuideImage.getBackground();
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_future_baby;
    }

    @Override
    public void initView() {
        readIntentExtras(getIntent());
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        findViewById(R.id.btn_back).setOnClickListener(this);

        if (together) {
            View view = ((ViewStub) findViewById(R.id.stub_group)).inflate();
            youFaceScanView = (FaceScanAnimView2) view.findViewById(R.id.view_face_scan_you);
            if (!TextUtils.isEmpty(youPathRaw)) {
                // only the image bounds are decoded, to match the background's aspect ratio
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(youPathRaw, options);
                View groupScanBackground = view.findViewById(R.id.bg_group_scan);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) groupScanBackground.getLayoutParams();
                layoutParams.dimensionRatio = "H," + options.outWidth + ":" + options.outHeight;
                groupScanBackground.setLayoutParams(layoutParams);
            }
        } else {
            View view = ((ViewStub) findViewById(R.id.stub_single)).inflate();
            youLabel = (TextView) view.findViewById(R.id.tv_father);
            otherLabel = (TextView) view.findViewById(R.id.tv_other);
            heartImage = (ImageView) view.findViewById(R.id.iv_heart);
            frameYou = (FrameLayout) view.findViewById(R.id.frame_you);
            frameYou.setOnClickListener(this);
            frameOther = (FrameLayout) view.findViewById(R.id.frame_other);
            frameOther.setOnClickListener(this);
            youFaceScanView = (FaceScanAnimView2) view.findViewById(R.id.view_face_scan_you);
            faceScanOther = (FaceScanAnimView2) view.findViewById(R.id.view_face_scan_ohter);
            tipsLayoutFather = (RelativeLayout) view.findViewById(R.id.rl_father_tips);
            otherTipsLayout = (RelativeLayout) view.findViewById(R.id.rl_other_tips);
            backgroundImage = (ImageView) view.findViewById(R.id.iv_background);
            fatherImage = (ImageView) view.findViewById(R.id.iv_father);
            motherImage = (ImageView) view.findViewById(R.id.iv_other);
            fatherUploadText = (TextView) view.findViewById(R.id.tv_father_upload);
            otherUploadText = (TextView) view.findViewById(R.id.tv_other_upload);
            fatherTipsText = (TextView) view.findViewById(R.id.tv_father_tips);
            otherPhotoLabel = (TextView) view.findViewById(R.id.tv_other_tips);
            scanAnimImage = (ImageView) view.findViewById(R.id.iv_father_guide);
            otherGuideImage = (ImageView) view.findViewById(R.id.iv_other_guide);
        }
        youFaceScanView.setAnimationListener(this);

        if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            mTvTitle.setText(R.string.beauty_contest);
            youLabel.setText(R.string.text_you);
            youLabel.setTextColor(Color.parseColor("#FF6B6B"));
            backgroundImage.setImageResource(R.drawable.bg_star);
            fatherImage.setImageResource(R.drawable.ic_you);
            motherImage.setImageResource(R.drawable.ic_partner);
            fatherUploadText.setBackgroundResource(R.drawable.shape_btn_red_21);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_red_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fatherTipsText.setCompoundDrawables(drawable, null, null, null);
            frameYou.setBackgroundResource(R.drawable.shape_you_red_17);
            otherLabel.setText(R.string.text_rival);
            heartImage.setImageResource(R.drawable.icon_vs);
        }
        EventTracker.track("IdentitySelectionShow", "ifFirst", isFirstEnter() ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action));
    }

    /**
     * Starts landmark detection on one decoded bitmap: true for the user (state 20), false for the
     * other (state 21). handleLandmarks calls back here with false after the user's face is built,
     * which chains the two steps.
     */
    public final void setScanStep(boolean indetifier) {
        if (resultReceived) {
            return;
        }
        if (indetifier) {
            detectState = 20;
            faceDetector.onBitmapDecoded(youBitmap);
        } else {
            detectState = 21;
            faceDetector.onBitmapDecoded(otherBitmap);
        }
    }

    /**
     * Loads the heart progress animation and keeps it in heartAnimation so stopHeartAnim can stop
     * it; a no-op in group mode, where heartImage is null.
     */
    public void playMotherHeartAnim() {
        if (heartImage == null) {
            return;
        }
        if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            heartImage.setImageResource(R.drawable.hart_progress_anim);
        } else {
            heartImage.setImageResource(R.drawable.hart_progress_anim);
        }
        heartAnimation = (AnimationDrawable) heartImage.getDrawable();
        heartAnimation.start();
    }

    public void playOtherHeartAnim() {
        if (heartImage == null) {
            return;
        }
        if (action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            heartImage.setImageResource(R.drawable.hart_progress_anim);
        } else {
            heartImage.setImageResource(R.drawable.hart_progress_anim);
        }
        heartAnimation = (AnimationDrawable) heartImage.getDrawable();
        heartAnimation.start();
    }

    /**
     * Copies the field to a local before the null check; stopping is skipped if no heart animation
     * was ever started.
     */
    public void stopHeartAnim() {
        AnimationDrawable heartAnimation = this.heartAnimation;
        if (heartAnimation != null) {
            heartAnimation.stop();
        }
    }

    /**
     * Does nothing while a baby info or quit dialog is open; the answer comes back as a
     * BabyInputBean event, and a cancel comes back as a String event to dialogDealBack.
     */
    public void showBabyInfoDialog() {
        if (babyInfoShown || quitDialogShowing) {
            return;
        }
        playMotherHeartAnim();

        BabyInfoInputDialog dialog = new BabyInfoInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FROM", fromSource);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "BabyInfoDialog");
        babyInfoShown = true;
        EventTracker.track("BabySexPopup", "FunctionEntrance", fromSource);//输入宝宝性别,生日页面展示
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dialogDealBack(String event) {
        if (TextUtils.equals(event, "babyInfoInputDialogCancel")) {
            babyInfoShown = false;
            onBackClick();
        }
    }

    /**
     * Returns 1 for the baby actions, 5 for the beauty actions and -1 for anything else.
     */
    @Override
    public int getFaceType() {
        int scanType = -1;

        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_PREDICT_BABY_PARTNER":
                scanType = 1;
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                scanType = 5;
                break;
        }

        return scanType;
    }

    @Override
    public void refresh() {
        // Set before the guards so a blocked call can be retried, either by onResume or by the
        // quit dialog's stay callback.
        scanPending = true;

        if (quitDialogShowing) {
            return;
        }

        if (!visible) {
            return;
        }

        if (action.equals("ACTION_PREDICT_BABY_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER")) {
            ScanInfo info = new ScanInfo();
            // Group mode sends only the user's photo, because the single group picture holds both
            // faces.
            if (together) {
                info.setImgList(Arrays.asList(youPath));
            } else {
                info.setImgList(Arrays.asList(youPath, partnerPath));
            }
            OtherReportActivity2.currentAction = FutureBabyActivity.action;
            OtherReportActivity2.startActivity(this, babyInput, info, 13, action, fromSource, featureName, lockFun);
            finish();
        } else {
            List<String> imgList = new ArrayList<>();
            imgList.add(youPath);
            imgList.add(partnerPath);
            BeautyContestReportActivity.startActivity(this, null, new ScanInfo(imgList), fromSource, featureName);
            ToastUtils.show("比比谁美界面");
            finish();
        }
    }

    /**
     * Float division, so for example 0.5 / 0.25 gives 2, and a presenter scale of zero gives
     * infinity instead of throwing.
     */
    public final float computeScaleRatio() {
        return scaleRatio / scanPresenter.getScale();
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanProgress(float percentage) {

    }

    /**
     * Acts only for _PARTNER and _RIVAL, which onResume sets before scanning, and does nothing
     * while the quit dialog is open.
     */
    @Override
    public void onScanEnd() {
        stopHeartAnim();

        if (!quitDialogShowing) {
            switch (action) {
                case "ACTION_PREDICT_BABY_PARTNER":
                    playMotherHeartAnim();
                    if (!babyInfoShown) {
                        if (!continueFlag) {
                            showBabyInfoDialog();
                        } else {
                            //点击了 继续，从其中一项取得性别年龄等信息，直接到 predict()
                            if (babyInput != null) {
                                scanStarted = false;
                                scanPresenter.predict(babyInput);
                            }
                        }
                    }
                    break;
                case "ACTION_BEAUTY_CONTEST_RIVAL":
                    // Expects faceScanBeans to hold two BeautyContestFaceBean items, the user
                    // first and the rival second, or the casts throw.
                    BeautyContestResultBean resultBean = FaceJsonParser.buildBeautyResult(((BeautyContestFaceBean) faceScanBeans.get(0)), (BeautyContestFaceBean) faceScanBeans.get(1));
                    List<String> imgList = new ArrayList<>();
                    imgList.add(youPath);
                    imgList.add(partnerPath);
                    BeautyContestReportActivity.startActivity(this, resultBean, new ScanInfo(imgList), fromSource, featureName);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showFaces(List<BaseFaceScanBean> scanBeans) {
        // Expects at least two beans, index 0 for the user and 1 for the other. In group mode
        // faceScanOther is null, so index 1 is not bound there.
        scanPending = true;
        faceScanBeans = scanBeans;
        if (faceScanOther != null) {
            bindFaceView(faceScanBeans.get(1), faceScanOther);
            // The other view is scaled with otherScale, so a 0.4 ratio over a presenter scale of
            // 0.5 draws its points at 0.8.
            faceScanOther.setScaleRatio(otherScale / scanPresenter.getScale());
        }
        bindFaceView(faceScanBeans.get(0), youFaceScanView);
    }

    @Override
    public void showBabyResult(BabyPredictResultBean babyPredictResultBean) {
        if (!quitDialogShowing) {
            ScanInfo info = new ScanInfo();
            info.setImgList(Arrays.asList(youPath, partnerPath));
            OtherReportActivity2.currentAction = FutureBabyActivity.action;
            OtherReportActivity2.startActivity(this, babyInput, info, 13, action, fromSource, featureName, lockFun);
            finish();
        }
    }

    @Override
    public void showError(boolean face, int message, int cancel, int confirm) {

        // Animations stop before the dialog, so the screen is idle while the user decides.
        stopScanAnims();

        // The first callback returns to the main screen; the second either resets the screen for
        // new photos after a face error or retries the scan with the same paths.
        FaceErrorDialog.showDialog(this, message, cancel, confirm, () -> MainActivity.startInternal(FutureBabyActivity.this), () -> {
            if (face) {
                // A face error clears every path and resets both scan views, so the next onResume
                // needs new photos before another scan can start.
                youRawPath = null;
                if (faceScanOther != null) {
                    if (!action.equals("ACTION_BEAUTY_CONTEST_YOU") && !action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
                        fatherImage.setImageResource(R.drawable.btn_father_group);
                        motherImage.setImageResource(R.drawable.btn_mother_group);
                    } else {
                        fatherImage.setImageResource(R.drawable.ic_you);
                        motherImage.setImageResource(R.drawable.ic_partner);
                    }
                }
                stopHeartAnim();
                youFaceScanView.setVisibility(View.GONE);
                if (faceScanOther != null) {
                    faceScanOther.setVisibility(View.GONE);
                    tipsLayoutFather.setVisibility(View.GONE);
                    otherTipsLayout.setVisibility(View.GONE);
                    fatherUploadText.bringToFront();
                    otherUploadText.bringToFront();
                }

                youRawPath = null;
                youPhotoPath = null;
                youPath = null;
                partnerPath = null;
                youFaceScanView.resetState();
                if (faceScanOther != null) {
                    faceScanOther.resetState();
                }
            } else {
                startScanning();
            }
        });
    }

    /**
     * The null check on otherGuideImage is what skips this in group mode, where scanAnimImage is
     * null as well.
     */
    public final void showScanAnim() {
        if (otherGuideImage == null) {
            return;
        }
        scanAnimImage.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) scanAnimImage.getBackground();
        if (drawable != null) {
            drawable.start();
        }
    }

    public final void hideScanAnim() {
        if (otherGuideImage == null) {
            return;
        }

        AnimationDrawable drawable = (AnimationDrawable) scanAnimImage.getBackground();
        if (drawable != null) {
            drawable.stop();
        }
        scanAnimImage.setVisibility(View.GONE);
    }

    @Override
    public void onFirstLoaded(@NonNull List<FaceResponse> faceResponses) {
        Logger.log("visionsss:", "onDetectFaceSuccess");
    }

    @Override
    public void onSecondLoaded(@NonNull List<FaceResponse> faceResponses) {
        Logger.log("visionsss:", "onDetectFaceLandmarkSuccess");
        if (resultReceived) {
            return;
        }
        handleLandmarks(faceResponses);
    }

    /**
     * Moves through the detection states: one face on the user bitmap builds youFaceBean and
     * starts detection on the other bitmap; one face there builds faceBean and sets 23. A null
     * list, zero or several faces, or a bean that cannot be built sets 22 and shows the retryable
     * face error, unless the activity is finishing.
     */
    public final void handleLandmarks(List<FaceResponse> faceResponses) {
        // Checked before any get(0): setting 22 here makes both later branches skip.
        if (faceResponses == null || faceResponses.size() != 1) {
            detectState = 22;
        }
        if (detectState == 20) {
            youFaceBean = FaceJsonParser.buildFaceBean(faceResponses.get(0));
            if (youFaceBean != null) {
                setScanStep(false);
                return;
            }
            detectState = 22;
        }
        if (detectState == 21) {
            faceBean = FaceJsonParser.buildFaceBean(faceResponses.get(0));
            if (faceBean == null) {
                detectState = 22;
            } else {
                detectState = 23;
            }
        }
        int state = detectState;
        if (state == 22) {
            if (isFinishing()) {
                return;
            }
            Logger.log(logTag, "deal detect face error.");
            showError(true, R.string.detect_face_error, R.string.cancel, R.string.error_dialog_button_retry);
            return;
        }
        // In state 23 the freshly built beans are bound to both views, only in single mode where
        // the other view exists.
        if (state == 23 && faceBean != null && faceScanOther != null) {
            refreshFaceViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the result is passed on to this screen's caller and the screen
        // closes.
        if (requestCode == 8001 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onFirstError(@NonNull Exception e) {
        Logger.log("visionsss:", "onDetectFaceFailure");
    }

    @Override
    public void onSecondError(@NonNull Exception e) {
        Logger.log("visionsss:", "onDetectFaceLandmarkFailure");
    }

    /**
     * While a scan runs, back opens a confirmation and sets quitDialogShowing, which holds
     * refresh, onScanEnd, showBabyResult and the baby dialog until it is answered. The first
     * callback leaves for the main screen; the second stays and runs a refresh that was held back.
     */
    public void onBackClick() {
        if (scanStarted) {
            int text;
            if (action.equals("ACTION_PREDICT_BABY_PARTNER") || action.equals("ACTION_PREDICT_BABY_YOU")) {
                text = R.string.quit_scanning_baby_you;
            } else {
                text = R.string.quit_scanning;
            }
            quitDialogShowing = true;
            FaceErrorDialog.showDialog(this, text, R.string.no, R.string.yes, () -> {
                quitDialogShowing = false;
                MainActivity.startInternal(FutureBabyActivity.this);
                EventTracker.track("BabyScanningQuitPopupCancel", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromSource);//预测宝宝扫描页面点击返回按钮
            }, () -> {
                quitDialogShowing = false;
                if (scanPending) {
                    refresh();
                }
                EventTracker.track("BabyScanningQuitPopupConfirm", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromSource);//预测宝宝扫描页面点击返回按钮
            });
            EventTracker.track("BabyScanningQuitPopupShow", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromSource);//预测宝宝扫描页面点击返回按钮
        } else {
            MainActivity.startInternal(FutureBabyActivity.this);
        }
    }

    /**
     * Picks the scale by bean type; CommonFaceBean uses the raw scaleRatio until a result is
     * received. A bean of any other type, or null, leaves the view unchanged.
     */
    public final void bindFaceView(BaseFaceScanBean bean, FaceScanAnimView2 view) {
        if (bean instanceof FaceDetectBean) {
            FaceDetectBean faceDetectBean = (FaceDetectBean) bean;
            view.setScaleRatio(computeScaleRatio());
            view.setFaceDetectBean(faceDetectBean);
        } else if (bean instanceof CommonFaceBean) {
            CommonFaceBean faceBean = (CommonFaceBean) bean;
            if (resultReceived) {
                view.setScaleRatio(computeScaleRatio());
            } else {
                view.setScaleRatio(scaleRatio);
            }
            view.setCommonFaceBean(faceBean);
        } else if (bean instanceof AgeCameraFaceBean) {
            AgeCameraFaceBean cameraFaceBean = (AgeCameraFaceBean) bean;
            view.setScaleRatio(computeScaleRatio());
            view.setAgeCameraFaceBean(cameraFaceBean);
        } else if (bean instanceof BeautyContestFaceBean) {
            BeautyContestFaceBean faceBean = (BeautyContestFaceBean) bean;
            view.setScaleRatio(computeScaleRatio());
            view.setFaceContour(faceBean.getFaceContour());
        }
    }

    /**
     * Only the baby partner action rebinds both views with the beans built by handleLandmarks.
     */
    public final void refreshFaceViews() {
        if ("ACTION_PREDICT_BABY_PARTNER".equals(action)) {
            bindFaceView(youFaceBean, youFaceScanView);
            bindFaceView(faceBean, faceScanOther);
        }
    }
}
