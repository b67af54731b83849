/*
 * Server side of the restrictions service binder. Transactions arrive in onTransact, which answers
 * interface queries with the descriptor. It handles code 1 by reading a callback binder and
 * passing it to the helper of the concrete service subclass.
 */
package app.store.restrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnusedAppRestrictionsStub extends Binder implements UnusedAppRestrictionsService {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = UnusedAppRestrictionsService.DESCRIPTOR;
        // User call codes must carry the matching interface token, which is checked before
        // anything is read.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        // Interface transaction: reply with the descriptor
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        IBinder binder = data.readStrongBinder();
        UnusedAppRestrictionsCallback callback = null;
        if (binder != null) {
            // A callback in the same process is used directly; a remote one is wrapped in a Proxy
            // around its binder.
            IInterface local = binder.queryLocalInterface(UnusedAppRestrictionsCallback.DESCRIPTOR);
            if (local != null && (local instanceof UnusedAppRestrictionsCallback)) {
                callback = (UnusedAppRestrictionsCallback) local;
            } else {
                Proxy proxy = new Proxy();
                proxy.remote = binder;
                callback = proxy;
            }
        }
        // Assumes this stub is an UnusedRestrictionsServiceImpl; a null callback is skipped, but
        // the call still reports handled.
        UnusedRestrictionsServiceImpl unusedRestrictionsServiceImpl = (UnusedRestrictionsServiceImpl) this;
        if (callback != null) {
            unusedRestrictionsServiceImpl.helper.handleCallbackRequest(callback);
        }
        return true;
    }
}
