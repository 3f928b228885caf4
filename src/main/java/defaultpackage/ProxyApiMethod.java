package defaultpackage;

public class ProxyApiMethod {
}
