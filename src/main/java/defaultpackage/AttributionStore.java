package defaultpackage;

import android.content.Context;

public class AttributionStore {

    private static void put(String key, String value) {
        AppContextHolder.getContext().getSharedPreferences("attribution", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static void setMediaSource(String mediaSource) {
        put("media_source", mediaSource);
    }

    public static void setCampaign(String campaign) {
        put("campaign", campaign);
    }
}
