/*
 * Connects a CallShowDetailFragment to the views of its layout. The constructor looks up each
 * required view by id and stores the ones the fragment holds in its fields. It also attaches
 * debounced click listeners that forward to the fragment's handler methods. Views that carry a
 * listener are also kept in this object's own fields so unbind can detach them later. unbind may
 * run once; afterwards the fragment's view fields are null and no click reaches it.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.show.R;

public class CallShowDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    public CallShowDetailFragment target;

    public View voiceSwitchView;
    public View backView;
    public View guideSetLayoutView;
    public View setCallShowView;

    @UiThread
    public CallShowDetailFragment_ViewBinding(final CallShowDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, and the quoted
        // description names the field or method in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_call_show, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_voice_switch, "field 'mIvVoiceSwitch' and method 'onVoiceSwitchClick'");
        target.mIvVoiceSwitch = Utils.castView(view, R.id.iv_voice_switch, "field 'mIvVoiceSwitch'", ImageView.class);
        voiceSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceSwitchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mViewBack' and method 'onBackClick'");
        target.mViewBack = view;
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mLoadingView = Utils.findRequiredView(source, R.id.progressBar, "field 'mLoadingView'");
        view = Utils.findRequiredView(source, R.id.rl_guide_set, "field 'mGuideSetLayout' and method 'onGuideSetLayoutCLick'");
        target.mGuideSetLayout = view;
        guideSetLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuideSetLayoutCLick();
            }
        });
        // The set button has no fragment field; it is kept here only so its listener can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.btn_set, "method 'onSetCallShowClick'");
        setCallShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetCallShowClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallShowDetailFragment target = this.target;
        // A second call fails here instead of reaching the listener views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvVoiceSwitch = null;
        target.mViewBack = null;
        target.mLoadingView = null;
        target.mGuideSetLayout = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // click classes that capture it.
        voiceSwitchView.setOnClickListener(null);
        voiceSwitchView = null;
        backView.setOnClickListener(null);
        backView = null;
        guideSetLayoutView.setOnClickListener(null);
        guideSetLayoutView = null;
        setCallShowView.setOnClickListener(null);
        setCallShowView = null;
    }
}
