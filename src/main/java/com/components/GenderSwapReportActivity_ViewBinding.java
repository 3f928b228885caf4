/*
 * Binds the gender-swap screen's views to its fields and connects save and share taps to
 * onSaveClick and onShareClick. unbind reverses this and must run once. The base binding is
 * created first, so inherited fields are bound before these ones.
 */
package com.components;

import com.ui.RoundImageView;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class GenderSwapReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    public GenderSwapReportActivity target;

    /**
     * Views kept so unbind can detach their click listeners after the target fields are cleared.
     */
    public View viewTvShare;
    public View viewTvSave;

    @UiThread
    public GenderSwapReportActivity_ViewBinding(GenderSwapReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", ImageView.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.user_txt, "field 'userTxt'", FontTextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mTvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_title, "field 'mTvGenderTitle'", TextView.class);
        target.mImgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mImgResult'", RoundImageView.class);
        target.mImgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'mImgGender'", ImageView.class);
        target.orgImgBorder = Utils.findRequiredView(source, R.id.org_img_border, "field 'orgImgBorder'");
        target.mImgOrignal = Utils.findRequiredViewAsType(source, R.id.img_original, "field 'mImgOrignal'",RoundImageView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
        target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
        // The save view is looked up once and then both cast into mSaveBtn and given a click
        // listener; the description names both uses for the error message if the view is missing.
        View saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
        target.mSaveBtn = Utils.castView(saveView, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
        viewTvSave = saveView;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap triggers at most
        // one save.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        View shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
        target.mShareBtn = Utils.castView(shareView, R.id.tv_share, "field 'mShareBtn'", TextView.class);
        viewTvShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        // findRequiredView throws if the layout lacks this id, so the layout must contain every
        // view bound here.
        target.mContentLayout = Utils.findRequiredView(source, R.id.cl_content, "field 'mContentLayout'");
    }

    @Override
    public void unbind() {
        GenderSwapReportActivity target = this.target;
        // A second unbind fails fast because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvGenderTitle = null;
        target.mImgResult = null;
        target.mImgGender = null;
        target.orgImgBorder = null;
        target.mImgOrignal = null;
        target.mLoadingView = null;
        target.mReportMaskLayout = null;
        target.mSaveBtn = null;
        target.mShareBtn = null;
        target.mContentLayout = null;
        target.titleBg = null;
        target.statusBarView = null;
        target.btnBack = null;
        target.userTxt = null;
        target.rlTitle = null;

        // Listeners are removed so the detached views no longer call back into the destroyed
        // activity.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
