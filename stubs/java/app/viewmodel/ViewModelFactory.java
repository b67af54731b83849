/* Stand-in for a library's future-backed task (not served): future is the SettableTask its callable completes. */
package app.viewmodel;

import app.executors.SettableTask;

public class ViewModelFactory {
    public final Object future = new SettableTask();
}
