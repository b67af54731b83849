/*
 * Publishes a sign-in operation's outcome through LiveData, so an observer receives the latest
 * OperationResult even if it was set before observing began.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.data.OperationResult;

/**
 * A sign-in view model whose operation ends in one OperationResult, observed through
 * getOperation(). setResult must run on the main thread, where the Task listeners run.
 */
public class ResultViewModel extends AppViewModel {
    private final MutableLiveData<OperationResult> operation = new MutableLiveData<>();

    public ResultViewModel(Application application) {
        super(application);
    }

    public LiveData<OperationResult> getOperation() {
        return operation;
    }

    public void setResult(OperationResult result) {
        // setValue throws when called off the main thread; each call replaces the previous result,
        // and observers see only the latest one.
        operation.setValue(result);
    }
}
