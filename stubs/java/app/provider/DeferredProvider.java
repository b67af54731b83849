/* Stand-in for a component library's provider (Firebase components, not served): get() gives the provided value. */
package app.provider;

public interface DeferredProvider {
    Object get();
}
