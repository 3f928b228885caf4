package defaultpackage;

public interface TemplateModel {
}
