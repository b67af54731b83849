package app.listing;

/** A list request's caller as CacheObserver's typed constructor takes it. */
public interface ListCallback {
}
