/*
 * Binds views from an inflated layout into the fields of an AnimalFaceReportActivity and routes
 * save and share taps to its handlers, after the parent binding has done its own work. The
 * constructor looks up each required view by id, casting where a typed field is needed, and keeps
 * the two clickable views so unbind can detach their listeners. unbind reverses this: it clears
 * the target's fields and listeners, then calls the parent unbind. A second call to unbind throws,
 * because target is already null.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class AnimalFaceReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public AnimalFaceReportActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on the save and share views.
     */
    public View saveBtnView;
    public View shareBtnView;

    @UiThread
    public AnimalFaceReportActivity_ViewBinding(final AnimalFaceReportActivity activity, View
        source) {
        super(activity, source);

        target = activity;

        // Each findRequiredView call throws if the id is missing from source; the quoted text
        // names the field in that error.
        activity.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
            "field 'tvTitle'", FontTextView.class);
        activity.container = Utils
            .findRequiredViewAsType(source, R.id.cl_content, "field 'container'", ConstraintLayout.class);
        activity.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img,
            "field 'mIvEffect'", ImageView.class);
        activity.animalImg = Utils
            .findRequiredViewAsType(source, R.id.animal_img, "field 'animalImg'", ImageView.class);
        activity.mRvTemplate = Utils
            .findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
        activity.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field " +
            "'mLoadingView'");
        activity.mReportMaskLayout = Utils
            .findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
        View view;
        // The save view is looked up once and serves both as the mSaveBtn field (cast to TextView)
        // and as the click target, so the description names both.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method " +
            "'onSaveClick'");
        activity.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'",
            TextView.class);
        saveBtnView = view;
        // Butter Knife's DebouncingOnClickListener ignores repeat clicks until the current one has
        // been handled, which limits double calls to onSaveClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method " +
            "'onShareClick'");
        activity.mShareBtn = Utils.castView(view, R.id.tv_share, "field " +
            "'mShareBtn'", TextView.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        AnimalFaceReportActivity target = this.target;
        // Guards against a double unbind: target is cleared just below, so a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.tvTitle = null;
        target.container = null;
        target.mIvEffect = null;
        target.animalImg = null;
        target.mRvTemplate = null;
        target.mLoadingView = null;
        target.mReportMaskLayout = null;
        target.mSaveBtn = null;
        target.mShareBtn = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;

        // Parent bindings are released last, after this subclass's own fields.
        super.unbind();
    }
}
