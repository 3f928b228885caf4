/*
 * Binds FilterResultRetainFragment's hint text view and routes both button clicks to its
 * onBtnClick through debouncing listeners. unbind clears the target's view field and both
 * listeners, and may be called only once.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class FilterResultRetainFragment_ViewBinding implements Unbinder {
    public FilterResultRetainFragment target;

    public View viewBack;
    public View viewContinue;

    @UiThread
    public FilterResultRetainFragment_ViewBinding(final FilterResultRetainFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the layout lacks the view, naming the field or method in
        // the message.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBtnClick'");
        viewBack = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not run onBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onBtnClick'");
        viewContinue = view;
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
        FilterResultRetainFragment target = this.target;
        // A second call throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;

        // Removing the listeners stops the views from holding the fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
