package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.util.List;

/**
 * A string built-in of templates (FreeMarker's BuiltInForString): each subclass gives its result
 * for a string under one of the names below; calculateResult runs it.
 */
public abstract class TemplateMethodBase {

    public TemplateModel calculateResult(String s, Environment env) throws TemplateException {
        return execute(s, env);
    }

    public TemplateModel execute(String s, Environment env) throws TemplateException {
        return exec(s, env);
    }

    public TemplateModel exec(String s, Environment env) throws TemplateException {
        return createSuffixModel(s, env);
    }

    public TemplateModel createSuffixModel(String s, Environment env) throws TemplateException {
        return createMethod(s, env);
    }

    public TemplateModel createMethod(String s, Environment env) throws TemplateException {
        throw new UnsupportedOperationException(getClass().getName() + " gives no result");
    }

    public void checkArgumentCount(List args, int expected) throws TemplateModelException {
        if (args.size() != expected) {
            throw new TemplateModelException("Expected " + expected + " argument(s), got " + args.size());
        }
    }

    public void checkMethodArgCount(List args, int expected) throws TemplateModelException {
        checkArgumentCount(args, expected);
    }

    public String getStringArgument(List args, int index) throws TemplateModelException {
        Object arg = args.get(index);
        if (!(arg instanceof TemplateScalarModel)) {
            throw new TemplateModelException("Argument " + (index + 1) + " must be a string");
        }
        return ((TemplateScalarModel) arg).getAsString();
    }

    public String getStringArg(List args, int index) throws TemplateModelException {
        return getStringArgument(args, index);
    }
}
