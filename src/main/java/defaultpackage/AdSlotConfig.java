package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class AdSlotConfig extends BaseConfig<AdSlotConfig.Slot> {

    @Override
    public Slot parseFields(@NonNull JSONObject jsonObject) {
        Slot slot = new Slot();
        slot.parseFields(jsonObject);
        return slot;
    }

    public static class Slot extends BaseConfig.ConfigItem {
        public String[] pageIds = new String[0];
        public String[] actions = new String[0];
        public int adType;
        public int bottomType;

        @Override
        public void parseFields(@NonNull JSONObject json) {
            super.parseFields(json);
            pageIds = split(json.optString("page_ids", ""));
            actions = split(json.optString("actions", ""));
            adType = json.optInt("ad_type", 0);
            bottomType = json.optInt("bottom_type", 0);
        }

        private static String[] split(String value) {
            return value.isEmpty() ? new String[0] : value.split(",");
        }

        public String[] getPageIds() {
            return pageIds;
        }

        public String[] getActions() {
            return actions;
        }

        public int getAdType() {
            return adType;
        }

        public int getBottomType() {
            return bottomType;
        }
    }
}
