package defaultpackage;

public abstract class TemplateExpression {
}
