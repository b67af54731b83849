package app.store.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import K.UnusedRestrictionsServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsStubTest {
    @Test
    public void onlyARequestWithACallbackReachesTheService() throws Exception {
        int[] requests = {0};
        UnusedRestrictionsServiceImpl binder = new UnusedRestrictionsServiceImpl(() -> requests[0]++);

        assertTrue(binder.onTransact(1, request(new Binder()), Parcel.obtain(), 0));
        assertTrue(binder.onTransact(1, request(null), Parcel.obtain(), 0));
        assertEquals(1, requests[0]);

        Parcel reply = Parcel.obtain();
        assertTrue(binder.onTransact(1598968902, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(UnusedAppRestrictionsService.DESCRIPTOR, reply.readString());
    }

    private static Parcel request(Binder callback) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(UnusedAppRestrictionsService.DESCRIPTOR);
        data.writeStrongBinder(callback);
        data.setDataPosition(0);
        return data;
    }
}
