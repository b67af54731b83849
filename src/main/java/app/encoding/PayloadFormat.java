/*
 * Wraps one format name, fixed at construction.
 */
package app.encoding;

/** The encoding stored events' payloads are written in, by name (e.g. "proto", "json"). */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints as the bare name, so it reads as the name in logs and string joins.
        return name;
    }
}
