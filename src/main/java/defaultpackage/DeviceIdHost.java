package defaultpackage;

/** Where device-id sources report to. */
public class DeviceIdHost {

    /** Hears from a device-id source. */
    public interface Listener {
    }
}
