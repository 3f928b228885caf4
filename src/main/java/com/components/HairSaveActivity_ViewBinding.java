/*
 * Binds the hair save screen's recycler view and connects its back and home icons to onBackClick
 * and onBackHomeClick through debounced listeners. unbind clears the field and detaches both
 * listeners, and calling it a second time throws. The class implements Unbinder directly, with no
 * base binding to call.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class HairSaveActivity_ViewBinding implements Unbinder {
    public HairSaveActivity target;

    public View viewIvBack;
    public View viewIvHome;

    @UiThread
    public HairSaveActivity_ViewBinding(HairSaveActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The icon is only a click target, not a field, so just the listener is wired and the view
        // is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onBackHomeClick'");
        viewIvHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackHomeClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HairSaveActivity target = this.target;
        // Guards against double unbind: target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvHome.setOnClickListener(null);
        viewIvHome = null;
    }
}
