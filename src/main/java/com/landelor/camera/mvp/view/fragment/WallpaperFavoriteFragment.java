/*
 * Shows the user's favourite wallpapers in a two-column grid and lets each one be opened in the
 * detail screen or deleted, with an empty-state view when there is nothing to show. The
 * FavoriteTabItem presenter is created in createPresenters, asked to load favourites 600 ms after
 * each resume, and answers through showFavorites. The adapter is built over the wallPapers list
 * instance, so that list is changed in place and passed back through setNewData rather than
 * replaced. initView2 must run before showFavorites, because initView2 creates both the list and
 * the adapter.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.bean.WallPaperBean;
import com.camera.allentertain.R;
import com.components.WallPagerDetailActivity;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.FavoriteTabItem;
import defaultpackage.FavoriteView;
import defaultpackage.ImageLoader3;
import defaultpackage.ImageRequestBuilder;
import defaultpackage.ItemHolder;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFavoriteFragment extends BaseMvpFragment implements FavoriteView {

  @BindView(R.id.rv_favourite)
  public RecyclerView rvFavourite;

  @BindView(R.id.empty_layout)
  public View mEmptyView;

  public List<WallPaperBean> wallPapers;
  public BaseItemAdapter<WallPaperBean, ItemHolder> adapter;
  public FavoriteTabItem tabItem;

  public static WallpaperFavoriteFragment newInstance() {
    return new WallpaperFavoriteFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wallpaper_like;
  }

  @Override
  public void onLoadFailed() {
    showToast2(getString(R.string.toast_data_load_failed));
  }

  @Override
  public void initData() {

  }

  @Override
  public void createPresenters(List<BasePresenter> presenterList) {
    tabItem = new FavoriteTabItem(getActivity());
    presenterList.add(tabItem);
  }

  @Override
  public void initView2(View view) {
    wallPapers = new ArrayList<>();
    rvFavourite.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    adapter =
            new BaseItemAdapter<WallPaperBean, ItemHolder>(R.layout.item_favourite, wallPapers) {
              @Override
              public void convert(@NonNull ItemHolder helper, WallPaperBean item) {
                ((ImageRequestBuilder) ImageLoader3.with(helper.itemView)
                        .load(item.getPreviewUrl())
                        .placeholder(R.drawable.default_image))
                        .into((ImageView) helper.getView(R.id.iv_review));
                // Registers the preview image and the delete button as child click targets; the
                // listener below receives them with the item's position.
                helper.addOnClickListener(R.id.iv_review, R.id.tv_delete);
              }
            };
    adapter.setOnItemChildClickListener(new BaseItemAdapter.ItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
          // position indexes wallPapers, which is also the adapter's data list, so the two stay
          // aligned as long as every change goes through setNewData.
          final WallPaperBean wallPaper = wallPapers.get(position);
        if (view.getId() == R.id.iv_review) {
          // The detail screen gets the bean's own stored position and type plus the "like" tag,
          // not the grid index.
          WallPagerDetailActivity.startActivity(getActivity(),wallPaper.getPosition(), wallPaper.getType(),"like");
        } else if (view.getId() == R.id.tv_delete) {
          if (wallPapers != null) {
            //删除当前数据
            wallPapers.remove(wallPaper);
            // The item is removed from the local list, then through the presenter, and the grid is
            // then redrawn from the shortened list.
            tabItem.removeFavorite(wallPaper);
            WallpaperFavoriteFragment.this.adapter.setNewData(wallPapers);
          }
          updateEmptyView();
        }
      }
    });
    rvFavourite.setAdapter(adapter);
  }

  /**
   * Called after every load and every delete so that the placeholder matches the current list.
   */
  public final void updateEmptyView() {
    if (wallPapers == null || wallPapers.isEmpty()) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void initListener(View view) { }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (rvFavourite != null){
      // The reload is posted on the RecyclerView with a 600 ms delay; the null check skips it when
      // the views are not bound.
      rvFavourite.postDelayed(() -> tabItem.loadFavorites(),600);
    }

  }

  @Override
  public void showFavorites(int dataSize, List<WallPaperBean> data) {
    // Copies the loaded data into the list the adapter already holds, then redraws the grid and
    // updates the empty view.
    wallPapers.clear();
    wallPapers.addAll(data);
    adapter.setNewData(wallPapers);
    updateEmptyView();
  }

}
