package defaultpackage;

public class NativeAdController {
}
