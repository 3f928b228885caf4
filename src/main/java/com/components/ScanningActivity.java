/*
 * Shows an animated face-scan screen while a face is found in the photo whose paths arrive in the
 * launching intent, then opens the report screen chosen by the action string. initView reads the
 * intent, decodes the bitmaps, checks the network and calls startDetection. startDetection starts
 * the ring, dot, scan and progress animations and sends the image either to the presenter or to a
 * local FaceDetector, depending on the action. Results come back through onFirstLoaded,
 * onFacesDetected and onFaceDetected, and progress through onScanProgress and the progress
 * animator. Both paths meet in onScanFinished, which uses scanPending so a deferred finish can be
 * retried later; openReport then launches the report and finishes.
 */
package com.components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.BeautyContestFaceBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceDetectBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.mvp.view.dialog.FaceErrorDialog;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BitmapDecoder;
import defaultpackage.NetworkUtils;
import defaultpackage.FaceDetectPresenter;
import defaultpackage.FaceJsonParser;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.AdCallback;
import defaultpackage.AppTypeface;
import defaultpackage.FaceResponse;
import defaultpackage.FaceDetector;
import defaultpackage.Logger;
import defaultpackage.AppState;
import defaultpackage.SwitchConfig;
import defaultpackage.AppHolder;
import defaultpackage.AdFactory;
import defaultpackage.FeatureHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements the scan-view, local-detector and ad callbacks; the ad callbacks and onSecondLoaded
 * have empty bodies, so only onFirstLoaded acts on local detection output.
 */
public class ScanningActivity extends BaseMvpActivity implements FeatureHost, FaceScanAnimView.FaceScanListener, FaceDetector.DetectCallback, AdCallback {

    /**
     * Log tag used when handleDetectResult reports a failed detection.
     */
    public static final String tag = ScanningActivity.class.getSimpleName();

    /**
     * Percentage currently shown. It is written by the progress animator while it runs and is then
     * used by onScanProgress as the base it interpolates from.
     */
    public int currentProgress;
    /**
     * Set to 99 in startProgressAnimation; onAnimationEnd compares currentProgress against it to
     * tell a full run from a cancelled one.
     */
    public int maxProgress;
    /**
     * Action string from the intent. It picks the detect type, the detection route, the overlay
     * handling and the report screen. createPresenters sets it first, and parseIntent sets it
     * again.
     */
    public String action;

    /**
     * Custom view that draws the photo, the scan effect and the face points, and reports its
     * progress and finish through FaceScanListener.
     */
    @BindView(R.id.view_face_scan_you)
    public FaceScanAnimView mScanAnimView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressbar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.title_dot)
    public DotAnimationTextView mDotAnimationTextView;
    @BindView(R.id.iv_ring_inner)
    public View mRingInner;
    @BindView(R.id.iv_ring_outer)
    public View mRingOuter;
    @BindView(R.id.tv_user_txt)
    public TextView mTvUserTxt;

    /**
     * Created lazily once by startProgressAnimation. onPause pauses it and onResume resumes it, so
     * a paused run cannot reach onAnimationEnd while the screen is hidden.
     */
    public ValueAnimator progressAnimator;
    //进度动画的时长 2000毫秒
    public int progressDuration = 2000;
    //扫描结束时显示的进度值
    public int startProgress = 100;
    /**
     * Spins the two ring views; the non-null check in startRingAnimation keeps a retry from
     * creating a second animator.
     */
    public ValueAnimator ringAnimator;

    /**
     * Starts true so callbacks that arrive before the first onResume are not dropped;
     * onScanFinished returns early while it is false.
     */
    public boolean resumed = true;

    /**
     * Source name from the intent, passed through to tracking and to every report screen.
     */
    public String fromSource;
    /**
     * Path decoded into primaryBitmap and, for most actions, sent to the presenter for detection.
     */
    public String imagePath;
    /**
     * Path decoded into faceBitmap for the overlay. The aging scanner sends it to the presenter,
     * and every report's ScanInfo (or the emotion editor) receives it.
     */
    public String outputPathNonCircle;

    /**
     * True while the quit dialog from onBackClick is open; onScanFinished returns while it is set,
     * and the dialog's negative answer retries the finish.
     */
    public boolean exiting;

    /**
     * Face parsed from the first local detection pass in handleDetectResult; openReport uses it on
     * the local-detection branches.
     */
    public CommonFaceBean faceBean;
    /**
     * Face parsed from the second local detection pass (RET_CODE_SECOND).
     */
    public CommonFaceBean animalFaceBean;
    /**
     * Face rectangles from onFacesDetected, stored only for the aging scanner; onScanFinished
     * waits until it is non-null for that action.
     */
    public FaceDetectRectBean faceRectBean;

    /**
     * Local detector created anew in startDetection for the age camera (without server detection)
     * and the two animal actions.
     */
    public FaceDetector faceDetector;
    /**
     * Set first in onDestroy so onScanFinished and openReport do nothing once the activity is
     * gone.
     */
    public boolean destroyed;
    /**
     * Face delivered by the presenter through onFaceDetected. For most actions openReport casts it
     * to AgeCameraFaceBean, so it must be of that type there.
     */
    public BaseFaceScanBean faceScanBean;
    public String statisticPrefix;
    /**
     * Extra presenter built by AdFactory for the actions listed in createPresenters; the other
     * actions leave it null.
     */
    public SwitchConfig resultFeature;

    /**
     * Width of the scan view in pixels divided by the width of faceBitmap. For a 300 px view and a
     * 600 px bitmap it is 0.5.
     */
    public float imageScale;//图片水平方向 按比例放大图片得到显示工具需要的图片
    /**
     * Vertical offset, in source-bitmap pixels, that loadBitmaps derives from the scaled overlay;
     * showFaceOverlay passes it to the view for CommonFaceBean points.
     */
    public int faceOffsetY;
    public Bitmap primaryBitmap;
    public Bitmap faceBitmap;
    /**
     * Static, so the value is shared by every instance; it is read from the intent and passed to
     * the old-style, video-face and emotion screens.
     */
    public static int extraIndex;
    public String resId;
    /**
     * Bitmap that detectFace(false) hands to the local detector for the second pass.
     */
    public Bitmap secondaryBitmap;
    /**
     * Presenter created in createPresenters. parseIntent dereferences it, so createPresenters must
     * run before initView.
     */
    public FaceDetectPresenter scanHelper;
    //人脸检测的状态
    private final static int RET_CODE_SUCCESS = 20;
    /**
     * Result belongs to the second pass, which fills animalFaceBean.
     */
    private final static int RET_CODE_SECOND = 21;
    /**
     * Detection failed or gave no usable face; handleDetectResult shows the retry dialog.
     */
    private final static int RET_CODE_ERROR = 22;
    /**
     * Detection is complete, and handleDetectResult draws the overlay.
     */
    private final static int RET_CODE_END = 23;

    /**
     * When it equals RETRY_COUNT, a successful first pass starts a second pass on secondaryBitmap
     * instead of ending.
     */
    public int retryCount;
    private static final int RETRY_COUNT = 1;

    /**
     * Current state among the RET_CODE_* values; it is shared between detectFace and
     * handleDetectResult.
     */
    public int resultState;
    /**
     * Records that a finish was requested. It lets onResume, onFacesDetected or the quit dialog's
     * negative answer call onScanFinished again. parseIntent resets it.
     */
    public boolean scanPending;
    /**
     * Set when creating or running the local detector throws. Detection then falls back to the
     * presenter, detectFace and onFirstLoaded ignore further local work, and openReport takes the
     * faceScanBean branches.
     */
    public boolean visionFailed;

    /**
     * Packs the arguments into extras. The keys must match those read by parseIntent, by
     * createPresenters (EXTRA_ACTION) and by onScanFinished (EXTRA_LOCK_FUN).
     */
    public static void startActivity(Activity activity, String action, String output, String outputNonCircle, String fromSource, String statisticPrefix, boolean unlockNextFun, int index, String resId) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_OUTPUTPATH_YOU", output);
        intent.putExtra("EXTRA_OUTPUTPATH_YOU_NON_CIRCLE", outputNonCircle);
        intent.putExtra("EXTRA_FROM", fromSource);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", unlockNextFun);
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_RES_ID", resId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    public void initView() {

        // Binds the status-bar placeholder view so the layout sits below the system status bar.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        // Must run before loadBitmaps and startDetection, because both read action and the image
        // paths it sets.
        parseIntent();

        // Routes the scan view's start, progress, finish and close events back to this activity.
        mScanAnimView.setAnimationListener(this);
        AppTypeface.apply(mDotAnimationTextView);

        AppHolder.getInstance().trackEvent("page", new String[]{
                "page", "page_scanning",
                "function", statisticPrefix,
        });

        // loadBitmaps shows its own error dialog on failure, so this only stops setup.
        if (!loadBitmaps()) {
            return;
        }

        // Uses finish=false so the dialog's retry button calls startDetection again instead of
        // returning to the photo screen.
        if (!NetworkUtils.isConnected()) {
            showErrorDialog(false, R.string.net_connect_error, R.string.cancel, R.string.error_dialog_button_retry);
            return;
        }
        startDetection();
        EventTracker.track(statisticPrefix + "Scanning", "FunctionEntrance", fromSource);
    }

    /**
     * Also runs from onNewIntent. It clears scanPending so a finish requested for an earlier
     * intent is not carried over, and it passes the action to the presenter.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        action = intent.getStringExtra("EXTRA_ACTION");
        fromSource = intent.getStringExtra("EXTRA_FROM");
        intent.getBooleanExtra("EXTRA_LOCK_FUN", false);
        statisticPrefix = intent.getStringExtra("EXTRA_STATISTIC_PREFIX");
        imagePath = intent.getStringExtra("EXTRA_OUTPUTPATH_YOU");
        outputPathNonCircle = intent.getStringExtra("EXTRA_OUTPUTPATH_YOU_NON_CIRCLE");
        extraIndex = intent.getIntExtra("extra_index", 0);
        resId = intent.getStringExtra("EXTRA_RES_ID");
        scanPending = false;
        scanHelper.setAction(action);
    }

    @Override
    public void onDestroy() {
        // Set before anything else so callbacks fired while the animators are cancelled below see
        // the activity as gone.
        destroyed = true;
        super.onDestroy();
        if (ringAnimator != null) {
            ringAnimator.cancel();
        }
        if (mDotAnimationTextView != null) {
            mDotAnimationTextView.stopDotAnimation();
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
    }

    @Override
    public void onPause() {
        // Cleared before the animator pauses, so any onScanFinished that arrives meanwhile returns
        // without opening a report.
        resumed = false;
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
        // The aging scanner's finish, dropped while paused when its rectangles came, goes on now.
        if (scanPending && faceRectBean != null && TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
            onScanFinished();
        }
    }

    /**
     * Ad and second-detection callbacks are implemented with empty bodies.
     */
    @Override
    public void onAdLoad(String tag) {

    }

    @Override
    public void onFirstError(@NonNull Exception error) {

    }

    @Override
    public void onAdEvent(String tag) {

    }

    @Override
    public void onAdError(String tag, String message) {

    }

    @Override
    public void onSecondError(@NonNull Exception e) {

    }

    @Override
    public int getDetectType() {
        switch (action) {
            case "ACTION_PREDICT_FUTURE":
            case "ACTION_DAILY_FACE":
                return 2;
            case "ACTION_CHANGE_CLOTHING":
            case "ACTION_HAIR_STYLE":
            case "ACTION_OLD_STYLE_CLOTHES":
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_EXOTIC_BLEND":
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_AGE_CAMERA":
            case "ACTION_GENDER_SWITCH":
            case "ACTION_ANIMAL_FACE":
            case "ACTION_ANIMAL_PREDICT":
            case "ACTION_VIDEO_FACE":
            case "ACTION_EMOTION":
            case "ACTION_FACE_SCORE":
                return 3;
            case "ACTION_ETHNIC":
                return 4;
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                return 5;
            case "ACTION_PREDICT_BABY_PARTNER":
                return 1;
            case "ACTION_AGING_SCANNER":
                return 10;
            default:
                return -1;
        }
    }

    /**
     * Converts presenter coordinates to overlay coordinates. With imageScale 0.5 and a presenter
     * scale of 0.25, the ratio is 2.0.
     */
    public final float computeScaleRatio() {
        return imageScale / scanHelper.getScale();
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {
        scanHelper = new FaceDetectPresenter(this);
        list.add(scanHelper);
        String feature = null;
        String fromSource = getIntent().getStringExtra("EXTRA_ACTION");
        action = fromSource;
        switch (fromSource) {
            case "ACTION_PREVIOUS_LIFE":
            case "ACTION_OLD_STYLE_CLOTHES":
                feature = "Pastlife";
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                feature = "youngface";
                break;
            case "ACTION_AGING_SCANNER":
                feature = "AgeRecognition";
                break;
            case "ACTION_VIDEO_FACE":
                feature = "VideoFace";
                break;
            case "ACTION_ANIMAL_PREDICT":
                feature = "AnimalPredict";
                break;
            case "ACTION_GENDER_SWITCH":
                feature = "gender";
                break;
        }
        // Actions without a case leave feature null, so no extra presenter is created or
        // registered for them.
        if (!TextUtils.isEmpty(feature)) {
            resultFeature = AdFactory.getInstance().create(feature);
            list.add(resultFeature);
        }
    }

    @Override
    public void onFirstLoaded(@NonNull List<FaceResponse> list) {
        if (visionFailed) {
            return;
        }
        handleDetectResult(list);
    }

    @Override
    public void onSecondLoaded(@NonNull List<FaceResponse> list) {

    }

    @Override
    public void onFacesDetected(List list) {
        if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
            faceRectBean = new FaceDetectRectBean();
            faceRectBean.setList(list);
            if (scanPending) {
                onScanFinished();
            }
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean faceScanBean) {
        this.faceScanBean = faceScanBean;
        showFaceOverlay(this.faceScanBean, mScanAnimView);
    }

    /**
     * Trace: a list that is not exactly one face (for example two faces) becomes ERROR. In SUCCESS
     * the first face is parsed; if the parse is null it becomes ERROR. If retryCount equals
     * RETRY_COUNT, a second pass starts and this method runs again in SECOND state. Otherwise the
     * state becomes END and the overlay is drawn.
     */
    public final void handleDetectResult(List<FaceResponse> list) {
        if (list == null || list.size() != 1) {
            resultState = RET_CODE_ERROR;
        }
        if (resultState == RET_CODE_SUCCESS) {
            faceBean = FaceJsonParser.buildFaceBean(list.get(0));
            if (faceBean == null) {
                resultState = RET_CODE_ERROR;
            } else {
                if (retryCount == RETRY_COUNT) {
                    detectFace(false);
                    return;
                }
                resultState = RET_CODE_END;
            }
        }
        if (resultState == RET_CODE_SECOND) {
            animalFaceBean = FaceJsonParser.buildFaceBean(list.get(0));
            if (animalFaceBean == null) {
                resultState = RET_CODE_ERROR;
            } else {
                resultState = RET_CODE_END;
            }
        }
        if (resultState == RET_CODE_ERROR) {
            // No dialog is shown on an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
            Logger.log(tag, "deal detect face error.");
            // finish=true, so retry goes back to the photo screen instead of detecting the same
            // image again.
            showErrorDialog(true, R.string.detect_face_error, R.string.cancel, R.string.error_dialog_button_retry);
            return;
        }
        if (resultState == RET_CODE_END) {
            if (faceBean != null) {
                startScanAnim();
            }
            if (animalFaceBean != null && mScanAnimView != null) {
                onNoop();

            }
        }
    }

    public final void onNoop() {

    }

    public final void startDetection() {
        // Checked again because this is also the retry target of the network error dialog.
        if (!NetworkUtils.isConnected()) {
            showErrorDialog(false, R.string.net_connect_error, R.string.cancel, R.string.error_dialog_button_retry);
            return;
        }
        // Animations start before routing, so each detection route, and the fallback, runs with
        // the scan effect showing.
        startAnimations();
            // The aging scanner sends the non-circle image to the presenter; its rectangles return
            // through onFacesDetected.
            if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
                scanHelper.startDetection(outputPathNonCircle);
            } else if (TextUtils.equals(action, "ACTION_AGE_CAMERA")) {
                // The age camera uses local detection unless server detection is on. Any
                // exception, whether from creating the detector or from detectFace, sets
                // visionFailed and falls back to the presenter with imagePath.
                if (!AgeCameraReportActivity.useServerDetection()) {
                    try {
                        faceDetector = new FaceDetector();
                        faceDetector.setCallback(this);
                        detectFace(true);
                    } catch (Exception e) {
                        visionFailed = true;
                        Logger.log("googlevision: ex", String.valueOf(visionFailed));
                        scanHelper.startDetection(imagePath);
                    }
                } else {
                    scanHelper.startDetection(imagePath);
                }
            } else if (TextUtils.equals(action, "ACTION_ANIMAL_FACE")) {
                // The animal actions always try local detection first and fall back to the
                // presenter on an exception, the same way as the age camera.
                try {
                    faceDetector = new FaceDetector();
                    faceDetector.setCallback(this);
                    detectFace(true);
                } catch (Exception e) {
                    visionFailed = true;
                    Logger.log("googlevision: ex", String.valueOf(visionFailed));
                    scanHelper.startDetection(imagePath);
                }
            } else if (TextUtils.equals(action, "ACTION_ANIMAL_PREDICT")) {
                try {
                    faceDetector = new FaceDetector();
                    faceDetector.setCallback(this);
                    detectFace(true);
                } catch (Exception e) {
                    visionFailed = true;
                    Logger.log("googlevision: ex", String.valueOf(visionFailed));
                    scanHelper.startDetection(imagePath);
                }
            } else {
                // Each other action is detected only by the presenter with imagePath.
                scanHelper.startDetection(imagePath);
            }
    }

    /**
     * Sets resultState before detecting, so handleDetectResult knows which pass the result is for.
     * After visionFailed it does nothing.
     */
    public final void detectFace(boolean primary) {
        if (visionFailed) {
            return;
        }
        if (primary) {
            resultState = RET_CODE_SUCCESS;
            faceDetector.detect(primaryBitmap);
        } else {
            resultState = RET_CODE_SECOND;
            faceDetector.detect(secondaryBitmap);
        }
    }

    /**
     * The animal actions decode with BitmapFactory and the others with BitmapDecoder. A null or
     * recycled bitmap is turned into an exception, so every failure shows the error dialog
     * (finish=true) and returns false.
     */
    public final boolean loadBitmaps() {
        try {
            if (TextUtils.equals(action, "ACTION_ANIMAL_FACE") || TextUtils.equals(action, "ACTION_ANIMAL_PREDICT")) {
                primaryBitmap = BitmapFactory.decodeFile(imagePath);
                faceBitmap = BitmapFactory.decodeFile(outputPathNonCircle);
            } else {
                primaryBitmap = BitmapDecoder.decodeFile(imagePath);
                faceBitmap = BitmapDecoder.decodeFile(outputPathNonCircle);
            }
            if (primaryBitmap == null || primaryBitmap.isRecycled() || faceBitmap == null || faceBitmap.isRecycled()) {
                throw new Exception("get image error");
            }
            // The view dimension divided by the bitmap width. For example, a 300 px view over a
            // 600 px wide bitmap gives 0.5, and the overlay is drawn at half size.
            imageScale = getResources().getDimension(R.dimen.scan_face_view_single_size) / (faceBitmap.getWidth() * 1.0f);//容器控件的宽度除以图片宽度得到 图片缩小或者放大的比例
            Bitmap overlayBitmap = scaleBitmap(faceBitmap, imageScale);//按照缩小或者放大的比例缩放图片
            // The subtraction and the halving are integer math, and only then is the result
            // divided by imageScale. For a 300x400 overlay at scale 0.5: (400-300)/2 = 50, and
            // 50/0.5 = 100. A wider-than-tall image gives a negative offset.
            faceOffsetY = (int) ((overlayBitmap.getHeight() - overlayBitmap.getWidth()) / 2 / imageScale);
            mScanAnimView.setImageBitmap(overlayBitmap);
        } catch (Exception e) {
            showErrorDialog(true, R.string.detect_face_error, R.string.cancel, R.string.error_dialog_button_retry);
            return false;
        }
        return true;
    }

    /**
     * Applies the same factor on both axes with filtering; for example, a 600x800 bitmap at 0.5
     * becomes 300x400.
     */
    public final Bitmap scaleBitmap(Bitmap input, float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        exiting = true;
        FaceErrorDialog.show(this, R.string.quit_scanning, R.string.yes, R.string.no, () -> {
            exiting = false;
            MainActivity.start(this, null);
            reportExitRetention();
            finish();
        }, () -> {
            exiting = false;
            if (scanPending) {
                onScanFinished();
            }
        });
        reportExitRetention();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * Sends each stored retention result once and then clears it. The function name is tracked
     * only for the age camera and rejuvenation actions, but it is cleared for every action.
     */
    public final void reportExitRetention() {
        String retentionFunName = AppState.getRetentionFunName();
        if (!TextUtils.isEmpty(retentionFunName)) {
            if (TextUtils.equals("ACTION_AGE_CAMERA", action)) {
                EventTracker.track("HomePageOldPopupResult", "firstin", !AppState.isOldFirstIn() ? "UnFirstin" : "firstin", "success", "false", "dialogStyle", retentionFunName);
            } else if (TextUtils.equals(action, "ACTION_REJUVENATION_SHUTTER")) {
                EventTracker.track("HomePageKidPopupResult", "firstin", !AppState.isKidFirstIn() ? "UnFirstin" : "firstin", "success", "false", "dialogStyle", retentionFunName);
            }
            AppState.setRetentionFunName("");
        }
        String exitNewPopup = AppState.getExitPopupInfo();
        if (!TextUtils.isEmpty(exitNewPopup)) {
            // The stored value is expected as count&item; only a split into exactly two parts is
            // tracked, and the stored value is cleared either way.
            String[] splitStr = exitNewPopup.split("&");
            if (splitStr != null && splitStr.length == 2) {
                EventTracker.track("APPExitRetentionPopupResult", "PopupShowCount", splitStr[0], "RetentionfunctionItem", splitStr[1], "success", "false");
            }
            AppState.setExitPopupInfo("");
        }
    }

    @Override
    public void onScanStarted() {

    }

    /**
     * Previous life gets no progress animator, so its percentage moves only through
     * onScanProgress.
     */
    public final void startAnimations() {
        mDotAnimationTextView.startDotAnimation();
        mScanAnimView.startScanAnimation();
        startRingAnimation();
        if (!TextUtils.equals(action, "ACTION_PREVIOUS_LIFE")) {
            startProgressAnimation();
        }
    }

    public final void startRingAnimation() {
        // Returns if the rings are missing or an animator already exists, so repeated calls from
        // retries do not stack spinners.
        if (mRingOuter == null || mRingInner == null || ringAnimator != null) {
            return;
        }

        // A single value animates from 0 to 360 degrees each second and repeats forever; the inner
        // ring turns the opposite way by using the negated angle.
        ringAnimator = ValueAnimator.ofFloat(360.0f);
        ringAnimator.setDuration(1000);
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float angle = (float) valueAnimator.getAnimatedValue();
                mRingOuter.setRotation(angle);
                mRingInner.setRotation(-angle);
            }
        });
        ringAnimator.start();
    }

    public final void startProgressAnimation() {
        // Built once. The duration is 5000 ms instead of 2000 when the presenter is not ready, and
        // the duration is fixed at that first build. The animation runs from 0 to 99.
        if (progressAnimator == null) {
            if (!scanHelper.isReady()) {
                progressDuration = 5000;
            }
            maxProgress = 99;
            progressAnimator = ValueAnimator.ofInt(maxProgress);
            progressAnimator.setDuration(progressDuration);
            progressAnimator.addUpdateListener(animation -> {
                // The value is copied only while running, so after a cancel currentProgress keeps
                // its last shown value for onScanProgress to start from.
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    currentProgress = (int) animation.getAnimatedValue();
                }
                // Guarded because the update can fire after the views are gone.
                if (mTvProgress != null) {
                    mTvProgress.setText(currentProgress + "%");
                    mProgressbar.setProgress(currentProgress);
                }
            });
            progressAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled run (an error dialog, or real progress taking over) ends short
                    // of 99 and finishes nothing.
                    if (currentProgress < maxProgress) {
                        return;
                    }
                    // Reaching 99 percent counts as a finished scan even if no result callback has
                    // arrived. scanPending is set so that later callbacks, such as onFacesDetected,
                    // can also trigger onScanFinished.
                    scanPending = true;
                    onScanFinished();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // On a retry the existing animator starts again, running from 0 again.
        progressAnimator.start();
    }

    @Override
    public void onScanFinished() {
        if (destroyed || !resumed) {
            return;
        }
        // Set before the aging and exiting checks so onFacesDetected or the quit dialog's negative
        // answer can resume this finish.
        scanPending = true;
        // The aging scanner waits for its face rectangles; onFacesDetected continues the finish.
        if (TextUtils.equals(action, "ACTION_AGING_SCANNER") && faceRectBean == null) {
            return;
        }
        if (exiting) {
            return;
        }
        // Read fresh from the current intent instead of being kept from parseIntent.
        boolean lockFun = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        // Shows startProgress. This is 100 unless onScanProgress set a random 70 to 89 for
        // predict-future or daily-face.
        currentProgress = startProgress;
        mTvProgress.setText(startProgress + "%");
        mProgressbar.setProgress(currentProgress);
        stopAnimations();
        openReport(lockFun);
    }

    /**
     * Publishes the action through a static field, then launches the screen for the action and
     * finishes. Every ScanInfo holds just the non-circle path, and most use an empty image key.
     * Actions with no case (predict future, daily face, ethnic, beauty contest, baby partner)
     * finish without launching anything.
     */
    public final void openReport(final boolean fun) {
        if (destroyed) {
            return;
        }
        OtherReportActivity2.currentAction = action;
        switch (action) {
            case "ACTION_PREVIOUS_LIFE": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                // Copies gender, ethnicity and contour from the presenter face; the result stays
                // null when no face arrived.
                FaceDetectBeanV4 result = null;
                if (faceScanBean != null) {
                    AgeCameraFaceBean faceModel = (AgeCameraFaceBean) faceScanBean;
                    result = new FaceDetectBeanV4();
                    result.gender = faceModel.getGender();
                    result.ethnicity = faceModel.getEthnicity();
                    result.setLandMark(faceModel.getFaceContour());
                }
                OtherReportActivity2.startActivity(this,
                        result,
                        faceScanBean,
                        scanInfo,
                        13,
                        action,
                        fromSource,
                        statisticPrefix,
                        fun, 0.0f, resId);
            }
            break;
            // faceRectBean is non-null here, because onScanFinished waits for it for this action.
            case "ACTION_AGING_SCANNER": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                mScanAnimView.cancelScanAnimation();
                AgeCameraFaceBean model = null;
                if (faceScanBean != null) {
                    model = (AgeCameraFaceBean) faceScanBean;
                }
                OtherReportActivity2.startActivity(this,
                        faceRectBean,
                        model,
                        scanInfo,
                        13,
                        action,
                        fromSource,
                        statisticPrefix,
                        fun, 0.0f);
                finish();
            }
            break;
            case "ACTION_AGE_CAMERA": {
                // Three routes. With server detection the result is built from faceScanBean. After
                // a local success, faceBean goes with an empty AgeCameraResultBean. After a local
                // failure it takes the same faceScanBean route as server detection.
                if (AgeCameraReportActivity.useServerDetection()) {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(outputPathNonCircle);
                    ScanInfo scanInfo = new ScanInfo(urlList);
                    AgeCameraFaceBean agingSourceFace = null;
                    AgeCameraResultBean result = null;
                    if (faceScanBean != null) {
                        agingSourceFace = (AgeCameraFaceBean) faceScanBean;
                        result = FaceJsonParser.buildAgeResult(agingSourceFace, null);
                        scanInfo.setImgKey(agingSourceFace.getKey());
                    }
                    OtherReportActivity2.startActivity(this,
                            result,
                            agingSourceFace,
                            scanInfo,
                            13,
                            action,
                            fromSource,
                            statisticPrefix,
                            fun, 0.0f);
                } else {
                    if (!visionFailed) {
                        Logger.log("googlevision:", String.valueOf(visionFailed));
                        List<String> urlList = new ArrayList<>();
                        urlList.add(outputPathNonCircle);
                        ScanInfo scanInfo = new ScanInfo(urlList);
                        AgeCameraResultBean result = null;
                        if (faceBean != null) {
                            result = new AgeCameraResultBean();
                            scanInfo.setImgKey(faceBean.getKey());
                        }
                        OtherReportActivity2.startActivity(this,
                                result,
                                faceBean,
                                scanInfo,
                                13,
                                action,
                                fromSource,
                                statisticPrefix,
                                fun, 0.0f);
                    } else {
                        List<String> urlList = new ArrayList<>();
                        urlList.add(outputPathNonCircle);
                        ScanInfo scanInfo = new ScanInfo(urlList);
                        AgeCameraFaceBean agingSourceFace = null;
                        AgeCameraResultBean result = null;
                        if (faceScanBean != null) {
                            agingSourceFace = (AgeCameraFaceBean) faceScanBean;
                            result = FaceJsonParser.buildAgeResult(agingSourceFace, null);
                            scanInfo.setImgKey(agingSourceFace.getKey());
                        }
                        OtherReportActivity2.startActivity(this,
                                result,
                                agingSourceFace,
                                scanInfo,
                                13,
                                action,
                                fromSource,
                                statisticPrefix,
                                fun, 0.0f);
                    }
                }
            }
            break;
            case "ACTION_REJUVENATION_SHUTTER": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo info = new ScanInfo(urlList);
                info.setImgKey("");
                AgeCameraFaceBean agingSourceFace = null;
                BaseFaceResultBean result = null;
                // Builds the age result from the presenter face and sets its type to 9 before
                // launching.
                if (faceScanBean != null) {
                    agingSourceFace = (AgeCameraFaceBean) faceScanBean;
                    result = FaceJsonParser.buildAgeResult(agingSourceFace, null);
                    result.setType(9);
                }
                OtherReportActivity2.startActivity(this,
                        result,
                        faceScanBean,
                        info,
                        13,
                        action, fromSource,
                        statisticPrefix,
                        fun, 0.0f);
            }
            break;
            case "ACTION_EXOTIC_BLEND": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                AgeCameraResultBean result = null;
                // Same as rejuvenation, with type 7, sent to the exotic blend screen together with
                // resId.
                if (faceScanBean != null) {
                    result = FaceJsonParser.buildAgeResult((AgeCameraFaceBean) faceScanBean, null);
                    result.setType(7);
                }
                ExoticBlendReportActivity2.startActivity(this,
                        result,
                        scanInfo,
                        fromSource,
                        statisticPrefix,
                        fun,
                        resId);
            }
            break;
            case "ACTION_CHANGE_CLOTHING": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                AgeCameraResultBean result = null;
                // Same as exotic blend with type 8.
                if (faceScanBean != null) {
                    result = FaceJsonParser.buildAgeResult((AgeCameraFaceBean) faceScanBean, null);
                    result.setType(8);
                }
                ClothingReportActivity2.startActivity(this,
                        result,
                        scanInfo,
                        fromSource,
                        statisticPrefix,
                        fun, resId);
            }
            break;
            case "ACTION_FACE_SCORE": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                // The face score screen gets no face bean, only the ScanInfo.
                if (mScanAnimView != null) {
                    mScanAnimView.cancelScanAnimation();
                }
                FaceScoreReportActivity.startActivity(this, null, scanInfo, fromSource, statisticPrefix, fun);
                finish();
            }
            break;
            case "ACTION_OLD_STYLE_CLOTHES": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                FaceDetectBeanV4 result = null;
                if (faceScanBean != null) {
                    AgeCameraFaceBean faceModel = (AgeCameraFaceBean) faceScanBean;
                    result = new FaceDetectBeanV4();
                    result.gender = faceModel.getGender();
                    result.ethnicity = faceModel.getEthnicity();
                    result.setLandMark(faceModel.getFaceContour());
                }
                OldStyleResultActivity.startActivity(this,
                        result,
                        scanInfo,
                        fromSource,
                        statisticPrefix,
                        fun,
                        extraIndex);
            }
            break;
            case "ACTION_VIDEO_FACE": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                FaceDetectBeanV4 result = null;
                if (faceScanBean != null) {
                    AgeCameraFaceBean faceModel = (AgeCameraFaceBean) faceScanBean;
                    result = new FaceDetectBeanV4();
                    result.gender = faceModel.getGender();
                    result.ethnicity = faceModel.getEthnicity();
                    result.setLandMark(faceModel.getFaceContour());
                }
                VideoFaceResultActivity.startActivity(this,
                        result,
                        scanInfo,
                        fromSource,
                        statisticPrefix,
                        fun,
                        extraIndex);
            }
            break;
            case "ACTION_HAIR_STYLE": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                FaceDetectBeanV4 result = null;
                if (faceScanBean != null) {
                    AgeCameraFaceBean faceModel = (AgeCameraFaceBean) faceScanBean;
                    result = new FaceDetectBeanV4();
                    result.gender = faceModel.getGender();
                    result.ethnicity = faceModel.getEthnicity();
                    result.setLandMark(faceModel.getFaceContour());
                }
                HairStyleReportActivity2.startActivity(this,
                        result,
                        scanInfo,
                        fromSource,
                        statisticPrefix,
                        fun);
            }
            break;
            case "ACTION_EMOTION":
                // Passes the image path directly; no ScanInfo is built.
                EmotionEditActivity.startActivity(this,
                        outputPathNonCircle,
                        extraIndex,
                        fromSource,
                        fun);
                break;
            case "ACTION_GENDER_SWITCH": {
                List<String> urlList = new ArrayList<>();
                urlList.add(outputPathNonCircle);
                ScanInfo scanInfo = new ScanInfo(urlList);
                scanInfo.setImgKey("");
                // The cast runs before the null check; a null faceScanBean gives a null model and
                // a null result. Unlike previous life, no landmarks are copied.
                AgeCameraFaceBean faceModel = (AgeCameraFaceBean) faceScanBean;
                FaceDetectBeanV4 result = null;
                if (faceModel != null) {
                    result = new FaceDetectBeanV4();
                    result.gender = faceModel.getGender();
                    result.ethnicity = faceModel.getEthnicity();
                }

                OtherReportActivity2.startActivity(this,
                        result,
                        faceModel,
                        scanInfo,
                        13,
                        action,
                        fromSource,
                        statisticPrefix,
                        fun, 0.0f);
            }
            break;
            case "ACTION_ANIMAL_FACE": {
                // On the local path it passes faceBean with a fixed scale of 1.0. The bounds-only
                // decode reads the image size without loading pixels.
                if (!visionFailed) {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(outputPathNonCircle);
                    ScanInfo info = new ScanInfo(urlList);

                    if (faceBean != null) {
                        info.setImgKey(faceBean.getKey());
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(outputPathNonCircle, opts);
                    }

                    OtherReportActivity2.startActivity(this,
                            faceRectBean,
                            faceBean,
                            info,
                            13,
                            action,
                            fromSource,
                            statisticPrefix,
                            fun, 1.0f);
                } else {
                    // On the fallback path it builds a CommonFaceBean from the presenter face's
                    // contour, roll angle and image scale, and passes that scale, or 1.0 when no
                    // face arrived.
                    List<String> urlList = new ArrayList<>();
                    urlList.add(outputPathNonCircle);
                    ScanInfo scanInfo = new ScanInfo(urlList);
                    AgeCameraFaceBean agingSourceFace = null;
                    CommonFaceBean commonFaceBean = null;
                    if (faceScanBean != null) {
                        agingSourceFace = (AgeCameraFaceBean) faceScanBean;
                        commonFaceBean = FaceJsonParser.buildCommonFaceBean(agingSourceFace.getFaceContour(), agingSourceFace.getRoll_angle(), agingSourceFace.getImgScale(), agingSourceFace.getImgScale());
                        scanInfo.setImgKey(agingSourceFace.getKey());
                    }
                    OtherReportActivity2.startActivity(this,
                            faceRectBean,
                            commonFaceBean,
                            scanInfo,
                            13,
                            action,
                            fromSource,
                            statisticPrefix,
                            fun, agingSourceFace != null ? agingSourceFace.getImgScale() : 1.0f);
                }
            }
            break;
            case "ACTION_ANIMAL_PREDICT": {
                // Same two routes as the animal face action. The fallback starts rate at 1 and
                // replaces it with the presenter face's image scale when one exists.
                if (!visionFailed) {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(outputPathNonCircle);
                    ScanInfo info = new ScanInfo(urlList);

                    if (faceBean != null) {
                        info.setImgKey(faceBean.getKey());
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(outputPathNonCircle, opts);
                    }

                    OtherReportActivity2.startActivity(this,
                            faceRectBean,
                            faceBean,
                            info,
                            13,
                            action,
                            fromSource,
                            statisticPrefix,
                            fun, 1.0f);
                } else {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(outputPathNonCircle);
                    ScanInfo scanInfo = new ScanInfo(urlList);
                    CommonFaceBean commonFaceBean = null;
                    float rate = 1;
                    if (faceScanBean != null) {
                        AgeCameraFaceBean agingSourceFace = (AgeCameraFaceBean) faceScanBean;
                        rate = agingSourceFace.getImgScale();
                        scanInfo.setImgKey(agingSourceFace.getKey());
                        commonFaceBean = FaceJsonParser.buildCommonFaceBean(agingSourceFace.getFaceContour(), agingSourceFace.getRoll_angle(), agingSourceFace.getImgScale(), agingSourceFace.getImgScale());
                    }
                    OtherReportActivity2.startActivity(this,
                            faceRectBean,
                            commonFaceBean,
                            scanInfo,
                            13,
                            action,
                            fromSource,
                            statisticPrefix,
                            fun, rate);
                }
            }
            break;
        }
        finish();
    }

    /**
     * Runs when handleDetectResult reaches END. Only the age camera (without server detection) and
     * the animal actions draw the local faceBean; other actions draw nothing here.
     */
    public final void startScanAnim() {
        switch (action) {
            case "ACTION_AGE_CAMERA":
                // With server detection, the overlay comes from onFaceDetected instead of the
                // local bean.
                if (!AgeCameraReportActivity.useServerDetection()) {
                    showFaceOverlay(faceBean, mScanAnimView);
                }
                break;
            case "ACTION_ANIMAL_PREDICT":
            case "ACTION_ANIMAL_FACE":
                showFaceOverlay(faceBean, mScanAnimView);
                break;
        }
    }

    /**
     * The first matching type wins. CommonFaceBean points use imageScale directly plus
     * faceOffsetY; the other types use computeScaleRatio. A null or unmatched source changes
     * nothing.
     */
    public final void showFaceOverlay(BaseFaceScanBean source, FaceScanAnimView scanView) {
        if (source instanceof FaceDetectBean) {
            FaceDetectBean agingSourceFace = (FaceDetectBean) source;
            scanView.setScaleRatio(computeScaleRatio());
            scanView.updatePoints(agingSourceFace);
        } else if (source instanceof AgeCameraFaceBean) {
            AgeCameraFaceBean afb = (AgeCameraFaceBean) source;
            scanView.setScaleRatio(computeScaleRatio());
            scanView.updatePoints(afb);
        } else if (source instanceof CommonFaceBean) {
            CommonFaceBean cfb = (CommonFaceBean) source;
            scanView.setScaleRatio(imageScale);
            scanView.setmYOffsetDis(faceOffsetY);
            scanView.updatePoints(cfb);
        } else if (source instanceof BeautyContestFaceBean) {
            scanView.setScaleRatio(computeScaleRatio());
            scanView.updatePoints(((BeautyContestFaceBean) source).getFaceContour());
        }
    }

    /**
     * Used on the finish path; the progress animator is not cancelled here.
     */
    public final void stopAnimations() {
        if (ringAnimator != null) {
            ringAnimator.cancel();
        }
        if (mDotAnimationTextView != null) {
            mDotAnimationTextView.stopDotAnimation();
        }
        mScanAnimView.cancelScanAnimation();
    }

    /**
     * Used before an error dialog. Cancelling the progress animator ends it short of 99; the ring
     * animator is left running.
     */
    public final void releaseAnimations() {
        if (mDotAnimationTextView != null) {
            mDotAnimationTextView.stopDotAnimation();
        }
        if (mScanAnimView != null) {
            mScanAnimView.cancelScanAnimation();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void showErrorDialog(boolean finish, int messageId, int cancelId, int retryId) {
        releaseAnimations();
        FaceErrorDialog.show(this, messageId, cancelId, retryId, () -> MainActivity.start(this, null), () -> {
            if (finish) {
                TakePhotoActivity.startActivityClearTop(this, action, fromSource);
                finish();
            } else {
                startDetection();
            }
        });
    }

    @Override
    public void onScanProgress(float ratio) {
        Log.v("tests", "fraction:" + ratio);
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (TextUtils.equals(action, "ACTION_PREDICT_FUTURE") || TextUtils.equals(action, "ACTION_DAILY_FACE")) {
            if (startProgress == 100) {
                startProgress = new Random().nextInt(20) + 70;
            }
        }
        int progress = (int) ((startProgress - currentProgress) * ratio) + currentProgress;
        mTvProgress.setText(progress + "%");
        mProgressbar.setProgress(progress);
    }

    @Override
    public void onClose() {
        finish();
    }


}
