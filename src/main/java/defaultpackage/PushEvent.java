package defaultpackage;

/** Posted when the close button of a forced push popup is tapped. */
public class PushEvent {
}
