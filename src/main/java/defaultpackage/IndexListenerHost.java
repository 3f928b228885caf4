package defaultpackage;

/** Holds the listener that indexed tasks report to. */
public class IndexListenerHost {
    public IndexListener indexListener;
}
