/*
 * Checks the binder stub of UnusedRestrictionsServiceImpl by calling onTransact directly with
 * parcels built as a client would build them. A transaction with code 1 that carries a callback
 * binder passes a callback wrapping that binder to the consumer given to the constructor; one with
 * a null binder is answered but passes nothing on. INTERFACE_TRANSACTION replies with the service
 * descriptor.
 */
package app.store.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsStubTest {
    @Test
    public void onlyARequestWithACallbackReachesTheService() throws Exception {
        List<UnusedAppRestrictionsCallback> requests = new ArrayList<>();
        // Each request that reaches the service is collected here through the constructor's
        // consumer.
        UnusedRestrictionsServiceImpl binder = new UnusedRestrictionsServiceImpl(requests::add);

        Binder client = new Binder();
        // onTransact returns true, marking the transaction as handled.
        assertTrue(binder.onTransact(1, request(client), Parcel.obtain(), 0));
        // Also handled, but no callback is passed on because the binder is null.
        assertTrue(binder.onTransact(1, request(null), Parcel.obtain(), 0));
        // The reply goes back through the client's own binder.
        assertEquals(1, requests.size());
        assertSame(client, requests.get(0).asBinder());

        Parcel reply = Parcel.obtain();
        // The standard interface query is answered with the descriptor written into the reply.
        assertTrue(binder.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // Rewinds the reply so readString starts at the first value written.
        reply.setDataPosition(0);
        assertEquals(UnusedAppRestrictionsService.DESCRIPTOR, reply.readString());
    }

    private static Parcel request(Binder callback) {
        Parcel data = Parcel.obtain();
        // The interface token comes first, as the stub reads it before the callback binder.
        data.writeInterfaceToken(UnusedAppRestrictionsService.DESCRIPTOR);
        data.writeStrongBinder(callback);
        // Rewinds so the reader starts from the token rather than from the end of the written
        // data.
        data.setDataPosition(0);
        return data;
    }
}
