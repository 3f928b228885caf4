package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** A remote config whose children are plain config items. */
public class ConfigResponse extends BaseConfig<ConfigResponse.Item> {

    @Override
    public Item parseFields(@NonNull JSONObject jsonObject) {
        Item item = new Item();
        item.title = jsonObject.optString("title");
        item.icon = jsonObject.optString("icon");
        item.label = jsonObject.optString("label");
        item.overlay = jsonObject.optString("overlay");
        item.thumbnail = jsonObject.optString("thumbnail");
        item.frame = jsonObject.optString("frame");
        item.width = jsonObject.optInt("width");
        item.height = jsonObject.optInt("height");
        return item;
    }

    public static class Item extends BaseConfig.ConfigItem {
    }
}
