package defaultpackage;

/** Another name of {@link Checks}. */
public class CheckUtils extends Checks {
}
