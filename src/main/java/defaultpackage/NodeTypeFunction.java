/*
 * Template method that wraps the node type string of its XmlNode argument in a SimpleScalar for
 * use in FreeMarker templates.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public class NodeTypeFunction extends TemplateMethod2 {

    @Override
    public TemplateModel exec(XmlNode xmlNode, Environment environment) throws TemplateModelException {
        String nodeType = xmlNode.getNodeType();
        SimpleScalar typeMethod = new SimpleScalar(nodeType);
        return typeMethod;
    }
}
