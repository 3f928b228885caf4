package defaultpackage;

/** The first entry of the provider table, known by its name. */
public class FirstProvider extends Provider {
    public final String name;

    public FirstProvider(String name) {
        this.name = name;
    }
}
