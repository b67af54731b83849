/* Stand-in for a library's view key (the key of ImpressionTracker's counts): a plain object key. */
package framecache;

public class ViewKey {
}
