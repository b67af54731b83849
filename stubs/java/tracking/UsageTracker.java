package tracking;

/** Stand-in for an ads SDK internal usage tracker. */
public class UsageTracker {
}
