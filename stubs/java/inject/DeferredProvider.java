package inject;

/** Stand-in for the Firebase inject Provider. */
public interface DeferredProvider {
    Object get();
}
