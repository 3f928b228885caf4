/*
 * Shows a two-tab grid of emotion items (dynamic and static), lets the user pick one, and either
 * opens the photo screen for it at once or, for unlockable items, shows a preview dialog and plays
 * ads before unlocking and launching. collectCallbacks creates the tab tracker, the ad controllers
 * and the ad card adapter, and hands them to the base class. initView needs those fields: it reads
 * the intent extras, sets up the grid and its click handling, and selects tab 1. onEmotionsLoaded
 * refills the shared emotions list, and the ad callbacks refresh or remove ad entries in that same
 * list. currentTab and tabOffset together turn a position within the visible tab into a position
 * across both tabs.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.camera.bean.EmotionBean;
import com.landelor.camera.mvp.view.fragment.UnlockFuncPreviewDialogFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdCardAdapter;
import defaultpackage.AdFactory;
import defaultpackage.AdItem;
import defaultpackage.AppContextHolder;
import defaultpackage.BasePresenter;
import defaultpackage.DelayedTask;
import defaultpackage.DensityUtil;
import defaultpackage.EmotionAdapter;
import defaultpackage.EventTracker;
import defaultpackage.FeatureHost;
import defaultpackage.ListCallback;
import defaultpackage.LoadingDialog;
import defaultpackage.MattingView;
import defaultpackage.PageTracker;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.SpaceItemDecoration;
import defaultpackage.TabTracker;
import defaultpackage.VideoAdController;

import java.util.ArrayList;
import java.util.List;

public class EmotListActivity extends BaseMvpActivity implements MattingView, AdCallback, ListCallback {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dynamic)
    RadioButton mRbDynamic;
    @BindView(R.id.tv_static)
    RadioButton mRbStatic;
    @BindView(R.id.loading_view)
    LoadingLayout mLoadingView;

    /**
     * Backing list shared with EmotionAdapter. It is refilled in place on each load, so the
     * adapter keeps the same reference, and it may also hold ad items built by createAdItem.
     */
    private List<EmotionBean> emotions = new ArrayList<>();
    private EmotionAdapter adapter;
    private AdCardAdapter adCardAdapter;
    private TabTracker tabTracker;
    /**
     * 1 means the dynamic tab and 2 the static one. The value is also sent with each item-click
     * event.
     */
    private int currentTab;
    private int tabOffset; //动图列表的数量，静态列表的位置从这里开始计算
    private VideoAdController splashAd;

    private String fromSource;
    /**
     * Read from EXTRA_LOCK_FUN. When true, a tap skips the preview dialog and launches directly.
     */
    private boolean funLocked;
    /**
     * Index across both tabs that is passed to launchEmotion. For example, with 12 dynamic items,
     * tapping the third static item (position 2) gives 14.
     */
    private int selectedPosition;

    /**
     * The last tapped item. applyEmotion reads it only after the ad callbacks have fired, so it
     * must stay set until then.
     */
    private EmotionBean selectedEmot;

    private VideoAdController emojiAdSource;
    private LoadingDialog toastHelper;

    private boolean needAd;
    /**
     * Read by the after-ad task. It is true only when no ad was needed or when the emoji ad
     * reported it could be shown.
     */
    private boolean applyAfterAd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_emot_list;
    }


    /**
     * Packs the arguments into extras, and readIntentExtras reads the lock flag and source back.
     * The statistic prefix is derived from the photo path by TakePhotoActivity.
     */
    public static void startActivity(Context context, String photoPath, String fromSource, boolean funLocked) {
        Intent starter = new Intent(context, EmotListActivity.class);
        starter.putExtra("EXTRA_ACTION", photoPath);
        starter.putExtra("EXTRA_FROM", fromSource);
        starter.putExtra("EXTRA_LOCK_FUN", funLocked);
        starter.putExtra("EXTRA_STATISTIC_PREFIX", TakePhotoActivity.statisticPrefixOf(photoPath));
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        // Must run first so that funLocked and fromSource are set before the click handler and the
        // tracking calls below use them.
        readIntentExtras();

        // tabTracker is created in collectCallbacks, so that method must already have run. Tab 1,
        // the dynamic tab, is the starting tab.
        tabTracker.selectTab(1);
        currentTab = 1;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 5 dp converted to pixels for the gaps between grid cells.
        int space = DensityUtil.dp(AppContextHolder.getContext(), 5.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space, layoutManager));
        adapter = new EmotionAdapter(emotions, this);
        mRecyclerView.setAdapter(adapter);

        // position is the index within the current tab's list. The tracked PSItem is that index
        // plus one.
        RecyclerClickHelper.attach(mRecyclerView).setOnItemClickListener((parent, view, position, id) -> {
            EventTracker.track("EmojiSelectItem",
                    "FunctionEntrance", fromSource,
                    "PSItem", String.valueOf(position + 1),
                    "EmojiTabItem", String.valueOf(currentTab));
            selectedPosition = position;
            if (currentTab == 2)//静态
                selectedPosition = tabOffset + position;
            // The item is looked up with the tab-local position because emotions holds only the
            // current tab's items.
            selectedEmot = emotions.get(position);

            // Locked entry points and items that need no unlocking go straight to the photo
            // screen. Otherwise a preview dialog offers the unlock, and its listener runs
            // applyEmotion.
            if (funLocked || !FeatureHost.getInstance().isUnlockable(selectedEmot)) {
                TakePhotoActivity.launchEmotion(this, selectedPosition, fromSource, funLocked, true);
            } else {
                //显示预览
                UnlockFuncPreviewDialogFragment gifFrag = UnlockFuncPreviewDialogFragment.newInstance(0, selectedEmot.getEmotPreviewUrl(), true);
                gifFrag.show(this.getSupportFragmentManager(), "gif_unlock");
                gifFrag.setListener(() -> {
                    applyEmotion();
                    EventTracker.track("EmojiWatched", "FunctionEntrance", fromSource);
                });
                EventTracker.track("EmojiItemPreview", "FunctionEntrance", fromSource);
            }
        });

        //埋点上报
        PageTracker.getInstance().reportPageEvent("page",
                new String[]{
                        "page", "page_material_list",
                        "function", "Emotion"
                });
        //埋点
        EventTracker.track("EmojiSelect", "FunctionEntrance", fromSource);

    }

    /**
     * Builds afterAdTask, which dismisses the loading dialog and, when applyAfterAd is set,
     * records the unlock and launches the photo screen. If an ad is needed, the splash ad plays
     * first and its callback shows the emoji ad with afterAdTask as that ad's callback. Otherwise
     * afterAdTask runs at once.
     */
    private void applyEmotion() {
        DelayedTask afterAdTask = new DelayedTask(1) {

            @Override
            public void run() {
                if (toastHelper != null) {
                    toastHelper.dismiss();
                }
                if (applyAfterAd) {
                    FeatureHost.getInstance().recordUnlock(selectedEmot);
                    TakePhotoActivity.launchEmotion(EmotListActivity.this, selectedPosition, fromSource, funLocked, true);
                }
            }
        };
        // An ad is needed only for unlockable items, and then only when the entry point is
        // unlocked or the position has reached BaseReportActivity.maxAdTimes. For example, with
        // funLocked true and maxAdTimes 3, position 5 gives true and position 1 gives false.
        needAd = (!funLocked || selectedPosition >= BaseReportActivity.maxAdTimes) && FeatureHost.getInstance().isUnlockable(selectedEmot);
        if (needAd) {
            DelayedTask beforeAdTask = new DelayedTask(1) {

                @Override
                public void run() {
                    // The emoji ad is shown only after the splash ad's callback fires. Whether it
                    // could be shown decides if the after-ad task applies the emotion.
                    applyAfterAd = emojiAdSource.showAdWithCallback(EmotListActivity.this, afterAdTask);
                    if (applyAfterAd) {
                        // After 1500 ms on the UI thread, the loading dialog shows the apply
                        // message. The dialog is created once and then reused.
                        ThreadPool.runUITask(() -> {
                            if (toastHelper == null) {
                                toastHelper = new LoadingDialog(AppContextHolder.getContext());
                            }
                            toastHelper.show(getResources().getString(R.string.ad_toast_matting_apply));
                        }, 1500L);
                    }
                }
            };
            splashAd.showAdWithCallback(this, beforeAdTask);//开屏广告
            // Returning here keeps the no-ad path below from also running.
            return;
        }

        // With no ad, applyAfterAd is set here so the task below does launch.
        applyAfterAd = true;
        afterAdTask.execute();
    }


    @Override
    public void collectCallbacks(List<BasePresenter> collector) {
        // Each presenter and ad controller is added to the collector from the base class. initView
        // and the ad callbacks use these fields without null checks, except adCardAdapter.
        tabTracker = new TabTracker(this);
        collector.add(tabTracker);
        emojiAdSource = AdFactory.getInstance().createAd("emoji");
        collector.add(emojiAdSource);
        emojiAdSource.showAd(this);
        splashAd = new VideoAdController(this, (1 << 14), "insResultSplash", null);
        collector.add(splashAd);
        // Ad items are EmotionBean objects flagged as ads, with item type 2, the unit position and
        // the cache key. They can therefore share the emotions list and be found by cache key in
        // removeAd and refreshAdEntry.
        adCardAdapter = new AdCardAdapter(this, (1 << 18), "selectEmoji", "emot_list", -1) {
            @Override
            public AdItem createAdItem(int unitPostion, String cacheKey) {
                EmotionBean item = new EmotionBean();
                item.setAdUnitPosition(unitPostion);
                item.setAdCacheKey(cacheKey);
                item.setAd(true);
                item.setItemType(2);
                return item;
            }
        };
        collector.add(adCardAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_static, R.id.tv_dynamic})
    public void click(View view) {
        // Tapping the tab that is already selected returns early. Otherwise the loading view is
        // shown, the tracker switches tabs, and the chosen tab gets 16 sp bold text while the
        // other gets 14 sp normal text.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_static:
                if (currentTab == 2) {
                    return;
                }
                onFinishLoading();
                tabTracker.selectTab(2);
                currentTab = 2;
                mRbDynamic.setTextSize(14);
                mRbStatic.setTextSize(16);
                mRbStatic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRbDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.tv_dynamic:
                if (currentTab == 1) {
                    return;
                }
                onFinishLoading();
                tabTracker.selectTab(1);
                currentTab = 1;
                mRbStatic.setTextSize(14);
                mRbDynamic.setTextSize(16);
                mRbStatic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRbDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        String extra = intent.getStringExtra("EXTRA_ACTION");

        // funLocked defaults to false when the extra is absent, and fromSource stays null if no
        // source was passed.
        funLocked = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        fromSource = intent.getStringExtra("EXTRA_FROM");
    }


    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Hides the loading view. onEmotionsLoaded calls this once data arrives.
     */
    @Override
    public void onStartLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Makes the loading view visible. A tab switch calls this before the new list loads.
     */
    @Override
    public void onFinishLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Collects every cache key passed to refreshAdEntry, in order. Once it is non-empty, later
     * loads refresh from the last key instead of loading ads again.
     */
    private List<String> adCacheKeys = new ArrayList<>();

    @Override
    public void onEmotionsLoaded(List<EmotionBean> beans) {
        onStartLoading();
        emotions.clear();
        if (beans != null) {
            // tabOffset changes only while the dynamic tab is showing. For example, 12 dynamic
            // items set it to 12, and a later static load leaves it at 12.
            if (currentTab == 1) {
                tabOffset = beans.size();
            }
            emotions.addAll(beans);
        }
        adapter.notifyDataSetChanged();
        if (adCardAdapter != null) {
            // On the first load, adCardAdapter loads ads into the list starting at index 0. Later
            // loads only refresh from the most recent ad key.
            if (adCacheKeys == null || adCacheKeys.isEmpty()) {
                adCardAdapter.loadAds(this, emotions, 0);
            } else if (adCacheKeys != null && !adCacheKeys.isEmpty()) {
                refreshAdEntry(adCacheKeys.get(adCacheKeys.size() - 1));
            }
        }
    }

    @Override
    public void onAdLoad(String cacheKey) {
    }

    @Override
    public void showAd(String cacheKey, String unitId) {
        // Both adapters are checked because refreshAdEntry uses both.
        if (adCardAdapter != null && adapter != null) {
            refreshAdEntry(cacheKey);
        }
    }

    @Override
    public void onAdShow(String cacheKey, String unitId) {
    }

    @Override
    public void removeAd(String cacheKey) {
        // Removes only the first item whose ad cache key matches, notifies that single position,
        // and does nothing if no item matches.
        if (adapter != null) {
            for (int i = 0; i < emotions.size(); i++) {
                EmotionBean item = emotions.get(i);
                if (TextUtils.equals(cacheKey, item.getAdCacheKey())) {
                    emotions.remove(item);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }


    @Override
    public void onAdFailed(String cacheKey) {
    }

    /**
     * Finds the ad's index by cache key and records the key even when it is not found. When found,
     * it rebinds from that index onward; for example, index 4 in a list of 10 gives a count of 7.
     */
    private void refreshAdEntry(String cacheKey) {
        int adIndex = adCardAdapter.indexOf(emotions, cacheKey);
        adCacheKeys.add(cacheKey);
        if (adIndex != -1) {
            adapter.notifyItemRangeChanged(adIndex, emotions.size() - adIndex + 1);
        }
    }
}
