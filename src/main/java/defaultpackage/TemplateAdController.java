package defaultpackage;

public class TemplateAdController {
}
