package defaultpackage;

import android.graphics.Typeface;
import android.widget.TextView;

public class AppTypeface {

    public static Typeface typeface = Typeface.DEFAULT;
    public static Typeface TIP_FONT = Typeface.DEFAULT_BOLD;

    public static void apply(TextView view) {
        view.setTypeface(typeface);
    }

    public static void applyStyle2(TextView view) {
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void applyStyle3(TextView view) {
        view.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
    }

    public static void applyStyle4(TextView view) {
        view.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
    }

    public static void applyStyle5(TextView view) {
        view.setTypeface(Typeface.MONOSPACE);
    }

    public static void applyStyle6(TextView view) {
        view.setTypeface(Typeface.SERIF);
    }
}
