package defaultpackage;

public class TemplateLookupContext {
}
