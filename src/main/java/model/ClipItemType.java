/*
 * The two kinds of clipboard row content, text or image, stored by their name.
 */
package model;

/** What a clip_items row holds; the row stores name() in mime_type. */
public enum ClipItemType {
    TEXT,
    IMAGE
}
