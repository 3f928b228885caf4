package defaultpackage;

/** Another name of {@link DebugUtils}. */
public class DebugConfig extends DebugUtils {
}
