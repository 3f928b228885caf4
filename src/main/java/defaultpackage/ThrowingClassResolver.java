package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.Template;
import freemarker.template.TemplateException;

public final class ThrowingClassResolver implements ClassResolver {
  @Override
  public Class resolveClass(String className, Environment env, Template template) throws TemplateException {
    throw TemplateErrors.create(className, env);
  }
}
