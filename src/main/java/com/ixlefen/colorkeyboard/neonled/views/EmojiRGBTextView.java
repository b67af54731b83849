/*
 * Changes RGBTextView only in setText: text set after EmojiCompat has loaded is replaced by
 * EmojiCompat's processed copy, and all drawing stays with the parent.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.emoji2.text.EmojiCompat;

/**
 * An RGB text view for text with emoji: once EmojiCompat has loaded, emoji in the text are drawn
 * with its font, so they show even where the system lacks them.
 */
public class EmojiRGBTextView extends RGBTextView {

    public EmojiRGBTextView(Context context) {
        super(context);
    }

    public EmojiRGBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiRGBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Processes only when EmojiCompat is set up and has finished loading. Before that, and for
        // null, the text passes through unchanged and is not processed later unless it is set
        // again.
        if (text != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            text = EmojiCompat.get().process(text);
        }
        super.setText(text, type);
    }
}
