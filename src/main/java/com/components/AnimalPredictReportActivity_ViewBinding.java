/*
 * Binds the prediction report's views from the inflated layout into AnimalPredictReportActivity
 * fields, including the seek bar and the two end images, and wires save and share taps to
 * onSaveClick and onShareClick. The constructor runs the parent binding first, then finds each
 * required view by id. The save and share views are kept so unbind can remove their listeners.
 * unbind clears every field it set and both listeners before calling the parent unbind, and it
 * throws if called twice.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class AnimalPredictReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value here is how a repeated unbind is detected.
     */
    public AnimalPredictReportActivity target;

    public View saveBtnView;
    public View shareBtnView;

    @UiThread
    public AnimalPredictReportActivity_ViewBinding(final AnimalPredictReportActivity activity, View
            source) {
        super(activity, source);

        target = activity;

        // Each lookup throws if the id is missing from source, and the quoted text names the field
        // in that error.
        activity.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", FontTextView.class);
        activity.container = Utils
                .findRequiredViewAsType(source, R.id.cl_content, "field 'container'", ConstraintLayout.class);
        activity.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img,
                "field 'mIvEffect'", ImageView.class);
        activity.animalImg = Utils
                .findRequiredViewAsType(source, R.id.animal_img, "field 'animalImg'", ImageView.class);
        // The seek bar must exist in the layout, since initViews installs its listener and
        // getProgressText reads it with no null check.
        activity.seekBar = Utils
                .findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        activity.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field " +
                "'mLoadingView'");
        activity.mReportMaskLayout = Utils
                .findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
        View view;
        // The view is found once and serves both the mSaveBtn field and the click binding, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method " +
                "'onSaveClick'");
        activity.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'",
                TextView.class);
        saveBtnView = view;
        // The debouncing listener ignores repeat clicks until the current one has been handled,
        // limiting double calls to onSaveClick.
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
        // ivHuman and ivAnimal are bound last; startProgressAnimation is what makes them visible.
        activity.ivHuman = Utils
                .findRequiredViewAsType(source, R.id.iv_human, "field 'ivHuman'", ImageView.class);
        activity.ivAnimal = Utils
                .findRequiredViewAsType(source, R.id.iv_animal, "field 'ivAnimal'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnimalPredictReportActivity target = this.target;
        // target is cleared just below, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.tvTitle = null;
        target.container = null;
        target.mIvEffect = null;
        target.animalImg = null;
        target.seekBar = null;
        target.mLoadingView = null;
        target.mReportMaskLayout = null;
        target.mSaveBtn = null;
        target.mShareBtn = null;
        target.ivHuman = null;
        target.ivAnimal = null;


        // Listeners are detached before the references are dropped, so the views stop calling into
        // the activity.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;

        // Parent bindings are released last, after this subclass's own fields.
        super.unbind();
    }
}
