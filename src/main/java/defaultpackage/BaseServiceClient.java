package defaultpackage;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/** A client of a phone maker's device-id service: how to bind it, and how to read the id from its binder. */
public abstract class BaseServiceClient<T> {

    /** Turns a bound service's binder into its remote interface, and reads the id from it. */
    public interface Converter<T, R> {
        T toRemote(IBinder service);

        R extractId(T service) throws RemoteException;
    }

    public final String packageName;

    public BaseServiceClient(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent buildIntent(Context context);

    public abstract Converter<T, String> createConverter();
}
