/*
 * Shows a full-screen dialog on a transparent window with set and save actions for a wallpaper.
 * newInstance stores whether the set action is shown and shows the fragment at once. onCreateView
 * reads that flag, and initView slides the container in and hides the set button when the flag is
 * false. onBtnClick dismisses on any bound click and forwards set or save to the
 * WallPaperListener, while a tap on the container only dismisses.
 */
package com.landelor.camera.mvp.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;

import defaultpackage.EventTracker;

public class WallPaperFunctionFragment extends BaseDialogFragment {

    /**
     * R here is the imported android.support.design.R, so this id and the container click id come
     * from that class; the other ids are written with the app's full R name.
     */
    @BindView(R.id.container)
    public LinearLayout container;

    @BindView(com.camera.allentertain.R.id.tv_set)
    public TextView mSetView;

    public static WallPaperFunctionFragment newInstance(FragmentManager fragmentManager, boolean isShowSet) {
        WallPaperFunctionFragment fragment = new WallPaperFunctionFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_SETTING_SHOW, isShowSet);
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.camera.allentertain.R.layout.fragment_wallpaper_function;
    }

    @Override
    public void initView(View view) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), com.camera.allentertain.R.anim.bottom_in);
        container.startAnimation(anim);

        // Relies on settingShow having been read from the arguments in onCreateView.
        if (!settingShow) mSetView.setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the layout's own views are drawn over the
        // screen. The no-title request precedes super because a window feature must be requested
        // before content is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick({com.camera.allentertain.R.id.tv_set, com.camera.allentertain.R.id.tv_save, R.id.container})
    public void onBtnClick(View view) {
        // Dismissal happens for every bound id, including the container, which has no case below
        // and so notifies no one.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case com.camera.allentertain.R.id.tv_set:
                EventTracker.reportPageEvent("WallpaperDetailsSetClick");
                if (listener != null) listener.onSet();
                break;
            case com.camera.allentertain.R.id.tv_save:
                EventTracker.reportPageEvent("WallpaperDetailsSaveClick");
                if (listener != null) listener.onSave();
                break;
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    public WallPaperListener listener;

    private static final String TAG = "WallPaperFunctionFragment";

    private static final String IS_SETTING_SHOW = "isSettingShow";

    /**
     * Stays true only when there are no arguments; a bundle without the key reads as false.
     */
    public boolean settingShow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read before delegating to the base onCreateView, so initView sees the caller's choice.
        Bundle b = getArguments();
        if (b != null) {
            settingShow = b.getBoolean(IS_SETTING_SHOW);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setListener(WallPaperListener listener) {
        this.listener = listener;
    }

    public interface WallPaperListener {
        void onSet();

        void onSave();
    }
}
