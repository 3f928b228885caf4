package defaultpackage;

/** What a ResourceLoader is told when it creates a resource: the requested type name, if any. */
public class ResourceFactoryContext {
    public final String type;

    public ResourceFactoryContext(String type) {
        this.type = type;
    }
}
