/*
 * Shows a photo cut out by a matting presenter on top of an emotion template, which is a
 * background plus a still or animated sticker, chosen from a horizontal list split into two tabs.
 * initView reads the launch extras, then asks emotionPresenter for the template list and
 * mattingPresenter for the cutout. setEmotionList and onResult can arrive in either order, so a
 * cutout that comes first waits in pendingResult until currentEmotion is set. Template files go
 * through downloadFile, which reuses a local copy found by file name. Locked templates are covered
 * by a mask that a rewarded video removes, and saving writes either a 12-frame GIF or a single
 * JPEG.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.EmotionBean;
import com.landelor.camera.bean.MattingBean;
import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.mvp.view.dialog.ShareDialog;
import com.landelor.camera.mvp.view.fragment.ResultPageRetainFragment;
import com.landelor.camera.widget.roundvideo.FreeStyleContainerView;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lchad.gifflen.Gifflen;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BitmapDecoder;
import defaultpackage.BasePresenter;
import defaultpackage.EmotionUnlockManager;
import defaultpackage.EventTracker;
import defaultpackage.DownloadCallback;
import defaultpackage.MattingPresenter;
import defaultpackage.AdCallback;
import defaultpackage.MattingCallback;
import defaultpackage.FileUtils;
import defaultpackage.DirUtils;
import defaultpackage.AdController;
import defaultpackage.EmotionPresenter;
import defaultpackage.Logger;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.AppContextHolder;
import defaultpackage.AdContent;
import defaultpackage.DownloadTask;
import defaultpackage.AdLayoutProvider;
import defaultpackage.EmotionAdapter;
import defaultpackage.StorageUtil;
import defaultpackage.UnlockHelper;
import defaultpackage.LaunchCounter;
import defaultpackage.AdLoaderHelper;
import defaultpackage.VideoAdController;
import defaultpackage.PageTracker;
import defaultpackage.ClickUtil;
import defaultpackage.PermissionHelper;
import defaultpackage.FileDownloader;
import defaultpackage.DensityUtil;
import defaultpackage.AdDisplayManager;
import defaultpackage.AdEventListener;
import defaultpackage.GifSaveThread;
import defaultpackage.SchedulerProvider;
import defaultpackage.DelayedTask;
import defaultpackage.AdFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives list and matting results from the two presenters and serves as the host for the ad
 * controllers and the ad container layout.
 */
public class EmotionEditActivity extends BaseMvpActivity implements AdCallback, AdLayoutProvider, MattingCallback, FreeStyleContainerView.OnBeanSwapListener, AdEventListener, AdContent {

    /**
     * Index into emotionList of the highlighted template; it comes from the launch extra and is
     * reset to 0 by setEmotionList when it is out of range.
     */
    public int selectedIndex;
    public EmotionBean currentEmotion;
    public String emotAnimUrl;
    public String emotBgUrl;
    /**
     * Counts unlocks in this session, starting at 1 when lockFunction is set; showRetainDialog
     * only opens its dialog while this is below 2, so with lockFunction and one reward unlock (1 +
     * 1 = 2) the dialog is skipped.
     */
    public double scaleStep;
    /**
     * Last frame handed out by getFrameBitmap; for a still background the first copy is returned
     * again for every later frame.
     */
    public Bitmap cachedFrame;
    @BindView(R.id.loading_view)
    public LoadingLayout mLoadingView;
    @BindView(R.id.free_style_layout)
    public FreeStyleContainerView mFreeStyleLayout;
    @BindView(R.id.tv_tab_1)
    public TextView mTvTab1;
    @BindView(R.id.tv_tab_2)
    public TextView mTvTab2;
    @BindView(R.id.rv_models)
    public RecyclerView mRvModels;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mLayoutMask;
    public EmotionPresenter emotionPresenter;
    public MattingPresenter mattingPresenter;
    /**
     * Holds the return value of rewardAd.show, read inside that call's completion task to decide
     * whether the current template is unlocked.
     */
    public boolean pendingUnlock;
    public boolean lockFunction;
    /**
     * Cutout from matting; until it is set, setEmotionList does not load the template's files.
     */
    public Bitmap previewBitmap;
    /**
     * Set on the first pass that gets past the fast-click and launch-count checks in
     * showRetainDialog, so that method can act at most once per activity.
     */
    public boolean resultAdRequested;
    public String fromSource;
    public List<EmotionBean> emotionList = new ArrayList<>();
    public EmotionAdapter modelAdapter;
    public boolean ratingShown;
    public VideoAdController camResultAd;
    public boolean saving;
    @BindView(R.id.iv_apply)
    public ImageView mIvApply;
    @BindView(R.id.fl_ad_container)
    public CardView mAdContainerView;
    public AdController resultRetainer;
    public VideoAdController splashAd2;
    public VideoAdController rewardAd;
    public Disposable saveSubscription;
    /**
     * Credits from the retain dialog's continue path (3 at a time); each tap on a different
     * template while it is positive uses one and skips the lock check.
     */
    public int freeUnlockCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emotion_edit;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The interstitial must not pop up by itself here, because exitPage decides when it shows.
     */
    public final void exitPage() {
        camResultAd.setAutoShow(false);
        // Finishing runs in every case, but MainActivity is started only while this activity is
        // still alive.
        DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                if (!EmotionEditActivity.this.isFinishing() && !EmotionEditActivity.this.isDestroyed()) {
                    MainActivity.start(EmotionEditActivity.this, null);
                }
                finish();
            }
        };
        AdLoaderHelper.AdState adState = camResultAd.getAdState();
        // When ads are enabled but the interstitial has not loaded, the exit task runs at once; in
        // all other cases the controller shows the ad and is handed the task to run afterwards.
        if (isAdEnabled() && adState != null && !adState.isLoaded()) {
            task.execute();
        } else {
            camResultAd.show(this, task);
        }
    }

    public final void loadImageSource() {
        // A file path extra takes priority; without one, the image is decoded from the intent's
        // data URI, and an IOException there is only printed, so no matting starts.
        String stringExtra = getIntent().getStringExtra("EXTRA_IMG_PATH");
        if (TextUtils.isEmpty(stringExtra)) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
                mattingPresenter.startMatting(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            mattingPresenter.startMattingFromPath(stringExtra);
        }
    }

    /**
     * The extra keys here must match the ones read back in initView and loadImageSource.
     */
    public static void startActivity(Activity activity, String path, int index, String from, boolean lockFun) {
        Intent intent = new Intent(activity, EmotionEditActivity.class);
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_IMG_PATH", path);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }


    @Override
    public void initView() {
        showLoading();
        UnlockHelper.init();
        // With no extra the index defaults to 0, the source to null and the lock flag to false.
        selectedIndex = getIntent().getIntExtra("extra_index", 0);
        fromSource = getIntent().getStringExtra("EXTRA_FROM");
        lockFunction = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        // Each unlock later raises scaleStep by one; see showRetainDialog for how it limits the
        // retain dialog.
        scaleStep = lockFunction ? 1 : 0;
        emotionPresenter.loadEmotions(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvModels.setLayoutManager(layoutManager);
        // The adapter shares the emotionList instance, so setEmotionList refills it in place and
        // then notifies.
        modelAdapter = new EmotionAdapter(emotionList, this);
        mRvModels.setAdapter(modelAdapter);
        // Taps on the canvas are turned off, so the cutout and sticker cannot be moved by hand.
        mFreeStyleLayout.setTouchable(false);
        loadImageSource();
        // The old position is refreshed first so its highlight clears; tapping the item that is
        // already selected stops after that refresh.
        RecyclerClickHelper.attach(mRvModels).setOnItemClickListener((recyclerView, itemView, position, id) -> {
            modelAdapter.notifyItemChanged(selectedIndex);
            if (position == selectedIndex) {
                return;
            }
            selectedIndex = position;
            modelAdapter.setSelectedPosition(selectedIndex);
            modelAdapter.notifyItemChanged(selectedIndex);
            currentEmotion = emotionList.get(position);
            emotAnimUrl = currentEmotion.getEmotAnimUrl();
            emotBgUrl = currentEmotion.getEmotBgUrl();
            // The background loads for every chosen template, locked or not; only the sticker and
            // the apply button depend on the unlock check.
            loadEmotionBitmap();
            // A positive credit count wins over the lock state and is spent even when the template
            // was already unlocked, for example 3 drops to 2 on any new tap.
            if (freeUnlockCount > 0 || !EmotionUnlockManager.getInstance().isLocked(currentEmotion)) {
                if (freeUnlockCount > 0) freeUnlockCount--;
                mLayoutMask.setVisibility(View.GONE);
                mIvApply.setVisibility(View.VISIBLE);
                mFreeStyleLayout.startGif();
                loadEmotionPreview();
            } else {
                mFreeStyleLayout.pauseGif();
                mLayoutMask.setVisibility(View.VISIBLE);
                mIvApply.setVisibility(View.GONE);
            }
        });
        // Keeps the tab highlight in step with the list: the adapter position of the first visible
        // child is compared with the presenter's second-tab start.
        mRvModels.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRvModels == null) {
                    return;
                }
                if (recyclerView.getChildCount() > 0) {
                    try {
                        View view = recyclerView.getChildAt(0);
                        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                        // Passing false means selectTab only recolours the tabs and does not
                        // scroll, so the scroll listener cannot trigger another scroll.
                        selectTab(position < emotionPresenter.getSecondTabStart() ? 0 : 1, false);
                    } catch (Exception e) {
                        Log.e("tag", e.getMessage() + "");
                    }

                }
            }
        });
        mLayoutMask.setPageInfo(fromSource, "emoji");
        // The interstitial shows first, then its completion task shows the rewarded video, whose
        // own completion task unlocks the template when pendingUnlock is true.
        mLayoutMask.setWatchAdBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("EmojiClick", "FunctionEntrance", fromSource);
                showLoading();
                DelayedTask task = new DelayedTask(1) {
                    @Override
                    public void run() {
                        pendingUnlock = rewardAd.show(EmotionEditActivity.this, new DelayedTask(1) {
                            @Override
                            public void run() {
                                hideLoading();

                                if (pendingUnlock) {
                                    scaleStep++;
                                    EmotionUnlockManager.getInstance().unlock(currentEmotion);
                                    mFreeStyleLayout.startGif();
                                    mLayoutMask.setVisibility(View.GONE);
                                    mIvApply.setVisibility(View.VISIBLE);
                                    loadEmotionPreview();
                                }
                            }
                        });
                    }
                };
                splashAd2.show(EmotionEditActivity.this, task);
            }
        });
        // Both sizes are derived from the screen width in dp: width minus 12 and width minus 24,
        // given to the native ad as width and height.
        int width = DensityUtil.getScreenWidthDp() - 12;
        int pixelHeight = DensityUtil.getScreenWidthDp() - 24;
        resultRetainer.load(this, width, pixelHeight);
        camResultAd.load(this);
        // Turns off the global ad display manager for the time this screen is set up.
        AdDisplayManager.getInstance().setEnabled(false);
        PageTracker.getInstance().track("page", new String[]{
                "page", "page_result", "function", "Emotion"
        });
        EventTracker.track("EmojiEdit", "FunctionEntrance", fromSource);
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {
        emotionPresenter = new EmotionPresenter(this);
        mattingPresenter = new MattingPresenter(this);
        list.add(emotionPresenter);
        list.add(mattingPresenter);
        rewardAd = AdFactory.getInstance().createRewardAd("emoji");
        list.add(rewardAd);
        rewardAd.load(this);
        resultRetainer = AdFactory.getInstance().createNativeAd("emoji");
        list.add(resultRetainer);
        camResultAd = new VideoAdController(this, 2048L, "insCamResultback", null);
        list.add(camResultAd);
        camResultAd.load(this);
        splashAd2 = new VideoAdController(this, 16384L, "insResultSplash", null);
        list.add(splashAd2);
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * An empty or short list still resets selectedIndex to 0 and refreshes the adapter, but
     * returns before any template is read, so currentEmotion stays as it was.
     */
    @Override
    public void setEmotionList(List<EmotionBean> list) {
        emotionList.clear();
        if (list.size() != 0) {
            emotionList.addAll(list);
        }
        if (selectedIndex < 0 || selectedIndex >= emotionList.size()) {
            selectedIndex = 0;
        }
        modelAdapter.setSelectedPosition(selectedIndex);
        modelAdapter.notifyDataSetChanged();
        if (emotionList.isEmpty()) {
            return;
        }
        mRvModels.scrollToPosition(selectedIndex);
        // The index comes from the launching intent, with a default of 0, and falls back to 0
        // when it is outside the list.
        currentEmotion = emotionList.get(selectedIndex);
        emotAnimUrl = currentEmotion.getEmotAnimUrl();
        emotBgUrl = currentEmotion.getEmotBgUrl();
        // A locked template gets its background (which also feeds the blurred mask) while the
        // sticker stays paused under the mask; an unlocked one also gets its sticker, and both
        // only once the cutout exists.
        if (EmotionUnlockManager.getInstance().isLocked(currentEmotion)) {
            if (previewBitmap != null) {
                loadEmotionBitmap();
            }
            mLayoutMask.setVisibility(View.VISIBLE);
            mIvApply.setVisibility(View.GONE);
            mFreeStyleLayout.pauseGif();
        } else {
            if (previewBitmap != null) {
                loadEmotionBitmap();
                loadEmotionPreview();
            }
        }
        // Replays a matting result that arrived before any template was set; it is cleared first
        // so it runs only once.
        if (pendingResult != null) {
            Bitmap pending = pendingResult;
            pendingResult = null;
            onResult(true, pending);
        }
    }

    /**
     * Cutout kept by onResult when it arrives while currentEmotion is still null.
     */
    private Bitmap pendingResult;


    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ad_layout_screenlock_2;
    }

    @Override
    public int[] getAdLayoutMargins() {
        // Gravity bottom-end followed by four numeric values, read by whatever lays out the ad
        // from this provider.
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @OnClick(R.id.iv_apply)
    public void onApplyImg() {
        EventTracker.track("EmojiSave", "FunctionEntrance", fromSource);
        showLoading();
        String customCacheDir = FileUtils.getSaveDir();
        Log.d("path", " = " + customCacheDir);
        // An animated background (GIF or video) is saved as a GIF built from sampled frames;
        // anything else is saved as one JPEG.
        if (mFreeStyleLayout.isBgGif() || mFreeStyleLayout.isBgVideo()) {
            mFreeStyleLayout.pauseGif();
            final int duration = mFreeStyleLayout.getGifDurationTotal();
            final int FRAME_GIF = 12;
            // duration / FRAME_GIF is integer division done before the float conversion; with a
            // 1000 ms total, frame is 83.0, samples fall at 0, 83, ..., 913 ms and each GIF frame
            // is given an 83 ms delay.
            final float frame = duration / FRAME_GIF;

            Logger.d("wsLog", "duration: " + duration + "frame: " + frame);

            final Bitmap[] bitmaps = new Bitmap[FRAME_GIF];
            // Frames are captured on the UI thread, before encoding is moved to a worker thread.
            for (int indexs = 0; indexs < bitmaps.length; indexs++) {
                float temFrame = indexs * frame;
                bitmaps[indexs] = getFrameBitmap((long) temFrame);
                Logger.d("wsLog", "bitmaps size: " + indexs + "temFrame: " + temFrame);
            }

            final File gifFile = FileUtils.createOutputFile(this, 4, false);
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    final Gifflen.Builder builder = new Gifflen.Builder();
                    builder.color(256);
                    builder.delay((int) frame);
                    builder.quality(70);
                    builder.width(500);
                    builder.height(500);

                    // After encoding, the file is decoded only for its bounds
                    // (inJustDecodeBounds), and those options go with the file and frames to
                    // GifSaveThread.
                    builder.listener(path -> {
                        Logger.d("wsLog", "已保存gif到" + path);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(gifFile.getAbsolutePath(), options);
                        new GifSaveThread(EmotionEditActivity.this, gifFile, options, bitmaps).start();
                    });
                    Gifflen gifflen = builder.build();
                    gifflen.encode(gifFile.getAbsolutePath(), bitmaps);
                }
            });
        } else {
            // The map step runs on the scheduler's IO side and the subscriber on the main thread;
            // the saved file is named from the current time with a .jpg extension under SAVE_PATH.
            saveSubscription = Observable.just(customCacheDir)
                    .map(sourcePath -> {
                        String targetPath = StorageUtil.SAVE_PATH + (BitmapDecoder.formatTime(System.currentTimeMillis()) + ".jpg");
                        return BitmapDecoder.saveBitmap(EmotionEditActivity.this,
                                mFreeStyleLayout.getCurrentBitmap(),
                                sourcePath,
                                targetPath,
                                (editPath, uri, code) -> {
                                });
                    })
                    .compose(SchedulerProvider.getInstance().ioToMain())
                    .subscribe(aBoolean -> {
                        hideLoading();
                        // saveBitmap's boolean result chooses between the success and failure
                        // toasts after the loader is hidden.
                        if (aBoolean) {
                            showToast(getResources().getString(R.string.image_edit_save_success));
                        } else {
                            showToast(getResources().getString(R.string.image_edit_save_fail));
                        }
                    });
        }
    }

    @Override
    public void onDownloadResult(String url, String filePath) {
    }

    public final void showSaveFailed() {
        // Posted to the UI thread because it can be called from background save code; storage full
        // is checked before write permission, and a generic retry message is the fallback.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (StorageUtil.isStorageFull()) {
                    Toast.makeText(AppContextHolder.getContext(), "存储空间不足", Toast.LENGTH_SHORT).show();
                } else if (!StorageUtil.hasWritePermission()) {
                    Toast.makeText(AppContextHolder.getContext(), "没有读写存储卡权限", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppContextHolder.getContext(), "存储失败，请重试", Toast.LENGTH_SHORT).show();
                }
                // Clears the saving flag and the loader whichever message was shown.
                saving = false;
                hideLoading();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // A retain dialog that opens takes the back press, and its buttons then decide whether to
        // exit.
        if (showRetainDialog()) {
            return;
        }
        // The first press tries the rating prompt and stops if it appears; the next press closes
        // it, resets the flag and exits.
        if (!ratingShown) {
            ViewGroup rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            String action = "ACTION_EMOTION";
            ratingShown = RateGuideView.showIfNeeded(EmotionEditActivity.this, rootView, action);
            if (ratingShown) {
                return;
            }
        } else {
            ratingShown = false;
            RateGuideView.dismissPopup();
        }
        exitPage();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the save subscriber from showing a toast after the activity is gone.
        if (saveSubscription != null) {
            saveSubscription.dispose();
        }
        if (resultRetainer != null) {
            resultRetainer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resultRetainer != null) {
            resultRetainer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultRetainer != null) {
            resultRetainer.resume();
        }
    }

    /**
     * Returns true only when the dialog was shown; false tells onBackClick to go on with its exit
     * steps.
     */
    public final boolean showRetainDialog() {
        if (ClickUtil.isFastClick()) {
            return false;
        }

        if (resultAdRequested) {
            return false;
        }
        // Only opens on a launch count of at most 1.
        if (LaunchCounter.getCount() > 1) {
            return false;
        }
        // Marked before the scaleStep check, so after the first pass that gets this far no later
        // back press reopens it, even when the dialog itself was skipped.
        resultAdRequested = true;
        if (scaleStep < 2) {
            ResultPageRetainFragment.newInstance(getSupportFragmentManager(), "emoji", "FilterResult")
                    .setListener(new ResultPageRetainFragment.ResultActionListener() {
                        @Override
                        public void onContinueClicked() {
                            DelayedTask task = new DelayedTask(1) {
                                @Override
                                public void run() {
                                    pendingUnlock = rewardAd.show(EmotionEditActivity.this, new DelayedTask(1) {
                                        @Override
                                        public void run() {
                                            // Three free unlocks are granted whenever the rewarded
                                            // video finishes, while the current template is
                                            // unlocked only if pendingUnlock is true.
                                            freeUnlockCount += 3;
                                            if (pendingUnlock) {
                                                scaleStep++;
                                                EmotionUnlockManager.getInstance().unlock(currentEmotion);
                                                mFreeStyleLayout.startGif();
                                                mLayoutMask.setVisibility(View.GONE);
                                                mIvApply.setVisibility(View.VISIBLE);
                                                loadEmotionPreview();
                                            }
                                        }
                                    });
                                }
                            };
                            splashAd2.show(EmotionEditActivity.this, task);
                        }

                        @Override
                        public void onQuitClicked() {
                            exitPage();
                        }
                    });
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_1:
                selectTab(0, true);
                break;
            case R.id.tv_tab_2:
                selectTab(1, true);
                break;
        }
    }


    /**
     * Tab 0 or 1 gets the red text and red underline drawable, the other gets grey text and the
     * white one; bounds must be set because setCompoundDrawables does not size drawables.
     */
    public final void selectTab(int index, boolean scroll) {
        mTvTab1.setTextColor(index == 0 ? Color.parseColor("#FF5462") : Color.parseColor("#81888F"));
        mTvTab2.setTextColor(index == 1 ? Color.parseColor("#FF5462") : Color.parseColor("#81888F"));
        Drawable red = getResources().getDrawable(R.drawable.shape_tab_bottom_red);
        Drawable white = getResources().getDrawable(R.drawable.shape_tab_bottom_white);
        red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
        white.setBounds(0, 0, white.getMinimumWidth(), white.getMinimumHeight());
        mTvTab1.setCompoundDrawables(null, null, null, index == 0 ? red : white);
        mTvTab2.setCompoundDrawables(null, null, null, index == 1 ? red : white);
        if (!scroll) {
            return;
        }
        // scrollToPositionWithOffset with 0 puts the tab's first item at the left edge instead of
        // merely bringing it into view.
        switch (index) {
            case 0:
                mRvModels.scrollToPosition(0);
                ((LinearLayoutManager) mRvModels.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
            case 1:
                mRvModels.scrollToPosition(emotionPresenter.getSecondTabStart());
                ((LinearLayoutManager) mRvModels.getLayoutManager()).scrollToPositionWithOffset(emotionPresenter.getSecondTabStart(), 0);
                break;

        }

    }

    @Override
    public void onResult(boolean success, Bitmap result) {
        Logger.d("wsLog", String.valueOf(success));
        hideLoading();
        if (result == null) {
            return;
        }
        // With no template yet, the cutout is kept for setEmotionList to replay.
        if (currentEmotion == null) {
            pendingResult = result;
            return;
        }
        previewBitmap = result;
        loadEmotionBitmap();
        // The cutout is placed on the canvas as a still bitmap emotion tied to the current
        // template.
        mFreeStyleLayout.addBitmapEmotion(previewBitmap, 0.0F, true, currentEmotion);
        if (EmotionUnlockManager.getInstance().isLocked(currentEmotion)) {
            mLayoutMask.setVisibility(View.VISIBLE);
            mIvApply.setVisibility(View.GONE);
        } else {
            loadEmotionPreview();
        }
    }

    public final void loadEmotionBitmap() {
        // When storage permission is granted the file goes to the app's .emotion directory,
        // otherwise to the external cache directory.
        downloadFile(PermissionHelper.hasStoragePermission(this), emotBgUrl, new DownloadCallback<DownloadTask>() {
            @Override
            public void onSuccess(DownloadTask item) {
                String bgPath = item.getPath();
                Bitmap bmpBg = BitmapFactory.decodeFile(bgPath);
                mFreeStyleLayout.setBgBitmap(bmpBg, null, true);
                // The lock check runs when the download finishes, against whatever currentEmotion
                // is at that moment, and only then is the mask blurred with this background.
                if (EmotionUnlockManager.getInstance().isLocked(currentEmotion)) {
                    mLayoutMask.setBlurBitmap(bmpBg);
                }
            }

            @Override
            public void onProgress(long total, long tmp) {
            }
        });
    }

    public final void loadEmotionPreview() {
        // Emotions are cleared at once, before the sticker download completes.
        mFreeStyleLayout.clearEmotions();
        downloadFile(PermissionHelper.hasStoragePermission(this), emotAnimUrl, new DownloadCallback<DownloadTask>() {
            @Override
            public void onSuccess(DownloadTask item) {
                String path = item.getPath();
                // Type 2 is added as a decoded still image; every other type is added by file path
                // as a GIF.
                if (currentEmotion.getEmotType() == 2) {
                    mFreeStyleLayout.addBitmapEmotion(BitmapFactory.decodeFile(path), 0.0F, false, currentEmotion);
                } else {
                    mFreeStyleLayout.addGifEmotion(path, 0.0F, currentEmotion);
                }
            }

            @Override
            public void onProgress(long total, long tmp) {
            }
        });
        // Runs right after the download is started, not when it finishes.
        hideLoading();
    }

    // Uses the local copy when it already exists, otherwise downloads the file first.
    public final void downloadFile(boolean useAppDir, String url, DownloadCallback callback) {
        String dir = useAppDir ? DirUtils.getDirPath(this, ".emotion", false) : getExternalCacheDir().getAbsolutePath();
        // The local name is the URL's last path segment, so "x/y/b.gif" becomes dir/b.gif and two
        // URLs ending in the same name share one file.
        String[] segments = url.split("/");
        String localPath = dir + File.separator + segments[segments.length - 1];
        File file = new File(localPath);
        DownloadTask task = new DownloadTask();
        task.setPath(localPath);
        task.setUrl(url);
        // With a cached file the callback runs at once on the calling thread; otherwise the
        // downloader invokes it later.
        if (file.exists()) {
            callback.onSuccess(task);
        } else {
            FileDownloader.getInstance().download(task, callback);
        }
    }

    @Override
    public void onAdLoaded(String adId) {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    public void onAdLoad(String adId) {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdResult(boolean success, boolean isLocked) {

    }

    /**
     * Returns null while the activity is finishing or before the canvas view is bound.
     */
    public Bitmap getFrameBitmap(long positionMS) {
        Logger.d("wsLog", String.valueOf(positionMS));
        if (!isFinishing()) {
            if (mFreeStyleLayout == null) {
                return null;
            } else {
                // An animated background is sampled at the given millisecond position and each
                // sample overwrites cachedFrame.
                if (mFreeStyleLayout.isBgGif() || mFreeStyleLayout.isBgVideo()) {
                    Logger.d("wsLog", "noGifBg");
                    cachedFrame = mFreeStyleLayout.getFrameAt(positionMS);
                    return cachedFrame;
                } else {
                    Logger.d("wsLog", "hasGifBg");
                    // A still background is copied once as a mutable ARGB_8888 bitmap, so every
                    // GIF frame is that same bitmap object.
                    if (cachedFrame == null) {
                        cachedFrame = mFreeStyleLayout.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    }
                    return cachedFrame;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * src must not be empty, because its first uri becomes the intent data, which loadImageSource
     * decodes since this launch sets no path extra.
     */
    public static void startActivity(Activity activity, ArrayList<BitmapBean> src, int reqCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", src);
        intent.putExtra("images", bundle);
        intent.putExtra("req_code", reqCode);
        intent.setData(src.get(0).uri);
        intent.setClass(activity, EmotionEditActivity.class);
        // Launched for a result with reqCode, which is also stored as an extra; index, source and
        // lock flag take their defaults.
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onMattingLoaded(List<MattingBean> list) {

    }

    public void shareGif(File outputFile) {
        // Repeated fast taps are ignored; otherwise the tap is tracked and the file path is passed
        // to the share dialog as a GIF.
        if (ClickUtil.isFastClick()) {
            return;
        } else {
            EventTracker.track("EmojiShare", "FunctionEntrance", fromSource);
            ShareDialog.show(this, outputFile.getAbsolutePath(), "gif");
            return;
        }
    }
}
