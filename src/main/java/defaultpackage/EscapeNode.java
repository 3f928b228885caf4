package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

public class EscapeNode extends TemplateElementBase {
    public WWwwWWwwwWWwwWwPlaceholder body;
    public final TemplateExpression expression;
    public final String name;

    public EscapeNode(String name, TemplateExpression bodyExpression, TemplateExpression body) {
        this.name = name;
        this.expression = bodyExpression;
        this.body = body;
    }

    public void attachTo(TemplateElementBase parent) {
        setNestedElement(parent);
        this.body = null;
    }

    @Override
    public Object getParameterValue(int idx) {
        switch (idx) {
            case 0:
                return this.name;
            case 1:
                return this.expression;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void render(Environment env) throws TemplateException, IOException {
        if (getNestedElement() != null) {
            env.visit(getNestedElement());
        }
    }

    public TemplateExpression createWith(TemplateExpression body) {
        return this.body.cloneWithIdentifierReplaced(this.name, body, new TemplateExpression.ReplacementState());
    }

    @Override
    public String getCanonicalForm(boolean secondLine) {
        StringBuffer buf = new StringBuffer();
        if (secondLine) {
            buf.append('<');
        }
        buf.append(getNodeTypeName());
        buf.append(' ');
        buf.append(FtlStringUtils.toIdentifierReference(this.name));
        buf.append(" as ");
        buf.append(this.expression.getCanonicalForm());
        if (secondLine) {
            buf.append('>');
            if (getNestedElement() != null) {
                buf.append(getNestedElement().getCanonicalForm());
            }
            buf.append("</");
            buf.append(getNodeTypeName());
            buf.append('>');
        }
        return buf.toString();
    }

    @Override
    public String getNodeTypeName() {
        return "#escape";
    }

    @Override
    public int getParameterCount() {
        return 2;
    }

    @Override
    public ParamRole getChildType(int idx) {
        switch (idx) {
            case 0:
                return ParamRole.VARIABLE;
            case 1:
                return ParamRole.EXPRESSION;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean isRepeater() {
        return false;
    }
}
