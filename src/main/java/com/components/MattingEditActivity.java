/*
 * Lets the user place an image on a downloadable background template, then save or share the
 * composed picture. Template beans arrive in onMattingLoaded. sortModels groups them by type id
 * into one adapter list, and the adapter and the four tab labels are kept in step through the
 * per-type counts. The user's image comes in through onResult as a BitmapElement laid over the
 * template. The template preview is sized in applyPreviewLayout once both of its downloads finish.
 * Three flags (imageLoading, previewLoading, adUnlocked) decide when the loading view is hidden.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.MattingBean;
import com.landelor.camera.mvp.view.dialog.UnlockFunTextDialog;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.ui.widget.image.RoundImageView;

import defaultpackage.AdCallback;
import defaultpackage.AdFrequencyController;
import defaultpackage.BackgroundWorker;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.BitmapElement;
import defaultpackage.DelayedTask;
import defaultpackage.DensityUtil;
import defaultpackage.DetectCallback;
import defaultpackage.DownloadListener2;
import defaultpackage.DownloadRequest;
import defaultpackage.EventTracker;
import defaultpackage.HeaderSection;
import defaultpackage.ImageLoader2;
import defaultpackage.ImageLoader3;
import defaultpackage.ItemHolder;
import defaultpackage.LoadingDialog;
import defaultpackage.MattingCallback;
import defaultpackage.PermissionHelper;
import defaultpackage.RemoteConfig;
import defaultpackage.ResultPresenter;
import defaultpackage.SchedulerProvider;
import defaultpackage.DensityUtil;
import defaultpackage.ToastUtils;
import defaultpackage.UnlockTask;
import defaultpackage.VideoAdController;
import defaultpackage.ViewBinder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MattingEditActivity extends BaseMvpActivity implements AdCallback, MattingCallback, DetectCallback {

    /**
     * Corner radius applied to every template icon in the horizontal list.
     */
    public static final int RADIUS = DensityUtil.dp(8.0f);
    /**
     * Right gap after every list item; the first item also gets it on its left.
     */
    public static final int ITEM_SPACING = DensityUtil.dp(10.0f);
    /**
     * Length the longer side of the user's image is scaled to when it becomes a BitmapElement.
     */
    public static final int MAX_SIZE = DensityUtil.dp(180.0f);

    @BindView(R.id.container_view)
    public RuleLineElementContainerView mElementContainerView;
    @BindView(R.id.fl_content)
    public FrameLayout mContentLayout;
    @BindView(R.id.rv_models)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading_view)
    public View mLoadingView;
    @BindView(R.id.iv_preview)
    public ImageView mIvPreview;
    @BindView(R.id.iv_cover)
    public ImageView mIvCover;
    @BindView(R.id.ll_bg_type)
    public LinearLayout mLlBgType;
    @BindView(R.id.tv_car)
    public TextView mTvCar;
    @BindView(R.id.tv_landscape)
    public TextView mTvLandscape;
    @BindView(R.id.tv_nature)
    public TextView mTvNature;
    @BindView(R.id.tv_special)
    public TextView mTvSpecial;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    public List<MattingBean> beanList = new ArrayList<>();
    //模板的索引
    public int selectedIndex;
    /**
     * Receives the source image path or bitmap in loadImageSource; initView calls its init.
     */
    public HeaderSection headerSection;
    public BaseItemAdapter<MattingBean, ItemHolder> adapter;
    public BitmapElement bitmapElement;
    public boolean rateGuideShown;
    public Disposable shareDisposable;
    public VideoAdController unlockAd;
    public ResultPresenter resultPresenter;
    public VideoAdController insResultAd;
    /**
     * Number of type-2 beans; with templateCount, splashStart and splashCount it gives the
     * boundaries between the four tab sections of beanList.
     */
    public int modelCount;
    public int templateCount;
    /**
     * Number of type-4 beans; splashCount counts type-5 beans.
     */
    public int splashStart;
    public int splashCount;
    //从哪里进入当前界面
    public String fromSource;
    public LoadingDialog loadingDialog;
    /**
     * Read by the task built in tryApplyBean: true means the chosen bean is unlocked and loaded,
     * false means the selection reverts to selectedPosition.
     */
    public boolean applied;
    /**
     * Bean ids already passed to reportResult, so each bean is reported at most once.
     */
    public Set<String> shownBeanIds;
    public Bitmap sourceBitmap;
    /**
     * Last task deferred by runWithStoragePermission; both permission callbacks run it.
     */
    public DelayedTask pendingPermissionTask;
    public boolean lockFun;
    /**
     * True from loadImageSource until onResult; the loading view stays up while this,
     * previewLoading or adUnlocked is true.
     */
    public boolean imageLoading;
    public boolean previewLoading;
    /**
     * Set while the cover download is pending; applyPreviewLayout waits until it and
     * previewLoading are false.
     */
    public boolean adUnlocked;
    /**
     * True between onApplyClick and showEditResult; back presses in this state only leave edit
     * mode.
     */
    public boolean editMode;
    /**
     * Index selected before the latest item click, restored when an unlock is declined.
     */
    public int selectedPosition;
    /**
     * Counts reportResult calls that were not deduplicated; tryApplyBean reports "ADWatched" only
     * while it is zero.
     */
    public int resultShowCount;

    /**
     * Path overload; loadImageSource prefers EXTRA_IMG_PATH and uses the intent data only when the
     * path is empty.
     */
    public static void startActivity(Activity activity, String imagePath, int selectedIndex, String fromSource,
                                     boolean lockFun) {
        Intent intent = new Intent(activity, MattingEditActivity.class);
        intent.putExtra("extra_index", selectedIndex);
        intent.putExtra("EXTRA_IMG_PATH", imagePath);
        intent.putExtra("EXTRA_FROM", fromSource);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        activity.startActivity(intent);
    }

    /**
     * Uri overload; no path extra is set, so loadImageSource reads the image from this data Uri
     * through MediaStore.
     */
    public static void startActivity(Activity activity, Uri uri, int selectedIndex, String fromSource,
                                     boolean lockFun) {
        Intent intent = new Intent(activity, MattingEditActivity.class);
        intent.putExtra("extra_index", selectedIndex);
        intent.putExtra("EXTRA_FROM", fromSource);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        // Binds the status bar to the status_bar_view placeholder with dark status icons.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true).init();
    }

    public boolean hasStoragePermission() {
        return !PermissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matting_edit;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Presenters are added in this order and held in fields. initView calls
        // headerSection.init, so this must already have run.
        unlockAd = RemoteConfig.getInstance().getAdItem("unlockTemplatead");
        presenters.add(unlockAd);
        headerSection = new HeaderSection(this);
        presenters.add(headerSection);
        resultPresenter = new ResultPresenter(this);
        presenters.add(resultPresenter);
        insResultAd = new VideoAdController(this, 16384L, "insResultSplash", null);
        presenters.add(insResultAd);
    }

    /**
     * Rebuilds beanList as all type-2 beans, then type 3, 4 and 5, and turns selectedIndex from a
     * position in the worker's list into a position in beanList.
     */
    public final void sortModels(List<MattingBean> list) {
        if (list == null) {
            return;
        }

        // The four counters are fields, not locals: the scroll listener and scrollToTab read them
        // later to find section boundaries.
        beanList.clear();
        List<MattingBean> modelList = new ArrayList<>();
        List<MattingBean> templateList = new ArrayList<>();
        List<MattingBean> splashStartList = new ArrayList<>();
        List<MattingBean> splashEndList = new ArrayList<>();

        //4个列表

        MattingBean targetBean = (MattingBean) BackgroundWorker.getInstance().getList().get(selectedIndex);
        //选中的是模板的第几个
        int index = 0;
        // If no bean matches the target id, type stays 2 and index stays 0, so the first bean is
        // selected.
        int type = 2;
        // Beans with any other type id are dropped and not counted.
        for (MattingBean bean : list) {
            switch (bean.getmTypeId()) {
                case 2: {
                    modelList.add(bean);
                    if (bean.getId().equals(targetBean.getId())) {
                        // index takes the bean's position inside its own type group, read before
                        // the counter increments.
                        index = modelCount;
                        type = 2;
                    }
                    modelCount++;
                    break;
                }
                case 3: {
                    templateList.add(bean);
                    if (bean.getId().equals(targetBean.getId())) {
                        index = templateCount;
                        type = 3;
                    }
                    templateCount++;
                    break;
                }
                case 4: {
                    splashStartList.add(bean);
                    if (bean.getId().equals(targetBean.getId())) {
                        index = splashStart;
                        type = 4;
                    }
                    splashStart++;
                    break;
                }
                case 5: {
                    splashEndList.add(bean);
                    if (bean.getId().equals(targetBean.getId())) {
                        index = splashCount;
                        type = 5;
                    }
                    splashCount++;
                    break;
                }
            }
        }

        beanList.addAll(modelList);
        beanList.addAll(templateList);
        beanList.addAll(splashStartList);
        beanList.addAll(splashEndList);

        // Adds the sizes of the earlier groups. Example: 3 type-2, 2 type-3 and 1 type-4 bean,
        // with the target the first type-5 bean: 0+3+2+1 = 6 and tab 3.
        int tabIndex = 0;
        switch (type) {
            case 2:
                selectedIndex = index;
                tabIndex = 0;
                break;
            case 3:
                selectedIndex = index + modelCount;
                tabIndex = 1;
                break;
            case 4:
                selectedIndex = index + templateCount + modelCount;
                tabIndex = 2;
                break;
            case 5:
                selectedIndex = index + templateCount + modelCount + splashStart;
                tabIndex = 3;
                break;
            default:
                break;
        }

        // Only recolours the tab labels; the list scroll happens later in onMattingLoaded.
        scrollToTab(tabIndex, false);
    }

    @Override
    public void initView() {
        ViewBinder.bind(this);
        // At this point selectedIndex indexes BackgroundWorker's list; sortModels converts it.
        selectedIndex = getIntent().getIntExtra("extra_index", 0);
        fromSource = getIntent().getStringExtra("EXTRA_FROM");
        lockFun = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        shownBeanIds = new HashSet<>();
        headerSection.init();
        // When AdFrequencyController.isTimeLimited is true, the category tabs are hidden.
        if (AdFrequencyController.isTimeLimited()) {
            mLlBgType.setVisibility(View.GONE);
        }

        EventTracker.report("PSEdit", "FunctionEntrance", fromSource);
    }

    @OnClick(R.id.iv_apply)
    public void onApplyClick(View view) {
        // Freezes the composition: saves the element edits, disables touch, and swaps the template
        // list and tabs for the save and share bar.
        editMode = true;
        mElementContainerView.saveEdit();
        mElementContainerView.setInteractive(false);
        mRecyclerView.setVisibility(View.GONE);
        mLlBgType.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        findViewById(R.id.save_layout).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        if (editMode) {
            showEditResult();
            return;
        }
        // On the first back press, a rate guide may be shown inside the content root's first
        // child, and the press stops there. The next press dismisses it and leaves.
        if (!rateGuideShown) {
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
            root = (ViewGroup) root.getChildAt(0);
            rateGuideShown = RateGuideView.showIfNeeded(this, root, "ACTION_MATTING");
            if (rateGuideShown) {
                return;
            }
        } else {
            rateGuideShown = false;
            RateGuideView.dismissPopup();
        }

        // Leaving always opens MattingActivity and finishes this screen.
        MattingActivity.launchActivity(this);

        finish();
    }

    public final void showEditResult() {
        editMode = false;
        // Re-adds the bitmap element saved at apply time and restores the editing controls that
        // onApplyClick hid.
        mElementContainerView.addElement(bitmapElement);
        mElementContainerView.setInteractive(true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlBgType.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_apply).setVisibility(View.VISIBLE);
        findViewById(R.id.save_layout).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In edit mode back only returns to editing; otherwise it runs the same path as the back
        // icon.
        if (editMode) {
            showEditResult();
            return;
        }
        onBackClick();
    }

    @Override
    public void onResult(boolean success, Bitmap bitmap) {
        imageLoading = false;
        // Hides the loading view only if neither template download is still pending.
        if (!previewLoading && !adUnlocked) {
            onStartLoading();
        }
        if (success) {
            sourceBitmap = bitmap;
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            // Scales the longer side to MAX_SIZE and keeps the aspect ratio. Example with MAX_SIZE
            // 540: 1200x800 gives 540x360. A square image takes the else branch and stays square.
            if (width > height) {
                width = MAX_SIZE;
                height = (int) (height * width * 1.0f / sourceBitmap.getWidth());
            } else {
                height = MAX_SIZE;
                width = (int) (width * height * 1.0f / sourceBitmap.getHeight());
            }

            // On failure no element is added, and sourceBitmap keeps its earlier value.
            bitmapElement = new BitmapElement(width, height, sourceBitmap);
            mElementContainerView.addElement(bitmapElement);
        }
    }

    @Override
    public void onComplete() {
        // Shows a data-load failure toast.
        showToast(getString(R.string.toast_data_load_failed));
    }

    @Override
    public void onMattingLoaded(List<MattingBean> list) {
        // Must run first: loadSelectedModel, the adapter and the scroll below all read
        // selectedIndex as a position in beanList.
        sortModels(list);

        //进入应用加载首选的模板
        loadSelectedModel();

        // The adapter wraps beanList itself, so sortModels and the adapter share one list.
        adapter = new BaseItemAdapter<MattingBean, ItemHolder>(R.layout.item_matting_model_icon, beanList) {

            @Override
            public void convert(@NonNull ItemHolder holder, MattingBean item) {

                RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_image);
                imageView.setRadius(RADIUS);
                // A positive icon id is a bundled drawable; otherwise the icon is loaded from its
                // URL.
                if (item.getIcon() > 0) {
                    imageView.setImageResource(item.getIcon());
                } else {
                    ImageLoader3.with(getApplicationContext()).load(item.getIconUrl()).into(imageView);

                }

                // Only the row at selectedIndex shows the selection mark, so every selection
                // change is followed by notifyDataSetChanged.
                holder.setSelected(R.id.iv_select, holder.getAdapterPosition() == selectedIndex);
            }
        };

        adapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter baseAdapter, View view, int position) {
                // Keeps the previous index so the task in tryApplyBean can revert to it.
                selectedPosition = selectedIndex;
                selectedIndex = position;
                // selectedIndex changes before the unlock check, so the new item is highlighted
                // even when an unlock dialog follows.
                tryApplyBean(beanList.get(selectedIndex));
                adapter.notifyDataSetChanged();
                EventTracker.report("PSEditItem", "FunctionEntrance",
                        fromSource, "PSItem", String.valueOf(position + 1));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getLayoutManager().getPosition(view);
                // Every item gets a right gap; only position 0 also gets a left gap, so the
                // spacing between items is even.
                outRect.right = ITEM_SPACING;
                if (position == 0) {
                    outRect.left = ITEM_SPACING;
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        // Brings the preselected template into view.
        mRecyclerView.scrollToPosition(selectedIndex);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the first attached child's adapter position to a tab. Example with counts
                // 3, 2 and 1 for the first three types: position 4 gives tab 1, position 6 gives
                // tab 3.
                if (mRecyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) recyclerView.getChildAt(0)
                                .getLayoutParams();
                        int start;
                        // NO_POSITION (-1) is below modelCount and so maps to tab 0.
                        int position = params.getViewAdapterPosition();
                        if (position < modelCount) {
                            start = 0;
                        } else if (position < modelCount + templateCount) {
                            start = 1;
                        } else if (position < modelCount + templateCount + splashStart) {
                            start = 2;
                        } else {
                            start = 3;
                        }
                        scrollToTab(start, false);
                    } catch (Exception e) {
                        // Any exception here is only logged, and the tab colours stay as they
                        // were.
                        Log.e("tag", e.getMessage() + "");
                    }
                }
            }
        });

        // Starts the user's image load after the template download, so both can be pending at
        // once.
        loadImageSource();
        MattingBean bean = beanList.get(selectedIndex);
        // The first result event is tagged by entry mode; later reports of the same bean are
        // dropped by reportResult.
        if (AdFrequencyController.isCheckOpen()) {
            reportResult("CheckOpen", bean);
        } else if (lockFun) {
            reportResult("ADWatched", bean);
        } else {
            reportResult("ResultPreview", bean);
        }
    }

    public final void loadImageSource() {
        // onFinishLoading shows the loading view, which stays up until onStartLoading hides it.
        onFinishLoading();
        imageLoading = true;
        // Path extra first; if it is empty, the intent's data Uri is decoded through MediaStore.
        String imagePath = getIntent().getStringExtra("EXTRA_IMG_PATH");
        if (TextUtils.isEmpty(imagePath)) {
            Uri uri = getIntent().getData();
            try {
                // The bitmap is decoded on the calling thread.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                headerSection.setBitmap(bitmap);
            } catch (IOException e) {
                // On failure the error is only printed, and imageLoading stays true.
                e.printStackTrace();
            }
        } else {
            headerSection.setPath(imagePath);
        }
    }

    /**
     * A bean whose files are already downloaded is laid out at once. Otherwise the template and
     * its cover are downloaded in parallel, and each callback calls applyPreviewLayout, which
     * waits until both flags are cleared.
     */
    public final void loadSelectedModel() {
        // beanList must already be sorted, and selectedIndex must be inside it.
        MattingBean model = beanList.get(selectedIndex);
        if (BackgroundWorker.getInstance().coverExists(model)) {
            applyPreviewLayout();
        } else {
            // Keeps the element layer hidden until applyPreviewLayout has sized it, if no user
            // image is placed yet.
            if (bitmapElement == null) {
                mElementContainerView.setVisibility(View.INVISIBLE);
            }
            // Both flags are raised before either download starts, so applyPreviewLayout cannot
            // run with only one file present.
            previewLoading = true;
            adUnlocked = true;
            onFinishLoading();
            BackgroundWorker.getInstance().download(model, new DownloadListener2<DownloadRequest>() {

                @Override
                public void onProgress(long current, long total) {

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Clears the flag when the download starts. onSuccess clears it again and
                    // tries the layout.
                    previewLoading = false;
                    if (!imageLoading && !adUnlocked) {
                        onStartLoading();
                    }
                }

                @Override
                public void onSuccess(DownloadRequest request) {
                    previewLoading = false;
                    applyPreviewLayout();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On error the flag from onStart is already cleared, so a later success of the
                    // other download can still lay out the preview.
                    showToast("资源加载失败");
                }
            });

            BackgroundWorker.getInstance().downloadCover(model, new DownloadListener2<DownloadRequest>() {
                @Override
                public void onProgress(long current, long total) {

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Same pattern as the template download, using adUnlocked as the cover
                    // download's flag.
                    adUnlocked = false;
                    if (!imageLoading && !previewLoading) {
                        onStartLoading();
                    }
                }

                @Override
                public void onSuccess(DownloadRequest request) {
                    adUnlocked = false;
                    applyPreviewLayout();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showToast("资源加载失败");
                }
            });
        }
    }

    public final void applyPreviewLayout() {
        // Returns while either download flag is set; the second callback to clear its flag
        // performs the layout.
        if (previewLoading || adUnlocked) {
            return;
        }

        MattingBean model = beanList.get(selectedIndex);
        // getParamsBg is expected as "width:height" integers; a malformed value throws here.
        String[] bgParams = model.getParamsBg().split(":");
        int width = Integer.valueOf(bgParams[0]);
        int height = Integer.valueOf(bgParams[1]);
        int containerWidth = DensityUtil.getScreenWidth();
        // Available height is the screen height minus a fixed 154dp and the status bar height.
        int containerHeight = DensityUtil.getScreenHeight() - DensityUtil.dp(154.0f) - DensityUtil
                .getStatusBarHeight(this);

        // Fits the template inside the container. Example: ratio "3:4" in a 1080x1800 area; 0.75
        // >= 0.6, so height becomes 4*1080/3 = 1440 and width becomes 1080.
        if (width * 1.0f / height >= containerWidth * 1.0f / containerHeight) {
            height = (int) (height * containerWidth * 1.0f / width);
            width = containerWidth;
        } else {
            width = (int) (width * containerHeight * 1.0f / height);
            height = containerHeight;
        }
        ViewGroup.LayoutParams params = mIvPreview.getLayoutParams();
        params.width = width;
        params.height = height;
        mIvPreview.setLayoutParams(params);
        ViewGroup.LayoutParams coverParams = mIvCover.getLayoutParams();
        coverParams.width = width;
        coverParams.height = height;
        mIvCover.setLayoutParams(coverParams);
        // Preview, cover and element container all get the same size, so the layers line up.
        if (mElementContainerView.getVisibility() != View.VISIBLE) {
            mElementContainerView.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams containerParams = mElementContainerView.getLayoutParams();
        containerParams.width = width;
        containerParams.height = height;
        mElementContainerView.setLayoutParams(containerParams);
        mElementContainerView.refreshLayout();
        ImageLoader2.load(BackgroundWorker.getInstance().getPreviewUrl(model), mIvPreview);
        // The cover layer is shown only when the bean has a non-empty bgAbove value.
        if (!TextUtils.isEmpty(model.getBgAbove())) {
            ImageLoader2.load(BackgroundWorker.getInstance().getCoverUrl(model), mIvCover);
            mIvCover.setVisibility(View.VISIBLE);
        } else {
            mIvCover.setVisibility(View.GONE);
        }

        // Lets the existing user element adjust to the new container size.
        if (bitmapElement != null) {
            bitmapElement.render();
        }

        EventTracker.report("PSEditResult", "FunctionEntrance", fromSource);
    }

    @OnClick({R.id.tv_car, R.id.tv_landscape, R.id.tv_nature, R.id.tv_special})
    public void selectTab(View view) {
        // The tabs map to sections 0–3 of beanList, in the order sortModels built them.
        switch (view.getId()) {
            case R.id.tv_car:
                scrollToTab(0, true);
                break;
            case R.id.tv_landscape:
                scrollToTab(1, true);
                break;
            case R.id.tv_nature:
                scrollToTab(2, true);
                break;
            case R.id.tv_special:
                scrollToTab(3, true);
                break;
            default:
                break;
        }
    }

    public final void scrollToTab(int tabIndex, boolean showAll) {
        // The tab at tabIndex gets the highlight colour and the other three get the muted one.
        mTvCar.setTextColor(Color.parseColor(tabIndex == 0 ? "#FF4809" : "#81888F"));
        mTvLandscape.setTextColor(Color.parseColor(tabIndex == 1 ? "#FF4809" : "#81888F"));
        mTvNature.setTextColor(Color.parseColor(tabIndex == 2 ? "#FF4809" : "#81888F"));
        mTvSpecial.setTextColor(Color.parseColor(tabIndex == 3 ? "#FF4809" : "#81888F"));
        // Calls from scrolling and setup only recolour, so they do not fight the user's scroll.
        if (!showAll) {
            return;
        }

        // scrollToPositionWithOffset with offset 0 puts the section's first item at the left edge.
        // The section starts are cumulative counts, e.g. tab 2 starts at modelCount +
        // templateCount.
        switch (tabIndex) {
            case 0:
                mRecyclerView.scrollToPosition(0);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
            case 1:
                mRecyclerView.scrollToPosition(modelCount);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(modelCount, 0);
                break;
            case 2:
                mRecyclerView.scrollToPosition(modelCount + templateCount);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(templateCount
                        + modelCount, 0);
                break;
            case 3:
                mRecyclerView.scrollToPosition(modelCount + templateCount + splashStart);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(modelCount + templateCount + splashStart, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE is the code used by runWithStoragePermission. Both this callback and the
        // permission callback resume the stored task.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            // pendingPermissionTask is not cleared after it runs, so either callback can run it
            // again.
            if (pendingPermissionTask != null) {
                pendingPermissionTask.execute();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Runs the stored task whatever the grant result; the task itself rechecks
        // hasStoragePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (pendingPermissionTask != null) {
                pendingPermissionTask.execute();
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // The task checks hasStoragePermission itself, because it may run later from a permission
        // callback.
        runWithStoragePermission(new DelayedTask(1) {
            @Override
            public void run() {
                if (hasStoragePermission()) {
                    resultPresenter.save();
                } else {
                    showToast(getString(R.string.image_edit_save_fail_no_reason));
                }
            }
        });
    }

    @OnClick(R.id.iv_share)
    public void onShareClick() {
        // Disposes any earlier share so that two captures never run at once.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        // Capture and delivery both use the provider's scheduler. If captureBitmap returns null,
        // RxJava 2's map raises an error, which shows the share-failed toast.
        shareDisposable = Observable.just("").subscribeOn(SchedulerProvider.get().scheduler())
                .map(s -> captureBitmap()).observeOn(SchedulerProvider.get().scheduler())
                .subscribe(this::shareBitmap, throwable -> ToastUtils.showToast(R.string.share_failed_inner_error));
    }

    @Override
    public Bitmap captureBitmap() {
        // Renders the content frame (template layers plus element) into the view's drawing cache.
        mContentLayout.setDrawingCacheEnabled(true);
        mContentLayout.buildDrawingCache();
        Bitmap bitmap = null;
        try {
            Bitmap cache = mContentLayout.getDrawingCache();
            if (cache != null) {
                // Copies the cache, because destroyDrawingCache below releases the cached bitmap.
                // Returns null if there is no cache or the copy fails.
                bitmap = cache.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (Exception ignored) {
        }
        mContentLayout.destroyDrawingCache();
        mContentLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        // Stops a share still in progress once the screen is destroyed.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDetect(String s) {

    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
        setLoading(true);
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        setLoading(false);
    }

    public final void setLoading(boolean complete) {
        // A true argument shows the loading view and false hides it; both do nothing before the
        // view is bound.
        if (complete && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "matting_result";
    }

    @Override
    public void onAdLoad(String id) {

    }

    @Override
    public void onAdShow(String id, String tag) {

    }

    @Override
    public void onAdClicked() {

    }

    /**
     * The task runs now, or is stored until a REQUEST_CODE callback arrives. Only the latest pending task
     * is kept.
     */
    public void runWithStoragePermission(DelayedTask task) {
        // Runs the task at once, or stores it and requests write storage permission under
        // PermissionHelper.REQUEST_CODE.
        if (hasStoragePermission()) {
            task.execute();
        } else {
            // A new request replaces any task still waiting.
            pendingPermissionTask = task;
            PermissionHelper.requestPermissions(this, PermissionHelper.REQUEST_CODE,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    public void tryApplyBean(MattingBean bean) {
        // The task closes any loading dialog and then reads applied. If applied is true, the bean
        // is marked unlocked and loaded; if false, the previous selection is restored. applied is
        // reset for the next attempt.
        DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // applied is set here when the bean needs no unlock, or from outside through the
                // static applied helper.
                if (applied) {
                    BackgroundWorker.getInstance().markUnlocked(bean);
                    loadSelectedModel();
                } else {
                    selectedIndex = selectedPosition;
                    adapter.notifyDataSetChanged();
                }
                applied = false;
            }
        };
        // Skips the unlock dialog when lockFun is on and selectedIndex is below maxAdTimes, or
        // when the bean is not unlockable.
        if ((lockFun && selectedIndex < BaseReportActivity.maxAdTimes)
                || !BackgroundWorker.getInstance().isUnlockable(bean)) {
            // applied must be set before execute, or the task would revert the selection.
            applied = true;
            task.execute();
            if (AdFrequencyController.isCheckOpen()) {
                reportResult("CheckOpen", bean);
            } else {
                if (resultShowCount == 0) {
                    reportResult("ADWatched", bean);
                } else {
                    reportResult("ResultPreview", bean);
                }
            }
        } else {
            // The confirm action wraps the task in an UnlockTask and shows the ad. The cancel
            // action runs the task with applied false, which reverts to selectedPosition.
            UnlockFunTextDialog.showWithTexts(this, R.string.matting_ad_dialog_title,
                    R.string.dialog_sure, -1,
                    (view -> {
                        UnlockTask unlockTask = new UnlockTask(MattingEditActivity.this, 1, task, bean);
                        insResultAd.showAdWithCallback(MattingEditActivity.this, unlockTask);
                    }), (view -> {
                        // applied is still false here, so the list goes back to the previous
                        // template.
                        task.execute();
                    }));

            EventTracker.report("PSEditItemUnlockPopup", "FunctionEntrance",
                    fromSource);
        }
    }

    /**
     * Static setters and getters give other classes access to this activity's state, for example
     * setting applied before the unlock task runs.
     */
    public static boolean applied(MattingEditActivity activity, boolean applied) {
        activity.applied = applied;
        return applied;
    }

    public static VideoAdController getUnlockHelper(MattingEditActivity activity) {
        return activity.unlockAd;
    }

    /**
     * Redraws every row, moving the selection mark to the current selectedIndex.
     */
    public static void notifyDataChanged(MattingEditActivity activity) {
        activity.adapter.notifyDataSetChanged();
    }

    public static void reportResult(MattingEditActivity activity, String from, MattingBean bean) {
        activity.reportResult(from, bean);
    }

    /**
     * Returns the selection as a 1-based position string, the same form as the item-click event.
     */
    public static String getSelectedPosition(MattingEditActivity activity) {
        return String.valueOf(activity.selectedIndex + 1);
    }

    public final void reportResult(String from, MattingBean bean) {
        if (bean != null) {
            // Repeat reports for a bean are ignored. A null bean is never recorded, so it is
            // reported every time.
            if (shownBeanIds.contains(bean.getId())) {
                return;
            }
            shownBeanIds.add(bean.getId());
        }

        // Counts only reports that passed the duplicate check and sends the running count with the
        // event.
        resultShowCount++;
        EventTracker.report("ResultShow", "functionItem", "PS", "FunctionResultRequstEntrance", from,
                "ResultShowTime", String.valueOf(resultShowCount));
    }
}
