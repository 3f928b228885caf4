package defaultpackage;

/** Posted by the privacy dialog; the splash screen receives it as a UserAgreeEvent. */
public class PrivacyEvent extends UserAgreeEvent {

    public PrivacyEvent(boolean agreed) {
        super(agreed);
    }
}
