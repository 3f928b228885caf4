package defaultpackage;

public class WxApiFactoryImpl {
}
