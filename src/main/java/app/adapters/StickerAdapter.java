/*
 * Adds no state of its own: the constructor passes the kind to StyleEffectAdapter, and setSelected
 * forwards to setSelectedStyle.
 */
package app.adapters;

/** The key style sticker grid of one category (StyleEffectAdapter kind 3). */
public final class StickerAdapter extends effect.StyleEffectAdapter {
    public StickerAdapter(int kind) {
        super(kind);
    }

    /** Selects the sticker with this style id. */
    public void setSelected(int styleId) {
        setSelectedStyle(styleId);
    }
}
