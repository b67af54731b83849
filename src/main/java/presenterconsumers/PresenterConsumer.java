/*
 * Receives values from background loads and logs each one under a load number derived from kind. A
 * single class serves both outcomes: even kinds take a load's result and odd kinds take its error.
 */
package presenterconsumers;

import android.util.Log;

import app.presenter.SearchPresenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Ends of the main screen's background data loads: even kinds receive a load's result, odd kinds
 * its error; both are logged under the load's number (kind / 2).
 */
public final class PresenterConsumer implements Consumer<Object> {
    public final SearchPresenter presenter;
    public final int kind;

    public PresenterConsumer(SearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The parity of kind picks the branch and kind / 2 gives the number, so kinds 4 and 5 both
        // log as load 2. An odd kind casts value to Throwable, so it must only receive errors.
        if (kind % 2 == 0) {
            Log.d("MainPresenter", "load " + kind / 2 + " done: " + value);
        } else {
            Log.e("MainPresenter", "load " + kind / 2 + " failed", (Throwable) value);
        }
    }
}
