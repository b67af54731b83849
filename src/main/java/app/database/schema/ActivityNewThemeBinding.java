/*
 * Holds the theme editor's views and, through bind, the views of its save dialog, so the same
 * field names point to different views depending on which layout was bound. Fields are typed
 * Object, and callers cast them to the view class the layout uses.
 */
package app.database.schema;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;

/**
 * The theme editor's views (activity_new_theme), also used for its save dialog
 * (dialog_theme_keyboard, see bind) and the try-keyboard screen (nativeAdView).
 */
public final class ActivityNewThemeBinding {
    public final View root;
    public final Object closeButton;
    public final Object captureLayout;
    public final Object bottomNav;
    public final Object keyboardContainer;
    public final Object previewLayout;
    public final Object actionView;
    public final Object extraView;
    public final Object pager;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public Object nativeAdView;
    /**
     * Another name for pager; both refer to the same object.
     */
    public final Object viewPager;

    public ActivityNewThemeBinding(View root, Object closeButton, Object captureLayout, Object bottomNav,
            Object keyboardContainer, Object previewLayout, Object actionView, Object extraView, Object pager) {
        this.root = root;
        this.closeButton = closeButton;
        this.captureLayout = captureLayout;
        this.bottomNav = bottomNav;
        this.keyboardContainer = keyboardContainer;
        this.previewLayout = previewLayout;
        this.actionView = actionView;
        this.extraView = extraView;
        this.pager = pager;
        // viewPager is copied from pager, not from a separate argument.
        this.viewPager = pager;
    }

    /**
     * The save dialog: bottomNav the name field, closeButton the save button, keyboardContainer
     * the close icon, previewLayout the watch-ad button, captureLayout its text, actionView its
     * loading animation.
     */
    public static ActivityNewThemeBinding bind(View view) {
        // findChildViewById returns null for an id the layout lacks, so any missing view leaves
        // its field null. extraView, pager and viewPager are always null for the dialog.
        return new ActivityNewThemeBinding(view,
                ViewBindings.findChildViewById(view, R.id.btnSaveTheme),
                ViewBindings.findChildViewById(view, R.id.tvWatchAdsSave),
                ViewBindings.findChildViewById(view, R.id.edtThemeName),
                ViewBindings.findChildViewById(view, R.id.imgCloseSave),
                ViewBindings.findChildViewById(view, R.id.linearWatchAdsSave),
                ViewBindings.findChildViewById(view, R.id.progressWatchAdsSave),
                null, null);
    }
}
