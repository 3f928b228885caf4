/*
 * Shows a three-column grid of gallery thumbnails and switches among loading, empty and
 * storage-permission prompt views. Permission outcomes from initView2, the explanation dialog, the
 * request button and both result callbacks end in either setEmptyState(true, true) or
 * handlePermissionDenied. handlePermissionDenied shows the loading view and then calls
 * GalleryPresenter2.onPermissionDenied. showThumbnails, the SelectView callback, hides the loading
 * view and builds the adapter, and tapping a cell forwards that item to PhotoSelectActivity. The
 * state helpers use the bound view fields, so they need the view bound first.
 */
package com.components;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.mvp.view.dialog.PermissionDescDialogFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdFrequencyController;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.GalleryPresenter2;
import defaultpackage.ImageLoader2;
import defaultpackage.ItemHolder;
import defaultpackage.PermissionHelper;
import defaultpackage.SelectView;
import defaultpackage.ToastUtils;

import java.util.List;

public class GallerySelectFragment extends BaseMvpFragment implements SelectView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    public View mLoadingView;
    @BindView(R.id.empty_layout)
    public View mEmptyView;
    @BindView(R.id.tv_no_permission)
    public View mNoPermissionView;
    @BindView(R.id.tv_request_permission)
    public View mRequestPermissionView;

    /**
     * Created in createPresenters and added to the list passed in there. handlePermissionDenied
     * dereferences it, so createPresenters must have run before any permission path reaches that
     * method.
     */
    public GalleryPresenter2 presenter;
    /**
     * Holds the list last passed to showThumbnails with a non-null value. The item click listener
     * indexes this field by adapter position, so it must stay the same list the adapter was built
     * from.
     */
    public List<ThumbnailBean> thumbnails;

    public static BaseMvpFragment newInstance() {
        return new GallerySelectFragment();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new GalleryPresenter2(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View root) {

    }

    @Override
    public void initView2(View root) {
        // When hasPermission returns true, the empty view and both prompt views are shown. If
        // isTimeLimited() is false, storage permission is requested directly. Otherwise an
        // explanation dialog is shown first: its confirm requests with the extra true flag, and
        // its cancel re-shows the prompts. A false result from hasPermission goes straight to
        // handlePermissionDenied.
        if (PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setEmptyState(true, true);
            if (!AdFrequencyController.isTimeLimited()) {
                // A false return from requestPermission leads to a toast built from the
                // storage-permission string resource.
                if (!PermissionHelper.requestPermission(this,
                        PermissionHelper.REQUEST_CODE,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    ToastUtils.showToast(R.string.toat_storage_permission);
                }
            } else {
                PermissionDescDialogFragment.showDialog(getActivity(),
                        getString(R.string.permission_desc_storage,
                                getString(com.qq.e.R.string.app_name)))
                        .setListener(new PermissionDescDialogFragment.PermissionDescListener() {
                            @Override
                            public void onConfirm() {
                                PermissionHelper.requestPermission(GallerySelectFragment.this,
                                        PermissionHelper.REQUEST_CODE,
                                        true,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }

                            @Override
                            public void onCancel() {
                                setEmptyState(true, true);
                            }
                        });
            }
        } else {
            handlePermissionDenied();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_select;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Runs on every initPresenter call, including the one inside handlePermissionDenied.
        // setLoadingState(true) also hides both prompt views, so loading replaces any visible
        // permission prompt.
        setLoadingState(true);
    }

    @Override
    public void showThumbnails(List<ThumbnailBean> thumbnails) {
        // 数据已经加载完毕
        onViewDetached();

        // A null list shows only the empty view and leaves the prompt views as they were. Any
        // non-null list, even an empty one, hides every empty-state view and builds a fresh grid.
        if (thumbnails != null) {
            setEmptyState(false, false);
            this.thumbnails = thumbnails;
            // A new layout manager and adapter are created on each call, replacing whatever the
            // RecyclerView held before.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            BaseItemAdapter<ThumbnailBean, ItemHolder> adapter =
                    new BaseItemAdapter<ThumbnailBean, ItemHolder>(R.layout.item_model_select, this.thumbnails) {
                        @Override
                        public void convert(@NonNull ItemHolder holder, ThumbnailBean item) {
                            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                            // Each cell loads the item's path as a string into iv_icon, with
                            // default_image as the placeholder.
                            ImageLoader2.load(getActivity(), item.getPath().toString(), R.drawable.default_image, ivIcon);
                        }
                    };
            adapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                    FragmentActivity activity = getActivity();
                    // Nothing happens unless the host activity is a PhotoSelectActivity. In that
                    // case openPhoto receives the tapped item's path, the constant 0 and the
                    // position.
                    if (activity instanceof PhotoSelectActivity) {
                        ((PhotoSelectActivity) activity).openPhoto(
                                GallerySelectFragment.this.thumbnails.get(position).getPath(), 0, position);
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            setEmptyState(true, false);
        }
    }

    /**
     * With isEmpty true and needRequestPermission false, only the empty view is made visible and
     * the two prompt views keep their current visibility. With isEmpty false, all three views are
     * hidden whatever the second flag is.
     */
    public final void setEmptyState(boolean isEmpty, boolean needRequestPermission) {
        if (isEmpty) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (needRequestPermission) {
                mNoPermissionView.setVisibility(View.VISIBLE);
                mRequestPermissionView.setVisibility(View.VISIBLE);
            }
        } else {
            mEmptyView.setVisibility(View.GONE);
            mNoPermissionView.setVisibility(View.GONE);
            mRequestPermissionView.setVisibility(View.GONE);
        }
    }

    /**
     * Only mLoadingView is null-checked. Both prompt views are dereferenced when isLoading is
     * true.
     */
    public final void setLoadingState(boolean isLoading) {
        if (isLoading) {
            mNoPermissionView.setVisibility(View.GONE);
            mRequestPermissionView.setVisibility(View.GONE);
        }
        if (isLoading) {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    public final void handlePermissionDenied() {
        // initPresenter runs first, so the loading view is visible before the presenter is told
        // that permission was denied.
        initPresenter();
        presenter.onPermissionDenied();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Hides the loading view after the base handling. showThumbnails relies on this to end the
        // loading state.
        setLoadingState(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged REQUEST_CODE are handled here. This is the code passed by every
        // requestPermission call in this class, so the values must stay in step.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                setEmptyState(true, true);
            } else {
                handlePermissionDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used when requesting. Results for other codes fall through
        // untouched after the super call.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                setEmptyState(true, true);
            } else {
                handlePermissionDenied();
            }
        }
    }

    @OnClick(R.id.tv_request_permission)
    public void onRequestPermissionClick() {
        // Uses the same REQUEST_CODE and true flag as the dialog's confirm path, so both result
        // callbacks handle this request.
        PermissionHelper.requestPermission(this, PermissionHelper.REQUEST_CODE, true,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
