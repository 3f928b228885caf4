package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class UpperCaseMethod  extends TemplateMethodBase {

    @Override
    public freemarker.template.TemplateModel exec(String s, Environment environment) {
        return new SimpleScalar(s.toUpperCase(environment.getLocale()));
    }

}
