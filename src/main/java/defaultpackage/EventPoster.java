package defaultpackage;

/** Another name of the app's event bus; {@link EventBus} does the work. */
public class EventPoster extends EventBus {
}
