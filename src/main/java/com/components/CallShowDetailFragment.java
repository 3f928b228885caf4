/*
 * Shows call-show videos in a vertical pager where one item fills the screen and swipes move
 * between items. The list is filled from cached pages, the liked list or a single uploaded item,
 * with flow-ad placeholders mixed in, and `ShowSetter` fetches further pages as needed. A single
 * `VideoPlayerView` is moved into whichever item is selected, and lock, mute and visibility state
 * decide whether it plays. Arguments are read in onCreate and presenters are created before
 * loading can start, because loadIfVisible returns early while listPresenter is null. EventBus
 * subscribers react to set, like, pause, preview and unlock events, but only while the fragment is
 * visible where they check getUserVisibleHint.
 */
package com.components;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landelor.base.framework.BaseMvpFragment;
import com.telderix.show.R;
import com.telderix.show.R2;
import com.telderix.show.bean.event.CallShowPreviewEvent;
import com.telderix.show.bean.event.CallShowSetSuccessEvent;
import com.telderix.show.bean.event.LikeRemoveEvent;
import com.telderix.show.bean.event.PauseVideoEvent;
import com.telderix.show.bean.event.SetCallShowEvent;
import com.telderix.show.bean.event.SetWallPaperEvent;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.telderix.show.mvp.view.fragment.CallShowFragment;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.UnlockDialogHelper;
import defaultpackage.AdItem;
import defaultpackage.PreferenceStore;
import defaultpackage.ShowDataStore;
import defaultpackage.ConfigManager;
import defaultpackage.ShowListFooter;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.AdCallback;
import defaultpackage.Logger;
import defaultpackage.PlayerCallback;
import defaultpackage.ShowPresenter;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.ApplySettingStore;
import defaultpackage.AdLoaderHelper;
import defaultpackage.PreviewCallback;
import defaultpackage.VideoAdController;
import defaultpackage.BaseItemAdapter;
import defaultpackage.ShowConfig;
import defaultpackage.FlowAdProvider;
import defaultpackage.AdCallback2;
import defaultpackage.ShowCache;
import defaultpackage.EventPoster;
import defaultpackage.CallShowManager;
import defaultpackage.ShowRouter;
import defaultpackage.DelayedTask;
import defaultpackage.ShowSetter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 铃声动态详情 - 上下滑动
 */
public class CallShowDetailFragment extends BaseMvpFragment implements AdCallback, ShowPresenter, PreviewCallback.Callback, AdCallback2, ShowRouter {


    @BindView(R2.id.view_back)
    public View mViewBack;
    @BindView(R2.id.iv_voice_switch)
    public ImageView mIvVoiceSwitch;
    @BindView(R2.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.layout_guide_set)
    public View mGuideSetLayout;
    @BindView(R2.id.layout_loading)
    public View mLoadingView;
    /**
     * Holds both content items and ad placeholders, so its indices match adapter and pager
     * positions; the adapter is built from this list and later additions are followed by
     * notifyDataSetChanged.
     */
    public List<MainClassifyReviewResponse.ShowListBean> showList = new ArrayList<>();
    /**
     * Entry kind, overwritten in onCreate from "ex_from"; tracking labels show 1 as recommend, 2
     * as sort, 3 as like list and 4 as an uploaded video.
     */
    public int fromType = 2;
    public int showType;
    /**
     * loadNextPage requests pageNumber + 1 and onShowListLoaded increments it, so it always names
     * the highest page merged into showList.
     */
    public int pageNumber;//加载到的页码
    public int startPosition;
    /**
     * Stays -1 until showPageContent sets it to the start position; it is then updated by
     * onPageSelected and read by every set, unlock and apply handler.
     */
    public int selectedPosition = -1;
    /**
     * Last index passed to preloadItem, so repeated visibility callbacks for the same item preload
     * it only once.
     */
    public int visibleIndex = -1;
    /**
     * Maps a flow-ad request code to the list position that asked for it, so onFlowAdLoaded can
     * find the item view that hosts the loaded ad.
     */
    public Map<String, Integer> adPositions = new HashMap<>();
    /**
     * Used only when fromType is 2: loadIfVisible rebuilds the list from exactly these page
     * numbers instead of pages 1..pageNumber.
     */
    public ArrayList<Integer> pageRecord = new ArrayList<>();//要加载的页面记录
    public boolean muted;
    public VideoAdController unlockAdController;
    public ShowSetter listPresenter;
    public ShowListFooter footerItem;

    public VideoAdController setAdController;
    public FlowAdProvider drawFlowAd;

    public boolean pendingLoad;
    public PreviewCallback adapter;
    public MainClassifyReviewResponse.ShowListBean uploadedShow;
    public boolean showUpload;
    public View uploadingContainer;
    public ImageView uploadingIcon;
    public TextView uploadingText;
    public View uploadButton;

    /**
     * Guards against overlapping page requests; set in loadNextPage and cleared by onLoadEnd or by
     * a non-null response.
     */
    public boolean loadingNext;

    public boolean unlockAdEnabled;

    public VideoPlayerView videoPlayer;
    public Disposable playDisposable;
    public VideoAdController backAdController;
    public ShowCache showCache;
    public UnlockDialogHelper unlockDialogHelper;

    public boolean lazyLoaded;
    /**
     * Video URLs whose set button was already pressed in this fragment; the set ad is shown only
     * on the first press for each URL.
     */
    public HashMap<String,Boolean> setClickedUrls =new HashMap<>();

    public PagerLayoutManager layoutManager;
    public LottieAnimationView guideAnimView;
    public View guideView;
    public boolean isFirstIn;

    public CallShowDetailFragment() {
        // 未被引用的点击监听
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id != R.id.btn_sure && id != R.id.btn_sure_guide) {
                    if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        unlockDialogHelper.dismiss();
                        throw null;
                    }
                    return;
                }
                uploadingContainer.setVisibility(View.GONE);
                if (unlockDialogHelper == null) {
                    return;
                }
                if (showCache != null) {
                    unlockDialogHelper.confirm();
                    throw null;
                }
            }
        };
    }

    /**
     * Used for sorted-category entry, where pageRecord lists the cached pages to rebuild; isFirst
     * is stored but this class never reads "ex_first" back.
     */
    public static CallShowDetailFragment newInstance(int fromType, int type, int pageNumber, int startPosition, ArrayList<Integer> pageRecord, boolean isFirst) {
        CallShowDetailFragment detailFragment = new CallShowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ex_from", fromType);
        bundle.putInt("ex_type", type);
        bundle.putInt("ex_page", pageNumber);
        bundle.putInt("ex_position", startPosition);
        bundle.putIntegerArrayList("ex_page_record", pageRecord);
        bundle.putBoolean("ex_first", isFirst);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * Variant without a page record; loadIfVisible then reads pages 1 through pageNumber from the
     * cache.
     */
    public static CallShowDetailFragment newInstance(int fromType, int type, int pageNumber, int startPosition) {
        CallShowDetailFragment detailFragment = new CallShowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ex_from", fromType);
        bundle.putInt("ex_type", type);
        bundle.putInt("ex_page", pageNumber);
        bundle.putInt("ex_position", startPosition);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * 播放上传的视频
     */
    public static CallShowDetailFragment newInstance(MainClassifyReviewResponse.ShowListBean showListBean, boolean fromUplodSenceGuide) {
        // Forces fromType 4, so no ads are created and paging is disabled; the flag is stored
        // boxed and read back with getBoolean in onCreate.
        CallShowDetailFragment detailFragment = new CallShowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ex_from", 4);
        bundle.putSerializable("ex_video_data", showListBean);
        bundle.putSerializable("ex_show_upload" ,fromUplodSenceGuide);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * A swipe-back runs the same path as the back button, including the guide checks and the back
     * ad.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        onBackClick();
        return true;
    }

    public void hideGuide() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
        if(guideAnimView!=null){
            guideAnimView.cancelAnimation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取类型名称
     */
    public final String typeName(int type) {
        // Returns the category label used in tracking events; any type not listed yields an empty
        // string.
        String name = "";
        switch (type) {
            case 1001:
                name = "recommend";
                break;
            case 1:
                name = "hot";
                break;
            case 2:
                name = "new";
                break;
            case 3:
                name = "animal";
                break;
            case 4:
                name = "beauty";
                break;
            case 5:
                name = "music";
                break;
            case 6:
                name = "scenery";
                break;
            case 7:
                name = "comic";
                break;
            case 8:
                name = "electric";
                break;
            case 9:
                name = "humor";
                break;
            case 10:
                name = "3d";
                break;
        }
        return name;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (fromType == 1) {
            if (CallShowFragment.isPageShowing) {
                EventTracker.track("CallshowRecPageShow");
            } else {
                return;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_show_detail;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The first-entry flag is read once and cleared at once, so only this fragment instance
        // sees it as true; it later picks the "firstin" tracking labels.
        if (fromType == 2) {
            isFirstIn = ApplySettingStore.isFirstIn();
            if (isFirstIn) {
                ApplySettingStore.clearFirstIn();
            }

        }
        // Ad presenters are skipped for uploaded videos, and also for ad-free users unless hidden
        // ads are enabled.
        if(fromType!=4 && (!ShowDataStore.isAdFree()||ShowConfig.hiddenAdEnabled)){//上传视频页无广告
            if (fromType == 2) {
                backAdController = new VideoAdController(this, 256L, "pVideobackins", null);
                presenters.add(backAdController);
                AdLoaderHelper.AdRecord backAd = backAdController.getLoadedAd();
                // The back ad is prepared up front so it is ready when onBackClick needs it.
                if (isAdEnabled() && backAd != null) {
                    backAd.loadAd();
                }
            }
            setAdController = new VideoAdController(getActivity(), 512L, "videosetad",null);
            presenters.add(setAdController);
            // Each placeholder is a ShowListBean flagged as an ad with item type 2 and carries its
            // list position and cache key, so it can sit in showList beside real items.
            drawFlowAd = new FlowAdProvider(getActivity(), 8L, "drawCallshowad","flow") {
                @Override
                public AdItem createAdItem(int position, String requestCode) {
                    MainClassifyReviewResponse.ShowListBean showListBean = new MainClassifyReviewResponse.ShowListBean();
                    showListBean.setAdUnitPosition(position);
                    showListBean.setAdCacheKey(requestCode);
                    showListBean.setAd(true);
                    showListBean.setItemType(2);
                    return showListBean;
                }
            };
            presenters.add(drawFlowAd);
        }
        listPresenter = new ShowSetter(getActivity());
        presenters.add(listPresenter);
        presenters.add(footerItem = new ShowListFooter(getContext()));
        unlockAdController = new VideoAdController(getActivity(), 8192L,"unlockVideoad", null);
        presenters.add(unlockAdController);
    }


    @Override
    public void initData() {
        loadIfVisible();
    }

    /**
     * Runs its body at most once per instance: lazyLoaded is set before any work, and it waits
     * until the presenters exist and the fragment is visible.
     */
    public final void loadIfVisible() {
        if (listPresenter == null) return;
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;

            if (fromType == 3) {
                showList.addAll(CallShowManager.getInstance().getLikeList());
                EventTracker.track("CallshowPlayPageShow", "CallshowPlayEntr", "like");
            } else if (fromType == 4) {
                showList.add(uploadedShow);
                EventTracker.track("CallshowPlayPageShow", "CallshowPlayEntr", "custom");
            } else {
                if (fromType == 2) {
                    for (Integer pageNumber : pageRecord) {
                        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(showType, pageNumber);
                        if (drawFlowAd != null) {
                            drawFlowAd.insertAds(list);
                        }
                        if (list != null) {
                            showList.addAll(list);
                        }
                    }
                } else {
                    // Non-sorted entries rebuild every page from 1 up to pageNumber; for example,
                    // pageNumber 3 reads pages 1, 2 and 3 in order.
                    for (int page = 1; page <= this.pageNumber; page++) {
                        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(showType, page);
                        if (drawFlowAd != null) {
                            drawFlowAd.insertAds(list);
                        }
                        if (list != null) {
                            showList.addAll(list);
                        }
                    }
                }
                if (fromType == 1) {
                    EventTracker.track("CallshowPlayPageShow", "CallshowPlayEntr", "Recommand");
                } else {
                    EventTracker.track("CallshowPlayPageShow", "CallshowPlayEntr", "Sort");
                }
            }
            // With an empty cache, pageNumber is decreased so loadNextPage re-requests the same
            // page, e.g. 3 becomes 2 and page 3 is fetched; for fromType 3 or 4 loadNextPage does
            // nothing, so the loading view stays up.
            if (!showList.isEmpty()) {
                showPageContent();
            } else {//缓存为空时重新加载
                pageNumber--;
                loadNextPage();
            }
        }
    }

    @Override
    public void initView2(View rootView) {
        // Recommend entry hides back and voice controls; bindPage and the set-click handler can
        // make the voice switch visible again later.
        if (fromType == 1) {
            mViewBack.setVisibility(View.GONE);
            mIvVoiceSwitch.setVisibility(View.GONE);
        }

        uploadingContainer = rootView.findViewById(R.id.container_uploading);
        uploadingIcon = rootView.findViewById(R.id.iv_uploading);
        uploadingText = rootView.findViewById(R.id.tv_uploading);
        uploadButton = rootView.findViewById(R.id.tv_upload);

        //显示上传按钮
        if(fromType==4 && showUpload){
            uploadButton.setVisibility(View.VISIBLE);
            uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(uploadingContainer.getVisibility()==View.VISIBLE){
                        return;
                    }
                    footerItem.upload(uploadedShow);
                }
            });
        }

        // One player instance is shared by all items; bindPage detaches it from its old item
        // before attaching it to the new one.
        videoPlayer = new VideoPlayerView(getContext());
        layoutManager = new PagerLayoutManager(getContext());
        layoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the start item once the pager has laid out, then shows the swipe-up guide
                // a single time, because the preference is written false right after.
                bindPage(selectedPosition);
                boolean isShow = PreferenceStore.getInstance()
                        .getBoolean("sp_show_guide_up", true);
                if(isShow){
                    guideView = layoutManager.findViewByPosition(selectedPosition)
                            .findViewById(R.id.rl_guide_up);
                    guideView.setVisibility(View.VISIBLE);
                    guideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideGuide();
                        }
                    });
                    guideAnimView = guideView.findViewById(R.id.guide_anim);
                    guideAnimView.playAnimation();

                    PreferenceStore.getInstance().putBoolean("sp_show_guide_up",false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Rebinding only on a real change keeps the player from restarting when the pager
                // repeats a selection.
                if (selectedPosition != position) {
                    bindPage(position);
                    selectedPosition = position;
                    hideGuide();

                }
            }

            @Override
            public void onPageVisible(boolean bottom, int visibleIndex) {
                if (CallShowDetailFragment.this.visibleIndex != visibleIndex) {
                    preloadItem(visibleIndex);
                    CallShowDetailFragment.this.visibleIndex = visibleIndex;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        TextView textView = rootView.findViewById(R.id.tv_guide_set);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.guide_set));
        // Colours characters 7 to 12 of the guide text; a shorter string would make setSpan throw.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF3201")), 7, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);

        if (fromType!= 3) {
            EventTracker.track("playPageShow", "ifFirst", isFirstIn ? "firstin" : "UnFirstin", "entrance", fromType == 2 ? "sort" : "recommend");
        }
    }

    @Override
    public void onLoadEnd() {
        loadingNext = false;
    }

    @OnClick(R2.id.iv_voice_switch)
    public void onVoiceSwitchClick() {
        // The mute state is kept on the fragment so bindPage applies it to each newly bound video.
        muted = !muted;
        mIvVoiceSwitch.setImageResource(muted ? R.drawable.ic_voice_close : R.drawable.ic_voice_open);
        videoPlayer.setMute(muted);
    }

    @OnClick(R2.id.view_back)
    public void onBackClick() {
        // While the set guide is shown on first entry, back is ignored; otherwise an open swipe
        // guide is closed and the back action stops there.
        if (isFirstIn && mGuideSetLayout.getVisibility() == View.VISIBLE) {
            return;
        } else if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
            hideGuide();
            return;
        }
        if (backAdController != null) {
            DelayedTask backTask = new DelayedTask(1) {
                @Override
                public void run() {
                    handleBackPress();
                }
            };
            // When ads are enabled, the record exists and loadAd returns false, the back task runs
            // at once; in all other cases the controller gets the task to run from its show call.
            AdLoaderHelper.AdRecord backAd = backAdController.getLoadedAd();
            if (isAdEnabled() && backAd != null && !backAd.loadAd()) {
                backTask.execute();
            } else {
                backAdController.show(getActivity(), backTask);
            }
        } else {
            handleBackPress();
        }
        EventTracker.track("backFromPvideo");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallShowPreviewEvent(CallShowPreviewEvent event) {
        PreviewCallback adapter = this.adapter;
        if (adapter != null) {
            adapter.setShowPreview(event.isShowPreview());
        }
    }

    /**
     * Builds a set event from the item at selectedPosition, runs the same handler the event bus
     * uses, then hides the set guide and shows back and voice controls.
     */
    @OnClick(2131427432)
    public void onSetCallShowClick() {
        BaseItemAdapter adapter = this.adapter;
        if (adapter != null) {
            onSetCallShowEvent(new SetCallShowEvent((MainClassifyReviewResponse.ShowListBean) adapter.getItem(selectedPosition)));
            mGuideSetLayout.setVisibility(View.GONE);
            mViewBack.setVisibility(View.VISIBLE);
            mIvVoiceSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetCallShowEvent(SetCallShowEvent event) {
        if (!getUserVisibleHint()) return;

        DelayedTask setTask = new DelayedTask(1) {
            @Override
            public void run() {
                String videoUrl = adapter.getData().get(selectedPosition).getVideoUrl();
                EventPoster.getDefault().post(new SetWallPaperEvent(videoUrl));
            }
        };
        String videoUrl = adapter.getData().get(selectedPosition).getVideoUrl();
        boolean isFirstClick = setClickedUrls.get(videoUrl)==null;
        // First press for a URL shows the set ad with the task passed to it, and later presses
        // post the wallpaper event directly; with no set ad controller it always runs directly.
        if (isFirstClick && setAdController != null) {
            setAdController.show(getActivity(), setTask);
            setClickedUrls.put(videoUrl,true);
        } else {
            setTask.execute();
        }
        EventTracker.track("CallshowSetBtnClick","ifFirst",isFirstIn?"firstin":"UnFirstin");
    }

    /**
     * 在当前页播放视频
     *
     * @param position
     */
    public final void bindPage(int position) {
        if (layoutManager == null || adapter == null) return;
        if (adapter.getItemViewType(position) == 1) {
            if (fromType == 2 && !(mGuideSetLayout.getVisibility() == View.VISIBLE)) {
                mIvVoiceSwitch.setVisibility(View.VISIBLE);
            }
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView != null) {
                View content = itemView.findViewById(R.id.call_show_item);
                if (content instanceof CallShowItemView) {
                    CallShowItemView showItemView = (CallShowItemView) content;
                    // A view can have only one parent, so the shared player is removed from its
                    // previous item before being handed to this one.
                    ViewParent parent = videoPlayer.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(videoPlayer);
                    }
                    showItemView.setVideoPlayerView(videoPlayer);
                    videoPlayer.setVideoPath(adapter.getData().get(position).getVideoUrl());

                    videoPlayer.setLooping(true);
                    videoPlayer.setOnInfoListener(showItemView);
                    videoPlayer.setMute(muted);
                    videoPlayer.prepare();

                    // Hot (1) and recommend (1001) tabs limit how many distinct videos play
                    // unlocked, unless the whole tab was unlocked through unlockAllVideos.
                    if (showType == 1|| showType ==1001) {
                       if (showType ==1?ApplySettingStore.isHotUnlocked():ApplySettingStore.isRecommendUnlocked()){
                           showItemView.showUnlocked();
                           mIvVoiceSwitch.setVisibility(View.VISIBLE);
                       }else {
                           List<String> urlList = ApplySettingStore.getPlayedUrls(showType);
                           int num = urlList == null ? 0 :urlList.size();
                           Logger.d("wsLog","num:"+num+" tab type: "+showType);
                           PlayerCallback.LimitConfig limitStrategy = (PlayerCallback.LimitConfig) ConfigManager.getInstance()
                                   .getConfigValue(144, PlayerCallback.class);
                           // The limit defaults to 5 when the config entry is missing; a limit of
                           // 0 skips both showUnlocked and showLocked.
                           int limitCount = 5;
                           if (limitStrategy!=null){
                               limitCount = limitStrategy.getLimitCount();
                               Logger.d("wsLog","limitCount: "+limitCount);
                           }
                           if (limitCount!=0){
                               // Example with limit 5: three stored URLs give num 3, so this video
                               // plays unlocked and its URL is stored, making 4; once num reaches
                               // 5, only URLs already stored play, and others show the lock.
                               if (num<limitCount){
                                   showItemView.showUnlocked();
                                   mIvVoiceSwitch.setVisibility(View.VISIBLE);
                                   Logger.d("wsLog url",adapter.getData().get(position).getVideoUrl());
                                   ApplySettingStore.addPlayedUrl(showType,adapter.getData().get(position).getVideoUrl());
                               }else {
                                   if (urlList.contains(adapter.getData().get(position).getVideoUrl())){
                                       showItemView.showUnlocked();
                                       mIvVoiceSwitch.setVisibility(View.VISIBLE);
                                   }else {
                                       showItemView.showLocked();
                                       mIvVoiceSwitch.setVisibility(View.GONE);
                                       EventTracker.track("videoGetAllShow","sort",typeName(showType));
                                   }
                               }
                           }
                       }
                    }
                    // If preparation finishes after the fragment was hidden, playback is paused,
                    // except for the like list.
                    videoPlayer.setOnVideoPrepareListener(() -> {
                        if (!getUserVisibleHint()) {
                            if (fromType == 3) {
                                return;
                            }
                            videoPlayer.pause();
                        }
                    });
                }
            }

        } else {
            mIvVoiceSwitch.setVisibility(View.GONE);
            videoPlayer.release();
        }
    }

    /**
     * 预加载可见条目
     *
     * @param position
     */
    public final void preloadItem(int position) {
        // Asks the visible item to start preloading; ads and items not laid out yet are skipped.
        if (layoutManager == null || adapter == null) return;
        if (adapter.getItemViewType(position) == 1) {
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView != null) {
                View content = itemView.findViewById(R.id.call_show_item);
                if (content instanceof CallShowItemView) {
                    ((CallShowItemView) content).preload(true);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer!=null&&getUserVisibleHint()&&!pendingLoad) {
            if (fromType == 1) {
                if (!CallShowFragment.isPageShowing) return;
            }
            videoPlayer.start2();
        }
    }

    @Override
    public void onPause() {
        // The manager is flushed on every pause, before the player is paused.
        CallShowManager.getInstance().flush();
        super.onPause();
        if(videoPlayer!=null){
            videoPlayer.pause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, fromType keeps its default 2; when arguments exist, a missing key
        // reads as 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getInt("ex_from");
            showType = arguments.getInt("ex_type");
            pageNumber = arguments.getInt("ex_page");
            startPosition = arguments.getInt("ex_position");
            ArrayList<Integer> pageArray = arguments.getIntegerArrayList("ex_page_record");
            pageRecord.clear();
            if (pageArray != null && !pageArray.isEmpty()) {
                pageRecord.addAll(pageArray);
            }
            // Only the upload entry carries a video item; showUpload defaults to true when the
            // flag is absent.
            if (fromType == 4) {
                uploadedShow = (MainClassifyReviewResponse.ShowListBean) arguments.getSerializable("ex_video_data");
                showUpload = arguments.getBoolean("ex_show_upload", true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released here as well as on non-video items, so the shared instance does
        // not outlive the view hierarchy.
        if(videoPlayer!=null){
            videoPlayer.release();
        }
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeRemoveEvent(LikeRemoveEvent event) {
        if (showList == null || showList.isEmpty()) {
            return;
        }
        for (int i = 0; i < showList.size(); i++) {
            if (TextUtils.equals(event.getVideoUrl(), showList.get(i).getVideoUrl())) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    view = view.findViewById(R.id.call_show_item);
                }
                if (view instanceof CallShowItemView) {
                    ((CallShowItemView) view).resetLike();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseVideoEvent(PauseVideoEvent event) {
        if (!getUserVisibleHint()) return;

        if (videoPlayer == null) return;

        if (event.isPause()) {
            videoPlayer.pause();
        } else {
            videoPlayer.start2();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
            if (fromType == 1) {
                EventTracker.track("recPageShow");
            }
        }
        if (lazyLoaded && videoPlayer != null) {
            if (isVisibleToUser && !pendingLoad) {
                if (fromType == 1) {
                    if (!CallShowFragment.isPageShowing) return;
                }
                videoPlayer.start2();
            } else {
                videoPlayer.pause();
            }
        }
    }

    /**
     * 获取全部 处理
     */
    public final void unlockAllVideos() {
        long delay = 500;
        DelayedTask unlockTask = new DelayedTask(delay, 1) {
            @Override
            public void run() {
                // The dialog is dismissed before the view check, so it closes even when the
                // current item is gone.
                dismissLoadingDialog();
                View view = layoutManager.findViewByPosition(selectedPosition);
                if (view == null || !(view.findViewById(R.id.call_show_item) instanceof CallShowItemView)) {
                    return;
                }
                View content = view.findViewById(R.id.call_show_item);
                ((CallShowItemView) content).showUnlocked();
                mIvVoiceSwitch.setVisibility(View.VISIBLE);
                unlockAdEnabled = false;
                EventTracker.track("videoGetAllSucc","sort",typeName(showType));
                // Persisting the unlock makes bindPage's isHotUnlocked or isRecommendUnlocked
                // check pass on later visits; other show types unlock only the current item.
                if(showType==1){
                    ApplySettingStore.unlockHot();
                }else if(showType == 1001){
                    ApplySettingStore.unlockRecommend();
                }

            }
        };
        showLoadingDialog();
        unlockAdController.show(getActivity(), unlockTask);
    }

    /**
     * 获取全部 显示视频广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFuncUnlockDialog(ShowFuncClickEvent event) {
        // Only the visible fragment handles the unlock click; it tracks the click and then starts
        // the unlock ad flow.
        if (!getUserVisibleHint()) return;

        EventTracker.track("videoGetAllClick","sort",typeName(showType));
        unlockAllVideos();

    }

    /**
     * 显示列表内容
     */
    public final void showPageContent() {
        if (adapter == null) {
            if (drawFlowAd != null) {
                // The start index counts content items only, so ads inserted before it shift it;
                // e.g. start 10 with 2 ads before it becomes 12, and an index past the end falls
                // back to 0.
                startPosition += drawFlowAd.getAdCountBefore(startPosition);
            }
            if (startPosition >= showList.size()) {
                startPosition = 0;
            }
            selectedPosition = startPosition;//播放页跳转位置
            adapter = new PreviewCallback(showList);
            adapter.setCallback(this);
            if (fromType == 4) {
                adapter.setUploadVisible(showUpload);
            }
            // Called with null so the adapter learns the applied URL without touching any item
            // view.
            setCallShowSuccessEvent(null);
            // Scrolling before attaching the adapter lets the first layout begin at the start
            // item.
            mRecyclerView.scrollToPosition(startPosition);
            mRecyclerView.setAdapter(adapter);
            mLoadingView.setVisibility(View.GONE);
        } else {
            if (fromType == 4) {
                adapter.setUploadVisible(showUpload);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadNextPage() {
        if (fromType == 3 || fromType == 4) return;

        if (loadingNext) return;
        loadingNext = true;
        if (listPresenter != null) {
            listPresenter.loadPage(showType, pageNumber + 1);

        }

    }

    @Override
    public void onShowListLoaded(MainClassifyReviewResponse response) {
        if (response==null){
            return;
        }
        loadingNext = false;
        List<MainClassifyReviewResponse.ShowListBean> receivedList = response.getShowList();
        if (receivedList != null) {
            ArrayList<MainClassifyReviewResponse.ShowListBean> addList = new ArrayList<>(receivedList);
            pageNumber++;
            if (drawFlowAd != null) {
                drawFlowAd.insertAds(addList);
            }
            showList.addAll(addList);
            if (!showList.isEmpty()) {
                showPageContent();
            }
        }
    }

    /**
     * 设置成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCallShowSuccessEvent(CallShowSetSuccessEvent event) {
        ShowCache appliedShow = ApplySettingStore.getAppliedShow();
        if (appliedShow != null && appliedShow.getShow() != null) {
            if (adapter != null) {
                String address = appliedShow.getShow().getVideoUrl();
                adapter.setAppliedUrl(address);
                if (event != null) {
                    View view = layoutManager.findViewByPosition(selectedPosition);
                    view = view.findViewById(R.id.call_show_item);
                    if (view instanceof CallShowItemView) {
                        ((CallShowItemView) view).onCallShowApplied();
                    }
                }
            }
        }
        ApplySettingStore.setShowApplied(true);
    }


    @Override
    public void onRequestFlowAd(int position, int adIndex, String requestCode) {
        if (drawFlowAd != null) {
            adPositions.put(requestCode, position);
            String scene = "flow" + (position + 1) + ":" + (adIndex + 1);
            drawFlowAd.setScene(scene);
            drawFlowAd.loadAd(getActivity(), adIndex, requestCode);
        }
    }

    @Override
    public void onFlowAdLoaded(String requestCode, View adContainer) {
        Integer position = adPositions.get(requestCode);
        try {
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView != null) {
                FrameLayout container = itemView.findViewById(R.id.fl_ad_parent);
                if (container != null) {
                    container.addView(adContainer);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdShow(View view) {
    }

    @Override
    public void onAdFailed(String requestCode, String message) {

    }

    @Override
    public void onAdLoad(String adUnitId) {

    }

    @OnClick(R2.id.layout_guide_set)
    public void onGuideSetLayoutCLick() {
    }

    @Override
    public void onAdClosed(String adUnitId) {
    }

    /**
     * 上传成功回调
     */
    @Override
    public void onUploadSuccess(boolean isDynamic) {
        uploadingIcon.setImageResource(R.drawable.ic_upload_success);
        uploadingText.setText(R.string.upload_success);
        uploadButton.setVisibility(View.GONE);
        adapter.setUploadVisible(false);
        View lastView = layoutManager.findViewByPosition(showList.size()-1);
        if (lastView instanceof CallShowItemView){
             CallShowItemView item = (CallShowItemView)lastView;
             item.setCallPreviewGroupVisible(true);
        }
    }

    @Override
    public void showUploading(boolean isFirstIn) {
        int state = isFirstIn?View.VISIBLE:View.GONE;
        uploadingContainer.setVisibility(state);
        uploadButton.setVisibility(state);
    }
}
