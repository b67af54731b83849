package analytics;

/** Stand-in for the Firebase events Publisher a component may ask for. */
public interface AnalyticsDependency {
}
