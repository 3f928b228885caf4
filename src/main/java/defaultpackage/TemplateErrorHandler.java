package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.Writer;

/** What a template does with an error (FreeMarker's TemplateExceptionHandler); a handler gives one of the two methods. */
public interface TemplateErrorHandler extends TemplateExceptionHandler {

    @Override
    default void handleTemplateException(TemplateException te, Environment env, Writer out) throws TemplateException {
        handle(te, env, out);
    }

    default void handle(TemplateException te, Environment env, Writer out) throws TemplateException {
        throw te;
    }
}
