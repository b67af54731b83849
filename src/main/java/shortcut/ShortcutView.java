package shortcut;

/** The text shortcuts screen as the list loader hands it the rows. */
public interface ShortcutView {
}
