/*
 * Shows a clothing-change result screen. The user's first scanned image is drawn at full screen
 * width, and two horizontal lists let the user pick a sub tab and a clothing template, both
 * supplied by DataSourceLogic. Picking a template does one of three things: it restores the source
 * image, shows a blur mask with a watch-ad button for a locked template, or loads that template's
 * result. A result is loaded by encoding the source to text once and asking GenderSwapApi for the
 * template's image, and the bitmaps are cached by template key. The mainTab, subTab and detailTab
 * fields hold the current selection; the data source's listener updates them and rebuilds both
 * lists.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.request.ClothingRequest;
import com.landelor.camera.bean.response.ClothingResponse;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic.SubTabGroup;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic.Tab;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic.FilterItem;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.DelayedTask;
import defaultpackage.ClothingReportTask;
import defaultpackage.BitmapDecoder2;
import defaultpackage.GenderSwapApi;
import defaultpackage.TemplateAdapter;
import defaultpackage.SubTabAdapter;
import defaultpackage.CampaignManager;
import defaultpackage.ErrorLogger;
import defaultpackage.WatchAdCountLimit;
import defaultpackage.AdFrequencyController;
import defaultpackage.ApiTransformer;
import defaultpackage.ScreenUtils;
import defaultpackage.ToastUtils;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ClothingReportActivity2 extends BaseReportActivity<AgeCameraResultBean> {

    /**
     * Text form of the source image, filled by the first encode in loadItemImage and reused for
     * every later template request.
     */
    public String resultText;
    public Bitmap sourceBitmap;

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
     * Result bitmaps keyed by a template's "resData" value, so re-selecting a template shows its
     * image without another request.
     */
    public HashMap<String,Bitmap> bitmapCache = new HashMap<>();
    public HashMap<Tab,Integer> tabPositions = new HashMap<>();

    /**
     * Locked template whose mask is showing, kept so it can be loaded once the mask is cleared.
     */
    public FilterItem selectedItem;

    /**
     * Starts locked. It is overwritten in initTemplateViews from CampaignManager, and when it is
     * false the current tab's free templates are unlocked before the lists are built.
     */
    public boolean locked = true;
    /**
     * Current tab selection, passed to every DataSourceLogic query; the defaults hold until
     * onTabChanged supplies non-null tabs.
     */
    public Tab mainTab = Tab.MALE;
    public Tab subTab = Tab.DRESS_UP;
    public Tab detailTab = Tab.MALE;

    public DataSourceLogic dataSource;
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_cartoon_report2;
    }

    /**
     * Packs the result, scan info, source labels, lock flag and resource id into extras under
     * fixed keys and opens this screen.
     */
    public static void startActivity(Context context, AgeCameraResultBean result, ScanInfo scanInfo,String fromUmeng,String statisticPrefix,boolean lockFun,String id){
        Intent intent = new Intent(context, ClothingReportActivity2.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM",fromUmeng);
        intent.putExtra("EXTRA_STATISTIC_PREFIX",statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN",lockFun);
        intent.putExtra("EXTRA_RES_ID",id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(status_bar_view).init();
        ViewGroup.LayoutParams layoutParams=status_bar_view.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);

        // Saving is ignored while the mask covers a locked template; otherwise any share URI
        // stored under this function's key is dropped before saveResult runs.
        ivComplete.setOnClickListener(v -> {
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }

            shareUriMap.remove(getCacheKey());
            saveResult();
        });

        initTemplateViews();
    }

    /**
     * Order matters here: the data source must exist before loadTemplates, and sourceBitmap must
     * be decoded before adjustContentSize reads its size.
     */
    public final void initTemplateViews() {
        dataSource = new DataSourceLogic(this);
        imagePath = scanInfo.getImgList().get(0);
        dataSource.init(imagePath,resId);

        // When the function is not enabled, the current sub tab is initialized once and
        // loadTemplates(true) marks its free items unlocked in memory only.
        locked = CampaignManager.getInstance().isFunctionEnabled(7);
        if(!locked){
            if(!dataSource.isTabInitialized(subTab.name)){
                dataSource.initTab(subTab.name);
                loadTemplates(true);
            }
        }

        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        adjustContentSize();

        dataSource.setListener(new DataSourceLogic.Context2() {

            @Override
            public void onTabChanged(Tab mainTab, Tab subTab, Tab tab) {
                if(mainTab != null)
                    ClothingReportActivity2.this.mainTab = mainTab;
                if(subTab != null)
                    ClothingReportActivity2.this.subTab = subTab;
                if(tab != null)
                    ClothingReportActivity2.this.detailTab = tab;
            }

            @Override
            public void onDataChanged() {
                refreshSubTabs();
            }
        });

        //原图
        iv_user.setImageBitmap(sourceBitmap);

        // The watch-ad button passes a ClothingReportTask with a count limit of one to
        // showResultAd.
        layout_mask.setWatchAdBtnOnClickListener(view -> {
            WatchAdCountLimit watchAdCountLimit = new WatchAdCountLimit(this,1);
            showResultAd(new ClothingReportTask( ClothingReportActivity2.this,1,watchAdCountLimit));
        });
        layout_mask.setPageInfo(fromAction,getResultAction());
        layout_mask.setBlurBitmap(sourceBitmap);


        templateAdapter = new TemplateAdapter();
        rvTemplate.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvTemplate.setAdapter(templateAdapter);
        // After applying the template, the data source is told the selected item's sex and tabs,
        // so the sub tab row can follow the chosen template.
        templateAdapter.setOnItemClickListener(position -> {
            applyTemplateAt(position);
            int curPos = templateAdapter.getSelectedPosition();
            if(curPos >= 0){
                FilterItem item = (FilterItem) templateAdapter.getItems().get(curPos);
                dataSource.notifySelection(item.sex,item.mainTab,item.subTab);
            }
        });
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Keeps the sub tab row in step with scrolling: while the selected template lies after
            // the first visible item and no later than the last, its sub tab stays highlighted.
            // Otherwise the first visible template's sub tab is highlighted, so with items 4 to 8
            // visible and item 2 selected, item 4's sub tab is highlighted.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // A negative position means no item is laid out yet.
                if (findFirstCompletelyVisibleItemPosition < 0) {
                    return;
                }
                int findLastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                int selectedPosition = templateAdapter.getSelectedPosition();
                if (findFirstCompletelyVisibleItemPosition < selectedPosition
                        && selectedPosition <= findLastCompletelyVisibleItemPosition) {
                    selectTemplateItem(selectedPosition);
                } else {
                    selectTemplateItem(findFirstCompletelyVisibleItemPosition);
                }
            }
        });

        // Both adapters are built before refreshSubTabs runs below, because it fills both.
        subTabAdapter = new SubTabAdapter();
        rvSubTab.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvSubTab.setAdapter(subTabAdapter);
        subTabAdapter.setOnItemClickListener(position -> {
            subTabAdapter.setSelectedPosition(position);
            SubTabGroup item = (SubTabGroup) subTabAdapter.getItems().get(position);
            // Only the data source is told; the lists are rebuilt through onDataChanged.
            dataSource.selectSubTab(item.sex,item.mainTab,item.subTab);
        });

        dataSource.selectMainTab(mainTab);
        refreshSubTabs();


    }

    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.change_cloth);
    }


    @Override
    public Bitmap createShareBitmap(){
        View view = findViewById(R.id.flContent);

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();    //启用DrawingCache并创建位图
        Bitmap bitmap = null;
        try {
            Bitmap draw = view.getDrawingCache();
            if(draw != null){
                bitmap = Bitmap.createBitmap(draw, 0, 0, view.getWidth(), view.getHeight()); //创建DrawingCache的拷贝
            }
        } catch (Exception e) {
        }
        view.destroyDrawingCache();   //禁用DrawingCache
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Marks the first sUnlockFunOneTimeCount templates free, but the "原图" entry does not use up a
     * slot. With a count of 2 and the list [原图, A, B, C], the original entry raises the limit to
     * 3, so A and B (indexes 1 and 2) unlock and C stays locked. With initCount false, the data
     * source is also told each unlocked index is no longer locked.
     */
    public final void loadTemplates(boolean initCount){
        List<FilterItem> templates = dataSource.getTemplateData(mainTab,subTab,detailTab);
        int lockCount = BaseReportActivity.sUnlockFunOneTimeCount;
        for (int i = 0; i < templates.size(); i++) {
            FilterItem item = templates.get(i);
            String name = item.data.get("name");
            if(name != null && name.equals("原图")){
                lockCount += 1;
                continue;
            }
            if(i < lockCount){
                item.unlocked = true;        //前n个免费,其余需要广告
                if(!initCount){
                    dataSource.setTemplateLocked(mainTab,subTab,detailTab,i,false,false);
                }
            }
        }
    }

    /**
     * Sizes the content area to the screen width and keeps the source image's aspect ratio. On a
     * 1080-wide screen, an 800x1200 image gives a height of 1080*1200/800 = 1620; the float math
     * avoids integer truncation before the division.
     */
    public final void adjustContentSize() {
        int mWidth = sourceBitmap.getWidth();
        int mHeight = sourceBitmap.getHeight();

        int contentWidth = (int) (ScreenUtils.getScreenWidth()*1.f);
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();
        params.width = contentWidth;
        params.height = (int) ((float) contentWidth*mHeight/mWidth);
        flContent.setLayoutParams(params);
    }


    @Override
    public String getResultAction() {
        return "ClothesChanging";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String getActionName() {
        return "ACTION_CHANGE_CLOTHING";
    }

    @Override
    public void onFacesDetected(List list) {
    }

    @Override
    public void handleResult(String result, String name) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showSaved() {
        HairSaveActivity.startActivity(this,shareUriMap.get(getCacheKey()),"ACTION_CHANGE_CLOTHING",fromAction,skipFaceCheck,"ClothesChanging");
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
    public String getAdPositionId() {
        return "roleplay";
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    public SubTabAdapter subTabAdapter;
    public TemplateAdapter templateAdapter = null;

    /**
     * Rebuilds both lists for the current tabs and re-applies the selected template, or the first
     * one if none is selected. A selection at index 2 or below scrolls the row to the start; a
     * later one is scrolled to the left edge.
     */
    public final void refreshSubTabs(){
        List<SubTabGroup> list = dataSource.getSubTabs(mainTab,subTab);
        subTabAdapter.setItems(list);

        templateAdapter.setItems(dataSource.getTemplates(mainTab,subTab,detailTab));
        if(templateAdapter.getItems().size() > 0){
            int curPos = templateAdapter.getSelectedPosition();
            if(curPos >= 0){
                applyTemplateAt(curPos);
                if(curPos <= 2){
                    scrollListTo(rvTemplate,0);
                }else{
                    scrollListTo(rvTemplate,curPos);
                }
            }else{
                applyTemplateAt(0);
            }
        }
    }

    /**
     * 选中模板所在的子标签
     */
    public final void selectTemplateItem(int position) {
        FilterItem selectedItem = (FilterItem) templateAdapter.getItems().get(position);
        int subPos = subTabAdapter.indexOf(selectedItem.subTab);
        if(subPos >= 0){
            subTabAdapter.setSelectedPosition(subPos);
        }
    }

    /**
     * 应用模板
     */
    public final void applyTemplateAt(int position) {
        if (templateAdapter.getItems().isEmpty()) {
            ToastUtils.show("素材数据还没加载好");
            return;
        }
        templateAdapter.setSelectedPosition(position);

        selectTemplateItem(position);

        FilterItem item = (FilterItem) templateAdapter.getItems().get(position);
        if(item.data.get("name").equals("原图")){
            iv_user.setImageBitmap(sourceBitmap);
            layout_mask.setVisibility(View.GONE);
        }else{
            updateMask(item);
        }
    }


    /**
     * The offset call puts the item at the left edge instead of just bringing it into view.
     */
    public final void scrollListTo(RecyclerView rvContent, int subPos) {
        rvContent.scrollToPosition(subPos);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rvContent.getLayoutManager());
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(subPos, 0);
        }
    }

    /**
     * The loading view shows until the cached bitmap is set, the request ends, or encoding fails.
     * The source is encoded on the io scheduler only while resultText is empty, so later templates
     * reuse the stored text.
     */
    public final void loadItemImage(FilterItem item) {
        load_view.setVisibility(View.VISIBLE);

        String key = item.data.get("resData");
        if(bitmapCache.containsKey(key)){
            Bitmap bitmap = bitmapCache.get(key);
            iv_user.setImageBitmap(bitmap);
            load_view.setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(resultText)){
                Observable.just(imagePath)
                        .map(path -> GenderSwapApi.encodeImage(imagePath))
                        .observeOn(SchedulerProvider.getInstance().io())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .subscribe((text) -> {
                            resultText = text;
                            requestClothingImage(resultText, key);
                        }, (throwable) -> {
                            runOnUiThread(() -> load_view.setVisibility(View.GONE));
                        });
            }else{
                requestClothingImage(resultText,key);
            }
        }
    }

    /**
     * While AdFrequencyController reports a time limit, the mask is hidden and every template
     * loads whether or not it is unlocked. Otherwise a locked template shows the mask, is
     * remembered in selectedItem and is not loaded.
     */
    public final void updateMask(FilterItem item) {
        if(AdFrequencyController.isTimeLimited()){
            layout_mask.setVisibility(View.GONE);
        }else{
            if (!item.unlocked) {
                layout_mask.setVisibility(View.VISIBLE);
                selectedItem = item;
                return;
            }else{
                layout_mask.setVisibility(View.GONE);
            }
        }

        loadItemImage(item);
    }

    /**
     * Sends the encoded image and template key, then caches the decoded result under that key. The
     * image is drawn only if that template is still selected, so a slow reply cannot replace a
     * newer choice; failures hide the loader and are logged.
     */
    public final void requestClothingImage(String text, String templateId) {
        ClothingRequest request = new ClothingRequest();
        request.setPic(text);
        request.setTemplateId(templateId);
        new GenderSwapApi().requestClothing(request)
                .compose(ApiTransformer.create("ExoticBlend"))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((ClothingResponse clothingResponse) -> {
                    if(clothingResponse != null){
                        String imgData = clothingResponse.getResult();
                        if (!TextUtils.isEmpty(imgData)) {
                            Bitmap bitmap = BitmapDecoder2.decode(imgData);
                            bitmapCache.put(templateId,bitmap);
                            runOnUiThread(() ->{
                                if (isCurrentTemplate(templateId)) {
                                    iv_user.setImageBitmap(bitmap);
                                }
                                load_view.setVisibility(View.GONE);
                            });
                        } else {
                            load_view.setVisibility(View.GONE);
                        }
                    }else{
                        load_view.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    load_view.setVisibility(View.GONE);
                    ErrorLogger.logError("changeClothes", throwable);
                });
    }

    /**
     * Compares the key with the "resData" of the selected template and returns false when nothing
     * valid is selected.
     */
    private boolean isCurrentTemplate(String templateId) {
        int curPos = templateAdapter.getSelectedPosition();
        if (curPos < 0 || curPos >= templateAdapter.getItems().size()) {
            return false;
        }
        FilterItem current = (FilterItem) templateAdapter.getItems().get(curPos);
        return templateId != null && templateId.equals(current.data.get("resData"));
    }

    /** Runs a task handed back after the reward ad. */
    public void handleTask(DelayedTask task) {
        if (task != null) {
            task.execute();
        }
    }

    /**
     * Static accessors give outside code access to this activity's selection, data source, tab map
     * and template adapter.
     */
    public static FilterItem getSelectedItem(ClothingReportActivity2 activity) {
        return activity.selectedItem;
    }

    /**
     * Loads the given template directly, skipping the lock check in updateMask.
     */
    public static void applySelectedItem(ClothingReportActivity2 activity, FilterItem item) {
        activity.loadItemImage(item);
    }

    public static void clearSelection(ClothingReportActivity2 activity, FilterItem item) {
        activity.selectedItem = item;
    }

    public static DataSourceLogic getDataLogic(ClothingReportActivity2 activity) {
        return activity.dataSource;
    }

    public static HashMap<Tab, Integer> getCountMap(ClothingReportActivity2 activity) {
        return activity.tabPositions;
    }

    public static TemplateAdapter getTemplateAdapter(ClothingReportActivity2 activity) {
        return activity.templateAdapter;
    }
}
