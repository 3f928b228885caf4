package defaultpackage;

import freemarker.template.TemplateModel;

import java.util.List;

/** A call of a template function: the function and the arguments it is called with. */
public class FunctionCall {
    public final TemplateFunction function;
    public final Arguments arguments;

    public FunctionCall(TemplateFunction function, Arguments arguments) {
        this.function = function;
        this.arguments = arguments;
    }

    /** The argument values of a call, in order. */
    public static class Arguments {
        public final List<TemplateModel> values;

        public Arguments(List<TemplateModel> values) {
            this.values = values;
        }
    }
}
