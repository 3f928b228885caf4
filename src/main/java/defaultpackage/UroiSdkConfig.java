package defaultpackage;

/** Settings of the UROI ad statistics. */
public class UroiSdkConfig {

    public static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }
}
