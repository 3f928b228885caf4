package defaultpackage;

public abstract class TemplateElementBase {
}
