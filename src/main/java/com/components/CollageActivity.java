/*
 * Loads the images passed in by the launching intent, decodes them to bitmaps on a background
 * task, and then shows them in a magazine-style collage whose cells can be swapped, rotated,
 * flipped, mirrored or replaced from the gallery, with a template bar for choosing layouts. Views
 * are only wired in initLoadedViews, which runs after the decode task delivers sourceBitmaps, so
 * the collage layout and pop-menu fields are null before that. editState and templateState gate
 * editing: buttons act and saving writes only once editState is non-zero. Saving renders the
 * collage to a JPEG, sometimes after an ad, records savedUri and opens the share dialog. isBusy
 * keeps saves and shares from overlapping. Any edit or template choice clears savedUri, so the
 * back key then asks before leaving.
 */
package com.components;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.mvp.gallery.GalleryActivity;
import com.landelor.camera.mvp.view.collage.CollageCoverView;
import com.landelor.camera.mvp.view.collage.MagazineChildRectfView;
import com.landelor.camera.mvp.view.collage.MagazineCollageRelativeLayout;
import com.landelor.camera.mvp.view.collage.MagazineTempletBar;
import com.landelor.camera.mvp.view.dialog.ShareDialog;
import com.landelor.camera.mvp.view.dialog.VideoAdConfirmDialog;
import com.landelor.camera.widget.roundvideo.SavingVideoAnimationView;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdFactory;
import defaultpackage.AdFreeChecker;
import defaultpackage.BasePresenter;
import defaultpackage.AdManager;
import defaultpackage.AppContextHolder;
import defaultpackage.AppDirectories;
import defaultpackage.BitmapDecoder;
import defaultpackage.BoundsHelper;
import defaultpackage.CollageHost;
import defaultpackage.CoverListener;
import defaultpackage.DelayedTask;
import defaultpackage.DownloadTaskManager;
import defaultpackage.EventBusManager;
import defaultpackage.EventTracker;
import defaultpackage.ExchangeTarget;
import defaultpackage.FastBlur;
import defaultpackage.FirstTimeTracker;
import defaultpackage.ImageProcessor;
import defaultpackage.LoadingDialog;
import defaultpackage.NetworkUtils;
import defaultpackage.OnMagazineSelectedListener;
import defaultpackage.PageTracker;
import defaultpackage.PopupCounter;
import defaultpackage.RenderBlur;
import defaultpackage.SaveFileNames;
import defaultpackage.SchedulerProvider;
import defaultpackage.StorageUtil;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.TemplateDownloadEvent;
import defaultpackage.TemplateRefreshEvent;
import defaultpackage.ToastUtils;
import defaultpackage.VideoAdController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for the collage layout (exchange and operation callbacks, set in
 * initLoadedViews) and for the template and splash ad controllers (registered in
 * collectCallbacks), so most user interaction comes back into this class through those interfaces.
 */
public class CollageActivity extends MediaEditBaseActivity implements CollageHost, View.OnClickListener, MagazineCollageRelativeLayout.OnBitmapExchangeListener, MagazineCollageRelativeLayout.OperationListener, AdCallback {

    /**
     * Sent as the functionItem value in every TemplateAdjust tracking event below.
     */
    private static final String ALBUM = "TemplateAlbum";
    /**
     * Request code used by the replace button to open GalleryActivity and matched again in
     * onActivityResult to pick up the chosen image.
     */
    private static final int REQUEST_GALLERY_REPLACE = 101;
    /**
     * Intent extra key written by launchEditor and launchWithTemplate; initData reads it but keeps
     * no value from it.
     */
    private static final String KEY_MAIN_BTN_ENTRANCE = "EXTRA_MAIN_BTN_ENTRANCE";
    public CollageCoverView coverView;
    public TextView titleText;
    public VideoAdController templateAd;
    public TextView replaceText;
    /**
     * Set to sourceBitmaps.size() in initLoadedViews; a value of 1 makes selectedBitmaps hold that
     * single bitmap.
     */
    public int imageCount;
    public LinearLayout changeLayout;
    public Bitmap backgroundBitmap;
    public LinearLayout replaceLayout;
    public ImageView changeIcon;
    public ProgressBar loadingProgress;
    /**
     * False until the first template selection from the bar; that first selection only sets it,
     * and each later selection is tracked as a TemplateAdjustChoose event.
     */
    public boolean loading;
    public MagazineCollageRelativeLayout collageLayout;
    public View loadingCover;
    public ValueAnimator popMenuHideAnimator;
    public TextView mirrorText;
    /**
     * Parcelable image descriptions from the intent bundle, kept index-aligned with sourceBitmaps;
     * a gallery replacement overwrites the same index in both lists.
     */
    public ArrayList<BitmapBean> selectedImages;
    public TextView changeText;
    public TextView flipText;
    public ValueAnimator popMenuShowAnimator;
    public Bitmap blurredBitmap;
    public AlertDialog exitDialog;
    /**
     * Download task waiting on the video-ad dialog; showVideoAdDialog hands it to adController, it
     * clears itself once the download starts, and onDestroy drops it.
     */
    public DelayedTask pendingAction;
    public ImageView replaceIcon;
    public ImageView flipIcon;
    public Disposable shareDisposable;
    /**
     * Decoded bitmaps in the same order as selectedImages; the load task finishes the activity if
     * the decoded count differs from the image count.
     */
    public ArrayList<Bitmap> sourceBitmaps;
    public LinearLayout mirrorLayout;
    public MagazineTempletBar templetBar;
    public VideoAdController resultSplashAd;
    public View bottomTab;
    /**
     * Starts as 1 or 0 from the images bundle's extra_ad_showed flag and increases each time the
     * video-ad dialog actually shows an ad.
     */
    public int adShownCount;
    public Disposable subscription;
    public LinearLayout rotateLayout;
    public ImageView mirrorIcon;
    /**
     * Loading dialog created lazily in onPendingDelay; the save task shows it if it already
     * exists.
     */
    public LoadingDialog toastHelper;
    /**
     * Holds whichever AsyncTask was started last (initial decode or a replacement decode) so
     * onDestroy can cancel it.
     */
    public AsyncTask loadTask;
    /**
     * Operation-bar child hidden while the pop menu is open; the hide animation makes it visible
     * again when it reaches its end.
     */
    public View selectedChildView;
    public View closeLayout;
    /**
     * Makes the TemplateAdjustAdjust event fire only once per activity instance, on the first
     * collage operation.
     */
    public boolean adLogged;
    /**
     * With lastTouchY, the touch point recorded at swap start or drag; onChildMove measures its
     * offset from this point.
     */
    public float lastTouchX;
    public View popMenu;
    /**
     * Non-null after a successful save and reset by any edit or template choice; while set, the
     * save button only toasts and exit closes without asking.
     */
    public Uri savedUri;
    public LottieAnimationView animatorView;
    public ArrayList<Bitmap> selectedBitmaps;
    public VideoAdController adController;
    /**
     * Read once in initData; when true, saving runs directly instead of through onPendingDelay,
     * and downloads skip the video-ad dialog.
     */
    public boolean adFree;
    public View saveButton;
    public View exitButton;
    public SavingVideoAnimationView savingAnimView;
    /**
     * When positive, each template download consumes one credit instead of showing the video-ad
     * dialog.
     */
    public int adCredits;
    public ImageView rotateIcon;
    public RelativeLayout imageContent;
    public float lastTouchY;
    public LinearLayout flipLayout;
    /**
     * Guards save and share against reentry; set before either starts and cleared by their
     * callbacks, error handlers, or the no-save branch.
     */
    public boolean isBusy;
    public LinearLayout operationView;
    public TextView rotateText;
    /**
     * 0 until the collage layout is made visible, then 1; the change, rotate, flip and mirror
     * buttons and the save write all require a non-zero value.
     */
    public int editState = 0;
    /**
     * Becomes 1 only in template mode (initLoadedViews); while it stays 0, onBarReady and type-2
     * refresh events are what first show the collage.
     */
    public int templateState = 0;
    /**
     * Starts false and is only ever set to false in this class, so every onResume resets the
     * saving animation.
     */
    public boolean hasLoaded = false;
    /**
     * Package name of the current template; taken from the launching intent (null if the extra is
     * absent), updated 200 ms after a bar selection and by download events.
     */
    public String templatePackage = "";
    /**
     * When the drag cover hides, the collage's touch state is cleared so a swap gesture does not
     * stay half-active.
     */
    public CoverListener coverListener = new CoverListener() {
        @Override
        public void onCoverStateChanged(boolean visible) {
            if (!visible) {
                getCollageLayout(CollageActivity.this).clearTouchState();
            }
        }
    };
    /**
     * Callbacks from the template bar: a selection applies the magazine layout, the bar becoming
     * ready may reveal the collage, and index changes are forwarded to the collage.
     */
    public OnMagazineSelectedListener templateCallbackField = new OnMagazineSelectedListener() {
        @Override
        public void onMagazineSelected(Object item, int index, float ratio, final MagazineBean magazine) {
            // The layout change is applied at once, while the package name is recorded only 200 ms
            // later through runDelayed.
            getCollageLayout(CollageActivity.this).applyMagazineBean(ratio, index, item, magazine);
            CollageActivity.this.runDelayed(new Runnable() {
                @Override
                public void run() {
                    setTemplatePackage(CollageActivity.this, magazine.getPackageName());
                }
            }, 200L);
            // Choosing a template counts as an unsaved change, so a later exit will ask again and
            // save will write a new file.
            setSavedUri(CollageActivity.this, null);
            // The first selection only raises the loading flag; every selection after it records a
            // TemplateAdjustChoose event.
            if (!isLoadingFlag(CollageActivity.this)) {
                setLoading(CollageActivity.this, true);
            } else {
                EventTracker.track("TemplateAdjustChoose", "ifFirst", FirstTimeTracker.isFirst("TemplateAdjustChoose") ? "firstin" : "UnFirstin", "functionItem", ALBUM);
            }
        }

        @Override
        public void onBarReady() {
            // Outside template mode (templateState 0) the collage stays hidden until the bar
            // reports it is ready.
            if (getTemplateState(CollageActivity.this) == 0) {
                enableEditing(CollageActivity.this);
            }
        }

        @Override
        public void onIndexChanged(int index) {
            getCollageLayout(CollageActivity.this).onIndexChanged(index);
        }
    };

    /**
     * This and the other static get/set helpers below give the anonymous callbacks access to
     * fields through an explicit activity instance; the setters return the value they store.
     */
    public static LoadingDialog getToastHelper(CollageActivity activity) {
        return activity.toastHelper;
    }

    public static View getSelectedChildView(CollageActivity activity) {
        return activity.selectedChildView;
    }

    public static RelativeLayout getImageContent(CollageActivity activity) {
        return activity.imageContent;
    }

    public static void setupViews(CollageActivity activity) {
        activity.initLoadedViews();
    }

    public static View getBottomTab(CollageActivity activity) {
        return activity.bottomTab;
    }

    public static void closeEditor(CollageActivity activity) {
        activity.closeEditor();
    }

    public static AlertDialog getExitDialog(CollageActivity activity) {
        return activity.exitDialog;
    }

    public static Bitmap getBlurredBitmap(CollageActivity activity) {
        return activity.blurredBitmap;
    }

    public MagazineCollageRelativeLayout getCollageView() {
        return collageLayout;
    }

    public static MagazineCollageRelativeLayout getCollageLayout(CollageActivity activity) {
        return activity.collageLayout;
    }

    public static ArrayList getSelectedBitmaps(CollageActivity activity) {
        return activity.selectedBitmaps;
    }

    public static MagazineTempletBar getTempletBar(CollageActivity activity) {
        return activity.templetBar;
    }

    public static VideoAdController getTemplateAd(CollageActivity activity) {
        return activity.templateAd;
    }

    public static boolean isLoadingFlag(CollageActivity activity) {
        return activity.loading;
    }

    public static boolean hasVideoImage(CollageActivity activity) {
        return activity.hasTypeFourImage();
    }

    public static int getEditState(CollageActivity activity) {
        return activity.editState;
    }

    public static void enableEditing(CollageActivity activity) {
        activity.showCollageLayout();
    }

    public static int getTemplateState(CollageActivity activity) {
        return activity.templateState;
    }

    /**
     * With a saved result there is nothing to lose, so the editor closes at once; otherwise the
     * confirmation dialog is built on first use and the same instance is shown again later.
     */
    public final void showExitDialog() {
        if (savedUri != null) {
            closeEditor();
            return;
        }

        Dialog dialog = exitDialog;
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(R.string.image_edit_exit_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getExitDialog(CollageActivity.this).dismiss();
                }
            });
            builder.setPositiveButton(R.string.image_edit_exit_dialog_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing hasLoaded before finishing matches what onSaveComplete does on its
                    // own path.
                    setHasLoaded(CollageActivity.this, false);
                    closeEditor(CollageActivity.this);
                }
            });

            builder.setTitle(R.string.image_edit_exit_dialog_title);
            builder.setMessage(R.string.image_edit_exit_dialog_message);

            exitDialog = builder.create();
            // The back key can cancel the dialog, but a touch outside it does not.
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Slides the pop menu down by its own height while the bottom tab slides back up over 300 ms;
     * with tabHeight 120 and an animated value of 0.5, the tab sits at 60 px and the menu at half
     * its height. The heights are captured when the animator is first built and reused on later
     * calls.
     */
    @Override
    public void hidePopMenu() {
        if (popMenu == null || popMenu.getVisibility() != View.VISIBLE) {
            return;
        }
        final int popHeight = popMenu.getHeight();
        final int tabHeight = bottomTab.getHeight();
        if (popMenuHideAnimator == null) {
            popMenuHideAnimator = ValueAnimator.ofFloat(0, 1.0f).setDuration(300);
            popMenuHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    getBottomTab(CollageActivity.this).setTranslationY((int) (tabHeight * (1 - value)));
                    popMenu.setTranslationY((int) (popHeight * value));
                    // Only at the final frame is the operation child that togglePopMenu hid made
                    // visible again.
                    if (value == 1) {
                        if (getSelectedChildView(CollageActivity.this) != null) {
                            getSelectedChildView(CollageActivity.this).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        popMenuHideAnimator.start();
        popMenu.setVisibility(View.INVISIBLE);
        // Clearing the tag makes the next togglePopMenu treat the menu as closed and run the full
        // show path.
        popMenu.setTag(null);
    }

    @Override
    public void onAdLoad(String target) {

    }

    @Override
    public void onAdShow(String target) {

    }

    public final void resetSavingAnimation() {
        savingAnimView.reset();
    }

    public final void closeEditor() {
        finish();
    }

    @Override
    public void onCoverShow() {
        if (coverView != null) {
            coverView.setShow(false);
        }
    }

    /**
     * Used in template mode; the setBackgroundColor call replaces the drawable set just before it,
     * leaving the bottom tab plain white, and each icon is given the shared pop-menu selector
     * background if it exists.
     */
    public void updateButtonBackgrounds() {
        getResources().getColor(R.color.collage_highlight_color);
        if (bottomTab != null) {
            bottomTab.setBackgroundResource(R.drawable.image_edit_bottom_bg);
            bottomTab.setBackgroundColor(0xffffffff);
        }

        if (popMenu != null) {
            popMenu.setBackgroundResource(R.color.white);
        }

        if (replaceIcon != null) {
            replaceIcon.setImageResource(R.drawable.icon_grid_replace);
            replaceIcon.setBackgroundResource(R.drawable.collage_pop_menu_button_bg_selector);
        }

        if (rotateIcon != null) {
            rotateIcon.setImageResource(R.drawable.edit_icon_rotate);
            rotateIcon.setBackgroundResource(R.drawable.collage_pop_menu_button_bg_selector);
        }

        if (mirrorIcon != null) {
            mirrorIcon.setImageResource(R.drawable.tool_icon_rotate_mirror);
            mirrorIcon.setBackgroundResource(R.drawable.collage_pop_menu_button_bg_selector);
        }

        if (changeIcon != null) {
            changeIcon.setImageResource(R.drawable.edit_icon_layout_change);
            changeIcon.setBackgroundResource(R.drawable.collage_pop_menu_button_bg_selector);
        }

        if (flipIcon != null) {
            flipIcon.setImageResource(R.drawable.tool_icon_up_mirror);
            flipIcon.setBackgroundResource(R.drawable.collage_pop_menu_button_bg_selector);
        }
    }

    /**
     * Template mode means the launcher passed request code 108; launches without a req_code extra
     * read as 0 and are not template mode.
     */
    public boolean isTemplateMode() {
        return getIntent().getIntExtra("req_code", 0) == 108;
    }

    /**
     * A ViewStub can only be inflated once, so the bar is cached after the first call and its
     * adapter is bound to templateCallbackField at that point.
     */
    public final MagazineTempletBar getOrCreateTempletBarView() {
        if (templetBar == null) {
            templetBar = (MagazineTempletBar) ((ViewStub) findViewById(R.id.magazine_bar_stub)).inflate();
            templetBar.initAdapter(templateCallbackField);
        }
        return templetBar;
    }

    public void hideLoadingProgress() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Reads the images and flags from the intent, finishes early when there is nothing to show,
     * binds the top-level views and starts the decode task; the rest of the UI is wired later in
     * initLoadedViews.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        PopupCounter.init();
        Bundle bundle = intent.getBundleExtra("images");

        if (bundle != null) {
            selectedImages = bundle.getParcelableArrayList("images");
            // Any true extra_ad_showed in the bundle counts as one ad already shown.
            adShownCount = bundle.getBoolean("extra_ad_showed", false) ? 1 : 0;
        }

        templatePackage = intent.getStringExtra("IMAGE_TMEPLATE_PKG_NAME");
        intent.getStringExtra(KEY_MAIN_BTN_ENTRANCE);

        // A missing or empty image list skips all setup and finishes the activity in the else
        // branch below.
        if (selectedImages != null && selectedImages.size() != 0) {

            // Template mode needs AppDirectories to supply files for this many images; with none
            // available the activity finishes before any view is bound.
            if (isTemplateMode()) {
                List files = AppDirectories.getInstance().getFiles(selectedImages.size(), false);

                if (files == null || files.size() == 0) {
                    finish();
                    return;
                }
            }

            adFree = AdFreeChecker.isAdFree();
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
            animatorView = (LottieAnimationView) findViewById(R.id.animator_view);
            loadingCover = findViewById(R.id.loading_cover);
            savingAnimView = (SavingVideoAnimationView) findViewById(R.id.saving_video_anim_view);
            // Returning true consumes every touch, so nothing under the cover reacts while loading
            // is in progress.
            loadingCover.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            titleText = (TextView) findViewById(R.id.collage_title);
            saveButton = findViewById(R.id.save);
            exitButton = findViewById(R.id.exit);
            new Handler();

            // Decodes all images off the main thread with the loading cover shown; the result
            // drives whether the editor opens or the activity finishes.
            loadTask = new AsyncTask<Object, Void, ArrayList<Bitmap>>() {
                @Override
                public void onPostExecute(ArrayList<Bitmap> result) {
                    super.onPostExecute(result);
                    onLoadingEnd();

                    // A failed decode or a count mismatch ends the activity; for example, 3
                    // selected images with only 2 bitmaps returned finish instead of opening a
                    // partial collage.
                    if (result == null || result.size() != selectedImages.size()) {
                        finish();
                        return;
                    }

                    sourceBitmaps = result;
                    // Views are wired only now because initLoadedViews reads sourceBitmaps.size()
                    // and hands the bitmaps to the collage.
                    setupViews(CollageActivity.this);
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    onLoadingStart();
                }

                @Override
                public ArrayList<Bitmap> doInBackground(Object... params) {
                    // params[0] is the selectedImages list passed to execute below.
                    ArrayList imageList = (ArrayList) params[0];
                    updateSelectedImages(CollageActivity.this, imageList);
                    ArrayList<Bitmap> bitmaps = BitmapDecoder.decodeAll(imageList);

                    for (BitmapBean bean : (ArrayList<BitmapBean>) imageList) {

                        // Type 4 entries are scaled first; type 1 entries are prepared only when
                        // their duration is zero or negative.
                        if (bean.type == 4) {
                            ImageProcessor.scale(bean);

                            if (bean.duration < 30 * 1000) {

                            } else if (bean.duration == 30 * 1000) {

                            } else {
                            }

                        } else if (bean.type == 1) {

                            if (bean.duration <= 0) {
                                ImageProcessor.prepare(bean);
                            }
                        }

                        // A type 4 entry that still has zero width or height makes the whole load
                        // return null, which onPostExecute turns into finish().
                        if (bean.type == 4 && (bean.width == 0 || bean.height == 0)) {
                            return null;
                        }
                    }

                    return bitmaps;
                }
            };
            loadTask.execute(selectedImages);
        } else {
            finish();
        }

        // titleText is only looked up inside the branch above, so it is still null when the
        // activity is finishing for lack of images.
        if (isTemplateMode() && titleText != null) {
            titleText.setText(R.string.template);
        }

        AdManager.getInstance().setShowErrorToast(false);
        EventTracker.track("TemplateAdjustShow", "ifFirst", isFirstIn() ? "firstin" : "UnFirstin", "functionItem", ALBUM);
        PageTracker.getInstance().reportPageEvent("page", new String[]{"page", "page_result", "function", "Template"});
    }

    /**
     * True as soon as any selected image has type 4; used by the save condition through
     * hasVideoImage.
     */
    public final boolean hasTypeFourImage() {

        for (BitmapBean image : selectedImages) {
            if (image.type == 4) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collage;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Handles only a gallery replacement: the chosen image is decoded off the main thread and
     * swapped into the collage at the index the collage reports.
     */
    @Override
    public void onActivityResult(
            final int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (requestCode == REQUEST_GALLERY_REPLACE && resultCode == RESULT_OK && result != null) {
            Bundle extras = result.getBundleExtra("images");
            final BitmapBean image = (BitmapBean) extras.getParcelable("images");
            if (image == null) {
                return;
            }

            // Shows the loading cover during decode; a null bitmap leaves the collage and both
            // lists unchanged.
            loadTask = new AsyncTask<Object, Void, Bitmap>() {
                @Override
                public void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    CollageActivity.this.onLoadingEnd();
                    if (result != null) {
                        int imageIndex = -1;
                        if (getCollageLayout(CollageActivity.this) != null) {
                            // replaceSourceBitmap returns the index it replaced, or a negative
                            // value when nothing was replaced, which leaves imageIndex at -1.
                            imageIndex = getCollageLayout(CollageActivity.this).replaceSourceBitmap(result);
                            // A single-image collage also keeps its one-entry selectedBitmaps list
                            // in step with the replacement.
                            if (sourceBitmaps.size() == 1 && imageIndex >= 0) {
                                getSelectedBitmaps(CollageActivity.this).set(imageIndex, result);
                            }
                        }

                        // Both parallel lists are updated at the same index so selectedImages and
                        // sourceBitmaps stay aligned.
                        if (imageIndex >= 0) {
                            selectedImages.set(imageIndex, image);
                            sourceBitmaps.set(imageIndex, result);
                        }
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    CollageActivity.this.onLoadingStart();
                }

                @Override
                public Bitmap doInBackground(Object... params) {
                    return BitmapDecoder.decode((BitmapBean) params[0], ((Integer) params[1]).intValue());
                }

            };

            // The current image count is passed as the second parameter to BitmapDecoder.decode.
            loadTask.execute(image, Integer.valueOf(selectedImages.size()));
        }
    }

    /**
     * Dispatches all editor buttons by view id and then always passes the id to onOperationClick,
     * including for save and exit.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.save) {

            // A save or share already in progress makes further taps do nothing.
            if (isBusy) {
                return;
            }

            // With a result already saved and no edit since, tapping save only repeats the success
            // toast.
            if (savedUri != null) {
                ToastUtils.show("保存成功");
                return;
            }

            isBusy = true;
            // Saving is wrapped in a task so it can run either at once or after an ad. isBusy is
            // cleared by the save callback, by a failed save, or when nothing is saved, which
            // blocks repeated taps until then.
            final DelayedTask ww = new DelayedTask(1) {
                @Override
                public void run() {

                    if (getToastHelper(CollageActivity.this) != null) {
                        getToastHelper(CollageActivity.this).show();
                    }

                    String dir = StorageUtil.getSaveDirectory();

                    // The two clauses reduce to a single test: the collage is saved only when
                    // editState is not zero. With editState at zero, the task does nothing apart
                    // from showing the loading dialog and clearing isBusy.
                    if ((getEditState(CollageActivity.this) != 0 || !hasVideoImage(CollageActivity.this)) && getEditState(CollageActivity.this) != 0) {
                        // File name is the shared prefix plus the formatted current time; path is
                        // kept so the share step can open the same file.
                        final String name = SaveFileNames.prefix + BitmapDecoder.formatTime(System.currentTimeMillis()) + ".jpg";
                        final String path = dir + File.separator + name;
                        // The subscription is stored so onDestroy can dispose it if the activity
                        // ends mid-save.
                        setSubscription(
                                CollageActivity.this,
                                Observable.just(dir)
                                        .map(directory -> {
                                            Bitmap bitmap = getCollageLayout(CollageActivity.this).getCollageBitmap();
                                            // The save callback clears isBusy and records the
                                            // resulting Uri through onSaveComplete.
                                            return BitmapDecoder.saveBitmap(CollageActivity.this, bitmap, directory, name, (file, uri, flag) -> {
                                                setBusy(CollageActivity.this, false);
                                                onSaveCompleteFrom(CollageActivity.this, uri, file, 0);
                                            });
                                        })
                                        .compose(SchedulerProvider.getInstance().getTransformer())
                                        .subscribe(result -> {
                                            CollageActivity.this.onLoadingEnd();

                                            // shareImage2 returns at once while isBusy is still
                                            // set, so the share dialog opens here only if the save
                                            // callback has already cleared it.
                                            if (result) {
                                                ToastUtils.show(CollageActivity.this.getString(R.string.image_edit_save_success), Toast.LENGTH_SHORT);
                                                shareImageFrom(CollageActivity.this, path);
                                            } else {
                                                CollageActivity.this.showToast(CollageActivity.this.getResources().getString(R.string.image_edit_save_fail));
                                            }
                                        }, throwable -> {
                                            // An error in the chain clears isBusy so save can be
                                            // tapped again.
                                            setBusy(CollageActivity.this, false);
                                            CollageActivity.this.onLoadingEnd();
                                            CollageActivity.this.showToast(CollageActivity.this.getResources().getString(R.string.image_edit_save_fail));
                                        }));

                    } else {
                        setBusy(CollageActivity.this, false);
                    }
                }
            };

            // Users without ad-free status go through onPendingDelay, which may show ads before
            // the save task runs.
            if (!adFree) {
                onPendingDelay(ww);
            } else {
                ww.execute();
            }
            EventTracker.track("TemplateAdjustSave", "ifFirst", FirstTimeTracker.isFirst("TemplateAdjustSave") ? "firstin" : "UnFirstin", "functionItem", ALBUM);
        } else if (viewId == R.id.exit) {

            // isInsAdEnabled always returns false, so the exit button always goes to
            // showExitDialog.
            if (!isInsAdEnabled()) {
                showExitDialog();
            }
        } else if (viewId == R.id.close_layout) {
            // The close button behaves like a tap on empty space: hide the pop menu and clear
            // collage touch state.
            onEmptyTouch();
        } else if (viewId == R.id.replace_layout) {
            GalleryActivity.launch(this, REQUEST_GALLERY_REPLACE);
        } else if (viewId == R.id.change_layout) {
            // The swap hint toast appears even when editing is not yet enabled; only the swap
            // preparation is gated.
            Toast.makeText(this, getString(R.string.swap_hint), Toast.LENGTH_SHORT).show();

            if (editState != 0) {
                collageLayout.prepareSwap();
            }
        } else if (viewId == R.id.rotate_layout) {

            if (editState != 0) {
                // Rotate passes 90 to setChildIndex, and only once the collage is shown.
                collageLayout.setChildIndex(90);
            }
        } else if (viewId == R.id.flip_layout) {

            if (editState != 0) {
                // Flip and mirror share setChildSelected, with false for flip and true for mirror.
                collageLayout.setChildSelected(false);
            }
        } else if (viewId == R.id.mirror_layout) {

            if (editState != 0) {
                collageLayout.setChildSelected(true);
            }
        }

        onOperationClick(viewId);
    }

    public final boolean isInsAdEnabled() {
        return false;
    }

    /**
     * Disposables are released first so no save or share callback lands on a destroyed activity,
     * then the base cleanup runs and the event bus subscription is removed.
     */
    @Override
    public void onDestroy() {
        pendingAction = null;
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);

        // Listeners are removed before cancel so the update callbacks cannot touch views after
        // destruction.
        if (popMenuShowAnimator != null) {
            popMenuShowAnimator.removeAllUpdateListeners();
            popMenuShowAnimator.cancel();
            popMenuShowAnimator = null;
        }

        if (popMenuHideAnimator != null) {
            popMenuHideAnimator.removeAllUpdateListeners();
            popMenuHideAnimator.cancel();
            popMenuHideAnimator = null;
        }

        // Any throwable during bitmap and task cleanup is swallowed so onDestroy always completes.
        try {

            if (loadTask != null) {
                loadTask.cancel(true);
            }

            if (sourceBitmaps != null) {
                sourceBitmaps.clear();
            }

            if (selectedBitmaps != null) {
                selectedBitmaps.clear();
            }

            if (collageLayout != null) {
                collageLayout.clearSourceBitmaps();
            }

            // Each bitmap is recycled only if not already recycled, then the field is nulled.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }

            System.gc();
        } catch (Throwable e) {

        }
    }

    /**
     * Back key opens the exit flow and consumes the event; other keys fall through to the base
     * class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (isInsAdEnabled()) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Since hasLoaded is never set true here, every resume resets the saving animation view.
        super.onResume();

        if (!hasLoaded) {
            resetSavingAnimation();
        }
    }

    @Override
    public void onPageEvent(String name, String container) {

    }

    /**
     * Runs on the main thread; collageLayout is null until loading finishes, so early events are
     * ignored. Otherwise the collage is revealed, given the bitmaps, and the downloaded template
     * is selected in the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateDownloadSucceed(TemplateDownloadEvent event) {
        if (collageLayout == null) {
            return;
        }
        showCollageLayout();
        collageLayout.setSourceBitmaps(sourceBitmaps);
        templatePackage = event.getPackageName();
        getOrCreateTempletBarView().selectTemplateByPackage(templatePackage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTemplate(final TemplateRefreshEvent event) {
        if (collageLayout != null && templetBar != null) {
            collageLayout.notifyCollageChanged();
            int type = event.type;

            if (type == 2) {

                // When the collage is revealed by this event, selection waits 500 ms via
                // runDelayed; otherwise it happens at once.
                if (templateState == 0 && editState == 0) {
                    showCollageLayout();
                    runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTempletBar(CollageActivity.this).selectTemplateByPackage(event.packageName);
                        }
                    }, 500L);
                } else {
                    templetBar.selectTemplateByPackage(event.packageName);
                }
            } else if (type == 3) {
                templetBar.refreshAdapter(event.packageName);
            }
        }
    }

    @Override
    public void onCoverAnimate() {
        if (coverView != null) {
            coverView.hideCover();
        }
    }

    /**
     * Binds the editor views and click handlers after decoding, sets up template mode if
     * requested, and schedules the blurred background.
     */
    public final void initLoadedViews() {
        findViewById(R.id.rl_top_layout);

        bottomTab = findViewById(R.id.bottom_tab);
        operationView = (LinearLayout) findViewById(R.id.edit_operation_view);
        imageContent = (RelativeLayout) findViewById(R.id.image_content);
        collageLayout = (MagazineCollageRelativeLayout) findViewById(R.id.magazine_layout);
        collageLayout.setOnBitmapExchangeListener(this);
        collageLayout.setOnOperationListener(this);

        imageContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A released touch on empty content closes the pop menu unless the collage is in
                // filter mode; every touch is consumed either way.
                if (event.getAction() == MotionEvent.ACTION_UP && !getCollageLayout(CollageActivity.this).isFilterMode()) {
                    CollageActivity.this.onEmptyTouch();
                }

                return true;
            }

        });
        popMenu = findViewById(R.id.pop_menu);
        closeLayout = findViewById(R.id.close_layout);
        ((TextView) findViewById(R.id.close_pop_menu_text)).setText(getString(R.string.back).toUpperCase());
        replaceLayout = (LinearLayout) findViewById(R.id.replace_layout);
        replaceIcon = (ImageView) findViewById(R.id.replace);
        replaceText = (TextView) findViewById(R.id.replace_text);
        replaceText.setText(getString(R.string.replace).toUpperCase());
        rotateLayout = (LinearLayout) findViewById(R.id.rotate_layout);
        rotateIcon = (ImageView) findViewById(R.id.rotate);
        rotateText = (TextView) findViewById(R.id.rotate_text);
        rotateText.setText(getString(R.string.image_edit_rotate).toUpperCase());
        mirrorLayout = (LinearLayout) findViewById(R.id.mirror_layout);
        mirrorIcon = (ImageView) findViewById(R.id.mirror);
        mirrorText = (TextView) findViewById(R.id.mirror_text);
        mirrorText.setText(getString(R.string.image_edit_other_mirror).toUpperCase());
        changeLayout = (LinearLayout) findViewById(R.id.change_layout);
        changeIcon = (ImageView) findViewById(R.id.change);
        changeText = (TextView) findViewById(R.id.change_text);
        changeText.setText(getString(R.string.change).toUpperCase());
        flipLayout = (LinearLayout) findViewById(R.id.flip_layout);
        flipIcon = (ImageView) findViewById(R.id.flip);
        flipText = (TextView) findViewById(R.id.flip_text);
        flipText.setText(getString(R.string.flip).toUpperCase());
        coverView = (CollageCoverView) findViewById(R.id.collage_cover);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView.setListener(coverListener);
        closeLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        replaceLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        mirrorLayout.setOnClickListener(this);
        changeLayout.setOnClickListener(this);
        flipLayout.setOnClickListener(this);
        imageContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first layout change, so it fires once.
                getImageContent(CollageActivity.this).removeOnLayoutChangeListener(this);
            }

        });
        imageCount = sourceBitmaps.size();
        selectedBitmaps = new ArrayList<>();

        // Only a single-image collage seeds selectedBitmaps; with more images the list starts
        // empty.
        if (imageCount == 1) {
            selectedBitmaps.add(sourceBitmaps.get(0));
        }

        // Template mode skips the bar-ready path: editing is enabled and the collage shown
        // immediately, and the bar is inflated and pointed at the launch template package.
        if (isTemplateMode()) {
            editState = 1;
            templateState = 1;
            titleText.setText(R.string.template);
            collageLayout.setVisibility(View.VISIBLE);
            updateButtonBackgrounds();
            collageLayout.setSourceBitmaps(sourceBitmaps);
            getOrCreateTempletBarView().setVisibility(View.VISIBLE);
            getOrCreateTempletBarView().selectTemplateByPackage(templatePackage);
        }

        // The blur is computed off the main thread and only in template mode; blurredBitmap stays
        // null otherwise, so no background is set. The ImageView update is posted back to the UI
        // thread.
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {

                try {

                    if (CollageActivity.this.isTemplateMode()) {
                        applyBlurStatic(CollageActivity.this, getCollageLayout(CollageActivity.this).getCollageBitmap());
                    }

                    if (getBlurredBitmap(CollageActivity.this) != null) {
                        CollageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView backgroundView = (ImageView) CollageActivity.this.findViewById(R.id.iv_background);
                                backgroundView.setImageBitmap(getBlurredBitmap(CollageActivity.this));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 250L);
    }

    public final void hideLoadingAnimation() {
        animatorView.cancelAnimation();
        animatorView.setVisibility(View.GONE);
    }

    /**
     * On confirm, pendingAction is handed to adController and adShownCount increases only when
     * tryShowAd reports an ad was shown; both confirm and close are tracked.
     */
    public void showVideoAdDialog() {
        VideoAdConfirmDialog.showDialog(this, R.string.check_result_template, R.string.check_result_template_desc, R.string.check_template,
                R.string.give_up_template, () -> {
                    VideoAdController controller = this.adController;
                    if (controller != null) {
                        DelayedTask action = pendingAction;
                        if (action != null && controller.tryShowAd(this, action)) {
                            adShownCount++;
                        }
                    }

                    EventTracker.track("VideoAdvertisingPopupWatchVideo", "functionItem", "Template", "pageEntrance", "TemplateAdjust");
                },
                () -> EventTracker.track("VideoAdvertisingPopupClose", "functionItem", "Template", "pageEntrance", "TemplateAdjust"));

        EventTracker.track("VideoAdvertisingPopupShow", "functionItem", "Template", "pageEntrance", "TemplateAdjust");
    }

    public MagazineCollageRelativeLayout getCollageLayoutView() {
        return collageLayout;
    }

    /**
     * Hides the pop menu and, once editing is enabled, clears the collage's touch state.
     */
    public void onEmptyTouch() {
        hidePopMenu();

        if (editState != 0) {
            collageLayout.clearTouchState();
        }
    }

    public final void playLoadingAnimation() {
        animatorView.setVisibility(View.VISIBLE);
        animatorView.playAnimation();
    }

    /**
     * Idempotent: once editState is 1, later calls change nothing.
     */
    public final void showCollageLayout() {

        if (editState == 0) {
            editState = 1;
            collageLayout.setVisibility(View.VISIBLE);
        }
    }

    public static boolean setLoading(CollageActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static void shareImageFrom(CollageActivity activity, String path) {
        activity.shareImage2(path);
    }

    public static String setTemplatePackage(CollageActivity activity, String pkg) {
        activity.templatePackage = pkg;
        return pkg;
    }

    /**
     * Ignores the call while busy or for an empty path; otherwise any earlier share is disposed,
     * the saved file is decoded and passed to ShareDialog, and isBusy is cleared on success or
     * error.
     */
    public final void shareImage2(String path) {
        if (isBusy) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        isBusy = true;
        Disposable disposable = shareDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        shareDisposable = Observable.just(path)
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .map(s -> BitmapFactory.decodeFile(s))
                .observeOn(SchedulerProvider.getInstance().getScheduler())
                .subscribe(bitmap -> {
                    isBusy = false;
                    ShareDialog.showBitmap(this, bitmap, "Template");
                }, throwable -> {
                    isBusy = false;
                    showToast(getResources().getString(R.string.share_failed_inner_error));
                });

        EventTracker.track("TemplateAdjustShare", "ifFirst", FirstTimeTracker.isFirst("TemplateAdjustShare") ? "firstin" : "UnFirstin", "functionItem", ALBUM);
    }

    /**
     * Supplies this screen's ad controllers to the base class: template and splash ads register
     * this activity as listener, while resultSplashAd is added without a listener.
     */
    @Override
    public void collectCallbacks(List<BasePresenter> ads) {
        templateAd = AdFactory.getInstance().getAdTemplate();
        ads.add(templateAd);
        templateAd.registerListener(this);

        adController = AdFactory.getInstance().getAdSplash();
        ads.add(adController);
        adController.registerListener(this);

        resultSplashAd = new VideoAdController(this, 16384L, "insResultSplash", null);
        ads.add(resultSplashAd);
    }

    /**
     * Any collage operation invalidates the saved result, so save writes anew and exit asks again.
     */
    @Override
    public void onOperationChanged(boolean success) {
        savedUri = null;

        if (!adLogged) {
            adLogged = true;
            EventTracker.track("TemplateAdjustAdjust", "ifFirst", FirstTimeTracker.isFirst("TemplateAdjustAdjust") ? "firstin" : "UnFirstin", "functionItem", ALBUM);
        }
    }

    public static boolean setHasLoaded(CollageActivity activity, boolean loaded) {
        activity.hasLoaded = loaded;
        return loaded;
    }

    public static LoadingDialog setToastHelper(CollageActivity activity, LoadingDialog helper) {
        activity.toastHelper = helper;
        return helper;
    }

    public static Disposable setSubscription(CollageActivity activity, Disposable subscription) {
        activity.subscription = subscription;
        return subscription;
    }

    /**
     * Paired with onLoadingStart: hides the touch-blocking cover and stops the Lottie animation.
     */
    @Override
    public void onLoadingEnd() {
        loadingCover.setVisibility(View.GONE);
        hideLoadingAnimation();
    }

    public static boolean setBusy(CollageActivity activity, boolean busy) {
        activity.isBusy = busy;
        return busy;
    }

    @Override
    public void onLoadingStart() {
        loadingCover.setVisibility(View.VISIBLE);
        playLoadingAnimation();
    }

    public static void onSaveCompleteFrom(CollageActivity activity, Uri saved, String image, int state) {
        activity.onSaveComplete(saved, image, state);
    }

    /**
     * Shows the mirror, rotate and flip buttons whichever child view is passed.
     */
    public final void showToolbarViews(View tag) {
        mirrorLayout.setVisibility(View.VISIBLE);
        rotateLayout.setVisibility(View.VISIBLE);
        flipLayout.setVisibility(View.VISIBLE);
    }

    public static Uri setSavedUri(CollageActivity activity, Uri uri) {
        activity.savedUri = uri;
        return uri;
    }

    public static DelayedTask setPendingAction(CollageActivity activity, DelayedTask action) {
        activity.pendingAction = action;
        return action;
    }

    public static void applyBlurStatic(CollageActivity activity, Bitmap bitmap) {
        activity.applyBlur(bitmap);
    }

    /**
     * Builds two backgrounds from a blurred, reduced copy of the collage: a 1000x1500 source is
     * scaled to 200x300 and blurred with radius 25, using RenderBlur on API 18 and above and
     * FastBlur before that.
     */
    public final void applyBlur(Bitmap source) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth() / 5, source.getHeight() / 5, false);
        Bitmap output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            output = RenderBlur.blur(AppContextHolder.getContext(), scaled, 25);
        } else {
            output = FastBlur.blur(scaled, 25, true);
        }
        backgroundBitmap = Bitmap.createBitmap(BitmapDecoder.cellSize, (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.image_edit_emoji_panel_height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // h is the source slice height whose aspect ratio matches the target; with output width
        // 200, cellSize 1080 and a 540 px panel, h = 540 * 200 / 1080 = 100, so the bottom 100
        // rows are stretched into backgroundBitmap.
        int h = (int) (backgroundBitmap.getHeight() * output.getWidth() * 1.0f / BitmapDecoder.cellSize);
        canvas.drawBitmap(output, new Rect(0, output.getHeight() - h, output.getWidth(), output.getHeight()),

                new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()), paint);
        canvas.drawColor(getResources().getColor(R.color.sticker_bg_cover));
        blurredBitmap = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasBlurred = new Canvas(blurredBitmap);
        // blurredBitmap is the full blurred image drawn at alpha 30 out of 255, about 12% opacity;
        // output is recycled only after both canvases have drawn it.
        paint.setAlpha(30);
        canvasBlurred.drawBitmap(output, 0, 0, paint);
        output.recycle();
    }

    public static void updateSelectedImages(CollageActivity activity, ArrayList imageList) {
        activity.onSelectedImages(imageList);
    }

    /**
     * Packs the images into a bundle under "images" and starts the editor for a result; req_code
     * 108 makes it open in template mode.
     */
    public static void launchEditor(Activity activity, ArrayList<BitmapBean> selectedImages2, int reqCode, String entrance, boolean showedAd) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", selectedImages2);

        intent.putExtra("images", bundle);
        intent.putExtra("req_code", reqCode);
        intent.putExtra(KEY_MAIN_BTN_ENTRANCE, entrance);
        intent.putExtra("extra_ad_showed", showedAd);
        intent.setClass(activity, CollageActivity.class);

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Same packing as launchEditor, with background category and item names instead of the
     * entrance and ad-shown extras.
     */
    public static void launchWithCategory(Activity activity, ArrayList<BitmapBean> selectedImages2, String categoryName, String itemName, int reqCode) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", selectedImages2);

        intent.putExtra("images", bundle);
        intent.putExtra("req_code", reqCode);
        intent.putExtra("IMAGE_BACKGROUND_CATEGORY_NAME", categoryName);
        intent.putExtra("IMAGE_BACKGROUND_ITEM_NAME", itemName);
        intent.setClass(activity, CollageActivity.class);

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Wraps the action so the result splash ad is tried first; the wrapper then offers the action
     * to the template ad, or runs it directly when there is no template ad.
     */
    public void onPendingDelay(final DelayedTask action) {
        DelayedTask ww = new DelayedTask(1) {
            @Override
            public void run() {

                if (getTemplateAd(CollageActivity.this) != null) {

                    if (getTemplateAd(CollageActivity.this).tryShowAd(CollageActivity.this, action)) {
                        // When the template ad is shown, the loading dialog with the save message
                        // appears 1.5 s later, created on first use.
                        CollageActivity.this.runDelayed(() -> {

                            if (getToastHelper(CollageActivity.this) == null) {
                                setToastHelper(CollageActivity.this, new LoadingDialog(AppContextHolder.getContext()));
                            }

                            getToastHelper(CollageActivity.this).show(CollageActivity.this.getResources().getString(R.string.ad_toast_template_save));
                        }, 1500L);
                    }
                } else {
                    action.execute();
                }
            }
        };

        resultSplashAd.tryShowAd(this, ww);
    }

    /**
     * Like launchEditor, but also passes the template package that initData stores and template
     * mode selects.
     */
    public static void launchWithTemplate(Activity activity, ArrayList<BitmapBean> selectedImages2, String templatePkg, int reqCode, String entrance, boolean showedAd) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", selectedImages2);

        intent.putExtra("images", bundle);
        intent.putExtra("req_code", reqCode);
        intent.putExtra("IMAGE_TMEPLATE_PKG_NAME", templatePkg);
        intent.putExtra(KEY_MAIN_BTN_ENTRANCE, entrance);
        intent.putExtra("extra_ad_showed", showedAd);
        intent.setClass(activity, CollageActivity.class);

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Starts the drag cover for a swap when no exchange target exists yet: the child's bounds are
     * scaled by 1.1 around the touch point in page coordinates. For a 100x100 child, the scaled
     * rect is 110x110, shifted toward the pivot, and the cover animates from the bounds to it and
     * back.
     */
    @Override
    public void onSwapStart(ExchangeTarget target, MagazineChildRectfView bitmapView, float x, float y) {

        if (coverView != null && target == null) {
            lastTouchX = x;
            lastTouchY = y;
            RectF rect = BoundsHelper.getBounds(bitmapView);
            Matrix matrix = new Matrix();
            RectF pageRect = collageLayout.getViewRect();
            matrix.postScale(1.1f, 1.1f, x + pageRect.left, y + pageRect.top);
            RectF scaledRect = new RectF();
            matrix.mapRect(scaledRect, rect);
            Bitmap bitmap = bitmapView.createAlphaBitmap(200);
            coverView.setImageBitmap(bitmap);
            coverView.prepareAnimation(rect, scaledRect, rect);
        }

    }

    /**
     * Moves the cover with the dragged child: the bounds are offset by dx, dy and a same-size rect
     * is centred on the touch point in page coordinates. A 200x100 child touched at (300, 400) on
     * a page at (0, 50) gives (200, 450, 400, 550).
     */
    @Override
    public void onChildDrag(ExchangeTarget target, MagazineChildRectfView selectedView, float x, float y, float dx, float dy) {

        if (coverView != null && target == null) {
            lastTouchX = x;
            lastTouchY = y;
            RectF rect = BoundsHelper.getBounds(selectedView);
            RectF oldRect = new RectF(rect);
            rect.offset(dx, dy);
            float width = rect.width();
            float height = rect.height();
            RectF pageRect = collageLayout.getViewRect();
            float halfWidth = width / 2;
            float halfHeight = height / 2;
            RectF touchRect = new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
            touchRect.offset(pageRect.left, pageRect.top);
            Bitmap bitmap = selectedView.createAlphaBitmap(200);
            coverView.setImageBitmap(bitmap);
            coverView.prepareAnimation(rect, touchRect, oldRect);
        }
    }

    /**
     * Offset is measured from the touch recorded at swap start or last drag, not from the previous
     * move; from (100, 100) to (130, 90) gives (30, -10).
     */
    @Override
    public void onChildMove(float touchX, float touchY) {
        float width = touchX - lastTouchX;
        float height = touchY - lastTouchY;
        coverView.setContentSize(width, height);
    }

    /**
     * Tapping the same child while the menu is open closes it; tapping another child only retags
     * it. Otherwise every visible operation child is hidden, the last one is remembered, and the
     * menu slides up as the tab slides down over 300 ms.
     */
    public final void togglePopMenu(View view) {
        if (popMenu.getVisibility() == View.VISIBLE && popMenu.getTag() == view) {
            onEmptyTouch();
            return;
        }

        if (popMenu.getVisibility() == View.VISIBLE) {
            showToolbarViews(view);
            popMenu.setTag(view);
            return;
        }

        int childCount = operationView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = operationView.getChildAt(i);

            if (child.getVisibility() == View.VISIBLE) {
                selectedChildView = child;
                selectedChildView.setVisibility(View.INVISIBLE);
            }
        }

        final int tabHeight = bottomTab.getHeight();
        final int popHeight = popMenu.getHeight();

        if (popMenuShowAnimator == null) {
            popMenuShowAnimator = ValueAnimator.ofFloat(0, 1.0f).setDuration(300);
            popMenuShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    getBottomTab(CollageActivity.this).setTranslationY((int) (tabHeight * value));
                    popMenu.setTranslationY((int) (popHeight * (1 - value)));

                }

            });
        }

        showToolbarViews(view);
        popMenuShowAnimator.start();
        popMenu.setTag(view);
        popMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Each child selection in the collage goes straight to the pop-menu toggle.
     */
    @Override
    public void onChildSelected(MagazineChildRectfView selectedView) {
        togglePopMenu((View) selectedView);
    }

    /**
     * Records the saved Uri so later save taps only toast, then immediately hides the loading
     * cover and shows the success toast.
     */
    public final void onSaveComplete(Uri saved, String path, int flag) {
        savedUri = saved;
        runAction(new DelayedTask(1) {
            @Override
            public void run() {
                setHasLoaded(CollageActivity.this, false);
                CollageActivity.this.onLoadingEnd();
                CollageActivity.this.showToast(CollageActivity.this.getResources().getString(R.string.image_edit_save_success));
            }
        });
    }

    public final void runAction(DelayedTask action) {
        action.execute();
    }

    /**
     * Ignores null beans, offline state and packages already downloading; otherwise it wraps the
     * download in pendingAction. Without ad-free status, with an ad controller and no credits, the
     * video-ad dialog decides; otherwise one credit is used if any (2 becomes 1) and the download
     * starts at once.
     */
    public void downloadTemplate(final StoreOnlineBean bean) {

        if (bean == null) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(getResources().getString(R.string.net_connect_error));
            return;
        }

        if (DownloadTaskManager.getInstance().isDownloading(bean.getPkgName())) {
            return;
        }

        pendingAction = new DelayedTask(1) {

            @Override
            public void run() {
                DownloadTaskManager.getInstance().startDownload(bean, 5);
                setPendingAction(CollageActivity.this, null);
            }

        };

        if (!adFree && adController != null && adCredits <= 0) {
            showVideoAdDialog();
        } else {

            if (adCredits > 0) {
                adCredits--;
            }

            pendingAction.execute();
        }

    }

    public void onOperationClick(int viewId) {
    }

    public final void onSelectedImages(ArrayList<BitmapBean> images) {
    }
}
