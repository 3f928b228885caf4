/*
 * Starts downloads of store items and tracks their state for observers. startDownload picks the
 * destination file for each download type and launches a DownloadWorker. Tasks report back through
 * the main-thread handler, which turns progress messages into percentages and turns completion
 * into post-processing (saving a magazine record or unzipping a package) followed by cleanup.
 * State lives in three maps: tasks by download URL, and percent and status by an item key derived
 * from the bean; observers registered per key receive progress and failure callbacks.
 */
package defaultpackage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.StoreOnlineBean;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DownloadTaskManager {

    /**
     * The handler and cancel look tasks up here by download URL.
     */
    public Map<String, DownloadTask> taskMap = new HashMap<>();
    /**
     * Holds the percent for each item key, from 0 to 100. Entries are created at start and removed
     * by cancel, and updatePercent only overwrites existing ones.
     */
    public Map<String, Integer> progressMap = new HashMap<>();
    public HashSet<DownloadObserver> listeners = new HashSet<>();
    /**
     * Holds the status for each item key: 2 after start and 3 while progress arrives. A missing
     * entry reads as 1 through getStatus.
     */
    public Map<String, Integer> statusMap = new HashMap<>();

    public static DownloadTaskManager instance = null;

    /**
     * Runs on the main looper and handles two message kinds: what 1 carries progress or
     * completion, and what 2 carries a failure. Both read the item bean from the contentInfoBO
     * extra.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    int type = bundle.getInt("type");
                    String downloadUrl = bundle.getString("downloadUrl");
                    String localFile = bundle.getString("localFile");
                    // The Bundle keys are read exactly as spelled here; a key the sender spells
                    // differently reads as 0 from getInt.
                    int completeSize = bundle.getInt("compeleteSize");
                    int fileSize = bundle.getInt("fileSize");
                    Serializable ext = bundle.getSerializable("contentInfoBO");
                    if (ext instanceof StoreOnlineBean) {
                        StoreOnlineBean Onlinebo = (StoreOnlineBean) ext;
                        String key = "";
                        // Bean type 3 is keyed by package name and type 2 by id, download type 4
                        // always uses the name, and an empty result falls back to the package
                        // name. For example, a type 2 bean with an empty id downloaded as type 5
                        // is keyed by its package name.
                        if (Onlinebo.getType() == 3) {
                            key = Onlinebo.getPkgName();
                        } else if (Onlinebo.getType() == 2) {
                            key = Onlinebo.getId();
                        }
                        if (type == 4) {
                            key = Onlinebo.getName();
                        }
                        if (TextUtils.isEmpty(key)) {
                            key = Onlinebo.getPkgName();
                        }

                        // A zero or negative size or an empty key ends handling here, so
                        // updatePercent never divides by a zero size.
                        if (fileSize <= 0 || TextUtils.isEmpty(key)) {
                            return;
                        }
                        // On completion the URL's task is stopped and dropped before any work
                        // specific to the type.
                        if (completeSize >= fileSize) {
                            if (taskMap.get(downloadUrl) != null) {
                                taskMap.get(downloadUrl).stop();
                            }
                            taskMap.remove(downloadUrl);
                            switch (type) {
                                // Types 1, 3 and 4 only remove the task; their status and progress
                                // entries are left in place here.
                                case 1:
                                case 3:
                                case 4:
                                    break;
                                case 5:
                                    // Saves the finished file as a magazine record at local index
                                    // 0, then reports 100 to observers before cancel removes the
                                    // key's status and progress, so getProgress reads 0
                                    // afterwards.
                                    MagazineBean bean = StoreRepository.toMagazineBean(Onlinebo, localFile);
                                    bean.setLocalIndex(0);
                                    AppDirectories.
                                            getDao().save(bean);
                                    notifyState(AppContextHolder.getContext(), key, type);
                                    progressMap
                                            .put(key, 100);
                                    notifyProgress(key, 100);
                                    cancel(key, Onlinebo.getDownUrl());
                                    break;
                                case 4008:
                                    try {
                                        // Strips the last three characters: for a file named as
                                        // startDownload builds for this type, tmpDir + pkg +
                                        // "tmp", the result is tmpDir + pkg.
                                        String pathUncompress = localFile.substring(0, localFile.length() - 3);
                                        //另存为原名字
                                        ZipFileUtils.extract(localFile, pathUncompress, true);
                                        ZipFileUtils.delete(new File(localFile));
                                        notifyState(AppContextHolder.getContext(), key, type);
                                        progressMap
                                                .put(key, 100);
                                        notifyProgress(key, 100);
                                        cancel(key, Onlinebo.getDownUrl());
                                    } catch (Exception e) {
                                        // Any extraction or delete error clears the key's state
                                        // and reports failure instead of completion.
                                        cancel(key, Onlinebo.getDownUrl());
                                        notifyFailed(key);
                                    }
                                    break;
                            }
                        } else {
                            updatePercent(fileSize, completeSize, key, type);
                        }
                    } else {
                        // Items without a bean are tracked with the download URL as their key and
                        // announce completion through a DownloadEvent.
                        if (completeSize >= fileSize) {
                            if (taskMap.get(downloadUrl) != null) {
                                taskMap.get(downloadUrl).stop();
                            }
                            taskMap.remove(downloadUrl);
                            DownloadEventBus.getDefault().post(new DownloadEvent(downloadUrl, true));
                            progressMap
                                    .put(downloadUrl, 100);
                            notifyProgress(downloadUrl, 100);
                            cancel(downloadUrl, downloadUrl);
                        } else {
                            updatePercent(fileSize, completeSize, downloadUrl, type);
                        }
                    }
                    break;
                case 2:
                    Bundle errors = msg.getData();
                    if (errors != null) {
                        Serializable contentInfo = errors.getSerializable("contentInfoBO");
                        if (contentInfo != null) {
                            String key = "";
                            String url = "";
                            if (contentInfo instanceof StoreOnlineBean) {
                                StoreOnlineBean bean = (StoreOnlineBean) contentInfo;
                                // Here download type 4 takes the name with no package-name
                                // fallback, unlike the progress path.
                                int pos_type = errors.getInt("type");

                                if (pos_type == 4) {
                                    key = bean.getName();
                                } else {
                                    if (bean.getType() == 3) {
                                        key = bean.getPkgName();
                                    } else if (bean.getType() == 2) {
                                        key = bean.getId();
                                    }
                                    if (TextUtils.isEmpty(key)) {
                                        key = bean.getPkgName();
                                    }
                                }
                                url = bean.getDownUrl();
                            } else {
                                // A failure without a bean only posts an event for the URL; the
                                // key stays empty, so neither cancel nor an observer callback
                                // follows.
                                String file = errors.getString("downloadUrl");
                                DownloadEventBus.getDefault().post(new DownloadEvent(file, true));
                            }

                            if (!TextUtils.isEmpty(key)) {
                                cancel(key, url);
                                notifyFailed(key);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * True only for status 2 or 3; unknown keys and status 1 are not downloading.
     */
    public boolean isDownloading(String key) {
        Integer status = statusMap.get(key);
        return status != null && (status == 3 || status == 2);
    }

    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    public synchronized void updatePercent(int fileSize, int completeSize, String key, int type) {
        int percent;
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        // The ratio is rounded to two decimals with US symbols so the string always parses with a
        // dot. For example, 1/3 formats as 0.33 and gives 33, while 999/1000 formats as 1.00 and
        // gives 100.
        double p = Double.parseDouble(df.format((double) completeSize / (double) fileSize));
        percent = (int) (p * 100);
        // 100 is held back as 99 so that only the completion path reports 100, which is the value
        // at which notifyProgress unregisters observers.
        if (percent == 100) {
            percent = percent - 1;
        }
        notifyProgress(key, percent);

        // Only keys already started get their percent and status updated, so late messages after
        // cancel do not recreate entries.
        if (progressMap.get(key) != null) {
            progressMap.put(key, percent);
        }
        updateProgress(key, 3);
    }

    public DownloadTaskManager() {
    }

    /**
     * 启动下载任务
     * 
     * @param contentInfoBO
     * @param type
     */
    public final void startDownload(StoreOnlineBean contentInfoBO, int type) {
        // Records when the latest download began under the last_download_time preference.
        PreferenceStore.getInstance().putLong("last_download_time", System.currentTimeMillis());
        String key = contentInfoBO.getPkgName();
        // Status and progress use the id for type 2 beans that have one and the package name
        // otherwise; the already-present checks below always use the package name.
        if (contentInfoBO.getType() == 2 && !TextUtils.isEmpty(contentInfoBO.getId())) {
            key = contentInfoBO.getId();
        }
        // Types 1, 3 and 4 start nothing here.
        if (type == 1 || type == 3 || type == 4) {
        } else if (type == 5) {
            String key_ = contentInfoBO.getPkgName();
            if (AppDirectories.getDao().hasMagazine(key_)) {
                notifyState(AppContextHolder.getContext(), key_, type);
                return;
            }
            // The temporary zip name hashes the item name together with the current time, so
            // repeated downloads of one item get distinct files.
            String url = contentInfoBO.getDownUrl();
            // 获取ZIP文件名
            String file = StorageUtils.getDirectory(AppContextHolder.getContext(), "downloadtmp") + "/"
                    + DownloadTaskManager.md5(contentInfoBO.getName() + String.valueOf(System.currentTimeMillis()))
                    + ".zip";
            setStatus(key, 2);
            progressMap.put(key, 0);
            notifyProgress(key, 0);
            new DownloadWorker(contentInfoBO, type).execute(url, file, "1");
        } else if (type == 4008) {
            String key_ = contentInfoBO.getPkgName();
            if (AppDirectories.getDao().hasStoreItem(key_)) {
                notifyState(AppContextHolder.getContext(), key_, type);
                return;
            }
            String url = contentInfoBO.getDownUrl();
            setStatus(key, 2);
            progressMap.put(key, 0);
            notifyProgress(key, 0);
            // This name ends in tmp, which the completion handler strips to get the unpack
            // directory.
            String file = AppDirectories.tmpDir + contentInfoBO.getPkgName() + "tmp";
            new DownloadWorker(contentInfoBO, type).execute(url, file, "1");
        }

    }



    /**
     * Returns the existing task for the key, or creates one bound to the main-thread handler and
     * stores it, so repeated calls share one task.
     */
    public synchronized DownloadTask getOrCreateTask(final String key, final String downloadUrl, final int type,
            final Serializable ext, final int contentId) {
        DownloadTask task;
        if (taskMap.containsKey(key)) {
            task = taskMap.get(key);
        } else {
            task = new DownloadTask(key, downloadUrl, type, AppContextHolder.getContext(), handler, ext, contentId);
            taskMap.put(key, task);
        }
        return task;
    }


    public synchronized void download(Serializable contentInfo, int type) {
        // Without an available SD card only a toast is shown; content that is not a
        // StoreOnlineBean is ignored.
        if (StorageUtils.isSdcardAvailable()) {
            if (contentInfo instanceof StoreOnlineBean) {
                startDownload((StoreOnlineBean) contentInfo, type);
            }
        } else {
            Toast.makeText(AppContextHolder.getContext(), "sdcard error ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the hex MD5 of the string's default-charset bytes; if MD5 is unavailable it falls
     * back to the decimal String hashCode, which is shorter and not hex.
     */
    public static String md5(String string) {
        try {
            MessageDigest e = MessageDigest.getInstance("MD5");
            e.update(string.getBytes());
            byte[] range = e.digest();
            return toHex(range);
        } catch (NoSuchAlgorithmException ex) {
            return String.valueOf(string.hashCode());
        }
    }

    public static String toHex(byte[] range) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < range.length; ++i) {
            // Masking with 255 turns a signed byte into 0 to 255, and single digits get a leading
            // zero, so byte -1 gives ff and byte 10 gives 0a: always two lowercase digits per
            // byte.
            int value = range[i] & 255;
            String tmp = Integer.toHexString(value);
            if (tmp.length() == 1) {
                sb.append(0);
            }

            sb.append(tmp);
        }

        return sb.toString();
    }

    /**
     * Null or unknown keys report 0.
     */
    public synchronized Integer getProgress(String key) {
        if (key == null) {
            return 0;
        }
        return progressMap.get(key) == null ? 0 : progressMap.get(key);
    }

    public synchronized int getStatus(String key) {
        if (key == null) {
            return 1;
        }

        Integer value = statusMap.get(key);
        if (value == null) {
            return 1;
        } else {
            return value;
        }
    }

    public synchronized void setStatus(String key, int pos_status) {
        statusMap.put(key, pos_status);
    }

    /**
     * Sets the status entry, not the progress, and only for keys that already have one.
     */
    public synchronized void updateProgress(String key, int progress) {
        if (statusMap.get(key) != null) {
            statusMap.put(key, progress);
        }
    }


    public synchronized void addListener(DownloadObserver listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(DownloadObserver listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }


    public synchronized void notifyFailed(String idk) {
        List<DownloadObserver> tomove = new ArrayList();
        for (DownloadObserver observer : listeners) {
            String k = observer.getKey();

            // Matching observers receive onFailed and stay registered.
            if (k != null && k.equals(idk)) {
                observer.onFailed(idk);
                tomove.add(observer);
            }
        }
    }

    /**
     * Observers whose key matches receive the percent. Those that receive 100 are collected and
     * removed after the loop, which avoids changing the set while iterating over it.
     */
    public synchronized void notifyProgress(String key, int progress) {
        List<DownloadObserver> tomove = new ArrayList<DownloadObserver>();
        for (DownloadObserver observer : listeners) {
            String k = observer.getKey();

            if (k != null && k.equals(key)) {
                observer.onProgress(key, progress);
                if ((progress == 100)) {
                    tomove.add(observer);
                }
            }
        }
        listeners.removeAll(tomove);
    }

    public synchronized void notifyState(Context context, String key, int type) {
        DownloadNotifier.showState(context, key, type);
    }

    /**
     * The key and the url index different maps, so both must be given: the first clears status and
     * progress, and the second finds the task to cancel.
     */
    public synchronized void cancel(String key, String url) {

        statusMap.remove(key);
        progressMap.remove(key);
        DownloadTask task = taskMap.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

}
