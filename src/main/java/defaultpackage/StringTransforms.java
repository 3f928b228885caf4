package defaultpackage;

import freemarker.core.ParseException;
import freemarker.template.utility.StringUtil;

/** The text of a template string literal with its escapes (\n, \", \x41 ...) resolved, by FreeMarker. */
public class StringTransforms {
    public static String apply(String literal) {
        try {
            return StringUtil.FTLStringLiteralDec(literal);
        } catch (ParseException e) {
            return literal;
        }
    }
}
