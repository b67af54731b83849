package style.sticker;

/** The sticker page (the same view as StickerStyleView). */
public interface StickerView extends StickerStyleView {
}
