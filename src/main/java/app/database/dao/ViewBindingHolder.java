package app.database.dao;

import androidx.room.RoomDatabase;

import app.database.adapter.TagCollectionTask;

/**
 * One class serving several roles picked by variant; each method assumes the slots were filled by
 * the matching constructor, and a mismatch throws.
 */
public final class ViewBindingHolder {
    // Selects which of the merged roles this instance plays; the slots below are interpreted accordingly.
    public final int variant;
    public final Object primary;
    public Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public Object senary;
    /** The views by name, for the view-binding variants: 3 the notes screen, 4 the shortcut edit dialog. */
    public Object addButton;
    public Object backButton;
    public Object recyclerView;
    public Object keyInput;
    public Object valueInput;

    /**
     * Variant 0: the database plus its statement helpers; tertiary deletes by id, quaternary
     * updates, quinary clears tbl_emoji_favourite, senary deletes one row by id.
     */
    public ViewBindingHolder(RoomDatabase roomDatabase) {
        this.variant = 0;
        this.primary = roomDatabase;
        this.secondary = new TagCollectionTask(this, roomDatabase, 8);
        this.tertiary = new EmojiFavouriteEntityAdapter(roomDatabase, 0);
        this.quaternary = new EmojiFavouriteEntityAdapter(roomDatabase, 1);
        this.quinary = new EmojiFavouriteDeleteQuery(roomDatabase, 0);
        this.senary = new EmojiFavouriteDeleteQuery(roomDatabase, 1);
    }

    /**
     * View-binding role: the caller supplies the variant and the views of its layout.
     */
    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
        if (i == 3) {
            this.addButton = obj2;
            this.backButton = obj3;
            this.recyclerView = obj4;
        } else if (i == 4) {
            this.keyInput = obj2;
            this.valueInput = obj3;
        }
    }
}
