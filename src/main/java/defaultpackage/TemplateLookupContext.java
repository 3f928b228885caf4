package defaultpackage;

import java.io.IOException;
import java.util.Locale;

/** What a template lookup looks for (a name and a locale), and the lookup of one name. */
public abstract class TemplateLookupContext {

    public final String name;
    public final Locale locale;

    public TemplateLookupContext(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }

    public abstract TemplateValue lookup(String name, Locale locale) throws IOException;
}
