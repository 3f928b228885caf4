package defaultpackage;

/** Posted once the app's strategy after activation is known: whether the user is active, and the attribution that came with it. */
public class StrategyAfterActiveEvent {
    public final boolean active;
    public String channel;
    public String campaign;
    public String userGroup;

    public StrategyAfterActiveEvent(boolean active) {
        this.active = active;
    }
}
