/*
 * Screen for choosing a photo, built from a tabbed ViewPager with a first page and, unless model
 * photos are disabled, a second model page, plus an ad banner. The startActivity overloads put
 * launch options into intent extras, and initView reads them once. openPhoto turns a file path
 * into a Uri for saveChosenPhoto. That method decodes the image, scales and rotates it for user
 * photos, and writes it to a file whose path becomes the activity result. On homepage launches it
 * also opens the matching editor. Leaving goes through onBackClick, which may first offer the
 * model page in a dialog.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.mvp.view.dialog.UnlockFunTextDialog;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BitmapDecoder;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapDecoder2;
import defaultpackage.EventTracker;
import defaultpackage.FileUtils;
import defaultpackage.AdController;
import defaultpackage.AdContent;
import defaultpackage.PopupCounter;
import defaultpackage.PageTracker;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.FaceDetector2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends BaseMvpActivity implements AdContent {

    /**
     * Extra keys shared by the launchers and initView; the result intent also uses EXTRA_PATH_KEY
     * and EXTRA_IS_MODEL_KEY.
     */
    public static String EXTRA_STATISTIC_FUN_KEY = "EXTRA_STATISTIC_FUN";
    public static String EXTRA_INDEX_KEY = "EXTRA_INDEX";
    public static String EXTRA_FROM_KEY = "EXTRA_FROM";
    public static String EXTRA_FROM_HOMEPAGE_KEY = "EXTRA_FROM_HOMEPAGE";
    public static String EXTRA_UNLOCK_FUN_KEY = "EXTRA_UNLOCK_FUN";
    public static String EXTRA_PATH_KEY = "EXTRA_PATH";
    public static String EXTRA_IS_MODEL_KEY = "EXTRA_IS_MODEL";
    /**
     * These hold the same key strings as EXTRA_PATH_KEY and EXTRA_IS_MODEL_KEY, so callers can
     * read the result under either name.
     */
    public static final String SELECTED_IMAGE_NEW_PATH = "EXTRA_PATH";
    public static final String PICK_AND_BYPASS_SCANNING = "EXTRA_IS_MODEL";

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.layout_tab)
    public TabLayout mTabLayout;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Page titles by position. This list always has two entries, while fragments holds only one
     * when model photos are disabled, so the adapter takes its count from fragments.
     */
    public List<String> titles;
    public List<BaseMvpFragment> fragments;
    public String statisticFun;
    public String from;
    public int index;
    /**
     * True hides the tab row and the model page, and stops onBackClick from showing its dialog.
     */
    public boolean notSupportModel;
    public boolean unlockFun;
    /**
     * Created in collectCallbacks, shown in initView and released in onDestroy.
     */
    public AdController adBanner;

    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;

    /**
     * Oldest launcher. It sets the statistics prefix but not EXTRA_FROM, the unlock flag or the
     * index, which initView then reads as null, false and 0.
     */
    public static void startActivity(Activity activity, int requestCode, boolean notSupportModel, String statisticFunKey, String statisticFrom) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("extra_not_support_model", notSupportModel);
        intent.putExtra(EXTRA_STATISTIC_FUN_KEY, statisticFunKey);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void initView() {
        // The next icon appears only on homepage launches; the same flag makes saveChosenPhoto
        // open an editor.
        if (getIntent().getBooleanExtra(EXTRA_FROM_HOMEPAGE_KEY, false)) {
            findViewById(R.id.iv_next).setVisibility(View.VISIBLE);
        }
        statisticFun = getIntent().getStringExtra(EXTRA_STATISTIC_FUN_KEY);
        from = getIntent().getStringExtra(EXTRA_FROM_KEY);
        unlockFun = getIntent().getBooleanExtra(EXTRA_UNLOCK_FUN_KEY, false);
        index = getIntent().getIntExtra(EXTRA_INDEX_KEY, 0);
        // This local shadows the from field. The page tracking call below reads this local, while
        // the event logs read this.from.
        String from = getIntent().getStringExtra("EXTRA_STATISTIC_PREFIX");

        mTvTitle.setText(R.string.select_photo);
        notSupportModel = getIntent().getBooleanExtra("extra_not_support_model", false);
        titles = new ArrayList<>();
        titles.add(getString(R.string.my_gallery));
        titles.add(getString(R.string.model_photo));
        fragments = new ArrayList<>();
        fragments.add(GallerySelectFragment.newInstance());

        // Without the model page only one fragment exists, so the tab row is hidden and the title
        // divider is shown in its place.
        if (notSupportModel) {
            this.findViewById(R.id.rl_tab).setVisibility(View.GONE);
            this.findViewById(R.id.title_divider).setVisibility(View.VISIBLE);
        } else {
            fragments.add(ModelSelectFragment.newInstance());
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Visiting the model page counts as a popup showing when PopupCounter still allows
                // one; this is the same counter that gates the dialog in onBackClick.
                if (position == 1) {
                    if (PopupCounter.canShow()) {
                        PopupCounter.markShown();
                    }
                }

                // Page 0 is the gallery page and page 1 the model page, matching the order in
                // which fragments were added.
                if (position == 0) {
                    EventTracker.logEvent("CommonAlbumMyShow", "functionItem", statisticFun);
                } else if (position == 1) {
                    EventTracker.logEvent("CommonAlbumModelShow", "functionItem", statisticFun);
                }
            }
        });

        // This is set up before the adapter is attached; TabLayout refreshes its tabs once the
        // pager's adapter is set, labelling them from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so each position always maps to the same
                // fragment object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        EventTracker.logEvent("CommonAlbumShow", "functionItem", statisticFun);
        // ViewPager does not call onPageSelected for the initial page, so the show event for the
        // gallery page is logged here directly.
        EventTracker.logEvent("CommonAlbumMyShow", "functionItem", statisticFun);
        // Calling equals on statisticFun requires that extra to be set; the same split by function
        // name recurs in onTakePhoto and saveChosenPhoto.
        if (statisticFun.equals("Filter")) {
            EventTracker.logEvent("FilterChoosePhoto", "FunctionEntrance", this.from);
        } else if (statisticFun.equals("PS")) {
            EventTracker.logEvent("PSChoosePhoto", "FunctionEntrance", this.from);
        }

        PageTracker.getInstance().track("page", new String[]{"page", "page_photo", "function", from});

        // adBanner is assigned only in collectCallbacks, so that callback has to have run before
        // this line. If dp2px(16f) gives 48 px, a 1080 px wide screen passes 1080 and 1032.
        int screenWidth = DensityUtil.getScreenWidth();
        adBanner.showAd(this, screenWidth, screenWidth - DensityUtil.dp2px(16f));
    }

    @Override
    public void collectCallbacks(List<BasePresenter> list) {
        // Creates the banner controller and adds it to the list passed in; this is the only place
        // adBanner is assigned.
        adBanner = new AdController(this, 127, 256L, "photosTop", "photoselect", "photoselect");
        list.add(adBanner);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        // The dialog appears only when a model page exists and PopupCounter allows it; otherwise
        // back cancels at once.
        if (!notSupportModel && PopupCounter.canShow()) {
            UnlockFunTextDialog.showWithTexts(this, R.string.photo_select_dialog_title, R.string.photo_select_dialog_yes, R.string.back,
                    view -> {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(1, true);
                        }
                        EventTracker.logEvent("CommonAlbumModelPopupConfirm", "functionItem", statisticFun);
                    },
                    view -> {
                        EventTracker.logEvent("CommonAlbumModelPopupCancel", "functionItem", statisticFun);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    });
            // Recorded right after showing, so PopupCounter counts this display.
            PopupCounter.markShown();
            EventTracker.logEvent("CommonAlbumModelPopupShow", "functionItem", statisticFun);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path, dialog included.
        onBackClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adBanner stays null if collectCallbacks never ran.
        if (adBanner != null) {
            adBanner.release();
        }
    }

    /**
     * The three ad lifecycle callbacks below do nothing on this screen.
     */
    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdStateChanged(boolean adShowing, boolean adExist) {

    }

    @Override
    public int getFullScreenAdLayoutId() {
        return R.layout.commercialize_ad_full_screen;
    }

    /**
     * Each known function opens the camera screen through its own launcher. The picker finishes in
     * every case, even when statisticFun matches none of them and nothing is launched.
     */
    @OnClick({R.id.camera, R.id.tv_take_photo})
    public void onTakePhoto() {
        if (statisticFun.equals("Filter")) {
            TakePhotoActivity.startActivity(this, "ACTION_AI_CARTOON", this.from, unlockFun);
            EventTracker.logEvent("FilterChoosePhotoTakePhoto", "FunctionEntrance", from);
        } else if (statisticFun.equals("PS")) {
            TakePhotoActivity.launchMatting(this, index, this.from, unlockFun, false);
            EventTracker.logEvent("PSChoosePhotoTakePhoto", "FunctionEntrance", from);
        } else if (statisticFun.equals("Emotion")) {
            TakePhotoActivity.launchEmotion(this, index, this.from, unlockFun, false);
        }
        finish();
    }

    @Override
    public int[] getPadding() {
        return new int[]{
                Gravity.END | Gravity.BOTTOM,
                0, 120, 0, 16
        };
    }

    /**
     * Entry point for path-based picks: wraps the file in a file Uri and passes both indices
     * through unchanged.
     */
    public void openPhoto(String path, int index, int funItemIndex) {
        saveChosenPhoto(Uri.fromFile(new File(path)), index, funItemIndex);
    }

    /**
     * An index above 0 marks a model photo, and 0 or below a user photo; funItemIndex only feeds
     * the log. This index parameter shadows the field, and the editor launch further down uses the
     * field.
     */
    public void saveChosenPhoto(Uri uri, int index, int funItemIndex) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // Only user photos are scaled and rotated; model photos are saved as decoded.
            if (index <= 0) {
                bitmap = BitmapDecoder.scale(bitmap, 400, 1500);
                final String path = BitmapDecoder2.getPathFromUri(this, uri);
                // Rotation is skipped when no path can be resolved from the Uri or when the
                // orientation read is 0.
                if (!TextUtils.isEmpty(path)) {
                    int orientation = BitmapDecoder2.readOrientation(path);
                    if (orientation != 0) {
                        bitmap = BitmapDecoder2.rotate(bitmap, orientation);
                    }
                }
            }

            String outputPath;
            // Model photos go to the path FaceDetector2 returns for that index. User photos get a
            // new file in tempPhotoDir named after System.currentTimeMillis() with a .jpg suffix.
            if (index > 0) {
                outputPath = FaceDetector2.getModelPath(index);
            } else {
                outputPath = FileUtils.tempPhotoDir + File.separator + System.currentTimeMillis() + ".jpg";
            }
            BitmapDecoder.save(outputPath, bitmap);
            // Picking a photo also counts against PopupCounter.
            PopupCounter.markShown();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PATH_KEY, outputPath);
            // Callers read the saved file's path, and whether it is a model photo, from these two
            // extras.
            intent.putExtra(EXTRA_IS_MODEL_KEY, index > 0);
            setResult(RESULT_OK, intent);
            if (index > 0) {
                // funItemIndex is logged one-based, so 0 is sent as "1".
                EventTracker.logEvent("CommonAlbumModelChoosePhoto", "functionItem", statisticFun, "PSItem", "" + (funItemIndex + 1));
            } else {
                EventTracker.logEvent("CommonAlbumMyChoosePhoto", "functionItem", statisticFun);
            }
            // Homepage launches go straight into the editor for the function with the saved path;
            // other callers only receive the result.
            if (getIntent().getBooleanExtra(EXTRA_FROM_HOMEPAGE_KEY, false)) {
                if (statisticFun.equals("Filter")) {
                    AiCartoonReportActivity2.startActivity(this, outputPath, from, "Filter", unlockFun);
                    EventTracker.logEvent("FilterChoosePhotoChoosePhoto", "FunctionEntrance", from);
                } else if (statisticFun.equals("PS")) {
                    MattingEditActivity.startActivity(this, outputPath, this.index, from, unlockFun);
                    EventTracker.logEvent("PSChoosePhotoChoosePhoto", "FunctionEntrance", from);
                } else if (statisticFun.equals("Emotion")) {
                    EmotionEditActivity.startActivity(this, outputPath, this.index, from, unlockFun);
                }
            }
            // Reached on every successful path, whether or not an editor was started.
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("获取图片失败");
            onBackClick();
        }
    }

    /**
     * Launcher without the index or the statistics prefix, so initView reads the index as 0.
     */
    public static void startActivity(Activity activity, int requestCode, boolean notSupportModel, String statisticFunKey, String from, boolean unlockFun, boolean fromHomepage) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("extra_not_support_model", notSupportModel);
        intent.putExtra(EXTRA_STATISTIC_FUN_KEY, statisticFunKey);
        intent.putExtra(EXTRA_FROM_KEY, from);
        intent.putExtra(EXTRA_UNLOCK_FUN_KEY, unlockFun);
        intent.putExtra(EXTRA_FROM_HOMEPAGE_KEY, fromHomepage);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that passes the index, which onTakePhoto and the homepage editor launches
     * forward as the field value.
     */
    public static void startActivity(Activity activity, int requestCode, boolean notSupportModel, String statisticFunKey, String from, boolean unlockFun, boolean fromHomepage, int index, String statisticFrom) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("extra_not_support_model", notSupportModel);
        intent.putExtra(EXTRA_STATISTIC_FUN_KEY, statisticFunKey);
        intent.putExtra(EXTRA_FROM_KEY, from);
        intent.putExtra(EXTRA_UNLOCK_FUN_KEY, unlockFun);
        intent.putExtra(EXTRA_FROM_HOMEPAGE_KEY, fromHomepage);
        intent.putExtra(EXTRA_INDEX_KEY, index);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticFrom);
        activity.startActivityForResult(intent, requestCode);
    }

}
