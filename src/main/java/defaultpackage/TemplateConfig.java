package defaultpackage;

/** Unlock state of the old-style clothes templates, kept by key "name-id". */
public class TemplateConfig {

    public static final String KEY_PREFIX = "old_style_unlocked_";
    public static final TemplateConfig INSTANCE = new TemplateConfig();

    public static TemplateConfig getInstance() {
        return INSTANCE;
    }

    public static String keyOf(ClothesItem item) {
        return item.getName() + "-" + item.getId();
    }

    public boolean isUnlocked(String key) {
        return PreferenceHelper.getPreferences().get(KEY_PREFIX + key, false);
    }

    public boolean needUnlock(ClothesItem item) {
        return item != null && !isUnlocked(keyOf(item));
    }

    public void markUnlocked(ClothesItem item) {
        if (item != null) {
            PreferenceHelper.getPreferences().put(KEY_PREFIX + keyOf(item), true);
        }
    }
}
