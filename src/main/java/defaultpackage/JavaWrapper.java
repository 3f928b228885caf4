package defaultpackage;

import freemarker.template.TemplateModel;

/** A Java value wrapped for templates and scripts; FreeMarker's TemplateModel. */
public interface JavaWrapper extends TemplateModel {
}
