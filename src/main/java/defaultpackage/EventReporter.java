package defaultpackage;

/** Another name of {@link EventTracker}. */
public class EventReporter extends EventTracker {
}
