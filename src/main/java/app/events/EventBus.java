/*
 * A builder with no state of its own.
 */
package app.events;

import java.util.List;
import java.util.Map;

import app.metrics.MetricsSnapshot;

/** Builds the MetricsSnapshot of the dropped-event counts gathered per log source. */
public final class EventBus {
    public MetricsSnapshot build(Map<String, List<long[]>> droppedEvents) {
        // The snapshot copies the map, so later changes to droppedEvents do not reach it.
        return new MetricsSnapshot(droppedEvents);
    }
}
