/*
 * Keeps one shared catalogue of matting background entries read from a JSON file, tracks which VIP
 * entries were unlocked on the current day, and finds or downloads each entry's background and
 * cover images into a local folder. loadBeansFromFile fills the list that getBeans and its aliases
 * copy out. loadUnlockedModels, markUnlocked and isLocked share the unlockedIds set and two
 * preference keys: one holds the ids as a JSON array, the other the time of the last unlock. The
 * download helpers skip the network when the target file is already on disk and call the listener
 * directly instead.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.landelor.camera.bean.MattingBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BackgroundWorker {
    /**
     * Created lazily by getInstance, where the second null check inside the class lock stops two
     * threads that both saw null from each building an instance.
     */
    public static BackgroundWorker instance;

    public static BackgroundWorker getInstance() {
        if (instance == null) {
            synchronized (BackgroundWorker.class) {
                if (instance == null) {
                    instance = new BackgroundWorker();
                }
            }
        }
        return instance;
    }

    /**
     * Ids unlocked today. Null means none: either nothing has been loaded or added yet, or a day
     * change cleared the set.
     */
    public HashSet<String> unlockedIds;
    public List<MattingBean> beans = new ArrayList<>();

    public boolean hasBeans() {
        return beans != null && !beans.isEmpty();
    }

    /**
     * Restores the set only if the stored unlock time falls on today's date. Otherwise it drops
     * the set and overwrites the stored ids with an empty JSON array. Until this runs or
     * markUnlocked adds an id, unlockedIds stays null and isLocked treats every VIP entry as
     * locked.
     */
    public void loadUnlockedModels() {
        long lastTime = PreferenceStore.getDefault().getLong("sp_unlock_models_time");
        if (DateUtils.isToday(lastTime)) {
            String str = PreferenceStore.getDefault().getString("sp_unlock_models", "[]");
            unlockedIds = new Gson().fromJson(str, new TypeToken<HashSet<String>>() {
            }.getType());
        } else {
            unlockedIds = null;
            PreferenceStore.getDefault().putString("sp_unlock_models", "[]");
        }
    }

    /**
     * Parses a JSON array of objects field by field, adding each bean to the list before filling
     * it and skipping unknown keys. The list is cleared first. Any exception returns false,
     * including a missing file or a value of the wrong type, and beans added before the failure
     * stay in the list.
     */
    public boolean loadBeansFromFile(Context context, File file) {
        beans.clear();
        JsonReader reader = null;
        try {
            reader = new Gson().newJsonReader(new FileReader(file));
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                MattingBean bean = new MattingBean();
                beans.add(bean);
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("mBg".equals(name)) {
                        bean.setBg(reader.nextString());
                    } else if ("mBgAbove".equals(name)) {
                        bean.setBgAbove(reader.nextString());
                    } else if ("mIcon".equals(name)) {
                        // The JSON holds a drawable resource name, which is looked up as a
                        // resource id in this app's package. getIdentifier yields 0 when no
                        // drawable has that name.
                        bean.setIcon(context.getResources().getIdentifier(reader.nextString(), "drawable", context.getPackageName()));
                    } else if ("mId".equals(name)) {
                        bean.setId(reader.nextString());
                    } else if ("mList".equals(name)) {
                        bean.setList(reader.nextString());
                    } else if ("mParamsBg".equals(name)) {
                        bean.setParamsBg(reader.nextString());
                    } else if ("mParamsList".equals(name)) {
                        bean.setParamsList(reader.nextString());
                    } else if ("mVip".equals(name)) {
                        bean.setVip(reader.nextBoolean());
                    } else if ("mIconUrl".equals(name)) {
                        bean.setIconUrl(reader.nextString());
                    } else if ("mTypeId".equals(name)) {
                        // mTypeId is read as text and then parsed. A non-numeric value throws, and
                        // the whole load returns false.
                        bean.setmTypeId(Integer.parseInt(reader.nextString()));
                    } else if ("mTypeName".equals(name)) {
                        bean.setmTypeName(reader.nextString());
                    } else if ("mRecommend".equals(name)) {
                        bean.setmRecommend(reader.nextBoolean());
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
            return true;
        } catch (Throwable throwable) {
            return false;
        } finally {
            // The JsonReader wraps the FileReader, so closing it also closes the file. It stays
            // null when opening the file failed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only VIP beans are recorded. Each unlock rewrites the whole id set and stamps the current
     * time, so loadUnlockedModels and isLocked treat every stored id as unlocked today.
     */
    public void markUnlocked(MattingBean bean) {
        if (bean != null && bean.isVip()) {
            if (unlockedIds == null) {
                unlockedIds = new HashSet<>();
            }
            unlockedIds.add(bean.getId());
            PreferenceStore.getDefault().putString("sp_unlock_models", new Gson().toJson(unlockedIds));
            PreferenceStore.getDefault().putLong("sp_unlock_models_time", System.currentTimeMillis());
        }
    }

    public boolean coverExists(MattingBean bean) {
        // The background file must exist. The cover file is required only when the bean has a
        // non-empty bgAbove.
        return new File(getBgPath(bean)).exists() && (TextUtils.isEmpty(bean.getBgAbove()) || new File(getCoverPath(bean)).exists());
    }

    /**
     * Returns false for every bean while PushStatus.isEnabled() is true. Otherwise a bean is
     * locked when it is VIP and its id is not in today's set, and a null bean is never locked.
     */
    public boolean isLocked(MattingBean bean) {
        if (PushStatus.isEnabled()) {
            return false;
        }
        long lastTime = PreferenceStore.getDefault().getLong("sp_unlock_models_time");
        if (DateUtils.isToday(lastTime)) {
            return bean != null && bean.isVip() && (unlockedIds == null || !unlockedIds.contains(bean.getId()));
        } else {
            // unlocks only last for the day they were made
            unlockedIds = null;
            PreferenceStore.getDefault().putString("sp_unlock_models", "[]");
            return bean != null && bean.isVip();
        }
    }

    public void ensureCover(MattingBean bean, DownloadListener2<DownloadRequest> listener) {
        // String concatenation turns a null bgAbove into the text "null" rather than passing null
        // to the request.
        DownloadRequest coverRequest = new DownloadRequest("" + bean.getBgAbove());
        coverRequest.setSavePath(getCoverPath(bean));
        // With no cover URL or an existing file, the listener gets onSuccess and then onFinish
        // synchronously on the calling thread.
        if (TextUtils.isEmpty(bean.getBgAbove()) || new File(getCoverPath(bean)).exists()) {
            listener.onSuccess(coverRequest);
            listener.onFinish();
        } else {
            Downloader.getInstance().download(coverRequest, listener);
        }
    }

    public String getCoverPath(MattingBean bean) {
        // The cover path is the background path with "cover" appended, so both files share the
        // .mattingBg directory. For example, id "12" gives ".../12" and ".../12cover".
        return FileUtils.getDirectory(AppContextHolder.getContext(), ".mattingBg") + File.separator + bean.getId() + "cover";
    }

    /**
     * Returns a copy, so callers can change the returned list without altering the shared
     * catalogue.
     */
    public List<MattingBean> getBeans() {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        return new ArrayList<>(beans);
    }

    public void ensureBg(MattingBean bean, DownloadListener2<DownloadRequest> listener) {
        DownloadRequest bgRequest = new DownloadRequest("" + bean.getBg());
        bgRequest.setSavePath(getBgPath(bean));
        // Only the file's existence is checked, not its size or content.
        if (!new File(getBgPath(bean)).exists()) {
            Downloader.getInstance().download(bgRequest, listener);
        } else {
            listener.onSuccess(bgRequest);
            listener.onFinish();
        }
    }

    public String getBgPath(MattingBean bean) {
        return FileUtils.getDirectory(AppContextHolder.getContext(), ".mattingBg") + File.separator + bean.getId();
    }

    public void download(MattingBean bean, DownloadListener2<DownloadRequest> listener) {
        ensureBg(bean, listener);
    }

    public void downloadCover(MattingBean bean, DownloadListener2<DownloadRequest> listener) {
        ensureCover(bean, listener);
    }

    /**
     * Returns the local cover file path, not a remote address.
     */
    public String getCoverUrl(MattingBean bean) {
        return getCoverPath(bean);
    }

    public String getPreviewUrl(MattingBean bean) {
        return getBgPath(bean);
    }

    public List<MattingBean> getList() {
        return getBeans();
    }

    public List<MattingBean> getSourceType() {
        return getBeans();
    }

    /**
     * Returns the lock state as is: true means the bean is still locked.
     */
    public boolean isUnlockable(MattingBean bean) {
        return isLocked(bean);
    }

    public void markUsed(MattingBean bean) {
        markUnlocked(bean);
    }
}
