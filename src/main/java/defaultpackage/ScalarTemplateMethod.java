/*
 * A FreeMarker template method that formats its string argument with ValueFormatter and returns
 * the result as a scalar model.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class ScalarTemplateMethod extends TemplateMethodBase {
    public ScalarTemplateMethod() {
    }

    @Override
    public freemarker.template.TemplateModel execute(String value, Environment environment) {
        return new SimpleScalar(ValueFormatter.format(value));
    }
}
