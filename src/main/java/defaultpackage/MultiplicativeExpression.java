/*
 * Template expression node for a binary arithmetic operator, chosen by an int code that indexes
 * OPERATORS: 0 subtract, 1 multiply, 2 divide, 3 modulus. evaluate turns both operands into
 * numbers and hands them to the static calculate, which does the arithmetic with an
 * ArithmeticEngine. The node exposes three indexed parameters: left operand, right operand and
 * operator code. replaceIdentifierInner rebuilds the node with both operands substituted and the
 * same code.
 */
package defaultpackage;

import freemarker.core.ArithmeticEngine;
import freemarker.core.Environment;
import freemarker.core._MiscTemplateException;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

/**
 * An expression resulting in the subtraction, multiplication or division of its two
 * operands, or the calculation of their modulo.
 */
public final class MultiplicativeExpression extends TemplateExpression {

    /**
     * Operator symbols, indexed by operator code (0 to 3)
     */
    public static final char[] OPERATORS = { '-', '*', '/', '%' };

    public final TemplateExpression leftOperand;
    public final TemplateExpression rightOperand;

    /**
     * Must be 0 to 3. Any other value makes operatorAt throw ArrayIndexOutOfBoundsException and
     * makes calculate throw _MiscTemplateException.
     */
    public final int operator;

    public MultiplicativeExpression(TemplateExpression leftOperand,
            TemplateExpression rightOperand,
            int operator) {

        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
        this.operator = operator;

    }

    public static char operatorAt(int i) {
        return OPERATORS[i];
    }

    @Override
    public TemplateExpression replaceIdentifierInner(String name,
            TemplateExpression value,
            ReplacementState replacementState) {
        return new MultiplicativeExpression(leftOperand.replaceIdentifier(name, value, replacementState),
                rightOperand.replaceIdentifier(name, value, replacementState),
                operator);
    }

    /**
     * For example, operands a and b with operator 2 give "a / b".
     */
    public String getCanonicalForm() {
        return leftOperand.getCanonicalForm() + ' ' + operatorAt(operator) + ' '
                + rightOperand.getCanonicalForm();
    }

    @Override
    public boolean isLiteral() {
        // A stored cachedValue counts as literal even when the operands are not.
        return cachedValue != null || (leftOperand.isLiteral() && rightOperand.isLiteral());
    }

    @Override
    public TemplateModel evaluate(Environment env) throws TemplateException {
        // The left operand is evaluated before the right, so an error in the left is raised first.
        Number lho = leftOperand.evalToNumber(env);
        Number rho = rightOperand.evalToNumber(env);
        return calculate(env, this, lho, operator, rho);
    }

    @Override
    public String getOperatorString() {
        return String.valueOf(operatorAt(operator));
    }

    /**
     * Applies the operator with the given code to the two numbers, using the arithmetic of the environment, or of
     * the template when there is no environment.
     */
    public static TemplateModel calculate(
            Environment env,
            NodeKindHolder nodeKindHolder,
            Number left,
            int operation,
            Number right) throws TemplateException, _MiscTemplateException {
        // With a null env, the engine comes from the template of nodeKindHolder, so the holder
        // must not be null in that case.
        final ArithmeticEngine ae;
        if (env != null) {
            ae = env.getArithmeticEngine();
        } else {
            ae = nodeKindHolder.getTemplate().getArithmeticEngine();
        }

        switch (operation) {
        case 0: return new SimpleNumber(ae.subtract(left, right));
        case 1: return new SimpleNumber(ae.multiply(left, right));
        case 2: return new SimpleNumber(ae.divide(left, right));
        case 3: return new SimpleNumber(ae.modulus(left, right));
        default:
            // A holder that is a TemplateExpression is passed to the exception along with the
            // message; otherwise the exception gets only the message.
            if (nodeKindHolder instanceof TemplateExpression) {
                throw new _MiscTemplateException((TemplateExpression) nodeKindHolder,
                        new Object[] { "Unknown operation: ", Integer.valueOf(operation) });
            }
            throw new _MiscTemplateException(new Object[] { "Unknown operation: ", Integer.valueOf(operation) });
        }
    }

    @Override
    public Object getParameterValue(int idx) {
        // Index 2 boxes the operator code. Indexes outside 0 to 2 throw, in line with
        // getParameterCount of 3.
        switch (idx) {
        case 0: return leftOperand;
        case 1: return rightOperand;
        case 2: return Integer.valueOf(operator);
        default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public NodeKind getParameterRole(int idx) {
        switch (idx) {
        case 0: return NodeKind.LEFT_HAND_OPERAND;
        case 1: return NodeKind.RIGHT_HAND_OPERAND;
        case 2: return NodeKind.OPERATOR_ROLE;
        default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getParameterCount() {
        return 3;
    }

}
