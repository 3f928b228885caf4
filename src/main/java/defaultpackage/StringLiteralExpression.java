package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class StringLiteralExpression extends TemplateMethodBase {
    @Override
    public DetectedItem execute(String str, Environment environment) {
        return new SimpleScalar(StringTransforms.apply(str));
    }
}
