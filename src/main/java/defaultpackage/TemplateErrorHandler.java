package defaultpackage;

public interface TemplateErrorHandler {
}
