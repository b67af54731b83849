/*
 * Adds nothing; the constructor only passes the Application up to AppViewModel.
 */
package viewmodel;

import android.app.Application;

import app.auth.viewmodel.AppViewModel;

/** The name the email-link factories extend app.auth.viewmodel.AppViewModel by: the Application and the flow's arguments. */
public class BaseViewModel extends AppViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }
}
