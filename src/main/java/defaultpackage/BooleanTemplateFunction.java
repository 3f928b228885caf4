/*
 * Adapts template functions that yield a boolean, turning the evaluate result into the shared
 * BooleanValue constants.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public abstract class BooleanTemplateFunction extends TemplateFunction {
    public abstract boolean evaluate(FunctionCall.Arguments arguments, Environment environment);

    @Override
    public final FormatValue call(FunctionCall.Arguments arguments, Environment environment) throws TemplateException {
        // Final, so subclasses supply only evaluate.
        return evaluate(arguments, environment) ? BooleanValue.TRUE : BooleanValue.FALSE;
    }
}
