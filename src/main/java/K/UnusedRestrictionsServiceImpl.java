package K;

import app.store.restrictions.UnusedAppRestrictionsStub;

/**
 * The binder an unused-app-restrictions service hands out: each request that carries a callback
 * goes to the service through its helper.
 */
public class UnusedRestrictionsServiceImpl extends UnusedAppRestrictionsStub {
    /** The service side that answers a request. */
    public interface Helper {
        void handleCallbackRequest();
    }

    public final Helper helper;

    public UnusedRestrictionsServiceImpl(Helper helper) {
        this.helper = helper;
    }
}
