package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

/** Connects HairStyleReportActivity's annotated fields and click handlers to the views of its layout; the back button is bound by BaseReportActivity_ViewBinding. */
public class HairStyleReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    public HairStyleReportActivity target;
    public View[] clickViews;

    @UiThread
    public HairStyleReportActivity_ViewBinding(final HairStyleReportActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mTrashElementContainerView = Utils.findRequiredViewAsType(source, R.id.element_container_view, "field 'mTrashElementContainerView'", TrashElementContainerView.class);
        target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRv'", RecyclerView.class);
        target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LockScrollView.class);
        target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tab_hot, "field 'mTvHot'", TextView.class);
        target.mTvMale = Utils.findRequiredViewAsType(source, R.id.tab_male, "field 'mTvMale'", TextView.class);
        target.mTvFemale = Utils.findRequiredViewAsType(source, R.id.tab_female, "field 'mTvFemale'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_animation_view, "field 'mLoadingView'");
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareBtn'", TextView.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
        int[] ids = {R.id.tab_female, R.id.tab_hot, R.id.tab_male, R.id.tv_save, R.id.tv_share};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "a method of 'HairStyleReportActivity'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    int id = v.getId();
                    if (id == R.id.tab_female) {
                        target.onFemaleClick();
                    } else if (id == R.id.tab_hot) {
                        target.onHotClick();
                    } else if (id == R.id.tab_male) {
                        target.onMaleClick();
                    } else if (id == R.id.tv_save) {
                        target.onSaveClick();
                    } else if (id == R.id.tv_share) {
                        target.onShareClick();
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        super.unbind();
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTrashElementContainerView = null;
        target.mIvUser = null;
        target.mRv = null;
        target.mReportMaskLayout = null;
        target.mScrollView = null;
        target.mTvHot = null;
        target.mTvMale = null;
        target.mTvFemale = null;
        target.mLoadingView = null;
        target.mShareBtn = null;
        target.mSaveBtn = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target = null;
    }
}
