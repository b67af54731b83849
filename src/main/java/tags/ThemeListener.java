/*
 * One-method callback; the second argument tells a subscription chip from a plain tag.
 */
package tags;

/** Hears a tap on a tag or keyword chip. */
public interface ThemeListener {
    void onSearchTag(String tag, boolean isSubscription);
}
