package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.Template;

import java.util.ArrayList;
import java.util.List;

/** Debugging guarded by the password of the "freemarker.debug.password" property: it keeps the templates it was given. */
public class PasswordDebugHandler extends DebugHandler {

    public final String password = SystemProperties.getProperty("freemarker.debug.password", "");
    public final List<Template> templates = new ArrayList<>();

    @Override
    public void configureTemplate(Template template) {
        synchronized (templates) {
            templates.add(template);
        }
    }

    @Override
    public boolean checkAccessImpl(Environment environment, String str, int i) {
        return password.equals(str);
    }
}
