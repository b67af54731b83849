/*
 * The callbacks ClipboardAdapter makes for a tap on a clip and for a long press. The long press
 * passes the item with its pinned flag already flipped.
 */
package adapter;

import app.theme.ClipItemEntity;

/** Taps on the clipboard panel's clips. */
public interface ClipboardItemListener {
    void onItemClipboardClick(ClipItemEntity itemEntity);

    /** After the clip's pinned flag was flipped. */
    void onItemClipboardLongClick(ClipItemEntity itemEntity);
}
