package sounds.ui;

/** The sound page as its presenter sees it. */
public interface SoundSettingsView {
}
