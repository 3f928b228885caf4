package defaultpackage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdConfig {

    public static final String rateKey, ratioKey, posKey, countKey, weightKey, enabledKey, kindKey, sizeKey, valuesKey, extraKey, limitKey, priorityKey, levelKey, stateKey, indexKey;

    static {
        rateKey = StringDecoder.decode("");
        ratioKey = StringDecoder.decode("");
        posKey = StringDecoder.decode("");
        countKey = StringDecoder.decode("");
        weightKey = StringDecoder.decode("");
        enabledKey = StringDecoder.decode("");
        kindKey = StringDecoder.decode("");
        sizeKey = StringDecoder.decode("");
        valuesKey = StringDecoder.decode("");
        extraKey = StringDecoder.decode("");
        limitKey = StringDecoder.decode("");
        priorityKey = StringDecoder.decode("");
        levelKey = StringDecoder.decode("");
        stateKey = StringDecoder.decode("");
        indexKey = StringDecoder.decode("");
    }

    public double rate;
    public double ratio;
    public int pos;
    public int count;
    public double weight;
    public boolean enabled;
    public int kind;
    public int size;
    public Map<String, Double> values;
    public int extra;
    public int limit;
    public int priority;
    public int level;
    public int state;
    public int index;
    public int mode;
    public int code;
    public String text;

    public static AdConfig current = new AdConfig();
    public boolean strictMode;
    public String adUnitId = "";
    public String posId = "";

    public static AdConfig getInstance() {
        return current;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPosId() {
        return posId;
    }

    public double getRatio() {
        return ratio;
    }

    public int getCount() {
        return count;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public double getRate() {
        return rate;
    }

    public int getKind() {
        return kind;
    }

    public double getWeight() {
        return weight;
    }

    public int getPriority() {
        return priority;
    }

    public int getSize() {
        return size;
    }

    public int getLevel() {
        return level;
    }

    public int getCode() {
        return code;
    }

    public Map<String, Double> getValues() {
        return values;
    }

    public int getExtra() {
        return extra;
    }

    public int getLimit() {
        return limit;
    }

    public int getIndex() {
        return index;
    }

    public int getPos() {
        return pos;
    }

    public boolean isActive() {
        return state == 1;
    }

    public static String[] splitDefault(@NonNull String content) {
        return split(content, StringDecoder.decode(""));
    }


    public void parse(@NonNull JSONObject object) {
        mode = object.optInt(StringDecoder.decode(""), 0);
        code = object.optInt(StringDecoder.decode(""), 0);
        text = object.optString(StringDecoder.decode(""), StringDecoder.decode(""));

        rate = object.optDouble(rateKey, 5D);
        ratio = object.optDouble(ratioKey, 0.60D);
        pos = object.optInt(posKey, 0);
        count = object.optInt(countKey, 0);
        weight = object.optDouble(weightKey, 0);
        enabled = object.optInt(enabledKey, 0) == 1;

        kind = object.optInt(kindKey, 0);
        size = object.optInt(sizeKey, 0);
        values = parseValues(object.optString(valuesKey));
        extra = object.optInt(extraKey, 0);
        limit = object.optInt(limitKey, 0);

        priority = object.optInt(priorityKey, 0);
        level = object.optInt(levelKey, 0);
        state = object.optInt(stateKey, 0);
        index = object.optInt(indexKey, 0);
    }


    public final Map<String, Double> parseValues(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String[] ss = split(content, StringDecoder.decode(""));
        Map<String, Double> p = new HashMap<>();
        //判断ss非空
        if (ss != null) {
            for (String s : ss) {
                String[] kk = splitDefault(s);
                if (kk.length == 2) {
                    double ww;
                    try {
                        ww = Double.parseDouble(kk[1]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    p.put(kk[0], ww);
                }
            }
        }
        return p;
    }

    public static String[] split(@NonNull String content, @NonNull String delimiter) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return content.trim().split(delimiter);
    }


}
