package defaultpackage;

public interface NativeAdCallback {
}
