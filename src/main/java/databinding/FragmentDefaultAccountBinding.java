/*
 * Holds the account screen's views, handed in once through the constructor and kept in final
 * fields, so the screen reads them directly instead of searching by id. getRoot exposes the root
 * field, the top of the layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

/** The views of the account screen (layout fragment_default_account) by id. */
public final class FragmentDefaultAccountBinding {
    public final ConstraintLayout root;
    public final RGBTextView userNameText;
    public final RGBTextView coinText;
    public final ImageView backButton;
    public final LinearLayout externalLayout;
    public final LinearLayout loggedInLayout;
    public final LinearLayout loggedOutLayout;
    public final PreferenceView checkInPreference;
    public final PreferenceView externalPreference;
    public final PreferenceView historyPreference;
    public final PreferenceView rewardPreference;
    public final PreferenceView signOutPreference;
    public final LinearLayout signInLayout;
    /**
     * Typed as plain View, so code that needs toolbar-specific methods must cast it.
     */
    public final View toolbar;

    /**
     * Arguments are matched by position only. Five are PreferenceView, four LinearLayout and two
     * RGBTextView, so swapping two of the same type still compiles but binds the wrong view.
     */
    public FragmentDefaultAccountBinding(ConstraintLayout root, RGBTextView userNameText,
            RGBTextView coinText, ImageView backButton, LinearLayout externalLayout,
            LinearLayout loggedInLayout, LinearLayout loggedOutLayout,
            PreferenceView checkInPreference, PreferenceView externalPreference,
            PreferenceView historyPreference, PreferenceView rewardPreference,
            PreferenceView signOutPreference, LinearLayout signInLayout, View toolbar) {
        this.root = root;
        this.userNameText = userNameText;
        this.coinText = coinText;
        this.backButton = backButton;
        this.externalLayout = externalLayout;
        this.loggedInLayout = loggedInLayout;
        this.loggedOutLayout = loggedOutLayout;
        this.checkInPreference = checkInPreference;
        this.externalPreference = externalPreference;
        this.historyPreference = historyPreference;
        this.rewardPreference = rewardPreference;
        this.signOutPreference = signOutPreference;
        this.signInLayout = signInLayout;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
