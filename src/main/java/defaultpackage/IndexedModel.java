package defaultpackage;

import freemarker.template.TemplateModelException;

/** A template value read by position. */
public interface IndexedModel {
    TemplateModel get(int index) throws TemplateModelException;

    int size() throws TemplateModelException;
}
