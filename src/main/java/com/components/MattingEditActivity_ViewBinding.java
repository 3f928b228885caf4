package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

/** Connects MattingEditActivity's annotated fields and click handlers to the views of its layout. */
public class MattingEditActivity_ViewBinding implements Unbinder {
    public MattingEditActivity target;
    public View[] clickViews;

    @UiThread
    public MattingEditActivity_ViewBinding(final MattingEditActivity target, View source) {
        this.target = target;
        target.mElementContainerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'mElementContainerView'", RuleLineElementContainerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContentLayout'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_models, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mLlBgType = Utils.findRequiredViewAsType(source, R.id.ll_bg_type, "field 'mLlBgType'", LinearLayout.class);
        target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
        target.mTvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'mTvLandscape'", TextView.class);
        target.mTvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'mTvNature'", TextView.class);
        target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecial'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        int[] ids = {R.id.iv_apply, R.id.iv_back, R.id.tv_car, R.id.tv_landscape, R.id.tv_nature, R.id.tv_special,
                R.id.tv_save, R.id.iv_share};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "a method of 'MattingEditActivity'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    int id = v.getId();
                    if (id == R.id.iv_apply) {
                        target.onApplyClick(v);
                    } else if (id == R.id.iv_back) {
                        target.onBackClick();
                    } else if (id == R.id.tv_save) {
                        target.onSaveClick();
                    } else if (id == R.id.iv_share) {
                        target.onShareClick();
                    } else {
                        target.selectTab(v);
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mElementContainerView = null;
        target.mContentLayout = null;
        target.mRecyclerView = null;
        target.mLoadingView = null;
        target.mIvPreview = null;
        target.mIvCover = null;
        target.mLlBgType = null;
        target.mTvCar = null;
        target.mTvLandscape = null;
        target.mTvNature = null;
        target.mTvSpecial = null;
        target.tvSave = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
