package defaultpackage;

import freemarker.template.TemplateModelException;

/**
 * A node with a type, a value, a name, a parent and child nodes.
 */
public interface XmlNode extends TemplateObject {

    /**
     * Every accessor may throw TemplateModelException instead of returning a value.
     */
    String getNodeType() throws TemplateModelException;

    String getNodeValue() throws TemplateModelException;

    String getNodeName() throws TemplateModelException;

    XmlNode getParentNode() throws TemplateModelException;

    MapSource getChildNodes() throws TemplateModelException;

}
