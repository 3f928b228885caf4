package com.landelor.base.framework;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import defaultpackage.PreferenceStore;

public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    /**
     * Key is the page name followed by the resource entry name, so two pages can share a resource
     * without sharing a flag.
     */
    public String buildFlagKey(int res) {
        return getPageName() + getResources().getResourceEntryName(res);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    // Returns true only the first time for this page and resource; the flag is cleared afterwards.
    public boolean tryMarkOnce(int res) {
        // Writes true only when the key has no value yet; the flag is then set back to false, so
        // the key exists afterwards and later calls never pass again.
        boolean pass = PreferenceStore.getInstance().putBooleanIfAbsent(buildFlagKey(res), true);
        if (pass) {
            resetOnceFlag(res);
        }
        return pass;
    }

    public final void resetOnceFlag(int res) {
        PreferenceStore.getInstance().putBoolean(buildFlagKey(res), false);
    }

    /**
     * Only defers to the superclass; kept as a hook for subclasses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView, initListener and initData run, so those hooks can use
        // bound fields.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initListener(rootView);
        initData();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initListener(View rootView);

    public abstract void initData();

    @Override
    public void onDestroyView() {
        // Unbinder is null if onCreateView never ran for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clears the window background so the layout itself draws the whole dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        super.onViewCreated(view, savedInstanceState);
    }

    // Returns true only the first time for this page; the flag is cleared afterwards.
    public boolean tryMarkPageOnce() {
        // Same once-only rule as tryMarkOnce, keyed by the page name alone.
        boolean pass = PreferenceStore.getInstance().putBooleanIfAbsent(getPageName(), true);
        if (pass) {
            resetPageOnceFlag();
        }
        return pass;
    }

    public final void resetPageOnceFlag() {
        PreferenceStore.getInstance().putBoolean(getPageName(), false);
    }
}
