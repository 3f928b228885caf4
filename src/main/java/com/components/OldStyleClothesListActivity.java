/*
 * Lists old-style clothes templates in a two-column staggered grid that a feed presenter fills.
 * Tapping an item either opens the photo screen directly or, for a locked template, shows an
 * unlock preview dialog that leads into loadUnlockAd. loadUnlockAd either chains a splash video
 * ad, then a custom ad, then the unlock task, or runs the unlock task at once. initView needs
 * feedAdManager, which collectCallbacks creates.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.landelor.camera.mvp.view.fragment.UnlockFuncPreviewDialogFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AdCallback;
import defaultpackage.AdEventListener;
import defaultpackage.AdFactory;
import defaultpackage.AppContextHolder;
import defaultpackage.BasePresenter;
import defaultpackage.ClothesAdapter;
import defaultpackage.ClothesItem;
import defaultpackage.DelayedTask;
import defaultpackage.DensityUtil;
import defaultpackage.EventTracker;
import defaultpackage.FeedAdManager;
import defaultpackage.LoadingDialog;
import defaultpackage.PageTracker;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.SpaceItemDecoration;
import defaultpackage.TemplateConfig;
import defaultpackage.VideoAdController;

import java.util.ArrayList;
import java.util.List;

public class OldStyleClothesListActivity extends BaseMvpActivity
        implements AdCallback , AdEventListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public ClothesAdapter clothesAdapter;
    /**
     * The adapter holds this same list, so loads change it in place and it must not be reassigned.
     */
    public List<ClothesItem> clothesItems = new ArrayList<>();
    public String fromSource;
    public boolean lockFunction;

    public FeedAdManager feedAdManager;
    public VideoAdController resultSplashAdLoader;
    public VideoAdController customAdLoader;
    /**
     * Position of the last tapped item; the unlock task launches this index rather than the item
     * passed to it.
     */
    public int selectedIndex;
    public LoadingDialog loadingDialog;
    public boolean pendingUnlock;
    public boolean previewAllowed;

    @Override
    public void onClothesLoaded(List<ClothesItem> items) {
        clothesItems.clear();

        if (items.size() != 0) {
            clothesItems.addAll(items);
        }
        clothesAdapter.notifyDataSetChanged();
    }

    public static void startActivity(Context context, String act, String from, boolean lockFunction) {
        Intent intent = new Intent(context, OldStyleClothesListActivity.class);
        intent.putExtra("EXTRA_ACTION", act);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_LOCK_FUN", lockFunction);
        // The statistic prefix is derived from the action through TakePhotoActivity.
        intent.putExtra("EXTRA_STATISTIC_PREFIX", TakePhotoActivity.statisticPrefixOf(act));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_style_clothes_list;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        fromSource = getIntent().getStringExtra("EXTRA_FROM");
        lockFunction = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item spacing is 5 dp converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(AppContextHolder.getContext(), 5.0F), layoutManager));
        clothesAdapter = new ClothesAdapter(clothesItems, this);
        mRecyclerView.setAdapter(clothesAdapter);
        feedAdManager.loadAd();

        RecyclerClickHelper.attach(mRecyclerView).setOnItemClickListener((recyclerView, view, position, id) -> {
            EventTracker.track("TimeSelectItem", "FunctionEntrance",
                    fromSource, "PSItem", String.valueOf(position + 1));
            selectedIndex = position;

            ClothesItem clothesItem = clothesItems.get(position);
            // The preview dialog appears only when the function is not locked and the template
            // still needs unlocking; every other tap launches directly.
            if (!lockFunction && TemplateConfig.getInstance().needUnlock(clothesItem)) {
                UnlockFuncPreviewDialogFragment dlg = UnlockFuncPreviewDialogFragment.newInstance(clothesItem.getId(), null, false);
                dlg.show(getSupportFragmentManager(), "unlock");
                // The unlock path starts only when the dialog calls this listener.
                dlg.setListener(() -> {
                    loadUnlockAd(clothesItem);
                    EventTracker.track("TimeWatched", "FunctionEntrance",
                            fromSource);
                });
                EventTracker.track("TimeItemPreview", "FunctionEntrance",
                        fromSource);
                return;
            }
            TakePhotoActivity.launchOldStyleClothes(this, position, fromSource, lockFunction, true);
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        PageTracker.getInstance().reportPageEvent("page", new String[]{"page",
                "page_material_list", "function", "OldStyle"});
        EventTracker.track("TimeSelect", "FunctionEntrance",
                fromSource);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        feedAdManager = new FeedAdManager(this);
        presenters.add(feedAdManager);

        customAdLoader = AdFactory.getInstance().createAd("oldcustome");
        presenters.add(customAdLoader);
        // The custom ad is asked to show as soon as it is created.
        customAdLoader.showAd(this);

        resultSplashAdLoader = new VideoAdController(this, 16384L, "insResultSplash", null);
        presenters.add(resultSplashAdLoader);

    }

    @Override
    public void onAdLoad(String adId) {

    }

    @Override
    public void onAdLoaded(String adId) {

    }

    @Override
    public void onAdFailed(String adId) {

    }

    @Override
    public void onAdClicked(String adId, String adTitle) {

    }

    public final void loadUnlockAd(ClothesItem item) {
        DelayedTask unlockTask = new DelayedTask(1) {
            @Override
            public void run() {
                // Runs as the custom ad's callback or directly; it closes any loading dialog
                // before launching.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // pendingUnlock is set to true in both branches before unlockTask can run; once
                // set, this class never clears it.
                if (pendingUnlock) {
                    TemplateConfig.getInstance().markUnlocked(item);
                    TakePhotoActivity.launchOldStyleClothes(OldStyleClothesListActivity.this, selectedIndex, fromSource, lockFunction, true);
                }
            }
        };
        // From the click path lockFunction is false, so this reduces to needUnlock(item); with
        // lockFunction true and sUnlockFunOneTimeCount 3, index 1 gives false and the item unlocks
        // without an ad.
        previewAllowed = (!lockFunction || selectedIndex >= BaseReportActivity.sUnlockFunOneTimeCount)
                && TemplateConfig.getInstance().needUnlock(item);

        if (previewAllowed) {
            // Runs as the splash ad's callback: it tries the custom ad with the unlock task, then
            // sets the loading message on the UI thread after 1500 ms.
            DelayedTask loadingTask = new DelayedTask(1) {
                @Override
                public void run() {

                    customAdLoader.tryShowAd(OldStyleClothesListActivity.this, unlockTask);
                    if (pendingUnlock) {
                        ThreadPool.runUITask(() -> {
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(AppContextHolder.getContext());
                            }
                            loadingDialog.setMessage(getResources().getString(R.string.ad_toast_matting_apply));
                        }, 1500L);
                    }
                }
            };
            // Set before the ad is shown so the chained tasks see it.
            pendingUnlock = true;
            resultSplashAdLoader.showAdWithCallback(this, loadingTask);
            showToast(getString(R.string.result_loading));
        } else {
            pendingUnlock = true;
            unlockTask.execute();
        }
    }

}
