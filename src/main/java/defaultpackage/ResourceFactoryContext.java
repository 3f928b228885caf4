package defaultpackage;

public class ResourceFactoryContext {
}
