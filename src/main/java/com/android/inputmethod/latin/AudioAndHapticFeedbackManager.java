/*
 * Gives each key press its vibration and click sound from one shared instance. init fetches the
 * audio and vibrator services, onSettingsChanged stores a settings snapshot, and
 * performHapticAndAudioFeedback reads that snapshot on every press. It vibrates for the configured
 * duration, then, only when sound is on and the ringer is normal, plays the theme's raw sound
 * through a lazily built SoundPool, or else the system key-press effect picked from the key code.
 * Until onSettingsChanged has supplied settings, a press does nothing.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.App;

/** The key click sound (or the theme's key sound) and the vibration of a key press, as the settings ask. */
public final class AudioAndHapticFeedbackManager {
    /**
     * Built eagerly, so its service fields stay null until init runs, and every method that uses
     * them checks for null.
     */
    private static final AudioAndHapticFeedbackManager sInstance = new AudioAndHapticFeedbackManager();

    private AudioManager mAudioManager;
    private Vibrator mVibrator;
    private SettingsValues mSettingsValues;

    private AudioAndHapticFeedbackManager() {
    }

    public static AudioAndHapticFeedbackManager getInstance() {
        return sInstance;
    }

    /**
     * Takes the application context so the services do not hold the caller; calling it again
     * replaces both references.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sInstance.mAudioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        sInstance.mVibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void onSettingsChanged(SettingsValues settingsValues) {
        mSettingsValues = settingsValues;
    }

    /**
     * Vibration and sound are decided separately: a silent or vibrate ringer mode blocks only the
     * sound.
     */
    public void performHapticAndAudioFeedback(int code) {
        if (mSettingsValues == null) {
            return;
        }
        if (mSettingsValues.mVibrateOn) {
            vibrate(mSettingsValues.mKeypressVibrationDuration);
        }
        if (mSettingsValues.mSoundOn && mAudioManager != null
                && mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (!playThemeSound()) {
                // Reached only when no theme sound was started, so one press never plays both the
                // theme sound and the system effect.
                mAudioManager.playSoundEffect(soundEffectOf(code), mSettingsValues.getSystemSoundVolume());
            }
        }
    }

    /**
     * Delete, enter and space get their own system effects; every other code, letters included,
     * uses the standard click.
     */
    private static int soundEffectOf(int code) {
        switch (code) {
            case KeyboardActionListener.CODE_DELETE:
                return AudioManager.FX_KEYPRESS_DELETE;
            case KeyboardActionListener.CODE_ENTER:
                return AudioManager.FX_KEYPRESS_RETURN;
            case KeyboardActionListener.CODE_SPACE:
                return AudioManager.FX_KEYPRESS_SPACEBAR;
            default:
                return AudioManager.FX_KEYPRESS_STANDARD;
        }
    }

    public void vibrate(long milliseconds) {
        // Outside the input method (the app's sound settings) nothing called init yet.
        if (mVibrator == null && App.versionInfo.getContext() != null) {
            init(App.versionInfo.getContext());
        }
        // A zero or negative duration gives no vibration. Android O and later take a one-shot
        // VibrationEffect at default amplitude; older versions use the millisecond overload.
        if (mVibrator != null && milliseconds > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                mVibrator.vibrate(milliseconds);
            }
        }
    }

    SoundPool mSoundPool;
    /**
     * mSoundName is the name whose sample mSoundId refers to; mSoundVolume is also read by the
     * load listener.
     */
    private String mSoundName;
    private int mSoundId;
    private float mSoundVolume;

    /**
     * Plays the current theme's key sound (res/raw under the sound's name) when it has one other than
     * default_sound; the first press of a sound loads it and plays it once loaded.
     */
    private boolean playThemeSound() {
        Context context = App.versionInfo.getContext();
        String name = Settings.getInstance().getThemeEntity(false).getSound();
        // No context, no sound name, or default_sound return false, so the caller plays the system
        // effect instead.
        if (context == null || name == null || name.isEmpty() || name.equals("default_sound")) {
            return false;
        }
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        // An identifier of 0 means no raw resource has that name, which also falls back to the
        // system effect.
        if (resId == 0) {
            return false;
        }
        // A negative volume setting plays at 1f; any other value is used as both the left and the
        // right volume.
        mSoundVolume = mSettingsValues.getSystemSoundVolume() < 0 ? 1f : mSettingsValues.getSystemSoundVolume();
        if (mSoundPool == null) {
            // The listener reads mSoundVolume when the load ends, so a freshly loaded sample plays
            // at the volume of the latest press.
            mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
            mSoundPool.setOnLoadCompleteListener((pool, id, status) -> {
                if (status == 0) pool.play(id, mSoundVolume, mSoundVolume, 1, 0, 1f);
            });
        }
        // Only a change of sound name loads again; no unload is called, so the earlier sample
        // stays in the pool and mSoundId now names the new one.
        if (!name.equals(mSoundName)) {
            mSoundName = name;
            mSoundId = mSoundPool.load(context, resId, 1);
        } else {
            mSoundPool.play(mSoundId, mSoundVolume, mSoundVolume, 1, 0, 1f);
        }
        return true;
    }
}
