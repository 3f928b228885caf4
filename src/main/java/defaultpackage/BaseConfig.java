package defaultpackage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 配置信息父类基类
 */
public abstract class BaseConfig<TConfig extends BaseConfig.ConfigItem> {
    /**
     * public field definition
     */
    public int index;//编号
    public int type;//类型
    public String name;//名称
    public ArrayList<TConfig> children;//子集合
    public int level;//等级

    public static String[] splitItems(@NonNull String content) {
        return splitString(content, StringLookup.decode(""));
    }

    public static int parseFlags(@NonNull String tag) {
        tag = StringLookup.decode("") + tag + StringLookup.decode("");
        int flags = 0;
        if (tag.contains(StringLookup.decode(""))) {
            flags = 4;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 16;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 32;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 64;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 8;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 128;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 512;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 4096;
        }
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 1024;
        }
        tag.contains(StringLookup.decode(""));
        if (tag.contains(StringLookup.decode(""))) {
            flags |= 2048;
        }
        return flags;
    }

    public static List<Map<String, String>> parseKeyValues(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String[] keyValuePairs = splitString(content, StringLookup.decode(""));
        List<Map<String, String>> cookies = new ArrayList<>();
        Map<String, String> cookie = new HashMap<>();
        Map<String, String> headers = new HashMap<>();

        for (String pair : keyValuePairs) {
            String[] keyValue = splitItems(pair);
            if (keyValue != null && keyValue.length == 2) {
                String[] cookieOrHeader = splitString(keyValue[0], StringLookup.decode(""));
                if (cookieOrHeader == null || cookieOrHeader.length == 1) {
                    cookie.put(keyValue[0], keyValue[1]);
                } else {
                    if (cookieOrHeader.length == 2) {
                        headers.put(cookieOrHeader[1], keyValue[1]);
                    }
                }
            }
        }

        cookies.add(cookie);
        cookies.add(headers);
        return cookies;
    }

    /**
     * 获取Label对象
     *
     * @return Label
     */
    public TConfig getValue() {
        return getLabel();
    }

    public ArrayList<TConfig> getChildren() {
        return getIcon();
    }

    public TConfig getLabel() {
        if (children != null && children.size() > 0) {
            return children.get(0);
        }
        return null;
    }

    /**
     * 通过JSON对象新建一个TConfig对象
     *
     * @param jsonString JSON字符串
     * @param classz     TConfig Class对象
     * @return 新建对象
     */
    public static <T extends BaseConfig> T fromJsonString(int parentId, @NonNull String jsonString,
                                                          Class<T> classz) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(parentId, jsonObject, classz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过JSON对象新建一个TConfig对象
     *
     * @param jsonObject JSON对象
     * @param classz     TConfig Class对象
     * @return 新建对象
     */
    public static <T extends BaseConfig> T fromJson(int index, @NonNull JSONObject jsonObject, Class<T> classz) {
        try {
            T origin = classz.newInstance();
            origin.parseFields(index, jsonObject);
            return origin;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return StringLookup.decode("") + index + StringLookup.decode("") + type + StringLookup.decode("") + level + StringLookup.decode("") + name;
    }

    public ArrayList<TConfig> getIcon() {
        return children;
    }

    public static String[] splitString(@NonNull String config, @NonNull String regular) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        return config.trim().split(regular);
    }

    /**
     * 解析内容
     *
     * @param jsonObject JSONObject 对象
     */
    public abstract TConfig parseFields(@NonNull JSONObject jsonObject);

    /**
     * @description 公共参数集合
     */
    public boolean parseFields(int index, @NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        this.index = index;
        try {
            type = jsonObject.optInt(StringLookup.decode(""), 0);
            level = jsonObject.optInt(StringLookup.decode(""), 0);
            name = jsonObject.optString(StringLookup.decode(""), "");

            JSONArray jsonArray = jsonObject.optJSONArray(StringLookup.decode(""));
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length > 0) {
                    ArrayList<TConfig> configs = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        if (itemObject != null) {
                            //此处多态方法
                            TConfig config = parseFields(itemObject);
                            config.description = name;
                            configs.add(config);
                        }
                    }
                    this.children = configs;
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @description 配置子项
     */
    public static abstract class ConfigItem {
        /**
         * public constant definition
         */
        public static final String quote = StringLookup.decode("");

        /**
         * public field definition
         */
        public String description;//描述(取name字段的值)
        public String title;//标题
        public String icon;//图标
        public String label;//标签
        public String overlay;//模板
        public String thumbnail;//缩略图
        public String frame;//相框
        public int width;//宽
        public int height;//高
        public int minVersion;
        public int maxVersion;
        public String channels;
        public String excludeChannels;
        public String targets;
        public String excludeTargets;
        public String startDate;
        public String endDate;

        public int getMinVersion() {
            return minVersion;
        }

        public int getMaxVersion() {
            return maxVersion;
        }

        public String getChannels() {
            return channels;
        }

        public String getExcludeChannels() {
            return excludeChannels;
        }

        public String getTargets() {
            return targets;
        }

        public String getExcludeTargets() {
            return excludeTargets;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getFrame() {
            return frame;
        }

        public String getOverlay() {
            return overlay;
        }

        /**
         * 获取标题文字
         *
         * @return 标题文字
         */
        public String getTitle() {
            return title;
        }

        /**
         * 获取图标数据
         *
         * @return 图标字符串
         */
        public String getIcon() {
            return icon;
        }

        /**
         * 获取标签数据
         *
         * @return 标签字符串
         */
        public String getLabel() {
            return label;
        }

        /**
         * 获取缩略图
         *
         * @return 缩略图
         */
        public String getThumbnail() {
            return thumbnail;
        }

        public void parseFields(@NonNull JSONObject jsonObject) {
            jsonObject.optInt(StringLookup.decode(""), 0);
            width = jsonObject.optInt(StringLookup.decode(""), 0);
            height = jsonObject.optInt(StringLookup.decode(""), 0);
            minVersion = jsonObject.optInt(StringLookup.decode(""), 0);
            maxVersion = jsonObject.optInt(StringLookup.decode(""), 0);
            channels = jsonObject.optString(StringLookup.decode(""), null);
            excludeChannels = jsonObject.optString(StringLookup.decode(""), null);
            targets = jsonObject.optString(StringLookup.decode(""), null);
            excludeTargets = jsonObject.optString(StringLookup.decode(""), null);
            startDate = jsonObject.optString(StringLookup.decode(""), null);
            endDate = jsonObject.optString(StringLookup.decode(""), null);
            title = jsonObject.optString(StringLookup.decode(""), null);
            thumbnail = jsonObject.optString(StringLookup.decode(""), null);
            icon = jsonObject.optString(StringLookup.decode(""), null);
            if (!TextUtils.isEmpty(icon)) {
                icon = quote + icon + quote;
            }
            label = jsonObject.optString(StringLookup.decode(""), null);
            if (!TextUtils.isEmpty(label)) {
                label = quote + label + quote;
            }
            frame = jsonObject.optString(StringLookup.decode(""), null);
            if (!TextUtils.isEmpty(frame)) {
                frame = quote + frame + quote;
            }
            overlay = jsonObject.optString(StringLookup.decode(""), null);
            if (!TextUtils.isEmpty(overlay)) {
                overlay = quote + overlay + quote;
            }
        }
    }
}
