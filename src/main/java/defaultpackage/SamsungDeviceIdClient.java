/*
 * Client that binds to a device id service by explicit component and reads its id: buildIntent
 * names the service class, the converter wraps the returned binder as a DeviceIdRemote, and
 * extractId reads the id through the proxy's getId, letting RemoteException propagate to the
 * caller.
 */
package defaultpackage;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public final class SamsungDeviceIdClient extends BaseServiceClient<DeviceIdRemote> {

	public SamsungDeviceIdClient() {
		super("com.samsung.android.deviceidservice");
	}

	@Override
	public Intent buildIntent(Context context) {
		Intent intent = new Intent();
		intent.setClassName("com.samsung.android.deviceidservice",
				"com.samsung.android.deviceidservice.DeviceIdService");
		return intent;
	}

	@Override
	public BaseServiceClient.Converter<DeviceIdRemote, String> createConverter() {
		return new BaseServiceClient.Converter<DeviceIdRemote, String>() {

			@Override
			public DeviceIdRemote toRemote(IBinder service) {
				return DeviceIdRemote.Stub.asRemote(service);
			}

			@Override
			public String extractId(DeviceIdRemote service) throws RemoteException {
				return ((DeviceIdRemote.Stub.Proxy) service).getId();
			}
		};
	}
}
