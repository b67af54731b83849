/* Stand-in for a library's prioritised executor (not served): the thread priority its runnables run at. */
package app.threads;

public class PriorityExecutor {
    public final int threadPriority;

    public PriorityExecutor(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
