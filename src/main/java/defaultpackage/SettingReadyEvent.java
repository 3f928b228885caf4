package defaultpackage;

/** Posted when the ad settings under a key have been read. */
public class SettingReadyEvent {
    public final String key;
    public final AdLoaderHelper.AdFailHelper setting;

    public SettingReadyEvent(String key, AdLoaderHelper.AdFailHelper setting) {
        this.key = key;
        this.setting = setting;
    }
}
