/*
 * Wraps a binder and sends each parcel as a one-way transaction, so the call returns without
 * waiting for a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends one-way transactions to a remote service binder and recycles the parcel.
 */
public final class ServiceProxy {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            // The parcel is recycled whether or not the send fails, so callers must not use it
            // after transact.
            data.recycle();
        }
    }
}
