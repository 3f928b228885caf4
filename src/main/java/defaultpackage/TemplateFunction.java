package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

/** A function templates can call with arguments; it gives a value. */
public abstract class TemplateFunction {

    public abstract FormatValue call(FunctionCall.Arguments arguments, Environment environment) throws TemplateException;
}
