/*
 * Lists either the user's liked call-show items or the saved ones in a two-column grid, chosen by
 * the bundle_type argument read in onCreate. initView2 creates showList and an adapter that shares
 * it, drawing each cell from the cover URL or from a frame of the saved video. onResume reloads
 * showList from CallShowManager or ApplySettingStore 600 ms later. Tapping a cell opens
 * CallShowDetailActivity, and tapping delete removes the item from its store, after which the
 * adapter and the empty placeholder are refreshed.
 */
package com.telderix.show.mvp.view.fragment;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.landelor.base.framework.BaseMvpFragment;
import com.telderix.show.R;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.components.CallShowDetailActivity;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.ApplySettingStore;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.CallShowManager;
import defaultpackage.ImageDisplayTask;
import defaultpackage.ItemHolder;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class MyFavoriteFragment extends BaseMvpFragment {

    @BindView(R.id.empty_layout)
    public View mEmptyView;

    @BindView(R.id.rv_favourite)
    public RecyclerView rvFavourite;
    /**
     * Backing list shared with favoriteAdapter; it is created in initView2, so it is null until
     * the view exists, and it is refilled in place rather than replaced.
     */
    public List<MainClassifyReviewResponse.ShowListBean> showList;
    public BaseItemAdapter<MainClassifyReviewResponse.ShowListBean, ItemHolder> favoriteAdapter;
    public int favoriteType;   //0 是收藏列表 1 是已保存列表

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments favoriteType stays 0, so the liked list is shown.
            favoriteType = bundle.getInt("bundle_type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload when no view is bound, which also keeps showList,
        // created alongside the view, from being used before it exists. The work runs 600 ms later
        // on the main thread through the view's handler.
        if (null != rvFavourite) {
            rvFavourite.postDelayed(() -> {
                // Cleared first so a reload never duplicates entries; with a favoriteType other
                // than 0 or 1 the list simply stays empty.
                showList.clear();
                if (favoriteType == 0) {
                    showList.addAll(CallShowManager.getInstance().getLikeList());
                } else if (favoriteType == 1){
                    List<MainClassifyReviewResponse.ShowListBean> savedList = ApplySettingStore.getSavedList();
                    if (null != savedList && !savedList.isEmpty()) {
                        showList.addAll(savedList);
                    } else {
                        showList.clear();
                    }
                }
                favoriteAdapter.setData(showList);
                updateEmptyView();
            }, 600);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_favorite;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView2(View view) {
        showList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvFavourite.setLayoutManager(layoutManager);
        favoriteAdapter = new BaseItemAdapter<MainClassifyReviewResponse.ShowListBean, ItemHolder>(R.layout.item_favourite, showList) {
            @Override
            public void convert(@NonNull ItemHolder holder, MainClassifyReviewResponse.ShowListBean item) {
                if (favoriteType == 0) {
                    SketchImageView poster = (SketchImageView) holder.getView(R.id.iv_review);
                    poster.getOptions().setAutoRecycle(true);
                    // The placeholder is set before the load so a recycled cell does not keep
                    // showing the previous item's cover.
                    holder.setImageResource(R.id.iv_review, R.drawable.default_image);
                    ImageDisplayTask load = Sketch.with(poster.getContext()).display(item.getCoverUrl(), poster);
                    load.commit();
                    load.start();
                } else {
                    ImageView poster = (SketchImageView) holder.getView(R.id.iv_review);
                    MediaMetadataRetriever media = null;
                    media = new MediaMetadataRetriever();
                    try {
                        media.setDataSource(Uri.parse(item.getVideoUrl()).getPath());
                        poster.setImageBitmap(media.getFrameAtTime());
                    } finally {
                        try {
                            media.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Registering both ids is what lets the child click listener below receive taps on
                // the image and on the delete label.
                holder.addChildClickViewIds(R.id.iv_review, R.id.tv_delete);
            }
        };
        favoriteAdapter.setOnItemChildClickListener(new BaseItemAdapter.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_review) {
                    if (favoriteType == 0) {
                        // Liked items are opened by their position in the list, while saved items
                        // are opened by passing the bean itself.
                        CallShowDetailActivity.startActivity(getActivity(), 3, -1, -1, position);
                    } else if (favoriteType == 1) {
                        CallShowDetailActivity.startActivityForDetail(getActivity(), showList.get(position), false);
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    if (null != showList) {
                        MainClassifyReviewResponse.ShowListBean visualRingBean = showList.get(position);
                        // For liked items, removal goes through CallShowManager and the list is
                        // reloaded from it. For saved items, the bean is removed locally (the
                        // first equal element) and the whole remaining list is written back with
                        // saveList.
                        if (favoriteType == 0) {
                            CallShowManager.getInstance().removeLike(visualRingBean);
                            showList.clear();
                            showList.addAll(CallShowManager.getInstance().getLikeList());
                        } else if (favoriteType == 1){
                            showList.remove(visualRingBean);
                            ApplySettingStore.saveList(showList);
                        }

                        favoriteAdapter.setData(showList);
                    }
                    updateEmptyView();
                }
            }
        });
        rvFavourite.setAdapter(favoriteAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    public final void updateEmptyView() {
        // A null or empty list shows the placeholder; any entry hides it completely with GONE.
        if (showList == null || showList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
