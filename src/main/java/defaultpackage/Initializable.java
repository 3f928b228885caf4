package defaultpackage;

/** A resource with work to do before it is first used. */
public interface Initializable {
    void initialize();
}
