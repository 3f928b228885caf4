package defaultpackage;

import android.os.IBinder;
import android.os.RemoteException;

/** Connects to a phone maker's OAID service. */
public class OaidServiceConnector {

    /** Turns the bound service's binder into its interface, and reads the identifiers from it. */
    public interface BinderCallback {
        Object asInterface(IBinder iBinder);

        Object getIdentifiers(Object service) throws RemoteException;
    }
}
