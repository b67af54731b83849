package providers;

/** Stand-in for a dependency-injection provider of an SDK's internal component. */
public interface Provider {
    Object get();
}
