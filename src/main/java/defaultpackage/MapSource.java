package defaultpackage;

import freemarker.template.TemplateSequenceModel;

/** The child nodes of a template XML node, as a template sequence. */
public interface MapSource extends TemplateSequenceModel {
}
