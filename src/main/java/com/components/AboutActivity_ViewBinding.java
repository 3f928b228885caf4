/*
 * Wires the about screen's three tappable views to its onClick handler and later detaches them.
 * The constructor looks up each view and attaches a debouncing listener. unbind clears the target
 * and every listener, and can run only once.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landelor.base.R;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity target;

    public View viewImgBack;
    public View viewSecurityPrivacy;
    public View viewUserPrivacy;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks this id, and the description string appears
        // in that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the view to
        // onClick, which dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_security_privacy, "method 'onClick'");
        viewSecurityPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_user_privacy, "method 'onClick'");
        viewUserPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewSecurityPrivacy.setOnClickListener(null);
        viewSecurityPrivacy = null;
        viewUserPrivacy.setOnClickListener(null);
        viewUserPrivacy = null;
    }
}
