package defaultpackage;

import android.text.TextUtils;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class RegionConfig extends BaseConfig<RegionConfig.RegionVariant> {

    @Override
    public RegionVariant parseFields(@NonNull JSONObject config) {
        return RegionVariant.fromJson(config);
    }

    public static class RegionVariant extends ConfigItem {

        public String campaign;
        public int[] positions;

        public static RegionVariant fromJson(@NonNull JSONObject config) {
            RegionVariant variant = new RegionVariant();
            variant.parseFields(config);
            return variant;
        }

        public String getCampaign() {
            return campaign;
        }

        @Override
        public void parseFields(@NonNull JSONObject config) {
            super.parseFields(config);
            campaign = config.optString("campaign", "other");
            positions = new int[14];
            positions[0] = config.optInt("pos_0", -1);
            positions[1] = config.optInt("pos_1", -1);
            positions[2] = config.optInt("pos_2", -1);
            positions[3] = config.optInt("pos_3", -1);
            positions[4] = config.optInt("pos_4", -1);
            positions[5] = config.optInt("pos_5", -1);
            positions[6] = config.optInt("pos_6", -1);
            positions[7] = config.optInt("pos_7", -1);
            positions[8] = config.optInt("pos_8", -1);
            positions[9] = config.optInt("pos_9", -1);
            positions[10] = config.optInt("pos_10", -1);
            positions[11] = config.optInt("pos_11", -1);
            positions[12] = config.optInt("pos_12", -1);
            positions[13] = config.optInt("pos_13", -1);
        }


        public int[] getPositions() {
            return positions;
        }

        /** The configured positions, without the unset (-1) ones; null when none is set. */
        public int[] getFunctionIds() {
            if (positions == null) {
                return null;
            }
            int count = 0;
            for (int p : positions) {
                if (p >= 0) {
                    count++;
                }
            }
            if (count == 0) {
                return null;
            }
            int[] ids = new int[count];
            int i = 0;
            for (int p : positions) {
                if (p >= 0) {
                    ids[i++] = p;
                }
            }
            return ids;
        }

        public String getRegionName() {
            return campaign;
        }

        /** The config key of a region: the region itself, or "other" when it is unknown. */
        public static String regionKeyOf(String region) {
            return TextUtils.isEmpty(region) ? "other" : region;
        }

        public static String parseCategory(String value) {

            String category = "unknown";

            if (value.contains("变老")) {
                category = "age";
            } else if (value.contains("变性")) {
                category = "gender";
            } else if (value.contains("童颜")) {
                category = "rejuvenation";
            } else if (value.contains("漫画脸")) {
                category = "cartoon";
            } else if (value.contains("动物预测")) {
                category = "animal_predict";
            } else if (value.contains("换背景")) {
                category = "cutout";
            } else if (value.contains("宝宝")) {
                category = "baby";
            } else if (value.contains("年龄检测")) {
                category = "age_predict";
            } else if (value.contains("前世今生")) {
                category = "previous_life";
            } else if (value.contains("换装")) {
                category = "clothing";
            } else if (value.contains("比美")) {
                category = "beauty";
            } else if (value.contains("换发型")) {
                category = "hair";
            } else if (value.contains("异国风情")) {
                category = "exotic";
            } else if (value.contains("动物人脸")) {
                category = "animal_face";
            } else if (value.contains("壁纸")) {
                category = "wallpaper";
            } else if (value.contains("颜值")) {
                category = "face_score";
            } else if (value.contains("表情包")) {
                category = "emoji";
            } else if (value.contains("一键穿越")) {
                category = "old_custom";
            }

            return category;
        }
    }

}
