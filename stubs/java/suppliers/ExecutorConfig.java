package suppliers;

/** Stand-in for an ads SDK internal executor configuration. */
public class ExecutorConfig {
}
