/*
 * Runs a camera screen that takes or picks a face photo and hands it on to the next screen, which
 * is chosen by the action string in the launching intent. The static launch helpers pack the
 * action, source, lock flag, statistic prefix and index into extras, and dealIntent copies them
 * into fields that the title, layout, routing and event reports all branch on. initData sizes the
 * face frame and the 4:3 preview, builds a CameraConfig whose picture listener passes captured
 * bitmaps to the TakePhotoPresenter, and wires the TextureView surface to the
 * CameraPreviewPresenter. onResume asks for camera permission or fades the preview in, and onPause
 * and onDestroy stop and release the camera. Gallery picks come back through onActivityResult, and
 * camera shots come back through onPhotoPickedCallback; both end in onPhotoPicked, which starts
 * the next activity and finishes this one.
 */
package com.components;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.mvp.view.dialog.PermissionDescDialogFragment;
import com.landelor.camera.mvp.view.fragment.CameraQuanxianFragment;
import com.camera.allentertain.R;
import com.cgfay.camera.model.AspectRatio;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdCallback;
import defaultpackage.AdLoader;
import defaultpackage.AdPlacement;
import defaultpackage.AdPresenterFactory;
import defaultpackage.AgeGuideTryClickEvent;
import defaultpackage.BasePresenter;
import defaultpackage.BeautyParams;
import defaultpackage.BitmapUtils;
import defaultpackage.CameraConfig;
import defaultpackage.CameraPreviewPresenter;
import defaultpackage.CountdownTimer;
import defaultpackage.DensityUtil;
import defaultpackage.DeviceUtils;
import defaultpackage.EventHub;
import defaultpackage.FileUtils;
import defaultpackage.GuidePhotoPaths;
import defaultpackage.GuideSelectImgEvent;
import defaultpackage.InterstitialAdPresenter;
import defaultpackage.LogUtils;
import defaultpackage.OnPictureTakenListener;
import defaultpackage.PageTracker;
import defaultpackage.PendingRunnable;
import defaultpackage.PermissionConfig;
import defaultpackage.PermissionHelper;
import defaultpackage.PhotoEditManager;
import defaultpackage.RecordPrefs;
import defaultpackage.SeniorDialogPermissionEvent;
import defaultpackage.PreferenceStore;
import defaultpackage.EventTracker;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.TakePhotoPresenter;
import defaultpackage.TakePhotoView;
import defaultpackage.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three interfaces. TakePhotoView receives presenter callbacks such as
 * onPhotoPickedCallback and pauseCamera. AdCallback receives interstitial events, which are all
 * ignored here. The SeekBar listener maps the beauty slider onto the camera config.
 */
public class TakePhotoActivity extends BaseMvpActivity implements TakePhotoView, AdCallback, SeekBar.OnSeekBarChangeListener {

    /**
     * The view fields are bound by ButterKnife from the ids in activity_take_photo, and the click
     * ids are routed to onViewClick.
     */
    @BindView(R.id.container_group)
    public View containerGroup;
    @BindView(R.id.container_line)
    public View containerLine;
    @BindView(R.id.view_group_line)
    public View groupLine;
    @BindView(R.id.icon_back)
    public ImageView mBtnBack;
    @BindView(R.id.icon_flash)
    public ImageView mBtnFlash;
    @BindView(R.id.icon_gallery)
    public ImageView mBtnGallery;
    @BindView(R.id.icon_reverse_camera)
    public ImageView mBtnReverseCamera;
    @BindView(R.id.icon_take_photo)
    public ImageView mBtnTakePhoto;
    @BindView(R.id.camera_bg)
    public View mCameraBg;
    @BindView(R.id.camera_preview)
    public TextureView mCameraPreview;
    @BindView(R.id.face_dashed_cross)
    public ImageView mDashedCross;
    @BindView(R.id.light_tip)
    public TextView mFrameLightTip;
    @BindView(R.id.layout_face_scan)
    public RelativeLayout mLayoutFaceScan;
    @BindView(R.id.layout_face_scan_left)
    public RelativeLayout mLayoutFaceScanLeft;
    @BindView(R.id.layout_face_scan_right)
    public RelativeLayout mLayoutFaceScanRight;
    @BindView(R.id.layout_face_scan_top)
    public RelativeLayout mLayoutFaceScanTop;
    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.face_mask_view)
    public ImageView mMaskView;
    @BindView(R.id.pure_mask)
    public View mPureMask;
    @BindView(R.id.tv_take_photo_prompt)
    public TextView mTvTakePhotoPrompt;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;
    @BindView(R.id.user_txt)
    public TextView mTvUserTxt;
    @BindView(R.id.seekbar_beauty)
    public SeekBar seekBarBeauty;
    @BindView(R.id.view_single_line)
    public View singleLine;
    @BindView(R.id.layout_top_panel)
    public View topPannel;
    @BindView(R.id.tv_group)
    public TextView tvGroup;
    @BindView(R.id.tv_single)
    public TextView tvSigle;

    /**
     * Face-frame size and top-panel height in pixels. They stay 0 until adjustLayoutSizes computes
     * them, and updateFaceRect reads all three.
     */
    public int faceScanWidth = 0;
    public int faceScanHeight = 0;
    public int faceTopHeight = 0;

    /**
     * These two animators replace each other in turn to pulse the shutter button background. Each
     * field always points at the newest instance, so onDestroy cancels the one that is running.
     */
    public ValueAnimator alphaUpAnimator;
    public ValueAnimator alphaDownAnimator;

    /**
     * These are the intent extra keys. Several other keys ("EXTRA_LOCK_FUN", "extra_index",
     * "EXTRA_FROM_HOMEPAGE") are written as literals at each use, so a rename must change every
     * copy.
     */
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    private static final String EXTRA_OUTPUTPATH_YOU = "EXTRA_OUTPUTPATH_YOU";
    private static final String EXTRA_OUTPUTPATH_YOU_NON_CIRCLE = "EXTRA_OUTPUTPATH_YOU_NON_CIRCLE";
    private static final String EXTRA_STATISTIC_PREFIX = "EXTRA_STATISTIC_PREFIX";
    private static final String EXTRA_FROM_CAMERA = "EXTRA_FROM_CAMERA";
    private static final String EXTRA_DISABLE_RETAIN_DIALOG = "EXTRA_DISABLE_RETAIN_DIALOG";
    public static final String EXTRA_RES_ID = "EXTRA_RES_ID";
    /**
     * The same request code is checked in onRequestPermissionsResult and in onActivityResult.
     */
    private static final int CAMERA_REQUEST_PERMISSION = 4008;
    /**
     * This is set when PhotoAdjustActivity is launched. onDestroy then leaves PhotoEditManager's
     * editing flag alone once instead of clearing it.
     */
    public boolean openedPhotoAdjust;
    public InterstitialAdPresenter interstitialAd;
    public String fromSource;
    public String statisticPrefix;
    public String action;
    public boolean fromCamera;
    /**
     * Once set by a refused permission result, requestCameraPermission does nothing until
     * onAgeGuideTryClickEvent clears it. Without this, every onResume would ask again.
     */
    public boolean permissionDenied;
    /**
     * Passed to PermissionHelper.requestPermissions and reset to false right after one direct
     * request, so it affects only the next attempt.
     */
    public boolean forceRequestPermission;
    /**
     * After the user cancels the permission description dialog, it is not shown again for the life
     * of this instance.
     */
    public boolean permissionDescCanceled;

    public CameraConfig cameraConfig;
    public String resId;
    public TakePhotoPresenter takePhotoPresenter;
    public CameraPreviewPresenter cameraController;
    public ObjectAnimator showTipAnimator;
    public ObjectAnimator hideTipAnimator;
    public boolean permissionDialogShown;
    /**
     * When set, it runs after a camera permission result arrives, and also when the permission
     * request code returns RESULT_OK in onActivityResult.
     */
    public PendingRunnable pendingAction;

    /**
     * Sent to FutureBabyActivity so it knows whether a group photo or a single parent photo was
     * taken.
     */
    public boolean isGroupMode;
    /**
     * The tab colours are set only for the baby-prediction actions in initData. For every other
     * action they keep the int default 0.
     */
    public int selectedColor;
    public int unselectedColor;
    public int indicatorLineColor;
    /**
     * Time of the last accepted camera switch, used to drop taps that come within 500 ms of it.
     */
    public long lastClickTime;
    /**
     * The face frame in screen pixels, rebuilt by updateFaceRect whenever the layout sizes are
     * recomputed.
     */
    public Rect faceRect;
    public SensorEventListener lightListener;

    /**
     * The light listener is built here but only registered in onResume, after the tip animators it
     * drives already exist.
     */
    public TakePhotoActivity() {
        // 环境光较暗时显示补光提示
        lightListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Any other sensor type that reaches this listener is ignored.
                if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                    // A reading under 40 lux counts as dark. For example, 25 shows the light tip
                    // and 300 hides it again.
                    updateLightTip(event.values[0] < 40.0F);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Same as the five-argument overload with an empty resource id.
     */
    public static void startActivity(Context context, String action, String fromSource, boolean lockFun) {
        startActivity(context, action, fromSource, lockFun, "");
    }

    /**
     * The action must not be null: statisticPrefixOf switches on it, and a switch on a null String
     * throws NullPointerException.
     */
    public static void startActivity(Context context, String action, String fromSource, boolean lockFun, String resId) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf(action));
        intent.putExtra(EXTRA_RES_ID, resId);
        context.startActivity(intent);
    }

    /**
     * This overload stores the caller's statistic prefix as given instead of deriving it. When
     * fromCamera is true, the stored action becomes ACTION_TAKE_PHOTO whatever was passed.
     */
    public static void startActivity(Activity activity, String action, boolean fromCamera, String fromSource,
            boolean disableRetainDialog, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, fromCamera ? "ACTION_TAKE_PHOTO" : action);
        intent.putExtra(EXTRA_FROM_CAMERA, fromCamera);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_DISABLE_RETAIN_DIALOG, disableRetainDialog);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    /**
     * The prefix is derived from the action that was passed in, even when fromCamera replaces the
     * stored action. For example, ACTION_AGE_CAMERA with fromCamera true stores ACTION_TAKE_PHOTO
     * but the prefix "Aging". No lock extra is written here, so later reads default it to false.
     */
    public static void startActivity(Activity activity, String action, boolean fromCamera, String fromSource) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, fromCamera ? "ACTION_TAKE_PHOTO" : action);
        intent.putExtra(EXTRA_FROM_CAMERA, fromCamera);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf(action));
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance. When that
     * instance receives the intent itself, onNewIntent re-reads the extras.
     */
    public static void startActivityClearTop(Activity activity, String action, String fromSource) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The index extra is later passed to the emotion editor and to the photo picker. With fromHome
     * true, openPhotoSelect starts the picker with its flag set to true for this action.
     */
    public static void launchEmotion(Context context, int index, String from, boolean lockFun, boolean fromHome) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, "ACTION_EMOTION");
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf("ACTION_EMOTION"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", fromHome);
        context.startActivity(intent);
    }

    /**
     * ACTION_OLD_STYLE_CLOTHES is one of the actions whose back press finishes directly in
     * exitWithAd, with no interstitial.
     */
    public static void launchOldStyleClothes(Context context, int index, String from, boolean lockFun, boolean fromHome) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, "ACTION_OLD_STYLE_CLOTHES");
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf("ACTION_OLD_STYLE_CLOTHES"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", fromHome);
        context.startActivity(intent);
    }


    /**
     * With fromHome true, dealIntent opens the gallery at once and finishes this activity before
     * any camera setup.
     */
    public static void launchMatting(Context context, int index, String from, boolean lockFun, boolean fromHome) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, "ACTION_MATTING");
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf("ACTION_MATTING"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", fromHome);
        context.startActivity(intent);
    }

    /**
     * Video-face photos take the default route in onPhotoPicked: PhotoAdjustActivity for album
     * picks, ScanningActivity for camera shots.
     */
    public static void launchVideoFace(Context context, int index, String from, boolean lockFun, boolean fromHome) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, "ACTION_VIDEO_FACE");
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf("ACTION_VIDEO_FACE"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", fromHome);
        context.startActivity(intent);
    }

    /**
     * No resource id extra is written, so resId reads back as null in dealIntent.
     */
    public static void startActivity(Context context, String action, String fromSource, boolean lockFun, boolean fromHome) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", fromHome);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefixOf(action));
        context.startActivity(intent);
    }

    /**
     * Maps an action to the prefix used in event names such as prefix + "TakePhoto". An unknown
     * action yields the literal text "null", so the event becomes "nullTakePhoto". A null action
     * throws, because the switch is on a String.
     */
    public static String statisticPrefixOf(String action) {
        String statisticPrefix = "null";
        switch (action) {
            case "ACTION_TAKE_PHOTO":
                statisticPrefix = "Camera";
                break;
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
                statisticPrefix = "Baby";
                break;
            case "ACTION_OLD_STYLE_CLOTHES":
                statisticPrefix = "Time";
                break;
            case "ACTION_AGE_CAMERA":
                statisticPrefix = "Aging";
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                statisticPrefix = "Beauty";
                break;

            case "ACTION_PREVIOUS_LIFE":
                statisticPrefix = "Past";
                break;
            case "ACTION_CHANGE_CLOTHING":
                statisticPrefix = "Clothes";
                break;
            case "ACTION_HAIR_STYLE":
                statisticPrefix = "Hair";
                break;
            case "ACTION_GENDER_SWITCH":
                statisticPrefix = "Sex";
                break;

            case "ACTION_EXOTIC_BLEND":
                statisticPrefix = "Exotic";
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                statisticPrefix = "Rej";
                break;

            case "ACTION_ANIMAL_FACE":
                statisticPrefix = "AnimalF";
                break;
            case "ACTION_ANIMAL_PREDICT":
                statisticPrefix = "AnimalP";
                break;
            case "ACTION_AGING_SCANNER":
                statisticPrefix = "Age";
                break;
            case "ACTION_MATTING":
                statisticPrefix = "PS";
                break;
            case "ACTION_AI_CARTOON":
                statisticPrefix = "Filter";
                break;
            case "ACTION_EMOTION":
                statisticPrefix = "Emoji";
                break;
            case "ACTION_FACE_SCORE":
                statisticPrefix = "FaceScore";
                break;
            case "ACTION_VIDEO_FACE":
                statisticPrefix = "VideoFace";
                break;
            default:
                break;

        }
        return statisticPrefix;
    }

    /**
     * Maps an action to the functionItem value used in events. Unlike statisticPrefixOf, an
     * unknown action gives a real null here.
     */
    public static String functionItemOf(String action) {
        String function = null;
        switch (action) {
            case "ACTION_TAKE_PHOTO":
                function = "takePhoto";
                break;
            case "ACTION_PREDICT_BABY_PARTNER":
            case "ACTION_PREDICT_BABY_YOU":
                function = "FutureBaby";
                break;
            case "ACTION_AGE_CAMERA":
                function = "Ageing";
                break;
            case "ACTION_OLD_STYLE_CLOTHES":
                function = "old_style";
                break;
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                function = "beautycontest";
                break;

            case "ACTION_REJUVENATION_SHUTTER":
                function = "Rejuvenation";
                break;
            case "ACTION_PREVIOUS_LIFE":
                function = "previousLife";
                break;
            case "ACTION_CHANGE_CLOTHING":
                function = "ClothesChanging";
                break;
            case "ACTION_HAIR_STYLE":
                function = "Hairstyle";
                break;
            case "ACTION_GENDER_SWITCH":
                function = "GenderSwap";
                break;

            case "ACTION_EXOTIC_BLEND":
                function = "ExoticBlend";
                break;

            case "ACTION_ANIMAL_FACE":
                function = "AnimalFace";
                break;
            case "ACTION_ANIMAL_PREDICT":
                function = "AnimalPredict";
                break;
            case "ACTION_AGING_SCANNER":
                function = "AgeRecognition";
                break;
            case "ACTION_MATTING":
                function = "PS";
                break;
            case "ACTION_AI_CARTOON":
                function = "Filter";
                break;
            case "ACTION_EMOTION":
                function = "Emoji";
                break;
            case "ACTION_FACE_SCORE":
                function = "FaceScore";
                break;
            case "ACTION_VIDEO_FACE":
                function = "VideoFace";
                break;
            default:
                break;
        }
        return function;
    }

    @Override
    public void initData() {
        // A true result means the gallery was already opened and finish() was called, so none of
        // the camera setup below runs.
        if (dealIntent()) {
            return;
        }
        if (TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU")
                || TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")) {
            // Only the "you" side of the baby prediction makes the single/group tabs visible here,
            // so the mode switch is offered only there.
            if (TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU")) {
                containerGroup.setVisibility(View.VISIBLE);
                containerLine.setVisibility(View.VISIBLE);
            }

            topPannel.setBackgroundColor(Color.parseColor("#1C2140"));

            // These colours feed selectGroupMode and selectSingleMode. The indicator colour
            // matches the panel background, so an unselected line blends into it.
            selectedColor = Color.parseColor("#FF3201");
            unselectedColor = Color.WHITE;
            indicatorLineColor = Color.parseColor("#1C2140");

            isGroupMode = false;
        }
        // Sizes must be computed before the face rect and the tip are shown, because
        // updateFaceRect uses faceScanWidth and faceTopHeight.
        adjustLayoutSizes();

        // Code 11 falls in the 11–15 range, so this always gives the no-face tip text.
        final String noFaceTip = getNoFaceTip(11);

        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(noFaceTip);
        // The light tip starts fully transparent, because updateLightTip only fades in when alpha
        // is exactly 0.
        mFrameLightTip.setAlpha(0f);
        // This runs after mTvTip was made visible, so for the scanner, cartoon and matting actions
        // the tip ends up hidden.
        updateFaceScanVisibility();

        //快捷拍照按钮闪烁动画
        startAlphaDownAnimation(255, 0);

        // A 4:3 ratio matches the preview height that adjustLayoutSizes sets, which is the screen
        // width divided by 0.75.
        cameraConfig = new CameraConfig();
        cameraConfig.setAspectRatio(AspectRatio.RATIO_4_3);
        cameraConfig.setSystemBeautyEnabled(false);
        // Phones with a depth or dual front camera get lighter default smoothing and whitening:
        // 0.3 instead of 0.5.
        if (!DeviceUtils.hasDepthFrontCamera() && !DeviceUtils.hasDualFrontCamera()) {
            cameraConfig.beautyParams.beautyIntensity = 0.5f;
            cameraConfig.beautyParams.whitenIntensity = 0.5f;
        } else {
            cameraConfig.beautyParams.beautyIntensity = 0.3f;
            cameraConfig.beautyParams.whitenIntensity = 0.3f;
        }
        BeautyParams beautyParams = cameraConfig.beautyParams;
        beautyParams.thinFace = 1.0f;
        beautyParams.bigEye = 1.0f;
        beautyParams.sharpen = 0.5f;
        beautyParams.ruddy = 0.5f;
        beautyParams.faceReshape = 1.0f;

        // Every captured frame goes to the presenter together with the current lens direction. The
        // controller field is read only when a picture arrives, after the assignment below has
        // run.
        cameraConfig.pictureListener = new OnPictureTakenListener() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                takePhotoPresenter.savePhoto(bitmap, cameraController.isFrontCamera());
            }
        };

        cameraController = new CameraPreviewPresenter(cameraConfig);
        cameraController.attach(this);

        // The slider is set before its listener is attached, so this does not overwrite the 0.5 or
        // 0.3 intensity set above. With a max of 100, the thumb sits at 50 or 33, and the
        // intensity only becomes 50/100*0.8 = 0.4 once the user moves it.
        if (!DeviceUtils.hasDepthFrontCamera() && !DeviceUtils.hasDualFrontCamera()) {
            seekBarBeauty.setProgress(seekBarBeauty.getMax() / 2);
        } else {
            seekBarBeauty.setProgress(seekBarBeauty.getMax() / 3);
        }
        seekBarBeauty.setOnSeekBarChangeListener(this);

        mCameraPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface must be handed over before the size, so the controller has a target
                // when the preview starts.
                cameraController.setSurfaceTexture(surface);
                cameraController.setPreviewSize(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                cameraController.setPreviewSize(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The destroy callback can arrive after onDestroy has set the controller to null.
                if (cameraController != null) {
                    cameraController.onSurfaceDestroyed();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        EventTracker.onEvent(statisticPrefix + "TakePhoto", "FunctionEntrance", fromSource);
        // Runs once, when the main queue first goes idle after setup; returning false removes the
        // handler. It starts the preview only if the camera permission is already held.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (!PermissionHelper.lacksPermission("android.permission.CAMERA")) {
                    fadeInCameraPreview();
                }
                permissionDialogShown = false;
                startTipAnimation();
                return false;
            }
        });
        // Hides the take-photo prompt 3000 ms after entry. The null check covers the view being
        // unbound when the timer fires.
        final CountdownTimer countdownTimer = new CountdownTimer();
        countdownTimer.start(3000, new CountdownTimer.TimerCallback() {
            @Override
            public void callback() {
                if (mTvTakePhotoPrompt != null) {
                    mTvTakePhotoPrompt.setVisibility(View.GONE);
                }
                countdownTimer.cancel();
            }
        });
        PageTracker.getInstance().track("page", new String[]{"page", "page_camera", "function", statisticPrefixOf(action)});
    }

    // 上报首页弹窗与退出挽留弹窗的结果
    public final void reportPopupResults() {
        String dialogStyle = RecordPrefs.getHomePopupStyle();
        if (!TextUtils.isEmpty(dialogStyle)) {
            // Only the age camera and rejuvenation actions report the home popup. For any other
            // action, the style is still cleared below without an event.
            if (TextUtils.equals("ACTION_AGE_CAMERA", action)) {
                EventTracker.onEvent("HomePageOldPopupResult", "firstin",
                        !RecordPrefs.isFirstOldPopup() ? "UnFirstin" : "firstin",
                        "success", "false",
                        "dialogStyle",
                        dialogStyle);
            } else if (TextUtils.equals(action, "ACTION_REJUVENATION_SHUTTER")) {
                EventTracker.onEvent("HomePageKidPopupResult", "firstin",
                        !RecordPrefs.isFirstKidPopup() ? "UnFirstin" : "firstin",
                        "success", "false",
                        "dialogStyle",
                        dialogStyle);
            }
            RecordPrefs.setHomePopupStyle("");
        }

        String counterState = RecordPrefs.getRetentionPopupRecord();
        if (!TextUtils.isEmpty(counterState)) {
            // The retention record is stored as "count&item". For example, "3&Ageing" reports
            // PopupShowCount 3 and RetentionfunctionItem "Ageing". Any record that does not split
            // into exactly two parts is dropped without an event, but it is still cleared.
            String[] split = counterState.split("&");
            if (split != null && split.length == 2) {
                EventTracker.onEvent("APPExitRetentionPopupResult", "PopupShowCount", split[0], "RetentionfunctionItem", split[1], "success", "false");
            }
            RecordPrefs.setRetentionPopupRecord("");
        }
    }

    /**
     * Group mode hides the single-face frame and its tip, because the shot is not framed around
     * one face.
     */
    public void selectGroupMode() {
        isGroupMode = true;
        mTvUserTxt.setText(R.string.group_photo);
        tvGroup.setTextColor(selectedColor);
        groupLine.setBackgroundColor(selectedColor);
        tvSigle.setTextColor(unselectedColor);
        singleLine.setBackgroundColor(indicatorLineColor);
        mLayoutFaceScan.setVisibility(View.INVISIBLE);
        mTvTip.setVisibility(View.INVISIBLE);
        EventTracker.onEvent("BabyTogetherTakePhoto", "FunctionEntrance", fromSource);
    }

    /**
     * Restores the single-person title, the tab colours and the face frame that selectGroupMode
     * hid.
     */
    public void selectSingleMode() {
        isGroupMode = false;
        mTvUserTxt.setText(getString(R.string.text_dad));
        tvSigle.setTextColor(selectedColor);
        singleLine.setBackgroundColor(selectedColor);
        tvGroup.setTextColor(unselectedColor);
        groupLine.setBackgroundColor(indicatorLineColor);
        mLayoutFaceScan.setVisibility(View.VISIBLE);
        mTvTip.setVisibility(View.VISIBLE);

    }

    /**
     * Centres the frame horizontally and offsets it down by the status bar so the rect is in
     * screen coordinates. For example, a 1080 px wide screen with an 810 px frame gives x = 135
     * and a rect from 135 to 945.
     */
    public final void updateFaceRect() {
        faceRect = new Rect();
        int x = (int) (DensityUtil.getScreenWidth() / 2f - faceScanWidth / 2f);
        int y = faceTopHeight + DensityUtil.getStatusBarHeight();
        faceRect.set(x, y, faceScanWidth + x, faceScanHeight + y);

    }

    /**
     * Reads the launch extras into fields. It is called from initData and again from onNewIntent,
     * whose return value is ignored. EXTRA_ACTION must be present, since action.equals is called
     * on it directly.
     */
    public final boolean dealIntent() {
        LogUtils.d("dealIntent", "dealIntent  次数");
        Intent intent = getIntent();
        action = intent.getStringExtra(EXTRA_ACTION);
        fromSource = intent.getStringExtra(EXTRA_FROM);
        if (action.equals("ACTION_PREDICT_BABY_PARTNER")
                || action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            intent.getStringExtra(EXTRA_OUTPUTPATH_YOU);
            intent.getStringExtra(EXTRA_OUTPUTPATH_YOU_NON_CIRCLE);
        }
        statisticPrefix = intent.getStringExtra(EXTRA_STATISTIC_PREFIX);
        fromCamera = intent.getBooleanExtra(EXTRA_FROM_CAMERA, false);
        intent.getBooleanExtra(EXTRA_DISABLE_RETAIN_DIALOG, false);
        resId = intent.getStringExtra(EXTRA_RES_ID);
        // For AI cartoon and matting launched from the home page, this screen only forwards to the
        // gallery. Clicking the gallery button opens the picker and logs the gallery events, then
        // the activity finishes at once.
        if ((action.equals("ACTION_AI_CARTOON") || action.equals("ACTION_MATTING"))
                && getIntent().getBooleanExtra("EXTRA_FROM_HOMEPAGE", false)) {
            onViewClick(mBtnGallery);
            finish();
            return true;
        }

        if (TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU")) {
            EventTracker.onEvent("BabyYouTakePhoto", "FunctionEntrance", fromSource);
        } else if (TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")) {
            EventTracker.onEvent("BabySpouseTakePhoto", "FunctionEntrance", fromSource);
        } else if (TextUtils.equals(action, "ACTION_BEAUTY_CONTEST_YOU")) {
            EventTracker.onEvent("BeautyYou", "FunctionEntrance", fromSource);
        } else if (TextUtils.equals(action, "ACTION_BEAUTY_CONTEST_RIVAL")) {
            EventTracker.onEvent("BeautyCompetitorTakePhoto", "FunctionEntrance", fromSource);
        }

        return false;
    }


    /**
     * True for the four two-person actions, baby prediction and beauty contest. The photo picker
     * receives this flag.
     */
    public final boolean isPairAction() {
        return TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")
                || TextUtils.equals(action, "ACTION_PREDICT_BABY_YOU")
                || TextUtils.equals(action, "ACTION_BEAUTY_CONTEST_YOU")
                || TextUtils.equals(action, "ACTION_BEAUTY_CONTEST_RIVAL");
    }

    /**
     * Picks the next screen for a photo path and always finishes this activity afterwards.
     * fromOpenAlbum separates gallery picks (true) from camera shots (false) for the actions that
     * fall to the default branch.
     */
    public final void onPhotoPicked(String imagePath, boolean fromOpenAlbum) {
        boolean lockFun = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);

        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
            case "ACTION_BEAUTY_CONTEST_YOU":
            case "ACTION_BEAUTY_CONTEST_RIVAL":
            case "ACTION_PREDICT_BABY_PARTNER":
                // Both path arguments get the same image here.
                FutureBabyActivity.startWithPaths(this, action, imagePath, imagePath, fromSource, isGroupMode, lockFun);
                break;

            case "ACTION_EMOTION":
                // 直接跳转到编辑界面
                EmotionEditActivity.startActivity(this, imagePath, getIntent().getIntExtra("extra_index", 0), fromSource, lockFun);
                break;
            case "ACTION_MATTING":
                // 直接跳转到编辑界面
                MattingEditActivity.startActivity(this, imagePath, getIntent().getIntExtra("extra_index",
                        0), fromSource, lockFun);
                break;

            case "ACTION_AI_CARTOON":
                AiCartoonReportActivity2.startActivity(this, imagePath, fromSource, statisticPrefix, lockFun);
                break;
            default:
                // An album pick for any default action, or any photo in plain take-photo mode,
                // goes to PhotoAdjustActivity. The back-camera flag passed to it is the opposite
                // of isFrontCamera. Camera shots for the other actions skip adjustment and go
                // straight to scanning.
                if (fromOpenAlbum || TextUtils.equals(action, "ACTION_TAKE_PHOTO")) {
                    openedPhotoAdjust = true;
                    PhotoAdjustActivity.launch(this, imagePath, action,
                            fromSource, !cameraController.isFrontCamera(), fromCamera, statisticPrefix, lockFun,
                            getIntent().getIntExtra("extra_index", 0), resId);
                } else {
                    ScanningActivity.startActivity(this, action, imagePath, imagePath, fromSource, statisticPrefix, lockFun, getIntent().getIntExtra("extra_index", 0), resId);
                }
                break;
        }
        finish();
    }

    /**
     * Sends a gallery pick straight to ScanningActivity, reading the lock flag and index from the
     * current intent, then finishes this activity.
     */
    public final void launchScanning(String imagePath) {
        ScanningActivity.startActivity(this,
                action,
                imagePath,
                imagePath,
                fromSource,
                statisticPrefix,
                getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false),
                getIntent().getIntExtra("extra_index", 0),
                resId);
        finish();
    }

    @OnClick({R.id.camera_preview, R.id.icon_back, R.id.icon_take_photo, R.id.icon_reverse_camera, R.id.icon_flash, R.id.icon_gallery, R.id.tv_single, R.id.tv_group, R.id.icon_beauty})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.camera_preview:
                if (cameraController != null) {
                    // Tapping the preview triggers autofocus. The null check covers taps after
                    // onDestroy has released the controller.
                    cameraController.autoFocus();
                }
                break;
            case R.id.icon_back:
                // exitWithAd runs before the close event, so reportPopupResults inside it fires
                // first. finish() does not take effect until the handler returns.
                exitWithAd();
                if (fromCamera) {
                    EventTracker.onEvent("AllShootClose", "ifFirst", !RecordPrefs.isFirstTime("AllShootClose") ? "UnFirstin" : "firstin", "functionItem", functionItemOf(action));
                } else {
                    EventTracker.onEvent("SingleShootClose", "ifFirst", !RecordPrefs.isFirstTime("SingleShootClose") ? "UnFirstin" : "firstin", "functionItem", functionItemOf(action));
                }
                break;
            case R.id.icon_beauty:
                //美颜
                if (seekBarBeauty.getVisibility() == View.VISIBLE) {
                    seekBarBeauty.setVisibility(View.INVISIBLE);
                } else {
                    seekBarBeauty.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.icon_reverse_camera:
                // A tap counts only if 500 ms have passed since the last accepted switch.
                // lastClickTime starts at 0, so the first tap always counts. Taps at 1000 ms and
                // then 1300 ms switch once; a third tap at 1600 ms switches again.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime >= 500) {
                    cameraController.switchCamera();
                    lastClickTime = currentTimeMillis;
                    // The flash icon is reset after switching to the front lens, since flash is
                    // refused there.
                    if (cameraController.isFrontCamera()) {
                        mBtnFlash.setImageResource(R.drawable.ic_camera_flash_off);
                    }
                }
                break;
            case R.id.icon_take_photo:
                // The captured bitmap arrives later through the config's picture listener, not
                // through this call.
                cameraController.takePicture();
                reportTakePhotoClick();
                break;

            case R.id.icon_gallery:
                openPhotoSelect();
                reportGalleryClick();
                break;

            case R.id.icon_flash:
                if (cameraController.isFrontCamera()) {
                    Toast.makeText(this, "前置摄像头没有闪光模式", Toast.LENGTH_SHORT).show();
                } else {
                    // toggleFlash returns the new flash state, and the icon is set to match it.
                    if (cameraController.toggleFlash()) {
                        mBtnFlash.setImageResource(R.drawable.ic_camera_flash_on);
                    } else {
                        mBtnFlash.setImageResource(R.drawable.ic_camera_flash_off);
                    }
                }
                break;
            case R.id.tv_single:
                selectSingleMode();
                break;
            case R.id.tv_group:
                selectGroupMode();
                break;
        }

    }

    /**
     * Runs on every onResume. The photo directory is created if missing, otherwise its contents
     * are deleted on a background thread. Pair actions and an empty photoDir leave it untouched.
     */
    public final void prepareDirectories() {
        if (action.equals("ACTION_BEAUTY_CONTEST_RIVAL") || action.equals("ACTION_BEAUTY_CONTEST_YOU") || action.equals("ACTION_PREDICT_BABY_PARTNER") || action.equals("ACTION_PREDICT_BABY_YOU")) {
            return;
        }

        if (TextUtils.isEmpty(FileUtils.photoDir)) {
            return;
        }

        File dir = new File(FileUtils.photoDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.deleteDirContents(FileUtils.photoDir);
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same path as the back icon, so the ad and the close
        // event apply to both.
        onViewClick(mBtnBack);
    }

    /**
     * Four actions simply finish. All others return to MainActivity through backToMain: straight
     * away when ads are enabled, a slot exists and load() returns false; otherwise by showing the
     * interstitial with backToMain passed along. In both cases the popup results are reported
     * afterwards.
     */
    public final void exitWithAd() {
        if (action.equals("ACTION_PREDICT_BABY_PARTNER") ||
                action.equals("ACTION_OLD_STYLE_CLOTHES") ||
                action.equals("ACTION_BEAUTY_CONTEST_RIVAL") ||
                action.equals("ACTION_MATTING")) {
            finish();
        } else {
            PendingRunnable backToMain = new PendingRunnable(1) {
                @Override
                public void run() {
                    MainActivity.startInternal(TakePhotoActivity.this);
                    TakePhotoActivity.this.finish();
                }
            };
            AdLoader.AdSlot adSlot = interstitialAd.getAd();
            if (isAdEnabled() && adSlot != null && !adSlot.load()) {
                backToMain.execute();
            } else {
                interstitialAd.show(this, backToMain);
            }
        }
        reportPopupResults();
    }

    /**
     * Camera-mode entries log "AllShootAlbum" keyed by page entrance. Single-function entries log
     * "SingleShootAlbum" with the function item. Every entry also logs the prefix + "Gallery"
     * event.
     */
    public final void reportGalleryClick() {
        if (fromCamera) {
            EventTracker.onEvent("AllShootAlbum", "ifFirst", RecordPrefs.isFirstTime("AllShootAlbum") ? "firstin" : "UnFirstin", "pageEntrance", fromSource);
        } else {
            EventTracker.onEvent("SingleShootAlbum", "ifFirst", RecordPrefs.isFirstTime("SingleShootAlbum") ? "firstin" : "UnFirstin", "functionItem", functionItemOf(action), "pageEntrance", fromSource);
        }
        if (TextUtils.equals(action, "ACTION_FACE_SCORE")) {
            EventTracker.onEvent("FaceScoreChoosePhoto", "FunctionEntrance", fromSource);
        }

        EventTracker.onEvent(statisticPrefix + "Gallery", "FunctionEntrance", fromSource);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because dealIntent reads getIntent() rather than the
        // parameter.
        setIntent(intent);
        dealIntent();
    }

    /**
     * Clears the earlier denial and forces the next request, then runs onResume directly to repeat
     * its permission check. That also recreates the tip animators and registers the light listener
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgeGuideTryClickEvent(AgeGuideTryClickEvent event) {
        permissionDenied = false;
        forceRequestPermission = true;
        onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideSelectImgEvent(GuideSelectImgEvent event) {
        try {
            int resId = event.resId;
            Resources resources = getResources();
            // Builds an android.resource URI from the resource's package, type and entry names so
            // MediaStore can decode the bundled image into a bitmap.
            Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(resId)
                    + "/" + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId));
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            String path;
            // A positive id is saved at the path GuidePhotoPaths gives for it. Any other id gets a
            // timestamped .jpg in photoDir.
            if (resId > 0) {
                path = GuidePhotoPaths.getPath(resId);
            } else {
                path = FileUtils.photoDir + File.separator + System.currentTimeMillis() + ".jpg";
            }

            BitmapUtils.save(path, bitmap);
            // A guide image is treated as a gallery pick, so the default actions send it to
            // PhotoAdjustActivity.
            onPhotoPicked(path, true);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("获取图片失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeniorDialogHandlePermission(SeniorDialogPermissionEvent event) {
        // A senior-dialog event repeats the normal permission flow, so the permissionDenied and
        // cancel flags still apply.
        requestCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();

        // The preview is hidden first so that fadeInCameraPreview sees it as not visible and
        // replays the one-second fade on every resume.
        if (mCameraPreview != null)
            mCameraPreview.setVisibility(View.GONE);
        updateFlashIcon();

        if (PermissionHelper.lacksPermission("android.permission.CAMERA")) {
            requestCameraPermission();
        } else {
            fadeInCameraPreview();
        }

        // The animators are recreated on each resume, before the light sensor can start calling
        // updateLightTip.
        showTipAnimator = ObjectAnimator.ofFloat(mFrameLightTip, "alpha", 0f, 1f);
        hideTipAnimator = ObjectAnimator.ofFloat(mFrameLightTip, "alpha", 1f, 0f);
        // The light sensor feeds updateLightTip, so it is registered after the animators; onPause
        // unregisters it.
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(lightListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);

        prepareDirectories();
    }

    /**
     * Sets the title from the action. If the bound view is still null, it looks the view up by id.
     * Baby prediction shows the future-baby title when it comes from the camera, and the dad or
     * mum title otherwise.
     */
    public final void refreshTitle() {
        if (mTvUserTxt == null) {
            mTvUserTxt = (TextView) findViewById(R.id.user_txt);
        }
        switch (action) {
            case "ACTION_PREDICT_BABY_YOU":
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.future_baby));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_dad));
                }
                break;
            case "ACTION_PREDICT_BABY_PARTNER":
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.future_baby));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_mon));
                }
                break;
            case "ACTION_AGE_CAMERA":
                mTvUserTxt.setText(getString(R.string.age_camera));
                break;
            case "ACTION_OLD_STYLE_CLOTHES":
                mTvUserTxt.setText(getString(R.string.one_click_travel));
                break;
            case "ACTION_BEAUTY_CONTEST_RIVAL":
                mTvUserTxt.setText(getString(R.string.text_rival));
                break;
            case "ACTION_EXOTIC_BLEND":
                mTvUserTxt.setText(getString(R.string.report_title_exo));
                break;
            case "ACTION_PREVIOUS_LIFE":
                mTvUserTxt.setText(getString(R.string.past_life));
                break;
            case "ACTION_GENDER_SWITCH":
                mTvUserTxt.setText(getString(R.string.gender_swap));
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                mTvUserTxt.setText(getString(R.string.rejuvenation_shutter));
                break;
            case "ACTION_CHANGE_CLOTHING":
                mTvUserTxt.setText(R.string.change_cloth);
                break;
            case "ACTION_HAIR_STYLE":
                mTvUserTxt.setText(getString(R.string.hair_style));
                break;
            case "ACTION_ANIMAL_FACE":
                mTvUserTxt.setText(R.string.animal_face);
                break;
            case "ACTION_AGING_SCANNER":
                mTvUserTxt.setText(getString(R.string.aging_scanner));
                break;
            case "ACTION_ANIMAL_PREDICT":
                mTvUserTxt.setText(R.string.animal_predict);
                break;
            case "ACTION_AI_CARTOON":
                mTvUserTxt.setText(getString(R.string.ai_cartoon));
                break;
            case "ACTION_FACE_SCORE":
                mTvUserTxt.setText(getString(R.string.faceScore));
                break;
            default:
                mTvUserTxt.setText(R.string.take_photo);
                break;
        }
    }

    @Override
    public void onPause() {
        // The sensor listener is unregistered and the preview stopped here. onResume registers the
        // listener again and restarts the preview through fadeInCameraPreview.
        super.onPause();
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(lightListener);
        if (cameraController != null) {
            cameraController.stopPreview();
        }
    }

    /**
     * Lets the presenter stop the preview, for example while a photo is being saved. The
     * controller can already be null after onDestroy.
     */
    @Override
    public void pauseCamera() {
        if (cameraController != null) {
            cameraController.stopPreview();
        }
    }

    /**
     * Plays the tip blink once per install, tracked by a stored preference flag, and only once the
     * camera permission is held. The flag is stored before the animation starts, so an interrupted
     * run is not repeated.
     */
    public final void startTipAnimation() {
        if (PermissionHelper.lacksPermission("android.permission.CAMERA")) {
            return;
        }
        if (!PreferenceStore.getInstance().getBoolean("sp_has_play_tip_anim", false)) {
            PreferenceStore.getInstance().putBoolean("sp_has_play_tip_anim", true);

            // A repeat count of 9 in REVERSE mode gives 10 passes of 300 ms: 1→0, 0→1 and so on,
            // 3000 ms after a 100 ms delay. Because the pass count is even, the tip ends fully
            // visible.
            final int times = 9;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(mTvTip, "alpha", 1f, 0f);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(times);
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.start();
        }
    }

    public final void updateFlashIcon() {
        if (cameraController != null && cameraController.isFrontCamera()) {
            mBtnFlash.setImageResource(R.drawable.ic_camera_flash_off);
        }
    }

    public final void reportTakePhotoClick() {
        EventTracker.onEvent(statisticPrefix + "TakePhotoBtn", "FunctionEntrance", fromSource);
    }

    /**
     * Starts the preview on every call. The one-second fade from alpha 0 runs only when the view
     * is not already visible, so repeated calls do not restart it.
     */
    public final void fadeInCameraPreview() {

        if (cameraController != null) {
            cameraController.startPreview();
        }

        if (mCameraPreview != null && mCameraPreview.getVisibility() != View.VISIBLE) {
            mCameraPreview.setVisibility(View.VISIBLE);
            mCameraPreview.setAlpha(0F);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCameraPreview, "alpha", 0F, 1F);
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
    }

    public final void requestCameraPermission() {
        // Nothing happens once permission is held or after a refusal, until permissionDenied is
        // cleared.
        if (PermissionHelper.lacksPermission("android.permission.CAMERA") && !permissionDenied) {
            // When the config asks for it, a description dialog comes first, and the system
            // request is made only from its confirm button. A cancel is remembered for this
            // instance.
            if (PermissionConfig.needShowPermissionDesc()) {
                // 先展示权限说明弹窗，确认后再申请
                if (!permissionDescCanceled) {
                    PermissionDescDialogFragment.show(this,
                            getString(R.string.permission_desc_camera, getString(com.qq.e.R.string.app_name)))
                            .setOnActionListener(new PermissionDescDialogFragment.OnActionListener() {
                                @Override
                                public void onConfirm() {
                                    EventTracker.onEvent("EmpowerCameraShow", "ifFirst",
                                            RecordPrefs.isFirstTime("EmpowerCameraShow") ? "firstin" : "UnFirstin");
                                    PermissionHelper.requestPermissions(TakePhotoActivity.this, CAMERA_REQUEST_PERMISSION, true,
                                            new String[]{"android.permission.CAMERA"});
                                }

                                @Override
                                public void onCancel() {
                                    permissionDescCanceled = true;
                                }
                            });
                }
            } else {
                EventTracker.onEvent("EmpowerCameraShow", "ifFirst",
                        RecordPrefs.isFirstTime("EmpowerCameraShow") ? "firstin" : "UnFirstin");
                // If the request is not forced and PermissionHelper returns false, the
                // CameraQuanxianFragment is shown instead.
                boolean requested = PermissionHelper.requestPermissions(this, CAMERA_REQUEST_PERMISSION, forceRequestPermission,
                        new String[]{"android.permission.CAMERA"});
                if (!forceRequestPermission && !requested) {
                    CameraQuanxianFragment.showQuanxian(getSupportFragmentManager(), 1, 0);
                }
                forceRequestPermission = false;
            }
        }
    }

    /**
     * The second-person pair actions use request code 121 and everything else uses 120.
     * onActivityResult accepts both.
     */
    public final void openPhotoSelect() {
        int requestCode;
        if (TextUtils.equals(action, "ACTION_PREDICT_BABY_PARTNER")
                || TextUtils.equals(action, "ACTION_BEAUTY_CONTEST_RIVAL")) {
            requestCode = 121;
        } else {
            requestCode = 120;
        }

        // AI cartoon, matting, and emotion launched from home start the picker with its flag set
        // to true. All other actions pass false.
        if (getIntent().getStringExtra(EXTRA_ACTION).equals("ACTION_AI_CARTOON")
                || getIntent().getStringExtra(EXTRA_ACTION).equals("ACTION_MATTING")
                || (getIntent().getStringExtra(EXTRA_ACTION).equals("ACTION_EMOTION") && getIntent().getBooleanExtra("EXTRA_FROM_HOMEPAGE", false))) {
            PhotoSelectActivity.startActivity(this,
                    requestCode,
                    isPairAction(),
                    functionItemOf(action),
                    fromSource, getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false), true, getIntent().getIntExtra("extra_index", 0), statisticPrefixOf(action));
            return;
        }

        PhotoSelectActivity.startActivity(this, requestCode,
                isPairAction(),
                functionItemOf(action),
                fromSource, getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false), false, getIntent().getIntExtra("extra_index", 0), statisticPrefixOf(action));
    }

    /**
     * The shutter uses the bordered icon and background that the pulse animators fade. The
     * scanner, cartoon and matting actions hide the face frame, its side panels, the mask and the
     * tip, since they do not frame a single face.
     */
    public final void updateFaceScanVisibility() {
        mBtnTakePhoto.setImageResource(R.drawable.icon_take_photo_boarder_src);
        mBtnTakePhoto.setBackgroundResource(R.drawable.icon_take_photo_boarder_bg);
        if (action.equals("ACTION_AGING_SCANNER")
                || action.equals("ACTION_AI_CARTOON")
                || action.equals("ACTION_MATTING")) {
            mLayoutFaceScan.setVisibility(View.INVISIBLE);
            mPureMask.setVisibility(View.GONE);
            mLayoutFaceScanLeft.setVisibility(View.GONE);
            mLayoutFaceScanRight.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
    }

    /*
     *中间框调整
     */
    public final void adjustLayoutSizes() {
        faceScanWidth = (int) (DensityUtil.getScreenWidth() * 0.75f);
        faceScanHeight = (int) (faceScanWidth / 0.8f);

        ViewGroup.LayoutParams layoutFaceScanLayoutParams = mLayoutFaceScan.getLayoutParams();
        layoutFaceScanLayoutParams.height = faceScanHeight;
        mLayoutFaceScan.setLayoutParams(layoutFaceScanLayoutParams);

        ViewGroup.LayoutParams maskViewLayoutParams = mMaskView.getLayoutParams();

        maskViewLayoutParams.height = faceScanHeight;
        maskViewLayoutParams.width = faceScanWidth;
        mMaskView.setLayoutParams(maskViewLayoutParams);
        //文字框设置
        ViewGroup.LayoutParams layoutFaceScanTopParams = mLayoutFaceScanTop.getLayoutParams();
        faceTopHeight = (int) ((DensityUtil.getScreenHeight() - DensityUtil.dp2px(246f) - faceScanHeight) * 0.5f) + DensityUtil.dp2px(65f);
        layoutFaceScanTopParams.height = faceTopHeight;
        mLayoutFaceScanTop.setLayoutParams(layoutFaceScanTopParams);
        // The tab margin is moved only when the top area is taller than 95 dp. Otherwise the
        // layout's own margin stays.
        if (DensityUtil.dp2px(65f + 30f) < faceTopHeight) {
            RelativeLayout.LayoutParams groupContainerParams = (RelativeLayout.LayoutParams) containerGroup.getLayoutParams();
            groupContainerParams.topMargin = DensityUtil.px2dp(faceTopHeight - DensityUtil.dp2px(76f)) + 1 + 8;
            containerGroup.setLayoutParams(groupContainerParams);
        }
        //相机显示框
        int cameraPreviewHeight;
        cameraPreviewHeight = (int) (DensityUtil.getScreenWidth() / 0.75F);
        ViewGroup.LayoutParams textureParams = mCameraPreview.getLayoutParams();
        textureParams.height = cameraPreviewHeight;
        textureParams.width = DensityUtil.getScreenWidth();
        mCameraPreview.setLayoutParams(textureParams);

        ViewGroup.LayoutParams cameraBgParams = mCameraBg.getLayoutParams();
        cameraBgParams.width = textureParams.width;
        cameraBgParams.height = textureParams.height;
        mCameraBg.setLayoutParams(cameraBgParams);

        updateFaceRect();
    }

    /**
     * Fades in only from alpha exactly 0 and out only from exactly 1. Sensor events that arrive
     * mid-fade, when alpha is in between, therefore do not restart the 800 ms animation.
     */
    public final void updateLightTip(boolean dark) {
        if (dark) {
            if (mFrameLightTip.getAlpha() == 0.0F) {
                showTipAnimator.setRepeatCount(0);
                showTipAnimator.setDuration(800L);
                showTipAnimator.start();
            }
        } else if (mFrameLightTip.getAlpha() == 1.0F) {
            hideTipAnimator.setRepeatCount(0);
            hideTipAnimator.setDuration(800L);
            hideTipAnimator.start();
        }
    }

    /**
     * Pulses the shutter background back up. When the value reaches 250 or more, it starts a new
     * 255→120 fade down and cancels itself before the infinite repeat can run.
     */
    public final void startAlphaUpAnimation(int from, int to) {
        alphaUpAnimator = ValueAnimator.ofInt(from, to);
        alphaUpAnimator.setDuration(1000);
        alphaUpAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frameValue = (Integer) animation.getAnimatedValue();
                mBtnTakePhoto.getBackground().setAlpha(frameValue);
                LogUtils.d("frameValue2", " frameValue = " + frameValue);
                if (frameValue >= 250) {
                    startAlphaDownAnimation(255, 120);
                    alphaUpAnimator.cancel();
                }
            }
        });
        alphaUpAnimator.start();
    }

    /**
     * Fades the shutter background down. When the value reaches 130 or less, it starts a 120→255
     * fade up and cancels itself. The first call, 255→0, hands over at 130 in the same way, so
     * later cycles stay between 120 and 255.
     */
    public final void startAlphaDownAnimation(int from, int to) {
        alphaDownAnimator = ValueAnimator.ofInt(from, to);
        alphaDownAnimator.setDuration(1000);
        alphaDownAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frameValue = (Integer) animation.getAnimatedValue();
                mBtnTakePhoto.getBackground().setAlpha(frameValue);
                LogUtils.d("frameValue1", " frameValue = " + frameValue);
                if (frameValue <= 120 + 10) {
                    startAlphaUpAnimation(120, 255);
                    alphaDownAnimator.cancel();
                }
            }
        });
        alphaDownAnimator.start();
    }

    /**
     * Codes 11 to 15 share the no-face message. Any other code gives an empty string.
     */
    public String getNoFaceTip(int errorCode) {
        switch (errorCode) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return getString(R.string.tip_no_face);
            default:
                return "";
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (cameraConfig != null) {
            // Progress is read as a 0–100 range scaled to at most 0.8. For example, 50 gives 0.4
            // and 100 gives 0.8. Only smoothing changes; whitening keeps its initial value.
            cameraConfig.beautyParams.beautyIntensity = progress / 100.0f * 0.8f;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onAdError(String codeId, String message) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode != CAMERA_REQUEST_PERMISSION) {
            return;
        }
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The loop stops at the
            // first permission that is not granted.
            allGranted &= grantResults[i] == 0;
            if (!allGranted) {
                break;
            }
        }
        if (allGranted) {
            fadeInCameraPreview();
            startTipAnimation();
        } else {
            // A refusal blocks further automatic requests and shows the CameraQuanxianFragment.
            permissionDenied = true;
            CameraQuanxianFragment.showQuanxian(getSupportFragmentManager(), 1, 0);
        }

        // Any pending action runs whether or not the permission was granted.
        if (pendingAction != null) {
            pendingAction.execute();
        }
        EventTracker.onEvent("EmpowerCameraResult", "ifFirst", RecordPrefs.isFirstTime("EmpowerCameraResult") ? "firstin" : "UnFirstin",
                "success", String.valueOf(allGranted));
    }


    /**
     * Builds the presenters the base activity manages. The exit interstitial is preloaded here
     * when ads are enabled, so exitWithAd can usually show it at once.
     */
    @Override
    public void createPresenters(List<BasePresenter> features) {

        takePhotoPresenter = new TakePhotoPresenter(this);
        features.add(takePhotoPresenter);
        interstitialAd = AdPresenterFactory.getInstance().createInterstitial(AdPlacement.getExitPlacement());
        features.add(interstitialAd);

        AdLoader.AdSlot adSlot = interstitialAd.getAd();
        if (isAdEnabled() && adSlot != null) {
            adSlot.load();
        }
    }


    @Override
    public void onPhotoPickedCallback(String path) {
        // A camera shot is passed with fromOpenAlbum false, so for the default actions other than
        // take-photo it goes straight to scanning.
        onPhotoPicked(path, false);
    }

    /**
     * True only for the two animal actions.
     */
    public static boolean isAnimalAction(String action) {
        return TextUtils.equals(action, "ACTION_ANIMAL_FACE")
                || TextUtils.equals(action, "ACTION_ANIMAL_PREDICT");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with RESULT_OK and a non-empty new path are routed on.
        if (resultCode == RESULT_OK && (requestCode == 121 || requestCode == 120)) {
            String newImagePath = data.getStringExtra(PhotoSelectActivity.SELECTED_IMAGE_NEW_PATH);
            if (TextUtils.isEmpty(newImagePath)) {
                return;
            }

            // When the picker sets its bypass flag, actions outside these four go directly to
            // scanning. For example, an age-camera pick with the flag goes to ScanningActivity,
            // and without it goes to PhotoAdjustActivity through onPhotoPicked.
            if (data.getBooleanExtra(PhotoSelectActivity.PICK_AND_BYPASS_SCANNING, false)
                    && !TextUtils.equals(action, "ACTION_TAKE_PHOTO")
                    && !TextUtils.equals(action, "ACTION_AI_CARTOON")
                    && !TextUtils.equals(action, "ACTION_MATTING")
                    && !TextUtils.equals(action, "ACTION_EMOTION")) {
                launchScanning(newImagePath);
            } else {
                onPhotoPicked(newImagePath, true);
            }
        } else if (requestCode == CAMERA_REQUEST_PERMISSION && resultCode == RESULT_OK) {
            if (pendingAction != null) {
                pendingAction.execute();
            }
        }
    }

    @Override
    public void onDestroy() {
        // All four animators are cancelled so their listeners stop touching views after
        // destruction. The pulse pair would otherwise keep replacing each other without end.
        if (showTipAnimator != null) {
            showTipAnimator.cancel();
        }
        if (hideTipAnimator != null) {
            hideTipAnimator.cancel();
        }
        if (alphaDownAnimator != null) {
            alphaDownAnimator.cancel();
        }
        if (alphaUpAnimator != null) {
            alphaUpAnimator.cancel();
        }
        // The editing flag is cleared unless PhotoAdjustActivity was opened from this screen; in
        // that case only the marker is reset.
        if (!openedPhotoAdjust) {
            PhotoEditManager.getInstance().setEditing(false);
        } else {
            openedPhotoAdjust = false;
        }
        // The camera is closed and released, and the field set to null, which the
        // surface-destroyed callback and the click handlers check.
        if (cameraController != null) {
            cameraController.closeCamera();
            cameraController.release();
            cameraController = null;
        }
        // Unregisters from EventHub, which delivers the @Subscribe handlers above.
        EventHub.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAdShow(String codeId) {

    }

    @Override
    public void onAdLoad(String codeId) {

    }
}
