package defaultpackage;

public class BaseNativeAd {
}
