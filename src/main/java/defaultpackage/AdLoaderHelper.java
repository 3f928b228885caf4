package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdLoaderHelper extends FlagParserBase<AdLoaderHelper.AdFailHelper> {

    @Override
    public AdFailHelper parseFields(@NonNull JSONObject jsonObject) {
        AdFailHelper helper = new AdFailHelper();
        helper.parseFields(jsonObject);
        return helper;
    }

    public interface AdState {
        boolean isLoaded();
    }

    public interface AdRecord {
        boolean loadAd();
    }

    public static class AdFailHelper extends FlagParserBase.FlagSpec {
        public int loadLimit = 99;
        public int loadRate = 100;
        public int viewId;
        public long intervalMillis;
        public int maxPerDay = 99;
        public int firstAdIndex;
        public int adInterval;
        public List<Integer> adPositions;
        public boolean failed;

        @Override
        public void parseFields(@NonNull JSONObject json) {
            super.parseFields(json);
            loadLimit = json.optInt("load_limit", loadLimit);
            loadRate = json.optInt("load_rate", loadRate);
            viewId = json.optInt("view_id", viewId);
            intervalMillis = json.optLong("interval", 0L) * 1000L;
            maxPerDay = json.optInt("max_per_day", maxPerDay);
            firstAdIndex = json.optInt("first_ad_index", 0);
            adInterval = json.optInt("ad_interval", 0);
            failed = json.optBoolean("failed", false);
            JSONArray positions = json.optJSONArray("ad_positions");
            if (positions != null) {
                adPositions = new ArrayList<>();
                for (int i = 0; i < positions.length(); i++) {
                    adPositions.add(positions.optInt(i));
                }
            }
        }

        public int loadLimit() {
            return loadLimit;
        }

        public int loadRate() {
            return loadRate;
        }

        public int viewId() {
            return viewId;
        }

        public long intervalMillis() {
            return intervalMillis;
        }

        public int maxPerDay() {
            return maxPerDay;
        }

        public List<Integer> getAdPositions() {
            return adPositions;
        }

        public int getFirstAdIndex() {
            return firstAdIndex;
        }

        public int getAdInterval() {
            return adInterval;
        }

        public boolean hasFailed() {
            return failed;
        }

        @Override
        public Map<String, Long> getFlagMap() {
            return Collections.emptyMap();
        }
    }
}
