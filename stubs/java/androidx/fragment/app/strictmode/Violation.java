/* Stand-in for Fragment StrictMode's Violation (fragment 1.3.6, the served one, has no strictmode): a policy breach that may be thrown. */
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    /**
     * Takes a message only; the library's Violation is abstract and also holds the Fragment
     * concerned.
     */
    public Violation(String message) {
        super(message);
    }
}
