package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Locale;

/** The call-show side's view of the app's data: config updates, the user's region and whether ads are switched off. */
public class ShowDataStore {
    public static final ShowDataStore INSTANCE = new ShowDataStore();

    public static ShowDataStore getInstance() {
        return INSTANCE;
    }

    // The receiver hears each update of the config with this protocol id.
    public void register(int protocolId, BroadcastReceiver receiver) {
        ConfigManager.getInstance().broadcastUpdate(protocolId, receiver);
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    // Ads are off only for a user who has been granted ad-free; nobody is by default.
    public static boolean isAdFree() {
        return AppContextHolder.getContext().getSharedPreferences("show_data", Context.MODE_PRIVATE)
                .getBoolean("ad_free", false);
    }
}
