package defaultpackage;

public class AdCallbackHolder {
}
