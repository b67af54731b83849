package sounds.adapter;

/** The sound page, told of taps by its SoundAdapter. */
public interface SoundSettingsListener {
}
