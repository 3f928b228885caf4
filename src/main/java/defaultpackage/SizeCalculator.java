package defaultpackage;

/** Output size of a collage that follows its template: the template's size, shrunk with its ratio kept when it is over the base area. */
public class SizeCalculator {

    public static int[] calculate(int width, int height) {
        float area = BitmapDecoder.getBaseArea();
        float pixels = (float) width * height;
        if (pixels > area && area > 0) {
            float scale = (float) Math.sqrt(area / pixels);
            width = Math.max(1, (int) (width * scale + 0.5f));
            height = Math.max(1, (int) (height * scale + 0.5f));
        }
        return new int[]{width, height};
    }

    // A 16:9 width for the height, rounded down to a multiple of 16 as video encoders need.
    public static int defaultSize(int height) {
        return Math.max(16, height * 16 / 9 / 16 * 16);
    }
}
