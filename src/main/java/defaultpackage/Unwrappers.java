package defaultpackage;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.utility.DeepUnwrap;

/** Takes template values back to the Java objects they hold; FreeMarker's DeepUnwrap does the work. */
public class Unwrappers {

    public static final Unwrappers DEFAULT = new Unwrappers();

    public boolean canUnwrap(Object value) {
        return value instanceof TemplateModel || value instanceof HasJavaWrapper;
    }

    public Object unwrap(Object value) {
        if (value instanceof HasJavaWrapper) {
            value = ((HasJavaWrapper) value).getJavaWrapper();
        }
        try {
            return DeepUnwrap.unwrap((TemplateModel) value);
        } catch (TemplateModelException e) {
            return value;
        }
    }
}
