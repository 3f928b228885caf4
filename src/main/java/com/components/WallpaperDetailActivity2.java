/*
 * Shows a wallpaper video detail screen and lets the user save the video to the gallery or set it
 * as a video wallpaper. initView either asks the WallPaperPresenter to load page data, whose
 * result arrives in onPageInfoLoaded, or adds a CallShowDetailFragment at once when an
 * EXTRA_VIDEO_URL extra is present. A SetWallPaperEvent replaces videoUrl and opens the save/set
 * dialog. Both choices request storage permission and then call downloadVideo, which reuses an
 * existing file in a WallPaper folder or downloads it. The latest permission subscription is kept
 * so onDestroy can dispose it.
 */
package com.components;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.landelor.camera.mvp.view.fragment.WallPaperFunctionFragment;
import com.telderix.show.bean.event.SetWallPaperEvent;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AppState;
import defaultpackage.BasePresenter;
import defaultpackage.DownloadListener2;
import defaultpackage.DownloadRequest;
import defaultpackage.DownloadPresenter;
import defaultpackage.PermissionHelper;
import defaultpackage.PermissionRequester;
import defaultpackage.PopupCounter;
import defaultpackage.PresenterCollector;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.WallPaperPresenter;
import defaultpackage.WallpaperSetter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WallpaperDetailActivity2 extends BaseMvpActivity implements PresenterCollector {

    /**
     * Created in collectCallbacks; initView calls show on it, so collectCallbacks must have run
     * first or initView fails with a null reference.
     */
    public WallPaperPresenter wallPaperHelper;

    public CallShowDetailFragment detailFragment;

    /**
     * Cleared on every onPageInfoLoaded, so it holds only the current page number of the last
     * loaded response.
     */
    public ArrayList<Integer> pageRecord = new ArrayList<>();

    /**
     * Each permission request overwrites this field, so onDestroy disposes only the most recent
     * subscription.
     */
    public Disposable permissionSubscription;

    /**
     * Set from the EXTRA_VIDEO_URL extra or from a SetWallPaperEvent; downloadVideo uses its last
     * path segment as the local file name.
     */
    public String videoUrl; // 视频URL

    /**
     * Adds no extras, so initView finds no URL and loads page 1 through the presenter;
     * onPageInfoLoaded then falls back to the default extra values.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WallpaperDetailActivity2.class);
        activity.startActivity(intent);
    }

    @Override
    public void onPageInfoLoaded(MainClassifyReviewResponse data) {
        pageRecord.clear();
        pageRecord.add(data.getCurrPage());
        Intent intent = getIntent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // ex_from defaults to 2. Only the value 4 builds the fragment from a serialized show item
        // and the upload flag; any other value builds it from the list extras, and reading ex_from
        // again there yields the same number.
        int from = intent.getIntExtra("ex_from", 2);
        if (from == 4){
            detailFragment = CallShowDetailFragment.newInstance(
                    (MainClassifyReviewResponse.ShowListBean) intent.getSerializableExtra("ex_video_data"),
                    intent.getBooleanExtra("ex_show_upload",true));
        } else {
            detailFragment = CallShowDetailFragment.newInstance(
                    intent.getIntExtra("ex_from",from),
                    intent.getIntExtra("ex_type",1),
                    intent.getIntExtra("ex_page",1),
                    intent.getIntExtra("ex_position",0),
                    intent.getIntegerArrayListExtra("ex_page_record"),
                    intent.getBooleanExtra("ex_first",false));
        }
        ft.add(R.id.fl_fragment, detailFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state is saved,
        // at the cost of the fragment possibly missing after a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPageInfoFailed(MainClassifyReviewResponse data) {

    }

    @Override
    public void onPageInfoEmpty() {

    }

    /**
     * 申请存储权限后下载视频
     */
    public final void downloadWithPermission() {
        // getVideoPlayerView creates the player lazily, so this pause may act on a player created
        // just now.
        getVideoPlayerView().pause();
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        // observeOn moves the result to the main thread so the toasts and callbacks can touch the
        // UI. A denial and a stream error both end in the same permission toast.
        permissionSubscription = new PermissionRequester(this).request(
                permissionArray)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // granted is always true in this branch, so downloadVideo builds the
                            // path under the external storage root rather than the cache
                            // directory.
                            downloadVideo(granted,new DownloadListener2<DownloadRequest>() {
                                @Override
                                public void onSuccess(DownloadRequest request) {
                                    onStartLoading();
                                    showMessage(request.getPath());
                                    // Hands the local file path to WallpaperSetter; this runs both
                                    // after a fresh download and when the file already existed.
                                    WallpaperSetter.chooseVideoWallpaper(WallpaperDetailActivity2.this, request.getPath());
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    onStartLoading();
                                }

                                @Override
                                public void onProgress(long total, long received) {

                                }
                            });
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
        // A second, write-only request issued right after the subscription is set up, independent
        // of its result.
        PermissionHelper.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this);
    }

    /**
     * Uses the same permission flow as downloadWithPermission but leaves the player running, and
     * after the download it registers the file with MediaStore instead of setting a wallpaper.
     */
    public void saveVideoWithPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        permissionSubscription = new PermissionRequester(this).request(
                permissionArray)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // onFinishLoading is called here and again inside downloadVideo when a
                            // network download starts; the success and error callbacks both call
                            // onStartLoading.
                            onFinishLoading();
                            downloadVideo(granted,new DownloadListener2<DownloadRequest>() {
                                @Override
                                public void onSuccess(DownloadRequest request) {
                                    onStartLoading();
                                    showToast(getString(R.string.image_edit_save_success));
                                    try {
                                        // Inserts a row into the external video table with a
                                        // millisecond timestamp as title, an mp4 MIME type and the
                                        // absolute file path in DATA. Any exception from the
                                        // insert is swallowed, and the success toast has already
                                        // been shown by then.
                                        ContentValues values = new ContentValues(3);
                                        values.put(MediaStore.Video.Media.TITLE, String.valueOf(System.currentTimeMillis()));
                                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                        values.put(MediaStore.Video.Media.DATA, request.getPath());
                                        WallpaperDetailActivity2.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    onStartLoading();
                                }

                                @Override
                                public void onProgress(long total, long received) {

                                }
                            });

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
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper_detail2;
    }

    @Override
    public void initView() {
        // Counted on every initView call, whichever branch follows.
        PopupCounter.countShow();
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(R.id.status_bar_view).init();
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("EXTRA_VIDEO_URL"); // 直接获取视频URL
        // A null or empty URL requests page 1 from the presenter, and the fragment is added later
        // in onPageInfoLoaded. A non-empty URL adds the fragment now from the same ex_ extras with
        // the same defaults.
        if (videoUrl == null || videoUrl.isEmpty()) {
            wallPaperHelper.show(1, 1, true);
        } else {
            detailFragment = CallShowDetailFragment.newInstance(
                    intent.getIntExtra("ex_from", 2),
                    intent.getIntExtra("ex_type", 1),
                    intent.getIntExtra("ex_page", 1),
                    intent.getIntExtra("ex_position", 0),
                    intent.getIntegerArrayListExtra("ex_page_record"),
                    intent.getBooleanExtra("ex_first", false));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fl_fragment, detailFragment);
            ft.commitAllowingStateLoss();
        }
    }

    public VideoPlayerView videoPlayerView;

    /**
     * Created on the first call and reused afterwards.
     */
    public VideoPlayerView getVideoPlayerView() {
        if (videoPlayerView == null) {
            videoPlayerView = new VideoPlayerView(this);
        }
        return videoPlayerView;
    }
    @Override
    public void collectCallbacks(List<BasePresenter> presenters) {
        // Must run before initView, which dereferences wallPaperHelper.
        wallPaperHelper = new WallPaperPresenter(this);
        presenters.add(wallPaperHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a subscription that is still live; when no request was made the field
        // stays null.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
    }

    /**
     * EventBus delivers this on the main thread. It overwrites videoUrl, so the dialog's save or
     * set action works on the event's URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetCallShowEvent(SetWallPaperEvent event) {
        videoUrl = event.getUrl();
        showSetWallpaperDialog();
    }

    public final void showSetWallpaperDialog() {
        // The boolean passed is true when the user is not logged in or the device runs API 29 (Q)
        // or later. onSave leads to saveVideoWithPermission and onSet leads to
        // downloadWithPermission.
        WallPaperFunctionFragment.newInstance(getSupportFragmentManager(),
                !AppState.isLoggedIn() || android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .setListener(new WallPaperFunctionFragment.WallPaperListener() {
                    @Override
                    public void onSave() {
                        saveVideoWithPermission();
                    }

                    @Override
                    public void onSet() {
                        WallpaperDetailActivity2.this.downloadWithPermission();
                    }
                });
    }

    public final void showMessage(String message) {
    }

    /**
     * Does nothing when videoUrl is null or empty, so the listener is never called. b selects the
     * external storage root (true) or the external cache dir (false). For a URL ending in
     * ".../videos/clip.mp4" the path becomes "<root>/WallPaper/clip.mp4". A trailing "/" is
     * dropped by split, so "x/y/" yields "y". An existing file calls onSuccess synchronously
     * without downloading.
     */
    public final void downloadVideo(boolean b,DownloadListener2<DownloadRequest> downloadListener2) {
        if (videoUrl != null && !videoUrl.isEmpty()) {
            String folder = b? Environment.getExternalStorageDirectory().getAbsolutePath()
                    :getExternalCacheDir().getAbsolutePath();
            String[] parts = videoUrl.split("/");
            String path = folder + File.separator + "WallPaper"+ File.separator+parts[parts.length-1];
            File file = new File(path);

            DownloadRequest request = new DownloadRequest();
            request.setPath(path);
            request.setUrl(videoUrl);

            if(file.exists()){
                downloadListener2.onSuccess(request);
            }else {
                onFinishLoading();
                DownloadPresenter.getDownloader().download(request,downloadListener2);
            }
        }
    }

    /**
     * A non-empty url makes initView add the detail fragment right away instead of loading page
     * data first.
     */
    public static void startActivity(Activity activity, int from, int type, int page, int position, String url) {
        Intent intent = new Intent(activity, WallpaperDetailActivity2.class);
        intent.putExtra("ex_from", from);
        intent.putExtra("ex_type", type);
        intent.putExtra("ex_page", page);
        intent.putExtra("ex_position", position);
        intent.putExtra("EXTRA_VIDEO_URL", url);
        activity.startActivity(intent);
    }
}
