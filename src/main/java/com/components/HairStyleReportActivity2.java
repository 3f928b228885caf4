/*
 * Shows the user's scanned photo and lets them try hair styles, hair colours, hats and masks on
 * it. Gender, main tab and sub tab are held in genderTab, selectedTab and selectedSubTab, which
 * only the DataSourceLogic callback writes; a data change then runs updateTabViews, which reloads
 * both lists and applies a template. Styles, hats and masks become draggable stickers placed from
 * the face data that onFacesDetected stores. Colours are blended off the UI thread into a snapshot
 * of the content view. Items flagged unlocked are gated behind the mask layout or a dialog, and a
 * reward ad or pendingRefresh leads to onRewardUnlocked.
 */
package com.components;

import android.net.Uri;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AbstractElement;
import defaultpackage.AdFrequencyController;
import defaultpackage.BitmapUtils;
import defaultpackage.DecorationElement;
import defaultpackage.DensityUtil;
import defaultpackage.ElementPositionHelper;
import defaultpackage.EventReporter;
import defaultpackage.CampaignManager;
import defaultpackage.HairSegmentProcessor;
import defaultpackage.Logger;
import defaultpackage.LottieLoader2;
import defaultpackage.RewardAdListener;
import defaultpackage.SchedulerProvider;
import defaultpackage.SubTabAdapter;
import defaultpackage.TemplateAdapter;
import defaultpackage.ToastUtils;
import defaultpackage.VipManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HairStyleReportActivity2 extends BaseReportActivity {

    /**
     * Holds the sticker elements; resizeContentView sizes it to the photo's aspect ratio at screen
     * width.
     */
    @BindView(R.id.element_container_view)
    public TrashElementContainerView element_container_view;
    @BindView(R.id.scroll_view)
    public LockScrollView scroll_view;
    /**
     * Shows the current result; the seek bar sets its alpha, so lowering it reveals iv_user_pre
     * underneath, which holds the undyed base after the first colour render.
     */
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    @BindView(R.id.iv_user_pre)
    public ImageView iv_user_pre;

    @BindView(R.id.tvOption1)
    public ImageView tvOption1;
    @BindView(R.id.tvOption2)
    public ImageView tvOption2;

    @BindView(R.id.tv_hair_style)
    public TextView tv_hair_style;
    @BindView(R.id.tv_hair_color)
    public TextView tv_hair_color;
    @BindView(R.id.tv_hat)
    public TextView tv_hat;
    @BindView(R.id.tv_mask)
    public TextView tv_mask;

    @BindView(R.id.ivComplete)
    public ImageView ivComplete;

    @BindView(R.id.seek_bar_progress)
    public SeekBar seek_bar_progress;
    @BindView(R.id.flContent)
    public RelativeLayout flContent;
    @BindView(R.id.rvTemplate)
    public RecyclerView rvTemplate;
    @BindView(R.id.rvSubTab)
    public RecyclerView rvSubTab;
    @BindView(R.id.fl_null)
    public View fl_null;
    @BindView(R.id.load_view)
    public View load_view;
    @BindView(R.id.llFirstUnlockLayout)
    public View llFirstUnlockLayout;

    @BindView(R.id.status_bar_view)
    public View status_bar_view;

    /**
     * Overlay with the watch-ad button; while it is visible, taps on fl_null and ivComplete are
     * ignored.
     */
    @BindView(R.id.layout_mask)
    public ReportMaskLayout layout_mask;

    /**
     * 是否锁定了功能
     */
    public boolean isLockFunction = true;
    /**
     * Created in initData; its callback is the only writer of the three tab fields below.
     */
    public DataSourceLogic dataSourceLogic;

    /**
     * 性别
     */
    public DataSourceLogic.Tab genderTab = DataSourceLogic.Tab.MALE;

    /**
     * Current main tab and sub tab, kept in sync through onTabChanged in the DataSourceLogic
     * callback.
     */
    public DataSourceLogic.Tab selectedTab = DataSourceLogic.Tab.HAIR_STYLE;
    public DataSourceLogic.Tab selectedSubTab = DataSourceLogic.Tab.MALE_SHORT_HAIR;

    public String imagePath;

    /**
     * Decoded from the first scan image; stays null when there is no image or decoding fails.
     */
    public Bitmap sourceBitmap;
    /**
     * Snapshot of flContent used as the base for colour blending; most tab switches reset it to
     * null so the next colour render takes a fresh snapshot.
     */
    public Bitmap resultBitmap;
    public SubTabAdapter subTabAdapter;
    /**
     * Only the first face of the first detection decides the gender tab; later detections keep the
     * current gender.
     */
    public boolean isFirstFace = true;

    /**
     * When true, the next successful colour render puts the base snapshot into iv_user_pre and
     * then clears this flag.
     */
    public boolean isFirstRender = true;

    public TemplateAdapter templateAdapter = null;
    /**
     * 所有element
     */
    public List<DecorationElement> elementViews = new ArrayList<>();


    /**
     * 图片的人脸数据
     */
    public List<FaceDetectBeanV4> faceBeans = new ArrayList<>();

    /**
     * 是否成功检测到人脸
     */
    public boolean hasFaceData = false;

    /**
     * Set through setNeedRefresh; onResume consumes it once and runs onRewardUnlocked.
     */
    public boolean pendingRefresh;


    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String initStatisticName() {
        return "HairstyleResultShare";
    }

    @Override
    public String getResultType() {
        return "HairstyleResultshow";
    }

    @Override
    public String getAdPositionId() {
        return "changehair";
    }

    @Override
    public String initResultView() {
        return "HairstyleResultSave";
    }

    @Override
    public void onImageSaved(String path) {
    }

    @Override
    public void onResultSaved(String name, String keyword) {
    }

    @Override
    public String getResultAction() {
        return "Hairstyle";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hair_style2;
    }

    @Override
    public String getActionName() {
        return "ACTION_HAIR_STYLE";
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.hair_style);
    }

    /**
     * Keys shareUriMap: ivComplete removes the entry before saving and showSaved reads it back.
     */
    @Override
    public String getCacheKey() {
        return getFunctionName();
    }

    /**
     * Packs the face result, scan info, source, statistic prefix and lock flag into extras under
     * fixed keys and starts this activity.
     */
    public static void startActivity(Activity ctx, FaceDetectBeanV4 result, ScanInfo scanInfo,
                                     String from, String prefix, boolean isLockFunction) {
        Intent intent = new Intent(ctx, HairStyleReportActivity2.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        ctx.startActivity(intent);
    }

    /**
     * The listeners only use dataSourceLogic when clicked, so creating it in initData at the end
     * of this method is in time.
     */
    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(status_bar_view)
                .init();

        // Gives the placeholder view the real status bar height so the content starts below the
        // immersive bar.
        status_bar_view.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);

        //男和女的选择
        tvOption1.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            isFirstRender = true;
            resultBitmap = null;
            dataSourceLogic.selectMainTab(DataSourceLogic.Tab.MALE);
        });
        tvOption2.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            isFirstRender = true;
            resultBitmap = null;
            dataSourceLogic.selectMainTab(DataSourceLogic.Tab.FEMALE);
        });

        tv_hair_style.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            isFirstRender = true;
            resultBitmap = null;
            dataSourceLogic.updateSelection(genderTab, DataSourceLogic.Tab.HAIR_STYLE);
        });
        // Coming from the hat or mask tab, this removes their stickers first. Unlike the other
        // buttons it keeps resultBitmap, so the earlier base snapshot is reused for dyeing.
        tv_hair_color.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            if (selectedTab == DataSourceLogic.Tab.MASK || selectedTab == DataSourceLogic.Tab.HAT) {
                clearElementViews();
            }

            isFirstRender = true;
            clearElementsIfNeeded();
            dataSourceLogic.updateSelection(genderTab, DataSourceLogic.Tab.HAIR_COLOR);
        });
        tv_hat.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            isFirstRender = true;
            resultBitmap = null;
            dataSourceLogic.updateSelection(genderTab, DataSourceLogic.Tab.HAT);
        });
        tv_mask.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            isFirstRender = true;
            resultBitmap = null;
            dataSourceLogic.updateSelection(genderTab, DataSourceLogic.Tab.MASK);
        });
        // A tap on the empty area does nothing while the mask is shown. On the colour tab it puts
        // the undyed base back into both image views; on other tabs it removes the stickers.
        fl_null.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }
            if (selectedTab == DataSourceLogic.Tab.HAIR_COLOR) {
                if (resultBitmap != null) {
                    iv_user.setImageBitmap(resultBitmap);
                    iv_user_pre.setImageBitmap(resultBitmap);
                }
            } else {
                clearElementViews();
            }
        });

        llFirstUnlockLayout.setOnClickListener(x -> setFirstUnlockVisible(false));

        // The range is 0..253 and it starts at 253; the progress is used directly as iv_user's
        // alpha, so 128 leaves the result about half transparent over iv_user_pre.
        seek_bar_progress.setMax(253);
        seek_bar_progress.setProgress(253);
        seek_bar_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setUserAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Ignored while the mask is shown; otherwise it deselects all elements and drops the Uri
        // cached under getCacheKey() before saveImage runs.
        ivComplete.setOnClickListener(x -> {
            setFirstUnlockVisible(false);
            if (layout_mask.getVisibility() == View.VISIBLE) {
                return;
            }
            setProcessing(false);
            shareUriMap.remove(getCacheKey());
            saveImage();
        });
        initData();
    }

    /**
     * Copies flContent's drawing cache into a bitmap of the view's size. It returns null when the
     * cache is null or copying throws, and the finally block always releases the cache.
     */
    @Override
    public Bitmap createShareBitmap() {
        View shared = findViewById(R.id.flContent);
        shared.setDrawingCacheEnabled(true);
        shared.buildDrawingCache();
        try {
            Bitmap drawingCache = shared.getDrawingCache();
            Bitmap shareBitmap = null;
            if (drawingCache != null) {
                // 先根据需要分享的控件创建一个Bitmap对象
                shareBitmap = Bitmap.createBitmap(drawingCache, 0, 0, shared.getWidth(), shared.getHeight());

            }
            return shareBitmap;
        } catch (Exception ex) {
            return null;
        } finally {
            // 最后需要禁用控件的DrawingCache
            shared.destroyDrawingCache();
            shared.setDrawingCacheEnabled(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed message 1 so the handler does not touch the views after
        // destruction.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showSaved() {
        // Hands the Uri saved under this function's cache key to the save screen together with the
        // source action and lock flag.
        HairSaveActivity.startActivity(this, (Uri) shareUriMap.get(getCacheKey()),
                "ACTION_HAIR_STYLE", fromAction, isLockFunction, "Hairstyle");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first makes the unlock run only once per set.
        if (pendingRefresh) {
            pendingRefresh = false;
            onRewardUnlocked();
        }
    }

    /**
     * Hides the mask, then unlocks by tab. Hair style and colour unlock the whole sub-tab group;
     * hat and mask unlock only the selected template and do nothing if none is selected. It may
     * show the first-unlock hint and reports one event for the current tab.
     */
    public final void onRewardUnlocked() {
        layout_mask.setVisibility(View.GONE);
        if (selectedTab == DataSourceLogic.Tab.HAIR_STYLE || selectedTab == DataSourceLogic.Tab.HAIR_COLOR) {
            dataSourceLogic.unlockGroup(genderTab, selectedTab, selectedSubTab, false, false);
        }
        if (selectedTab == DataSourceLogic.Tab.HAT || selectedTab == DataSourceLogic.Tab.MASK) {
            int currentIndex = templateAdapter.getSelectedIndex();
            if (currentIndex >= 0) {
                dataSourceLogic.unlockItem(genderTab, selectedTab, selectedSubTab, currentIndex, false, false);
                templateAdapter.notifyDataSetChanged();
            }
        }

        if (dataSourceLogic.isFirstUnlock(genderTab, selectedTab, selectedSubTab)) {
            setFirstUnlockVisible(true);
        }

        if (selectedTab == DataSourceLogic.Tab.HAIR_STYLE) {
            EventReporter.report("HairWatchad", "FunctionEntrance", fromAction, "HairItem", "Hair");
        }
        if (selectedTab == DataSourceLogic.Tab.HAIR_COLOR) {
            EventReporter.report("HairWatchad", "FunctionEntrance", fromAction, "HairItem", "HairColor");
        }
        if (selectedTab == DataSourceLogic.Tab.HAT) {
            EventReporter.report("HairWatchad", "FunctionEntrance", fromAction, "HairItem", "Hat");
        }
        if (selectedTab == DataSourceLogic.Tab.MASK) {
            EventReporter.report("HairWatchad", "FunctionEntrance", fromAction, "HairItem", "Face");
        }
    }

    /**
     * Order matters: the data source must exist before the lock check and the template presets.
     * The image and callback come next, then the mask and the two adapters, and updateTabViews
     * runs last because it reads both adapters.
     */
    public final void initData() {
        dataSourceLogic = new DataSourceLogic(this);
        dataSourceLogic.init();
        isLockFunction = CampaignManager.getInstance().isFunctionEnabled(8);
        Logger.d("DataSourceLogic", "----isLockFunction=" + isLockFunction + "--------sUnlockFunOneTimeCount=" + maxAdTimes);
        AdFrequencyController.init(this);
        // Template lock presets are written only when the function is not campaign-locked and
        // "hairStyle" is not locked in the data source.
        if (!isLockFunction && !dataSourceLogic.isLocked("hairStyle")) {
            dataSourceLogic.markFunctionUsed("hairStyle");
            loadTemplatesByGender(false);
        }

        // Only the first image of the scan is used, and the data source callback is registered
        // only inside this branch.
        if (scanInfo.getImgList() != null && scanInfo.getImgList().size() > 0) {
            imagePath = (String) scanInfo.getImgList().get(0);
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
            // resizeContentView reads the bitmap's size, so it runs only after a successful
            // decode.
            if (sourceBitmap != null) {
                resizeContentView();
            }
            dataSourceLogic.setCallback(new DataSourceLogic.Context2() {
                @Override
                public void onTabChanged(DataSourceLogic.Tab gender, DataSourceLogic.Tab main, DataSourceLogic.Tab sub) {
                    if (gender != null) {
                        genderTab = gender;
                    }
                    if (main != null) {
                        selectedTab = main;
                    }
                    if (sub != null) {
                        selectedSubTab = sub;
                    }
                }

                @Override
                public void onDataChanged() {
                    updateTabViews();
                }
            });
            iv_user.setImageBitmap(sourceBitmap);
            iv_user_pre.setImageBitmap(sourceBitmap);
        }

        layout_mask.setWatchAdBtnOnClickListener(v -> showResultAd(
                new RewardAdListener(HairStyleReportActivity2.this, 1))
        );
        layout_mask.setPageInfo(fromAction, getResultAction());
        layout_mask.setBlurBitmap(sourceBitmap);

        //模板 发色 刘海
        templateAdapter = new TemplateAdapter();
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTemplate.setAdapter(templateAdapter);
        // After a template click, the data source is told the item's own sex, main tab and sub tab
        // so the tab fields follow the chosen item.
        templateAdapter.setOnItemClickListener(index -> {
            selectTemplate(index);
            int currentIndex = templateAdapter.getSelectedIndex();
            if (currentIndex >= 0) {
                final DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getData().get(currentIndex);
                dataSourceLogic.syncTabs(item.sex, item.mainTab, item.subTab);
            }
        });
        // Keeps the sub-tab highlight in step with scrolling. With items 3..8 visible, a selection
        // at 5 highlights its group; a selection at 10 or at 3 highlights the group of item 3, the
        // first visible item.
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int currentVisibleFirstItem = layoutManager.findFirstVisibleItemPosition();
                if (currentVisibleFirstItem < 0) {
                    return;
                }
                int currentVisibleLastItem = layoutManager.findLastVisibleItemPosition();
                int currentSelectTabIndex = getTemplateAdapter(HairStyleReportActivity2.this).getSelectedIndex();
                if (currentVisibleFirstItem < currentSelectTabIndex && currentSelectTabIndex <= currentVisibleLastItem) {
                    // 刘海选中项
                    syncSubTabSelection(currentSelectTabIndex);
                } else {
                    // 刘海显示的第一项
                    syncSubTabSelection(currentVisibleFirstItem);
                }
            }
        });

        //刘海分组 如长发 短发 丸子头
        subTabAdapter = new SubTabAdapter();
        rvSubTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSubTab.setAdapter(subTabAdapter);
        // A sub-tab click highlights the group and asks the data source to switch to it, which
        // reloads the templates through the callback.
        subTabAdapter.setOnItemClickListener(index -> {
            setFirstUnlockVisible(false);
            subTabAdapter.setSelectedIndex(index);
            final DataSourceLogic.SubTabGroup group = (DataSourceLogic.SubTabGroup) subTabAdapter.getData().get(index);
            dataSourceLogic.selectSubTab(group.sex, group.mainTab, group.subTab);
        });
        processImage(imagePath);
        // Fills the sub-tab and template lists for the default tabs and applies the selected or
        // first template.
        updateTabViews();
    }


    /**
     * 通过主选项页的 tab tag 匹配到孩子选项页
     *
     * @param index tab tag index
     */
    public final void syncSubTabSelection(int index) {
        // Looks up the template's sub tab in the sub-tab list and leaves the highlight unchanged
        // when it is not found; index must be inside the template data.
        final DataSourceLogic.FilterItem templateItem = (DataSourceLogic.FilterItem) templateAdapter.getData().get(index);
        final int result = subTabAdapter.indexOf(templateItem.subTab);
        if (result >= 0) {
            subTabAdapter.setSelectedIndex(result);
        }
    }

    /**
     * 重置允许点击功能相关的view
     */
    public final void clearElementViews() {
        // Null entries are skipped, and the list is emptied afterwards in every case.
        if (elementViews != null && !elementViews.isEmpty()) {
            for (DecorationElement element : elementViews) {
                if (element == null) {
                    continue;
                }
                element.remove();
            }
        }
        elementViews.clear();
    }

    /**
     * 重新检测图片中的人脸
     */
    public final void reshowResult() {
        // Resetting hasFaceData keeps selectTemplate from applying templates until onFacesDetected
        // reports faces again.
        hasFaceData = false;
        detectFace(imagePath);
    }

    /**
     * 每次切换类别时更新页面展现
     */
    public final void updateTabViews() {
        // Toggles the gender icons and the four tab states. The seek bar is shown only for hair
        // colour and the sub-tab row only for hair style.
        if (genderTab == DataSourceLogic.Tab.MALE) {
            tvOption1.setImageResource(R.drawable.ic_male_select);
            tvOption2.setImageResource(R.drawable.ic_female_normal);
        }
        if (genderTab == DataSourceLogic.Tab.FEMALE) {
            tvOption1.setImageResource(R.drawable.ic_male_normal);
            tvOption2.setImageResource(R.drawable.ic_female_select);
        }
        if (selectedTab == DataSourceLogic.Tab.HAIR_STYLE) {
            tv_hair_style.setSelected(true);
            tv_hair_color.setSelected(false);
            tv_hat.setSelected(false);
            tv_mask.setSelected(false);

            seek_bar_progress.setVisibility(View.GONE);
            rvSubTab.setVisibility(View.VISIBLE);
        }
        if (selectedTab == DataSourceLogic.Tab.HAIR_COLOR) {
            tv_hair_style.setSelected(false);
            tv_hair_color.setSelected(true);
            tv_hat.setSelected(false);
            tv_mask.setSelected(false);

            seek_bar_progress.setVisibility(View.VISIBLE);
            rvSubTab.setVisibility(View.GONE);
        }
        if (selectedTab == DataSourceLogic.Tab.HAT) {
            tv_hair_style.setSelected(false);
            tv_hair_color.setSelected(false);
            tv_hat.setSelected(true);
            tv_mask.setSelected(false);

            seek_bar_progress.setVisibility(View.GONE);
            rvSubTab.setVisibility(View.GONE);
        }
        if (selectedTab == DataSourceLogic.Tab.MASK) {
            tv_hair_style.setSelected(false);
            tv_hair_color.setSelected(false);
            tv_hat.setSelected(false);
            tv_mask.setSelected(true);

            seek_bar_progress.setVisibility(View.GONE);
            rvSubTab.setVisibility(View.GONE);
        }
        final List<DataSourceLogic.SubTabGroup> subTabs = dataSourceLogic.getSubTabs(genderTab, selectedTab);
        subTabAdapter.setData(subTabs);

        // With templates present, it reapplies the selected index and scrolls to it, or falls back
        // to index 0 when nothing is selected; an empty list applies nothing.
        templateAdapter.setData(dataSourceLogic.getTemplates(genderTab, selectedTab, selectedSubTab));
        if (templateAdapter.getData().size() > 0) {
            final int index = templateAdapter.getSelectedIndex();
            if (index >= 0) {
                selectTemplate(index);
                scrollRecyclerTo(rvTemplate, index);
            } else {
                selectTemplate(0);
            }
        }
    }

    /**
     * 每次重新选中模板前会清除之前的模板
     */
    public final void clearElementsIfNeeded() {
        // Does nothing without a selection; otherwise it clears stickers only for non-VIP users
        // when the selected item is flagged unlocked.
        final int currentIndex = templateAdapter.getSelectedIndex();
        if (currentIndex < 0) {
            return;
        }
        final DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getData().get(currentIndex);
        if (!VipManager.isVip() && item.unlocked) {
            clearElementViews();
        }
    }

    @Override
    public void onFacesDetected(List ageCameraFaceBeanList) {
        if (ageCameraFaceBeanList == null || ageCameraFaceBeanList.isEmpty()) {
            return;
        } else {
            hasFaceData = true;
        }
        faceBeans.clear();
        // Each detected face becomes a FaceDetectBeanV4 with its gender, ethnicity and contour
        // landmarks. selectMainTab runs once per face, and only the first face ever chooses
        // between male and female.
        for (AgeCameraFaceBean bean : (List<AgeCameraFaceBean>) ageCameraFaceBeanList) {
            final FaceDetectBeanV4 faceBean = new FaceDetectBeanV4();
            faceBean.gender = bean.getGender();
            faceBean.ethnicity = bean.getEthnicity();
            faceBean.setLandMark(bean.getFaceContour());

            faceBeans.add(faceBean);
            if (isFirstFace) {
                if (TextUtils.equals("Male", bean.getGender())) {
                    dataSourceLogic.selectMainTab(DataSourceLogic.Tab.MALE);
                } else {
                    dataSourceLogic.selectMainTab(DataSourceLogic.Tab.FEMALE);
                }
                isFirstFace = false;
            } else {
                dataSourceLogic.selectMainTab(genderTab);
            }
        }
        // Reapplies the current template so stickers are placed on the newly detected faces.
        final int index = templateAdapter.getSelectedIndex();
        if (index >= 0) {
            final DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getData().get(index);
            onTemplateChosen(item);
        }
    }

    /**
     * Message 1 is the delayed end of processing, which deselects every element.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setProcessing(false);
                    break;
            }
        }
    };

    /**
     * Always cancels a pending message 1 first. True restarts a 2000 ms timer that ends in
     * setProcessing(false); false deselects all elements at once. So after an add, move or scale,
     * selection stays until 2 s pass without another one.
     */
    public void setProcessing(boolean isProcessing) {
        uiHandler.removeMessages(1);
        if (isProcessing) {
            uiHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            element_container_view.unselectAll();
        }
    }

    /**
     * With no data it only shows a toast. Otherwise it highlights index, which must be in range,
     * and syncs the sub tab. It applies the item when faces are known and starts detection again
     * when they are not.
     */
    public final void selectTemplate(int index) {
        if (templateAdapter.getData().isEmpty()) {
            ToastUtils.show("素材数据还没加载好");
            return;
        }

        templateAdapter.setSelectedIndex(index);
        syncSubTabSelection(index);

        if (hasFaceData) {
            final DataSourceLogic.FilterItem item = (DataSourceLogic.FilterItem) templateAdapter.getData().get(index);
            onTemplateChosen(item);
        } else {
            reshowResult();
        }
    }

    /**
     * 每次重新选中模板会重新渲染或者重新添加元素
     *
     * @param item 当前选中的模板
     */
    public final void onTemplateChosen(DataSourceLogic.FilterItem item) {
        // For hair style, a non-VIP item flagged unlocked shows the mask, yet the template is
        // still applied beneath it. For other tabs the mask is hidden; VIP users, or items not
        // flagged, get the template applied at once.
        if (item.mainTab == DataSourceLogic.Tab.HAIR_STYLE) {
            if (VipManager.isVip()) {
                layout_mask.setVisibility(View.GONE);
            } else {
                if (item.unlocked) {
                    layout_mask.setVisibility(View.VISIBLE);
                } else {
                    layout_mask.setVisibility(View.GONE);
                }
            }
            applyTemplate(item);
        } else {
            layout_mask.setVisibility(View.GONE);
            if (VipManager.isVip()) {
                applyTemplate(item);
            } else {
                // Stickers are cleared before the dialog, so cancelling leaves the photo without
                // them. Confirming fires the mask's watch-ad listener and then applies the item.
                if (item.unlocked) {
                    clearElementViews();
                    String title = "";
                    String subTitle = "";
                    if (item.mainTab == DataSourceLogic.Tab.HAT
                            || item.mainTab == DataSourceLogic.Tab.MASK) {
                        title = "高级素材";
                        subTitle = "观看视频免费使用";
                    }
                    if (item.mainTab == DataSourceLogic.Tab.HAIR_COLOR) {
                        title = "结果已生成";
                        subTitle = "只差一步,\n查看所有染发效果就可以查看结果";
                    }
                    ResultPageDescFragment.show(HairStyleReportActivity2.this, title, subTitle).setResultListener(new ResultPageDescFragment.ResultPageListener() {
                        @Override
                        public void onConfirm() {
                            if (layout_mask != null && layout_mask.watchAdClickListener != null) {
                                layout_mask.watchAdClickListener.onClick(layout_mask);
                            }
                            applyTemplate(item);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    applyTemplate(item);
                }
            }
        }
    }

    /**
     * Each item's data must hold resData as a decimal drawable id, since Integer.parseInt throws
     * otherwise. Hair style, hat and mask place it as a sticker; hair colour blends it into the
     * photo.
     */
    public final void applyTemplate(DataSourceLogic.FilterItem filterItem) {

        if (filterItem.mainTab == DataSourceLogic.Tab.HAIR_STYLE) {
            Map<String, String> params = filterItem.data;
            int resId = Integer.parseInt(params.get("resData"));
            applyElementMap(params, resId);
        }
        /**
         * 每次重新选中模板如果是染发会重新渲染
         */
        if (filterItem.mainTab == DataSourceLogic.Tab.HAIR_COLOR) {
            // Shows the loader, deselects elements and captures a base snapshot only when none is
            // kept yet.
            load_view.setVisibility(View.VISIBLE);
            setProcessing(false);
            if (resultBitmap == null) {
                resultBitmap = createShareBitmap();
            }
            // Copied to a final local for the lambda, so a later change to resultBitmap cannot
            // alter this render's base.
            final Bitmap baseBitmap = resultBitmap;
            // All four animation loads must report true; the blend then runs in map, and any
            // exception or false result yields null and a failure toast.
            Observable.zip(
                    LottieLoader2.load("lottie_recycler.json", true),
                    LottieLoader2.load("lottie_setting_page.json", true),
                    LottieLoader2.load("lottie_shake.json", true),
                    LottieLoader2.load("lottie_shake2.json", true),
                    (isSuccess, isSuccess2, isSuccess3, isSuccess4) ->
                            isSuccess && isSuccess2 && isSuccess3 && isSuccess4
            ).map(isSuccess -> {
                if (isSuccess) {
                    try {
                        Bitmap tempMheitu = BitmapUtils.drawableToBitmap(getDrawable(Integer.parseInt(filterItem.data.get("resData"))));
                        return HairSegmentProcessor.getInstance().blendHairEffect(HairStyleReportActivity2.this, baseBitmap, tempMheitu);
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }).compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(bitmap -> {
                        load_view.setVisibility(View.GONE);
                        if (bitmap != null) {
                            clearElementViews();
                            // On the first render the undyed base goes under the dyed image so the
                            // seek bar can fade between them.
                            if (isFirstRender) {
                                iv_user_pre.setImageBitmap(resultBitmap);
                                isFirstRender = false;
                            }
                            iv_user.setImageBitmap(bitmap);
                            // Re-applies the current seek bar alpha to the newly set image.
                            setUserAlpha(seek_bar_progress.getProgress());
                        } else {
                            ToastUtils.show("染发失败，请稍候再试");
                        }
                    }, throwable -> {
                        load_view.setVisibility(View.GONE);
                        ToastUtils.show("染发失败，请稍候再试");
                    });
        }
        if (filterItem.mainTab == DataSourceLogic.Tab.HAT) {

            // 戴帽子配置
            Map<String, String> params = filterItem.data;
            int resId = Integer.parseInt(params.get("resData"));
            applyElementMap(params, resId);

        }
        if (filterItem.mainTab == DataSourceLogic.Tab.MASK) {

            // 戴面具配置
            Map<String, String> params = filterItem.data;
            int resId = Integer.parseInt(params.get("resData"));
            applyElementMap(params, resId);

        }
    }

    /**
     * Progress is used as ImageView alpha, 0 transparent to 255 opaque; values of 254 and above
     * give 0.
     */
    public final void setUserAlpha(int progress) {
        if (progress >= 254) {
            iv_user.setAlpha(0);//完全透明
        } else {
            iv_user.setAlpha(progress);//注意有效范围0~255。0全透明 255不透明。
        }
    }

    /**
     * Runs the lock preset on the female popular group and on the male short-hair group of the
     * hair style tab.
     */
    public final void loadTemplatesByGender(boolean refresh) {
        List<DataSourceLogic.FilterItem> femaleItems = dataSourceLogic.getGroupItems(
                DataSourceLogic.Tab.FEMALE,
                DataSourceLogic.Tab.HAIR_STYLE,
                DataSourceLogic.Tab.FEMALE_POPULAR_HAIR);
        List<DataSourceLogic.FilterItem> maleItems = dataSourceLogic.getGroupItems(
                DataSourceLogic.Tab.MALE,
                DataSourceLogic.Tab.HAIR_STYLE,
                DataSourceLogic.Tab.MALE_SHORT_HAIR);

        applyTemplateList(refresh, femaleItems);

        applyTemplateList(refresh, maleItems);
    }

    /**
     * Flags the first maxAdTimes items not named "原图" and, unless refresh is set, calls unlockItem
     * for them. Each "原图" entry raises the bound by one: with maxAdTimes 2 and [原图, A, B, C], the
     * bound becomes 3, so A and B are flagged and C is not.
     */
    public final void applyTemplateList(boolean refresh, List<DataSourceLogic.FilterItem> items) {
        int i = maxAdTimes;
        int j = 0;
        while (j < items.size()) {
            DataSourceLogic.FilterItem item = items.get(j);
            String name = item.data.get("name");
            if (name != null && name.equals("原图")) {
                i++;
            } else {
                if (j < i) {
                    items.get(j).unlocked = false;
                    if (!refresh) {
                        dataSourceLogic.unlockItem(item.sex, item.mainTab, item.subTab, j, false, false);
                    }
                }
            }
            j++;
        }
    }

    /**
     * 设置蒙层逻辑和材料逻辑
     * 是否开启遮罩页面 和点才解锁材料的逻辑
     *
     * @param isFirstUnlock
     */
    public void setFirstUnlockVisible(boolean isFirstUnlock) {
        // Shows or hides the first-unlock hint; most user actions call this with false.
        if (isFirstUnlock) {
            llFirstUnlockLayout.setVisibility(View.VISIBLE);
        } else {
            llFirstUnlockLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 滑动RecyclerView到index位置，并把index位置滑动到第一个
     * 对于那些一页能显示全部的RecyclerView，如果index以及之后的Item能填满一页的话就滑动到首尾，如果不能填满屏幕就滑到第一个可见Item位置
     */
    public final void scrollRecyclerTo(RecyclerView rv, int index) {
        // scrollToPositionWithOffset with offset 0 puts the item at the start when the list has
        // room to scroll that far.
        rv.scrollToPosition(index);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Scales the photo to screen width, keeping its aspect ratio: on a 1080 px screen a 3000x4000
     * bitmap gives 1080x1440. The container and flContent get the same size. The casts require
     * their parents to be a RelativeLayout and a ConstraintLayout.
     */
    public final void resizeContentView() {
        final int tempBitmapWidth = sourceBitmap.getWidth();
        final int tempBitmapHeight = sourceBitmap.getHeight();
        final float screenWidth = DensityUtil.getScreenWidth() * 1.0f;
        final int targetWidth = (int) (screenWidth);
        final int targetHeight = (int) (targetWidth * (float) tempBitmapHeight / (float) tempBitmapWidth);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) element_container_view.getLayoutParams();
        relativeLayoutParams.width = targetWidth;
        relativeLayoutParams.height = targetHeight;
        element_container_view.setLayoutParams(relativeLayoutParams);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        flContent.setLayoutParams(layoutParams);

        // The listener unregisters itself on the first layout pass and does nothing else.
        element_container_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (element_container_view.getViewTreeObserver().isAlive()) {
                    element_container_view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        // Touching or selecting an element locks page scrolling so dragging does not scroll, and
        // unselecting or lifting the finger unlocks it. Adding, moving and scaling restart the
        // processing timer, while clicking and deleting deselect at once.
        element_container_view.setElementActionListener(new ElementContainerView.ElementActionListener() {
            @Override
            public void onElementTouchStart(AbstractElement selectedElementView) {
                scroll_view.setScrollEnable(false);
            }

            @Override
            public void onElementDeleted(AbstractElement selectedElementView) {
                // Keeps elementViews in step with the container so clearElementViews does not
                // remove an already deleted element.
                if (getElementViews(HairStyleReportActivity2.this) != null && !getElementViews(HairStyleReportActivity2.this).isEmpty()) {
                    getElementViews(HairStyleReportActivity2.this).remove(selectedElementView);
                }
                setProcessing(false);
            }

            @Override
            public void onElementSelected(AbstractElement selectedElementView) {
                scroll_view.setScrollEnable(false);
            }

            @Override
            public void onElementUnselected(AbstractElement selectedElementView) {
                scroll_view.setScrollEnable(true);
            }

            @Override
            public void onElementAdded(AbstractElement selectedElementView) {
                setProcessing(true);
            }

            @Override
            public void onElementMoved(AbstractElement selectedElementView) {
                setProcessing(true);
            }

            @Override
            public void onElementDoubleClicked(AbstractElement selectedElementView) {
            }

            @Override
            public void onElementFlipped(AbstractElement selectedElementView) {
            }

            @Override
            public void onElementTouchEnd(AbstractElement selectedElementView) {
                scroll_view.setScrollEnable(true);
            }

            @Override
            public void onElementRotated(AbstractElement selectedElementView) {
            }

            @Override
            public void onElementScaled(AbstractElement selectedElementView) {
                setProcessing(true);
            }

            @Override
            public void onElementClicked(AbstractElement selectedElementView) {
                setProcessing(false);
            }
        });
    }


    // 选中模板
    public final void applyElementMap(Map<String, String> params, int resId) {
        // 针对刘海贴图的配置
        addElements(params, resId);
    }

    // 添加刘海贴纸的实现
    public final void addElements(Map<String, String> params, int resId) {
        // Without faces nothing is placed, and the current stickers stay.
        if (faceBeans == null || faceBeans.isEmpty()) {
            return;
        }
        // A resource that cannot be decoded gives a toast and keeps the current stickers.
        final Bitmap elementBitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (elementBitmap == null) {
            ToastUtils.show("素材解析失败，请重试!");
            return;
        }
        clearElementViews();
        // The four eyebrow anchors are read from the item's data and, like resData, must be
        // decimal integers.
        int leftEyeBrowX = Integer.parseInt(params.get("leftEyebrowX"));
        int leftEyeBrowY = Integer.parseInt(params.get("leftEyebrowY"));
        int rightEyeBrowX = Integer.parseInt(params.get("rightEyebrowX"));
        int rightEyeBrowY = Integer.parseInt(params.get("rightEyebrowY"));

        // The helper is a shared singleton, so every input must be set here before computePosition
        // reads it.
        ElementPositionHelper.getInstance().setMale(genderTab == DataSourceLogic.Tab.MALE);
        ElementPositionHelper.getInstance().setElementBitmap(elementBitmap);
        ElementPositionHelper.getInstance().setUserBitmap(sourceBitmap);
        ElementPositionHelper.getInstance().setContainer(element_container_view);
        ElementPositionHelper.getInstance().setImageView(iv_user);
        ElementPositionHelper.getInstance().setEyebrows(leftEyeBrowX, leftEyeBrowY, rightEyeBrowX, rightEyeBrowY);

        // One sticker per face: entries 0 and 1 of the result are the centre, and entries 2 and 3
        // are applied negated as the element's offset.
        for (FaceDetectBeanV4 faceDetectBean : faceBeans) {
            int[] centerPointAndScale = ElementPositionHelper.getInstance().computePosition(faceDetectBean);
            final DecorationElement elementView = new DecorationElement(centerPointAndScale[0], centerPointAndScale[1]) {
                @Override
                public View createView() {
                    final ImageView imageView = new ImageView(HairStyleReportActivity2.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(elementBitmap);
                    return imageView;
                }
            };
            elementView.setOffset(-centerPointAndScale[2], -centerPointAndScale[3]);
            // Deselects, adds the element without auto-unselect, records it for clearing, then
            // restarts the 2 s selection timer.
            setProcessing(false);
            element_container_view.setNeedAutoUnSelect(false);
            element_container_view.addElement(elementView);
            elementViews.add(elementView);
            setProcessing(true);
        }
        // Puts the original photo back into both views, replacing any dye result.
        iv_user.setImageBitmap(sourceBitmap);
        iv_user_pre.setImageBitmap(sourceBitmap);
    }


    /**
     * Returns the live list rather than a copy; the element listener removes deleted elements
     * through it.
     */
    public static List getElementViews(HairStyleReportActivity2 activity) {
        return activity.elementViews;
    }

    public static TemplateAdapter getTemplateAdapter(HairStyleReportActivity2 activity) {
        return activity.templateAdapter;
    }

    public static void updateUserAlpha(HairStyleReportActivity2 activity, int progress) {
        activity.setUserAlpha(progress);
    }

    public static void notifyRewardUnlocked(HairStyleReportActivity2 activity) {
        activity.onRewardUnlocked();
    }

    public static void applyCurrentTab(HairStyleReportActivity2 activity) {
        activity.updateTabViews();
    }

    public static void applyItem(HairStyleReportActivity2 activity, DataSourceLogic.FilterItem item) {
        activity.applyTemplate(item);
    }

    public static void syncSubTab(HairStyleReportActivity2 activity, int index) {
        activity.syncSubTabSelection(index);
    }

    public static boolean isNeedRefresh(HairStyleReportActivity2 activity) {
        return activity.pendingRefresh;
    }

    /**
     * Sets the refresh flag that onResume consumes and returns the value given.
     */
    public static boolean setNeedRefresh(HairStyleReportActivity2 activity, boolean value) {
        activity.pendingRefresh = value;
        return value;
    }
}
