/*
 * Binds the age-camera report screen's views into the activity's fields and attaches click
 * handlers for save, share and four image buttons. The constructor first lets the base report
 * binding run. It then looks up each view by id, casts it where a typed field is needed, and keeps
 * the clickable views so their listeners can be removed later. unbind reverses this: it clears the
 * activity's fields and listeners, then delegates to the base class, and can run only once.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

public class AgeCameraReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {

    /**
     * Held separately from the base class's own target so this subclass can clear its own fields;
     * it is null once unbound.
     */
    public AgeCameraReportActivity target;

    public View viewSave;
    public View viewShare;


    public View viewNow;
    public View view30;
    public View view40;
    public View view50;

    @UiThread
    public AgeCameraReportActivity_ViewBinding(final AgeCameraReportActivity target, View source) {
        // The base binding runs first, so its fields are set before this subclass adds its own.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                FontTextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
        target.mEffectImageView = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mEffectImageView'",
                ImageView.class);
        target.mOriginalImageView = Utils.findRequiredViewAsType(source, R.id.original_img, "field 'mOriginalImageView'",
                ImageView.class);
        target.mDecorationView = Utils.findRequiredViewAsType(source, R.id.oldify_decoration_container, "field 'mDecorationView'",
                OldifyDecorationContainer.class);
        target.mModelView = Utils.findRequiredViewAsType(source, R.id.model_view, "field 'mModelView'", SurfaceView.class);
        target.mGPUImageView = Utils.findRequiredViewAsType(source, R.id.gpu_image_view, "field 'mGPUImageView'",
                AdjustGPUImageView.class);
        target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'",
                ReportMaskLayout.class);

        // The save button is both a field and a click target. The view is looked up once, cast to
        // TextView for the field, and kept in viewSave for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
        target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
        viewSave = view;
        // Debouncing suppresses rapid repeat taps. The handler takes no view argument, so the
        // click goes straight to onSaveClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
        target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });

        target.seek_bar_progress = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seek_bar_progress'", SeekBar.class);
        target.tvOriginalTitle = Utils.findRequiredViewAsType(source, R.id.tv_original_title, "field 'tvOriginalTitle'", TextView.class);
        target.tv50sTitle = Utils.findRequiredViewAsType(source, R.id.tv_50s_title, "field 'tv50sTitle'", TextView.class);
        target.tv60sTitle = Utils.findRequiredViewAsType(source, R.id.tv_60s_title, "field 'tv60sTitle'", TextView.class);
        target.tv80sTitle = Utils.findRequiredViewAsType(source, R.id.tv_80s_title, "field 'tv80sTitle'", TextView.class);
        // These four image views are click targets only, not fields. Each is kept so unbind can
        // remove its listener, and each calls the handler named in its description string.
        view = Utils.findRequiredView(source, R.id.iv_now, "method 'onNowClick'");
        viewNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNowClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_30, "method 'on50Click'");
        view30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on50Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_40, "method 'on70Click'");
        view40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on70Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_50, "method 'on90Click'");
        view50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on90Click();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared
        // through it.
        AgeCameraReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these references means the activity no longer holds the bound views after
        // unbind.
        target.tvTitle = null;
        target.mLoadingView = null;
        target.mEffectImageView = null;
        target.mOriginalImageView = null;
        target.mDecorationView = null;
        target.mModelView = null;
        target.mGPUImageView = null;
        target.mReportMaskLayout = null;
        target.mSaveBtn = null;
        target.mShareBtn = null;
        target.seek_bar_progress = null;
        target.tvOriginalTitle = null;
        target.tv50sTitle = null;
        target.tv60sTitle = null;
        target.tv80sTitle = null;

        // Detaching the listeners removes the anonymous classes that reference the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;

        viewNow.setOnClickListener(null);
        viewNow = null;
        view30.setOnClickListener(null);
        view30 = null;
        view40.setOnClickListener(null);
        view40 = null;
        view50.setOnClickListener(null);
        view50 = null;

        // The base class clears its own bindings last, after this subclass has released everything
        // it added.
        super.unbind();
    }
}
