package defaultpackage;

/** The model of one layer of a Lottie animation: its name and transform, a solid layer's color and size, a text layer's text and fonts (Lottie's Layer). */
public class Layer {
    public final String name;
    public final AnimatableShapeGroup transform;
    public final int solidColor;
    public final int solidWidth;
    public final int solidHeight;
    public final LottieComposition composition;
    public final AnimatableTextFrame text;
    public final TextProperties textProperties;

    public Layer(String name, AnimatableShapeGroup transform, int solidColor, int solidWidth, int solidHeight) {
        this(name, transform, solidColor, solidWidth, solidHeight, null, null, null);
    }

    public Layer(String name, AnimatableShapeGroup transform, int solidColor, int solidWidth, int solidHeight,
            LottieComposition composition, AnimatableTextFrame text, TextProperties textProperties) {
        this.name = name;
        this.transform = transform;
        this.solidColor = solidColor;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.composition = composition;
        this.text = text;
        this.textProperties = textProperties;
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public AnimatableTextFrame getText() {
        return text;
    }

    public TextProperties getTextProperties() {
        return textProperties;
    }

    public AnimatableShapeGroup getTransform() {
        return transform;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }
}
