package defaultpackage;

/** A value as templates see it; FreeMarker's TemplateModel. */
public interface TemplateModel extends freemarker.template.TemplateModel {
}
