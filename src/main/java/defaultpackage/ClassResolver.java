package defaultpackage;

import freemarker.core.Environment;
import freemarker.core.TemplateClassResolver;
import freemarker.template.Template;
import freemarker.template.TemplateException;

/** Resolves class names in templates; FreeMarker's TemplateClassResolver, under the name the code calls. */
public interface ClassResolver extends TemplateClassResolver {

    Class resolveClass(String className, Environment env, Template template) throws TemplateException;

    @Override
    default Class resolve(String className, Environment env, Template template) throws TemplateException {
        return resolveClass(className, env, template);
    }
}
