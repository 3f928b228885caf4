/*
 * Shows a saved result image at the top of a two-column grid and fills the rest with
 * recommendations (wallpapers or feature cards) plus a feed ad, with share, retake, back and home
 * actions. startActivity packs the image URI and launch extras into an Intent, and initView reads
 * them back and uses a remote config list to choose recommendType. Presenters are created in
 * collectCallbacks and registered with the base activity. Load results arrive through
 * onWallpapersLoaded and onRecommendLoaded, which append to the shared items list that
 * RecommendAdapter draws. insertAdItem then places an ad entry in that list, and removeAd, showAd
 * and removeAdFromList edit or redraw it.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.bean.HairSaveRecommendBean;
import com.landelor.camera.bean.WallPaperBean;
import com.landelor.camera.mvp.view.dialog.ShareDialog;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdController;
import defaultpackage.AdCardAdapter;
import defaultpackage.AdContent;
import defaultpackage.AdFactory;
import defaultpackage.AdFrequencyController;
import defaultpackage.AdItem;
import defaultpackage.AdListener;
import defaultpackage.BasePresenter;
import defaultpackage.ConfigManager;
import defaultpackage.DensityUtil;
import defaultpackage.EventDispatcher;
import defaultpackage.EventTracker;
import defaultpackage.FavoriteTabItem;
import defaultpackage.FavoriteView;
import defaultpackage.HeadCardItem;
import defaultpackage.ImageLoader3;
import defaultpackage.MattingView;
import defaultpackage.RecommendConfig;
import defaultpackage.ShareCardItem;
import defaultpackage.ToastUtils;
import defaultpackage.AdStateListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HairSaveActivity extends BaseMvpActivity implements MattingView, FavoriteView,
        AdContent, AdListener, AdStateListener, ShareCardItem.RecommendView {
    /**
     * Extra keys written by startActivity and read back in initView; a key renamed on one side
     * only would make initView read null or false.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    private static final String EXTRA_statisticValueFunItem = "EXTRA_statisticValueFunItem";
    public Uri mediaUri;
    public String actionName;
    public String fromSource;
    public String statisticItem;
    public boolean lockFun;
    public ShareCardItem shareCardItem;
    public FavoriteTabItem headerCard;
    public AdController recommendHelper;
    /**
     * Rebuilt from scratch on each onRecommendLoaded call; the grid click handler searches it by
     * item id before posting an event.
     */
    public List<HairSaveRecommendBean> recommendBeans = new ArrayList<>();
    /**
     * Backing list for the grid, mixing WallPaperBean, HairSaveRecommendBean and ShowListBean ad
     * entries. Every adapter setter here receives this same reference, so the adapter's dataList
     * and items are one list and edits reach the grid on the next notify.
     */
    public List<Object> items = new ArrayList<>();

    // 推荐类型 0==壁纸 1==卡片
    public int recommendType = 0;
    public HeadCardItem headView;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public RecommendAdapter<Object> adapter;
    /**
     * Starts at 1 and is passed to headView.show; onWallpapersLoaded advances it only after a full
     * page of 20.
     */
    public int pageNum = 1;

    public List<MainClassifyReviewResponse.ShowListBean> showList = new ArrayList<>();
    /**
     * Points at the ad container of the most recently bound ad row; bindAdItem sets it just before
     * asking the controller to show an ad, and getAdContainerView hands it out.
     */
    public FrameLayout adContainer;
    public AdCardAdapter adSlot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hair_save;
    }


    /**
     * The media URI travels as the Intent data, not as an extra, which is why initView reads it
     * with getData.
     */
    public static void startActivity(Activity activity, Uri media, String actionName, String fromSource, boolean isLockFun, String statisticValueFunItem) {
        Intent intent = new Intent(activity, HairSaveActivity.class);
        intent.setData(media);
        intent.putExtra(EXTRA_ACTION, actionName);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_LOCK_FUN, isLockFun);
        intent.putExtra(EXTRA_statisticValueFunItem, statisticValueFunItem);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing boolean extra defaults lockFun to false; missing strings come back as null.
        mediaUri = getIntent().getData();
        actionName = getIntent().getStringExtra(EXTRA_ACTION);
        fromSource = getIntent().getStringExtra(EXTRA_FROM);
        lockFun = getIntent().getBooleanExtra(EXTRA_LOCK_FUN, false);
        statisticItem = getIntent().getStringExtra(EXTRA_statisticValueFunItem);
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
        // Must run before any load callback, because those callbacks dereference adapter.
        setupRecyclerView();

        // 解析数据 设置推荐布局
        List<RecommendConfig.RecommendEntry> entries = ConfigManager.getInstance().getConfigList(173, RecommendConfig.class);
        // Null or empty config leaves recommendType at its default 0. Otherwise the first entry
        // whose action codes match actionName wins, and break stops later entries from overriding
        // it.
        if (entries != null && entries.size() > 0) {
            for (RecommendConfig.RecommendEntry entry : entries) {
                if (containsAction(entry.getActions())) {
                    recommendType = entry.getRecommendType();
                    break;
                }
            }
        }

        // Values other than 0 and 1 start neither load, leaving only the header row in the grid.
        if (recommendType == 0) {
            headView.show(4, pageNum, true);
        } else if (recommendType == 1) {
            shareCardItem.refresh();
        }

        // Any recommendType other than 0 is reported as "Card", including values that started no
        // load.
        EventTracker.track("SaveSuccessShow", "FunctionEntrance", fromSource,
                "functionItem", statisticItem, "RecommendItem", recommendType == 0 ? "BeautyWallpaper" : "Card");
    }

    /**
     * Creates and registers every presenter and helper. initView dereferences headView and
     * shareCardItem, so they must exist before it runs.
     */
    @Override
    public void collectCallbacks(List<BasePresenter> set) {
        headerCard = new FavoriteTabItem(this);
        set.add(headerCard);

        shareCardItem = new ShareCardItem(this);
        set.add(shareCardItem);

        // Feed ad slot whose createAdItem wraps each ad position and cache key in a ShowListBean
        // flagged as an ad, so ads can live in the same items list as content.
        adSlot = new AdCardAdapter(this, 64L,
                "videoListFeedad", "flow_list", -1) {
            @Override
            public AdItem createAdItem(int position, String adCacheKey) {
                MainClassifyReviewResponse.ShowListBean bean =
                        new MainClassifyReviewResponse.ShowListBean();
                bean.setAdUnitPosition(position);
                bean.setAdCacheKey(adCacheKey);
                bean.setAd(true);
                // Item type 2 marks the bean as an ad entry for code that reads itemType.
                bean.setItemType(2);
                return bean;
            }
        };
        set.add(adSlot);
        // Ad controller for this screen; lifecycle callbacks below and bindAdItem drive it.
        recommendHelper = AdFactory.getInstance().createController("hair_save");
        set.add(recommendHelper);

        headView = new HeadCardItem(this);
        set.add(headView);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        // Tracking runs after finish; the fields it reads are still set because finish does not
        // clear them.
        finish();
        EventTracker.track("SaveSuccessBtn", "FunctionEntrance", fromSource,
                "functionItem", statisticItem, "RecommendItem", recommendType == 0 ? "BeautyWallpaper" : "Card",
                "BtnItem", "Back");
    }

    @OnClick(R.id.btn_backhome)
    public void onBackHomeClick() {
        // Opens the main screen before closing this one, so the user lands there rather than on
        // the previous screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        EventTracker.track("SaveSuccessBtn", "FunctionEntrance", fromSource,
                "functionItem", statisticItem, "RecommendItem", recommendType == 0 ? "BeautyWallpaper" : "Card",
                "BtnItem", "Home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards the case where the factory returned no controller; the same guard
        // appears in onPause and onResume.
        if (recommendHelper != null) {
            recommendHelper.releaseAdCache();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recommendHelper != null) {
            // Pause and resume are forwarded to the controller as notifyClicked and notifyLoaded
            // respectively.
            recommendHelper.notifyClicked();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recommendHelper != null) {
            recommendHelper.notifyLoaded();
        }
    }

    // 广告布局的 Gravity 与边距
    @Override
    public int[] getAdMargins() {
        int[] y = new int[5];
        // First slot holds gravity flags combined with bitwise OR, placing the ad at the
        // bottom-end corner; the four numbers after it are read by the ad layout code.
        y[0] = Gravity.END | Gravity.BOTTOM;
        y[1] = 0;
        y[2] = 120;
        y[3] = 0;
        y[4] = 16;
        return y;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.ad_layout_screenlock_2;
    }

    public final void setupRecyclerView() {
        // Two spans per row; the span lookup in RecommendAdapter widens header, footer and ad rows
        // to both spans.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecommendAdapter<>();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void removeAd(String adCacheKey) {
        // Walks items for the first ad bean whose cache key matches and removes it. adCacheKey
        // must be non-null since equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof MainClassifyReviewResponse.ShowListBean)) {
                continue;
            }
            MainClassifyReviewResponse.ShowListBean bean =
                    (MainClassifyReviewResponse.ShowListBean) item;
            if (bean.isAd() && adCacheKey.equals(bean.getAdCacheKey())) {
                // Removes by object rather than index; the loop breaks right after, so the shifted
                // indices are never reused.
                items.remove(bean);
                adapter.setItemsAt(items, i);
                // An ad at items index 0 or 1 sits in the first grid row beside the header, so a
                // second redraw is issued for that case.
                if (i == 0 || i == 1) {
                    adapter.resetItems(items, 1);
                }
                break;
            }
        }
    }

    @Override
    public void onRecommendLoaded(List<FaceScanBean> beans) {
        // Null input changes nothing. Non-null input replaces recommendBeans but appends to items,
        // so repeated calls add duplicates to the grid.
        if (beans != null) {
            recommendBeans.clear();
            for (FaceScanBean bean : beans) {
                HairSaveRecommendBean recommendBean = new HairSaveRecommendBean();
                // Field-by-field copy from FaceScanBean to HairSaveRecommendBean; a field added to
                // one bean must be copied here too.
                recommendBean.setBasicCPUData(bean.getBasicCPUData());
                recommendBean.setDescription(bean.getDescription());
                recommendBean.setFromRecommend(bean.isFromRecommend());
                recommendBean.setIconBackground(bean.getIconBackground());
                recommendBean.setIconEffect(bean.getIconEffect());
                recommendBean.setIconResId(bean.getIconResId());
                recommendBean.setLayoutType(bean.getLayoutType());
                recommendBean.setShowMore(bean.isShowMore());
                recommendBean.setTitle(bean.getTitle());
                recommendBean.setIconOriginal(bean.getIconOriginal());
                recommendBean.setItemId(bean.getItemId());
                recommendBeans.add(recommendBean);
            }
            // Appended after any wallpapers already in items, then an ad is placed by
            // insertAdItem.
            items.addAll(recommendBeans);
            adapter.setItems(items);
            insertAdItem();
        }
    }

    @Override
    public void showAd(String adCacheKey, String resourceUrl) {
        if (adSlot != null) {
            // findIndex returns -1 when no entry carries this cache key, and then nothing is
            // redrawn.
            int refreshIndex = adSlot.findIndex(items, adCacheKey);
            if (refreshIndex != -1) {
                adapter.setItemsRange(items, refreshIndex, 1);
                // Same first-row case as in removeAd: indices 0 and 1 trigger an extra redraw.
                if (refreshIndex == 0 || refreshIndex == 1) {
                    adapter.resetItems(items, 2);
                }
            }
        }
    }

    /**
     * Skipped entirely while AdFrequencyController reports a time limit or when adSlot is missing.
     */
    public final void insertAdItem() {
        // 添加信息流广告
        if (!AdFrequencyController.isTimeLimited() && adSlot != null) {
            // Attaches the ad slot to the shared items list starting from index 0.
            adSlot.attach(this, items, 0);
            MainClassifyReviewResponse.ShowListBean bean =
                    new MainClassifyReviewResponse.ShowListBean();
            bean.setAd(true);
            // The placeholder needs two items in front of it. With five items it becomes the third
            // entry, grid position 3 after the header; with fewer than two items no placeholder is
            // added. removeAdFromList removes this same index 2.
            if (items.size() >= 2) {
                items.add(2, bean);
            }
        }
    }

    /**
     * Maps config action codes "0" to "13" to action names and reports whether any code matches
     * actionName. Codes "6" and "10" each accept two names; unknown codes are ignored. actions
     * must be non-null, and actionName must be non-null once a known code is reached.
     */
    public final boolean containsAction(String[] actions) {
        boolean contains = false;
        // An empty array skips the loop and returns false.
        for (String action : actions) {
            switch (action) {
                case "0":
                    if (actionName.equals("ACTION_AGE_CAMERA")) {
                        contains = true;
                    }
                    break;
                case "1":
                    if (actionName.equals("ACTION_GENDER_SWITCH")) {
                        contains = true;
                    }
                    break;
                case "2":
                    if (actionName.equals("ACTION_REJUVENATION_SHUTTER")) {
                        contains = true;
                    }
                    break;
                case "3":
                    if (actionName.equals("ACTION_AI_CARTOON")) {
                        contains = true;
                    }
                    break;
                case "4":
                    if (actionName.equals("ACTION_ANIMAL_PREDICT")) {
                        contains = true;
                    }
                    break;
                case "5":
                    if (actionName.equals("ACTION_MATTING")) {
                        contains = true;
                    }
                    break;
                case "6":
                    if (actionName.equals("ACTION_PREDICT_BABY_YOU")
                            || actionName.equals("ACTION_PREDICT_BABY_PARTNER")) {
                        contains = true;
                    }
                    break;
                case "7":
                    if (actionName.equals("ACTION_AGING_SCANNER")) {
                        contains = true;
                    }
                    break;
                case "8":
                    if (actionName.equals("ACTION_PREVIOUS_LIFE")) {
                        contains = true;
                    }
                    break;
                case "9":
                    if (actionName.equals("ACTION_CHANGE_CLOTHING")) {
                        contains = true;
                    }
                    break;
                case "10":
                    if (actionName.equals("ACTION_BEAUTY_CONTEST_RIVAL")
                            || actionName.equals("ACTION_BEAUTY_CONTEST_YOU")) {
                        contains = true;
                    }
                    break;
                case "11":
                    if (actionName.equals("ACTION_HAIR_STYLE")) {
                        contains = true;
                    }
                    break;
                case "12":
                    if (actionName.equals("ACTION_EXOTIC_BLEND")) {
                        contains = true;
                    }
                    break;
                case "13":
                    if (actionName.equals("ACTION_ANIMAL_FACE")) {
                        contains = true;
                    }
                    break;

                default:
                    break;
            }
            // Stops at the first matching code; the rest of the array is not examined.
            if (contains) {
                break;
            }
        }
        return contains;
    }

    /**
     * Loads the saved image from mediaUri. true hands the bitmap to shareBitmap from the base
     * class, and false opens ShareDialog. A null URI or a null or recycled bitmap shows the error
     * toast.
     */
    public void shareImage(boolean isWxPyq) {
        if (mediaUri == null) {
            ToastUtils.show(R.string.share_failed_inner_error);
            return;
        }
        Bitmap bitmap = null;
        try {
            // Reads through the content resolver; an unreadable URI throws IOException.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mediaUri);
            if (bitmap != null && !bitmap.isRecycled()) {
                if (isWxPyq) {
                    shareBitmap(bitmap);
                } else {
                    ShareDialog.showBitmap(this, bitmap, "");
                }
            } else {
                ToastUtils.show(R.string.share_failed_inner_error);
            }
        } catch (IOException e) {
            // A read failure is only printed, so the user gets no toast on this path.
            e.printStackTrace();
        }
    }


    @Override
    public void onAdRequestStart() {

    }

    @Override
    public void onAdStateChanged(boolean bannerAd, boolean stateVisible) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdReady() {

    }

    /**
     * Grid adapter where position 0 is a header showing the saved image, positions 1 to size map
     * to dataList index position - 1, and an optional footer comes last. Example: four items
     * without a footer give five positions, and position 3 binds dataList.get(2).
     */
    public class RecommendAdapter<T> extends RecyclerView.Adapter<RecommendAdapter<T>.RecommendViewHolder> {
        public List<T> dataList;
        public boolean hasFooter;

        @Override
        public int getItemCount() {
            // A null list yields no rows, not even the header; otherwise the header adds one row
            // and the footer one more.
            if (dataList == null) {
                return 0;
            } else {
                if (hasFooter) {
                    return dataList.size() + 2;
                } else {
                    return dataList.size() + 1;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // View types: 0 header, 2 footer (only when hasFooter is set), 1 every other row.
            if (position == 0) {
                return 0;
            } else if (hasFooter && position == getItemCount() - 1) {
                return 2;
            } else {
                return 1;
            }
        }


        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                // Header, footer and ad rows fill both spans; ordinary content fills one, so two
                // content items share a row.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (getItemViewType(position) == 0 || getItemViewType(position) == 2) {
                            return gridManager.getSpanCount();
                        } else if (getItemViewType(position) == 1) {
                            // position - 1 skips the header to index into dataList.
                            T data = dataList.get(position - 1);
                            if (data instanceof MainClassifyReviewResponse.ShowListBean && ((MainClassifyReviewResponse.ShowListBean) data).isAd()) {
                                return gridManager.getSpanCount();
                            }
                        }
                        return 1;
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
            // The header loads the saved image only when a URI was passed, and hides the
            // recommendation title while the list is empty.
            if (getItemViewType(position) == 0) {
                if (mediaUri != null) {
                    ImageLoader3.with(holder.itemView.getContext())
                            .load(mediaUri)
                            .build()
                            .into(holder.previewImage);
                }
                if (dataList.size() == 0) {
                    holder.recommendText.setVisibility(View.GONE);
                } else {
                    holder.recommendText.setVisibility(View.VISIBLE);
                }
            } else if (getItemViewType(position) == 2) {
                if (dataList.size() == 0) {
                    holder.loadProgress.setVisibility(View.GONE);
                    holder.loadMoreText.setVisibility(View.GONE);
                } else {
                    holder.loadProgress.setVisibility(View.VISIBLE);
                    holder.loadMoreText.setVisibility(View.VISIBLE);
                }
                // Switches the footer to the end-of-list text when dataList has entries and
                // matches items in size.
                if (dataList.size() > 0 && dataList.size() == items.size()) {
                    holder.loadProgress.setVisibility(View.GONE);
                    holder.loadMoreText.setText("没有更多了");
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                // Content and ad rows share one view type and one layout, so the choice between
                // them is made here from the bean's ad flag.
                Object object = dataList.get(position - 1);
                if (object instanceof MainClassifyReviewResponse.ShowListBean && ((MainClassifyReviewResponse.ShowListBean) object).isAd()) {
                    // 插入信息流广告
                    bindAdItem(holder, position);
                } else {
                    bindItem(holder, position);
                }

            }
        }

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            // Each view type inflates its own layout, and the holder constructor looks up views by
            // the same type.
            if (viewType == 0) {
                // view类型 头布局 推荐话 下一张
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hair_save_head, parent, false);
            } else if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hair_save_foot, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hair_save_recommend, parent, false);
            }
            return new RecommendViewHolder(view, viewType);
        }

        /**
         * Like setItems, setItemsRange and resetItems, this swaps the list reference and redraws
         * every row with notifyDataSetChanged.
         */
        public void setItemsAt(List<T> items, int position) {
            dataList = items;
            notifyDataSetChanged();
        }


        public void setItems(List<T> items) {
            dataList = items;
            notifyDataSetChanged();
        }

        public void setItemsRange(List<T> items, int refreshIndex, int positionStart) {
            dataList = items;
            notifyDataSetChanged();
        }

        public void resetItems(List<T> items, int type) {
            dataList = items;
            notifyDataSetChanged();
        }

        public final void bindItem(RecommendViewHolder holder, int position) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.adContainer.setVisibility(View.GONE);
            ViewGroup.LayoutParams lps = holder.imageView.getLayoutParams();
            // Half the screen width less a 24dp total inset, scaled to a 172:211 width-to-height
            // ratio. For example, a 1080 px screen with dp(24) giving 72 px yields 504 px wide and
            // (int) 618.3 = 618 px high.
            lps.height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp(24)) / 2f / 172 * 211);
            holder.imageView.setLayoutParams(lps);

            T data = dataList.get(position - 1);
            // Wallpapers load their preview URL. Recommendation cards load their icon resource and
            // also fill the title and description texts.
            if (data instanceof WallPaperBean) {
                WallPaperBean wallPaperBean = (WallPaperBean) data;
                ImageLoader3.with(holder.itemView.getContext())
                        .load(wallPaperBean.getPreviewUrl())
                        .placeholder(R.drawable.default_wallpaper)
                        .into(holder.imageView);
            } else if (data instanceof HairSaveRecommendBean) {
                HairSaveRecommendBean saveRecommendBean = (HairSaveRecommendBean) data;
                ImageLoader3.with(holder.itemView.getContext())
                        .load(saveRecommendBean.getIconResId())
                        .placeholder(R.drawable.default_wallpaper)
                        .into(holder.imageView);
                holder.titleText.setText(saveRecommendBean.getTitle());
                holder.descText.setText(saveRecommendBean.getDescription());
            }
        }

        public final void bindAdItem(RecommendViewHolder holder, int position) {
            holder.imageView.setVisibility(View.GONE);
            holder.adContainer.setVisibility(View.VISIBLE);
            // Assigned before showAd so the controller's call to getAdContainerView finds this
            // row's container.
            adContainer = holder.adContainer; // 绑定广告容器
            // Width is the screen width in dp minus 12, and the second value 24 less than that; a
            // 360dp screen gives 348 and 324.
            int width = DensityUtil.getScreenWidthDp() - 12;
            recommendHelper.showAd(HairSaveActivity.this, width, width - 24);
        }

        /**
         * Fields filled depend on the view type, and views not used by that type stay null.
         */
        public class RecommendViewHolder extends RecyclerView.ViewHolder {
            // 普通样式
            public FrameLayout adContainer;
            public ProgressBar progressBar;
            public ImageView imageView;
            public TextView titleText;
            public TextView descText;

            // 头布局 推荐条目
            public ImageView previewImage;
            public TextView recommendText;
            public LinearLayout nextButton;
            public TextView pyqText;
            public LinearLayout shareLayout;

            // 上拉加载条目
            public ProgressBar loadProgress;
            public TextView loadMoreText;

            /**
             * Looks up only the views that exist in the layout for this type; binding code must
             * use fields that match the row's type.
             */
            public RecommendViewHolder(@NonNull View itemView, int type) {
                super(itemView);
                if (type == 0) {
                    previewImage = itemView.findViewById(R.id.iv_preview);
                    recommendText = itemView.findViewById(R.id.tv_recommend);
                    nextButton = itemView.findViewById(R.id.ll_next);
                    pyqText = itemView.findViewById(R.id.tv_pyq);
                    shareLayout = itemView.findViewById(R.id.ll_share);

                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 下一张
                            TakePhotoActivity.startActivity(itemView.getContext(), actionName, fromSource, lockFun);
                            // Closes this screen after starting the camera with the same action,
                            // source and lock flag, so the next photo replaces it.
                            finish();
                        }
                    });
                    // pyqText shares through the dialog, and shareLayout shares the bitmap through
                    // shareBitmap.
                    pyqText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareImage(false);
                        }
                    });
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareImage(true);
                        }
                    });
                } else if (type == 1) {
                    imageView = itemView.findViewById(R.id.iv);
                    progressBar = itemView.findViewById(R.id.progressBar);
                    adContainer = itemView.findViewById(R.id.fl_ad_container);
                    titleText = itemView.findViewById(R.id.tv_title);
                    descText = itemView.findViewById(R.id.tv_desc);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Layout position minus one for the header gives the dataList index of
                            // the tapped row.
                            int pos = getLayoutPosition() - 1;
                            if (dataList.get(pos) instanceof WallPaperBean) {
                                // 插入推荐壁纸
                                String previewUrl = ((WallPaperBean) dataList.get(pos)).getPreviewUrl();
                                // Counts ShowListBean entries passed before the matching wallpaper
                                // so the index sent on excludes ads. For items [W0, W1, ad, W2],
                                // tapping W2 finds it at i = 3 with realPop = 1 and sends position
                                // 2.
                                int realPop = 0;
                                for (int i = 0; i < items.size(); i++) {
                                    Object obj = items.get(i);
                                    if (obj instanceof WallPaperBean && previewUrl.equals(((WallPaperBean) obj).getPreviewUrl())) {
                                        int position = i > realPop ? (i - realPop) : i;
                                        WallpaperDetailActivity2.startActivity(HairSaveActivity.this, 2,
                                                4, 1, position, previewUrl);
                                        break;
                                    } else if (obj instanceof MainClassifyReviewResponse.ShowListBean) {
                                        ++realPop;
                                    }
                                }
                            } else if (dataList.get(pos) instanceof HairSaveRecommendBean) {
                                // Posts a FaceScanBean for the tapped card only if its id is still
                                // in recommendBeans.
                                int itemId = ((HairSaveRecommendBean) dataList.get(pos)).getItemId();
                                for (int i = 0; i < recommendBeans.size(); i++) {
                                    if (itemId == recommendBeans.get(i).getItemId()) {
                                        EventDispatcher.getDefault().post(new FaceScanBean(itemId));
                                        break;
                                    }
                                }
                            }
                            // Tracked for every tap on a content image, whatever its bean type.
                            EventTracker.track("AllWallpaperItemClick");
                        }
                    });
                } else if (type == 2) {
                    loadProgress = itemView.findViewById(R.id.pb_load);
                    loadMoreText = itemView.findViewById(R.id.tv_load_more);
                }
            }
        }
    }


    @Override
    public void onWallpapersLoaded(MainClassifyReviewResponse response) {
        Log.e("tag", "");
        showList.clear();
        // The response list replaces the previous one; the earlier list is cleared first.
        showList = response.getShowList();
        //  一页请求20条 下一页加1
        if (showList.size() == 20) {
            pageNum++;
        }
        // While ads are time-limited, no wallpapers are added; the adapter is still refreshed and
        // insertAdItem still runs.
        if (!AdFrequencyController.isTimeLimited()) {
            for (int i = 0; i < showList.size(); i++) {
                WallPaperBean wallPaperBean = new WallPaperBean();
                wallPaperBean.setPreviewUrl(showList.get(i).getCoverUrl());
                items.add(wallPaperBean);
            }
        }
        adapter.setItems(items);

        // Runs after every page, placing a new ad entry at index 2 each time the guard passes.
        insertAdItem();
    }

    @Override
    public void onAdsChanged(int startIndex, List<WallPaperBean> adList) {
        // Redraws the whole grid; startIndex and adList are not read here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWallpaperError(MainClassifyReviewResponse response) {
        Log.e("tag", "");
    }


    @Override
    public void removeAdFromList() {
        if (items.size() > 2) {
            items.remove(2);
            adapter.notifyDataSetChanged();
        }
    }
}
