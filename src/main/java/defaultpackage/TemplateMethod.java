package defaultpackage;

import freemarker.template.TemplateMethodModelEx;

/** A method templates can call; FreeMarker's TemplateMethodModelEx. */
public interface TemplateMethod extends TemplateMethodModelEx, TemplateModel {
}
