package defaultpackage;

import com.telderix.show.bean.event.UserAgreementEvent;

/** Answer of the user to the privacy agreement: the app's UserAgreementEvent under the name the splash screen subscribes to. */
public class UserAgreeEvent extends UserAgreementEvent {

    public UserAgreeEvent(boolean agreed) {
        super(agreed);
    }
}
