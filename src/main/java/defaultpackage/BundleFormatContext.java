package defaultpackage;

public class BundleFormatContext {
}
