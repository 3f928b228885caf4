/*
 * Binds CallShowGuideFragment's layout views to its fields by id and routes clicks on tv_open and
 * iv_close to onBtnClick through debouncing listeners. The constructor looks up each required view
 * and fails if an id is absent. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind sets every bound field to null and may run only once.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.components.TextureVideoPlayer;

public class CallShowGuideFragment_ViewBinding implements Unbinder {
    public com.landelor.camera.mvp.view.fragment.CallShowGuideFragment target;

    @UiThread
    public CallShowGuideFragment_ViewBinding(com.landelor.camera.mvp.view.fragment.CallShowGuideFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTextureVideoPlayer = Utils.findRequiredViewAsType(source, R.id.round_video, "field 'mTextureVideoPlayer'", TextureVideoPlayer.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onBtnClick'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        // Kept so that unbind can remove this listener.
        view2 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }

        });


        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mGuideView'", ImageView.class);

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_guide_des, "field 'tvDesc'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }

        });


    }

    @Override
    @CallSuper
    public void unbind() {
        com.landelor.camera.mvp.view.fragment.CallShowGuideFragment target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextureVideoPlayer = null;
        target.tvOpen = null;
        target.mGuideView = null;

        target.tvHint = null;
        target.tvDesc = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;


    }

    public View view2;
    public View view3;
}
