package defaultpackage;

public class AdResult {

    private final String sdkName;

    public AdResult(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
