/*
 * Binds the views of a report screen into the activity's fields after the base binding has run,
 * and wires the save button to the activity's save handler. The constructor looks up each required
 * view by id and casts it to the field's type. unbind reverses this: it nulls every field the
 * constructor set, detaches the save listener, then hands off to the base unbind. unbind works
 * once per binding; a second call finds the target already cleared and throws.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class CommonUIReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
    public CommonUIReportActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to.
     */
    public View saveView;

    @UiThread
    public CommonUIReportActivity_ViewBinding(CommonUIReportActivity target, View source) {
        // The base binding runs first, so fields it owns are already set before this class binds
        // its own.
        super(target, source);
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up once without a type so that the same instance both gets the listener and is
        // cast into btnSave; the description names the field and the method for the error raised
        // if the view is missing.
        saveView = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = Utils.castView(saveView, R.id.btn_save, "field 'btnSave'", ImageView.class);
        // The debouncing listener suppresses rapid repeat clicks, so onSaveClick is not triggered
        // twice by a double tap.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.ivOriginal = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'ivOriginal'", ImageView.class);
        target.ivEffect = Utils.findRequiredViewAsType(source, R.id.iv_effect, "field 'ivEffect'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvTypeData = Utils.findRequiredViewAsType(source, R.id.rv_type_data, "field 'rvTypeData'", RecyclerView.class);
        target.layoutMask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layoutMask'", ReportMaskLayout.class);
        target.seekBarProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seekBarProgress'", SeekBar.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CommonUIReportActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails here instead of
        // touching nulled state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.btnBack = null;
        target.tvTitle = null;
        target.btnSave = null;
        target.ivOriginal = null;
        target.ivEffect = null;
        target.videoView = null;
        target.rvType = null;
        target.rvTypeData = null;
        target.layoutMask = null;
        target.seekBarProgress = null;
        target.loadingLayout = null;

        // Clearing the listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        saveView.setOnClickListener(null);
        saveView = null;

        // The base bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
