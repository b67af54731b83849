package emojilist;

/** An emoji category page as its presenter's view (SingleObserverAdapter case 2). */
public interface EmojiListView {
}
