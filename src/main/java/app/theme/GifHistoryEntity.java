/*
 * Holds one sent GIF row, with width, height and send time.
 */
package app.theme;

/** A row of gif_history: a GIF the user sent, with its size and when. */
public class GifHistoryEntity {
    public int id;
    public String gifId = "";
    public String gifUrl = "";
    public int width;
    public int height;
    public long timestamp;
}
