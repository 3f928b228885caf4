package defaultpackage;

/** A named source of log records. */
public class LogSource {
    public final String name;

    public LogSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
