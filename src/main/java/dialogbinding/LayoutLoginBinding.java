/*
 * Inflates the login dialog layout without a parent and keeps the root plus the sign-in view found
 * under it by id, which is null if the layout lacks that id.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;

/** The views of dialog_login: the dialog's root and its sign-in button. */
public final class LayoutLoginBinding {
    public final View rootLayout;
    public final View viewLogin;

    private LayoutLoginBinding(View root) {
        this.rootLayout = root;
        this.viewLogin = root.findViewById(R.id.view_login);
    }

    public static LayoutLoginBinding inflate(LayoutInflater inflater) {
        return new LayoutLoginBinding(inflater.inflate(R.layout.dialog_login, null, false));
    }
}
