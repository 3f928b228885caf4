package defaultpackage;

/** The text of a text layer and how it is drawn: font, size, tracking, colours and stroke. */
public class DocumentData {

    public String text;
    public String fontName;
    public double size;
    public int tracking;
    public double lineHeight;
    public double baselineShift;
    public int fillColor;
    public int strokeColor;
    public double strokeWidth;
    public boolean strokeOverFill;

    public DocumentData(String text, String fontName, double size, int tracking, double lineHeight,
                        double baselineShift, int fillColor, int strokeColor, double strokeWidth, boolean strokeOverFill) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
