/*
 * Holds one clipboard history entry. The constructor sets every column at once, so a row is always
 * built whole from its six values.
 */
package app.theme;

/** A row of clip_items: copied text or an image path; pinned rows are kept, guide rows are the app's default texts. */
public class ClipItemEntity {
    public int id;
    public String content;
    public String mimeType;
    public long timestamp;
    /**
     * pinned and guide are separate flags, so a row can be both pinned and a guide text.
     */
    public boolean pinned;
    public boolean guide;

    public ClipItemEntity(int id, String content, String mimeType, long timestamp, boolean pinned, boolean guide) {
        this.id = id;
        this.content = content;
        this.mimeType = mimeType;
        this.timestamp = timestamp;
        this.pinned = pinned;
        this.guide = guide;
    }
}
