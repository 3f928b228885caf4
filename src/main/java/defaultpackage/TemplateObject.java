package defaultpackage;

/** A value as templates see it; FreeMarker's TemplateModel. */
public interface TemplateObject extends freemarker.template.TemplateModel {
}
