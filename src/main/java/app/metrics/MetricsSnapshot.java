/*
 * Fixes its map at construction.
 */
package app.metrics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dropped-event counts read from the event store: per log source, its {reason, count} pairs.
 */
public final class MetricsSnapshot {
    public final Map<String, List<long[]>> droppedEvents;

    public MetricsSnapshot(Map<String, List<long[]>> droppedEvents) {
        // The map is copied into a LinkedHashMap to keep the caller's iteration order, then
        // wrapped read-only; the lists inside are still the caller's own.
        this.droppedEvents = Collections.unmodifiableMap(new LinkedHashMap<>(droppedEvents));
    }
}
