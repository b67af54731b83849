package sounds.ui;

/** The sound page (the same view as SoundSettingsView). */
public interface SoundView extends SoundSettingsView {
}
