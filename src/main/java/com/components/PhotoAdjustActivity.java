/*
 * Shows a photo under a fixed face mask so the user can pan, zoom and rotate it, then turns the
 * framed area into image files and opens the screen that matches the chosen function. initView
 * reads the launch extras and sizes the mask, panels and crop rectangle from the screen size. It
 * then loads the image, decoding a gallery Uri on a worker thread if needed, and lays the screen
 * out for camera or non-camera entry. The done button either copies the photo into the gallery for
 * the take-photo action, or, after any unlock check, renders the adjusted image off the main
 * thread and saves a plain and a circle-masked crop. The `action` field can change at runtime and
 * drives the labels, the layout, the crop branch and the next screen; cropRect must exist before a
 * crop is taken.
 */
package com.components;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.mvp.view.dialog.UnlockFunTextDialog;
import com.landelor.camera.mvp.view.fragment.TakePhotoRetainDialogFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BitmapDecoder;
import defaultpackage.ImageLoadListener;
import defaultpackage.PreferenceStore;
import defaultpackage.ImageLoader;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder2;
import defaultpackage.EventTracker;
import defaultpackage.AdCallback;
import defaultpackage.FileUtils;
import defaultpackage.ImageTarget;
import defaultpackage.Logger;
import defaultpackage.ItemHolder;
import defaultpackage.EffectPlugin;
import defaultpackage.FunTipUpdateListener;
import defaultpackage.DensityUtils;
import defaultpackage.CampaignManager;
import defaultpackage.AgeTagHelper;
import defaultpackage.PopupCounter;
import defaultpackage.FunTipAnimatorListener;
import defaultpackage.VideoAdController;
import defaultpackage.PageTracker;
import defaultpackage.TimeLimitHelper;
import defaultpackage.BaseItemAdapter;
import defaultpackage.PermissionHelper;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.AppDirectories;
import defaultpackage.FaceDetector2;
import defaultpackage.SchedulerProvider;
import defaultpackage.UnlockCallback;
import defaultpackage.FunItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Geometry fields are filled once by resizeViews; per-session state (action, rotation, saveState,
 * the cached bitmap and the two disposables) is shared between the click handlers and the
 * background save pipelines.
 */
public class PhotoAdjustActivity extends BaseMvpActivity implements AdCallback {

    /**
     * Margin added on every side of cropRect in the default crop branch; with a value of 15, an
     * 810×1012 rectangle is cut as 840×1042.
     */
    public static int cropPadding = DensityUtil.dp(5f);

    @BindView(R.id.btn_back)
    public ImageView mBtnBack;
    @BindView(R.id.btn_adjust_rotate)
    public ImageView mBtnRotate;
    @BindView(R.id.btn_adjust_done)
    public ImageView mBtnDone;
    @BindView(R.id.tv_user_txt)
    public TextView mTvUserTxt;
    @BindView(R.id.laytout_mask)
    public FrameLayout mLayoutMask;
    @BindView(R.id.adjust_view)
    public TransformableImageView mAdjustView;
    @BindView(R.id.face_mask_view)
    public ImageView mFaceMaskView;
    @BindView(R.id.layout_face_adjust)
    public RelativeLayout mLayoutAdjust;
    @BindView(R.id.face_adjust_dashed_cross)
    public ImageView mDashedCross;
    @BindView(R.id.layout_face_adjust_top)
    public RelativeLayout mLayoutAdjustTop;
    @BindView(R.id.layout_face_adjust_bottom)
    public RelativeLayout mLayoutAdjustBottom;
    @BindView(R.id.layout_face_adjust_btns)
    public RelativeLayout mLayoutAdjustBtnPanel;
    @BindView(R.id.layout_face_adjust_left)
    public RelativeLayout mLayoutAdjustLeft;
    @BindView(R.id.layout_face_adjust_right)
    public RelativeLayout mLayoutAdjustRight;
    @BindView(R.id.rv_fun_list)
    public RecyclerView mRvFunList;
    @BindView(R.id.iv_tip)
    public View mTipView;
    @BindView(R.id.img_progress)
    public ImageView mLoadingView;

    /**
     * Can be replaced by a cache-directory copy when the screen is opened with a content Uri and
     * no path extra.
     */
    public String imagePath;
    public String resId;
    /**
     * Starts from the launch extra but is overwritten when a different entry in the function list
     * is tapped, so every later check sees the newly chosen function.
     */
    public String action;
    /**
     * Read from the intent only for the two "you" actions, and overwritten by setOutputPaths after
     * a crop; both are forwarded to ScanningActivity.
     */
    public String youOutputPath;
    public String youNonCircleOutputPath;
    public String fromPage;
    public String statPrefix;
    public boolean lockFun;
    /**
     * When true the screen opens with the horizontal function list, the save icon and touch
     * disabled, instead of the adjust mask.
     */
    public boolean fromCamera;
    public boolean disableRetainDialog;

    /**
     * Width and height of the bitmap captureAdjustedBitmap renders into; cropRect coordinates are
     * taken inside that bitmap.
     */
    public int screenWidth;
    public int topPanelHeight;
    /**
     * Mask area in the same coordinates as the captured bitmap; stays null until initCropRect
     * runs, and the crop pipeline fails if it is still null.
     */
    public Rect cropRect;
    /**
     * 1.4 on wide screens (width/real height above 0.7), otherwise 1.0; divides the real screen
     * height to give cropHeight.
     */
    public float scaleFactor;
    public int cropHeight;

    /**
     * Result of looking the image path up in FaceDetector2; when non-null the crop step is skipped
     * and the original path is passed on unchanged.
     */
    public ModelBean model;

    // 0: not saved yet, 1: saving, 2: saved to the gallery
    public int saveState;
    /**
     * Angle in degrees added by the rotate button, kept to 0, 90, 180 or 270; only the animal
     * actions apply it to the decoded file.
     */
    public int rotation;
    /**
     * Holds the boolean returned by showAdWithCallback when the unlock dialog is confirmed.
     */
    public boolean unlockPending;
    /**
     * Reset on every onResume so the AdjustZoom event is reported at most once per resume, on the
     * first operation on the adjust view.
     */
    public boolean resumed;
    /**
     * Lets onResume tell the first resume apart from returns to this screen.
     */
    public boolean hasResumedOnce;
    public int maskWidth;
    public int maskHeight;
    public int funTipOffset;
    /**
     * Soft reference so the decoded source can be reclaimed under memory pressure;
     * captureAdjustedBitmap decodes again when it is empty or recycled.
     */
    public SoftReference<Bitmap> cachedBitmap;

    public VideoAdController unlockFuncAd;
    public EffectPlugin effectPlugin;
    public Disposable saveDisposable;
    public Disposable loadDisposable;

    /**
     * Time of the last accepted rotation, used to ignore rotate taps within 500 ms of it.
     */
    public long lastRotateTime;
    public CircularProgressDrawable loadingDrawable;

    /**
     * Starts this screen with all launch extras; nothing happens when imagePath is null or empty.
     */
    public static void launch(Activity activity, String imagePath, String action, String fromPage,
                              boolean isBackCamera, boolean isFromCamera, String statPrefix, boolean lockFun, int index, String resId) {
        if (null != imagePath && !imagePath.equals("")) {
            Intent launcher = new Intent(activity, com.components.PhotoAdjustActivity.class);
            launcher.putExtra("EXTRA_IMG_PATH", imagePath);
            launcher.putExtra("EXTRA_ACTION", action);
            launcher.putExtra("EXTRA_IS_BACK_CAMERA", isBackCamera);
            launcher.putExtra("EXTRA_FROM", fromPage);
            launcher.putExtra("EXTRA_FROM_CAMERA", isFromCamera);
            launcher.putExtra("EXTRA_STATISTIC_PREFIX", statPrefix);
            launcher.putExtra("EXTRA_LOCK_FUN", lockFun);
            // Not read back by this screen except in launchNextScreen, which forwards it to
            // ScanningActivity with 0 as the default.
            launcher.putExtra("extra_index", index);
            launcher.putExtra("EXTRA_RES_ID", resId);
            activity.startActivity(launcher);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_adjust;
    }

    /**
     * Order matters: extras must be read before the label, sizes and layout depend on action and
     * fromCamera, and resizeViews builds cropRect before any crop can run.
     */
    @Override
    public void initView() {
        readIntentExtras();
        loadingDrawable = new CircularProgressDrawable(this);
        loadingDrawable.setStrokeWidth(DensityUtil.dp(2));
        loadingDrawable.setColorSchemeColors(getResources().getColor(R.color.progress_stroke_color));
        mLoadingView.setImageDrawable(loadingDrawable);
        // Touch stays off while the image loads; loadAdjustImage re-enables it for non-camera
        // entry, applyActionLayout keeps it off for camera entry.
        mAdjustView.setCanRotateByFinger(false);
        mAdjustView.setCanTouch(false);
        showLoading(true);
        updateUserText();
        resizeViews();
        loadSourceImage();
        applyActionLayout();
        // The listener fires on each operation on the adjust view, but the resumed flag limits the
        // report to the first one since the last onResume.
        mAdjustView.setOpListener(() -> {
            if (!resumed) {
                resumed = true;
                EventTracker.report("AdjustZoom", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
            }
        });
        // Runs after applyActionLayout, so for the aging scanner it overrides that layout: the
        // mask is hidden while the top and bottom panels stay visible.
        if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
            mLayoutAdjust.setVisibility(View.INVISIBLE);
            mLayoutAdjustTop.setVisibility(View.VISIBLE);
            mLayoutAdjustBottom.setVisibility(View.VISIBLE);
        }
        EventTracker.report(statPrefix + "Adjust", "FunctionEntrance", fromPage);
        PageTracker.getInstance().reportPageEvent("page", new String[]{"page", "page_adjust", "function", statPrefix});
    }

    /**
     * Camera entry builds a function switcher whose entries change the layout and the current
     * action; any other entry just shows the mask, the panels and the rotate button with touch
     * enabled.
     */
    public final void applyActionLayout() {
        if (fromCamera) {
            mBtnDone.setImageResource(R.drawable.ic_save);
            mLayoutAdjustTop.setVisibility(View.INVISIBLE);
            mLayoutAdjustBottom.setVisibility(View.INVISIBLE);
            mLayoutAdjust.setVisibility(View.INVISIBLE);
            mBtnRotate.setVisibility(View.INVISIBLE);
            mAdjustView.setCanTouch(false);
            // The list offered depends only on whether the photo matched a stored model.
            List<FunItem> extras = CampaignManager.getInstance().getActions(model != null);
            mRvFunList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            final BaseItemAdapter<FunItem, ItemHolder> abaseItemadapter = new BaseItemAdapter<FunItem, ItemHolder>(R.layout.item_photo_fun_list, extras) {
                @Override
                public void convert(@NonNull ItemHolder holder, FunItem item) {
                    holder.setImage(R.id.iv_icon, item.getIconRes());
                    holder.setText(R.id.tv_name, item.getName());
                    // The row whose action equals the current action is marked selected and drawn
                    // in bold; notifyDataSetChanged after a switch moves the mark.
                    boolean select = TextUtils.equals(item.getAction(), action);
                    holder.setSelected(R.id.view_select, select);
                    holder.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
                }
            };
            abaseItemadapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter abaseItemadapter, View view, int position) {
                    // Tapping the already selected function changes nothing except turning off the
                    // tip below.
                    FunItem item = (FunItem) abaseItemadapter.getData().get(position);
                    if (!TextUtils.equals(item.getAction(), action)) {
                        // Three layouts: animal actions hide the mask and panels with touch off;
                        // aging, cartoon and matting hide only the mask with touch on; every other
                        // action shows the full mask with touch on.
                        if (TakePhotoActivity.isAnimalAction(item.getAction())) {
                            mBtnDone.setImageResource(R.drawable.btn_confirm);
                            mLayoutAdjust.setVisibility(View.INVISIBLE);
                            mLayoutAdjustTop.setVisibility(View.INVISIBLE);
                            mLayoutAdjustBottom.setVisibility(View.INVISIBLE);
                            mBtnRotate.setVisibility(View.VISIBLE);
                            mAdjustView.setCanTouch(false);
                        } else if (TextUtils.equals(item.getAction(), "ACTION_AGING_SCANNER")
                                || TextUtils.equals(item.getAction(), "ACTION_AI_CARTOON")
                                || TextUtils.equals(item.getAction(), "ACTION_MATTING")) {
                            mBtnDone.setImageResource(R.drawable.btn_confirm);
                            mLayoutAdjust.setVisibility(View.INVISIBLE);
                            mLayoutAdjustTop.setVisibility(View.VISIBLE);
                            mLayoutAdjustBottom.setVisibility(View.VISIBLE);
                            mBtnRotate.setVisibility(View.VISIBLE);
                            mAdjustView.setCanTouch(true);
                        } else {
                            mBtnDone.setImageResource(R.drawable.btn_confirm);
                            mLayoutAdjust.setVisibility(View.VISIBLE);
                            mLayoutAdjustTop.setVisibility(View.VISIBLE);
                            mLayoutAdjustBottom.setVisibility(View.VISIBLE);
                            mBtnRotate.setVisibility(View.VISIBLE);
                            mAdjustView.setCanTouch(true);
                        }
                        // action is set before refreshing the list and the label, because both
                        // read it.
                        action = item.getAction();
                        abaseItemadapter.notifyDataSetChanged();
                        updateUserText();
                        EventTracker.report("ChooseModeSwitch", "ifFirst", PopupCounter.isFirst("ChooseModeSwitch") ?
                                "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
                    }
                    // Any tap, even on the selected entry, turns off the tip for later sessions.
                    PreferenceStore.getInstance().putBoolean("sp_show_fun_tip", false);
                    mTipView.setVisibility(View.GONE);
                }
            });
            mRvFunList.setAdapter(abaseItemadapter);
            // The tip shows only when no model was matched and it has not been turned off; its
            // animation starts after 500 ms, running from 0 to DensityUtil.dp(80) over 600 ms.
            if (model == null && PreferenceStore.getInstance().getBoolean("sp_show_fun_tip", true)) {
                mRvFunList.postDelayed(() -> {
                    ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.dp(80));
                    animator.addUpdateListener(new FunTipUpdateListener(this));
                    animator.addListener(new FunTipAnimatorListener(this));
                    animator.setDuration(600);
                    animator.start();
                }, 500);
                mTipView.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-camera entry gives the full adjust layout with touch enabled.
            mBtnDone.setImageResource(R.drawable.btn_confirm);
            mLayoutAdjust.setVisibility(View.VISIBLE);
            mLayoutAdjustTop.setVisibility(View.VISIBLE);
            mLayoutAdjustBottom.setVisibility(View.VISIBLE);
            mBtnRotate.setVisibility(View.VISIBLE);
            mAdjustView.setCanTouch(true);
        }
        EventTracker.report("AdjustShow", "ifFirst", isFirstIn() ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // REQUEST_CODE is the storage permission request sent from the done button. Once the
            // permission is granted, the save is retried by simulating a second click.
            case PermissionHelper.REQUEST_CODE: {
                if (!PermissionHelper.lacksPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onViewClick(mBtnDone);
                }
            }
            break;
        }
    }

    /**
     * Copies launch extras into fields and looks up a stored model for the image path; it has to
     * run before anything that reads action or fromCamera.
     */
    public final void readIntentExtras() {
        Intent myIntent = getIntent();
        this.imagePath = myIntent.getStringExtra("EXTRA_IMG_PATH");
        this.action = myIntent.getStringExtra("EXTRA_ACTION");
        if (!TextUtils.isEmpty(this.action)) {
            // Only the "you" variants keep the output paths from the intent; for the partner and
            // rival variants the values are read and dropped.
            if (this.action.equals("ACTION_PREDICT_BABY_YOU") || this.action.equals("ACTION_BEAUTY_CONTEST_YOU")) {
                this.youOutputPath = myIntent.getStringExtra("EXTRA_OUTPUTPATH_YOU");
                this.youNonCircleOutputPath = myIntent.getStringExtra("EXTRA_OUTPUTPATH_YOU_NON_CIRCLE");
            } else if (this.action.equals("ACTION_PREDICT_BABY_PARTNER") || this.action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
                myIntent.getStringExtra("EXTRA_OUTPUTPATH_YOU");
                myIntent.getStringExtra("EXTRA_OUTPUTPATH_YOU_NON_CIRCLE");
            }
        }
        this.fromPage = myIntent.getStringExtra("EXTRA_FROM");
        this.statPrefix = myIntent.getStringExtra("EXTRA_STATISTIC_PREFIX");
        this.lockFun = myIntent.getBooleanExtra("EXTRA_LOCK_FUN", false);
        this.resId = myIntent.getStringExtra("EXTRA_RES_ID");
        this.fromCamera = myIntent.getBooleanExtra("EXTRA_FROM_CAMERA", false);
        this.disableRetainDialog = myIntent.getBooleanExtra("EXTRA_DISABLE_RETAIN_DIALOG", false);
        // A non-null model makes saveCroppedImage pass the original path through without cropping.
        this.model = FaceDetector2.getInstance().findModel(this.imagePath);
    }

    /**
     * Routes the system back key through the same handling as the back button, including the
     * retain dialog.
     */
    @Override
    public void onBackPressed() {
        onViewClick(mBtnBack);
    }

    /**
     * Both pipelines are disposed first so no callback reaches a destroyed activity; the cached
     * source is recycled only if it still exists and is not already recycled.
     */
    @Override
    public void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        if (saveDisposable != null) {
            saveDisposable.dispose();
        }

        super.onDestroy();
        if (cachedBitmap != null) {
            if (cachedBitmap.get() != null && !cachedBitmap.get().isRecycled()) {
                cachedBitmap.get().recycle();
            }

            cachedBitmap = null;
        }

        showLoading(false);
    }

    /**
     * Clears the zoom-report flag; from the second resume on, the adjust view is told it is back
     * on top of the stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = false;
        if (hasResumedOnce) {
            mAdjustView.setBackToStackTop(true);
        } else {
            hasResumedOnce = true;
        }
        System.currentTimeMillis();
        resetState();
    }

    @OnClick({R.id.btn_back, R.id.btn_adjust_rotate, R.id.btn_adjust_done})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                // The retain dialog is offered only when no time limit applies, the launcher did
                // not disable it, and the counter is below 2; otherwise the user goes straight
                // back to TakePhotoActivity.
                if (!TimeLimitHelper.isTimeLimited() && !disableRetainDialog && PopupCounter.getCount() < 2) {
                    TakePhotoRetainDialogFragment newInstance = TakePhotoRetainDialogFragment.newInstance(this.getSupportFragmentManager(), 2, this.action, fromPage);
                    newInstance.setListener(new TakePhotoRetainDialogFragment.RetainDialogListener() {
                        @Override
                        public void onQuit() {
                            TakePhotoActivity.startActivity(PhotoAdjustActivity.this, PhotoAdjustActivity.this.action, PhotoAdjustActivity.this.fromCamera, PhotoAdjustActivity.this.fromPage, PhotoAdjustActivity.this.disableRetainDialog, statPrefix, PhotoAdjustActivity.this.lockFun);
                            PhotoAdjustActivity.this.finish();
                        }

                        @Override
                        public void onContinue() {

                        }
                    });
                } else {
                    TakePhotoActivity.startActivity(PhotoAdjustActivity.this, PhotoAdjustActivity.this.action, PhotoAdjustActivity.this.fromCamera, PhotoAdjustActivity.this.fromPage, PhotoAdjustActivity.this.disableRetainDialog, statPrefix, PhotoAdjustActivity.this.lockFun);
                    finish();
                }
                // Close events are reported right after the navigation call: camera entry reports
                // only for actions other than take-photo, non-camera entry always reports.
                if (fromCamera) {
                    if (!TextUtils.equals(action, "ACTION_TAKE_PHOTO")) {
                        EventTracker.report("ChooseModeClose", "ifFirst", PopupCounter.isFirst("ChooseModeClose") ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
                    }
                } else {
                    EventTracker.report("AdjustClose", "ifFirst", PopupCounter.isFirst("AdjustClose") ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
                }
                break;
            }
            case R.id.btn_adjust_done: {
                // Take-photo has no crop step; done copies the original file into the gallery
                // directory.
                if (TextUtils.equals(action, "ACTION_TAKE_PHOTO")) {
                    // Only state 0 starts a save; state 1 (in progress) gives no feedback, and
                    // state 2 only repeats the success toast.
                    if (saveState == 0) {
                        // true when the storage permission still has to be requested
                        if (!PermissionHelper.lacksPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            saveState = 1;
                            // The copy runs on the IO scheduler and the result arrives on the main
                            // thread; the mapped value is ignored by the success consumer.
                            saveDisposable = Observable.just(imagePath)
                                    .map(new Function<String, Boolean>() {
                                        @Override
                                        public Boolean apply(String path) throws Exception {
                                            File outFile = new File(imagePath);
                                            // Named by the current time in milliseconds under the
                                            // app image directory, e.g. 1700000000000.jpg, then
                                            // registered with MediaStore so it appears in the
                                            // gallery.
                                            String savePath = AppDirectories.getInstance().getImageDir() + File.separator + System.currentTimeMillis() + ".jpg";
                                            FileUtils.copy(outFile, new File(savePath));
                                            MediaStore.Images.Media.insertImage(PhotoAdjustActivity.this.getContentResolver(), savePath, savePath, "");
                                            return false;
                                        }
                                    })
                                    .compose(SchedulerProvider.getInstance().ioToMain())
                                    .subscribe(saveSuccess -> {
                                        // On success the state moves to 2, so a later tap does not
                                        // save a second copy.
                                        saveState = 2;
                                        ToastUtils.show(R.string.image_edit_save_success);
                                    }, throwable -> {
                                        // On failure the state goes back to 0 so the user can try
                                        // again.
                                        saveState = 0;
                                        ToastUtils.show(R.string.image_edit_save_fail_no_reason);
                                    });
                        } else {
                            PermissionHelper.requestPermission(this, PermissionHelper.REQUEST_CODE,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    } else if (saveState == 2) {
                        ToastUtils.show(R.string.image_edit_save_success);
                    }
                    EventTracker.report("ChooseModeSave", "ifFirst",
                            PopupCounter.isFirst("ChooseModeSave") ? "firstin" : "UnFirstin", "pageEntrance", fromPage);
                } else {
                    // A function that is keyword-enabled and not unlocked by VIP shows the unlock
                    // dialog instead of saving; confirming it plays the unlock ad, and the method
                    // returns without cropping.
                    if (CampaignManager.getInstance().isKeywordEnabled(action)
                            && !CampaignManager.getInstance().isVipUnlocked()) {
                        UnlockFunTextDialog.showSimple(this, view1 -> unlockPending = unlockFuncAd.showAdWithCallback(PhotoAdjustActivity.this,
                                new UnlockCallback(PhotoAdjustActivity.this, 1)));
                        return;
                    }
                    // Touch is turned off while the crop runs and turned back on by either result
                    // consumer of saveCroppedImage.
                    mAdjustView.setCanTouch(false);
                    saveCroppedImage();
                    if (fromCamera) {
                        EventTracker.report("CameraAdjustClick", "CameraChooseFunc", TakePhotoActivity.functionItemOf(action));
                    }
                    if (fromCamera) {
                        EventTracker.report("ChooseModeConfirm", "ifFirst", PopupCounter.isFirst("ChooseModeConfirm") ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
                    } else {
                        EventTracker.report("AdjustConfirm", "ifFirst", PopupCounter.isFirst("AdjustConfirm") ? "firstin" : "UnFirstin", "functionItem", TakePhotoActivity.functionItemOf(action));
                    }
                }
                break;
            }
            case R.id.btn_adjust_rotate: {
                // Taps less than 500 ms after the last accepted rotation are ignored, but the
                // AdjustRotate event is still reported.
                long now = System.currentTimeMillis();
                if (now - lastRotateTime >= 500) {
                    // The int field takes the float sum through compound assignment, and the
                    // modulo keeps it in 0..270: 270 + 90 becomes 360, then 0.
                    rotation += 90f;
                    rotation %= 360;
                    mAdjustView.rotateBy(90f, false);
                    lastRotateTime = now;
                }
                EventTracker.report("AdjustRotate", "functionItem", TakePhotoActivity.functionItemOf(action), "pageEntrance", fromPage);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets the age tag and an effect code for the current action, then opens ScanningActivity;
     * cartoon and matting open their own screens and return early.
     */
    public final void launchNextScreen() {
        boolean isOnTop = false;
        // Actions with no case here, such as the baby-prediction and beauty-contest ones, skip the
        // tag and effect and go straight to ScanningActivity.
        switch (action) {
            case "ACTION_PREDICT_FUTURE": {
                AgeTagHelper.setTag("");
                break;
            }
            case "ACTION_AGE_CAMERA": {
                AgeTagHelper.setTag("aging");
                effectPlugin.setEffect(1);
                break;
            }
            case "ACTION_EXOTIC_BLEND": {
                AgeTagHelper.setTag("exoticism");
                effectPlugin.setEffect(32);
                break;
            }
            case "ACTION_CHANGE_CLOTHING": {
                AgeTagHelper.setTag("roleplay");
                effectPlugin.setEffect(8);
                break;
            }
            case "ACTION_GENDER_SWITCH": {
                AgeTagHelper.setTag("gender");
                effectPlugin.setEffect(2);
                break;
            }
            case "ACTION_REJUVENATION_SHUTTER": {
                AgeTagHelper.setTag("youngface");
                effectPlugin.setEffect(4);
                break;
            }
            case "ACTION_PREVIOUS_LIFE": {
                AgeTagHelper.setTag("Pastlife");
                effectPlugin.setEffect(256);
                break;
            }
            case "ACTION_ANIMAL_PREDICT":
                AgeTagHelper.setTag("AnimalPredict");
                effectPlugin.setEffect(2048);
                break;
            case "ACTION_ANIMAL_FACE":
                AgeTagHelper.setTag("AnimalFace");
                effectPlugin.setEffect(1024);
                break;
            case "ACTION_HAIR_STYLE":
                AgeTagHelper.setTag("changehair");
                effectPlugin.setEffect(64);
                break;
            case "ACTION_AGING_SCANNER":
                AgeTagHelper.setTag("AgeRecognition");
                effectPlugin.setEffect(512);
                break;
            // The cartoon screen gets the original imagePath, not the cropped output.
            case "ACTION_AI_CARTOON":
                AiCartoonReportActivity2.startActivity(this, imagePath, fromPage, statPrefix, lockFun);
                return;
            // Passes true when the function list is visible, i.e. on camera entry; otherwise
            // passes isOnTop, which is false.
            case "ACTION_MATTING":
                MattingActivity.startActivity(this, imagePath, fromPage, lockFun,
                        mRvFunList.getVisibility() == View.VISIBLE ? true : isOnTop);
                return;
            default:
                break;
        }
        // With camera entry the action may have been switched in the list, so the statistics
        // prefix is rebuilt from the current action.
        if (fromCamera) {
            statPrefix = TakePhotoActivity.statisticPrefixOf(action);
        }
        ScanningActivity.startActivity(PhotoAdjustActivity.this, PhotoAdjustActivity.this.action,
                PhotoAdjustActivity.this.youOutputPath, PhotoAdjustActivity.this.youNonCircleOutputPath,
                PhotoAdjustActivity.this.fromPage, statPrefix, lockFun, getIntent().getIntExtra("extra_index", 0), resId);
    }

    /**
     * Chooses the full-colour bitmap config in captureAdjustedBitmap.
     */
    public boolean isDailyFace() {
        return action != null && TextUtils.equals(action, "ACTION_DAILY_FACE");
    }

    /**
     * Renders the source image with the adjust view's current transform onto a screenWidth ×
     * cropHeight bitmap, so cropRect can be cut from it; returns null if decoding fails or memory
     * runs out.
     */
    public final Bitmap captureAdjustedBitmap() {
        // Decodes the file again when the soft reference was never set, was cleared, or holds a
        // recycled bitmap.
        if (cachedBitmap == null || cachedBitmap.get() == null || cachedBitmap.get().isRecycled()) {
            decodeSourceBitmap();
        }
        if (cachedBitmap != null && cachedBitmap.get() != null) {
            Bitmap source = cachedBitmap.get();
            Bitmap result = null;
            try {
                // ARGB_4444 halves the memory of ARGB_8888; only the daily-face action uses the
                // full-colour config.
                Bitmap.Config config = Bitmap.Config.ARGB_4444;
                if (isDailyFace()) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // On OutOfMemoryError it asks for garbage collection and returns null, which
                // saveCroppedImage turns into an error.
                result = Bitmap.createBitmap(screenWidth, cropHeight, config);
                result.eraseColor(Color.parseColor("#EEF0F2"));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                return null;
            }
            // Mapping the drawable bounds through the view matrix gives the rectangle the image
            // covers on screen; the transformed copy is then scaled into that rectangle.
            RectF rect = new RectF(mAdjustView.getDrawable().getBounds());
            Matrix matrix = mAdjustView.getTransformableMatrix();
            matrix.mapRect(rect, rect);
            Bitmap newSource = null;
            try {
                // The same matrix is applied to the decoded source, with filtering, to produce its
                // rotated and scaled copy.
                newSource = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                return null;
            }
            if (result == null) {
                return null;
            }
            if (newSource == null) {
                return null;
            }
            Canvas canvas = new Canvas(result);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A null source rectangle draws the whole transformed copy stretched into rect; the
            // copy is recycled right after, since only result is returned.
            canvas.drawBitmap(newSource, null, rect, p);
            if (newSource != null && !newSource.isRecycled()) {
                newSource.recycle();
            }
            return result;
        }
        return null;
    }

    /**
     * Centres the mask horizontally on the screen; with a screen width of 1080 and an 810 × 1012
     * mask, left is 540 − 405 = 135 and the right edge is 945.
     */
    public final void initCropRect() {
        cropRect = new Rect();
        float centerX = DensityUtil.getScreenWidth() / 2.0f;
        int left = (int) (centerX - maskWidth / 2.0f);
        // The top is half the top panel's height, e.g. 210 for a 420 panel, giving a rectangle of
        // (135, 210, 945, 1222).
        int top = topPanelHeight / 2;
        cropRect.set(left, top, maskWidth + left, maskHeight + top);
    }

    /**
     * Derives every size from the screen: the mask is 75% of the width with a 0.8 width-to-height
     * ratio, e.g. 1080 gives 810 × 1012 with 135-wide side panels.
     */
    public final void resizeViews() {
        maskWidth = (int) (DensityUtil.getScreenWidth() * 0.75f);
        this.maskHeight = (int) (maskWidth / 0.8f);
        ViewGroup.LayoutParams params = mLayoutAdjust.getLayoutParams();
        params.height = this.maskHeight;
        mLayoutAdjust.setLayoutParams(params);
        params = mFaceMaskView.getLayoutParams();
        params.width = maskWidth;
        params.height = this.maskHeight;
        mFaceMaskView.setLayoutParams(params);
        params = mLayoutAdjustTop.getLayoutParams();
        // The top panel takes half the height left after the mask and a DensityUtil.dp(246) term,
        // plus DensityUtil.dp(65); with height 2200 and those terms at 738 and 195, it is (2200 −
        // 738 − 1012) × 0.5 + 195 = 420.
        topPanelHeight = (int) ((DensityUtil.getScreenHeight() - DensityUtil.dp(246) - this.maskHeight) * 0.5f) + DensityUtil.dp(65f);
        params.height = topPanelHeight;
        mLayoutAdjustTop.setLayoutParams(params);
        params = mLayoutAdjustLeft.getLayoutParams();
        params.width = (DensityUtil.getScreenWidth() - maskWidth) / 2;
        mLayoutAdjustLeft.setLayoutParams(params);
        params = mLayoutAdjustRight.getLayoutParams();
        params.width = (DensityUtil.getScreenWidth() - maskWidth) / 2;
        mLayoutAdjustRight.setLayoutParams(params);
        // For example, 1080 / 2340 ≈ 0.46 keeps 1.0, while 1600 / 2000 = 0.8 gives 1.4.
        if ((float) DensityUtil.getScreenWidth() / DensityUtil.getRealScreenHeight() > 0.7) {
            scaleFactor = 1.4f;
        } else {
            scaleFactor = 1.0f;
        }
        // The adjust view is full width with a 3:4 width-to-height ratio, e.g. 1080 × 1440.
        int adjustSize = (int) (DensityUtil.getScreenWidth() / 0.75f);
        params = mAdjustView.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        params.height = adjustSize;
        mAdjustView.setLayoutParams(params);
        screenWidth = DensityUtil.getScreenWidth();
        // For example, a real height of 2000 with factor 1.4 gives a capture height of 1428.
        cropHeight = (int) (DensityUtil.getRealScreenHeight() / scaleFactor);
        initCropRect();
        // Without camera entry the done button is moved down by a 50 margin from DensityUtils.
        if (!fromCamera) {
            RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) mBtnDone.getLayoutParams();
            pp.topMargin = DensityUtils.dp(this, 50);
            mBtnDone.setLayoutParams(pp);
        }
    }

    /**
     * Decodes imagePath into the soft cache; hair style and aging scanner pass 400 instead of 200
     * as the first size argument.
     */
    public final void decodeSourceBitmap() {
        Bitmap source = null;
        // Clearing first means a failed decode leaves the cache null, which captureAdjustedBitmap
        // checks before using it.
        cachedBitmap = null;
        if (TextUtils.equals(action, "ACTION_HAIR_STYLE")
                || TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
            source = BitmapDecoder.decodeSampled(imagePath, 400, 1500);
        } else {
            source = BitmapDecoder.decodeSampled(imagePath, 200, 1500);
        }
        if (source == null) {
            return;
        }
        cachedBitmap = new SoftReference<>(source);
    }

    /**
     * With a content Uri and no path, the Uri is decoded on a worker thread, turned upright, saved
     * to the cache directory and used as imagePath; otherwise the existing path is loaded
     * directly.
     */
    public final void loadSourceImage() {
        Uri extraStream = getIntent().getData();
        final String gallertImagePath = BitmapDecoder2.getPath(this, extraStream);
        // The path derived from the Uri is used only to read the rotation; the pixels come from
        // the Uri itself.
        if (extraStream != null && TextUtils.isEmpty(imagePath)) {
            ThreadPool.runOnNonUIThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
                        if (bitmap != null && !bitmap.isRecycled()) {
                            if (!TextUtils.isEmpty(gallertImagePath)) {
                                // A non-zero rotation angle read from the file is applied so the
                                // cached copy is stored upright.
                                int angle = BitmapDecoder2.readRotation(gallertImagePath);
                                if (angle != 0) {
                                    bitmap = BitmapDecoder.rotate(bitmap, (float) angle);
                                }
                            }
                            // imagePath is set only after the save, so the image loader and later
                            // crops read the upright copy.
                            String outPath = FileUtils.cacheDir + File.separator + System.currentTimeMillis() + ".jpg";
                            BitmapDecoder.save(outPath, bitmap);
                            imagePath = outPath;
                        }
                        // Loading into the view has to happen on the UI thread, so it is posted
                        // back; it still runs if getBitmap returned null, with imagePath
                        // unchanged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadAdjustImage();
                            }
                        });
                    } catch (IOException e) {
                        // On an IOException only the stack trace is printed; loadAdjustImage is
                        // not called and the spinner stays visible.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            loadAdjustImage();
        }
    }

    /**
     * Skips work when the activity is finishing; otherwise loads imagePath into the adjust view
     * and hides the spinner as soon as the request is made.
     */
    public final void loadAdjustImage() {
        if (this.isFinishing()) {
            return;
        }
        // Both callbacks only return false and do nothing else.
        ImageLoader.with(this).load(imagePath).listener(new ImageLoadListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable bitmapDrawable, Object o, ImageTarget<Drawable> imageTarget, DataSource dataSource, boolean b) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, ImageTarget<Drawable> imageTarget, boolean b) {
                return false;
            }
        }).into(mAdjustView);
        // Camera entry keeps touch off here; the function list's click handler turns it on for the
        // relevant actions.
        if (!fromCamera) {
            mAdjustView.setCanTouch(true);
        }
        showLoading(false);
    }

    public final void resetState() {
    }

    @Override
    public void onInfo(String id, String info) {
    }

    @Override
    public void onAdLoad(String id) {

    }

    @Override
    public void onAdEvent(String id) {
    }

    public final void setSaving(boolean saving) {
    }

    /**
     * Creates the effect plugin and the unlock ad controller and adds them to the presenter list;
     * launchNextScreen and the unlock dialog dereference these fields.
     */
    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        this.effectPlugin = new EffectPlugin(getApplicationContext());
        presenters.add(this.effectPlugin);
        this.unlockFuncAd = new VideoAdController(this, 1024L, "unlockFuncad", null);
        presenters.add(this.unlockFuncAd);
    }

    /**
     * true shows and starts the spinner, false hides and stops it; nothing happens while either
     * the drawable or the view is still null.
     */
    public final void showLoading(boolean b) {
        if (b && loadingDrawable != null && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            loadingDrawable.start();
        } else {
            if (loadingDrawable != null && mLoadingView != null) {
                mLoadingView.setVisibility(View.INVISIBLE);
                loadingDrawable.stop();
            }
        }
    }

    // Crops the adjusted photo, stores a circle-masked and a plain copy, then opens the next screen
    public final void saveCroppedImage() {
        // The crop runs inside Observable.create on the IO scheduler; its result reaches the main
        // thread as a two-element array of output paths.
        showLoading(true);
        loadDisposable = Observable.create(new ObservableOnSubscribe<String[]>() {

            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // A matched model skips cropping: the original path is emitted as both the circle
                // and the plain output.
                if (model != null) {
                    emitter.onNext(new String[]{imagePath, imagePath});
                    emitter.onComplete();
                    return;
                }
                Bitmap source;
                // Animal actions decode the full file and apply only the rotate-button angle,
                // ignoring any pan or zoom in the view.
                if (TakePhotoActivity.isAnimalAction(action)) {
                    source = BitmapFactory.decodeFile(imagePath);
                    if (PhotoAdjustActivity.this.rotation > 0) {
                        Matrix m = new Matrix();
                        m.postRotate(PhotoAdjustActivity.this.rotation);
                        source = Bitmap.createBitmap(source, 0, 0,
                                source.getWidth(), source.getHeight(), m, true);
                    }
                } else {
                    // Every other action uses the on-screen transform via captureAdjustedBitmap,
                    // which may return null.
                    source = captureAdjustedBitmap();
                }
                if (source == null || source.isRecycled()) {
                    emitter.onError(null);
                    emitter.onComplete();
                    return;
                }
                if (cropRect == null) {
                    emitter.onError(null);
                    emitter.onComplete();
                    return;
                }
                // Both names carry a timestamp and distinct suffixes, e.g.
                // 1700000000000_clip_you.jpg and 1700000000000_clip_no_cicle_you.jpg for the "you"
                // baby prediction.
                String outPath = FileUtils.cacheDir + File.separator + System.currentTimeMillis()
                        + "_clip" + getOutputSuffix();
                String outNoCirclePath = FileUtils.cacheDir + File.separator + System.currentTimeMillis()
                        + "_clip_no_cicle" + getOutputSuffix();
                // The circle's radius is half the mask width, e.g. 405 for an 810-wide mask.
                float circleRadius = cropRect.width() / 2.0f;
                Bitmap cropped;
                Bitmap circled;
                // Animal actions save the whole source as both outputs, with no crop and no circle
                // mask.
                if (TextUtils.equals(action, "ACTION_ANIMAL_FACE") ||
                        TextUtils.equals(action, "ACTION_ANIMAL_PREDICT")) {
                    circled = source;
                    cropped = circled;
                } else if (TextUtils.equals(action, "ACTION_HAIR_STYLE")) {
                    Logger.d("wsLog", "top: " + cropRect.top + " statusbarHeight: " + ImmersionBar.getStatusBarHeight(PhotoAdjustActivity.this));
                    // Hair style and aging scanner crop from the bitmap's top-left corner,
                    // mask-layout width by width / 0.8 high, and centre the circle with no
                    // padding.
                    cropped = Bitmap.
                            createBitmap(source, 0, 0, mLayoutMask.getWidth(),
                                    (int) (mLayoutMask.getWidth() / 0.8f));
                    circled = cropToCircle(cropped, circleRadius, 0);
                } else if (TextUtils.equals(action, "ACTION_AGING_SCANNER")) {
                    cropped = Bitmap.
                            createBitmap(source, 0, 0, mLayoutMask.getWidth(),
                                    (int) (mLayoutMask.getWidth() / 0.8f));
                    circled = cropToCircle(cropped, circleRadius, 0);
                } else {
                    // The default crop is cropRect grown by cropPadding on each side; createBitmap
                    // throws if this reaches outside the captured bitmap, and the exception goes
                    // to the error consumer.
                    cropped = Bitmap.
                            createBitmap(source, cropRect.left - cropPadding, cropRect.top
                                            - cropPadding,
                                    cropRect.width() + cropPadding * 2,
                                    cropRect.height() + cropPadding * 2);

                    // With padding 15 and radius 405, the circle is centred at (420, 420), the
                    // middle of the 840-wide padded crop.
                    circled = cropToCircle(cropped, circleRadius, cropPadding);
                }
                // The plain crop is written first; if either write fails, the error path shows the
                // save-failure toast.
                if (!BitmapDecoder.save(outNoCirclePath, cropped)) {
                    emitter.onError(null);
                    emitter.onComplete();
                    return;
                }
                if (!BitmapDecoder.save(outPath, circled)) {
                    emitter.onError(null);
                    emitter.onComplete();
                    return;

                }
                // The isRecycled checks stop a bitmap from being recycled twice in the animal
                // branch, where cropped and source are the same object.
                if (cropped != null && !cropped.isRecycled()) {
                    cropped.recycle();
                }
                if (source != null && !source.isRecycled()) {
                    source.recycle();
                }
                emitter.onNext(new String[]{outPath, outNoCirclePath});
                emitter.onComplete();
            }
        }).compose(SchedulerProvider.getInstance().ioToMain()).subscribe(paths -> {
            // The output paths are stored before launchNextScreen, which forwards the "you" paths
            // to ScanningActivity.
            setOutputPaths(paths[0], paths[1]);
            showLoading(false);
            if (mAdjustView != null) {
                mAdjustView.setCanTouch(true);
            }
            launchNextScreen();
            setSaving(true);
        }, throwable -> {
            // On any failure the spinner is hidden and touch restored, so the user can adjust and
            // tap done again.
            showLoading(false);
            if (mAdjustView != null) {
                mAdjustView.setCanTouch(true);
            }
            ToastUtils.show(R.string.save_img_error);
            setSaving(false);
        });
    }

    /**
     * For the partner and rival actions the "you" fields keep whatever value they already hold.
     */
    public final void setOutputPaths(String outPath, String outNoCirclePath) {
        // outPath is the circle-masked picture, outNoCirclePath the plain crop
        if (this.action != null && !this.action.equals("ACTION_PREDICT_BABY_PARTNER") && !this.action.equals("ACTION_BEAUTY_CONTEST_RIVAL")) {
            this.youOutputPath = outPath;
            this.youNonCircleOutputPath = outNoCirclePath;
        }
    }

    /**
     * Returns a copy of the bitmap painted white everywhere outside a circle of the given radius,
     * centred at radius + padding on both axes, which leaves the face area visible.
     */
    public final Bitmap cropToCircle(Bitmap source, float circlePointOffset, int cropPadding) {
        Path path = new Path();
        path.addCircle(circlePointOffset + cropPadding, circlePointOffset  + cropPadding, circlePointOffset , Path.Direction.CW);

        // The drawing goes onto this result bitmap, not directly onto the bitmap that was passed
        // in.
        Bitmap result = Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight());

        Canvas canvas = new Canvas(result);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xffffffff);

        // From API 28 on, clipPath accepts only INTERSECT and DIFFERENCE, so DIFFERENCE is used
        // there; older versions use XOR. Both leave only the area outside the circle drawable.
        if(Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
        else{
            canvas.clipPath(path, Region.Op.XOR);
        }
        // The full-size white rectangle is limited by the clip, so only the corners around the
        // circle are filled.
        canvas.drawRect(new RectF(0, 0, result.getWidth(), result.getHeight()), p);

        return result;
    }

    /**
     * Baby-prediction crops get a "_you" or "_partner" tag so the two parents' files can be told
     * apart; every other action ends in plain ".jpg".
     */
    public final String getOutputSuffix() {
        if (this.action != null && this.action.equals("ACTION_PREDICT_BABY_YOU")) {
            return "_you.jpg";
        }
        if (this.action != null && this.action.equals("ACTION_PREDICT_BABY_PARTNER")) {
            return "_partner.jpg";
        }
        return ".jpg";
    }

    /**
     * Sets the title for the current action; called again after each switch in the function list,
     * and actions with no case show the take-photo title.
     */
    public final void updateUserText() {
        switch (action) {
            case "ACTION_TAKE_PHOTO": {
                mTvUserTxt.setText(R.string.select_function);
                break;
            }
            // The beauty-contest and baby-prediction actions show the function name on camera
            // entry, and the person's role label otherwise.
            case "ACTION_BEAUTY_CONTEST_YOU": {
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.beauty_contest));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_you));
                }
                break;
            }
            case "ACTION_BEAUTY_CONTEST_RIVAL": {
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.beauty_contest));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_rival));
                }
                break;
            }
            case "ACTION_PREDICT_BABY_PARTNER":{
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.future_baby));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_mon));
                }
                break;
            }
            case "ACTION_PREDICT_BABY_YOU": {
                if (fromCamera) {
                    mTvUserTxt.setText(getString(R.string.future_baby));
                } else {
                    mTvUserTxt.setText(getString(R.string.text_dad));
                }
                break;
            }
            case "ACTION_AGE_CAMERA": {
                mTvUserTxt.setText(getString(R.string.age_camera));
                break;
            }
            case "ACTION_EXOTIC_BLEND": {
                mTvUserTxt.setText(getString(R.string.report_title_exo));
                break;
            }
            case "ACTION_GENDER_SWITCH": {
                mTvUserTxt.setText(getString(R.string.gender_swap));
                break;
            }
            case "ACTION_REJUVENATION_SHUTTER": {
                mTvUserTxt.setText(getString(R.string.rejuvenation_shutter));
                break;
            }
            case "ACTION_PREVIOUS_LIFE": {
                mTvUserTxt.setText(getString(R.string.past_life));
                break;
            }
            case "ACTION_HAIR_STYLE": {
                mTvUserTxt.setText(getString(R.string.hair_style));
                break;
            }
            case "ACTION_CHANGE_CLOTHING": {
                mTvUserTxt.setText(R.string.change_cloth);
                break;
            }
            case "ACTION_ANIMAL_PREDICT": {
                mTvUserTxt.setText(R.string.animal_predict);
                break;
            }
            case "ACTION_ANIMAL_FACE": {
                mTvUserTxt.setText(R.string.animal_face);
                break;
            }
            case "ACTION_AGING_SCANNER": {
                mTvUserTxt.setText(getString(R.string.aging_scanner));
                break;
            }
            case "ACTION_AI_CARTOON": {
                mTvUserTxt.setText(getString(R.string.ai_cartoon));
                break;
            }
            case "ACTION_MATTING": {
                mTvUserTxt.setText(getString(R.string.cutout));
                break;
            }
            case "ACTION_FACE_SCORE": {
                mTvUserTxt.setText(getString(R.string.faceScore));
                break;
            }
            default: {
                mTvUserTxt.setText(R.string.take_photo);
                break;
            }
        }
    }
}
