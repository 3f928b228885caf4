package defaultpackage;

/** A feed page at a position wants its flow ad (by cache key and ad type) shown. */
public class FlowAdEvent {
    public final String adKey;
    public final int position;
    public final String adType;

    public FlowAdEvent(String adKey, int position, String adType) {
        this.adKey = adKey;
        this.position = position;
        this.adType = adType;
    }

    public String getAdKey() {
        return adKey;
    }

    public int getPosition() {
        return position;
    }

    public String getAdType() {
        return adType;
    }
}
