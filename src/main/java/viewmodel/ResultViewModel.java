/*
 * Adds nothing; the constructor only passes the Application up to its parent.
 */
package viewmodel;

import android.app.Application;

/** The name the email-link listeners see app.auth.viewmodel.ResultViewModel by: a view model ending in one OperationResult. */
public class ResultViewModel extends app.auth.viewmodel.ResultViewModel {
    public ResultViewModel(Application application) {
        super(application);
    }
}
