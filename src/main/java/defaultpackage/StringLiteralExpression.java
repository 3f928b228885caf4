package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class StringLiteralExpression extends TemplateMethodBase {
    @Override
    public freemarker.template.TemplateModel execute(String str, Environment environment) {
        return new SimpleScalar(StringTransforms.apply(str));
    }
}
