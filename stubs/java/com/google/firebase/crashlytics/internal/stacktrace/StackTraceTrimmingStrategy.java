/* Stand-in for Crashlytics' stack trace trimming strategy (not served): a type the report pipeline is built from. */
package com.google.firebase.crashlytics.internal.stacktrace;

/**
 * Declares no method here; the SDK's interface trims a stack trace array.
 */
public interface StackTraceTrimmingStrategy {
}
