package defaultpackage;

/** The second entry of the provider table, known by its name. */
public class SecondProvider extends Provider {
    public final String name;

    public SecondProvider(String name) {
        this.name = name;
    }
}
