package defaultpackage;

/** The activation check's shared state: its config, the event environment it reports through, and the current session. */
public class SessionRegistry {
    public static final ActivationConfig config = new ActivationConfig();
    public static EventEnvironment base = new EventEnvironment();
    public static ActivationSession session = new ActivationSession();

    public static ActivationSession getSession() {
        return session;
    }
}
