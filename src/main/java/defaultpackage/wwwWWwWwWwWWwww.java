package defaultpackage;

/** The app's event bus under its short obfuscated names: wwWwwWwW() is the bus, WWwwWwwW posts. */
public class wwwWWwWwWwWWwww extends EventBus {

    public static final wwwWWwWwWwWWwww BUS = new wwwWWwWwWwWWwww();

    public static wwwWWwWwWwWWwww wwWwwWwW() {
        return BUS;
    }

    public void WWwwWwwW(Object event) {
        post(event);
    }
}
