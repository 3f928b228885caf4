package defaultpackage;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModelException;

/**
 * A template object that has a string value.
 */
public interface StringModel extends TemplateObject {

    /**
     * The empty string value.
     */
    freemarker.template.TemplateModel EMPTY = new SimpleScalar("");

    /**
     * @return the string value
     */
    String getAsString() throws TemplateModelException;

}
