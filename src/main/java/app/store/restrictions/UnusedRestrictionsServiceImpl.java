/*
 * Pairs the binder stub base class with a helper supplied at construction; the helper field is
 * final, so one helper answers every request that reaches this binder.
 */
package app.store.restrictions;

/**
 * The binder an unused-app-restrictions service hands out: each request that carries a callback
 * goes to the service through its helper.
 */
public class UnusedRestrictionsServiceImpl extends UnusedAppRestrictionsStub {
    /** The service side that answers a request through the request's callback. */
    public interface Helper {
        void handleCallbackRequest(UnusedAppRestrictionsCallback callback);
    }

    public final Helper helper;

    public UnusedRestrictionsServiceImpl(Helper helper) {
        this.helper = helper;
    }
}
