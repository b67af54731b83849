/*
 * Static one-line wrappers that build or query Android audio, media-session and precomputed-text
 * framework objects for callers.
 */
package ads;

import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class AudioTextHelper {

    /**
     * Get minimal volume number
     */
    public static int getMinVolume(AudioManager audioManager) {
        // Reads the minimum index for the music stream only, not for other audio streams.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Remote UserInfo
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Creates a builder for precomputed text parameters
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Calls build() on the given builder; the built Params object is not passed back to the
     * caller.
     */
    public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
        paramsBuilder.build();
    }
}
