/*
 * Seeds the flow with the current user, null when signed out, then FirebaseAuth's listener pushes
 * every later change.
 */
package userstore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The signed-in user, as a flow that follows sign-in and sign-out. */
public final class UserStore {
    public final MutableStateFlow<FirebaseUser> userFlow;

    public UserStore() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        userFlow = StateFlowKt.MutableStateFlow(auth.getCurrentUser());
        auth.addAuthStateListener(a -> userFlow.setValue(a.getCurrentUser()));
    }
}
