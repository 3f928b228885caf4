package defaultpackage;

/** Answer of the user to the privacy agreement. */
public class UserAgreeEvent {

    public final boolean agreed;

    public UserAgreeEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
