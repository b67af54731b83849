package app.store.restrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the service; only transaction code 1 is handled here, every other code goes to
 * Binder.
 */
public abstract class UnusedAppRestrictionsStub extends Binder implements UnusedAppRestrictionsService {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = UnusedAppRestrictionsService.DESCRIPTOR;
        // Only call codes 1 to 0xFFFFFF carry an interface token; system codes such as the
        // interface query are not checked.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // Interface transaction: reply with the descriptor
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // A null binder leaves callback null, so the call is acknowledged but nothing is handled.
        IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
        UnusedAppRestrictionsCallback callback = null;
        if (iBinderReadStrongBinder != null) {
            // A same-process caller yields its local object; a remote binder is wrapped in a Proxy
            // instead.
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface(UnusedAppRestrictionsCallback.DESCRIPTOR);
            if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof UnusedAppRestrictionsCallback)) {
                callback = (UnusedAppRestrictionsCallback) iInterfaceQueryLocalInterface;
            } else {
                Proxy proxy = new Proxy();
                proxy.remote = iBinderReadStrongBinder;
                callback = proxy;
            }
        }
        // Every concrete subclass must be UnusedRestrictionsServiceImpl, or this cast throws
        // ClassCastException.
        UnusedRestrictionsServiceImpl unusedRestrictionsServiceImpl = (UnusedRestrictionsServiceImpl) this;
        if (callback != null) {
            unusedRestrictionsServiceImpl.helper.handleCallbackRequest(callback);
        }
        return true;
    }
}
