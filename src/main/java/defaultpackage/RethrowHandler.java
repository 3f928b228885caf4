/*
 * Template error handler that rethrows each TemplateException unchanged, so it reaches the caller
 * and nothing is written to out.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.Writer;

public final class RethrowHandler implements TemplateErrorHandler {
    @Override
    public void handleTemplateException(TemplateException te, Environment env, Writer out) throws TemplateException {
        throw te;
    }
}
