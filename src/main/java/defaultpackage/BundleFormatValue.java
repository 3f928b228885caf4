package defaultpackage;

public class BundleFormatValue {
}
