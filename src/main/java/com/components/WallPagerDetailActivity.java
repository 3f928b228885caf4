/*
 * Shows a swipeable pager of wallpapers mixed with feed ad pages, and lets the user like, share,
 * save or set the wallpaper on the current page. initView reads the start index, type and entry
 * source from the launch extras and starts the favorite presenter. The presenter later calls
 * setWallpapers, which builds the adapter and a page listener that keeps the field position in
 * step with the pager. The wallpaper being shown and its preview drawable arrive separately
 * through PhotoLoadEvent, and saving and setting read those two fields. Locked wallpapers pass
 * through a banner ad before the function sheet opens, and leaving after a main-page launch may
 * show an interstitial first.
 */
package com.components;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landelor.camera.bean.WallPaperBean;
import com.landelor.camera.mvp.view.adapter.PhotoPageAdapter;
import com.landelor.camera.mvp.view.dialog.ShareDialog;
import com.landelor.camera.mvp.view.fragment.WallPaperFunctionFragment;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.config.SettingWallpaperManager;

import defaultpackage.FavoriteView;
import defaultpackage.WallpaperChangedEvent;
import defaultpackage.PermissionRequester;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.DownloadListener2;
import defaultpackage.AdCallback;
import defaultpackage.DownloadRequest;
import defaultpackage.WallpaperSetter;
import defaultpackage.ShowPresenter;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.PopupCounter;
import defaultpackage.FavoriteTabItem;
import defaultpackage.AdLoaderHelper;
import defaultpackage.VideoAdController;
import defaultpackage.AdFrequencyController;
import defaultpackage.PermissionHelper;
import defaultpackage.BitmapUtils;
import defaultpackage.FlowAdProvider;
import defaultpackage.FlowAdEvent;
import defaultpackage.DownloadManager;
import defaultpackage.ToastUtils;
import defaultpackage.UserManager;
import defaultpackage.PhotoLoadEvent;
import defaultpackage.EventDispatcher;
import defaultpackage.DelayedTask;
import defaultpackage.AdFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The class registers one presenter and three ad controllers in collectCallbacks. It receives list
 * results as FavoriteView and feed ad views through playFlowVideo.
 */
public class WallPagerDetailActivity extends BaseMvpActivity implements ShowPresenter, AdCallback, FavoriteView {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_like)
    public ImageView ivLike;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_like)
    public TextView tvLike;
    @BindView(R.id.iv_download)
    public ImageView ivDownload;
    @BindView(R.id.tv_download)
    public TextView tvDownload;
    @BindView(R.id.set_wallpaper)
    public TextView setWallPaper;
    @BindView(R.id.iv_like_bottom)
    public ImageView ivLikeBottom;


    /**
     * Maps each feed ad key to the pager index it was requested for. loadFlowAd fills it and
     * playFlowVideo reads it, and a later event with the same key overwrites the earlier index.
     */
    public Map<String, Integer> adPositions = new HashMap<>();

    /**
     * Index into the adapter, whose list includes ad pages. It starts as the "positon" extra, is
     * shifted in setWallpapers, and then follows onPageSelected.
     */
    public int position;

    /** The pager page shown now. */
    public int getCurrentIndex() {
        return position;
    }
    /**
     * Category read from the "mType" extra; it is passed to computePosition and carried in
     * WallpaperChangedEvent.
     */
    public int mType;
    public PhotoPageAdapter pageAdapter;
    /**
     * Holds only the most recent permission subscription: each share or save replaces it, and
     * onDestroy disposes whichever one is current.
     */
    public Disposable subscription;
    /**
     * Set only by PhotoLoadEvent, so it can differ from the adapter bean at position. Saving,
     * setting and video preparation read this field, while share and like read the adapter's bean.
     */
    public WallPaperBean currentWallpaper;
    public boolean fromMainPage;
    public FlowAdProvider<WallPaperBean> flowAdLoader;
    public VideoAdController interstitialAd;
    public VideoAdController bannerAd;

    public FavoriteTabItem presenter;
    public Drawable previewDrawable;
    public String previewUrl;
    /**
     * Captured in setWallpapers after the display event is logged, and used for the ifFirst value
     * in the set-result events.
     */
    public boolean isFirstIn;
    /**
     * Guards hideGuide, so repeated drags do nothing once the guide is hidden.
     */
    public boolean guideShowing;
    public VideoPlayerView videoPlayerView;
    public String pageEntrance;

    /**
     * Creates the player on first use, so onPause and onResume always get an instance. onDestroy
     * reads the field directly and skips destroy if no player was ever made.
     */
    public VideoPlayerView getVideoPlayerView() {
        if (videoPlayerView == null) {
            videoPlayerView = new VideoPlayerView(this);
        }
        return videoPlayerView;
    }


    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(R.id.status_bar_view).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wall_paper_detail;
    }

    @Override
    public void initView() {
        // Extras fall back to 0, false and null when absent. presenter.init() needs
        // collectCallbacks to have built the presenter already, otherwise this line throws.
        SettingWallpaperManager.onCheckInstalled(false);
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("positon", 0);
            mType = intent.getIntExtra("mType", 0);
            fromMainPage = intent.getBooleanExtra("from_mainpage", false);
            pageEntrance = intent.getStringExtra("BUNDLE_KEY_PAGE_ENTRANCE");
        }
        presenter.init();
    }

    @Override
    public void collectCallbacks(List<BasePresenter> items) {
        presenter = new FavoriteTabItem(this);
        items.add(presenter);
        flowAdLoader = new FlowAdProvider<WallPaperBean>(this, 16L, "drawWpaperad", null) {
            @Override
            public WallPaperBean createAd(int position, String adId) {
                WallPaperBean bean = new WallPaperBean();
                bean.setAdUnitPosition(position);
                bean.setAdCacheKey(adId);
                bean.setAd(true);
                return bean;
            }
        };
        items.add(flowAdLoader);
        interstitialAd = AdFactory.getInstance().createItem("Wallpaper");
        items.add(interstitialAd);
        AdLoaderHelper.AdFailHelper adCallback = interstitialAd.getAdCallback();
        // hasFailed is called here only for a logged-in user, and its returned value is not read.
        if (isLoggedIn() && adCallback != null) {
            adCallback.hasFailed();
        }
        bannerAd = AdFactory.getInstance().createBanner("Wallpaper");
        items.add(bannerAd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadFlowAd(FlowAdEvent event) {
        // The index is stored before show, so playFlowVideo can find the matching page when the ad
        // view comes back.
        if (flowAdLoader != null) {
            adPositions.put(event.getAdKey(), event.getPosition());
            flowAdLoader.show(this, event.getAdType(), event.getAdKey());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 is handled, and currentWallpaper must already be set. Source type 0
        // updates the image preview and type 1 the video and preview URL. Success then lifts the
        // popup limit to Integer.MAX_VALUE, posts WallpaperChangedEvent, shows a toast and logs
        // success; any other result only logs failure.
        if (requestCode == 10) {
            WallpaperSetter setter = WallpaperSetter.getInstance();
            if (resultCode == RESULT_OK) {
                SettingWallpaperManager.onCheckInstalled(false);
                if (currentWallpaper.getSrcType() == 0) {
                    setter.setPreview(setter.getPreview());
                    setter.setPreview(currentWallpaper.getPreViewResId());
                } else if (currentWallpaper.getSrcType() == 1) {
                    setter.setVideo(setter.getVideo());
                    setter.setPreview(previewUrl);
                }
                PopupCounter.setLimit(Integer.MAX_VALUE);
                EventDispatcher.getInstance().post(new WallpaperChangedEvent(mType, currentWallpaper));
                showToast("壁纸设置成功");

                EventTracker.umengOnEvent("WallpaperConfirmResult", "ifFirst", isFirstIn ? "firstin" : "UnFirstin",
                        "pageEntrance", "WallpaperDetails", "success", "true");
            } else {
                EventTracker.umengOnEvent("WallpaperConfirmResult", "ifFirst", isFirstIn ? "firstin" : "UnFirstin",
                        "pageEntrance", "WallpaperDetails", "success", "false");
            }

        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Finishing is wrapped in a DelayedTask. It runs at once when a logged-in user's
        // interstitial callback reports failure; otherwise it runs as the interstitial's callback.
        if (fromMainPage) {
            DelayedTask task = new DelayedTask(1) {
                @Override
                public void run() {
                    // The task can fire after the activity is gone, so finish is skipped once it
                    // is destroyed.
                    if (!isDestroyed())
                        finish();
                }
            };
            AdLoaderHelper.AdFailHelper adCallback = interstitialAd.getAdCallback();
            if (isLoggedIn() && adCallback != null && adCallback.hasFailed()) {
                task.start();
            } else {
                interstitialAd.showAdWithCallback(this, task);
            }
        } else {
            // Launches without the main-page flag close at once, with no ad.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same ad path as the back icon.
        onBackClick();
    }


    @Override
    public void onDestroy() {

        // The player and the permission subscription are released before super.onDestroy runs.
        if (videoPlayerView != null) {
            videoPlayerView.destroy();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_like)
    public void onLikeClick() {
        // pageAdapter stays null until setWallpapers runs, so clicks before then are ignored.
        if (pageAdapter == null)
            return;
        WallPaperBean wallPaperBean = pageAdapter.getWallPaperBean(position);
        // The icon shows the state after the toggle: a liked bean gets the normal icon. The bean's
        // own flag is not flipped here; the presenter's add or remove call handles that.
        int icon = wallPaperBean.isLike() ? R.drawable.ic_like_wallpaper_normal : R.drawable.ic_like_wallpaper_selected;
        ivLike.setImageResource(icon);
        ivLikeBottom.setImageResource(icon);
        // The branch also reads the state before the toggle: an unliked bean is added.
        if (!wallPaperBean.isLike()) {
            presenter.addFavorite(wallPaperBean);
        } else {
            presenter.removeFavorite(wallPaperBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoLoadEvent event) {
        // Each event replaces both fields, so the most recently loaded page wins, whichever page
        // is visible.
        event.reset();
        previewDrawable = event.getDrawable();
        currentWallpaper = event.getWallpaper();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing unconditionally creates the player if none exists yet.
        getVideoPlayerView().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the range before reading the adapter; for example, position 5 with only 3 pages
        // returns without starting playback. Only source type 1 starts the player.
        if (pageAdapter == null || position >= pageAdapter.getCount() || position < 0)
            return;
        WallPaperBean wallPaperBean = pageAdapter.getWallPaperBean(position);
        if (wallPaperBean == null)
            return;
        if (wallPaperBean.getSrcType() == 1) {
            getVideoPlayerView().start2();
        }
    }

    @OnClick(R.id.iv_share)
    public void onShareClick() {
        if (pageAdapter == null)
            return;
        WallPaperBean wallPaperBean = pageAdapter.getWallPaperBean(position);
        // Locked beans can't be shared unless AdFrequencyController.isFirst() returns true.
        if (wallPaperBean.isLocked() && !AdFrequencyController.isFirst()) {
            showToast("请先解锁该壁纸");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissions = new String[list.size()];
        list.toArray(permissions);
        // Asks for both storage permissions; the consumer runs on the main thread with true only
        // when all of them are granted.
        subscription = new PermissionRequester(this).request(permissions).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAllSuccess) throws Exception {
                if (isAllSuccess) {
                    if (wallPaperBean.getSrcType() == 0) {
                        if (previewDrawable == null) {
                            return;
                        }
                        // The drawable is converted and copied into a new Bitmap, and that copy
                        // goes to the share dialog.
                        Bitmap bitmap = Bitmap.createBitmap(BitmapUtils.drawableToBitmap(previewDrawable));

                        if (bitmap != null) {
                            ShareDialog.showBitmap(WallPagerDetailActivity.this, bitmap, "wallpaper");
                        } else {
                            ToastUtils.showToast(R.string.share_failed_inner_error);
                        }
                    } else if (wallPaperBean.getSrcType() == 1) {
                        // onFinishLoading here pairs with onStartLoading in both listener
                        // callbacks. Because permission was granted, prepareVideo downloads into
                        // external storage, and the dialog gets the file path plus the preview
                        // URL.
                        onFinishLoading();
                        prepareVideo(isAllSuccess, new DownloadListener2<DownloadRequest>() {
                            @Override
                            public void onSuccess(DownloadRequest request) {
                                onStartLoading();
                                ShareDialog.showVideo(WallPagerDetailActivity.this, request.getPath(), wallPaperBean.getPreviewUrl(), "wallpaper");
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                onStartLoading();
                            }

                            @Override
                            public void onProgress(long curr, long max) {

                            }
                        });
                    }
                } else {
                    showToast(getString(R.string.toat_storage_permission));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from the permission stream gets the same toast as a denial.
                showToast(getString(R.string.toat_storage_permission));
            }
        });
        // This extra request for write permission runs right after subscribing, whatever the
        // subscriber's result.
        PermissionHelper.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this);
    }

    /**
     * Uses the same permission flow as share, but saves the file instead. The adapter bean picks
     * the branch, while the file name comes from currentWallpaper. There is no null check, so
     * pageAdapter must already exist.
     */
    public void downloadWallpaper() {
        WallPaperBean wallPaperBean = pageAdapter.getWallPaperBean(position);
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissions = new String[list.size()];
        list.toArray(permissions);
        subscription = new PermissionRequester(this).request(permissions).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAllSuccess) throws Exception {
                if (isAllSuccess) {
                    if (wallPaperBean.getSrcType() == 0) {
                        if (previewDrawable == null) {
                            return;
                        }
                        Bitmap bitmap = BitmapUtils.drawableToBitmap(previewDrawable);
                        if (bitmap != null) {
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                            // The name is the last URL segment under a WallPaper folder of
                            // external storage; for example, a URL ending "a/b/c.jpg" gives
                            // ".../WallPaper/c.jpg".
                            String[] split = currentWallpaper.getLargeUrl().split("/");
                            String fileName = path + File.separator + "WallPaper" + File.separator + split[split.length - 1];
                            // The image is added to the gallery with that full path as its title
                            // and an empty description.
                            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, fileName, "");
                            showToast(getString(R.string.image_edit_save_success));
                        }
                    } else if (wallPaperBean.getSrcType() == 1) {
                        onFinishLoading();
                        prepareVideo(isAllSuccess, new DownloadListener2<DownloadRequest>() {
                            @Override
                            public void onSuccess(DownloadRequest request) {
                                onStartLoading();
                                // The success toast appears before the gallery entry is inserted,
                                // and any exception while inserting is swallowed.
                                showToast(getString(R.string.image_edit_save_success));
                                try {
                                    // Registers the downloaded file in the video table: the title
                                    // is the current time in milliseconds, the MIME type is mp4
                                    // and DATA is the file path.
                                    ContentValues values = new ContentValues(3);
                                    values.put(MediaStore.Video.Media.TITLE, String.valueOf(System.currentTimeMillis()));
                                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                    values.put(MediaStore.Video.Media.DATA, request.getPath());
                                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                onStartLoading();
                            }

                            @Override
                            public void onProgress(long curr, long max) {

                            }
                        });
                    }
                } else {
                    showToast(getString(R.string.toat_storage_permission));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(getString(R.string.toat_storage_permission));
            }
        });
        PermissionHelper.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this);
    }

    /**
     * Has an empty body, so calls from onSet and dismissProgressOf do nothing.
     */
    public final void dismissProgress() {
    }

    @Override
    public void showLoadFailed() {
        showToast(getString(R.string.toast_data_load_failed));
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void setWallpapers(int type, List<WallPaperBean> items) {
        items.size();
        // The presenter maps the launch index for mType. The ad loader then adds the number of ad
        // pages it reports for that index; for example, 7 with an offset of 2 opens at page 9.
        position = presenter.computePosition(mType, position);
        if (flowAdLoader != null) {
            flowAdLoader.setData(items);
            position += flowAdLoader.getOffset(position);
        }
        pageAdapter = new PhotoPageAdapter(getSupportFragmentManager(), this, items);
        viewPager.setAdapter(pageAdapter);
        // Keeps one page on each side alive next to the visible one.
        viewPager.setOffscreenPageLimit(1);
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the first page's buttons must be set up
        // by this direct call.
        updatePage(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                WallPagerDetailActivity.this.position = position;
                updatePage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Starting a drag counts as having seen the guide, so the guide is hidden.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    hideGuide();
                }
            }
        });
        setWallPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the task fires, the sheet opens 500 ms later, and only if currentWallpaper
                // is set. A locked wallpaper is unlocked through the presenter and the current
                // page's buttons are refreshed.
                DelayedTask task = new DelayedTask(1) {
                    @Override
                    public void run() {
                        WallPagerDetailActivity.this.runDelayed(() -> {
                            if (currentWallpaper == null)
                                return;
                            showFunctionFragment();
                            if (currentWallpaper.isLocked()) {
								presenter.unlock(currentWallpaper);
								updatePage(getPositionOf(WallPagerDetailActivity.this));
							}
                        }, 500L);
                    }

                };

                // Nothing happens until a PhotoLoadEvent has set currentWallpaper.
                if (currentWallpaper == null)
                    return;
                // Free wallpapers start the task at once. Locked ones pause a playing video and
                // start the task only through the banner ad's callback.
                if (!currentWallpaper.isLocked()) {
					EventTracker.umengOnEvent("WallpaperDetailsFreeBtnClick");
					task.start();
				} else {
					EventTracker.umengOnEvent("WallpaperDetailsWatchVidClick");
					if (currentWallpaper.getSrcType()==1){
						getVideoPlayerView().pause();
					}
					bannerAd.showAdWithCallback(WallPagerDetailActivity.this, task);
				}
				
				
                EventTracker.umengOnEvent("WallpaperDetailsSetting", "ifFirst", PopupCounter.isFirst("WallpaperDetailsSetting") ? "firstin" : "UnFirstin","pageEntrance",getPageEntrance(WallPagerDetailActivity.this));
            }
        });
        // The ifFirst value here comes from isLoggedIn(); isFirstIn is read only after this event
        // is logged.
        EventTracker.umengOnEvent("WallpaperDetailsShow", "ifFirst", isLoggedIn() ?  "firstin" : "UnFirstin","pageEntrance",pageEntrance);
        isFirstIn = PopupCounter.isFirstIn();

        // The swipe guide is shown only to logged-in users.
        if (isLoggedIn())
            showGuide();
    }

    /**
     * Refreshes the controls for a page. Ad pages hide six controls and return early. Other pages
     * show the like icon, the like and download counts, and the set-button label.
     */
    public final void updatePage(int position) {
        WallPaperBean bean = pageAdapter.getWallPaperBean(position);
        int visibility = (bean.isAd() ? View.GONE : View.VISIBLE);
        ivLike.setVisibility(visibility);
        ivShare.setVisibility(visibility);
        tvLike.setVisibility(visibility);
        ivDownload.setVisibility(visibility);
        tvDownload.setVisibility(visibility);
        setWallPaper.setVisibility(visibility);
        if (bean.isAd()) {
            return;
        }
        int icon = bean.isLike() ? R.drawable.ic_like_wallpaper_selected : R.drawable.ic_like_wallpaper_normal;
        ivLike.setImageResource(icon);
        ivLikeBottom.setImageResource(icon);
        String likeCount = bean.getLikeCount();
        // Stays 12 when a like count is present. If only the download count is missing, it then
        // shows 12/3, that is "0.4万".
        int likeAppend = 12;
        if (TextUtils.isEmpty(likeCount)) {
            // without a count, show one made from the last two digits of the clock
            String time = String.valueOf(System.currentTimeMillis());
            String substr = time.substring(time.length() - 2);
            try {
                // A clock ending in "07" parses to 7, giving likes "0.7万" and downloads "0." + 7/3
                // = "0.2万"; one ending in "45" gives "0.45万" and "0.15万".
                likeAppend = Integer.parseInt(substr);
            } catch (Throwable e) {
            }
            likeCount = "0." + likeAppend + "万";
        }
        tvLike.setText(likeCount);
        String downloadCount = bean.getDownloadCount();
        if (TextUtils.isEmpty(downloadCount)) {
            downloadCount = "0." + (likeAppend / 3) + "万";
        }
        tvDownload.setText(downloadCount);

        int resId = R.string.set_wallpaper;
        // The watch-video label is used only for locked beans when AdFrequencyController.isFirst()
        // is false.
        if (bean.isLocked() && !AdFrequencyController.isFirst()) {
            resId = R.string.set_wallpaper_watch_video;
        }
        setWallPaper.setText(resId);
    }

    @Override
    public void playFlowVideo(String adKey, View adView) {
        // Finds the index recorded by loadFlowAd. Any exception from the lookup or from attaching
        // is swallowed, so an unknown key or a page that isn't there just leaves the ad
        // unattached.
        Integer position = adPositions.get(adKey);
        try {
            VideoFlowFragment fragment = pageAdapter.getVideoFlowFragment(position);
            // The ad view is attached only when the page's fragment is the one visible to the
            // user.
            if (fragment != null && fragment.getUserVisibleHint()) {
                fragment.addAdView(adView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The ad load, show and report callbacks take no action in this activity.
     */
    @Override
    public void onAdLoad(String adId) {

    }

    @Override
    public void onAdShown(String adId) {

    }

    @Override
    public void onReportEvent(String view, String event) {

    }

    /**
     * Stops the looping animation and hides the hint text and the backdrop. It does nothing if the
     * guide is not showing.
     */
    public final void hideGuide() {
        if (!guideShowing)
            return;
        guideShowing = false;
        LottieAnimationView lottie = (LottieAnimationView) findViewById(R.id.lottie_guide);
        lottie.cancelAnimation();
        lottie.setVisibility(View.GONE);
        findViewById(R.id.tv_hint_slide).setVisibility(View.GONE);
        findViewById(R.id.view_bg_slide_guide).setVisibility(View.GONE);
    }

    /**
     * Loops the animation endlessly, restarting from the start each time. A tap on the backdrop or
     * the start of a drag removes the guide.
     */
    public final void showGuide() {
        LottieAnimationView lottie = (LottieAnimationView) findViewById(R.id.lottie_guide);
        lottie.setVisibility(View.VISIBLE);
        lottie.enableMergePathsForKitKatAndAbove(true);
        lottie.useHardwareAcceleration(true);
        lottie.setRepeatMode(ValueAnimator.RESTART);
        lottie.setRepeatCount(ValueAnimator.INFINITE);
        lottie.playAnimation();
        findViewById(R.id.tv_hint_slide).setVisibility(View.VISIBLE);
        final View bgFade = findViewById(R.id.view_bg_slide_guide);
        bgFade.setVisibility(View.VISIBLE);
        bgFade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGuide();
            }
        });
        guideShowing = true;
    }

    public final void showFunctionFragment() {
        // The sheet's flag is true when no user is logged in or the device runs Android 10 (Q) or
        // later.
        WallPaperFunctionFragment fragment = WallPaperFunctionFragment.newInstance(getSupportFragmentManager(), !UserManager.isLoggedIn() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
        fragment.setListener(new WallPaperFunctionFragment.WallPaperListener() {
            @Override
            public void onSet() {
                dismissProgress();
                // Video sources are prepared with granted=false, so they download into the app's
                // external cache and are then handed to chooseVideoWallpaper; a failure shows the
                // load-failed toast. Image sources pass the preview drawable straight to setImage.
                if (currentWallpaper.getSrcType() == 1) {
                    prepareVideo(false, new DownloadListener2<DownloadRequest>() {
                        @Override
                        public void onSuccess(DownloadRequest request) {
                            onStartLoading();
                            WallpaperSetter.chooseVideoWallpaper(WallPagerDetailActivity.this, request.getPath());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            onStartLoading();
                            showLoadFailed();
                        }
                    });
                } else {
                    WallpaperSetter.setImage(WallPagerDetailActivity.this, previewDrawable);
                }
            }

            @Override
            public void onSave() {
                // Saving goes through the same permission-gated path as the save flow above.
                downloadWallpaper();
            }
        });
    }

    /**
     * Leaves out from_mainpage, so back finishes at once without an interstitial. The "positon"
     * key must match the one read in initView.
     */
    public static void startActivity(Context context, int position, int mType, String pageEntrance) {

        Intent intent = new Intent(context, WallPagerDetailActivity.class);
        intent.putExtra("positon", position);
        intent.putExtra("mType", mType);
        intent.putExtra("BUNDLE_KEY_PAGE_ENTRANCE",pageEntrance);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int position, int mType, boolean fromMainPage,String pageEntrance) {
        Intent intent = new Intent(context, WallPagerDetailActivity.class);
        intent.putExtra("positon", position);
        intent.putExtra("mType", mType);
        intent.putExtra("from_mainpage", fromMainPage);
        intent.putExtra("BUNDLE_KEY_PAGE_ENTRANCE",pageEntrance);
        context.startActivity(intent);
    }

    /**
     * Static helpers that read or call members of the given activity instance.
     */
    public static String getPageEntrance(WallPagerDetailActivity activity){
        return activity.pageEntrance;
    }
    public static void callShowFunctionFragment(WallPagerDetailActivity activity) {
        activity.showFunctionFragment();
    }

    public static void dismissProgressOf(WallPagerDetailActivity activity) {
        activity.dismissProgress();
    }

    public static int getPositionOf(WallPagerDetailActivity activity) {
        return activity.position;
    }

    public static VideoAdController getBannerAd(WallPagerDetailActivity activity) {
        return activity.bannerAd;
    }

    public static FavoriteTabItem getPresenter(WallPagerDetailActivity activity) {
        return activity.presenter;
    }

    public static void callHideGuide(WallPagerDetailActivity activity) {
        activity.hideGuide();
    }

    public static WallPaperBean getCurrentWallpaper(WallPagerDetailActivity activity) {
        return activity.currentWallpaper;
    }

    public static Drawable getPreviewDrawable(WallPagerDetailActivity activity) {
        return activity.previewDrawable;
    }

    public static void updatePageOf(WallPagerDetailActivity activity, int position) {
        activity.updatePage(position);
    }

    public static void prepareVideoOf(WallPagerDetailActivity activity, boolean granted,
                                       DownloadListener2<DownloadRequest> listener) {
        activity.prepareVideo(granted, listener);
    }

    /**
     * Writes the index without moving the pager or refreshing the buttons, and returns the value
     * it was given.
     */
    public static int setPositionOf(WallPagerDetailActivity activity, int position) {
        activity.position = position;
        return position;
    }

    public final void prepareVideo(boolean granted, DownloadListener2<DownloadRequest> listener) {
        // A granted call uses the external storage root; otherwise it uses the app's external
        // cache dir. Either way the file goes to WallPaper/<last URL segment>.
        String path = (granted ? Environment.getExternalStorageDirectory() : getExternalCacheDir()).getAbsolutePath();
        String[] split = currentWallpaper.getLargeUrl().split("/");
        String fileName = path + File.separator + "WallPaper" + File.separator + split[split.length - 1];
        File file = new File(fileName);
        DownloadRequest request = new DownloadRequest();
        request.setPath(fileName);
        request.setUrl(currentWallpaper.getLargeUrl());
        // An existing file calls onSuccess synchronously with no download and no onFinishLoading
        // call. Otherwise onFinishLoading runs first and DownloadManager reports to the same
        // listener.
        if (file.exists()) {
            listener.onSuccess(request);
        } else {
            onFinishLoading();
            DownloadManager.getInstance().download(request, listener);
        }
    }
}
