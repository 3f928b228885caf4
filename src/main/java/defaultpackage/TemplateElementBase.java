package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

/** An element of a parsed template: it processes (renders) itself and describes itself and its parameters. */
public abstract class TemplateElementBase {

    public TemplateElementBase parent;
    public TemplateElementBase nestedElement;

    public void process(Environment environment) throws TemplateException, IOException {
        render(environment);
    }

    public void render(Environment environment) throws TemplateException, IOException {
        if (nestedElement != null) {
            nestedElement.process(environment);
        }
    }

    public TemplateElementBase getNestedElement() {
        return nestedElement;
    }

    public void setNestedElement(TemplateElementBase element) {
        this.nestedElement = element;
        if (element != null) {
            element.parent = this;
        }
    }

    public String getCanonicalForm() {
        return getCanonicalForm(false);
    }

    public String getNodeName() {
        return getClass().getSimpleName();
    }

    public String getNodeTypeName() {
        return getNodeName();
    }

    public String getDescription(boolean dollarVariable, boolean fakeMacroSyntax) {
        return getNodeName();
    }

    public String getCanonicalForm(boolean secondLine) {
        return getDescription(false, false);
    }

    public int getParameterCount() {
        return 0;
    }

    public Object getChild(int n) {
        throw new IndexOutOfBoundsException();
    }

    public Object getParameterValue(int idx) {
        return getChild(idx);
    }

    public ParamRole getParameterType(int idx) {
        throw new IndexOutOfBoundsException();
    }

    public ParamRole getChildType(int idx) {
        return getParameterType(idx);
    }

    public boolean isBlock() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isRepeater() {
        return false;
    }
}
