/*
 * Presenter for a filter panel: it lists FilterItems through a FilterListProvider and applies a
 * chosen filter to the view's drawable. Applying goes through prepareFilter, which first loads two
 * native libraries. If the filter's file path is not an existing file, it downloads the zip,
 * extracts it on the io scheduler and applies it on the main thread; otherwise it applies the
 * filter directly. downloadFilter holds the filter of the latest download and is shared by the
 * download callbacks and unzip. Rx subscriptions are registered with addDisposable, and results
 * and errors go to the FilterView.
 */
package defaultpackage;

import com.bumptech.glide.request.transition.Transition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CartoonPanel
        extends BasePresenter<FilterView>
        implements FilterPresenter {
    public FilterListProvider filterLoader;

    /**
     * Set by startDownload to the filter being downloaded. A later call overwrites it, which lets
     * onSuccess drop results for an earlier filter, and makes both error paths report the latest
     * filter rather than the one that failed.
     */
    public FilterItem downloadFilter;

    public CartoonPanel(Context context) {
        super(context);
        filterLoader = new FilterListProvider(context);
    }

    /**
     * Saves the zip from getUrl to getZipPath, and progress is ignored. On success, if the saved
     * path is not an existing regular file, the method returns without reporting anything to the
     * view.
     */
    public void startDownload(final FilterItem filterItem) {
        Logger.debug("filter", "=====> downloadFilter: " + filterItem.getName());

        downloadFilter = filterItem;
        DownloadRequest request = new DownloadRequest();
        request.setSavePath(filterItem.getZipPath());
        request.setUrl(filterItem.getUrl());
        Downloader.getInstance().download(request, new DownloadListener2<DownloadRequest>() {
            @Override
            public void onFailure(Throwable thr) {
                Logger.debug("filter", "=====> downloadFilter: error: " + filterItem.getName());
                getView().onError(downloadFilter);
            }

            @Override
            public void onSuccess(DownloadRequest result) {
                // Ignore a finished download that no longer belongs to the current filter
                if (downloadFilter != null && !TextUtils.equals(downloadFilter.getZipPath(), result.getSavePath())) {
                    return;
                }

                Logger.debug("filter", "=====> downloadFilter: success: " + filterItem.getName());
                File zipFile = new File(result.getSavePath());
                if (!zipFile.exists() || !zipFile.isFile()) {
                    return;
                }

                // downloadFilter is read once, here, when the chain is built. A failed unzip
                // throws inside map, so the error consumer reports onError; a successful one
                // applies the filter on the main thread.
                Disposable disposable = Observable.just(downloadFilter)
                        .subscribeOn(SchedulerProvider.getInstance().ioScheduler())
                        .map(new Function() {
                            @Override
                            public Object apply(@NonNull Object o) throws Exception {
                                FilterItem item = (FilterItem) o;
                                File file = new File(item.getZipPath());
                                File folder = new File(item.getFilePath());
                                if (!unzip(file, folder)) {
                                    throw new Exception("unzip failed: " + item.getName());
                                }
                                return item;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FilterItem>() {
                            @Override
                            public void accept(FilterItem item) throws Exception {
                                applyFilter(item, getView().getDrawable());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().onError(downloadFilter);
                            }
                        });
                addDisposable(disposable);
            }

            @Override
            public void onProgress(long total, long current) {
            }
        });
    }

    public void applyItem(FilterItem item) {
        prepareFilter(item);
    }

    public List<FilterItem> getItemsByType(int type) {
        return filterLoader.getFilters(type);
    }

    /**
     * The type 0 list is requested and then discarded; only the provider's section indexes are
     * returned.
     */
    public List<Integer> getTabStartPositions() {
        filterLoader.getFilters(0);
        return filterLoader.getSectionIndexes();
    }

    public void updateProgress(int type, int progress){
        filterLoader.selectFilter(type, progress);
    }

    /**
     * Returns true when the archive opened and the copy finished, including an archive with no
     * entries, where nothing is written. Any Throwable, such as a missing or corrupt zip, gives
     * false. The output stream, entry stream and ZipFile are closed in that order by nested
     * finally blocks. downloadFilter is dereferenced for logging before the try, so it must be
     * non-null.
     */
    public final boolean unzip(File zipFile, File file) {
        Logger.debug("filter", "=====> unzip: " + downloadFilter.getName());
        try {
            ZipFile zFile = new ZipFile(zipFile);
            try {
                Enumeration entries = zFile.entries();
                // Only the first entry of the archive is extracted, into the target file
                if (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    InputStream in = zFile.getInputStream(entry);
                    try {
                        FileOutputStream fout = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[4096];
                            int ch = 0;
                            // Copies in 4096-byte chunks until read returns -1 at the end of the
                            // entry.
                            while ((ch = in.read(buffer)) > 0) {
                                fout.write(buffer, 0, ch);
                            }
                        } finally {
                            fout.close();
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                zFile.close();
            }

            Logger.debug("filter", "=====> unzip: success: " + downloadFilter.getName());
        } catch (Throwable ex) {
            Logger.debug("filter", "=====> unzip: failed: " + downloadFilter.getName());
            return false;
        }

        return true;
    }

    /**
     * Reports onApplyFailed at once when libfacacommon.so is not loaded. Otherwise it loads the
     * drawable through ImageLoader3 with disk() and a FilterTransformation built from the
     * callback. The transformed drawable goes to onApplied, a failed load goes to onApplyFailed,
     * and a cleared load is only logged.
     */
    public final void applyFilter(final FilterCallback callback, Drawable drawable) {
        Logger.debug("filter", "=====> apply: " + callback.getName());
        if (!LottieLoader2.isLoaded("libfacacommon.so")) {
            getView().onApplyFailed(callback);
            return;
        }

        ImageRequestBuilder builder = ImageLoader3.with(getContext())
                .load(drawable)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .disk()
                .transform(new FilterTransformation(callback));
        builder.into(new DrawableTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                Logger.debug("filter", "=====> apply: onResourceReady: " + callback.getName());
                getView().onApplied(callback, drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                Logger.debug("filter", "=====> apply: onLoadCleared: " + callback.getName());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Logger.debug("filter", "=====> apply: onLoadFailed: " + callback.getName());
                getView().onApplyFailed(callback);
            }
        });
    }

    public void prepareFilter(FilterItem item) {
        getView().showLoading();

        // Both native libraries have to be loaded before a filter can be applied
        Disposable disposable = Observable.zip(LottieLoader2.load("libfacacommon.so"), LottieLoader2.load("libfaca.so"), new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        // A false from either library load lands in the else branch and is
                        // reported as onError for the item.
                        if (success) {
                            String name = item.getFilePath();
                            File folder = new File(name);
                            // Only an existing regular file counts as downloaded, so a missing
                            // path or a directory at that path starts a download.
                            if (!folder.exists() || !folder.isFile()) {
                                startDownload(item);
                                return;
                            }

                            applyFilter(item, getView().getDrawable());
                        } else {
                            getView().onError(item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either library load are reported the same way as a failed
                        // load.
                        getView().onError(item);
                    }
                });

        addDisposable(disposable);
    }

    public List<FilterItem> getFilters(int selectedId) {
        return filterLoader.getFilters(selectedId);
    }

    /**
     * Unlike getTabStartPositions, this returns the section indexes without requesting a list
     * first.
     */
    public List<Integer> getFilterIds() {
        return filterLoader.getSectionIndexes();
    }
}
