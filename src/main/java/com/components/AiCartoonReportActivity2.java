/*
 * Shows a photo run through a downloadable cartoon filter, with a horizontal template strip and a
 * sub-tab strip kept in step with each other. initData decodes the photo, sizes the preview to its
 * aspect ratio, wires both adapters and a DataSourceLogic listener, and then loads the templates
 * for the current tab, sub and style. Picking a template either shows the ad mask or goes through
 * checkModels2, downloadAndShow, extractFile and loadImage. That path prepares native libraries,
 * downloads and unzips the filter data, applies it to the photo, and caches the result by its
 * resData URL.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.CartoonFilter;
import defaultpackage.DownloadListener2;
import defaultpackage.RewardAdCallback;
import defaultpackage.TemplateAdapter;
import defaultpackage.FileNameUtils;
import defaultpackage.DownloadRequest;
import defaultpackage.SubTabAdapter;
import defaultpackage.WatchAdRequest;
import defaultpackage.ImageLoader3;
import defaultpackage.LottieLoader2;
import defaultpackage.CampaignManager;
import defaultpackage.AdFrequencyController;
import com.bumptech.glide.request.transition.Transition;
import defaultpackage.FilterCallback;
import defaultpackage.ToastUtils;
import defaultpackage.SchedulerProvider;
import defaultpackage.DensityUtil;
import defaultpackage.DownloadManager;
import defaultpackage.DrawableTarget;
import defaultpackage.ImageOptions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AiCartoonReportActivity2 extends BaseReportActivity {

    @BindView(R.id.flContent)
    public RelativeLayout flContent;
    @BindView(R.id.ivComplete)
    public ImageView ivComplete;
    @BindView(R.id.scroll_view)
    public LockScrollView scroll_view;

    @BindView(R.id.iv_user)
    public ImageView iv_user;

    @BindView(R.id.layout_mask)
    public ReportMaskLayout layout_mask;


    @BindView(R.id.status_bar_view)
    public View status_bar_view;

    @BindView(R.id.rvTemplate)
    public RecyclerView rvTemplate;
    @BindView(R.id.rvSubTab)
    public RecyclerView rvSubTab;
    @BindView(R.id.load_view)
    public View load_view;

    /**
     * Filtered results keyed by the template's resData URL, so reselecting a template shows its
     * cached drawable without downloading or filtering again.
     */
    public HashMap<String, Drawable> drawableCache = new HashMap<>();

    public Bitmap originBitmap;
    public String imgPath;
    public TemplateAdapter templateAdapter = null;

    @Nullable
    public DataSourceLogic.Tab curTab = DataSourceLogic.Tab.MALE;
    @Nullable
    public DataSourceLogic.Tab curSub = DataSourceLogic.Tab.MANGA_FACE;
    @Nullable
    public DataSourceLogic.Tab curStyle = DataSourceLogic.Tab.CARTOON;
    public DataSourceLogic dataSourceLogic;
    public SubTabAdapter subTabAdapter;

    /**
     * Packs the photo path, source, statistic prefix and lock flag into extras under fixed keys;
     * initData reads only EXTRA_IMG_PATH back in the code here.
     */
    public static void startActivity(Activity context, String imgPath, String from, String sourceType, boolean initialSwitchOpen) {
        Intent intent = new Intent(context, AiCartoonReportActivity2.class);
        intent.putExtra("EXTRA_IMG_PATH", imgPath);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", sourceType);
        intent.putExtra("EXTRA_LOCK_FUN", initialSwitchOpen);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_cartoon_report2;
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.ai_cartoon);
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    @Override
    public String getActionName() {
        return "ACTION_AI_CARTOON";
    }


    @Override
    public Bitmap createShareBitmap() {
        // Builds the share image from the drawing cache of flContent, which holds the filtered
        // photo. The region is copied into a new Bitmap before the cache is destroyed. Any
        // exception, or a null cache, makes the method return null.
        View v2 = findViewById(R.id.flContent);
        v2.setDrawingCacheEnabled(true);
        v2.buildDrawingCache();
        Bitmap bitmap2 = null;
        try {
            Bitmap bitmapTemp = v2.getDrawingCache();
            if (null != bitmapTemp) {
                bitmap2 = Bitmap.createBitmap(bitmapTemp, 0, 0, v2.getWidth(), v2.getHeight());
            }
        } catch (Exception e) {
        }
        v2.destroyDrawingCache();
        v2.setDrawingCacheEnabled(false);
        return bitmap2;
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    @Override
    public String getResultAction() {
        return "Filter";
    }

    @Override
    public String initResultView() {
        return "FilterSave";
    }

    @Override
    public String initStatisticName() {
        return "FilterShare";
    }

    @Override
    public String getAdPositionId() {
        return "unlockFilterad";
    }

    public final void adjustContentSize() {
        int bitmapWidth = originBitmap.getWidth();
        int bitmapHeight = originBitmap.getHeight();
        int screenWidth = (int) (DensityUtil.getScreenWidth() * 1.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();


        layoutParams.width = screenWidth;
        // Keeps the photo's aspect ratio at full screen width, computed in float before
        // truncation: a 600x800 bitmap on a 1080-px-wide screen gives a height of 1080*800/600 =
        // 1440.
        layoutParams.height = (int) ((float) screenWidth * bitmapHeight / bitmapWidth);
        flContent.setLayoutParams(layoutParams);
    }

    @Override
    public void showSaved() {
        // Opens the save screen with the share Uri stored under the same cache key that the
        // complete button clears.
        HairSaveActivity.startActivity(this, (Uri) shareUriMap.get(getCacheKey()), "ACTION_AI_CARTOON", fromAction, skipFaceCheck, "Filter");

    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(status_bar_view)
                .init();

        ViewGroup.LayoutParams layoutParams = status_bar_view.getLayoutParams();
        // Gives the placeholder view the real status bar height so the content starts below it.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        ivComplete.setOnClickListener(v -> {
            // While the ad mask is visible the complete button does nothing, so a masked result
            // can't be saved.
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }
            // Dropping the cached share Uri for this function makes the next save or share use the
            // current filtered image instead of an earlier one.
            shareUriMap.remove(getCacheKey());
            skipFaceCheck();
        });


        initData();

    }

    public String getFilePath(String urlDownload) {
        // The extracted filter and its zip share the same derived name in the app files directory;
        // getZipPath only appends "zip", so the two paths never collide for the same URL.
        return getFilesDir().getAbsolutePath() + File.separator + FileNameUtils.toFileName(urlDownload);
    }

    public String getZipPath(String urlDownload) {
        return getFilesDir().getAbsolutePath() + File.separator + FileNameUtils.toFileName(urlDownload) + "zip";
    }

    public HashMap<DataSourceLogic.Tab, Integer> tabPositions = new HashMap<>();
    public boolean functionEnabled = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared downloader when the screen goes away, so callbacks from pending
        // downloads stop reaching this activity.
        DownloadManager.getDownloader().release();
    }

    public final void initData() {
        dataSourceLogic = new DataSourceLogic(this);
        // The manga-face data has to be loaded before curSub is checked with isLocked below and
        // before any tab is selected.
        dataSourceLogic.loadMangaFace();
        imgPath = getIntent().getStringExtra("EXTRA_IMG_PATH");


        originBitmap = BitmapFactory.decodeFile(imgPath);

        functionEnabled = CampaignManager.getInstance().isFunctionEnabled(13);
        // When the campaign check turns the function off and the current sub isn't already marked
        // locked, it is marked locked once and its leading items are flagged through
        // skipOriginalItems(true).
        if (!functionEnabled && !dataSourceLogic.isLocked(curSub.name)){
            dataSourceLogic.setHasLocked(curSub.name);
            skipOriginalItems(true);
        }
        // Needs originBitmap from the decode above, since it reads the bitmap's width and height.
        adjustContentSize();
        dataSourceLogic.setListener(new DataSourceLogic.Context2() {
            @Override
            public void onSelectionChanged(DataSourceLogic.Tab tab, DataSourceLogic.Tab curSub, DataSourceLogic.Tab curStyle) {

                // Null arguments keep the previous selection, so a notification may update only
                // one of tab, sub or style.
                if (tab != null) {
                    AiCartoonReportActivity2.this.curTab = tab;
                }
                if (curSub != null) {
                    AiCartoonReportActivity2.this.curSub = curSub;
                }
                if (curStyle != null) {
                    AiCartoonReportActivity2.this.curStyle = curStyle;
                }
            }

            @Override
            public void onDataChanged() {
                loadTemplates();
            }
        });
        iv_user.setImageBitmap(originBitmap);
        layout_mask.setWatchAdBtnOnClickListener(view -> {
            // The mask's watch-ad button starts a rewarded ad through the base class's
            // showResultAd.
            WatchAdRequest request = new WatchAdRequest(this, 1);
            showResultAd(new RewardAdCallback(this, 1, request));

        });
        layout_mask.setPageInfo(fromAction, getResultAction());


        // The mask shows a blurred copy of the unfiltered photo behind its watch-ad prompt.
        layout_mask.setBlurBitmap(originBitmap);
        templateAdapter = new TemplateAdapter();
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTemplate.setAdapter(templateAdapter);
        templateAdapter.setOnSelectListener(position -> {

            selectTemplate(position);
            // After selectTemplate, the adapter's selected position is read back and the item's
            // sex, mainTab and subTab are reported, so the listener above updates curTab, curSub
            // and curStyle.
            int positionTemplate = templateAdapter.getSelectedPosition();
            if (positionTemplate >= 0) {
                DataSourceLogic.FilterItem filterItem = templateAdapter.getItems().get(positionTemplate);
                dataSourceLogic.notifySelection(filterItem.sex, filterItem.mainTab, filterItem.subTab);
            }
        });
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the sub-tab highlight in step with scrolling. If the selected template
                // lies between the first visible item (exclusive) and the last visible item, its
                // sub-tab is highlighted; otherwise the first visible item's sub-tab is. first is
                // negative when nothing is laid out, so nothing happens then.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                if (first < 0) {
                    return;
                }
                int last = linearLayoutManager.findLastVisibleItemPosition();
                int pos = templateAdapter.getSelectedPosition();
                if (!(pos > first && pos <= last)) {
                    selectSubTab(first);
                } else {
                    selectSubTab(pos);
                }
            }
        });
        subTabAdapter = new SubTabAdapter();
        rvSubTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSubTab.setAdapter(subTabAdapter);
        subTabAdapter.setOnSelectListener(position -> {
            subTabAdapter.setSelected(position);
            // A tapped sub-tab is highlighted at once, and its group is passed on so the data
            // source can change the selection.
            DataSourceLogic.SubTabGroup subTabGroup = subTabAdapter.getItems().get(position);
            dataSourceLogic.selectSubTab(subTabGroup.sex, subTabGroup.mainTab, subTabGroup.subTab);
        });
        // Both adapters are created before this point because loadTemplates reads subTabAdapter
        // and templateAdapter.
        dataSourceLogic.selectMainTab(curTab);
        loadTemplates();

    }

    /**
     * Holds the running unzip-and-filter chain, so a newer successful download disposes the older
     * chain and only the latest selection reaches loadImage.
     */
    public Disposable loadDisposable;

    public final void skipOriginalItems(boolean locked) {
        List<DataSourceLogic.FilterItem> items = dataSourceLogic.currentItems(curTab, curSub, curStyle);
        // Starts from maxAdTimes and widens by one for each original-image entry. For example,
        // with maxAdTimes 2 and items [original, A, B, C], the original raises pos to 3, A and B
        // (indices 1 and 2) get unlocked=false, and C (index 3) is left as it was.
        int pos = maxAdTimes;
        for (int i = 0; i < items.size(); i++) {
            DataSourceLogic.FilterItem filterItem = items.get(i);
            String name = filterItem.data.get("name");
            // the original-image entry does not count towards the locked range
            if (name != null && name.equals("原图")) {
                pos = pos + 1;
                continue;
            }
            if (i < pos) {
                filterItem.unlocked = false;
                // With locked false, the change is also written through setItemState; with true,
                // as called from initData, only the in-memory items change.
                if (!locked) {
                    dataSourceLogic.setItemState(curTab, curSub, curStyle, i, false, false);
                }
                continue;
            }
        }

    }

    public final void loadTemplates() {
        List<DataSourceLogic.SubTabGroup> subs = dataSourceLogic.subTabsOf(curTab, curSub);
        // Both strips are refilled from the current tab, sub and style each time the data changes.
        subTabAdapter.setItems(subs);
        templateAdapter.setItems(dataSourceLogic.templatesOf(curTab, curSub, curStyle));
        int size = templateAdapter.getItems().size();
        if (size > 0) {
            int selectedPos = templateAdapter.getSelectedPosition();
            // A selection the adapter still holds after setItems is reapplied and scrolled to the
            // left edge; otherwise the first template is selected. An empty list selects nothing.
            if (selectedPos >= 0) {
                selectTemplate(selectedPos);

                scrollToTemplate(rvTemplate, selectedPos);
            } else {
                selectTemplate(0);
            }
        }
    }

    public final void selectTemplate(int position) {
        // Guards against selection before the data arrives: a toast is shown and nothing else
        // changes.
        if (templateAdapter.getItems().isEmpty()) {
            ToastUtils.show("素材数据还没加载好");
            return;
        }
        templateAdapter.setSelected(position);
        selectSubTab(position);
        DataSourceLogic.FilterItem filterItem = templateAdapter.getItems().get(position);
        handleTemplateClick(filterItem);
    }

    public final void scrollToTemplate(RecyclerView recyclerView, int position) {
        // scrollToPosition only makes the item visible; the offset call then pins it to the start
        // of the strip when the manager is a LinearLayoutManager.
        recyclerView.scrollToPosition(position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Nullable
    public DataSourceLogic.FilterItem selectedItem;

    public final void downloadAndShow(DataSourceLogic.FilterItem filterItem) {
        String resData = filterItem.data.get("resData");
        // Cache hit: the stored result is shown on the UI thread and the loading view is hidden,
        // with no download.
        if (drawableCache.containsKey(resData)) {
            runOnUiThread(() -> {

                Drawable drawable = drawableCache.get(resData);
                iv_user.setImageDrawable(drawable);
                load_view.setVisibility(View.GONE);
            });

            return;
        }
        String name = filterItem.data.get("name");
        DownloadRequest request = new DownloadRequest();
        request.setPath(getZipPath(resData));
        request.setUrl(resData);
        DownloadManager.getDownloader().download(request, new DownloadListener2<DownloadRequest>() {
            @Override
            public void onProgress(long bytesReaded, long bytesTotal) {
            }

            @Override
            public void onSuccess(DownloadRequest data) {

                // The downloaded zip is processed only if it exists as a regular file.
                File file = new File(data.getFilePath());
                if (file.exists() && file.isFile()) {
                    if (loadDisposable != null) {
                        loadDisposable.dispose();
                    }
                    loadDisposable = Observable.just("")
                            .subscribeOn(SchedulerProvider.getSchedulers().io())
                            .map(s -> {
                                File srcFile = new File(getZipPath(resData));
                                File targetFile = new File(getFilePath(resData));
                                // Extraction runs on the io scheduler; the filter starts on the
                                // main thread, where the image loader takes its requests.
                                if (!extractFile(srcFile, targetFile)) {
                                    // Throwing sends a failed unzip to the error handler below,
                                    // which hides the loader and shows the failure toast with the
                                    // exception message.
                                    throw new IOException("unzip failed");
                                }
                                return s;
                            }).observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(s -> {
                        // The filter is always applied to the original photo, not to a previously
                        // filtered result, so switching templates never stacks filters.
                        CartoonFilter item = new CartoonFilter(1, AiCartoonReportActivity2.this, 1, name, Uri.EMPTY, resData, false);
                        loadImage(item, new BitmapDrawable(getResources(), originBitmap), resData);

                    }, throwable -> {
                        runOnUiThread(() -> load_view.setVisibility(View.GONE));
                        showToast(getString(R.string.toast_filter_failed) + throwable.getMessage());
                    });


                }
            }

            @Override
            public void onFailure(Throwable e) {
                runOnUiThread(() -> load_view.setVisibility(View.GONE));
                showToast(getString(R.string.toast_filter_failed) + e.getMessage());

            }
        });
    }

    // unpacks only the first entry of the zip into the target file
    public final boolean extractFile(File src, File target) {

        // Every Throwable, including a bad or missing zip, turns into false. A zip with no entries
        // still returns true without writing the target.
        try (ZipFile zf = new ZipFile(src)) {
            Enumeration en = zf.entries();
            if (en.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) en.nextElement();
                try (InputStream inputStream = zf.getInputStream(zipEntry);
                     FileOutputStream outputStream = new FileOutputStream(target)) {
                    byte[] buffer = new byte[4096];
                    int read = 0;

                    // 开始读取数据
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                }
                return true;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public final void loadImage(FilterCallback filterItem, Drawable srcDrawable, String resData) {

        // The filter needs this native library in memory, so a missing library ends the load here
        // with failure suffix "1". The suffixes "1" to "4" in this class tell which stage failed.
        if (!LottieLoader2.isLibLoaded("libfacacommon.so")) {
            runOnUiThread(() -> load_view.setVisibility(View.GONE));
            showToast(getString(R.string.toast_filter_failed) + "1");
            return;
        }

        ImageLoader3.with(this)
                .load(srcDrawable)
                .override(iv_user.getWidth(), iv_user.getHeight())
                .centerCrop()
                .apply(new ImageOptions(filterItem))
                .into(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        runOnUiThread(() -> {
                            load_view.setVisibility(View.GONE);
                            // Caching happens only on success, under the same resData key that
                            // downloadAndShow checks first.
                            drawableCache.put(resData, resource);
                            iv_user.setImageDrawable(resource);
                        });

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }


                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        runOnUiThread(() -> load_view.setVisibility(View.GONE));
                        showToast(getString(R.string.toast_filter_failed) + "2");
                    }
                });
    }

    public final void checkModels2(DataSourceLogic.FilterItem item) {
        // The loading view stays visible until one of the download, filter or preparation
        // callbacks hides it.
        load_view.setVisibility(View.VISIBLE);
        // Both native libraries are prepared in parallel and the download goes ahead only if both
        // report true. A false result shows suffix "4" and an error shows "3".
        Observable.zip(LottieLoader2.prepareLib("libfacacommon.so"), LottieLoader2.prepareLib("libfaca.so"),
                (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                .compose(SchedulerProvider.getSchedulers().ui())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        downloadAndShow(item);
                    } else {
                        showToast(getString(R.string.toast_filter_failed) + "4");
                        runOnUiThread(() -> load_view.setVisibility(View.GONE));
                    }
                }, throwable -> {
                    showToast(getString(R.string.toast_filter_failed) + "3");
                    runOnUiThread(() -> load_view.setVisibility(View.GONE));
                });

    }

    public final void handleTemplateClick(DataSourceLogic.FilterItem filterItem) {
        // While isTimeLimited holds, the mask is hidden and the filter runs whatever the item's
        // unlocked flag says.
        if (AdFrequencyController.isTimeLimited()) {
            layout_mask.setVisibility(View.GONE);
        } else {
            // Otherwise an item with unlocked true shows the mask and is remembered in
            // selectedItem without running the filter; any other item hides the mask and goes on
            // to checkModels2.
            if (filterItem.unlocked) {
                layout_mask.setVisibility(View.VISIBLE);
                selectedItem = filterItem;
                return;
            } else {
                layout_mask.setVisibility(View.GONE);
            }
        }
        checkModels2(filterItem);
    }

    public final void selectSubTab(int pos) {
        // pos must be a valid index into the template list. The template's subTab is looked up
        // among the sub-tab groups, and a result of -1 leaves the current highlight as it is.
        DataSourceLogic.FilterItem item = templateAdapter.getItems().get(pos);
        int i = subTabAdapter.indexOfStyle(item.subTab);
        if (i >= 0) {
            subTabAdapter.setSelected(i);
        }
    }

    @Override
    public void onStatEvent(String eventType, String startId) {

    }

    @Override
    public void onListLoaded(List photoPathList) {

    }

    @Override
    public void onItemPhotoSelected(String imgItemId) {

    }


}
