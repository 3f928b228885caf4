/*
 * Runs a clothing-swap result screen with two tabs, each holding its own template list and
 * selected index. The chosen result image is shown in mIvEffect. Index 0 of both lists is an entry
 * for the unmodified photo, added before ClothesPresenter delivers templates through
 * onTemplatesLoaded or showTemplates. Picking a template either asks templateHelper for the result
 * at once (when a result is cached or checkAdType returns false) or shows ReportMaskLayout, whose
 * button starts an ad task, with share and save hidden; onFaceDetected also requests the result
 * and onResultReady displays it. templateId tracks the current choice and feeds getCacheKey and
 * the save label, while createShareBitmap reads the same indices to pick the image to share.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.face.ScanInfoBean;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.RoundImageView;

import defaultpackage.AdFrequencyController;
import defaultpackage.AdWatchTask;
import defaultpackage.BasePresenter;
import defaultpackage.ClothesView;
import defaultpackage.BitmapDecoder2;
import defaultpackage.BaseItemAdapter;
import defaultpackage.ClothesPresenter;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FaceJsonParser;
import defaultpackage.ImageLoader3;
import defaultpackage.ItemHolder;
import defaultpackage.NetworkUtils;
import defaultpackage.ReportView;
import defaultpackage.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the ReportView and the ClothesView that ClothesPresenter calls back into;
 * AgeCameraResultBean is the type held in the inherited resultBean.
 */
public class ClothingReportActivity extends BaseReportActivity<AgeCameraResultBean> implements ReportView, ClothesView {

    /**
     * Computed once when the class loads; used as the horizontal gap in the template list's item
     * decoration.
     */
    private static final int itemSpacing = DensityUtil.dp(10.0f);
    private static final int cornerRadius = DensityUtil.dp(8.0f);

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.layout_mask)
    ReportMaskLayout mReportMaskLayout;
    @BindView(R.id.rv_template)
    RecyclerView mRvTemplate;
    @BindView(R.id.tv_save)
    TextView mSaveBtn;
    @BindView(R.id.tv_share)
    TextView mShareBtn;
    @BindView(R.id.layout_tab)
    TabLayout mTabLayout;
    @BindView(R.id.effect_img)
    ImageView mIvEffect;
    @BindView(R.id.iv_loading)
    View mLoadingView;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;

    /**
     * First image of the scan; used as the unmodified photo, as the URL of both index-0 entries
     * and as input to every result request.
     */
    private String imagePath;
    /**
     * Null or empty while the original entry is selected, which makes getCacheKey return
     * "default".
     */
    private String templateId;
    private ClothesPresenter templateHelper;
    private BaseItemAdapter<FaceTemplateBean, ItemHolder> itemAdapter;
    /**
     * Index 0 is always the original-photo entry from buildDefaultTemplates; fetched templates are
     * appended after it.
     */
    private List<FaceTemplateBean> maleTemplates = new ArrayList<>();
    private List<FaceTemplateBean> femaleTemplates = new ArrayList<>();
    /**
     * Only ever cleared here, in onFaceDetected; read from outside through isTabSwitching.
     */
    private boolean tabSwitching;
    /**
     * tabPosition is 0 for the first tab (maleTemplates) and 1 for the second (femaleTemplates).
     * savedTemplateIndex and selectedFemaleIndex keep the previous index of each tab, so
     * createShareBitmap can fall back to it.
     */
    private int tabPosition, femaleIndex, maleIndex, savedTemplateIndex, selectedFemaleIndex;
    /**
     * Decoded full photo, reused until recycled and also handed to the mask layout.
     */
    private Bitmap blurBitmap;

    @Override
    public String getActionName() {
        return "ACTION_CHANGE_CLOTHING";
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        // Passing false hides mLoadingView and clears isLoading; onFinishLoading passes true and
        // does the reverse.
        showLoading(false);
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
        showLoading(true);
    }

    @Override
    public String getAdPositionId() {
        return "roleplay";
    }

    @Override
    public String getResultAction() {
        return "ClothesChanging";
    }

    @Override
    public String getFunctionName() {
        return "换装";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_exotic_blend;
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
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        tvTitle.setText(R.string.change_cloth);
        initTemplateList();
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // isLoading is true while the mask covers a locked template, so saving is ignored until it
        // is lifted.
        if (isLoading) return;
        saveImage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareImage();
    }

    /**
     * Picks the bitmap of the active tab's current index: index 0 decodes the original photo, any
     * other index uses the cached result for that template.
     */
    @Override
    public Bitmap createShareBitmap() {
        Bitmap tempBitmap = null;
        if (tabPosition == 0) {
            if (maleIndex == 0) {
                tempBitmap = BitmapFactory.decodeFile(imagePath);
            } else {
                try {
                    String path = templateHelper.getCachedResult(maleTemplates.get(maleIndex).getTemplateId());
                    if (TextUtils.isEmpty(path)) {
                        // When the current template has no cached path yet, the previously
                        // selected template's cached result is used instead.
                        path = templateHelper.getCachedResult(maleTemplates.get(savedTemplateIndex).getTemplateId());
                    }
                    tempBitmap = BitmapDecoder2.decode(path);
                } catch (Exception e) {
                    tempBitmap = BitmapFactory.decodeFile(imagePath);
                }
            }
        } else {
            if (femaleIndex == 0) {
                tempBitmap = BitmapFactory.decodeFile(imagePath);
            } else {
                try {
                    String path = templateHelper.getCachedResult(femaleTemplates.get(femaleIndex).getTemplateId());
                    if (TextUtils.isEmpty(path)) {
                        path = templateHelper.getCachedResult(femaleTemplates.get(selectedFemaleIndex).getTemplateId());
                    }
                    tempBitmap = BitmapDecoder2.decode(path);
                } catch (Exception e) {
                    tempBitmap = BitmapFactory.decodeFile(imagePath);
                }
            }
        }
        return tempBitmap;
    }

    @Override
    public void onSaveFinished(String path, String watermarkPath) {

    }

    @Override
    public void onResultReady(boolean resultReady, String path) {
        // Clears isLoading and hides the loading view before the outcome is handled either way.
        onStartLoading();
        if (resultReady) {
            setViewVisible(mReportMaskLayout, false);
            setViewVisible(mShareBtn, true);
            setViewVisible(mSaveBtn, true);
            if (mIvEffect != null) {
                mIvEffect.setImageBitmap(BitmapDecoder2.decode(path));
            }
        } else {
            // A failed result goes back through the ad path, which may show the mask again.
            loadAdOrRetry(false);
        }
    }

    @Override
    public void onTemplateSelected(String id) {

    }


    /**
     * Same index rule as getSelectedIndex, but returns the template id of that entry.
     */
    private String getSelectedTemplateId() {
        if (tabPosition == 0) {
            return maleTemplates.get(maleIndex).getTemplateId();
        }
        return femaleTemplates.get(femaleIndex).getTemplateId();
    }

    private void initTemplateList() {
        // Must be set before updateBlurBackground and buildDefaultTemplates, which both read
        // imagePath.
        imagePath = scanInfo.getImgList().get(0);
        updateBlurBackground();
        // Each tap on the mask's watch-ad button starts a new AdWatchTask for this screen.
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> {
            loadAndShowAd(new AdWatchTask(this, 1));
        });
        mReportMaskLayout.setPageInfo(fromAction, getResultAction());
        mReportMaskLayout.setBlurBitmap(blurBitmap);
        buildDefaultTemplates();
        mTabLayout.addTab(mTabLayout.newTab().setText("男性"));
        mTabLayout.addTab(mTabLayout.newTab().setText("女性"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String selectedId;
                // The tab is told apart by comparing its label with the first tab's label, so both
                // must stay identical.
                if (TextUtils.equals(String.valueOf(tab.getText()), "男性")) {
                    tabPosition = 0;
                    selectedId = maleTemplates.get(maleIndex).getTemplateId();
                    itemAdapter.setData(maleTemplates);
                } else {
                    tabPosition = 1;
                    itemAdapter.setData(femaleTemplates);
                    selectedId = femaleTemplates.get(femaleIndex).getTemplateId();
                    mRvTemplate.scrollToPosition(maleIndex);
                }
                // An empty id means the original entry is selected: the photo is shown again with
                // no request and no mask.
                if (TextUtils.isEmpty(selectedId)) {
                    isLoading = false;
                    setViewVisible(mReportMaskLayout, false);
                    setViewVisible(mShareBtn, true);
                    setViewVisible(mSaveBtn, true);
                    updateBlurBackground();
                    templateId = null;
                    mRvTemplate.scrollToPosition(femaleIndex);
                } else {
                    templateId = selectedId;
                    // The result is requested directly when it is already cached or when
                    // checkAdType returns false; otherwise the mask is shown and nothing is
                    // requested yet.
                    if (templateHelper.hasCachedResult(selectedId) || !checkAdType(BaseReportActivity.maxAdTimes)) {
                        isLoading = false;
                        setViewVisible(mReportMaskLayout, false);
                        setViewVisible(mShareBtn, true);
                        setViewVisible(mSaveBtn, true);
                        onFinishLoading();
                        // The source tag is "CheckOpen" while AdFrequencyController reports a time
                        // limit, otherwise "ResultPreview".
                        templateHelper.loadClothesResult(imagePath, selectedId, AdFrequencyController.isTimeLimited() ? "CheckOpen" : "ResultPreview");
                    } else {
                        isLoading = true;
                        setViewVisible(mReportMaskLayout, true);
                        setViewVisible(mShareBtn, false);
                        setViewVisible(mSaveBtn, false);
                    }
                }

                //埋点
                EventTracker.track("HairstyleResultGenderChoose", "pageEntrance", fromAction, "functionItem", getResultAction());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab was already selected when it was added, so this select() reaches
        // onTabReselected, which does nothing; onTabSelected runs only on later switches, once
        // itemAdapter exists.
        mTabLayout.getTabAt(0).select();

        // Starts with the maleTemplates list object itself, so entries appended later show after a
        // notify.
        itemAdapter = new BaseItemAdapter<FaceTemplateBean, ItemHolder>(R.layout.item_face_template, maleTemplates) {

            @Override
            public void convert(@NonNull ItemHolder holder, FaceTemplateBean item) {
                RoundImageView ivImg = (RoundImageView) holder.getView(R.id.iv_image);
                ivImg.setRadius(cornerRadius);
                // A positive drawable id loads a bundled image; otherwise the URL is loaded, which
                // for index 0 is the local photo path.
                if (item.getDrawableId() > 0) {
                    ivImg.setImageResource(item.getDrawableId());
                } else {
                    ImageLoader3.with(ClothingReportActivity.this).load(item.getUrl()).build().into(ivImg);
                }
                holder.setText(R.id.tv_desc, item.getName());
                // Highlight and check mark follow the current tab's index, so after a tab switch
                // the adapter must be rebound to show the right item.
                int selectedIndex = tabPosition == 0 ? maleIndex : femaleIndex;
                holder.setTextColor(R.id.tv_desc,
                        (selectedIndex == holder.getAdapterPosition()) ? getResources().getColor(R.color.exotic_select_color) : getResources().getColor(R.color.exotic_normal_color));
                holder.setVisible(R.id.iv_select, selectedIndex == holder.getAdapterPosition());
            }
        };
        itemAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                // Tapping the already selected item of the current tab does nothing.
                if (tabPosition == 0 && position == maleIndex) return;
                if (tabPosition == 1 && position == femaleIndex) return;
                String selectedId;
                // Checked before any index changes, so going offline leaves the selection
                // untouched.
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show(getString(R.string.net_connect_error), 0);
                    return;
                }
                if (tabPosition == 0) {
                    selectedId = maleTemplates.get(position).getTemplateId();
                    // The old index is kept before being replaced so createShareBitmap can fall
                    // back to its cached result.
                    savedTemplateIndex = maleIndex;
                    maleIndex = position;
                } else {
                    selectedId = femaleTemplates.get(position).getTemplateId();
                    selectedFemaleIndex = femaleIndex;
                    femaleIndex = position;
                }
                // Position 0 is the original photo: restores it, clears templateId and makes no
                // request.
                if (position == 0) {
                    isLoading = false;
                    setViewVisible(mReportMaskLayout, false);
                    setViewVisible(mShareBtn, true);
                    setViewVisible(mSaveBtn, true);
                    itemAdapter.notifyDataSetChanged();
                    updateBlurBackground();
                    templateId = null;
                } else {
                    itemAdapter.notifyDataSetChanged();
                    templateId = selectedId;
                    // Here the position is passed to checkAdType, whereas the tab handler passes
                    // BaseReportActivity.maxAdTimes.
                    if (templateHelper.hasCachedResult(selectedId) || !checkAdType(position)) {
                        isLoading = false;
                        setViewVisible(mReportMaskLayout, false);
                        setViewVisible(mShareBtn, true);
                        setViewVisible(mSaveBtn, true);
                        onFinishLoading();
                        templateHelper.loadClothesResult(imagePath, selectedId, AdFrequencyController.isTimeLimited() ? "CheckOpen" : "ResultPreview");
                    } else {
                        isLoading = true;
                        setViewVisible(mReportMaskLayout, true);
                        setViewVisible(mShareBtn, false);
                        setViewVisible(mSaveBtn, false);
                    }
                }

                // For the original entry templateId is null at this point, so the label depends on
                // whether shareUriMap holds a null key.
                if (shareUriMap.containsKey(templateId)) {
                    mSaveBtn.setText(R.string.saved);
                } else {
                    mSaveBtn.setText(R.string.save);
                }
                //埋点
                EventTracker.track("FilterResultChoose", "pageEntrance", fromAction, "functionItem", getResultAction());
            }

        });
        mRvTemplate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Gives the first item spacing on both sides and every other item only on its right, e.g.
        // with 10dp: 10dp, item 0, 10dp, item 1, 10dp, item 2, 10dp.
        mRvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                } else {
                    outRect.right = itemSpacing;
                }
            }

        });
        mRvTemplate.setAdapter(itemAdapter);
    }

    /**
     * Runs after templates arrive; when checkAdType(0) is true it moves both tabs to index 1 and
     * shows the mask, otherwise the original entry stays selected.
     */
    private void showFemaleDefault() {
        if (checkAdType(0)) {
            isLoading = true;
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
            savedTemplateIndex = maleIndex;
            maleIndex = 1;
            selectedFemaleIndex = femaleIndex;
            femaleIndex = 1;
            itemAdapter.notifyDataSetChanged();
            // Reads maleTemplates, so there must be at least one fetched template after the
            // original entry when this branch runs.
            templateId = maleTemplates.get(maleIndex).getTemplateId();
        }
    }

    /**
     * Gives the base class a key for the current choice, "default" for the original entry, e.g.
     * templateId "t5" yields "t5".
     */
    @Override
    public String getCacheKey() {
        if (TextUtils.isEmpty(templateId)) {
            return "default";
        }
        return templateId;
    }

    /**
     * Decodes the photo only when there is no bitmap or it was recycled, then puts it back in the
     * effect view.
     */
    private void updateBlurBackground() {
        if (blurBitmap == null || blurBitmap.isRecycled()) {
            blurBitmap = BitmapFactory.decodeFile(imagePath);
        }
        mIvEffect.setImageBitmap(blurBitmap);
    }

    /**
     * Each list gets its own original-photo bean; templateHelper must already exist, as created in
     * collectCallbacks.
     */
    private void buildDefaultTemplates() {
        FaceTemplateBean defaultBean = new FaceTemplateBean();
        defaultBean.setUrl(imagePath);
        defaultBean.setName(getResources().getString(R.string.original));
        maleIndex = 0;
        maleTemplates.add(defaultBean);
        FaceTemplateBean defaultBean2 = new FaceTemplateBean();
        defaultBean2.setUrl(imagePath);
        defaultBean2.setName(getResources().getString(R.string.original));
        femaleTemplates.add(defaultBean2);
        templateHelper.loadFaceTemplates();
    }


    /**
     * isLoading always takes the argument; the loading view is visible only for true and is
     * skipped when the view is null.
     */
    private void showLoading(boolean show) {
        isLoading = show;
        if (show && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadAdOrRetry(boolean adLoaded) {
        super.loadAdOrRetry(adLoaded);
        // isLoading is set after the base call, so save stays blocked even when the mask is not
        // shown.
        isLoading = true;
        if (checkAdType(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean result) {
        super.onFaceDetected(result);
        tabSwitching = false;
        resultBean = FaceJsonParser.buildAgeResult((AgeCameraFaceBean) result, null);
        // The result bean is built from the detected face before the result for the current
        // template is requested with the "ADWatched" tag.
        resultBean.setType(8);
        templateHelper.loadClothesResult(imagePath, getSelectedTemplateId(), "ADWatched");
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void collectCallbacks(List<BasePresenter> apiList) {
        super.collectCallbacks(apiList);
        // Created here and also added to apiList, so templateHelper is null until the base class
        // calls this method.
        templateHelper = new ClothesPresenter(this);
        apiList.add(templateHelper);
    }

    /**
     * Appends after the original entries already at index 0, keeping that index valid.
     */
    @Override
    public void onTemplatesLoaded(List<FaceTemplateBean> maleTemplates, List<FaceTemplateBean> femaleTemplates) {
        this.maleTemplates.addAll(maleTemplates);
        this.femaleTemplates.addAll(femaleTemplates);
        showFemaleDefault();
    }

    @Override
    public void showSaved() {
        if (mSaveBtn != null) {
            // Uses a literal label while onItemClick uses R.string.saved and R.string.save.
            mSaveBtn.setText("已保存");
        }
    }

    /**
     * Packs the launch arguments into extras; this overload stores EXTRA_FROM as a String.
     */
    public static void startActivity(Context context, AgeCameraResultBean result, ScanInfo scanInfo, String from, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(context, ClothingReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        context.startActivity(intent);
    }

    /**
     * Also stores the special scan bean, and EXTRA_FROM here is an int, so readers must accept
     * either type.
     */
    public static void startActivity(Context context, AgeCameraResultBean result, ScanInfo scanInfo, ScanInfoBean scanInfoBean, int from, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(context, ClothingReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN", scanInfoBean);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        context.startActivity(intent);
    }

    /**
     * Static accessors expose private state to callers that hold the activity.
     */
    public static boolean isTabSwitching(ClothingReportActivity activity) {
        return activity.tabSwitching;
    }

    public static void setLoading(ClothingReportActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    public static String getTemplateId(ClothingReportActivity activity) {
        return activity.templateId;
    }

    /**
     * Returns the photo path, the same value used as the image input for every request.
     */
    public static String getAdSlot(ClothingReportActivity activity) {
        return activity.imagePath;
    }

    public static ClothesPresenter getReporter(ClothingReportActivity activity) {
        return activity.templateHelper;
    }

    /** Asks for the result of a template after a tab switch. */
    public void loadTemplate(String id) {
        // Uses the same "ADWatched" tag as onFaceDetected.
        templateHelper.loadClothesResult(imagePath, id, "ADWatched");
    }

    @Override
    public void showTemplates(List<FaceTemplateBean> templateBeans) {
        onTemplatesLoaded(templateBeans, templateBeans);
    }

    @Override
    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    @Override
    public int getSelectedIndex() {
        return tabPosition == 0 ? maleIndex : femaleIndex;
    }

    @Override
    public ImageView getTemplateImageView() {
        return mIvEffect;
    }

    @Override
    public ImageView getPreviewImageView() {
        return mIvEffect;
    }
}
