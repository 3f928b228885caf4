/*
 * Shows one magazine template as a list cell: its icon, a selection highlight and, for templates
 * that are not installed, a circular download progress ring with a download icon. bind stores the
 * magazine and must run before the cell is attached, because onAttachedToWindow reads it. On
 * attach, the cell registers a fresh callback with the shared download manager and sets its first
 * progress from a local icon file, the manager's state or the manager's progress; on detach it
 * unregisters that callback. The static listener holds the cell weakly, ignores other packages and
 * hands progress and failures to updateProgress on the UI thread.
 */
package com.landelor.camera.mvp.view.collage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.widget.roundvideo.CircleTextProgressbar;
import com.camera.allentertain.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.RoundImageView;

import defaultpackage.TemplateDownloadManager;
import defaultpackage.DownloadCallback;
import defaultpackage.ImageLoadHelper;
import defaultpackage.TemplateDownloadedEvent;
import defaultpackage.TemplatePackageUtils;
import defaultpackage.ToastUtils;
import defaultpackage.LocalMagazineManager;
import defaultpackage.AppEventBus;

import java.io.File;
import java.lang.ref.WeakReference;

public class MagazineListItem extends RelativeLayout {

    public RoundImageView iconView;
    public View selectBg;

    public CircleTextProgressbar progressView;
    public ImageView downloadIcon;
    /**
     * Set by bind; read by onAttachedToWindow, updateProgress and createDownloadListener.
     */
    public MagazineBean magazine;

    /**
     * The callback this cell has registered with the download manager; it is replaced on each
     * attach.
     */
    public DownloadCallback downloadListener;

    public MagazineListItem(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById on this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.templatelist_item, this, true);
        iconView = (RoundImageView) findViewById(R.id.iv_icon);
        selectBg = findViewById(R.id.select_bg);
        progressView = (CircleTextProgressbar) findViewById(R.id.progress_view);
        downloadIcon = (ImageView) findViewById(R.id.iv_download_icon);

        if (isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void bind(MagazineBean magazine, boolean isSelected) {
        this.magazine = magazine;
        // The cast requires the cell's context to be an Activity.
        ImageLoadHelper.loadImage((Activity) getContext(), magazine.getIcon(), R.drawable.default_image, iconView);

        if (isSelected) {
            selectBg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the highlight's space, so selected and unselected
            // cells lay out alike.
            selectBg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An installed template needs no download UI, so both views are hidden in the else branch.
        if (!TemplatePackageUtils.isInstalled(magazine.getPackageName())) {
            progressView.setVisibility(VISIBLE);
            downloadIcon.setVisibility(VISIBLE);

            if (magazine != null) {
                String pkgName = magazine.getPackageName();
                if (downloadListener == null) {
                    downloadListener = createDownloadListener();
                } else {
                    // The old callback is removed before a new one is made, so the manager holds
                    // at most one callback from this cell.
                    TemplateDownloadManager.getInstance().removeDownloadCallback(downloadListener);
                    downloadListener = createDownloadListener();
                }

                TemplateDownloadManager.getInstance().addDownloadCallback(downloadListener);

                // An icon file already on disk counts as downloaded, and 100 hides the progress
                // views.
                if (!TextUtils.isEmpty(getIconPathIfExists(magazine))) {
                    updateProgress(100);
                } else if (TemplateDownloadManager.getInstance().getDownloadState(pkgName) == 1) {
                    // Download state 1 is shown with an empty ring and the download icon, as after
                    // a failure.
                    updateProgress(-1);
                } else {
                    updateProgress(TemplateDownloadManager.getInstance().getDownloadProgress(pkgName));
                }
            }
        } else {
            progressView.setVisibility(GONE);
            downloadIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters so the manager stops sending events for this detached cell.
        TemplateDownloadManager.getInstance().removeDownloadCallback(downloadListener);
    }

    public void updateProgress(int progress) {
        // a negative value shows the download icon again, 100 or more hides the progress
        if (progress == 0) {
            // For example, 0 becomes 1, so a just-started download fills the ring at 1 and hides
            // the download icon; 45 gives a ring at 45; -1 empties the ring and shows the icon.
            progress = 1;
        }
        if (progress < 0) {
            progressView.setProgress(0);
            downloadIcon.setVisibility(VISIBLE);
        } else if (progress >= 0 && progress < 100) {
            progressView.setProgress(progress);
            downloadIcon.setVisibility(GONE);
        } else if (progress >= 100) {
            progressView.setVisibility(GONE);
            downloadIcon.setVisibility(GONE);
            // The downloaded event is posted only when the local manager holds exactly one
            // magazine.
            if (LocalMagazineManager.getInstance().getMagazines(false).size() == 1) {
                AppEventBus.getInstance().post(new TemplateDownloadedEvent(magazine.getPackageName()));
            }
        }
    }

    public final DownloadCallback createDownloadListener() {
        // Tied to the current magazine's package name, so bind must already have set magazine.
        return new ItemDownloadListener(magazine.getPackageName(), this);
    }

    public static String getIconPathIfExists(MagazineBean item) {
        String iconPath = LocalMagazineManager.getInstance().getIconPath(item.getPackageName());
        File iconFile = new File(iconPath);
        if (iconFile.exists()) {
            return iconPath;
        }
        // Returns an empty string when the file is absent; callers test the result with
        // TextUtils.isEmpty.
        return "";
    }

    public static class ItemDownloadListener implements DownloadCallback {

        /**
         * A weak reference lets the cell be garbage-collected while the manager still holds this
         * callback.
         */
        public WeakReference<MagazineListItem> itemRef;
        public String packageName;

        public ItemDownloadListener(String pkgName, MagazineListItem item) {
            this.packageName = pkgName;
            itemRef = new WeakReference<>(item);
        }

        @Override
        public void onProgress(String pkgName, final int progress) {
            // Events for other packages, or arriving after the cell is gone, are dropped.
            if (!TextUtils.isEmpty(pkgName) && packageName.equals(pkgName)
                    && itemRef != null && itemRef.get() != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        // The reference is read again inside the task because the cell may be
                        // collected before the UI thread runs it.
                        MagazineListItem item = itemRef.get();
                        if (item != null) {
                            item.updateProgress(progress);
                        }
                        // The success toast shows only for exactly 100, not for later values.
                        if (progress == 100) {
                            ToastUtils.show(R.string.download_success);
                        }
                    }
                });
            }
        }

        @Override
        public void onFailed(String pkgName) {
            if (!TextUtils.isEmpty(pkgName) && packageName.equals(pkgName)
                    && itemRef != null && itemRef.get() != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        MagazineListItem item = itemRef.get();
                        if (item != null) {
                            Toast.makeText(item.getContext(), item.getContext().getResources().getString(R.string.filter_download_failed), Toast.LENGTH_SHORT).show();
                            // -1 resets the ring to 0 and brings back the download icon so the
                            // user can retry.
                            item.updateProgress(-1);
                        }
                    }
                });
            }
        }

        @Override
        public String getPackageName() {
            return packageName;
        }
    }
}
