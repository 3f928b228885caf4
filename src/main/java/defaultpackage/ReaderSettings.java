package defaultpackage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReaderSettings {
    public static final String limitKey = StringDecoder.decode("");
    public static final String scaleKey = StringDecoder.decode("");
    public static final String ratioKey = StringDecoder.decode("");
    public static final String enabledKey = StringDecoder.decode("");
    public static final String depthKey = StringDecoder.decode("");
    public static final String levelKey = StringDecoder.decode("");
    public static final String sizesKey = StringDecoder.decode("");
    public static final String stateKey = StringDecoder.decode("");
    public static final String offsetKey = StringDecoder.decode("");
    public static final String maxEntriesKey = StringDecoder.decode("");
    public static final String thresholdKey = StringDecoder.decode("");
    public static final String slotsKey = StringDecoder.decode("");
    public static final String capacityKey = StringDecoder.decode("");
    public static final String minDepthKey = StringDecoder.decode("");
    public static final String cachedKey = StringDecoder.decode("");
    public static final String columnsKey = StringDecoder.decode("");
    public static final String rowsKey = StringDecoder.decode("");
    public static final String weightKey = StringDecoder.decode("");
    public static final String visibleKey = StringDecoder.decode("");

    public static String[] splitRecords(@NonNull String str) {
        return split(str, StringDecoder.decode(""));
    }

    public static String[] split(@NonNull String str, @NonNull String separator) {
        return (TextUtils.isEmpty(str)) ? null : str.trim().split(separator);
    }
    public int limit;
    public int state;
    public int slots;
    public int pageSize;
    public int columns;
    public int depth;
    public int offset;
    public int order;
    public int minDepth;
    public int rows;
    public int level;
    public double scale;
    public boolean enabled;
    public Map<String, Double> sizes;
    public String title;
    public double ratio;
    public double weight;
    public int maxEntries = 1;

    public double threshold = 0.9f;

    public boolean cached = true;
    public int visibleState;
    public int activeState;

    public final Map<String, Double> parseSizes(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] parts = split(str, StringDecoder.decode(""));
        Map<String, Double> map = new HashMap<>();
        if (parts != null) {
            for (String entry : parts) {
                String[] splitRecords = splitRecords(entry);
                if (splitRecords != null && splitRecords.length == 2) {
                    try {
                        map.put(splitRecords[0], Double.parseDouble(splitRecords[1]));
                    } catch (NumberFormatException e) {
                        // entries with a non-numeric value are skipped
                    }
                }
            }
        }
        return map;
    }

    public String getTitle() {
        return this.title;
    }

    public int getRows() {
        return this.rows;
    }

    public double getThreshold() {
        return this.threshold;
    }

    public boolean isVisible() {
        return this.visibleState == 1;
    }

    public double getRatio() {
        return this.ratio;
    }

    public int getSlots() {
        return this.slots;
    }

    public int getLevel() {
        return this.level;
    }

    public int getMaxEntries() {
        return this.maxEntries;
    }

    public double getScale() {
        return this.scale;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getColumns() {
        return this.columns;
    }

    public Map<String, Double> getSizes() {
        return this.sizes;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getOrder() {
        return this.order;
    }

    public int getState() {
        return this.state;
    }

    public double getWeight() {
        return this.weight;
    }

    public boolean isCached() {
        return this.cached;
    }

    public boolean isActive() {
        return this.activeState == 1;
    }

    public int getMinDepth() {
        return this.minDepth;
    }

    public void readFrom(@NonNull JSONObject json) {
        this.pageSize = json.optInt(StringDecoder.decode(""), 0);
        this.rows = json.optInt(StringDecoder.decode(""), 0);
        this.title = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        this.ratio = json.optDouble(scaleKey, 0.0d);
        this.weight = json.optDouble(weightKey, 0.0d);
        this.columns = json.optInt(columnsKey, 0);
        this.order = json.optInt(rowsKey, 0);
        this.scale = json.optDouble(ratioKey, 0.0d);
        this.enabled = json.optInt(depthKey, 0) == 1;
        this.offset = json.optInt(visibleKey, 0);
        this.limit = json.optInt(enabledKey, 0);
        this.sizes = parseSizes(json.optString(limitKey));
        this.level = json.optInt(levelKey, 0);
        this.depth = json.optInt(sizesKey, 0);
        this.visibleState = json.optInt(stateKey, 1);
        this.threshold = json.optDouble(offsetKey, 0.8999999761581421d);
        this.maxEntries = json.optInt(maxEntriesKey, 1);
        this.cached = json.optInt(thresholdKey, 1) == 1;
        this.minDepth = json.optInt(slotsKey, 0);
        this.state = json.optInt(capacityKey, 0);
        this.activeState = json.optInt(minDepthKey, 0);
        this.slots = json.optInt(cachedKey, 0);
    }
}
