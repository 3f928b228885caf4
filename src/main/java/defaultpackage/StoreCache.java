package defaultpackage;

import android.text.TextUtils;

import com.landelor.camera.bean.StoreOnlineBean;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class StoreCache {

    public StoreOnlineBean root;

    public abstract Config config();

    public StoreCache() {
        new ReentrantReadWriteLock();

        //检查配置
        if (config() == null)
            throw new NullPointerException("config不能为空");

        File path = new File(AppContextHolder.getContext().getFilesDir(), "/.store");
        if (!path.exists()) try {
            path.mkdirs();
        } catch (SecurityException ignored) {
        }
        path.getAbsolutePath();


    }

    public static boolean isCached(String url) {
        if (url == null) return false;
        return AppDirectories.getInstance().contains(url);
    }

    public StoreOnlineBean findById(String id) {
        if (root == null || id == null) {
            return null;
        }
        if (TextUtils.equals(root.getId(), id)) {
            return root;
        }
        LinkedList<StoreOnlineBean> queue = new LinkedList<>();
        queue.offer(root);
        while (!queue.isEmpty()) {
            StoreOnlineBean bean = queue.poll();
            if (TextUtils.equals(bean.getId(), id)) {
                return bean;
            }
            List<StoreOnlineBean> children = bean.getChildModules();
            if (children != null && children.size() > 0) {
                for (StoreOnlineBean node : children) {
                    queue.offer(node);
                }
            }
        }
        return null;
    }


    /**
     * builder设置
     * name: 默认为 id
     * lastUpdate: store_last_update_id
     */
    public static class Builder {

        public Config config = new Config();

        public Builder(String tag, String id) {
            config.setTag(tag);
            config.setId(id);
        }

        public Builder setExtra(String id) {
            config.setExtra(id);
            return this;
        }

        public Config build() {
            if (config.getName() == null) {
                config.setName(config.getId());
            }
            if (config.getExtra() == null) {
                config.setExtra(config.getTag());
            }
            if (config.getLastUpdateKey() == null) {
                config.setLastUpdateKey("store_last_update_" + config.getId());
            }
            if (config.getLastRequestTime() == null) {
                config.setLastRequestTimeValue("store_request_last_time_" + config.getId());
            }
            if (config.getRequestCount() == null) {
                config.setRequestCount("store_request_count" + config.getId());
            }
            if (config.getRetryCount() == 0) {
                config.setRetryCount(3);
            }
            if (config.getCacheDuration() == 0) {
                config.setCacheDuration(4 * 60 * 60 * 1000);
            }
            return config;
        }

    }

    public static class Config {

        public String name;
        public String id;
        public String lastUpdateKey;
        public String lastRequestTime;
        public String requestCount;
        public int retryCount;
        public long cacheDuration;

        public String getName() {
            return name;
        }

        public String getLastRequestTime() {
            return lastRequestTime;
        }

        public void setLastRequestTimeValue(String lastRequestTime) {
            this.lastRequestTime = lastRequestTime;
        }

        public String getRequestCount() {
            return requestCount;
        }

        public String getLastUpdateKey() {
            return lastUpdateKey;
        }

        public long getCacheDuration() {
            return cacheDuration;
        }

        // tag 与 extra 不保存
        public String getTag() {
            return "";
        }

        public void setRequestCount(String requestCount) {
            this.requestCount = requestCount;
        }

        public void setCacheDuration(long cacheDuration) {
            this.cacheDuration = cacheDuration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLastUpdateKey(String lastUpdateKey) {
            this.lastUpdateKey = lastUpdateKey;
        }

        public String getExtra() {
            return "";
        }

        public void setExtra(String extra) {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTag(String tag) {
        }

        public int getRetryCount() {
            return retryCount;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }
    }

}
