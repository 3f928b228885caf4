package defaultpackage;

public interface TemplateSource {
}
