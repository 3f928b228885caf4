package defaultpackage;

/** Posted when the user activation has an answer; carries the attribution the server sent. */
public class OaidEvent {

    public boolean active;
    public String platChannel;
    public String unionSite;
    public String adId;

    public OaidEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
