package defaultpackage;

import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModelException;

/** A template value read by key, with its keys and values. */
public interface HashModel {
    TemplateModel get(String key) throws TemplateModelException;

    boolean isEmpty() throws TemplateModelException;

    int size() throws TemplateModelException;

    TemplateCollectionModel keys() throws TemplateModelException;

    TemplateCollectionModel values() throws TemplateModelException;
}
