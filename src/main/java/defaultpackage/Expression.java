package defaultpackage;

import freemarker.core.Environment;
import freemarker.core.TemplateValueFormatException;
import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;

/** An expression of a template that can be printed as text (FreeMarker's Expression). */
public abstract class Expression extends TemplateExpression {

    /** The value as text: a string as it is, a number in the environment's number format, a boolean as true/false. */
    public String evalAndCoerceToString(Environment env) throws TemplateException {
        TemplateModel value = evaluate(env);
        if (value instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) value).getAsString();
        }
        if (value instanceof TemplateNumberModel) {
            try {
                return env.getTemplateNumberFormat().formatToPlainText((TemplateNumberModel) value);
            } catch (TemplateValueFormatException e) {
                throw new TemplateException(e, env);
            }
        }
        if (value instanceof TemplateBooleanModel) {
            return String.valueOf(((TemplateBooleanModel) value).getAsBoolean());
        }
        throw new TemplateException("Expected a string or something convertible to one: " + getCanonicalForm(), env);
    }
}
