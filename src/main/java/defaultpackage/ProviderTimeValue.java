package defaultpackage;

public class ProviderTimeValue {
}
