/*
 * Binder plumbing for a remote service: asInterface turns an IBinder into a DidService, returning
 * the in-process object when one is registered under the descriptor, otherwise wrapping the binder
 * in a Proxy that only exposes it.
 */
package defaultpackage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DidService extends IInterface {

    public static abstract class Stub extends Binder implements DidService {

        public static class Proxy implements DidService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static DidService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // A local object of any other type also falls through to a Proxy instead of failing
            // the cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof DidService)) ? new Proxy(iBinder) : (DidService) queryLocalInterface;
        }
    }
}
