/*
 * Shows the user's scanned photo and lets them pick blend templates from two linked horizontal
 * lists: sub-tab groups above and templates below. initView calls initContent, which builds a
 * DataSourceLogic for the first scanned image, sizes the content area to the photo and wires both
 * adapters. When tabs change, the listener updates mainTab, subTab and detailTab, and loadTabs
 * then rebuilds both lists. Picking a template does one of three things: it restores the original
 * bitmap, it shows the ad mask and remembers the item until onResultViewReady, or it loads a
 * remote result. Remote results need the photo encoded once into resData and are cached in
 * bitmapCache by template key.
 */
package com.components;

import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.request.ForeignRequest;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.DelayedTask;
import defaultpackage.ReportRunnable;
import defaultpackage.BitmapDecoder2;
import defaultpackage.GenderSwapApi;
import defaultpackage.TemplateAdapter;
import defaultpackage.SubTabAdapter;
import defaultpackage.CampaignManager;
import defaultpackage.ErrorReporter;
import defaultpackage.AdLoadTask;
import defaultpackage.AdFrequencyController;
import defaultpackage.LifecycleTransformers;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ExoticBlendReportActivity2 extends BaseReportActivity {

    @BindView(R.id.status_bar_view)
    public View status_bar_view;
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    @BindView(R.id.ivComplete)
    public ImageView ivComplete;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout layout_mask;
    @BindView(R.id.rvTemplate)
    public RecyclerView rvTemplate;
    @BindView(R.id.rvSubTab)
    public RecyclerView rvSubTab;
    @BindView(R.id.load_view)
    public View load_view;
    @BindView(R.id.scroll_view)
    public LockScrollView scroll_view;
    @BindView(R.id.flContent)
    public RelativeLayout flContent;
    /**
     * Supplies tabs, groups and template items. It is null until initContent runs, so loadTabs and
     * the adapter listeners depend on that order.
     */
    public DataSourceLogic dataSourceLogic;
    public SubTabAdapter subTabAdapter;
    /**
     * The first entry of scanInfo's image list; it is the source for both the displayed bitmap and
     * the encoded upload.
     */
    public String imagePath;
    public Bitmap originalBitmap;
    /**
     * The encoded photo. It is filled lazily by the first remote load and reused for every later
     * request; while it is empty, loadTemplateImage encodes first.
     */
    public String resData;
    /**
     * The template waiting behind the mask. applyItem sets it and onResultViewReady loads it and
     * clears it.
     */
    public DataSourceLogic.FilterItem selectedItem;
    /**
     * Result bitmaps keyed by the template's "resData" value, kept for the activity's lifetime so
     * reselecting a template makes no new request.
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    public HashMap<DataSourceLogic.Tab, Integer> tabPositions = new HashMap<>();
    /**
     * Taken from CampaignManager flag 1; when it is off, initContent marks the current sub tab
     * unlocked on entry.
     */
    public boolean functionEnabled = true;

    /**
     * The current tab triple, with defaults used for the first selectMainTab and loadTabs; the
     * DataSourceLogic listener overwrites any non-null value.
     */
    public DataSourceLogic.Tab mainTab = DataSourceLogic.Tab.MALE;
    public DataSourceLogic.Tab subTab = DataSourceLogic.Tab.EXOTIC;
    public DataSourceLogic.Tab detailTab = DataSourceLogic.Tab.MALE;
    public TemplateAdapter templateAdapter = null;

    /**
     * Packs the scan result, scan info, source, statistic prefix, lock flag and resource id as
     * intent extras and starts this screen from the given context.
     */
    public static void startActivity(Context context, AgeCameraResultBean bean, ScanInfo scanInfo, String from, String statisticPrefix, boolean lockFun, String resId) {
        Intent intent = new Intent(context, ExoticBlendReportActivity2.class);
        intent.putExtra("EXTRA_KEY_RESULT", bean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.putExtra("EXTRA_RES_ID", resId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_cartoon_report2;
    }

    /**
     * Snapshots flContent through its drawing cache. It returns null if there is no cache or if
     * the copy throws, and it clears and disables the cache on every path.
     */
    @Override
    public Bitmap createShareBitmap() {
        View view = findViewById(R.id.flContent);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = null;
        try {
            Bitmap cache = view.getDrawingCache();
            if (cache != null) {
                bitmap = Bitmap.createBitmap(cache, 0, 0, view.getWidth(), view.getHeight());
            }
        } catch (Exception ignore) {
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(status_bar_view)
                .init();
        // Sizes the placeholder view to the real status bar height so the content starts below it.
        status_bar_view.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);

        // Clicks are ignored while the mask is visible. Otherwise the stored share Uri for this
        // cache key is dropped before skipFaceCheck runs.
        ivComplete.setOnClickListener(v -> {
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }
            shareUriMap.remove(getCacheKey());
            skipFaceCheck();
        });

        initContent();
    }

    /**
     * Order matters here. originalBitmap is decoded before resizeContent, which divides by its
     * width. The listener is set before selectMainTab so tab changes reach the fields. Both
     * adapters exist before loadTabs uses them.
     */
    public final void initContent() {
        dataSourceLogic = new DataSourceLogic(ExoticBlendReportActivity2.this);
        imagePath = (String) scanInfo.getImgList().get(0);
        dataSourceLogic.setImagePath(imagePath);
        functionEnabled = CampaignManager.getInstance().isFunctionEnabled(1);
        // With the function flag off, the first visit to a sub tab records it as unlocked and
        // flags its leading items in memory only, because clear is true.
        if (!functionEnabled && !dataSourceLogic.isUnlocked(subTab.name)) {
            dataSourceLogic.setUnlocked(subTab.name);
            applyTemplateSelection(true);
        }
        originalBitmap = BitmapFactory.decodeFile(imagePath);
        resizeContent();

        dataSourceLogic.setListener(new DataSourceLogic.Context2() {
            @Override
            public void onTabChanged(DataSourceLogic.Tab mainTab, DataSourceLogic.Tab subTab, DataSourceLogic.Tab subtab_real) {
                if (mainTab != null) {
                    ExoticBlendReportActivity2.this.mainTab = mainTab;
                }
                if (subTab != null) {
                    ExoticBlendReportActivity2.this.subTab = subTab;
                }
                if (subtab_real != null) {
                    ExoticBlendReportActivity2.this.detailTab = subtab_real;
                }
            }

            @Override
            public void onDataChanged() {
                loadTabs();
            }
        });

        iv_user.setImageBitmap(originalBitmap);
        // 重新看广告
        layout_mask.setWatchAdBtnOnClickListener(v -> {
            AdLoadTask adLoadTask = new AdLoadTask(this, 1);
            showResultAd(new ReportRunnable(this, 1, adLoadTask));
        });
        layout_mask.setPageInfo(fromAction, getResultAction());
        layout_mask.setBlurBitmap(originalBitmap);
        templateAdapter = new TemplateAdapter();
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTemplate.setAdapter(templateAdapter);
        // After local selection, the chosen item's sex and tabs go back to dataSourceLogic; a
        // negative selection reports nothing.
        templateAdapter.setListener(position -> {
            onTemplateSelected(position);
            int selected = templateAdapter.getSelected();
            if (selected >= 0) {
                DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getItems().get(selected);
                dataSourceLogic.notifySelection(item.sex, item.mainTab, item.subTab);
            }
        });
        // Keeps the sub-tab highlight matched to the scroll position. If the selected template
        // lies after the first visible one and within the visible range, its group is highlighted;
        // otherwise the first visible one's group is. For example, with first=3 and last=7,
        // selected 5 highlights 5's group, while selected 9 highlights 3's group.
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager1.findFirstVisibleItemPosition();
                // A negative position means nothing is laid out yet, so there is nothing to sync.
                if (first < 0) {
                    return;
                }
                int last = layoutManager1.findLastVisibleItemPosition();
                int selected = templateAdapter.getSelected();
                if (first < selected && selected <= last) {
                    ensureTemplateVisible(selected);
                } else {
                    ensureTemplateVisible(first);
                }
            }
        });

        subTabAdapter = new SubTabAdapter();
        rvSubTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSubTab.setAdapter(subTabAdapter);
        // A group click highlights it at once and asks dataSourceLogic to switch. Any list refresh
        // arrives later through onDataChanged.
        subTabAdapter.setListener(group -> {
            subTabAdapter.setSelected(group);
            DataSourceLogic.SubTabGroup item = (DataSourceLogic.SubTabGroup) subTabAdapter.getItems().get(group);
            dataSourceLogic.selectSubTab(item.sex, item.mainTab, item.subTab);
        });

        dataSourceLogic.selectMainTab(mainTab);
        loadTabs();
    }

    /**
     * Refills both adapters from the current tab triple and reapplies the selection. A selection
     * at index 2 or lower scrolls to the start; for example, 2 scrolls to 0 while 5 scrolls to 5.
     * With no selection, item 0 is chosen, and an empty list changes nothing further.
     */
    public final void loadTabs() {
        List<DataSourceLogic.SubTabGroup> subtabGroups = dataSourceLogic.subTabsOf(mainTab, subTab);
        subTabAdapter.setItems(subtabGroups);
        templateAdapter.setItems(dataSourceLogic.currentItems(mainTab, subTab, detailTab));
        if (templateAdapter.getItems().size() > 0) {
            int selected = templateAdapter.getSelected();
            if (selected >= 0) {
                onTemplateSelected(selected);
                if (selected <= 2) {
                    scrollToTemplate(rvTemplate, 0);
                } else {
                    scrollToTemplate(rvTemplate, selected);
                }
            } else {
                onTemplateSelected(0);
            }
        }
    }

    @Override
    public String getActionName() {
        return "ACTION_EXOTIC_BLEND";
    }

    @Override
    public void showSaved() {
        HairSaveActivity.startActivity(ExoticBlendReportActivity2.this, (Uri) shareUriMap.get(getCacheKey()), "ACTION_EXOTIC_BLEND", fromAction, skipFaceCheck, "ExoticBlend");
    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.exotic_blend);
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String getAdPositionId() {
        return "exoticism";
    }

    @Override
    public String getResultAction() {
        return "ExoticBlend";
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    @Override
    public String initResultView() {
        return "FilterResultSave";
    }

    @Override
    public String initStatisticName() {
        return "FilterResultShare";
    }

    @Override
    public void onShareEvent(String type, String item) {

    }

    @Override
    public void onSaveResult(String path) {

    }

    @Override
    public void onRecommendLoaded(List imgPaths) {

    }


    /**
     * scrollToPositionWithOffset with offset 0 places the item at the leading edge rather than
     * merely bringing it into view.
     */
    public final void scrollToTemplate(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    /**
     * The position must index the current items. An empty list only shows a toast.
     */
    public final void onTemplateSelected(int position) {
        if (templateAdapter.getItems().isEmpty()) {
            ToastUtils.show("素材数据还没加载好");
            return;
        }
        templateAdapter.setSelected(position);
        ensureTemplateVisible(position);
        DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getItems().get(position);
        // The item whose "name" equals this literal restores the original bitmap and hides the
        // mask without any request.
        if (item.data.get("name").equals("原图")) {
            iv_user.setImageBitmap(originalBitmap);
            layout_mask.setVisibility(View.GONE);
            return;
        }
        applyItem(item);
    }

    /**
     * The limit starts at freeTemplateCount, and each item named with the literal raises it by one
     * so it takes no slot. Items below the limit get unlocked=false, which is also persisted
     * through updateItem only when clear is false. For example, with a count of 2 and items
     * [literal, A, B, C], the limit becomes 3, so A and B are flagged and C is not.
     */
    public final void applyTemplateSelection(boolean clear) {
        List<DataSourceLogic.FilterItem> items = dataSourceLogic.listItems(mainTab, subTab, detailTab);
        int adCount = BaseReportActivity.freeTemplateCount;
        for (int i = 0; i < items.size(); i++) {
            DataSourceLogic.FilterItem item = items.get(i);
            String name = item.data.get("name");
            if (name != null && name.equals("原图")) {
                adCount++;
                continue;
            }
            if (i < adCount) {
                item.unlocked = false;
                if (!clear) {
                    dataSourceLogic.updateItem(mainTab, subTab, detailTab, i, false, false);
                }
            }
        }
    }

    /**
     * A time limit from AdFrequencyController bypasses the mask. Otherwise a true unlocked flag
     * shows the mask and parks the item instead of loading it.
     */
    public final void applyItem(DataSourceLogic.FilterItem item) {
        if (AdFrequencyController.isTimeLimited()) {
            layout_mask.setVisibility(View.GONE);
        } else if (item.unlocked) {
            layout_mask.setVisibility(View.VISIBLE);
            selectedItem = item;
            return;
        } else {
            layout_mask.setVisibility(View.GONE);
        }
        loadTemplateImage(item);
    }

    /** After the watch-ad ad: the mask goes, the tab's templates unlock and the remembered item loads. */
    @Override
    public void onResultViewReady() {
        layout_mask.setVisibility(View.GONE);
        dataSourceLogic.collectIcons(mainTab, subTab, detailTab, false, true);
        if (selectedItem != null) {
            loadTemplateImage(selectedItem);
            selectedItem = null;
        }
    }

    /**
     * resDate is the template key and differs from the resData field, which holds the encoded
     * photo. A cache hit shows the bitmap at once. Otherwise the photo is encoded on the
     * provider's scheduler the first time and requestRemoteImage follows; an encoding error just
     * hides the loader.
     */
    public final void loadTemplateImage(DataSourceLogic.FilterItem item) {
        load_view.setVisibility(View.VISIBLE);
        String resDate = item.data.get("resData");
        if (bitmapCache.containsKey(resDate)) {
            Bitmap bitmap = bitmapCache.get(resDate);
            iv_user.setImageBitmap(bitmap);
            load_view.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(resData)) {
            Observable.just(imagePath)
                    .map(s -> GenderSwapApi.encodeImage(imagePath))
                    .observeOn(SchedulerProvider.getInstance().getScheduler())
                    .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                    .subscribe(base64ImageData -> {
                        resData = base64ImageData;
                        requestRemoteImage(resData, resDate);
                    }, throwable -> {
                        load_view.setVisibility(View.GONE);
                    });
        } else {
            requestRemoteImage(resData, resDate);
        }

    }

    /**
     * Fills the screen width and keeps the photo's aspect ratio. For example, a 1080 px screen and
     * a 1000×1500 bitmap give 1080×1620.
     */
    public final void resizeContent() {
        int bitmapWidth = originalBitmap.getWidth();
        int bitmapHeight = originalBitmap.getHeight();

        int width = (int) (DensityUtil.getScreenWidth() * 1.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) ((float) width * bitmapHeight / bitmapWidth);
        flContent.setLayoutParams(layoutParams);
    }

    /**
     * Sends the encoded photo with the template key, bound under the "ExoticBlend" tag. A
     * non-empty result is decoded and cached, then shown on the UI thread. A null or empty result
     * only hides the loader, and errors also go to ErrorReporter under "foreign".
     */
    public final void requestRemoteImage(String resData, String resDate) {
        ForeignRequest request = new ForeignRequest();
        request.setPic(resData);
        request.setTemplateId(resDate);
        new GenderSwapApi().swap(request)
                .compose(LifecycleTransformers.bindTag("ExoticBlend"))
                .compose(SchedulerProvider.getInstance().getTransformer())
                .subscribe(swapResponse -> {
                    if (swapResponse != null) {
                        String result = swapResponse.getResult();
                        if (!TextUtils.isEmpty(result)) {
                            Bitmap bitmap = BitmapDecoder2.decode(result);
                            bitmapCache.put(resDate, bitmap);
                            runOnUiThread(() -> {
                                iv_user.setImageBitmap(bitmap);
                                load_view.setVisibility(View.GONE);
                            });
                            return;
                        }
                    }
                    load_view.setVisibility(View.GONE);
                }, throwable -> {
                    load_view.setVisibility(View.GONE);
                    ErrorReporter.report("foreign", throwable);
                });
    }

    /**
     * Highlights the sub-tab group that holds the template at this position; a negative group
     * index leaves the highlight unchanged.
     */
    public final void ensureTemplateVisible(int position) {
        DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getItems().get(position);
        int group = subTabAdapter.getPosition(item.subTab);
        if (group >= 0) {
            subTabAdapter.setSelected(group);
        }
    }

    /** Runs a task handed back after the reward ad. */
    public void runTask(DelayedTask task) {
        // A null task is ignored.
        if (task != null) {
            task.execute();
        }
    }
}
