package defaultpackage;

import java.util.List;

/** One glyph of a font as shapes, with its advance width (Lottie's FontCharacter). */
public class FontCharacter {
    public final List<ShapeGroup> shapes;
    public final char character;
    public final double width;
    public final String fontFamily;
    public final String style;

    public FontCharacter(List<ShapeGroup> shapes, char character, double width, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    public static int hashFor(char character, String fontFamily, String style) {
        int result = 0;
        result = 31 * result + (int) character;
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + style.hashCode();
        return result;
    }

    public List<ShapeGroup> getShapes() {
        return shapes;
    }

    public double getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        return hashFor(character, fontFamily, style);
    }
}
