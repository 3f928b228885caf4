package defaultpackage;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentetec.common.service.bean.AbsUploadBean;
import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.CacheUploadBean;
import com.zentetec.common.service.bean.ClickUploadBean;
import com.zentetec.common.service.bean.DailyResponseBean;
import com.zentetec.common.service.bean.DownloadUploadBean;
import com.zentetec.common.service.bean.FillUploadBean;
import com.zentetec.common.service.bean.InstallUploadBean;
import com.zentetec.common.service.bean.LogicRequestUploadBean;
import com.zentetec.common.service.bean.LtvUploadBean;
import com.zentetec.common.service.bean.PageEventUploadBean;
import com.zentetec.common.service.bean.RequestUploadBean;
import com.zentetec.common.service.bean.ShowUploadBean;
import com.zentetec.common.service.bean.URKLUploadBean;

import java.util.ArrayList;
import java.util.List;

public class UploadTask<T extends AbsUploadBean> implements PageTracker.ResultCallback {
    public CacheUploadBean<T> cache = new CacheUploadBean<>();
    public Gson gson = new Gson();

    public UploadTask(String type, T bean) {
        cache.uploadBeans.add(bean);
        cache.type = type;
    }

    public UploadTask(String type, List<T> list) {
        cache.uploadBeans.addAll(list);
        cache.type = type;
    }

    public UploadTask(CacheUploadBean cache) {
        this.cache = cache;
    }

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager)PageTracker.getInstance().getContext().getSystemService(StringLookup.decode(""));
            if(cm != null){
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (Exception e) {

        }
        return false;
    }

    public void checkAndUpload() {
        if (cache.uploadBeans.isEmpty()) {
            logAndStore(StringLookup.decode(""));
            return;
        }
        dispatchUpload();
    }

    public void logAndStore(String errorInfo) {
        if (cache.uploadBeans.isEmpty())
            return;

        PageTracker.getInstance().logDebug(StringLookup.decode("") + errorInfo);
        saveCache();
    }

    @Override
    public void onSuccess(Object result) {
        if(result instanceof DailyResponseBean){
            StatsRecorder.saveInstallDate(((DailyResponseBean) result).getInstallDate());
        }
        if (cache.cacheTime > 0) {
            for (String key : cache.cacheKeys) {
                StatsRecorder.removeCacheKey(key);
                CacheStore.getInstance().remove(key);
            }
        }
        PageTracker.getInstance().logDebug(StringLookup.decode(""));
    }

    @Override
    public void onFailure(String msg) {
        logAndStore(msg);
    }

    /** Stores the beans locally once, so a failed upload can be retried later. */
    public void saveCache() {
        if (cache.cacheTime <= 0) {
            cache.cacheTime = System.currentTimeMillis();
            String cacheKey = CacheSerializer.generateKey(cache);
            CacheStore.getInstance().save(cacheKey, cache);
            StatsRecorder.addCacheKey(cacheKey);
            PageTracker.getInstance().logDebug(StringLookup.decode(""));
        }
    }

    /** Hands the beans to the uploader that matches the cached type. */
    public void dispatchUpload() {
        synchronized (UploadTask.class) {
            if (!isNetworkAvailable()) {
                logAndStore(StringLookup.decode(""));
                PageTracker.getInstance().logDebug(StringLookup.decode(""));
                return;
            }

            if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof ActiveUploadBean)
                        UploadDispatcher.getInstance().uploadActive((ActiveUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof BehaviorUploadBean)
                        UploadDispatcher.getInstance().uploadBehavior((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof BehaviorUploadBean)
                        UploadDispatcher.getInstance().uploadBehaviorEvent((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof BehaviorUploadBean)
                        UploadDispatcher.getInstance().uploadBehaviorStat((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof BehaviorUploadBean)
                        UploadDispatcher.getInstance().uploadBehaviorReport((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof BehaviorUploadBean)
                        UploadDispatcher.getInstance().uploadBehaviorLog((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if ((bean instanceof BehaviorUploadBean))
                        UploadDispatcher.getInstance().uploadBehaviorRecord((BehaviorUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode("")) ||
                TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<PageEventUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof PageEventUploadBean)
                        list.add((PageEventUploadBean) bean);
                }
                if (!list.isEmpty()) {
                    UploadDispatcher.getInstance().uploadPageEvents(list, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<LogicRequestUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof LogicRequestUploadBean)
                        list.add((LogicRequestUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadLogicRequests(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<RequestUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof RequestUploadBean)
                        list.add((RequestUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadRequests(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<FillUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof FillUploadBean)
                        list.add((FillUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadFills(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<ShowUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof ShowUploadBean)
                        list.add((ShowUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadShows(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<ClickUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof ClickUploadBean)
                        list.add((ClickUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadClicks(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<DownloadUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof DownloadUploadBean)
                        list.add((DownloadUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadDownloads(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                List<InstallUploadBean> list = new ArrayList<>();
                for (T bean : cache.uploadBeans) {
                    if (bean instanceof InstallUploadBean)
                        list.add((InstallUploadBean) bean);
                }
                if (!list.isEmpty())
                    UploadDispatcher.getInstance().uploadInstalls(list, this);
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof LtvUploadBean)
                        UploadDispatcher.getInstance().uploadLtv((LtvUploadBean) bean, this);
                }
            }
            else if (TextUtils.equals(cache.type, StringLookup.decode(""))) {
                if (cache.uploadBeans.size() > 0) {
                    AbsUploadBean bean = cache.uploadBeans.get(0);
                    if (bean instanceof URKLUploadBean)
                        UploadDispatcher.getInstance().uploadUrkl((URKLUploadBean) bean, this);
                }
            }



            String json = gson.toJson(cache.uploadBeans);
            PageTracker.getInstance().logDebug(StringLookup.decode("") + json);
        }
    }
}
