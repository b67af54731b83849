/* Stand-in for the Giphy SDK's grid item types (not served). */
package r6;

public enum y_2 {
    Gif
}
