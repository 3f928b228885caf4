package com.components;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.bean.ModelBean;
import com.landelor.camera.image.model.ThumbnailBean;

import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.GalleryPresenter2;
import defaultpackage.ItemHolder;
import defaultpackage.SelectView;

import java.util.List;

/** The model-photo tab of PhotoSelectActivity: the sample models, one of which can stand in for the user's photo. */
public class ModelSelectFragment extends BaseMvpFragment implements SelectView {

    public RecyclerView mRecyclerView;
    public GalleryPresenter2 presenter;
    public List<ModelBean> models;

    public static BaseMvpFragment newInstance() {
        return new ModelSelectFragment();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new GalleryPresenter2(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_select;
    }

    @Override
    public void initView2(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void initData() {
        presenter.loadModels();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void showThumbnails(List<ThumbnailBean> thumbnails) {
    }

    @Override
    public void onModelsLoaded(List<ModelBean> models) {
        if (models == null || mRecyclerView == null) {
            return;
        }
        this.models = models;
        BaseItemAdapter<ModelBean, ItemHolder> adapter =
                new BaseItemAdapter<ModelBean, ItemHolder>(R.layout.item_model_select, this.models) {
                    @Override
                    public void convert(@NonNull ItemHolder holder, ModelBean item) {
                        ImageView ivIcon = holder.getView(R.id.iv_icon);
                        ivIcon.setImageResource(item.getIconResId());
                    }
                };
        adapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                FragmentActivity activity = getActivity();
                if (activity instanceof PhotoSelectActivity) {
                    // The model is saved under its icon id, which FaceDetector2.findModel looks for.
                    int iconResId = ModelSelectFragment.this.models.get(position).getIconResId();
                    Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + iconResId);
                    ((PhotoSelectActivity) activity).saveChosenPhoto(uri, iconResId, position);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
}
