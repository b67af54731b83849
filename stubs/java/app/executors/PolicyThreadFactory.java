/* Stand-in for a component library's thread factory (Firebase components, not served): the priority and StrictMode policy of its threads. */
package app.executors;

import android.os.StrictMode;

public class PolicyThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PolicyThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
