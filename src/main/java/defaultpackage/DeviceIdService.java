/*
 * Interface adding nothing beyond the DeviceIdHost.Listener methods it extends.
 */
package defaultpackage;

public interface DeviceIdService extends DeviceIdHost.Listener {
}
