package defaultpackage;

import freemarker.template.TemplateModel;

/** A value handed to templates and scripts; format gives a number as a statistics value. */
public interface FormatValue extends TemplateModel {
    static String format(long value) {
        return String.valueOf(value);
    }
}
