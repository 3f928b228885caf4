package defaultpackage;

public abstract class TemplateFunction {
}
