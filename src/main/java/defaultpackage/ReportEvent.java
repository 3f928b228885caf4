package defaultpackage;

/** A revenue event of the ad middleware: the app key and the real price of the shown ad. */
public class ReportEvent {
    public final String appKey;
    public final String realPrice;

    public ReportEvent(String appKey, String realPrice) {
        this.appKey = appKey;
        this.realPrice = realPrice;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + "&realPrice=" + realPrice;
    }
}
