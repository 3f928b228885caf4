package defaultpackage;

public abstract class TemplateMethod2 {
}
