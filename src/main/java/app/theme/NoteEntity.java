/*
 * Holds one quick note row. Getters and setters are named after the columns, and there are
 * screen-facing aliases: getNoteTxt returns content and setPosition sets iid.
 */
package app.theme;

/** A row of tbl_note: a quick note, kept in the order of iid. */
public class NoteEntity {
    private int id;
    /**
     * iid is the sort key of the note list. setPosition writes the same field.
     */
    private int iid;
    private String content = "";
    private String note = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIid() { return iid; }
    public void setIid(int iid) { this.iid = iid; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getNote() { return note; }
    /** The text the note types: its content. */
    public String getNoteTxt() { return content; }
    public void setNote(String note) { this.note = note; }

    /** The note's place in the list, stored as iid (the list is ordered by iid). */
    public void setPosition(int position) { this.iid = position; }

    /**
     * Copies the fields one by one, so changing the copy's fields leaves this row unchanged.
     * Strings are immutable, so sharing them is enough.
     */
    public NoteEntity copy() {
        NoteEntity copy = new NoteEntity();
        copy.id = id;
        copy.iid = iid;
        copy.content = content;
        copy.note = note;
        return copy;
    }
}
