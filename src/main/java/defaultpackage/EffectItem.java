package defaultpackage;

/** One effect of a result screen: its index, preview (a drawable or an image path), name, template key and whether it is unlocked. */
public class EffectItem {

    public int effectIndex;
    public int previewRes;
    public String imagePath;
    public String name;
    public String key;
    public boolean original;
    public boolean unlocked;

    public EffectItem(int effectIndex, String imagePath, String name, boolean original, boolean unlocked) {
        this.effectIndex = effectIndex;
        this.imagePath = imagePath;
        this.name = name;
        this.original = original;
        this.unlocked = unlocked;
    }

    public EffectItem(int effectIndex, int previewRes, String name, String key, boolean unlocked) {
        this.effectIndex = effectIndex;
        this.previewRes = previewRes;
        this.name = name;
        this.key = key;
        // OldStyleResultActivity hands getImagePath() on as the template id of the server call.
        this.imagePath = key;
        this.unlocked = unlocked;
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

    /** True when the effect needs no ad: CommonUIReportActivity shows its unlock mask only when this is false. */
    public boolean isLocked() {
        return unlocked;
    }
}
