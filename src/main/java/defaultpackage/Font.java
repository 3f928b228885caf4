package defaultpackage;

/** A font of a Lottie animation: its family, name and style (Lottie's Font). */
public class Font {
    public final String family;
    public final String name;
    public final String style;

    public Font(String family, String name, String style) {
        this.family = family;
        this.name = name;
        this.style = style;
    }

    public String getFamily() {
        return family;
    }

    public String getStyle() {
        return style;
    }
}
