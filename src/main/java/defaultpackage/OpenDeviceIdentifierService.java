package defaultpackage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder interface of the open device identifier (OAID) service. */
public interface OpenDeviceIdentifierService extends IInterface {

    String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    abstract class Stub extends Binder implements OpenDeviceIdentifierService {

        public static class Proxy implements OpenDeviceIdentifierService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        /** The service object when it is local to this process, else a proxy over the binder; null for a null binder. */
        public static OpenDeviceIdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OpenDeviceIdentifierService ? (OpenDeviceIdentifierService) local : new Proxy(binder);
        }
    }
}
