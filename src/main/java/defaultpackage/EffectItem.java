package defaultpackage;

/** One effect of a result screen: its index, preview (a drawable or an image path), name, template key and lock. */
public class EffectItem {

    public int effectIndex;
    public int previewRes;
    public String imagePath;
    public String name;
    public String key;
    public boolean original;
    public boolean locked;

    public EffectItem(int effectIndex, String imagePath, String name, boolean original, boolean unlocked) {
        this.effectIndex = effectIndex;
        this.imagePath = imagePath;
        this.name = name;
        this.original = original;
        this.locked = !unlocked;
    }

    public EffectItem(int effectIndex, int previewRes, String name, String key, boolean locked) {
        this.effectIndex = effectIndex;
        this.previewRes = previewRes;
        this.name = name;
        this.key = key;
        this.locked = locked;
    }

    public int getEffectIndex() {
        return effectIndex;
    }

    public String getId() {
        return key;
    }

    public int getType() {
        return effectIndex;
    }

    public int getPreviewRes() {
        return previewRes;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
