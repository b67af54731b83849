package threads;

/** Stand-in for an ads SDK internal thread pool. */
public class ThreadPool {
}
