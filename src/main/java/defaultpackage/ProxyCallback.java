package defaultpackage;

public class ProxyCallback {
}
