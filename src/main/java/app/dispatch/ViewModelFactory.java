/*
 * Supplies one of an activity's view model parts on demand, as a Kotlin Function0 so it can be
 * passed where a producer lambda is expected.
 */
package app.dispatch;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The view model producers of an activity: kind 5 its ViewModelStore, 4 its default factory. */
public final class ViewModelFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind but 5 yields the factory.
        return kind == 5 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
