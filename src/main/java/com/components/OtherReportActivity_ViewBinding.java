/*
 * Butter Knife binding for OtherReportActivity. After the base binding runs, it stores nine
 * required child views in the target's fields and wires the back and save buttons to debounced
 * listeners that call onBackClick and onSaveClick. The two button views stay in this binding's own
 * fields and are not given to the target, so unbind can detach their listeners. unbind nulls the
 * target fields and removes both listeners, then clears the base. A repeated call throws
 * IllegalStateException.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

public class OtherReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    public OtherReportActivity target;

    /**
     * Kept only so unbind can remove its click listener; the target has no field for it.
     */
    public View saveButton;

    public View backButton2;
    @UiThread
    public OtherReportActivity_ViewBinding(OtherReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mDecorationView = Utils.findRequiredViewAsType(source, R.id.oldify_decoration_container, "field 'mDecorationView'", OldifyDecorationContainer.class);
        target.mModelView = Utils.findRequiredViewAsType(source, R.id.model_view, "field 'mModelView'", SurfaceView.class);
        target.mGPUImageView = Utils.findRequiredViewAsType(source, R.id.gpu_image_view, "field 'mGPUImageView'", AdjustGPUImageView.class);
        target.mOriginalImageView = Utils.findRequiredViewAsType(source, R.id.original_img, "field 'mOriginalImageView'", ImageView.class);
        target.foregroundImageView = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'foregroundImageView'", ImageView.class);
        target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'rvTab'", RecyclerView.class);
        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
        // Reused for both buttons, so each one is copied to its own field before the next lookup
        // overwrites it.
        View view;
        // For handler bindings, the quoted text names the method in the error raised when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
        backButton2 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap runs onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor parameter captured by the listener, not the field
                // that unbind clears.
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onSaveClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        OtherReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDecorationView = null;
        target.mModelView = null;
        target.mGPUImageView = null;
        target.mOriginalImageView = null;
        target.foregroundImageView = null;
        target.mReportMaskLayout = null;
        target.rvTab = null;
        target.rvTemplate = null;
        target.mLoadingView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        backButton2.setOnClickListener(null);
        backButton2 = null;
        saveButton.setOnClickListener(null);
        saveButton = null;

        super.unbind();
    }
}
