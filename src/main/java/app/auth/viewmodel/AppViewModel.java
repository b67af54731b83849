/*
 * Android view model that keeps the flow's arguments for its own lifetime, so they outlast the
 * screen being recreated on configuration changes.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the sign-in view models: the Application and the flow's arguments, which init hands in
 * once.
 */
public class AppViewModel extends AndroidViewModel {
    public Object arguments;

    public AppViewModel(Application application) {
        super(application);
    }

    /** Keeps the first arguments given; later calls change nothing. */
    public void init(Object arguments) {
        // A null argument leaves the slot empty, so a later non-null call can still fill it.
        if (this.arguments == null) {
            this.arguments = arguments;
        }
    }

    public Application getApp() {
        return getApplication();
    }
}
