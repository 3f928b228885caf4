/*
 * Shows a report screen that previews a scanned photo and lets the user pick a blend template from
 * a horizontal list split over two tabs. Each list begins with an "original" entry that shows the
 * unmodified photo. Tab and item choices update per-tab index fields, then ReportHelper unlock
 * state and the inherited checkAdType decide whether a watch-ad mask hides save and share;
 * otherwise the loading view is shown and ReportHelper is asked to log a result. Callbacks for
 * loaded templates, detected faces, loaded effects and ad results feed back into the same mask and
 * loading state. gender picks which list and index pair every method reads, including
 * createShareBitmap when it chooses the image to save or share.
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
import android.widget.Toast;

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

import defaultpackage.AdLoadTask;
import defaultpackage.NetworkUtils;
import defaultpackage.FaceJsonParser;
import defaultpackage.BitmapDecoder2;
import defaultpackage.EventTracker;
import defaultpackage.ReportCallback;
import defaultpackage.BasePresenter;
import defaultpackage.ReportPageConfig;
import defaultpackage.ReportHelper;
import defaultpackage.ItemHolder;
import defaultpackage.ImageLoader3;
import defaultpackage.AdFrequencyController;
import defaultpackage.BaseItemAdapter;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExoticBlendReportActivity extends BaseReportActivity<AgeCameraResultBean> implements ReportPageConfig {

    @BindView(R.id.layout_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.rv_template)
    public RecyclerView mRvTemplate;
    @BindView(R.id.effect_img)
    public ImageView mIvEffect;
    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.root_view)
    public View mRootView;

    @BindView(R.id.tv_title)
    public FontTextView tvTitle;

    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    /**
     * resetTemplateList puts an "original" entry at position 0 of each list and onTemplatesLoaded
     * appends fetched templates after it, so position 0 means "no template" everywhere in this
     * class.
     */
    public List<FaceTemplateBean> maleTemplates = new ArrayList<>();
    public List<FaceTemplateBean> femaleTemplates = new ArrayList<>();

    public String imagePath;

    /**
     * 0 selects the first tab's list together with maleIndex and maleSavedIndex; 1 selects the
     * female list and indices.
     */
    public int gender;

    /**
     * Null while the original entry is shown, and getTemplateKey then falls back to "default".
     */
    public String selectedTemplateId;

    public Bitmap effectBitmap;

    public BaseItemAdapter<FaceTemplateBean, ItemHolder> templateAdapter;
    public ReportHelper reportHelper;

    public boolean functionLocked;
    /**
     * True while the ad mask or the loading view is up; onSaveClick does nothing while it is set.
     */
    public boolean maskVisible;
    /**
     * Adapter positions of the current choice in each list, kept apart so that switching tabs
     * restores each list's own selection and highlight.
     */
    public int maleIndex;
    public int femaleIndex;

    /**
     * The choice before the latest change; createShareBitmap falls back to it when the current
     * template has no result path yet.
     */
    public int maleSavedIndex;
    public int femaleSavedIndex;

    /**
     * Converted from dp to pixels once, when the class is loaded.
     */
    public static final int itemSpacing = DensityUtil.dp2px(10f);
    public static final int cornerRadius = DensityUtil.dp2px(8f);

    /**
     * Packs the arguments as Intent extras under fixed string keys, which must match the keys the
     * receiving side reads.
     */
    public static void startActivity(Context context, AgeCameraResultBean resultBean, ScanInfo info, String from,
            String prefix, boolean functionLocked) {
        Intent intent = new Intent(context, ExoticBlendReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", resultBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
        intent.putExtra("EXTRA_LOCK_FUN", functionLocked);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the special scan bean under its own key.
     */
    public static void startActivity(Context context, AgeCameraResultBean resultBean, ScanInfo info,
            ScanInfoBean specialScanBean, String from, String prefix, boolean functionLocked) {
        Intent intent = new Intent(context, ExoticBlendReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", resultBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", info);
        intent.putExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN", specialScanBean);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
        intent.putExtra("EXTRA_LOCK_FUN", functionLocked);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_exotic_blend;
    }

    @Override
    public String getActionName() {
        return "ACTION_EXOTIC_BLEND";
    }

    @Override
    public String getTemplateKey() {
        // For example, with selectedTemplateId null or "" this returns "default"; with "t5" it
        // returns "t5".
        return TextUtils.isEmpty(selectedTemplateId) ? "default" : selectedTemplateId;
    }

    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {
        super.collectCallbacks(callbacks);
        // The tab listener, the item listener and resetTemplateList all call reportHelper, so they
        // rely on it having been created here.
        reportHelper = new ReportHelper(this);
        callbacks.add(reportHelper);
    }

    @Override
    public void onPageEvent() {
    }

    @Override
    public void initView() {
        super.initView();
        // Sets up the status bar through ImmersionBar, then sets the title before the template
        // list is built.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        tvTitle.setText("异国风情");

        initTemplates();
    }

    @Override
    public void showSavedState() {
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Blocks saving while the mask or the loading view is showing.
        if (maskVisible) {
            return;
        }
        saveImage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareBitmap();
    }

    public void initTemplates() {
        // The first image path from the scan is the photo used for the preview, the original
        // entries and the fallback share bitmap.
        imagePath = scanInfo.getImgList().get(0);
        loadEffectBitmap();

        // The watch-ad button passes a new AdLoadTask to the inherited showAd.
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> showAd(new AdLoadTask(this, 1)));
        mReportMaskLayout.setPageInfo(fromAction, getFunctionItem());
        // effectBitmap was decoded just above, so the mask receives the photo to blur rather than
        // null.
        mReportMaskLayout.setBlurBitmap(effectBitmap);

        // Seeds both lists before the tabs are added, so index 0 is valid when a tab handler reads
        // it.
        resetTemplateList();

        gender = 0;

        mTabLayout.addTab(mTabLayout.newTab().setText("男性"));
        mTabLayout.addTab(mTabLayout.newTab().setText("女性"));

        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String templateId;
                // The branch is chosen by comparing the tab label, so renaming the first tab's
                // label requires changing this string as well.
                if (TextUtils.equals(String.valueOf(tab.getText()), "男性")) {
                    gender = 0;
                    templateId = maleTemplates.get(maleIndex).getTemplateId();

                    templateAdapter.setData(maleTemplates);

                    mRvTemplate.scrollToPosition(maleIndex);
                } else {
                    gender = 1;

                    templateAdapter.setData(femaleTemplates);

                    templateId = femaleTemplates.get(femaleIndex).getTemplateId();

                    mRvTemplate.scrollToPosition(femaleIndex);
                }

                // An empty id is handled like the original entry: the mask is hidden, the plain
                // photo is shown and the selection is cleared.
                if (TextUtils.isEmpty(templateId)) {
                    maskVisible = false;
                    setViewVisible(mReportMaskLayout, false);
                    setViewVisible(mShareBtn, true);
                    setViewVisible(mSaveBtn, true);

                    loadEffectBitmap();
                    selectedTemplateId = null;
                } else {
                    selectedTemplateId = templateId;

                    // The mask appears only when the template is not unlocked in reportHelper and
                    // checkAdType(maxAdTimes) agrees. Otherwise the loading view is shown and a
                    // result is requested, tagged "CheckOpen" when AdFrequencyController reports a
                    // time limit and "ResultPreview" when it does not.
                    if (!reportHelper.isUnlocked(templateId) && checkAdType(BaseReportActivity.maxAdTimes)) {
                        maskVisible = true;
                        setViewVisible(mReportMaskLayout, true);
                        setViewVisible(mShareBtn, false);
                        setViewVisible(mSaveBtn, false);
                    } else {
                        maskVisible = false;
                        setViewVisible(mReportMaskLayout, false);
                        setViewVisible(mShareBtn, true);
                        setViewVisible(mSaveBtn, true);
                        onAdLoading();
                        reportHelper
                                .logResult(imagePath, templateId, AdFrequencyController.isTimeLimited() ? "CheckOpen"
                                        : "ResultPreview");
                    }
                }

                String event = getFunctionItem();
                EventTracker.trackEvent("HairstyleResultGenderChoose", "pageEntrance", fromAction,
                        "functionItem", event);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mTabLayout.getTabAt(0).select();

        // Starts on maleTemplates, which matches the initial gender 0.
        templateAdapter = new BaseItemAdapter<FaceTemplateBean, ItemHolder>(R.layout.item_face_template, maleTemplates) {
            @Override
            public void convert(@NonNull ItemHolder holder, FaceTemplateBean templateBean) {
                RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_image);
                imageView.setRadius(cornerRadius);

                // A positive drawable id means a bundled image; otherwise the URL is loaded, which
                // for the original entry is imagePath, so that item shows the photo itself.
                if (templateBean.getDrawableId() > 0) {
                    imageView.setImageResource(templateBean.getDrawableId());
                } else {
                    ImageLoader3.with(ExoticBlendReportActivity.this).load(templateBean.getUrl()).build()
                            .into(imageView);
                }

                holder.setText(R.id.tv_desc, templateBean.getName());
                int index;
                if (gender == 0) {
                    index = maleIndex;
                } else {
                    index = femaleIndex;
                }
                // The highlight compares each holder's position with the current tab's index, so
                // each notifyDataSetChanged after an index change moves the highlight.
                boolean selected = index == holder.getAdapterPosition();
                holder.setTextColor(R.id.tv_desc, selected ? getResources().getColor(R.color.exotic_select_color)
                        : getResources().getColor(R.color.exotic_normal_color));
                holder.setVisible(R.id.iv_select, selected);
            }
        };

        templateAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                // Tapping the item that is already selected in the current tab changes nothing.
                if (gender == 0 && position == maleIndex) {
                    return;
                }
                if (gender == 1 && position == femaleIndex) {
                    return;
                }

                // When offline the indices stay unchanged, so the selection and highlight remain
                // on the previous item.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(getString(R.string.net_connect_error), Toast.LENGTH_SHORT);
                    return;
                }

                // The previous index is stored before it is overwritten, giving createShareBitmap
                // its fallback.
                if (gender == 0) {
                    maleSavedIndex = maleIndex;
                    maleIndex = position;
                } else {
                    femaleSavedIndex = femaleIndex;
                    femaleIndex = position;
                }

                // Position 0 is the original entry: no mask, the plain photo and no selected id.
                if (position == 0) {
                    maskVisible = false;
                    setViewVisible(mReportMaskLayout, false);
                    setViewVisible(mShareBtn, true);
                    setViewVisible(mSaveBtn, true);

                    templateAdapter.notifyDataSetChanged();

                    loadEffectBitmap();

                    selectedTemplateId = null;
                } else {
                    String templateId;

                    if (gender == 0) {
                        templateId = maleTemplates.get(position).getTemplateId();
                    } else {
                        templateId = femaleTemplates.get(position).getTemplateId();
                    }

                    templateAdapter.notifyDataSetChanged();

                    selectedTemplateId = templateId;

                    // This check passes the tapped position to checkAdType, while the tab listener
                    // passes maxAdTimes.
                    if (!reportHelper.isUnlocked(templateId) && checkAdType(position)) {
                        maskVisible = true;
                        setViewVisible(mReportMaskLayout, true);
                        setViewVisible(mShareBtn, false);
                        setViewVisible(mSaveBtn, false);
                    } else {
                        maskVisible = false;
                        setViewVisible(mReportMaskLayout, false);
                        setViewVisible(mShareBtn, true);
                        setViewVisible(mSaveBtn, true);
                        onAdLoading();
                        reportHelper
                                .logResult(imagePath, templateId, AdFrequencyController.isTimeLimited() ? "CheckOpen"
                                        : "ResultPreview");
                    }
                }

                // The save label depends on whether shareUriMap already holds an entry for the
                // selected id, which is null for the original entry.
                if (shareUriMap.containsKey(selectedTemplateId)) {
                    mSaveBtn.setText(R.string.saved);
                } else {
                    mSaveBtn.setText(R.string.save);
                }

                String event = getFunctionItem();
                EventTracker.trackEvent("FilterResultChoose", "pageEntrance",
                        ExoticBlendReportActivity.this.fromAction, "functionItem", event);

            }
        });
        // A horizontal list that is not reversed.
        mRvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets left spacing and every item gets right spacing, so with
                // 10dp the first item has 10dp on both sides and each later gap is also 10dp.
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                } else {
                    outRect.right = itemSpacing;
                }
            }
        });
        mRvTemplate.setAdapter(templateAdapter);
    }

    public final void loadEffectBitmap() {
        // Decodes only when no bitmap exists or the held one was recycled, so repeated calls reuse
        // a single decoded bitmap.
        if (effectBitmap == null || effectBitmap.isRecycled()) {
            effectBitmap = BitmapFactory.decodeFile(imagePath);
        }
        mIvEffect.setImageBitmap(effectBitmap);
    }

    public final void resetTemplateList() {
        // Each list gets its own bean, named with the "original" string and pointing at the photo.
        FaceTemplateBean baseBean = new FaceTemplateBean();
        baseBean.setUrl(imagePath);
        baseBean.setName(getResources().getString(R.string.original));

        // Only maleIndex is reset here; femaleIndex starts at the field default of 0.
        maleIndex = 0;
        maleTemplates.add(baseBean);

        baseBean = new FaceTemplateBean();
        baseBean.setUrl(imagePath);
        baseBean.setName(getResources().getString(R.string.original));

        femaleTemplates.add(baseBean);

        reportHelper.reset();
    }

    public final void setLoadingVisible(boolean visible) {
        // Ties maskVisible to the loading view, so saving is blocked while a result is loading.
        maskVisible = visible;
        if (visible && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFaceDetected(BaseFaceScanBean result) {
        super.onFaceDetected(result);
        functionLocked = false;
        // Rebuilds the result bean from the detected face, sets its type to 7, and then requests
        // the current template's result with the "ADWatched" tag.
        resultBean = FaceJsonParser.buildAgeResult((AgeCameraFaceBean)result, null);
        resultBean.setType(7);
        reportHelper.logResult(imagePath, getCurrentTemplateId(), "ADWatched");
    }

    @Override
    public void onTemplatesLoaded(List<FaceTemplateBean> maleTemplates, List<FaceTemplateBean> femaleTemplates) {
        // Fetched templates are appended after the original entries, so their adapter positions
        // start at 1.
        this.maleTemplates.addAll(maleTemplates);
        this.femaleTemplates.addAll(femaleTemplates);
        templateAdapter.notifyDataSetChanged();

        refreshTemplates();
    }

    // When the function is locked behind an ad, preselect the first real template of each list.
    public final void refreshTemplates() {
        // With the lock in place, both indices move to 1 and the old values are saved; the
        // selected id is taken from the male list, because gender starts at 0.
        if (checkAdType(0)) {
            maskVisible = true;
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
            maleSavedIndex = maleIndex;
            maleIndex = 1;
            femaleSavedIndex = femaleIndex;
            femaleIndex = 1;
            templateAdapter.notifyDataSetChanged();

            selectedTemplateId = maleTemplates.get(1).getTemplateId();
        }
    }

    @Override
    public void onEffectLoaded(boolean success, String path) {
        // Hides the loading view before anything else. On success the mask is removed and the
        // decoded result is shown; on failure onAdResult(false) shows the mask again.
        onAdLoaded();

        if (success) {
            setViewVisible(mReportMaskLayout, false);
            setViewVisible(mShareBtn, true);
            setViewVisible(mSaveBtn, true);
            if (mIvEffect != null) {
                mIvEffect.setImageBitmap(BitmapDecoder2.decode(path));
            }
        } else {
            onAdResult(false);
        }
    }

    /** After the watch-ad ad: the face is found, and onFaceDetected loads the selected template. */
    @Override
    public void onResultViewReady() {
        // Shows the loading view, then hands the photo path to the inherited processImage.
        onAdLoading();
        processImage(imagePath);
    }

    @Override
    public void onEventReported(String event, String name) {

    }

    @Override
    public void onTemplatesLoadFailed(String message) {
    }

    @Override
    public void onAdLoading() {
        super.onAdLoading();
        // Base behaviour runs first, then the loading view is shown, which also sets maskVisible.
        setLoadingVisible(true);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Base behaviour runs first, then the loading view is hidden and maskVisible is cleared.
        setLoadingVisible(false);
    }

    @Override
    public void onAdResult(boolean success) {
        super.onAdResult(success);
        // maskVisible is set in every case, but the mask and the hidden buttons change only when
        // checkAdType(0) passes.
        maskVisible = true;
        if (checkAdType(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        }
    }

    @Override
    public Bitmap createShareBitmap() {
        // Index 0 decodes the photo again. Otherwise the current template's result path from
        // reportHelper is decoded, falling back to the saved index's path; for example, male index
        // 3 with an empty path and maleSavedIndex 2 uses template 2's path. Any exception falls
        // back to the photo.
        Bitmap bitmap;
        if (gender == 0) {
            if (maleIndex == 0) {
                return BitmapFactory.decodeFile(imagePath);
            } else {
                try {
                    String path = reportHelper.getTemplatePath(maleTemplates.get(maleIndex).getTemplateId());
                    // Fall back to the previously selected template when the current one has no result yet.
                    if (TextUtils.isEmpty(path)) {
                        path = reportHelper.getTemplatePath(maleTemplates.get(maleSavedIndex).getTemplateId());
                    }
                    bitmap = BitmapDecoder2.decode(path);
                } catch (Exception e) {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }
            }
        } else {
            if (femaleIndex == 0) {
                return BitmapFactory.decodeFile(imagePath);
            } else {
                try {
                    String path = reportHelper.getTemplatePath(femaleTemplates.get(femaleIndex).getTemplateId());
                    if (TextUtils.isEmpty(path)) {
                        path = reportHelper.getTemplatePath(femaleTemplates.get(femaleSavedIndex).getTemplateId());
                    }
                    bitmap = BitmapDecoder2.decode(path);
                } catch (Exception e) {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }
            }
        }
        return bitmap;
    }

    @Override
    public int getSceneType() {
        // getNeedsFaceDetect returns the same value.
        return 2;
    }

    @Override
    public String getFunctionItem() {
        return "ExoticBlend";
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.exotic_blend);
    }

    /**
     * Reads the list for the current gender at its index; at index 0 this is the original entry's
     * id.
     */
    public final String getCurrentTemplateId() {
        String templateId;
        if (gender == 0) {
            templateId = maleTemplates.get(maleIndex).getTemplateId();
        } else {
            templateId = femaleTemplates.get(femaleIndex).getTemplateId();
        }
        return templateId;
    }

    @Override
    public String getShowEvent() {
        return "FilterResultShow";
    }

    @Override
    public String getSaveEvent() {
        return "FilterResultSave";
    }

    @Override
    public String getShareEvent() {
        return "FilterResultShare";
    }

    @Override
    public String getAdPositionId() {
        return "exoticism";
    }

    /**
     * The next three overrides return the show, share and save event names.
     */
    @Override
    public String getResultType() {
        return getShowEvent();
    }

    @Override
    public String initStatisticName() {
        return getShareEvent();
    }

    @Override
    public String initResultView() {
        return getSaveEvent();
    }

    @Override
    public String getCacheKey() {
        // Uses the same key as getTemplateKey, so "default" when no template is selected.
        return getTemplateKey();
    }

    @Override
    public void showSaved() {
        showSavedState();
    }

    @Override
    public String getResultAction() {
        return getFunctionItem();
    }

    @Override
    public int getNeedsFaceDetect() {
        return getSceneType();
    }
}
