package defaultpackage;

public interface NativeAdData {
}
