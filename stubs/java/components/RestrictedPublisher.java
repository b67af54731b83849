package components;

import analytics.AnalyticsDependency;

import java.util.Set;

/**
 * Stand-in for the Firebase publisher handed to a component in place of the shared one: it holds
 * the events the component declared and the shared publisher it passes them to.
 */
public class RestrictedPublisher implements AnalyticsDependency {
    public final Set allowedEvents;
    public final AnalyticsDependency delegate;

    public RestrictedPublisher(Set allowedEvents, AnalyticsDependency delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }
}
