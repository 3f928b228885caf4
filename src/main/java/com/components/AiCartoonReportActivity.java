/*
 * Shows the result screen for the AI cartoon effect. It decodes the source picture from a drawable
 * resource or a file path, lists the cartoon styles of one type in a horizontal RecyclerView, and
 * lets a row of type tabs switch that list. Choosing an item does one of three things: it shows an
 * ad mask over a blurred copy, reuses a drawable cached by item id, or asks CartoonPanel to render
 * it, with the result returning through onFilterSuccess or onFilterError. The tab highlight
 * follows both tab taps and list scrolling, through tabStartPositions and selectedTypeIndex.
 * Delayed RxJava callbacks for timeouts and results are handed to CartoonPanel as disposables.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BasePresenter;
import defaultpackage.CartoonPanel;
import com.components.CartoonReportCallback;
import defaultpackage.DelayedFilterTask;
import defaultpackage.FilterAdapter;
import defaultpackage.FilterCallback;
import defaultpackage.FilterItem;
import defaultpackage.Logger;
import defaultpackage.NetworkUtils;
import defaultpackage.ReportItemClickListener;
import defaultpackage.SchedulerProvider;
import defaultpackage.DrawableLoadTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AiCartoonReportActivity extends BaseReportActivity<BaseFaceResultBean> implements
        CartoonReportCallback {

    @BindView(R.id.iv_loading)
    public View mLoadingView;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.effect_img)
    public ImageView mEffectImageView;

    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    @BindView(R.id.tv_title)
    public FontTextView tvTitle;

    @BindView(R.id.status_bar_view)
    public View status_bar_view;

    @BindView(R.id.ll_material_name)
    public LinearLayout mTypeContainer;

    /**
     * Created in setupRecyclerView over the same filterItems list, so code that refills
     * filterItems only has to call notifyDataSetChanged afterwards.
     */
    public FilterAdapter filterAdapter;

    public List<FilterItem> filterItems = new ArrayList<>();
    /**
     * Rendered drawables keyed by filter item id. A PlaceholderDrawable entry records a failed
     * render, so refreshItem renders that item again. Cleared and set to null in onDestroy.
     */
    public SparseArray<Drawable> drawableCache;
    public CartoonPanel cartoonPanel;
    public String imagePath;
    /**
     * The undecorated picture. restoreOriginal shows it, the mask uses it as its blur source, and
     * createShareBitmap falls back to it last.
     */
    public Bitmap sourceBitmap = null;
    /**
     * -1 means no type is chosen yet, so the first selectType call always takes the full refill
     * branch.
     */
    public int selectedType = -1;
    /**
     * Last drawable delivered by onFilterSuccess and reset by restoreOriginal; createShareBitmap
     * prefers it when it is set.
     */
    public Drawable selectedDrawable;
    /**
     * Loaded lazily from CartoonPanel in selectType and read at index type minus one, so tab type
     * 1 maps to element 0.
     */
    public List<Integer> tabStartPositions;
    /**
     * Nonzero only when the drawable-id overload of startActivity was used; the picture then comes
     * from resources instead of imagePath.
     */
    public int drawableResId = 0;

    @Override
    public int getMaxTimes() {
        // Integer.MAX_VALUE leaves no practical upper bound on this count.
        return Integer.MAX_VALUE;
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    @Override
    public String initStatisticName() {
        return "FilterShare";
    }

    @Override
    public String initResultView() {
        return "FilterSave";
    }

    @Override
    public String getResultAction() {
        return "Filter";
    }

    /**
     * Starts the screen for a picture file and also passes the entry source, statistics prefix and
     * lock flag. No drawable id is sent, so initView decodes imgPath.
     */
    public static void startActivity(Activity activity, final String imgPath,
                                     String from, String resultPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, AiCartoonReportActivity.class);
        intent.putExtra("EXTRA_IMG_PATH", imgPath);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", resultPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    @Override
    public String getActionName() {
        return "ACTION_AI_CARTOON";
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(status_bar_view).init();
        // Sizes the placeholder view to the real status bar height so the title sits below the
        // bar.
        status_bar_view.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);

        tvTitle.setText(R.string.ai_cartoon);
        mReportMaskLayout.setFixedDesc(true);
        drawableCache = new SparseArray<>();
        fromAction = getIntent().getStringExtra("EXTRA_FROM");
        imagePath = getIntent().getStringExtra("EXTRA_IMG_PATH");
        drawableResId = getIntent().getIntExtra("EXTRA_DRAWABLE_ID", 0);

        // A nonzero resource id wins over the path. If the file cannot be decoded, sourceBitmap
        // stays null and the image view shows nothing.
        if (drawableResId != 0) {
            sourceBitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        } else {
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
        }
        mEffectImageView.setImageBitmap(sourceBitmap);
        // Offline, the watch-ad button only shows a toast. Otherwise it starts the ad task and
        // schedules a DelayedFilterTask on the UI thread 1500 ms later.
        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                showToast(getString(R.string.net_connect_error));
                return;
            }
            mayRunAdTask(new DrawableLoadTask(AiCartoonReportActivity.this, 1));
            ThreadPool.runUITask(new DelayedFilterTask(AiCartoonReportActivity.this), 1500);
        });

        mReportMaskLayout.setBlurBitmap(sourceBitmap);

        // Each tab child carries its type number as a String tag; a tap parses it and selects the
        // first unlocked item of that type.
        int childCount = mTypeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mTypeContainer.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = Integer.parseInt((String) v.getTag());
                    int index = findItemIndex(type);

                    selectType(type, index);
                }
            });
        }

        setupRecyclerView();

        // Picks the first type from 1 to 4 that has an unlocked item. If none has one, the type
        // stays 1 and index ends at -1, so no item is selected or rendered. With skipFaceCheck
        // set, type 1 and item 0 are used directly.
        int selectType = 1;
        int index = 0;
        if (!skipFaceCheck) {
            index = -1;
            for (int i = selectType; i <= 4; i++) {
                index = findItemIndex(i);
                if (index >= 0) {
                    selectType = i;
                    break;
                }
            }
        }

        selectType(selectType, index);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> list) {
        super.collectCallbacks(list);
        // cartoonPanel stays null until this runs, while initView, findItemIndex and selectType
        // all dereference it.
        cartoonPanel = new CartoonPanel(this);
        list.add(cartoonPanel);
    }

    @Override
    public void onDestroy() {
        // Drops the cached drawables before the base class tears down.
        if (drawableCache != null) {
            drawableCache.clear();
            drawableCache = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_original})
    public void onOriginalClick() {
        restoreOriginal();
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Ignores taps while the loading view is visible, so an unfinished render is not saved.
        if (isLoadingVisible()) return;
        saveImage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareResult();
    }

    // 显示加载，3秒后提示失败
    public final void startFilterTimeout() {
        // onFinishLoading makes mLoadingView visible here and onStartLoading hides it. So this
        // shows the spinner, then after 3000 ms hides it and shows the failure toast; the error
        // path ends the same way.
        onFinishLoading();
        Disposable disposable = Observable.just("").delay(3000, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String n) throws Exception {
                        onStartLoading();
                        showToast(getString(R.string.toast_filter_failed));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onStartLoading();
                        showToast(getString(R.string.toast_filter_failed));
                    }
                });
        // Hands the subscription to cartoonPanel, which holds the pending timer.
        cartoonPanel.addDisposable(disposable);
    }

    @Override
    public void onAdEvent(String action, String prefixString) {
    }

    /**
     * 广告获取不到
     */
    @Override
    public void onAdFailed(String reason) {

    }

    @Override
    public void onAdDismissed() {
    }

    public final boolean isLoadingVisible() {
        // True only when the view is bound and VISIBLE; a GONE or unbound view counts as not
        // loading.
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }


    @Override
    public Bitmap createShareBitmap() {
        // With no render result, it takes a bitmap from the ImageView drawing cache before turning
        // the cache off again. It then falls back to the cached drawable of the selected item, and
        // finally to sourceBitmap.
        if (selectedDrawable == null) {
            mEffectImageView.setDrawingCacheEnabled(true);
            Bitmap drawingCache = mEffectImageView.getDrawingCache();
            Bitmap bitmap = drawingCache == null ? null : Bitmap.createBitmap(drawingCache);
            mEffectImageView.setDrawingCacheEnabled(false);
            if (bitmap == null) {
                Drawable drawable = drawableCache.get(filterItems.get(filterAdapter.getSelectedPosition()).getId());
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }

            return bitmap == null ? sourceBitmap : bitmap;

        } else {
            // selectedDrawable is read as a BitmapDrawable here.
            return ((BitmapDrawable) selectedDrawable).getBitmap();
        }
    }

    @Override
    public String getFunctionName() {
        return getResources().getString(R.string.ai_cartoon);
    }

    @Override
    public String getCacheKey() {
        // The selected item's stat name keys the share cache. With no valid selection, such as -1,
        // the function name is used instead.
        int position = filterAdapter.getSelectedPosition();
        if (position >= 0 && position < filterItems.size()) {
            return filterItems.get(position).getStatName();
        }
        return getFunctionName();
    }

    public final void setupRecyclerView() {
        // A tap shows or renders the item, then moves the tab highlight by range (flag 1).
        final ReportItemClickListener itemClickListener = new ReportItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, long id) {
                refreshItem(position);
                updateTabSelection(position, 1);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(filterItems, itemClickListener);
        mRecyclerView.setAdapter(filterAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The first attached child's adapter position is matched only against exact tab
                // start positions (flag 0), so the highlight changes when a tab's first item
                // reaches the leading edge. Exceptions are logged, not rethrown.
                if (mRecyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        int fvp = ((RecyclerView.LayoutParams)recyclerView.getChildAt(0).
                                getLayoutParams()).getViewAdapterPosition();

                            updateTabSelection(fvp, 0);

                    } catch (Exception e) {
                        Log.e("tag", "" + e.getMessage());
                    }

                }
            }
        });
    }

    public final void selectType(int type, int index) {
        // Tapping the current type again does not reload the list. It only repairs the highlight
        // when scrolling has moved selectedTypeIndex to another tab, then jumps back to this
        // type's start.
        if (type == selectedType) {
            // Tags are 1-based and selectedTypeIndex is 0-based, so type 2 matches
            // selectedTypeIndex 1.
            if (type != selectedTypeIndex + 1) {
                int childCount = mTypeContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = mTypeContainer.getChildAt(i);
                    LinearLayout text_content2 = (LinearLayout) view;
                    int tag = Integer.parseInt((String) view.getTag());
                    if (tag == selectedTypeIndex + 1) {
                        text_content2.getChildAt(0).setSelected(false);
                        text_content2.getChildAt(1).setVisibility(View.INVISIBLE);
                    } else if (tag == type) {
                        text_content2.getChildAt(0).setSelected(true);
                        text_content2.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                }
                // The type < size check skips the last type: with four start positions, type 4
                // does not scroll. The offset of 0 puts the start item at the leading edge.
                if (tabStartPositions != null && type < tabStartPositions.size()) {
                    mRecyclerView.scrollToPosition(tabStartPositions.get(type-1));
                    ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(tabStartPositions.get(type-1), 0);
                }
            }
        } else {

            // A new type moves the highlight from the old tag to the new one, then replaces
            // filterItems with that type's items from cartoonPanel.
            int childCount = mTypeContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mTypeContainer.getChildAt(i);
                LinearLayout text_content2 = (LinearLayout) view;
                int tag = Integer.parseInt((String) view.getTag());
                if (tag == selectedType) {
                    text_content2.getChildAt(0).setSelected(false);
                    text_content2.getChildAt(1).setVisibility(View.INVISIBLE);
                } else if (tag == type) {
                    text_content2.getChildAt(0).setSelected(true);
                    text_content2.getChildAt(1).setVisibility(View.VISIBLE);
                }
            }
            selectedType = type;
            filterItems.clear();
            filterItems.addAll(cartoonPanel.getItemsByType(selectedType));

            // index is a position in the new list as found by findItemIndex. With -1, the
            // selection is cleared, the list scrolls to 0 and refreshItem returns at once.
            filterAdapter.setSelectedPosition(index);
            filterAdapter.notifyDataSetChanged();
            if (index < filterAdapter.getItemCount()) {
                mRecyclerView.scrollToPosition(index < 0 ? 0 : index);
                refreshItem(index);
            }

            // Fetched once and reused for later type changes.
            if (tabStartPositions == null) {
                tabStartPositions = cartoonPanel.getTabStartPositions();
            }
            if (tabStartPositions != null && type < tabStartPositions.size()) {
                mRecyclerView.scrollToPosition(tabStartPositions.get(type-1));
                ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(tabStartPositions.get(type-1), 0);
            }

        }
    }

    public int selectedTypeIndex = 0;
    /**
     * flag 0 needs position to equal a tab start; flag 1 looks for the range from start i up to
     * start i+1. With starts [0, 5, 9], position 6 and flag 1 give index 1, while position 9 or
     * later gives -1 because the last tab has no upper bound in this loop. tabStartPositions must
     * already be non-null.
     */
    public final void updateTabSelection(int position, int flag) {
        int index = -1;
        for (int i = 0; i < tabStartPositions.size(); i++) {
            if (flag == 0 && position == tabStartPositions.get(i)) {
                index = i;
                break;
            } else if (flag == 1 && i < tabStartPositions.size() - 1 &&
                    position >= tabStartPositions.get(i) && position < tabStartPositions.get(i+1)) {
                index = i;
                break;
            }
        }

        // Children are matched to index by their order in mTypeContainer, not by tag.
        if (index >= 0 && selectedTypeIndex != index) {
            selectedTypeIndex = index;
            for (int i = 0; i < mTypeContainer.getChildCount(); i++) {
                LinearLayout text_content2 = (LinearLayout) mTypeContainer.getChildAt(i);
                if (i != index) {
                    text_content2.getChildAt(0).setSelected(false);
                    text_content2.getChildAt(1).setVisibility(View.INVISIBLE);
                } else {
                    text_content2.getChildAt(0).setSelected(true);
                    text_content2.getChildAt(1).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns the position of the first unlocked item within cartoonPanel's list for that type,
     * the same list selectType loads into filterItems. Returns -1 when every item is locked or the
     * list is empty.
     */
    public final int findItemIndex(int type) {
        List<FilterItem> items = cartoonPanel.getItemsByType(type);
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getType() == type && !item.isLocked()) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void refreshItem(final int position) {
        // Out-of-range positions, including -1 for no selection, do nothing.
        if (position < 0 || position >= filterItems.size()) {
            return;
        }

        FilterItem filterItem = filterItems.get(position);
        // An unlocked item that checkAdType flags is shown behind the ad mask with a blur fade
        // instead of being rendered.
        if (checkAdType(position) && !filterItem.isLocked()) {
            setMaskVisible(mReportMaskLayout, true);
            mReportMaskLayout.fadeInBlur();
        } else {
            setMaskVisible(mReportMaskLayout, false);

            // A cached real drawable is shown at once. A missing entry, or a PlaceholderDrawable
            // from an earlier failure, starts a new render.
            Drawable drawable = drawableCache.get(filterItem.getId());
            if (drawable != null && !(drawable instanceof PlaceholderDrawable) &&
                    mEffectImageView != null) {
                mEffectImageView.setImageDrawable(drawable);
                return;
            }
            applyCartoon(position);

        }
    }


    public final void clearSelection() {
        filterAdapter.setSelectedPosition(-1);
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoading() {
        // Hides mLoadingView after the base class handling; onFinishLoading below shows it.
        super.onStartLoading();
        setLoadingVisible(false);
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
        setLoadingVisible(true);
    }

    public final void setLoadingVisible(boolean visible) {
        // Stores the flag in loadingVisible even when the view is not bound.
        loadingVisible = visible;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void restoreOriginal() {
        // Returns to the undecorated picture: drops the render result, hides the mask and loading
        // view, and deselects every item.
        mEffectImageView.setImageBitmap(sourceBitmap);
        selectedDrawable = null;
        setMaskVisible(mReportMaskLayout, false);
        onStartLoading();
        clearSelection();
    }

    public final void showResultDelayed(final Drawable drawable) {
        // Shows the loading view and reveals the drawable 5000 ms later on the UI thread. On error
        // it hides the loading view and shows the failure toast instead.
        onFinishLoading();
        Disposable disposable = Observable.just(drawable).delay(5000, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<Drawable>() {
                  @Override
                  public void accept(Drawable drawable) throws Exception {
                      onStartLoading();
                      showResult(drawable);
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                      onStartLoading();
                      showToast(getString(R.string.toast_filter_failed));
                  }
                });
        cartoonPanel.addDisposable(disposable);
    }

    public final void applyCartoon(int position) {
        FilterItem filterItem = filterItems.get(position);
        Logger.debug("filter", "=====> applyAICartoon: " + filterItem.getId());
        filterItem.getId();
        // Rendering is asynchronous; the outcome comes back through onFilterSuccess or
        // onFilterError.
        cartoonPanel.applyItem(filterItem);
    }

    public final void showResult(Drawable drawable) {
        setMaskVisible(mReportMaskLayout, false);
        if (mEffectImageView != null) {
            mEffectImageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onFilterSuccess(final FilterCallback presenter, Drawable drawable) {
        // selectedDrawable is set even when the result stays hidden. The cache uses the callback's
        // id rather than the current selection, so a late result still fills its own slot. While
        // the selected item is ad-gated and the callback is unlocked, the mask stays up.
        selectedDrawable = drawable;

        drawableCache.put(presenter.getId(), drawable);
        if (checkAdType(filterAdapter.getSelectedPosition()) && !presenter.isLocked()) {
            return;
        }
        onStartLoading();
        showResult(drawable);
    }

    @Override
    public void onFilterError(FilterCallback presenter) {
        // The placeholder makes the next refreshItem for this id render again. The toast is
        // suppressed while the selection is ad-gated and the callback is unlocked.
        drawableCache.put(presenter.getId(), new PlaceholderDrawable());
        if (!checkAdType(filterAdapter.getSelectedPosition()) || presenter.isLocked()) {
            onStartLoading();
            showToast(getString(R.string.toast_filter_failed));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_cartoon_report;
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    /**
     * Marker type whose class is all that matters: refreshItem checks instanceof to treat the
     * entry as a failed render.
     */
    public static class PlaceholderDrawable extends ColorDrawable {
    }

    @Override
    public String getAdPositionId() {
        return "unlockFilterad";
    }

    @Override
    public Drawable getPreviewDrawable() {
        if (drawableResId != 0) {
            if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                sourceBitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
            }
            return loadDefaultDrawable();
        }
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
        }
        return loadDefaultDrawable();
    }

    /**
     * 默认显示的图片
     */
    public Drawable loadDefaultDrawable() {
        // Wraps the current sourceBitmap, which is null if decoding failed.
        return new BitmapDrawable(getResources(), sourceBitmap);
    }


    /**
     * Variant that passes a drawable resource id; initView then decodes that resource and does not
     * use imgPath for the picture.
     */
    public static void startActivity(Activity activity, final String imgPath, String from,
                                     int drawableId) {
        Intent intent = new Intent(activity, AiCartoonReportActivity.class);
        intent.putExtra("EXTRA_IMG_PATH", imgPath);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_DRAWABLE_ID", drawableId);
        activity.startActivity(intent);
    }

    /**
     * These static accessors give other classes the activity's list, adapter, panel, selected type
     * and cache.
     */
    public static List<FilterItem> getItemMap(AiCartoonReportActivity activity) {
        return activity.filterItems;
    }

    public static FilterAdapter getCounter(AiCartoonReportActivity activity) {
        return activity.filterAdapter;
    }

    public static CartoonPanel getCartoonPanel(AiCartoonReportActivity activity) {
        return activity.cartoonPanel;
    }

    public static int getSelectedType(AiCartoonReportActivity activity) {
        return activity.selectedType;
    }

    public static SparseArray<Drawable> getDrawableCache(AiCartoonReportActivity activity) {
        return activity.drawableCache;
    }

    /**
     * Both static helpers forward to the delayed loading flows: the 3000 ms failure timeout, or
     * the result shown after 5000 ms.
     */
    public static void showPlaceholder(AiCartoonReportActivity activity) {
        activity.startFilterTimeout();
    }

    public static void showResultDrawable(AiCartoonReportActivity activity, Drawable drawable) {
        activity.showResultDelayed(drawable);
    }

    public void refreshView() {
        // Runs refreshItem again for the adapter's current selection.
        refreshItem(filterAdapter.getSelectedPosition());
    }

    @Override
    public void showSaved() {
        // Opens HairSaveActivity with the share URI stored under the current cache key, so
        // getCacheKey decides which saved URI is passed on.
        HairSaveActivity.startActivity(this, shareUriMap.get(getCacheKey()),
                "ACTION_AI_CARTOON", fromAction, skipFaceCheck, "Filter");
    }

}
