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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigCache {
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final String CACHE_FILE_NAME = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String statusKey = StringDecoder.decode("");
    public static RemoteConfigCache INSTANCE = new RemoteConfigCache();
    public static ReentrantLock lock = new ReentrantLock();
    public long lastUpdateTime = 0L;
    public Map<String, ConfigEntry> entries;
    public boolean initialized;
    public String payload;

    public static ReentrantLock getLock() {
        return lock;
    }

    public static RemoteConfigCache getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String deviceInfo) {
        if (initialized) {
            return;
        }
        initialized = true;
        payload = deviceInfo + StringDecoder.decode("") + AppContextHolder.getAppInfo();

        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        DelayedTask.schedule(new Runnable() {
            @Override
            public void run() {
                refreshStatic(RemoteConfigCache.this);
            }
        }, 0L, 3);
    }

    public final String encodeAndSave(String response) {
        if (!StorageAvailability.isAvailable()) {
            return null;
        }

        AppContextHolder.getContext();
        // Request the configuration and log the result
        String result = new ConfigRequester().request(response);
        DebugLog.debug(LOG_TAG, result);
        return result;
    }


    public final void loadFromFile() {
        // 1. Get the context of the application
        Context context = AppContextHolder.getContext();
        File file = null;
        // 2. Is there a cache file name
        if (!TextUtils.isEmpty(CACHE_FILE_NAME)) {
            // 3. If so, use the file name to create a file object
            file = new File(context.getFilesDir(), CACHE_FILE_NAME);
        }

        InputStream iStream = null;
        boolean skipTimestamp = true;
        String s = null;
        try {
            // 4. Determine whether the file exists
            if (file != null && file.exists()) {
                iStream = new FileInputStream(file);
                skipTimestamp = false;
            }
            // 5. Read the cached content
            s = readCache(iStream, skipTimestamp);
            // 6. Decode the content
            s = Base64Codec.decode(s);

        } catch (Exception e) {
            e.printStackTrace();
            if (ChannelProvider.isDebug() || Preferences.instance.isLogEnabled()) {
                AdLogger.error(LOG_TAG, StringDecoder.decode("") + e.toString());
            }
        } finally {
            try {
                if (iStream != null) {
                    iStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //The cache string exists, the string is converted to a map and stored in the local map
        if (!TextUtils.isEmpty(s)) {
            setEntries(s);
        }

    }

    public void setEntries(@NonNull String files) {

        entries = parseEntries(files);
    }

    public final Map<String, ConfigEntry> parseEntries(@NonNull String allData) {
        Map<String, ConfigEntry> map = new HashMap<>();
        try {
            // 1. Convert the json str in the configuration file to JSONObject
            JSONObject json = new JSONObject(allData);
            // 2. Check the status code, a non-200 status returns the empty map
            if (json.optInt(statusKey) != 200) {
                return map;
            }
            // 3. Read the entry array
            JSONArray array = json.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                return map;
            }
            for (int i = 0; i < array.length(); i++) {
                // 4.array array object to ConfigEntry object
                ConfigEntry configEntry = ConfigEntry.fromJson(array.getJSONObject(i));
                // 5. Index the entries by name
                if (configEntry != null) {
                    map.put(ConfigEntry.getName(configEntry), configEntry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public final void refreshIfNeeded() {
        // Determine if the payload is not empty  Then judge whether the download interval exceeds 12 hours, request the configuration file
        if (!TextUtils.isEmpty(payload) && System.currentTimeMillis() - lastUpdateTime > 12 * 60 * 60 * 1000L) {
            loadWithRetry(payload, 3, false);
        }
        // Load the configuration file from local storage if nothing has been loaded yet
        if (lastUpdateTime == 0L) {
            loadFromFile();
        }
    }

    public static void refreshStatic(RemoteConfigCache RemoteConfigCache) {
        RemoteConfigCache.refreshIfNeeded();
    }

    public static String encodeVia(RemoteConfigCache RemoteConfigCache, String response) {
        return RemoteConfigCache.encodeAndSave(response);
    }

    public static void saveValue(RemoteConfigCache RemoteConfigCache, String response, boolean z) {
        RemoteConfigCache.writeCache(response, z);
    }

    /*
    *  从本地的缓存里读取配置
    * */
    public ConfigEntry getEntry(String name) {
        // Refresh in the background
        scheduleRefresh();
        return entries == null ? null : entries.get(name);
    }

    /*
    * 重试机制
    * */
    public final void loadWithRetry(final String url, final int maxRetries, boolean skip) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        new DelayedTask(2) {
            // attempts made so far
            public int retryCount = 0;

            @Override
            public void run() {
                // lock to avoid too much concurrency
                if (lock.tryLock()) {
                    try {
                        String encodedResponse = encodeVia(RemoteConfigCache.this, url);
                        if (encodedResponse == null && retryCount < maxRetries) {
                            retryCount++;

                        } else {
                            saveValue(RemoteConfigCache.this, encodedResponse, true);
                        }

                    } catch (Exception e) {
                        // Ignored
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }.start();
    }


    public final String readCache(InputStream inputStream, boolean skipTimestamp) {
        String str = null;
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(inputStream);
            if (!skipTimestamp) {
                lastUpdateTime = dis.readLong();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, byteCount);
            }
            str = bos.toString();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        return str;
    }

    public final synchronized void writeCache(String str, boolean format) {
        //1. Nothing to write
        if (TextUtils.isEmpty(str)) {
            return;
        }

        if (TextUtils.isEmpty(CACHE_FILE_NAME)) {
            return;
        }
        // 2. Get program context
        Context context = AppContextHolder.getContext();
        // 3. Create caching files in the program storage path
        File file = new File(context.getFilesDir(), CACHE_FILE_NAME);
        DataOutputStream dos = null;
        try {
            //  4. Encode, then write the refreshed time stamp and the data into the file
            String encoded = Base64Codec.encode(str);
            dos = new DataOutputStream(new FileOutputStream(file));
            lastUpdateTime = System.currentTimeMillis();
            dos.writeLong(lastUpdateTime);
            byte[] datas = encoded.getBytes();
            dos.write(datas, 0, datas.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (format && !TextUtils.isEmpty(str)) {
            setEntries(str);
        }
    }

    public static class ConfigEntry implements Comparable<ConfigEntry> {
        public String label;
        public String link;
        public String name;
        public double score;

        @Override
        public String toString() {
            return StringDecoder.decode("") + link + StringDecoder.decode("")
                    + name + StringDecoder.decode("") + score + StringDecoder.decode("") + label;
        }

        public String getLabel() {
            return label;
        }

        public double getScore() {
            return score;
        }

        public static ConfigEntry fromJson(JSONObject json) {

            return parseEntry(json);
        }

        @Nullable
        public static ConfigEntry parseEntry(JSONObject json) {

            if (json == null) {
                return null;
            }

            ConfigEntry configEntry = new ConfigEntry();
            configEntry.score = json.optDouble(StringDecoder.decode(""));
            configEntry.link = json.optString(StringDecoder.decode("")).trim();
            configEntry.name = json.optString(StringDecoder.decode("")).trim();
            configEntry.label = json.optString(StringDecoder.decode("")).trim();

            if (TextUtils.isEmpty(configEntry.label)) {
                configEntry.label = StringDecoder.decode("");
            }

            return configEntry;
        }

        public static String getName(ConfigEntry configEntry) {
            return configEntry.name;
        }

        // Higher scores sort first
        @Override
        public int compareTo(@NonNull ConfigEntry other) {
            return Double.compare(other.score, this.score);
        }
    }
}
