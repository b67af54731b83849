/*
 * Callback through which the style list reports the key style the user picked.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.fragment.style.adapter;

import app.theme.StyleEntity;

/** Told of the key style sticker the user picks. */
public interface OnStickerChangeListener {
    void onStickerSelected(StyleEntity style);
}
