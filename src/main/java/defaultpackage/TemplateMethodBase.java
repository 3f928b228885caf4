package defaultpackage;

public abstract class TemplateMethodBase {
}
