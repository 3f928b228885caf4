/*
 * Template element for a ${...} interpolation that holds the parsed expression and an escaper
 * expression. When processed, it writes the escaper's string value to the environment's output.
 * For tree inspection it reports the expression as its single content child.
 */
package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

public final class DollarInterpolation extends TemplateElementBase {
    public final Expression escaper;
    public final Expression expression;

    public DollarInterpolation(Expression expression, Expression escaper) {
        this.expression = expression;
        this.escaper = escaper;
    }

    @Override
    public Object getChild(int n) {
        if (n == 0) {
            return this.expression;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void process(Environment environment) throws TemplateException, IOException {
        // Evaluates the escaper rather than the expression itself; getDescription treats the two
        // being the same object as the unescaped case.
        environment.getOut().write(this.escaper.evalAndCoerceToString(environment));
    }

    @Override
    public String getDescription(boolean dollarVariable, boolean fakeMacroSyntax) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("${");
        String canonical = this.expression.getCanonicalForm();
        if (fakeMacroSyntax) {
            // In fake macro syntax, the canonical text is escaped against the double-quote
            // delimiter.
            canonical = FtlStringEscaper.escape(canonical, '\"');
        }
        stringBuffer.append(canonical);
        stringBuffer.append("}");
        // With x as the expression and dollarVariable false, a distinct escaper yields "${x}
        // auto-escaped". If the escaper is the same object as the expression, or dollarVariable is
        // true, the result is just "${x}".
        if (!(dollarVariable || this.expression == this.escaper)) {
            stringBuffer.append(" auto-escaped");
        }
        return stringBuffer.toString();
    }

    @Override
    public String getNodeName() {
        return "${...}";
    }

    @Override
    public ParamRole getParameterType(int idx) {
        if (idx == 0) {
            return ParamRole.CONTENT;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getParameterCount() {
        return 1;
    }

    @Override
    public boolean isBlock() {
        return true;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }
}
