package defaultpackage;

import freemarker.template.Template;

/** Text for template messages: where in a template a node begins, and an object as text. */
public class StringFormatter {

    public static String formatLocation(Template template, int line, int column) {
        String name = template == null ? null : template.getSourceName();
        return (name == null ? "in nameless template" : "in template \"" + name + "\"")
                + " at line " + line + ", column " + column;
    }

    public static String format(Object object) {
        return String.valueOf(object);
    }
}
