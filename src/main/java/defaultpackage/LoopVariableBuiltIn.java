package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

/** A built-in of a loop variable that answers from the pass of the loop (FreeMarker's BuiltInForLoopVar). */
public abstract class LoopVariableBuiltIn {

    public abstract TemplateModel selectParity(LoopBlock.Iteration node, Environment environment) throws TemplateException;
}
