/*
 * Shows a hairstyle try-on report: it decodes the first scanned user image, sizes an element
 * container to the screen width, loads hair templates from the "hair_config" asset into a
 * horizontal list split into three tab groups, and overlays the chosen hair bitmap on the photo.
 * Choosing a template writes its eyebrow anchor coordinates to FaceDataHolder and builds the hair
 * image url. It then either shows the mask layout or loads the hair bitmap from a local file,
 * downloading it when the file is missing. initView must run loadHairConfig before
 * selectFirstHair, which reads hairConfigList and hairAdapter. Face detection can reorder the
 * templates by gender and move the group boundaries that the scroll listener and tab buttons read,
 * and editing overlay elements drops the cached share entry.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.ReportTask;
import defaultpackage.ConfigManager;
import defaultpackage.EventTracker;
import defaultpackage.DownloadListener2;
import defaultpackage.ReportHelper;
import defaultpackage.FileUtils;
import defaultpackage.HairConfig;
import defaultpackage.DownloadRequest;
import defaultpackage.FaceElement;
import defaultpackage.ElementEvent;
import defaultpackage.DownloadManager;
import defaultpackage.DensityUtil;
import defaultpackage.HairAdapter;
import defaultpackage.FaceDataHolder;
import defaultpackage.ReportConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HairStyleReportActivity extends BaseReportActivity implements ElementContainerView.ElementListener {
    /**
     * Converted from dp to pixels once, when the class is initialised, and used by the item
     * decoration for gaps between template items.
     */
    public static final int itemSpacing = DensityUtil.dp(10.0f);
    @BindView(R.id.element_container_view)
    public TrashElementContainerView mTrashElementContainerView;
    @BindView(R.id.iv_user)
    public ImageView mIvUser;
    /**
     * Receives removals from the container listener installed in setupElementContainer; when it
     * becomes empty, the template selection is cleared.
     */
    public List<FaceElement> elementList;
    /**
     * Template rows from the parsed asset, one map per hair style with keys such as
     * "hairImageURL", "groupName" and four eyebrow coordinates; it is the same list handed to
     * hairAdapter.setData.
     */
    public List<Map<String, String>> hairConfigList;
    /**
     * groupStartIndex and groupEndIndex are adapter positions bounding the groups; their order
     * depends on which branch last set them, so readers compare them or take min and max instead
     * of assuming start < end.
     */
    public int groupStartIndex;
    public int groupEndIndex;
    public HairAdapter hairAdapter;
    public String hairImageUrl;
    @BindView(R.id.rv_template)
    public RecyclerView mRv;
    /**
     * Maps a hair image url to true once that bitmap has been loaded, letting a later click on the
     * same template skip the mask.
     */
    public Map<String, Boolean> savedHairImages;
    public Bitmap userBitmap;
    /**
     * Stays true unless config 149 is present and says otherwise; it decides between the
     * default-list flow and the gender-regrouped flow.
     */
    public boolean useDefaultHairs = true;
    @BindView(R.id.layout_mask)
    public ReportMaskLayout mReportMaskLayout;

    @BindView(R.id.scroll_view)
    public LockScrollView mScrollView;
    @BindView(R.id.tab_hot)
    public TextView mTvHot;
    @BindView(R.id.tab_male)
    public TextView mTvMale;
    @BindView(R.id.tab_female)
    public TextView mTvFemale;
    @BindView(R.id.loading_animation_view)
    public View mLoadingView;
    @BindView(R.id.tv_share)
    public TextView mShareBtn;
    @BindView(R.id.tv_save)
    public TextView mSaveBtn;
    public String userImagePath;
    public List<FaceDetectBeanV4> faceBeans;
    /**
     * Set in initView when the intent carries no face results, and cleared by onFacesDetected.
     */
    public boolean showPlaceholder;
    /**
     * Starts at 0, so the first selectTab(0) call changes nothing and the tab colours stay as the
     * layout defines them.
     */
    public int selectedTab;
    public String hairShareUrl;
    public LinearLayoutManager layoutManager;

    /**
     * Wraps the single result in a one-element list so both overloads store results under the same
     * key and initView can always read a list.
     */
    public static void startActivity(Activity activity, FaceDetectBeanV4 result, ScanInfo scanInfo,
                                     String from, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, HairStyleReportActivity.class);
        ArrayList<FaceDetectBeanV4> results = new ArrayList<>();
        results.add(result);
        intent.putParcelableArrayListExtra("EXTRA_KEY_RESULT", results);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, ArrayList<FaceDetectBeanV4> result, ScanInfo scanInfo,
                                     String from, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, HairStyleReportActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    @Override
    public String getActionName() {
        return "ACTION_HAIR_STYLE";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hair_style;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .init();
        ReportHelper.attach(this);
        loadHairConfig();

        // Face results come from the intent; an absent or empty list turns on the placeholder path
        // in selectFirstHair.
        faceBeans = getIntent().getParcelableArrayListExtra("EXTRA_KEY_RESULT");
        if (faceBeans == null || faceBeans.isEmpty()) {
            showPlaceholder = true;
        }
        // In the default flow the "hot" tab is shown and the first template is applied at once.
        // Otherwise the hot tab is hidden and only the user photo is shown until face detection
        // regroups the list.
        if (useDefaultHairs) {
            setViewVisible(mTvHot, true);
            selectTab(0);
            selectFirstHair();
        } else {
            // When checkAdType(0) returns true, the mask is shown and the share and save buttons
            // are hidden until the mask is dealt with.
            if (checkAdType(0)) {
                setViewVisible(mReportMaskLayout, true);
                setViewVisible(mShareBtn, false);
                setViewVisible(mSaveBtn, false);
            }
            setViewVisible(mTvHot, false);
            showResultImage(userImagePath);
        }
        mTrashElementContainerView.setElementListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a first or extra finger down, scrolling is locked when the mask is hidden and the
        // touch lies above the container height minus the scroll offset. For example, a container
        // 1440 px high scrolled by 400 px locks scrolling for touches at y ≤ 1040, so drags reach
        // the overlay elements instead of the scroll view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            float y = ev.getY();
            if (mReportMaskLayout.getVisibility() != View.VISIBLE &&
                    y <= mTrashElementContainerView.getHeight() - mScrollView.getScrollY()) {
                mScrollView.setScrollEnable(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the gesture always re-enables scrolling, so a lock never
            // outlives the gesture.
            mScrollView.setScrollEnable(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.tab_female)
    public void onFemaleClick() {
        scrollToTab(2);
    }

    @OnClick(R.id.tab_hot)
    public void onHotClick() {
        scrollToTab(0);
    }

    @OnClick(R.id.tab_male)
    public void onMaleClick() {
        scrollToTab(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view may still be null if resume runs before binding.
        if (mTrashElementContainerView != null) {
            mTrashElementContainerView.refresh();
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Saving is skipped when the container holds no elements, since there would be no hair
        // overlay to save.
        if (mTrashElementContainerView.hasElements()) {
            saveResult();
        }
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        shareBitmap();
    }

    @Override
    public void showSaved() {
        if (mSaveBtn != null) {
            mSaveBtn.setText("已保存");
        }
    }

    /**
     * Sizes the container to the full screen width while keeping the bitmap's aspect ratio. For
     * example, a 720×960 photo on a 1080 px screen gives 1080 * 960 / 720 = 1440 px height.
     * userBitmap must already be decoded; this is called only after decodeFile in loadHairConfig.
     */
    public final void setupElementContainer() {
        int width = userBitmap.getWidth();
        int height = userBitmap.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTrashElementContainerView.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        params.height = (int) ((float) DensityUtil.getScreenWidth() * height / width);
        mTrashElementContainerView.setLayoutParams(params);
        FaceDataHolder.getInstance().attachView(mTrashElementContainerView);
        FaceDataHolder.getInstance().attachView(mIvUser);

        // This runs once after the next layout pass and then unregisters itself. By that time
        // loadHairConfig has created hairAdapter, so the refresh can use it.
        mTrashElementContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mTrashElementContainerView.getViewTreeObserver().isAlive()) {
                    mTrashElementContainerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    hairAdapter.notifyDataSetChanged();
                }
            }
        });

        mTrashElementContainerView.setElementListener(new ElementContainerView.ElementListener() {
            @Override
            public void onElementRemovedFromList(ElementEvent event) {
                // Only a removal that empties the list clears the adapter selection, so no
                // template stays highlighted with nothing on the photo.
                if (elementList != null && !elementList.isEmpty()) {
                    elementList.remove(event);
                    if (elementList.isEmpty()) {
                        hairAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
                        hairAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onElementSelected(ElementEvent event) {
            }

            @Override
            public void onElementDragged(ElementEvent event) {
            }

            @Override
            public void onElementDropped(ElementEvent event) {
            }

            @Override
            public void onElementTapped(ElementEvent event) {
            }

            @Override
            public void onElementScaled(ElementEvent event) {
            }

            @Override
            public void onElementRotated(ElementEvent event) {
            }

            @Override
            public void onElementPreview(ElementEvent event) {
            }

            @Override
            public void onElementAction(ElementEvent event) {
            }

            @Override
            public void onElementListChanged(ElementEvent event) {
            }

            @Override
            public void onElementRemoved(ElementEvent event) {
            }

            @Override
            public void onElementDeleted(ElementEvent event) {
            }
        });
    }

    @Override
    public String getResultType() {
        return "HairstyleResultshow";
    }

    @Override
    public String getFunctionName() {
        return getString(R.string.hair_style);
    }

    @Override
    public String getResultAction() {
        return "Hairstyle";
    }

    @Override
    public int getNeedsFaceDetect() {
        return 2;
    }

    @Override
    public String initResultView() {
        return "HairstyleResultSave";
    }

    @Override
    public String initStatisticName() {
        return "HairstyleResultShare";
    }

    @Override
    public String getAdPositionId() {
        return "changehair";
    }

    @Override
    public void onStatEvent(String name, String result) {
    }

    @Override
    public String getCacheKey() {
        // Share and save results are cached per hair image url, and fall back to the function name
        // before any template has been chosen.
        if (TextUtils.isEmpty(hairImageUrl)) {
            return getFunctionName();
        } else {
            return hairImageUrl;
        }
    }

    /**
     * Applies the first template: selects position 0, marks the face as male, passes the eyebrow
     * anchors to FaceDataHolder and builds the share url. Integer.valueOf throws
     * NumberFormatException if a coordinate is missing or not numeric, and get(0) throws on an
     * empty list.
     */
    public final void selectFirstHair() {
        isLoading = true;
        hairAdapter.setSelectedPosition(0);
        hairAdapter.notifyDataSetChanged();

        Map<String, String> map = hairConfigList.get(0);
        hairImageUrl = map.get("hairImageURL");
        FaceDataHolder.getInstance().setMale(true);
        int leftEyebrowX = Integer.valueOf(map.get("leftEyebrowX"));
        int leftEyebrowY = Integer.valueOf(map.get("leftEyebrowY"));
        int rightEyebrowX = Integer.valueOf(map.get("rightEyebrowX"));
        int rightEyebrowY = Integer.valueOf(map.get("rightEyebrowY"));
        FaceDataHolder.getInstance().setEyebrows(leftEyebrowX, leftEyebrowY, rightEyebrowX, rightEyebrowY);
        hairShareUrl = "http://res.cdn.example/hairstyle/" + hairImageUrl + ".png";

        // Position 0 may need the mask. Otherwise, when there are no face results, the loading
        // view is shown and only the user photo is displayed.
        if (checkAdType(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        } else if (showPlaceholder) {
            onFinishLoading();
            showResultImage(userImagePath);
        }
    }

    /**
     * Builds the whole template UI in a fixed order. Config comes first, because useDefaultHairs
     * controls how the asset is parsed. The photo comes next, because the mask blur and container
     * sizing need userBitmap. The adapter, decoration and scroll listener come last.
     */
    public final void loadHairConfig() {
        ReportConfig.Config reportConfig = (ReportConfig.Config) ConfigManager.getInstance()
                .getConfigValue(149, ReportConfig.class);
        if (reportConfig != null) {
            useDefaultHairs = reportConfig.isDefaultHairs();
        }

        // Only the first image path in the scan is used; without one, userBitmap stays null and
        // the container is not sized.
        if (scanInfo.getImgList() != null && scanInfo.getImgList().size() > 0) {
            userImagePath = (String) scanInfo.getImgList().get(0);
            userBitmap = BitmapFactory.decodeFile((String) scanInfo.getImgList().get(0));
            mIvUser.setImageBitmap(userBitmap);
            FaceDataHolder.getInstance().setUserBitmap(userBitmap);
            setupElementContainer();
        }

        // The mask button starts the result ad flow with a ReportTask carrying the value 1.
        mReportMaskLayout.setWatchAdBtnOnClickListener(v -> showResultAd(new ReportTask(HairStyleReportActivity.this, 1)));
        mReportMaskLayout.setPageInfo(fromAction, getResultAction());
        mReportMaskLayout.setBlurBitmap(userBitmap);

        elementList = new ArrayList<>();
        try {
            InputStream inputStream = getResources().getAssets().open("hair_config");
            // The parser returns the templates for the chosen mode and leaves the group boundaries
            // on the HairConfig singleton, so they must be read right after this call.
            List<Map<String, String>> lists = HairConfig.getInstance().parseStream(inputStream, useDefaultHairs, true);
            groupStartIndex = HairConfig.getInstance().startIndex;
            groupEndIndex = HairConfig.getInstance().endIndex;
            hairConfigList = new ArrayList<>();
            hairConfigList.addAll(lists);
            savedHairImages = new HashMap<>();
            hairAdapter = new HairAdapter();
            hairAdapter.setOnItemClickListener(
                    (view, item, position) -> {
                        // Clicks that no longer map to an adapter position are ignored.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        hairAdapter.setSelectedPosition(position);
                        hairAdapter.notifyDataSetChanged();

                        hairImageUrl = item.get("hairImageURL");

                        // shareUriMap tracks whether the current result was already written to
                        // storage. It is separate from savedHairImages, which tracks loaded hair
                        // images.
                        if (shareUriMap.containsKey(hairImageUrl)) {
                            mSaveBtn.setText(R.string.saved);
                        } else {
                            mSaveBtn.setText(R.string.save);
                        }
                        // Gender comes from the lower-case "male" group name. Anything else,
                        // including a missing groupName, is treated as female.
                        if (TextUtils.equals(item.get("groupName"), "male")) {
                            FaceDataHolder.getInstance().setMale(true);
                        } else {
                            FaceDataHolder.getInstance().setMale(false);
                        }
                        int leftEyebrowX = Integer.valueOf(item.get("leftEyebrowX"));
                        int leftEyebrowY = Integer.valueOf(item.get("leftEyebrowY"));
                        int rightEyebrowX = Integer.valueOf(item.get("rightEyebrowX"));
                        int rightEyebrowY = Integer.valueOf(item.get("rightEyebrowY"));
                        FaceDataHolder.getInstance().setEyebrows(leftEyebrowX, leftEyebrowY, rightEyebrowX,
                                rightEyebrowY);
                        hairShareUrl = "http://res.cdn.example/hairstyle/" + hairImageUrl + ".png";

                        // The hair image loads directly if it was loaded before or
                        // checkAdType(position) returns false. Otherwise loading stays flagged and
                        // the mask replaces the share and save buttons.
                        Boolean saved = savedHairImages.get(hairShareUrl);
                        if ((saved != null && saved) || !checkAdType(position)) {
                            isLoading = false;
                            setViewVisible(mReportMaskLayout, false);
                            setViewVisible(mShareBtn, true);
                            setViewVisible(mSaveBtn, true);
                            loadHairImage();
                        } else {
                            isLoading = true;
                            setViewVisible(mReportMaskLayout, true);
                            setViewVisible(mShareBtn, false);
                            setViewVisible(mSaveBtn, false);
                        }

                        EventTracker.track("HairstyleResultHairstyleChoose", "pageEntrance", fromAction,
                                "functionItem", getResultAction());
                    }
            );
            mRv.addItemDecoration(
                    new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                                   @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // The first item gets spacing on both sides and every other item only
                            // on the right, so with 10 dp each gap, including both outer edges, is
                            // 10 dp wide.
                            if (parent.getLayoutManager().getPosition(view) == 0) {
                                outRect.left = itemSpacing;
                                outRect.right = itemSpacing;
                            } else {
                                outRect.right = itemSpacing;
                            }
                        }
                    }
            );
            mRv.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Maps the first visible position to a tab. With start 5 and end 12,
                            // index 3 selects tab 0, index 8 selects tab 1 and index 12 selects
                            // tab 2. When end is below start, the same three-way split uses end as
                            // the first bound and start as the second. For example, end 0 and
                            // start 6 give tab 1 for index 3 and tab 2 for index 7.
                            int index = layoutManager.findFirstVisibleItemPosition();
                            if (groupStartIndex < groupEndIndex) {
                                if (index < groupStartIndex) {
                                    selectTab(0);
                                } else if (index < groupEndIndex) {
                                    selectTab(1);
                                } else {
                                    selectTab(2);
                                }
                            } else {
                                if (index < groupEndIndex) {
                                    selectTab(0);
                                } else if (index < groupStartIndex){
                                    selectTab(1);
                                } else {
                                    selectTab(2);
                                }
                            }
                        }
                    }
            );
            // The layout manager is created after the scroll listener is added, and that listener
            // reads the field only when a scroll event fires.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRv.setLayoutManager(layoutManager);
            mRv.setAdapter(hairAdapter);
            hairAdapter.setData(hairConfigList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolours the three tab labels only when the tab changes, so repeated calls from onScrolled
     * for the same group cost nothing.
     */
    public final void selectTab(int tab) {
        if (selectedTab != tab) {
            if (mTvHot == null) return;
            selectedTab = tab;
            if (selectedTab == 0) {
                mTvHot.setTextColor(getResources().getColor(R.color.hair_select_color));
                mTvMale.setTextColor(getResources().getColor(R.color.hair_normal_color));
                mTvFemale.setTextColor(getResources().getColor(R.color.hair_normal_color));
            } else if (selectedTab == 1) {
                mTvHot.setTextColor(getResources().getColor(R.color.hair_normal_color));
                mTvMale.setTextColor(getResources().getColor(R.color.hair_select_color));
                mTvFemale.setTextColor(getResources().getColor(R.color.hair_normal_color));
            } else if (selectedTab == 2) {
                mTvHot.setTextColor(getResources().getColor(R.color.hair_normal_color));
                mTvMale.setTextColor(getResources().getColor(R.color.hair_normal_color));
                mTvFemale.setTextColor(getResources().getColor(R.color.hair_select_color));
            }
        }
    }

    /**
     * Looks for the hair image in a local file derived from the url. A missing file makes
     * decodeFile return null, and that case, like any exception while decoding, falls through to a
     * download.
     */
    public final void loadHairImage() {
        // onFinishLoading shows the loading view here; onHairImageLoaded hides it again through
        // onStartLoading.
        onFinishLoading();

        String hairImagePath = FileUtils.getPath(hairShareUrl, ".png");
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(hairImagePath);
            if (bitmap == null || bitmap.isRecycled()) {
                downloadHairImage(hairShareUrl, hairImagePath);
            } else {
                onHairImageLoaded(hairShareUrl, bitmap);
            }
        } catch (Exception e) {
            downloadHairImage(hairShareUrl, hairImagePath);
        }
    }

    public final void downloadHairImage(String url, String hairImagePath) {
        DownloadRequest request = new DownloadRequest(url);
        request.setFileName(hairImagePath);
        DownloadManager.getInstance().download(request,
                new DownloadListener2<DownloadRequest>() {

                    @Override
                    public void onDownloadSuccess(DownloadRequest request) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(request.getPath());
                            // A decoded bitmap continues to onHairImageLoaded with the request
                            // key. A null bitmap ends this callback without any further call, and
                            // a decode exception goes to loadAdOrRetry(false).
                            if (bitmap != null && !bitmap.isRecycled()) {
                                onHairImageLoaded(request.getKey(), bitmap);
                            }
                        } catch (Exception e) {
                            loadAdOrRetry(false);
                        }
                    }

                    @Override
                    public void onDownloadProgress(long downloadedSize, long totalSize) {
                    }

                });
    }

    /**
     * Hides the loading view and the mask, shows the action buttons, and records the key in
     * savedHairImages so a later click on that template skips the mask check. The face element
     * task is posted to the UI thread only when face results exist.
     */
    public final void onHairImageLoaded(String key, Bitmap bitmap) {
        onStartLoading();

        setViewVisible(mReportMaskLayout, false);
        setViewVisible(mShareBtn, true);
        setViewVisible(mSaveBtn, true);
        savedHairImages.put(key, true);
        FaceDataHolder.getInstance().setHairBitmap(bitmap);
        if (faceBeans != null && !faceBeans.isEmpty()) {
            ThreadPool.runUITask(
                    new HairStyleFaceElementTask(HairStyleReportActivity.this, bitmap)
            );
        }
    }

    @Override
    public Bitmap createShareBitmap() {
        // Snapshots the content container through its drawing cache. The bitmap is copied before
        // destroyDrawingCache releases the cached one, and null is returned if no cache could be
        // built.
        Bitmap result = null;
        View view = findViewById(android.support.design.R.id.container);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        try {
            Bitmap bitmap = view.getDrawingCache();
            if (bitmap != null) {
                result = Bitmap.createBitmap(bitmap, 0, 0, view.getWidth(), view.getHeight());
            }
        } catch (Exception e) {
            // no snapshot available, null is returned
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return result;
    }

    /**
     * isLoading mirrors the loading view's visibility, and the view is touched only if it was
     * bound.
     */
    public final void setLoadingVisible(boolean visible) {
        isLoading = visible;
        if (visible) {
            if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
        } else {
            if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishLoading() {
        // Here "finish" shows the loading view (true), while onStartLoading hides it (false).
        setLoadingVisible(true);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onImageSaved(String path) {
    }

    @Override
    public void loadAdOrRetry(boolean success) {
        // After the base handling, the state is marked as loading again, and the mask returns if
        // position 0 needs it.
        super.loadAdOrRetry(success);
        isLoading = true;
        if (checkAdType(0)) {
            setViewVisible(mReportMaskLayout, true);
            setViewVisible(mShareBtn, false);
            setViewVisible(mSaveBtn, false);
        }
    }

    /**
     * Tab 1 jumps to the lower group boundary and tab 2 to the higher one, so both orders of the
     * indices work. With start 0 and end 8, tab 1 scrolls to 0 and tab 2 to 8.
     */
    public final void scrollToTab(int tab) {
        selectTab(tab);
        if (tab == 0) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if (tab == 1) {
            layoutManager.scrollToPositionWithOffset(Math.min(groupStartIndex, groupEndIndex), 0);
        } else if (tab == 2) {
            layoutManager.scrollToPositionWithOffset(Math.max(groupStartIndex, groupEndIndex), 0);
        }
    }

    @Override
    public void onStartLoading() {
        setLoadingVisible(false);
    }

    /**
     * Rebuilds faceBeans from the detector output, which is cast to AgeCameraFaceBean elements. In
     * the default flow it only loads the current hair image afterwards. Otherwise each face
     * regroups the templates, provided all three HairConfig groups are non-empty.
     */
    @Override
    public void onFacesDetected(List faceInfo) {
        showPlaceholder = false;
        faceBeans = new ArrayList<>();
        if (faceInfo != null && !faceInfo.isEmpty()) {
            for (AgeCameraFaceBean ageCameraFaceBean : (List<AgeCameraFaceBean>) faceInfo) {
                FaceDetectBeanV4 f = new FaceDetectBeanV4();
                f.gender = ageCameraFaceBean.getGender();
                f.ethnicity = ageCameraFaceBean.getEthnicity();
                f.setLandMark(ageCameraFaceBean.getFaceContour());
                faceBeans.add(f);

                // The regrouping below runs only when useDefaultHairs is false, so groupThree is
                // never appended there and the group indices start at 0.
                if (useDefaultHairs) continue;
                List<Map<String, String>> groupOne = HairConfig.getInstance().groupOne;
                List<Map<String, String>> groupTwo = HairConfig.getInstance().groupTwo;
                List<Map<String, String>> groupThree = HairConfig.getInstance().groupThree;
                if (groupOne == null || groupOne.size() == 0 || groupTwo == null || groupTwo.size() == 0
                        || groupThree == null || groupThree.size() == 0) {
                    continue;
                }
                // Each face clears and rebuilds the list, so with several faces the last one
                // decides the order. Gender matching is exact and case-sensitive against "Male".
                hairConfigList.clear();
                if (TextUtils.equals("Male", ageCameraFaceBean.getGender())) {
                    // The two tab labels are swapped between the gender branches, so the middle
                    // tab always names the group placed first.
                    mTvMale.setText("男性");
                    mTvFemale.setText("女性");
                    FaceDataHolder.getInstance().setMale(true);
                    hairConfigList.addAll(groupTwo);
                    hairConfigList.addAll(groupOne);
                    if (useDefaultHairs) {
                        hairConfigList.addAll(groupThree);
                    }
                    // For a male face, groupTwo comes first: start is 0 and end is
                    // groupTwo.size(), for example 0 and 8.
                    groupStartIndex = useDefaultHairs ? groupThree.size() : 0;
                    groupEndIndex = groupStartIndex + groupTwo.size();
                    hairAdapter.setData(hairConfigList);
                    hairAdapter.setSelectedPosition(0);
                    hairAdapter.notifyDataSetChanged();
                } else {
                    mTvMale.setText("女性");
                    mTvFemale.setText("男性");
                    FaceDataHolder.getInstance().setMale(false);
                    hairConfigList.addAll(groupOne);
                    hairConfigList.addAll(groupTwo);
                    if (useDefaultHairs) {
                        hairConfigList.addAll(groupThree);
                    }
                    // For a female face, groupOne comes first: end is 0 and start is
                    // groupOne.size(), for example 0 and 6, which puts the scroll listener in its
                    // reversed-order branch.
                    groupEndIndex = useDefaultHairs ? groupThree.size() : 0;
                    groupStartIndex = groupEndIndex + groupOne.size();
                    hairAdapter.setData(hairConfigList);
                    hairAdapter.setSelectedPosition(0);
                    hairAdapter.notifyDataSetChanged();
                }

                // After regrouping, the first template is applied the same way a click would apply
                // it, but the hair image is not loaded here.
                Map<String, String> map = hairConfigList.get(0);
                hairImageUrl = map.get("hairImageURL");
                int leftEyebrowX = Integer.valueOf(map.get("leftEyebrowX"));
                int leftEyebrowY = Integer.valueOf(map.get("leftEyebrowY"));
                int rightEyebrowX = Integer.valueOf(map.get("rightEyebrowX"));
                int rightEyebrowY = Integer.valueOf(map.get("rightEyebrowY"));
                FaceDataHolder.getInstance().setEyebrows(leftEyebrowX, leftEyebrowY, rightEyebrowX,
                        rightEyebrowY);
                hairShareUrl = "http://res.cdn.example/hairstyle/" + hairImageUrl + ".png";
            }
        }

        if (useDefaultHairs) {
            loadHairImage();
        }
    }

    @Override
    public void onElementDragged(ElementEvent event) {
        // Moving, scaling, deleting or rotating an element changes the picture, so the cached
        // share entry for the current key is removed and the next save or share has to write the
        // picture again.
        shareUriMap.remove(getCacheKey());
    }

    @Override
    public void onElementScaled(ElementEvent event) {
        shareUriMap.remove(getCacheKey());
    }

    @Override
    public void onElementDeleted(ElementEvent event) {
        shareUriMap.remove(getCacheKey());
    }

    @Override
    public void onElementRotated(ElementEvent event) {
        shareUriMap.remove(getCacheKey());
    }

    @Override
    public void onElementSelected(ElementEvent event) {
    }

    @Override
    public void onElementDropped(ElementEvent event) {
    }

    @Override
    public void onElementTapped(ElementEvent event) {
    }

    @Override
    public void onElementRemovedFromList(ElementEvent event) {
    }

    @Override
    public void onElementPreview(ElementEvent event) {
    }

    @Override
    public void onElementAction(ElementEvent event) {
    }

    @Override
    public void onElementListChanged(ElementEvent event) {
    }

    @Override
    public void onElementRemoved(ElementEvent event) {
    }

}
