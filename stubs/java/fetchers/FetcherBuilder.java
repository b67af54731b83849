/*
 * Keeps the six parts it is given as they are; enabled starts false.
 */
package fetchers;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import requests.AdRequestConfig;
import suppliers.ExecutorConfig;
import threads.ThreadPool;
import tracking.UsageTracker;

/** Stand-in for an ads SDK internal fetcher: keeps its parts and whether it is enabled. */
public class FetcherBuilder {
    public final Resources resources;
    public final UsageTracker usageTracker;
    public final ThreadPool threadPool;
    public final Executor executor;
    public final AdRequestConfig requestConfig;
    public final ExecutorConfig executorConfig;
    public Boolean enabled = Boolean.FALSE;

    public FetcherBuilder(Resources resources, UsageTracker usageTracker, ThreadPool threadPool, Executor executor,
            AdRequestConfig requestConfig, ExecutorConfig executorConfig) {
        this.resources = resources;
        this.usageTracker = usageTracker;
        this.threadPool = threadPool;
        this.executor = executor;
        this.requestConfig = requestConfig;
        this.executorConfig = executorConfig;
    }
}
