package defaultpackage;

/** Posted when the user activation has an answer; carries the attribution the server sent. The splash screen receives it as a StrategyAfterActiveEvent. */
public class OaidEvent extends StrategyAfterActiveEvent {

    public String platChannel;
    public String unionSite;
    public String adId;

    public OaidEvent(boolean active) {
        super(active);
    }

    public boolean isActive() {
        return active;
    }
}
