package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/** A built-in of templates that works on a node (FreeMarker's BuiltInForNode). */
public abstract class TemplateMethod2 {

    public abstract TemplateModel exec(XmlNode xmlNode, Environment environment) throws TemplateModelException;
}
