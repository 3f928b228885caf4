package defaultpackage;

/** Another name of {@link DurationFormatter}. */
public class DurationUtil extends DurationFormatter {
}
