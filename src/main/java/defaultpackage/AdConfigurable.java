package defaultpackage;

public interface AdConfigurable extends AdInfo {

    default void load(String adUnitId) {
    }

    default double getPrice() {
        return 0;
    }

    default void setPrice(double price) {
    }

    default void setPageType(String pageType) {
    }

    default double getRevenue() {
        return getPrice();
    }

    default void setBidPrice(double bidPrice) {
        setPrice(bidPrice);
    }

    default void setAdSceneTag(String adSceneTag) {
    }

    default void onStateChanged(String state) {
    }
}
