package com.components;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Wallpaper pager page that holds a video feed ad; the ad view arrives later through addAdView. */
public class VideoFlowFragment extends Fragment {

    public static final String ARG_POSITION = "position";
    public static final String ARG_AD_UNIT_POSITION = "ad_unit_position";
    public static final String ARG_AD_CACHE_KEY = "ad_cache_key";

    public FrameLayout container;
    public View pendingAdView;

    public static VideoFlowFragment newInstance(int position, int adUnitPosition, String adCacheKey) {
        VideoFlowFragment fragment = new VideoFlowFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_AD_UNIT_POSITION, adUnitPosition);
        args.putString(ARG_AD_CACHE_KEY, adCacheKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (pendingAdView != null) {
            addAdView(pendingAdView);
        }
        return container;
    }

    /** Shows the ad view in this page, replacing an earlier one. */
    public void addAdView(View adView) {
        if (container == null) {
            pendingAdView = adView;
            return;
        }
        pendingAdView = null;
        ViewGroup oldParent = (ViewGroup) adView.getParent();
        if (oldParent != null) {
            oldParent.removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        container = null;
    }
}
