package style.sticker;

/** The sticker page as its presenter sees it. */
public interface StickerStyleView {
}
