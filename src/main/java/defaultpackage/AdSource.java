package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSource {

    public static ReentrantLock fileLock = new ReentrantLock();

    public static AdSource instance = new AdSource();
    public static AdSource getInstance() {return instance;}

    public static final String cacheKey = StringLookup.lookup("");
    public static final String responseCodeKey = StringLookup.lookup("");
    public static final String cacheFileName = StringLookup.lookup("");
    private final static long cacheTime = 1000 * 60 * 60 * 8;

    static {
        // result is not used
        StringLookup.lookup("");
    }

    public boolean initialized;
    public String sourceUrl;
    public long lastUpdateTime = 0;
    public Map<String, ArrayList<ScoredItem>> pagesByKey;

    public synchronized void init(String url) {
        if (initialized) {
            return;
        }
        initialized = true;
        sourceUrl = url;
        scheduleRefresh();
    }

    public ArrayList<ScoredItem> getItems(String key) {
        scheduleRefresh();
        Map<String, ArrayList<ScoredItem>> cache = pagesByKey;
        return cache == null ? null : cache.get(key);
    }

    public final void scheduleRefresh() {
        DelayedTask.schedule(
                new Runnable() { @Override public void run() { refreshIfExpired(); } },
                0,
                3);
    }

    public final void refreshIfExpired() {
        if (!TextUtils.isEmpty(sourceUrl) && (System.currentTimeMillis() - lastUpdateTime > cacheTime)) {
            fetchWithRetry(sourceUrl, 3, false);
        }

        //如果内存中无数据, 那么尝试从文件加载
        if (lastUpdateTime == 0)
            loadFromFile();
    }

    public final void fetchWithRetry(final String url, final int maxRetries, final boolean fromMemory) {
        if (TextUtils.isEmpty(url))
            return;

        new DelayedTask(2) {
            public int retryCount = 0;
            @Override public void run() {
                if (fileLock.tryLock()) {
                    try {
                        String json = fetchFromServer(url);
                        if (json == null && retryCount < maxRetries) {
                            retryCount++;
                            return;
                        }

                        saveToFile(json, true);
                    } catch (Exception e) {} finally {
                        fileLock.unlock();
                    }
                }
            }
        }.start();
    }

    public final String fetchFromServer(String url) {
        String body = null;
        if (ConnectivityChecker.isConnected()) {
            HttpClientHelper client = new HttpClientHelper();
            Context context = AppContextHolder.getContext();
            body = client.postWithRetry(url, QueryParams.forContext(context), DeviceInfo.getSystemProperty(context));
            Logger.save(cacheKey, body);
        }

        return body;
    }

    //=================================数据解析====================================
    public void setPages(@NonNull String json) {
        pagesByKey = parseItems(json);
    }

    public final Map<String, ArrayList<ScoredItem>> parseItems(@NonNull String body) {
        Map<String, ArrayList<ScoredItem>> pagesByKey = new HashMap<>();

        try {
            JSONObject jsonRoot = new JSONObject(body);
            if (jsonRoot.optInt(responseCodeKey) != 200) {
                return pagesByKey;
            }

            JSONObject jsonData = jsonRoot.optJSONObject(StringLookup.lookup(""));
            if (jsonData == null) {
                return pagesByKey;
            }

            JSONObject jsonPages = jsonData.optJSONObject(StringLookup.lookup(""));
            if (jsonPages == null) {
                return pagesByKey;
            }

            Iterator<String> iter = jsonPages.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONArray jsonArray = jsonPages.optJSONArray(key);
                if (jsonArray == null || jsonArray.length() < 1)
                    continue;

                ArrayList<ScoredItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ScoredItem item = ScoredItem.fromJson(jsonArray.optJSONObject(i));
                    if (item != null) {
                        items.add(item);
                    }
                }

                Collections.sort(items);
                pagesByKey.put(key, items);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pagesByKey;
    }

    //=================================存取文件====================================
    public final String readStream(InputStream is, boolean fromMemory) {
        String stream = null;
        DataInputStream dis = null;
        byte buff[] = new byte[1024];
        int count = 0;
        try {
            dis = new DataInputStream(is);
            if (!fromMemory) {
                lastUpdateTime = dis.readLong();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while ((count = is.read(buff)) > 0) {
                output.write(buff, 0, count);
            }
            stream = output.toString();
            output.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            if (dis != null)
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return stream;
    }

    public final void loadFromFile() {
        Context context = AppContextHolder.getContext();
        File file = TextUtils.isEmpty(cacheFileName) ? null : new File(context.getFilesDir(), cacheFileName);

        String stream = null;

        FileInputStream fis = null;
        try {
            boolean fromMemory = true;
            if (file != null && file.exists()) {
                fromMemory = false;
                fis = new FileInputStream(file);
            }

            stream = readStream(fis, fromMemory);
            stream = Base64Codec.decode(stream);

        } catch (Exception e) {
            e.printStackTrace();

            if (DebugConfig.isDebug() || AdManager.instance.getEnableMopubLog()) {
                final String logKey = StringLookup.lookup("");
                AdLogger.log(cacheKey, logKey + e.toString());
            }

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!TextUtils.isEmpty(stream)) {
            setPages(stream);
        }
    }

    public final synchronized void saveToFile(String stream, boolean fromMemory) {
        if (TextUtils.isEmpty(stream) || TextUtils.isEmpty(cacheFileName)) {
            return;
        }

        Context context = AppContextHolder.getContext();
        File file = new File(context.getFilesDir(), cacheFileName);

        DataOutputStream rs = null;
        try {
            String content = Base64Codec.encode(stream);

            rs = new DataOutputStream(new FileOutputStream(file));
            lastUpdateTime = System.currentTimeMillis();
            rs.writeLong(lastUpdateTime);

            byte[] buffer = content.getBytes();
            rs.write(buffer, 0, buffer.length);

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (fromMemory && !TextUtils.isEmpty(stream)) {
            setPages(stream);
        }
    }

    public Iterator<ScoredItem> sortedIterator(String key){
        ArrayList<ScoredItem> items = getItems(key);
        ArrayList<ScoredItem> l = new ArrayList<>(items == null ? new ArrayList<ScoredItem>() : items);
        Collections.sort(l, new Comparator<ScoredItem>() {
            @Override public int compare(ScoredItem x, ScoredItem y) { return Double.compare(y.score, x.score); }
        });
        return l.iterator();
    }
    public Iterator<ScoredItem> iteratorFor(String key){
        ArrayList<ScoredItem> l = getItems(key);
        return (l == null ? new ArrayList<ScoredItem>() : l).iterator();
    }

    public static class ScoredItem implements Comparable<ScoredItem> {
        public String imageUrl;
        public String title;
        public int position;
        public double score;

        public static ScoredItem fromJson(JSONObject obj) {
            return parseJson(obj);
        }

        @Nullable
        public static ScoredItem parseJson(JSONObject json) {
            if (json == null) return null;

            ScoredItem item = new ScoredItem();
            item.position = json.optInt(StringLookup.lookup(""));
            item.imageUrl = json.optString(StringLookup.lookup("")).trim();
            item.title = json.optString(StringLookup.lookup("")).trim();
            item.score = json.optDouble(StringLookup.lookup(""), 0);

            return item;
        }

        @Override
        public String toString() {
            return StringLookup.lookup("") + imageUrl + StringLookup.lookup("")
                    + title + StringLookup.lookup("") + position
                    + StringLookup.lookup("") + score;
        }

        @Override
        public int compareTo(@NonNull ScoredItem o) {
            return Integer.valueOf(o.position).compareTo(position);
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getScore() {
            return score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
