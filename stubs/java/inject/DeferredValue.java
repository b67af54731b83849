package inject;

/** Stand-in for the Firebase inject Deferred. */
public interface DeferredValue {
}
