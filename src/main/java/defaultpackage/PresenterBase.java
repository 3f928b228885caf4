package defaultpackage;

/** Base of the presenters that subscribe to events. */
public abstract class PresenterBase {
}
