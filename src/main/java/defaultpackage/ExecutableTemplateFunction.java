package defaultpackage;

import freemarker.template.TemplateMethodModelEx;

/** A function a template can call with arguments; FreeMarker's method model. */
public interface ExecutableTemplateFunction extends TemplateMethodModelEx {
}
