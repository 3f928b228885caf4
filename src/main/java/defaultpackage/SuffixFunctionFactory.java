/*
 * Creates method models that append a given ending to the stored text unless the text already ends
 * with it. A SuffixModel expects one string argument: with suffix "file" and argument ".txt" it
 * yields "file.txt", and with suffix "a.txt" it returns "a.txt" unchanged.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

public class SuffixFunctionFactory extends TemplateMethodBase {

    @Override
    public TemplateModel createSuffixModel(String tail, Environment env)
            throws TemplateException {
        return new SuffixModel(tail);
    }

    public class SuffixModel implements TemplateMethod{
        public String suffix;

        public SuffixModel(String tail){
            suffix = tail;
        }
        @Override
        public Object exec(List list) throws TemplateModelException {
            checkMethodArgCount(list, 1);
            String end = getStringArg(list, 0);
            return new SimpleScalar(suffix.endsWith(end) ? suffix : suffix + end);
        }
    }
}
