/*
 * Shows an animal-face result screen: a photo preview above a horizontal strip of face templates
 * whose first entry is the original photo. Face data comes from the launching intent. When it is
 * absent, picking a template first runs face detection on the photo, and onFaceDetected or
 * showContent then pass the face to faceRenderer to draw the template. A template with no cached
 * render may sit behind a mask when checkAdType says so, and its watch-ad button loads an ad;
 * onResultViewReady and onUnlockResult lift the mask. selectedIndex, selectedTemplate and
 * selectedTemplateId hold the selection that rendering, sharing, the cache key and the save-button
 * label all read.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.RoundImageView;

import defaultpackage.AdRequest;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FaceJsonParser;
import defaultpackage.FaceRenderPlugin;
import defaultpackage.ImageLoader3;
import defaultpackage.ItemHolder;
import defaultpackage.ReportView;

import java.util.ArrayList;
import java.util.List;

public class AnimalFaceReportActivity extends BaseReportActivity<AgeCameraResultBean> implements ReportView {

    /**
     * Used as the gap between strip items in the item decoration; both values are converted from
     * dp once, when the class loads.
     */
    public static final int itemSpacing = DensityUtil.dp2px(10f);
    public static final int cornerRadius = DensityUtil.dp2px(8f);

    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.effect_img)
    public ImageView mIvEffect;
    @BindView(R.id.animal_img)
    public ImageView animalImg;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;

    @BindView(R.id.iv_loading)
    public View mLoadingView;
    @BindView(R.id.rv_template)
    public RecyclerView mRvTemplate;
    @BindView(R.id.cl_content)
    public ConstraintLayout container;
    public FaceRenderPlugin faceRenderer;

    /**
     * Holds the container width once measured, not a source enum; read back through
     * getNeedsFaceDetect().
     */
    public int sourceType;

    /**
     * The previous selection, recorded before selectedIndex changes on each template switch.
     */
    public int lastIndex;
    /**
     * Position in templates; 0 is the original photo added by addOriginalTemplate, and later
     * positions are templates from showTemplates.
     */
    public int selectedIndex;

    public String imagePath;
    public List<FaceTemplateBean> templates = new ArrayList<>();
    public BaseItemAdapter<FaceTemplateBean, ItemHolder> templateAdapter;

    @BindView(R.id.tv_title)
    public FontTextView tvTitle;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;
    public Bitmap effectBitmap;
    /**
     * True when no face arrived through the intent; renderSelectedTemplate then detects the face
     * first. It is cleared by onFaceDetected and showContent.
     */
    public boolean faceDataMissing;
    public CommonFaceBean faceBean;
    /**
     * Scale that goes with faceBean's coordinates; it is 1 by default, and showContent resets it
     * to 1.
     */
    public float imgScale;
    public FaceTemplateBean selectedTemplate;
    public String selectedTemplateId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_animal_face;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        tvTitle.setText("动物人脸");
        setupTemplateList();


        // Posted so the read runs later, after layout, when getWidth gives the laid-out width
        // instead of 0; until then sourceType stays 0.
        mIvEffect.post(new Runnable() {
            @Override
            public void run() {
                sourceType = container.getWidth();
            }
        });
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        // Null when the caller passed no face; setupTemplateList turns that into faceDataMissing.
        faceBean = getIntent().getParcelableExtra("EXTRA_KEY_COMMON");
        imgScale = getIntent().getFloatExtra("EXTRA_KEY_SCALE", 1f);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        super.collectCallbacks(presenters);
        faceRenderer = new FaceRenderPlugin(this);
        // faceRenderer is created here, and addOriginalTemplate calls it, so this must have run
        // before initView reaches setupTemplateList or that call fails on null.
        presenters.add(faceRenderer);
    }

    /**
     * Packs the extras and launches this screen. Only the face and scale extras are read in this
     * class; the others are left for the base class.
     */
    public static void startActivity(Context context, CommonFaceBean faceBean, ScanInfo scanInfo, float imgScale, String fromAction, String prefix, boolean isLockFun) {
        Intent intent = new Intent(context, AnimalFaceReportActivity.class);
        intent.putExtra("EXTRA_KEY_COMMON", faceBean);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_KEY_SCALE", imgScale);
        intent.putExtra("EXTRA_FROM", fromAction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", prefix);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFun);
        context.startActivity(intent);
    }

    public void setupTemplateList() {
        // Only the first image of the scan is used. imagePath must be set before updateEffectImage
        // decodes it and before addOriginalTemplate stores it as the original entry's url.
        imagePath = scanInfo.getImgList().get(0);

        updateEffectImage();

        mReportMaskLayout.setWatchAdBtnOnClickListener(view -> loadAndShowAd(new AdRequest(AnimalFaceReportActivity.this, 1)));
        mReportMaskLayout.setPageInfo(fromAction, getResultAction());
        // This relies on updateEffectImage having just decoded effectBitmap; reordering these
        // calls would hand the mask a null bitmap.
        mReportMaskLayout.setBlurBitmap(effectBitmap);

        if (faceBean == null) {
            faceDataMissing = true;
        }

        // Added before the adapter is built, so position 0 is the original entry; templates from
        // showTemplates are appended after it.
        addOriginalTemplate();

        templateAdapter = new BaseItemAdapter<FaceTemplateBean, ItemHolder>(R.layout.item_face_template, templates) {

            @Override
            public void convert(@NonNull ItemHolder holder, FaceTemplateBean templateBean) {
                RoundImageView mIvImage = (RoundImageView) holder.getView(R.id.iv_image);
                mIvImage.setRadius(cornerRadius);

                // A positive resource id means a bundled thumbnail; otherwise the url is loaded,
                // which for the original entry is the local photo path.
                if (templateBean.getListResId() > 0) {
                    mIvImage.setImageResource(templateBean.getListResId());
                } else {
                    ImageLoader3.with(AnimalFaceReportActivity.this)
                            .load(templateBean.getUrl())
                            .asBitmap()
                            .into(mIvImage);
                }

                holder.setText(R.id.tv_desc, templateBean.getName());
                // The whole list is refreshed on each selection change, so every row recomputes
                // its highlight from selectedIndex.
                holder.setTextColor(R.id.tv_desc, selectedIndex == holder.getAdapterPosition()
                        ? getResources().getColor(R.color.exotic_select_color) : getResources().getColor(R.color.exotic_normal_color));
                holder.setChecked(R.id.iv_select, selectedIndex == holder.getAdapterPosition());
            }
        };

        templateAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                // Taps are ignored while a render is loading with no mask shown. While the mask is
                // up, taps still go through, so the user can leave a locked template.
                if (loading && mReportMaskLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (position == selectedIndex) {
                    return;
                }
                // Picking the original needs no render: it hides the mask, restores the decoded
                // photo, clears the animal overlay through updateEffectImage, and uses the id
                // "default" to match getCacheKey.
                if (position == 0) {
                    setViewVisible(mReportMaskLayout, false);
                    setViewVisible(mShareBtn, true);
                    setViewVisible(mSaveBtn, true);

                    lastIndex = selectedIndex;
                    selectedIndex = position;
                    templateAdapter.notifyDataSetChanged();
                    updateEffectImage();
                    selectedTemplateId = "default";
                    loading = false;
                } else {
                    lastIndex = selectedIndex;
                    selectedIndex = position;
                    templateAdapter.notifyDataSetChanged();
                    selectedTemplate = templates.get(position);
                    selectedTemplateId = selectedTemplate.getTemplateId();

                    // Renders at once if this template's face is already cached or checkAdType
                    // reports it for this position as false. Otherwise it shows the mask, hides
                    // share and save, and sets loading until an unlock arrives.
                    if (faceRenderer.getCachedFace(templates.get(position).getTemplateId()) != null || !checkAdType(position)) {
                        loading = false;
                        setViewVisible(mReportMaskLayout, false);
                        setViewVisible(mShareBtn, true);
                        setViewVisible(mSaveBtn, true);
                        renderSelectedTemplate();
                    } else {
                        loading = true;
                        setViewVisible(mReportMaskLayout, true);
                        setViewVisible(mShareBtn, false);
                        setViewVisible(mSaveBtn, false);
                    }
                }

                // The label comes from the per-template shareUriMap, so switching back to a
                // template already saved shows "saved" again.
                if (shareUriMap.containsKey(selectedTemplateId)) {
                    mSaveBtn.setText(R.string.saved);
                } else {
                    mSaveBtn.setText(R.string.save);
                }
                EventTracker.track("FilterResultChoose", "pageEntrance", fromAction, "functionItem", getResultAction());
            }
        });
        mRvTemplate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        mRvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets spacing on both sides and every other item only on its
                // right, so each gap, including both ends of the strip, is one itemSpacing wide.
                if (parent.getLayoutManager().getPosition(view) == 0) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                } else {
                    outRect.right = itemSpacing;
                }
            }
        });

        mRvTemplate.setAdapter(templateAdapter);

    }

    @Override
    public Bitmap createShareBitmap() {
        // The original photo is decoded at file resolution; any template result is instead a
        // snapshot of the on-screen container, which includes the animal overlay.
        if (selectedIndex == 0) {
            return BitmapFactory.decodeFile(imagePath);
        } else {
            Bitmap bitmap = null;
            container.setDrawingCacheEnabled(true);
            container.buildDrawingCache();
            try {
                // The cached bitmap is copied so that the result survives destroyDrawingCache
                // below. If the cache is null or the container has zero size, the call throws and
                // null is returned.
                bitmap = Bitmap.createBitmap(container.getDrawingCache(),
                        0, 0, container.getWidth(), container.getHeight());
            } catch (Exception e) {
                // ignore.
            }
            container.destroyDrawingCache();
            container.setDrawingCacheEnabled(false);
            return bitmap;
        }
    }

    @Override
    public String getCacheKey() {
        // An empty or unset id maps to "default", the same id the click handler gives the original
        // photo.
        return TextUtils.isEmpty(selectedTemplateId) ? "default" : selectedTemplateId;
    }

    public final void addOriginalTemplate() {
        FaceTemplateBean templateBean = new FaceTemplateBean();
        templateBean.setUrl(imagePath);
        templateBean.setName(getResources().getString(R.string.original));
        selectedIndex = 0;
        templates.add(templateBean);
        faceRenderer.notifyDataChanged();
    }

    public final void selectFirstTemplate() {
        // When checkAdType(0) is true, the first real template, index 1, is preselected behind the
        // mask. This needs showTemplates to have added at least one template after the original.
        if (checkAdType(0)) {
            loading = true;
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
            selectedIndex = 1;
            templateAdapter.notifyDataSetChanged();
            selectedTemplate = templates.get(1);
            selectedTemplateId = selectedTemplate.getTemplateId();
        }
    }

    public final void updateEffectImage() {
        mIvEffect.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The decoded photo is reused across switches and decoded again only if it was never made
        // or has been recycled.
        if (effectBitmap == null || effectBitmap.isRecycled()) {
            effectBitmap = BitmapFactory.decodeFile(imagePath);
        }
        mIvEffect.setImageBitmap(effectBitmap);
        animalImg.setImageBitmap(null);
    }

    @Override
    public ImageView getPreviewImageView() {
        return mIvEffect;
    }

    @Override
    public ImageView getTemplateImageView() {
        return animalImg;
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        if (loading) {
            return;
        }
        saveImage();
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareImage();
    }

    @Override
    public void showTemplates(List<FaceTemplateBean> templates) {
        // Appends after the original entry, then may preselect index 1.
        this.templates.addAll(templates);
        selectFirstTemplate();
    }

    @Override
    public String getAdPositionId() {
        return "AnimalFace";
    }

    @Override
    public String initStatisticName() {
        return "FilterResultShare";
    }

    @Override
    public String initResultView() {
        return "FilterResultSave";
    }

    @Override
    public String getResultType() {
        return "FilterResultShow";
    }

    @Override
    public void onPreviewReady() {

    }

    @Override
    public void onFaceDetected(BaseFaceScanBean baseFaceBean) {
        faceDataMissing = false;
        // The cast assumes that the scan result handed here is always an AgeCameraFaceBean; any
        // other type throws ClassCastException.
        AgeCameraFaceBean faceBean = (AgeCameraFaceBean) baseFaceBean;
        this.faceBean = FaceJsonParser.buildCommonFaceBean(faceBean.getFaceContour(), faceBean.getRoll_angle(), faceBean.getImgScale(), faceBean.getImgScale());
        this.imgScale = faceBean.getImgScale();
        // Renders the current selectedTemplate, so a detection run started by
        // renderSelectedTemplate ends by drawing the template that was picked.
        faceRenderer.render(imagePath, selectedTemplate, this.faceBean, imgScale);
    }

    @Override
    public void onResultError(String msg) {
        // Just ignore.
    }

    @Override
    public int getMaxTimes() {
        return 2;
    }

    @Override
    public void onUnlockResult(boolean isSuccess) {
        onStartLoading();
        if (isSuccess) {
            setViewVisible(mReportMaskLayout, false);
            setViewVisible(mShareBtn, true);
            setViewVisible(mSaveBtn, true);
        } else {
            // On failure, loadAdOrRetry re-shows the mask when checkAdType(0) is true, so share
            // and save stay hidden.
            loadAdOrRetry(false);
        }
    }

    /** After the watch-ad ad: the mask goes and the selected template is made. */
    @Override
    public void onResultViewReady() {
        onUnlockResult(true);
        renderSelectedTemplate();
    }

    /**
     * Both branches draw selectedTemplate, so callers set it first; the click handler does so
     * before calling here.
     */
    public final void renderSelectedTemplate() {
        // Without face data the face is first found in the photo, under the loading indicator.
        if (faceDataMissing) {
            onFinishLoading();
            processImage(imagePath);
        } else {
            faceRenderer.render(imagePath, selectedTemplate, faceBean, imgScale);
        }
    }

    @Override
    public void loadAdOrRetry(boolean show) {
        super.loadAdOrRetry(show);
        // Clears loading so that strip taps and save are not blocked while the mask is waiting for
        // another ad.
        loading = false;
        if (checkAdType(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        }
    }

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        // The view is null-checked in both branches, so this can run before views are bound or
        // after they are gone.
        if (isLoading && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        // Passes false, which hides mLoadingView and clears loading.
        setLoading(false);
    }

    @Override
    public void onEventLogged(String eventName, String pageEntrance) {
    }

    @Override
    public String getResultAction() {
        return "AnimalFace";
    }

    @Override
    public String getActionName() {
        return "ACTION_ANIMAL_FACE";
    }

    @Override
    public String getFunctionName() {
        return "动物人脸";
    }

    @Override
    public int getNeedsFaceDetect() {
        // Returns the container width captured by the runnable posted in initView, or 0 if called
        // before it ran.
        return sourceType;
    }

    @Override
    public void onFinishLoading() {
        // Passes true, so the loading view shows and loading blocks save and strip taps;
        // renderSelectedTemplate calls this before face detection.
        setLoading(true);
    }

    @Override
    public void showContent(CommonFaceBean face) {
        super.showContent(face);
        faceDataMissing = false;
        this.faceBean = face;
        // The face given here is used at scale 1 and replaces any scale taken from the intent,
        // then the current template is drawn with it.
        this.imgScale = 1f;
        faceRenderer.render(imagePath, selectedTemplate, faceBean, imgScale);
    }

    @Override
    public void showSaved() {
        // The button may be null if views are not bound, so the label is only set when it exists.
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }
}
