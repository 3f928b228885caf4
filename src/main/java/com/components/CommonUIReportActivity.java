/*
 * Shows an image-effect report screen: a horizontal list of effect items, optionally grouped by a
 * second list of effect types, with the result drawn over the source photo. Subclasses supply the
 * types and items, decide whether a progress animation is used, and handle a chosen item in
 * onItemSelected. loadEffectImage and playVideo display a produced image or video. Selection lives
 * in selectedItemIndex, a position in the item list, and selectedEffectIndex, that item's effect
 * id. Result paths are cached per effect id, and gated items first show a mask whose watch-ad
 * button must complete before the item is processed.
 */
package com.components;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.EffectType;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdFrequencyController;
import defaultpackage.AdManager;
import defaultpackage.BitmapDecoder2;
import defaultpackage.BaseItemAdapter;
import defaultpackage.DelayedTask;
import defaultpackage.EffectItem;
import defaultpackage.EffectItemAdapter;
import defaultpackage.EffectTypeAdapter;

import java.util.List;
import java.util.Map;

public abstract class CommonUIReportActivity<T extends BaseFaceResultBean>
        extends BaseReportActivity<T> {
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_type_data)
    public RecyclerView rvTypeData;
    @BindView(R.id.iv_original)
    public ImageView ivOriginal;
    @BindView(R.id.iv_effect)
    public ImageView ivEffect;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout layoutMask;
    @BindView(R.id.iv_loading)
    public LoadingLayout loadingLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.video_view)
    public VideoPlayerView videoView;
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.btn_save)
    public ImageView btnSave;
    @BindView(R.id.seek_bar_progress)
    public SeekBar seekBarProgress;

    /**
     * typeAdapter stays null when getEffectTypes returns null or empty, and dataAdapter stays null
     * when getEffectItems does.
     */
    public EffectTypeAdapter typeAdapter;
    public EffectItemAdapter dataAdapter;

    /**
     * Stays -1 until an item is chosen; while negative, getCacheKey returns "default" and
     * loadEffectImage does not cache.
     */
    public int selectedEffectIndex = -1;
    /**
     * Position in dataAdapter's list; several methods index that list with it unchecked, so it
     * must be a valid position whenever items exist.
     */
    public int selectedItemIndex;
    public String imagePath;
    /**
     * rewardGranted and adShown are both reset before each ad and set by the ad callback; the
     * delayed task reads them to decide whether to release the result.
     */
    public boolean rewardGranted;
    public boolean adShown;
    public ObjectAnimator animator;
    /**
     * Set before a programmatic scroll so the next onScrolled call is consumed instead of
     * overwriting the type the user just tapped.
     */
    public boolean ignoringScroll;
    /**
     * Maps effect id to the file path of a decoded result; created lazily by loadEffectImage and
     * read by createShareBitmap and loadItemPreview.
     */
    public SparseArray<String> pathCache;
    /**
     * Holds the value returned by showResultAd; while true, showEffectResult builds the animator
     * without starting it and onResume starts it later.
     */
    public boolean animationPending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_report;
    }

    @Override
    public Bitmap createShareBitmap() {
        Bitmap bitmap = null;
        // The original item shares the source photo; any other item shares its cached result, and
        // null is returned when no path is cached for the current effect.
        if (dataAdapter.getData().get(selectedItemIndex).isOriginal()) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } else if (pathCache != null) {
            String path = pathCache.get(selectedEffectIndex);
            if (!TextUtils.isEmpty(path)) {
                bitmap = BitmapDecoder2.decode(path);
            }
        }
        return bitmap;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.status_bar_view)
            .statusBarDarkFont(true)
            .init();
    }

    @Override
    public void onResultViewReady() {
        super.onResultViewReady();
    }

    @Override
    public void reloadLayout() {
        onResultViewReady();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResultPrefix());
        imagePath = getImagePath();
        showOriginalImage();
        seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Crossfades the two images, e.g. max 100 and progress 25 give fraction 0.25,
                // original alpha 0.75 and effect alpha 0.25.
                float fraction = (float) progress / seekBar.getMax();
                ivOriginal.setAlpha(1 - fraction);
                ivEffect.setAlpha(fraction);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        List<EffectType> types = getEffectTypes();
        if (types != null && !types.isEmpty()) {
            typeAdapter = new EffectTypeAdapter(R.layout.item_effect_type, types);
            typeAdapter.attachTo(rvType);
            typeAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                    List<EffectType> data = typeAdapter.getData();
                    if (position < 0 || position >= data.size()) {
                        return;
                    }
                    // Type positions are bounds-checked first; each type's start position points
                    // into the item list, which is scrolled to it.
                    typeAdapter.setSelectedPosition(position);
                    EffectType type = data.get(position);
                    ignoringScroll = true;
                    ((LinearLayoutManager) rvTypeData.getLayoutManager())
                            .scrollToPositionWithOffset(type.getStartPos(), 0);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            rvType.setLayoutManager(layoutManager);
        } else {
            // 只展示列表数据
            rvType.setVisibility(View.GONE);
        }

        // The same index selects the initial item and the initial scroll position.
        selectedItemIndex = getInitialTypeIndex();
        List<EffectItem> dataItems = getEffectItems();
        if (dataItems != null && !dataItems.isEmpty()) {
            // The effect id is taken from the item at the initial index, so that index must be
            // inside the item list.
            selectedEffectIndex = dataItems.get(selectedItemIndex).getEffectIndex();
            dataAdapter = new EffectItemAdapter(R.layout.item_effect_type_data, dataItems,
                    selectedItemIndex);
            dataAdapter.attachTo(rvTypeData);
            dataAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                    // Tapping the item that is already selected does nothing.
                    if (selectedItemIndex == position) {
                        return;
                    }
                    List<EffectItem> data = dataAdapter.getData();
                    if (position < 0 || position >= data.size()) {
                        return;
                    }
                    // Clears the previous result before switching: save hidden, animation stopped,
                    // progress bar hidden, video paused.
                    btnSave.setVisibility(View.INVISIBLE);
                    if (animator != null) {
                        animator.cancel();
                    }
                    seekBarProgress.setVisibility(View.GONE);
                    if (videoView != null) {
                        videoView.pause();
                    }
                    selectedItemIndex = position;
                    dataAdapter.setSelectedPosition(position);
                    EffectItem item = dataAdapter.getData().get(position);
                    selectedEffectIndex = item.getEffectIndex();
                    // The source photo is shown first; the original item needs nothing more, while
                    // other items go through the cache and gating check.
                    showOriginalImage();
                    if (item.isOriginal()) {
                        layoutMask.setVisibility(View.GONE);
                        return;
                    }
                    loadItemPreview(item);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            rvTypeData.setLayoutManager(layoutManager);
            rvTypeData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (ignoringScroll) {
                        ignoringScroll = false;
                        return;
                    }
                    // Guards against running before the lists are bound or while the list is
                    // empty.
                    if (rvType == null || rvTypeData == null || recyclerView.getChildCount() <= 0) {
                        return;
                    }
                    try {
                        View firstVisibleItem = recyclerView.getChildAt(0);
                        int itemPosition = ((RecyclerView.LayoutParams) firstVisibleItem
                                .getLayoutParams()).getViewAdapterPosition();
                        List<EffectType> data = typeAdapter.getData();
                        // Picks the first type whose last index, startPos + size - 1, is at or
                        // past the first visible item; e.g. types (0,3) and (3,4) with item 5
                        // visible select type 1, and falls back to 0 if none matches. Any
                        // exception, including one from a null typeAdapter when no types were
                        // given, leaves the selection unchanged.
                        int position = 0;
                        for (int i = 0; i < data.size(); i++) {
                            EffectType effectType = data.get(i);
                            if (itemPosition <= effectType.getStartPos() + effectType.getSize() - 1) {
                                position = i;
                                break;
                            }
                        }
                        typeAdapter.setSelectedPosition(position);
                    } catch (Exception ignored) {
                    }
                }
            });
            ((LinearLayoutManager)rvTypeData.getLayoutManager())
                    .scrollToPositionWithOffset(selectedItemIndex, 0);
        }
        // Hands the mask the incoming action and the result action, then gives it a blurred copy
        // of the source photo as background.
        layoutMask.setPageInfo(fromAction, getResultAction());
        showBlurBackground();
        layoutMask.setWatchAdBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdRequested();
                // Runs after the ad: when an ad counted as shown but no reward event arrived, the
                // user gets a toast and the result stays locked.
                final DelayedTask delayedTask = new DelayedTask(1) {
                    @Override
                    public void run() {
                        if (adShown && !rewardGranted) {
                            showToast(getString(R.string.reward_not_completed));
                        } else {
                            // Otherwise showResultAd gets a task that shows the loading layout and
                            // processes the current item; its return value decides whether the
                            // progress animation is deferred.
                            animationPending = showResultAd(new DelayedTask(1) {
                                @Override
                                public void run() {
                                    onFinishLoading();
                                    onItemSelected(dataAdapter.getData().get(selectedItemIndex));
                                }
                            });
                        }
                    }
                };
                // onFail marks the ad shown only for the listed ad types, and any onEvent call
                // grants the reward.
                insResultSplashAd.setAdCallback(new AdFrequencyController.AdCallback() {
                    @Override
                    public void onFail(String name) {
                        // The shown ad's key, as VideoAdController hands it on. Only these ad
                        // types count as shown for the reward check above.
                        int adType = AdManager.getInstance().getAdTypeByKey(name);
                        boolean adShowSuccess = adType == 144
                                || adType == 104
                                || adType == 113
                                || adType == 130
                                || adType == 152;
                        if (adShowSuccess) {
                            adShown = true;
                        }
                    }

                    @Override
                    public void onEvent(int adType, boolean complete, int retryTime,
                            Bundle bundle, Map data) {
                        rewardGranted = true;
                    }
                });
                // Both flags are reset here, after the callback is set and before the ad starts,
                // so state from an earlier attempt cannot leak into this one.
                adShown = false;
                rewardGranted = false;
                insResultSplashAd.showAdThen(CommonUIReportActivity.this, delayedTask);
                showToast(getString(R.string.result_loading));
            }
        });
        if (dataAdapter == null) {
            return;
        }
        // The mask is shown only when isItemLocked is false, checkAdType accepts the item's effect
        // id, and the item is not locked; otherwise the item is processed at once.
        if (!isItemLocked(dataAdapter.getData().get(selectedItemIndex))
                && checkAdType(dataAdapter.getData().get(selectedItemIndex).getEffectIndex())
                && !dataAdapter.getData().get(selectedItemIndex).isLocked()) {
            layoutMask.setVisibility(View.VISIBLE);
        } else {
            onFinishLoading();
            onItemSelected(dataAdapter.getData().get(selectedItemIndex));
        }
    }

    public void loadEffectImage(String path) {
        // An empty path shows a failure toast and leaves the screen unchanged.
        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.toast_data_load_failed));
            return;
        }
        Bitmap bitmap = BitmapDecoder2.decode(path);
        // The path is cached only when it decodes and an effect is selected; the result is shown
        // even when decoding gave null.
        if (bitmap != null && selectedEffectIndex >= 0) {
            if (pathCache == null) {
                pathCache = new SparseArray<>();
            }
            pathCache.put(selectedEffectIndex, path);
        }
        showEffectResult(bitmap);
    }

    @Override
    public void onBackClick() {
        if (videoView != null) {
            videoView.destroy();
        }
        super.onBackClick();
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        if (videoView != null) {
            videoView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationPending && animator != null) {
            animationPending = false;
            animator.start();
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        saveImage();
    }

    /**
     * Prefers a path already set, then the first image of scanInfo, which assumes a non-empty
     * image list; returns null when neither exists.
     */
    public String getImagePath() {
        if (!TextUtils.isEmpty(imagePath)) {
            return imagePath;
        }

        if (scanInfo != null) {
            return scanInfo.getImgList().get(0);
        }

        return null;
    }

    public void showOriginalImage() {
        // Resets the view to the source photo alone: effect image and video transparent, original
        // opaque; nothing changes if the path is empty or does not decode.
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                ivEffect.setAlpha(0f);
                videoView.setAlpha(0f);
                ivOriginal.setImageBitmap(bitmap);
                ivOriginal.setAlpha(1f);
            }
        }
    }

    @Override
    public String getCacheKey() {
        // Keys the cache as "original", the effect id as text, or "default" when the id is
        // negative.
        if (dataAdapter.getData().get(selectedItemIndex).isOriginal()) {
            return "original";
        } else if (selectedEffectIndex >= 0) {
            return String.valueOf(selectedEffectIndex);
        } else {
            return "default";
        }
    }

    public final void loadItemPreview(EffectItem item) {
        // A cached path is shown straight away, with no gating or reprocessing.
        if (pathCache != null) {
            String cachePath = pathCache.get(item.getEffectIndex());
            if (!TextUtils.isEmpty(cachePath)) {
                showEffectResult(BitmapDecoder2.decode(cachePath));
                return;
            }
        }
        // isItemLocked is checked on the item at selectedItemIndex, which equals the given item
        // when called from the click handler or reloadPage.
        if (!isItemLocked(dataAdapter.getData().get(selectedItemIndex))
                && checkAdType(item.getEffectIndex())
                && !item.isLocked()) {
            layoutMask.setVisibility(View.VISIBLE);
        } else {
            onFinishLoading();
            onItemSelected(item);
        }
    }

    public void playVideo(String videoPath) {
        layoutMask.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setImageResource(R.drawable.ic_save_report);
        seekBarProgress.setVisibility(View.GONE);

        // Only the video stays visible; it loops with sound, and prepare is called last, after its
        // path and options are set.
        ivOriginal.setAlpha(0f);
        ivEffect.setAlpha(0f);
        videoView.setAlpha(1f);
        videoView.setVideoPath(videoPath);
        videoView.setLooping(true);
        videoView.setMute(false);
        videoView.prepare();
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void reloadPage() {
        loadItemPreview(dataAdapter.getData().get(selectedItemIndex));
    }

    /**
     * Decodes imagePath without an empty check, so the mask can receive a null bitmap.
     */
    public void showBlurBackground() {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        layoutMask.setBlurBitmap(bitmap);
    }

    /**
     * @return true 跳过解锁界面，直接显示结果
     */
    public boolean isItemLocked(EffectItem item) {
        // Default false, so every item goes through the mask check; a subclass returning true
        // sends the item straight to onItemSelected.
        return false;
    }

    /**
     * Called when the watch-ad button is tapped, before the ad is set up.
     */
    public void onAdRequested() {
        // for sub class
    }

    /**
     * Must be a valid item position, since initView indexes the item list with it.
     */
    public int getInitialTypeIndex() {
        return 0;
    }

    public final void showEffectResult(Bitmap bitmap) {
        // Hides the loading layout, the mask and the progress bar state from before, then shows
        // the save button and the new bitmap.
        onStartLoading();
        layoutMask.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setImageResource(R.drawable.ic_save_report);
        ivEffect.setImageBitmap(bitmap);
        // With animation, progress runs from 0 to max over 3000 ms, and the seek bar listener
        // turns that into the crossfade.
        if (hasProgressAnimation()) {
            seekBarProgress.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofInt(seekBarProgress, "progress",
                    0, seekBarProgress.getMax());
            animator.setDuration(3000);
            // Start is held back while animationPending is true; onResume starts it.
            if (!animationPending) {
                animator.start();
            }
        } else {
            // Without animation, the effect is shown fully opaque over the original.
            seekBarProgress.setVisibility(View.GONE);
            ivEffect.setAlpha(1f);
        }
    }

    @Override
    public void onStartLoading() {
        // Hides the loading layout, touching it only when it is not already gone.
        if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishLoading() {
        // Shows the loading layout; the gated paths call this just before onItemSelected, and
        // showEffectResult hides it again.
        if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理item
     */
    public abstract void onItemSelected(EffectItem item);

    /**
     * When true, showEffectResult reveals the result with the progress-bar crossfade instead of at
     * full opacity.
     */
    public abstract boolean hasProgressAnimation();

    /**
     * A null or empty list hides the type row, and the item list is shown without grouping.
     */
    public abstract List<EffectType> getEffectTypes();

    /**
     * A null or empty list leaves dataAdapter null and skips all item selection and gating in
     * initView.
     */
    public abstract List<EffectItem> getEffectItems();

    @Override
    public void showSaved() {
    }
}
