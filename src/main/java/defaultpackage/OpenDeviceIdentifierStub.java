/*
 * Turns a binder into the identifier service interface. On that service it runs two blocking
 * binder transactions in turn, returning a pair of the identifier string and the limit-tracking
 * flag, or null when the service is null. Each transaction writes the interface token and rethrows
 * any remote exception through readException. The parcels are recycled in finally even when the
 * call throws.
 */
package defaultpackage;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

public final class OpenDeviceIdentifierStub implements OaidServiceConnector.BinderCallback {

    @Override
    public Object asInterface(IBinder iBinder) {
        return OpenDeviceIdentifierService.Stub.asInterface(iBinder);
    }

    @Override
    public Object getIdentifiers(Object service) throws RemoteException {
        OpenDeviceIdentifierService plugin = (OpenDeviceIdentifierService) service;
        Pair<String, Boolean> identifiers;
        if (plugin == null) {
            identifiers = null;
        }

        else {
            // The cast needs the remote proxy class; any other implementation throws
            // ClassCastException.
            OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) plugin;

            // 事务 1：读取 OAID
            Parcel oaidData = Parcel.obtain();
            Parcel oaidReply = Parcel.obtain();
            String oaid;
            try {
                oaidData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(1, oaidData, oaidReply, 0);
                oaidReply.readException();
                oaid = oaidReply.readString();
            } finally {
                oaidReply.recycle();
                oaidData.recycle();
            }

            // 事务 2：读取是否限制广告跟踪
            Parcel limitData = Parcel.obtain();
            Parcel limitReply = Parcel.obtain();
            boolean limitTracking;
            try {
                limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(2, limitData, limitReply, 0);
                limitReply.readException();
                // Any non-zero int counts as true.
                limitTracking = limitReply.readInt() != 0;
            } finally {
                limitReply.recycle();
                limitData.recycle();
            }

            Boolean isLimitTracking = limitTracking;
            identifiers =  new Pair<String, Boolean>(oaid, isLimitTracking);
        }

        return identifiers;
    }

}
