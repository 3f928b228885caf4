package defaultpackage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {
    public static final String ENABLED_FLAG_KEY = StringLookup.decode("");
    public static final String DELAY_KEY = StringLookup.decode("");
    public static final String LIMIT_KEY = StringLookup.decode("");
    public static final String MAX_AGE_KEY = StringLookup.decode("");
    public static final String RATE_KEY = StringLookup.decode("");
    public static final String SCALE_KEY = StringLookup.decode("");
    public static final String RATIO_DEFAULT_KEY = StringLookup.decode("");
    public static final String FLAG_KEY = StringLookup.decode("");
    public static final String SEX_KEY = StringLookup.decode("");
    public static final String QUOTA_KEY = StringLookup.decode("");
    public static final String TAG_SCORES_KEY = StringLookup.decode("");
    public static final String TAGS_KEY = StringLookup.decode("");
    public static final String STATUS_KEY = StringLookup.decode("");
    public static final String ENABLED_KEY = StringLookup.decode("");
    public static final String RATIO_KEY = StringLookup.decode("");
    public static final String ID_KEY = StringLookup.decode("");
    public static final String LEVEL_KEY = StringLookup.decode("");
    public static final String SCORE_KEY = StringLookup.decode("");
    public static final String WEIGHT_KEY = StringLookup.decode("");
    public int type;
    public String name;
    public int count;
    public int level;
    public boolean enabled;
    public double ratio;
    public int id;
    public int status;
    public int sex = 0;
    public int quota;
    public Map<String, Double> tagScores;
    public int tags;
    public double score;
    public boolean enabledFlag = true;
    public int minAge;
    public int maxAge;
    public int rate;
    public int scale = 1;
    public int delay;
    public double weight;

    public RemoteConfig() {
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isDelay() {
        return this.delay == 1;
    }

    public int getId() {
        return this.id;
    }

    public double getRatio() {
        return this.ratio;
    }

    public int getSex() {
        return this.sex;
    }

    public int getScale() {
        return this.scale;
    }

    public double getWeight() {
        return this.weight;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getMinAge() {
        return this.minAge;
    }

    public int getType() {
        return this.type;
    }

    public Map<String, Double> getTagScores() {
        return this.tagScores;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public int getQuota() {
        return this.quota;
    }

    public int getRate() {
        return this.rate;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTags() {
        return this.tags;
    }

    public double getScore() {
        return this.score;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public void parseJson(@NonNull JSONObject object) {
        this.minAge = object.optInt(StringLookup.decode(""), 0);
        this.count = object.optInt(StringLookup.decode(""), 0);
        this.name = object.optString(StringLookup.decode(""), StringLookup.decode(""));
        this.weight = object.optDouble(WEIGHT_KEY, 0.0D);
        this.score = object.optDouble(SCORE_KEY, 0.0D);
        this.level = object.optInt(LEVEL_KEY, 0);
        this.id = object.optInt(ID_KEY, 0);
        this.ratio = object.optDouble(RATIO_KEY, 0.0D);
        this.enabled = object.optInt(ENABLED_KEY, 0) == 1;
        this.status = object.optInt(STATUS_KEY, 0);
        this.tags = object.optInt(TAGS_KEY, 0);
        this.tagScores = this.parseTagScores(object.optString(TAG_SCORES_KEY));
        this.quota = object.optInt(QUOTA_KEY, 0);
        this.sex = object.optInt(SEX_KEY, 0);
        object.optInt(FLAG_KEY, 1);
        object.optDouble(RATIO_DEFAULT_KEY, 0.8999999761581421D);
        this.scale = object.optInt(SCALE_KEY, 1);
        this.enabledFlag = object.optInt(RATE_KEY, 1) == 1;
        this.maxAge = object.optInt(MAX_AGE_KEY, 0);
        this.rate = object.optInt(LIMIT_KEY, 0);
        this.delay = object.optInt(DELAY_KEY, 0);
        this.type = object.optInt(ENABLED_FLAG_KEY, 0);
    }

    public final Map<String, Double> parseTagScores(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            String[] pairs = splitBy(result, StringLookup.decode(""));
            Map<String, Double> map = new HashMap<>();
            if (pairs != null) {
                for (String pair : pairs) {
                    String[] parts = splitStrings(pair);
                    if (parts.length == 2) {
                        double score;
                        try {
                            score = Double.parseDouble(parts[1]);
                        } catch (NumberFormatException e) {
                            // Entries with a non-numeric value are skipped
                            continue;
                        }
                        map.put(parts[0], score);
                    }
                }
            }

            return map;
        }
    }

    public static String[] splitStrings(@NonNull String s) {
        return splitBy(s, StringLookup.decode(""));
    }

    public static String[] splitBy(@NonNull String s, @NonNull String regex) {
        return TextUtils.isEmpty(s) ? null : s.trim().split(regex);
    }

    public static RemoteConfig instance;

    /** The config currently in use; empty defaults until one is parsed. */
    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public int getSceneCount() {
        return count;
    }

    /** The switch ad of a page. */
    public SwitchConfig getAd(String pageKey) {
        return new SwitchConfig(null, 0L, pageKey, "splash");
    }

    /** The reward ad item of a page. */
    public VideoAdController getAdItem(String pageKey) {
        return AdFactory.getInstance().createAd(pageKey);
    }
}
