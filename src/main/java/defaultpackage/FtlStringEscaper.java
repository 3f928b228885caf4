package defaultpackage;

import freemarker.template.utility.StringUtil;

/** Escapes text for a template string literal in the given quotes; FreeMarker's StringUtil does the work. */
public class FtlStringEscaper {

    public static String escape(String text, char quote) {
        return StringUtil.FTLStringLiteralEnc(text, quote);
    }
}
