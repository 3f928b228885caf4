package defaultpackage;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.HashSet;
import java.util.Set;

public final class ServiceBinding implements ServiceConnection {
    public final Set<ServiceConnection> callbacks = new HashSet<>();
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final ClientSupervisor owner;
    public int state;
    public final GmsClientSupervisor.zza supervisorInfo;

    public ServiceBinding(ClientSupervisor owner, GmsClientSupervisor.zza supervisorInfo) {
        this.owner = owner;
        this.supervisorInfo = supervisorInfo;
        this.state = 2;
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final int getCallbackCount() {
        return this.callbacks.size();
    }

    public final void addCallback(ServiceConnection conn, String serviceId) {
        ClientSupervisor.getConnectionTracker(this.owner);
        ClientSupervisor.getContext(this.owner);
        this.supervisorInfo.zzb(ClientSupervisor.getContext(this.owner));
        this.callbacks.add(conn);
    }

    public final void removeCallback(ServiceConnection conn, String serviceId) {
        ClientSupervisor.getConnectionTracker(this.owner);
        ClientSupervisor.getContext(this.owner);
        this.callbacks.remove(conn);
    }

    public final boolean hasCallback(ServiceConnection conn) {
        return this.callbacks.contains(conn);
    }

    public final boolean isCallbacksEmpty() {
        return this.callbacks.isEmpty();
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ClientSupervisor.getConnectionLock(this.owner)) {
            ClientSupervisor.getHandler(this.owner).removeMessages(1, this.supervisorInfo);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : this.callbacks) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ClientSupervisor.getConnectionLock(this.owner)) {
            ClientSupervisor.getHandler(this.owner).removeMessages(1, this.supervisorInfo);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection connection : this.callbacks) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    public final void bind(String action) {
        this.state = 3;
        boolean bindResult = ClientSupervisor.getConnectionTracker(this.owner).zza(ClientSupervisor.getContext(this.owner), action, this.supervisorInfo.zzb(ClientSupervisor.getContext(this.owner)), this, this.supervisorInfo.zzq());
        this.bound = bindResult;
        if (bindResult) {
            Message obtainMessage = ClientSupervisor.getHandler(this.owner).obtainMessage(1, this.supervisorInfo);
            ClientSupervisor.getHandler(this.owner).sendMessageDelayed(obtainMessage, ClientSupervisor.getBindTimeout(this.owner));
            return;
        }
        this.state = 2;
        try {
            ClientSupervisor.getConnectionTracker(this.owner).unbindService(ClientSupervisor.getContext(this.owner), this);
        } catch (IllegalArgumentException unused) {
            // the service was not bound
        }
    }

    public final void unbind(String action) {
        ClientSupervisor.getHandler(this.owner).removeMessages(1, this.supervisorInfo);
        ClientSupervisor.getConnectionTracker(this.owner).unbindService(ClientSupervisor.getContext(this.owner), this);
        this.bound = false;
        this.state = 2;
    }
}
