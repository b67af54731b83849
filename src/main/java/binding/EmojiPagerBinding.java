package binding;

/** Binding of layout_emoji_page, whose root is its only view (the RecyclerView itself). */
public final class EmojiPagerBinding {
}
