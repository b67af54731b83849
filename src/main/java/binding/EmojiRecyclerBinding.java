/*
 * Holds the one TextView that is the entire view of an emoji key item.
 */
package binding;

import android.widget.TextView;

/** The view of item_emoji_key: the TextView root. */
public final class EmojiRecyclerBinding {
    public final TextView textView;

    public EmojiRecyclerBinding(TextView textView) {
        this.textView = textView;
    }
}
