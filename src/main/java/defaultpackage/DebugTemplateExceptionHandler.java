package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.PrintWriter;
import java.io.Writer;

public final class DebugTemplateExceptionHandler implements TemplateErrorHandler {
    public DebugTemplateExceptionHandler() {
    }

    @Override
    public void handleTemplateException(TemplateException te, Environment env, Writer out) throws TemplateException {
        if (!env.isInAttemptBlock()) {
            PrintWriter pw = out instanceof PrintWriter ? (PrintWriter)out : new PrintWriter(out);
            pw.print("FreeMarker template error (DEBUG mode; use RETHROW in production!):\n");
            te.printStackTrace(pw, false, true, true);
            pw.flush();
        }

        throw te;
    }
}
