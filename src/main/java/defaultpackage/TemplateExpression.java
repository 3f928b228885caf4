package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateNumberModel;

/** An expression of a template: evaluated to a value, printed in canonical form, copied with an identifier replaced. */
public abstract class TemplateExpression implements NodeKindHolder {

    /** Tells a replacement whether the replacing expression was used already, so later uses get copies. */
    public static class ReplacementState {
        public boolean replacementAlreadyInUse;
    }

    /** The value of a constant expression, once it has been worked out. */
    public TemplateModel cachedValue;

    /** The template this expression belongs to. */
    public Template template;

    public abstract TemplateModel evaluate(Environment env) throws TemplateException;

    public abstract TemplateExpression replaceIdentifierInner(String name, TemplateExpression replacement,
            ReplacementState state);

    public Number evalToNumber(Environment env) throws TemplateException {
        TemplateModel value = evaluate(env);
        if (value instanceof TemplateNumberModel) {
            return ((TemplateNumberModel) value).getAsNumber();
        }
        throw new TemplateException("Expected a number: " + getCanonicalForm(), env);
    }

    public TemplateExpression replaceIdentifier(String name, TemplateExpression replacement, ReplacementState state) {
        return replaceIdentifierInner(name, replacement, state);
    }

    public TemplateExpression cloneWithIdentifierReplaced(String name, TemplateExpression replacement,
            ReplacementState state) {
        return replaceIdentifier(name, replacement, state);
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public String getCanonicalForm() {
        return getOperatorString();
    }

    public String getOperatorString() {
        return "";
    }

    public boolean isLiteral() {
        return false;
    }

    public int getParameterCount() {
        return 0;
    }

    public Object getParameterValue(int idx) {
        throw new IndexOutOfBoundsException();
    }

    public NodeKind getParameterRole(int idx) {
        throw new IndexOutOfBoundsException();
    }
}
