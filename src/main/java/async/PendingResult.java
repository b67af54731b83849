/*
 * A single-method job that produces a value and may throw IOException.
 */
package async;

import java.io.IOException;

/** A result computed when a BackgroundTask (kind 6) runs it, on the task's thread. */
public interface PendingResult {
    Object compute() throws IOException;
}
