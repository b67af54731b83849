package com.android.inputmethod.latin;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.App;

/** The key click sound and the vibration of a key press, as the settings ask. */
public final class AudioAndHapticFeedbackManager {
    private static final AudioAndHapticFeedbackManager sInstance = new AudioAndHapticFeedbackManager();

    private AudioManager mAudioManager;
    private Vibrator mVibrator;
    private SettingsValues mSettingsValues;

    private AudioAndHapticFeedbackManager() {
    }

    public static AudioAndHapticFeedbackManager getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sInstance.mAudioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        sInstance.mVibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void onSettingsChanged(SettingsValues settingsValues) {
        mSettingsValues = settingsValues;
    }

    public void performHapticAndAudioFeedback(int code) {
        if (mSettingsValues == null) {
            return;
        }
        if (mSettingsValues.mVibrateOn) {
            vibrate(mSettingsValues.mKeypressVibrationDuration);
        }
        if (mSettingsValues.mSoundOn && mAudioManager != null
                && mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            mAudioManager.playSoundEffect(soundEffectOf(code), mSettingsValues.getSystemSoundVolume());
        }
    }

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
        if (mVibrator != null && milliseconds > 0) {
            if (Build.VERSION.SDK_INT >= 26) {
                mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                mVibrator.vibrate(milliseconds);
            }
        }
    }
}
