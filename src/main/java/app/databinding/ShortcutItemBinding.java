/*
 * Holds a shortcut row's four views as untyped, mutable fields that stay null until the row's
 * builder sets them.
 */
package app.databinding;

/** The views of a shortcut row (layout item_shortcut), filled by EntryListAdapter. */
public final class ShortcutItemBinding {
    public Object root;
    public Object icon;
    public Object inputText;
    public Object outputText;
}
