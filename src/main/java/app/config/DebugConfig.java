/*
 * A public mutable static switch; the private constructor prevents instances.
 */
package app.config;

/** Debug-only checks; off in this build. */
public final class DebugConfig {
    public static boolean enabled = false;

    private DebugConfig() {
    }
}
