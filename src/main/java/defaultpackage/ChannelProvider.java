package defaultpackage;

/** The debug flag of {@link DebugUtils}, and the call-adapter factory that ServiceClient builders take. */
public class ChannelProvider extends DebugUtils {

    public static ChannelProvider create() {
        return new ChannelProvider();
    }
}
