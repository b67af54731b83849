/*
 * ShortcutClickListener calls these: a row tap passes the row's adapter position, and a tap on the
 * more icon passes the clicked view as an anchor.
 */
package app.shortcut;

import android.view.View;

import app.theme.ShortcutEntity;

/** What a row of the shortcut list reports: a tap on the row, or on its "more" icon. */
public interface ShortcutListener {
    void onClickItemShortcut(ShortcutEntity shortcut, int position);

    void onClickMoreShortcut(ShortcutEntity shortcut, View anchor);
}
