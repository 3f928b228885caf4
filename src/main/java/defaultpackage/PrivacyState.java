package defaultpackage;

/** The user's answer to the privacy agreement, kept by AgreementManager. */
public class PrivacyState extends AgreementManager {

    public static void markAccepted() {
        onAgreementConfirmed();
    }
}
