/*
 * Gson-mapped record for one emoji with its content and favourite count, which toKeyboardModel
 * turns into an EmojiFavouriteEntity; selected carries UI state alongside the parsed data.
 */
package app.model2;

import app.theme.EmojiFavouriteEntity;

import com.google.gson.annotations.SerializedName;

public final class EmojiItem {
    @SerializedName("id")

    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("contentEmoji")
    private String contentEmoji = "";

    @SerializedName("tag")
    private String tag = "";

    @SerializedName("numFavourite")

    private int numFavourite;
    /**
     * Not annotated and public; toKeyboardModel does not copy it, so the selection is lost in the
     * entity.
     */
    public boolean selected;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getContentEmoji() {
        return this.contentEmoji;
    }



    public final int getNumFavourite() {
        return this.numFavourite;
    }

    /**
     * Builds a fresh entity on each call from id, name, content, favourite count and tag; tag has
     * no getter, so this is the only way it leaves the object.
     */
    public final EmojiFavouriteEntity toKeyboardModel() {
        EmojiFavouriteEntity entity = new EmojiFavouriteEntity();
        entity.setId(this.id);
        entity.setName(this.name);
        entity.setContentEmoji(this.contentEmoji);
        entity.setNumFavourite(this.numFavourite);
        entity.setTag(this.tag);
        return entity;
    }
}
