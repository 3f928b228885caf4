package defaultpackage;

/** A fragment that its host activity talks to. */
public interface FragmentCallback {
}
