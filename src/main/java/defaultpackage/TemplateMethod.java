package defaultpackage;

public interface TemplateMethod {
}
