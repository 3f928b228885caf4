package defaultpackage;

public class AdGate {
    public static volatile boolean enabled;
}
