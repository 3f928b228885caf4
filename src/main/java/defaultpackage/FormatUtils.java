package defaultpackage;

import org.apache.commons.math3.util.CompositeFormat;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Locale;

/** Number formats for vectors; commons-math's CompositeFormat does the work. */
public class FormatUtils {

    public static NumberFormat getNumberFormat(Locale locale) {
        return CompositeFormat.getDefaultNumberFormat(locale);
    }

    public static StringBuffer formatNumber(double value, NumberFormat format, StringBuffer toAppendTo, FieldPosition pos) {
        return CompositeFormat.formatDouble(value, format, toAppendTo, pos);
    }
}
