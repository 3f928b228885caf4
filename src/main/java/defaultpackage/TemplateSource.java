package defaultpackage;

import freemarker.template.TemplateModelException;

/** Looks items up by key for templates. */
public interface TemplateSource {

    DetectedItem get(String key) throws TemplateModelException;

    boolean isEmpty();
}
