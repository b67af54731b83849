/*
 * The binder field starts null and is assigned by whoever creates the proxy; asBinder returns it
 * as it is.
 */
package app.store.restrictions;

import android.os.IBinder;

/**
 * A callback living in another process, reached through its binder.
 */
public final class Proxy implements UnusedAppRestrictionsCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
