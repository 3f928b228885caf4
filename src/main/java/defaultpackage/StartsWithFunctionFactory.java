/*
 * Template method factory whose createMethod stores the method name as the text. exec then takes
 * exactly one string argument and returns that text with the argument removed from its start, or
 * the text unchanged if it does not start with it.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

public class StartsWithFunctionFactory extends TemplateMethodBase {
    @Override
    public freemarker.template.TemplateModel createMethod(String name, Environment environment)
            throws TemplateException {
        return new StartsWithMethod(name);
    }

    public class StartsWithMethod implements ExecutableTemplateFunction {
        public String prefix;

        public StartsWithMethod(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Object exec(List args) throws TemplateModelException {
            checkArgumentCount(args, 1);
            final String str = getStringArgument(args, 0);

            // The stored text is tested against the argument. With text "foobar", argument "foo"
            // gives "bar", "baz" gives "foobar", and an empty argument gives "foobar".
            final boolean success = this.prefix.startsWith(str);

            return new SimpleScalar(
                    success ? this.prefix.substring(str.length()) : this.prefix);
        }
    }
}
