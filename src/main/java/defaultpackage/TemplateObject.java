package defaultpackage;

public interface TemplateObject {
}
