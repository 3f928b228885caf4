package defaultpackage;

import freemarker.template.utility.StringUtil;

/** Quotes a value for a message, Java-string style. */
public class ValueFormatter {

    public static String format(String value) {
        return StringUtil.jQuote(value);
    }

    public static String format(Object value) {
        return StringUtil.jQuote(value == null ? null : String.valueOf(value));
    }
}
