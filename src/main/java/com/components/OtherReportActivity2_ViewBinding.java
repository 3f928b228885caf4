/*
 * Butter Knife binding for OtherReportActivity2: the base binding sets its own fields first, then
 * each required child of the source view is looked up by id and stored in the matching target
 * field. unbind reverses this. It drops the target reference, nulls every field set here, and then
 * lets the base binding clear its own. A missing id makes construction throw, and a second unbind
 * throws IllegalStateException because the target is already gone.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

public class OtherReportActivity2_ViewBinding extends BaseReportActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
     */
    public OtherReportActivity2 target;

    @UiThread
    public OtherReportActivity2_ViewBinding(OtherReportActivity2 target, View source) {
        super(target, source);

        this.target = target;

        // The quoted text names the field in the error raised when the id is absent from the
        // layout.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        // The AsType lookups also cast to the given class, so a view of another type at that id
        // fails here rather than at first use.
        target.mDecorationView = Utils.findRequiredViewAsType(source, R.id.oldify_decoration_container, "field 'mDecorationView'", OldifyDecorationContainer.class);
        target.mModelView = Utils.findRequiredViewAsType(source, R.id.model_view, "field 'mModelView'", SurfaceView.class);
        target.mGPUImageView = Utils.findRequiredViewAsType(source, R.id.gpu_image_view, "field 'mGPUImageView'", AdjustGPUImageView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        target.iv_user_pre = Utils.findRequiredViewAsType(source, R.id.iv_user_pre, "field 'iv_user_pre'", ImageView.class);
        target.seek_bar_progress = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seek_bar_progress'", SeekBar.class);
        target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
        target.layout_mask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layout_mask'", ReportMaskLayout.class);
        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rvTemplate, "field 'rvTemplate'", RecyclerView.class);
        target.rvSubTab = Utils.findRequiredViewAsType(source, R.id.rvSubTab, "field 'rvSubTab'", RecyclerView.class);
        target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", LockScrollView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OtherReportActivity2 target = this.target;
        // Reached with target already null on any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a call made after this point also hits the check above.
        this.target = null;

        // Nulls exactly the fourteen fields assigned in the constructor, so the activity no longer
        // holds its views after unbinding.
        target.status_bar_view = null;
        target.mDecorationView = null;
        target.mModelView = null;
        target.mGPUImageView = null;
        target.iv_user = null;
        target.iv_user_pre = null;
        target.seek_bar_progress = null;
        target.ivComplete = null;
        target.layout_mask = null;
        target.rvTemplate = null;
        target.rvSubTab = null;
        target.load_view = null;
        target.scroll_view = null;
        target.flContent = null;

        // The base fields are cleared last, the reverse of construction, where super ran first.
        super.unbind();
    }
}
