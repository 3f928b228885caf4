/*
 * Shows one page of a wallpaper pager: a zoomable image when the bean's srcType is 0, or the host
 * WallPagerDetailActivity's video player when it is 1. newInstance stores the bean and page index
 * in the arguments, and onCreate restores them before initView2 builds the page. When a page
 * becomes visible, or its image finishes loading while it is visible, it posts a PhotoLoadEvent on
 * EventBus with the index, the drawable and the bean. The activity's player view is moved between
 * pages; a root view tagged true holds it, and hiding a video page clears that tag and pauses
 * playback.
 */
package com.landelor.camera.mvp.view.fragment.wallpaper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.bean.WallPaperBean;
import com.camera.allentertain.R;
import com.components.VideoPlayerView;
import com.components.WallPagerDetailActivity;

import defaultpackage.BasePresenter;
import defaultpackage.EventBus;
import defaultpackage.ImageLoader3;
import defaultpackage.ImageRequestBuilder;
import defaultpackage.Logger;
import defaultpackage.PhotoLoadEvent;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPageFragment extends BaseMvpFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public WallPaperBean wallPaper;
    public int position;
    /**
     * Last value passed to setUserVisibleHint; the image callback reads it so only the page on
     * screen posts an event.
     */
    public boolean visibleToUser;
    /**
     * Set when the image finishes loading, so a later setUserVisibleHint(true) can post it without
     * loading again.
     */
    public Drawable cachedDrawable;  // 缓存Drawable
    /**
     * Root view of a video page, set in initView2 and null on image pages; its tag is true while
     * it holds the player.
     */
    public View videoContainer;

    public static PhotoPageFragment newInstance(WallPaperBean wallPaper, int position) {
        PhotoPageFragment fragment = new PhotoPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, wallPaper);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_photo_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wallPaper = (WallPaperBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public void initView2(View rootView) {
        // Only srcType 0 (image) and 1 (video) are handled; any other value leaves the inflated
        // layout as it is.
        if (wallPaper.getSrcType() == 0) {

            final PhotoView photoView = new PhotoView(getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The PhotoView replaces the inflated children only when the root is a LinearLayout.
            if (rootView instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) rootView;
                linearLayout.removeAllViews();
                linearLayout.addView(photoView);
            }

            ((ImageRequestBuilder) ImageLoader3.with(this)
                    .load(wallPaper.getLargeUrl())
                    .placeholder(R.drawable.photo_placeholder))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Caches the drawable and shows it; the event is posted only if the
                            // page is visible at load time, and otherwise setUserVisibleHint posts
                            // it later.
                            PhotoPageFragment.this.cachedDrawable = resource;
                            photoView.setImageDrawable(resource);
                            if (visibleToUser) {
                                EventBus.getDefault().post(new PhotoLoadEvent(position, cachedDrawable, wallPaper));
                            }
                        }
                    });
        } else if (wallPaper.getSrcType() == 1) {
            videoContainer = rootView;
            FragmentActivity activity = getActivity();
            if (activity instanceof WallPagerDetailActivity) {
                // A page that is not at the activity's current index skips player setup; for
                // example, if pages 2 and 3 are created while index 2 is current, only page 2
                // attaches the player here.
                int shareIndex = ((WallPagerDetailActivity) activity).getCurrentIndex();
                if (shareIndex != position) {
                    return;
                }
            }
            // A null tag means this page does not hold the player yet, so a visible page attaches
            // it only once.
            if (getUserVisibleHint() && rootView.getTag() == null) {
                initVideoView(videoContainer);
            }

        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    /**
     * Runs for every pager page; a page hidden while it is not at the current index and does not
     * hold the player returns early after updating visibleToUser.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        FragmentActivity activity = getActivity();
        if (activity instanceof WallPagerDetailActivity) {
            int shareIndex = ((WallPagerDetailActivity) activity).getCurrentIndex();
            if (!isVisibleToUser && shareIndex != position
                    && (videoContainer == null || videoContainer.getTag() == null)) {
                return;
            }
        }
        // wallPaper is null until onCreate reads the arguments, and a pager can call this hook
        // before that happens.
        if (wallPaper == null) {
            return;
        }
        Logger.debug("test", "=====> setUserVisibleHint(): " + isVisibleToUser + ", " + wallPaper.getSrcType() + ", " + wallPaper.getLargeUrl());
        if (isVisibleToUser) {
            if (wallPaper.getSrcType() == 0) {
                // If the image has not loaded yet, the load callback posts the event instead,
                // because visibleToUser is already true.
                if (cachedDrawable != null) {
                    EventBus.getDefault().post(new PhotoLoadEvent(position, cachedDrawable, wallPaper));
                }
            } else if (wallPaper.getSrcType() == 1){
                // Video pages post the event without a drawable, and attach the player only when
                // this page does not already hold it.
                EventBus.getDefault().post(new PhotoLoadEvent(position, null, wallPaper));
                if (videoContainer.getTag() == null) {
                    initVideoView(videoContainer);
                }
            }
        } else {
            if (wallPaper.getSrcType() == 1) {
                // Clearing the tag lets this page attach the player again the next time it is
                // shown; the player is only paused here, so it stays in this container until
                // another page takes it.
                videoContainer.setTag(null);
                if (activity instanceof WallPagerDetailActivity) {
                    VideoPlayerView playerView = ((WallPagerDetailActivity) activity).getVideoPlayerView();
                    if (playerView != null && playerView.isPlaying()) {
                        playerView.pause();
                    }
                }
            }
        }
    }

    /**
     * Moves the activity's player into rootView and prepares this page's video from the large URL,
     * set to loop.
     */
    public final void initVideoView(View rootView) {
        FragmentActivity activity = getActivity();
        if (activity instanceof WallPagerDetailActivity) {
            final VideoPlayerView videoView = ((WallPagerDetailActivity) activity).getVideoPlayerView();
            if (videoView == null) {
                return;
            }
            // A view can have only one parent, so the player's current parent is emptied first;
            // removeAllViews also removes any other children of that parent.
            ViewParent parent = videoView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            // The tag is set only when the player is attached, so a root that is not a
            // LinearLayout receives no player but still posts the event below.
            if (rootView instanceof LinearLayout) {
                videoView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                LinearLayout linearLayout = (LinearLayout) rootView;
                linearLayout.removeAllViews();
                linearLayout.addView(videoView);
                rootView.setTag(true);
                Logger.debug("test", "=====> initView(): " + getUserVisibleHint() + ", " + wallPaper.getSrcType() + ", " + wallPaper.getLargeUrl());

                videoView.setVideoPath(wallPaper.getLargeUrl());
                videoView.setLooping(true);
                videoView.prepare();
            }
            // Posted whenever the activity supplies a player; on video pages cachedDrawable is
            // null, because only the image load sets it.
            PhotoLoadEvent photoLoadEvent = new PhotoLoadEvent(position, cachedDrawable, wallPaper);
            EventBus.getDefault().post(photoLoadEvent);
        }
    }
}
