package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.zentetec.common.ui.widget.image.RoundImageView;

/** Connects MattingModelPreviewFragment's annotated fields and click handlers to the views of its layout. */
public class MattingModelPreviewFragment_ViewBinding implements Unbinder {
    public MattingModelPreviewFragment target;
    public View[] clickViews;

    @UiThread
    public MattingModelPreviewFragment_ViewBinding(final MattingModelPreviewFragment target, View source) {
        this.target = target;
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
        target.mAdParent = Utils.findRequiredViewAsType(source, R.id.fl_ad_parent, "field 'mAdParent'", FrameLayout.class);
        target.mIvScrollUp = Utils.findRequiredViewAsType(source, R.id.iv_scroll_up, "field 'mIvScrollUp'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mFlAdContainerKs = Utils.findRequiredViewAsType(source, R.id.fl_ad_container_ks, "field 'mFlAdContainerKs'", FrameLayout.class);
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", RoundImageView.class);
        target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'mTvBtn'", TextView.class);
        int[] ids = {R.id.tv_parent, R.id.btn_use, R.id.iv_back};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "a method of 'MattingModelPreviewFragment'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    int id = v.getId();
                    if (id == R.id.btn_use) {
                        target.onUseClick();
                    } else if (id == R.id.iv_back) {
                        target.onBackClick();
                    } else {
                        target.onParentClick();
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingModelPreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRvNews = null;
        target.mAdParent = null;
        target.mIvScrollUp = null;
        target.mScrollView = null;
        target.mFlAdContainerKs = null;
        target.mIvGuide = null;
        target.mIvPreview = null;
        target.mTvBtn = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
