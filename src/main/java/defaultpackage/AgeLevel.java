package defaultpackage;

public class AgeLevel extends EffectItem {
    public final int iconResId;
    public final int age;
    public final int textureResId;
    public final float wrinkleStrength;
    public final float textureAlpha;

    public AgeLevel(int iconResId, int age, int textureResId, float wrinkleStrength, float textureAlpha) {
        super(age, iconResId, null, null, false);
        this.iconResId = iconResId;
        this.age = age;
        this.textureResId = textureResId;
        this.wrinkleStrength = wrinkleStrength;
        this.textureAlpha = textureAlpha;
    }
}
