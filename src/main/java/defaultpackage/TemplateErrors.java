package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

/** The errors templates raise. */
public class TemplateErrors {

    public static TemplateException create(String className, Environment env) {
        return new TemplateException("Instantiating " + className
                + " is not allowed in the template for security reasons.", env);
    }
}
