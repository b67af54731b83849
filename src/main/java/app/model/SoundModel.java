package app.model;

import com.ixlefen.colorkeyboard.neonled.App.AppContext;
import app.prefs.PreferenceEditor;
import app.storage.PrefsLoader;

import com.ixlefen.colorkeyboard.neonled.App;

import kotlin.jvm.internal.Intrinsics;

public final class SoundModel {
    public static final String keyPrefix = "d";
    public boolean enabled;
    public final int index;
    public final String rawName;
    public final String soundName;

    public SoundModel(String nameSound, String nameRaw, int index, boolean enabled) {
        Intrinsics.checkNotNullParameter(nameSound, "nameSound");
        Intrinsics.checkNotNullParameter(nameRaw, "nameRaw");
        this.soundName = nameSound;
        this.rawName = nameRaw;
        this.index = index;
        this.enabled = enabled;
    }

    /**
     * The result can only stay true or fall to false; it never becomes true here.
     */
    public final void loadEnabled() {
        boolean z = false;
        // stays enabled while either of the two stored flags is set
        if (this.enabled) {
            PrefsLoader prefsLoader = PreferenceEditor.loader;
            AppContext appContext = App.versionInfo;
            z = true;
            // Both keys default to true, so the sound stays enabled when neither key has been
            // stored.
            if (!prefsLoader.getInstance(appContext.getContext()).getBoolean("SoundModel" + this.rawName, true)) {
                z = prefsLoader.getInstance(appContext.getContext()).getBoolean(keyPrefix + this.rawName, true);
            }
        }
        this.enabled = z;
    }

    // ---- the names the shared click listener uses ----
    public String getFileName() {
        return rawName;
    }

    public String getName() {
        return soundName;
    }

    /** A premium sound is locked until unlocked by a reward or premium. */
    public boolean isPremium() {
        return enabled;
    }

    /** What the reward offer names: the sound. */
    public String getRewardValue() {
        return soundName;
    }
}
