package defaultpackage;

public interface TemplateResult {
}
