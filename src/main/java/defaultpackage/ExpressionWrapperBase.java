package defaultpackage;

import freemarker.core.Environment;
import freemarker.core.InvalidReferenceException;
import freemarker.template.TemplateException;

/**
 * The &lt;expression>?? construct
 * 这个类一旦创建,就不可以被修改
 */
public class ExpressionWrapperBase extends Expression {

  public final Expression inner;

  public ExpressionWrapperBase(Expression e) {
    inner = e;
  }

  @Override public boolean isLiteral() {
    return false;
  }

  @Override
  public Expression deepClone(String name, Expression subst, Expression.Options opts) {
    return new ExpressionWrapperBase(inner.cloneReplacing(name, subst, opts));
  }

  @Override
  public String getDescription() {
    return new StringBuffer().append(inner.getDescription()).append(getText()).toString();
  }

  @Override
  public TemplateValue eval(Environment env)
          throws TemplateException
  {
      Expression inner = this.inner;
    TemplateValue result = null;
    if (inner instanceof TemplateExpression) {
      boolean prevHideExceptions = env.WwWWwwWW(true);
      try {
        result = this.inner.evaluate(env);
      } catch (InvalidReferenceException ire) {
        // doesn't exist, result is null
      } finally {
        env.WwWWwwWW(prevHideExceptions);
      }
    } else {
      result = inner.evaluate(env);
    }
    return (result == null) ? Presence.ABSENT : Presence.PRESENT;
  }

  @Override public Object getElement(int i) {
    return inner;
  }

  @Override public ElementRole getElementRole(int i) {
    return ElementRole.OPERAND;
  }

  @Override public String getText() {
    return "??";
  }

  @Override public int getChildCount() {
    return 1;
  }
}
