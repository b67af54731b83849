/*
 * Bridges a PixelCopy request to a Kotlin callback. The bitmap given at construction is the copy
 * target. It is passed on only for a SUCCESS result; every other result code passes null, so
 * callers must handle a missing capture.
 */
package dialogs;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

/** Hands the copied bitmap on when the copy succeeded, else null. */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 callback;
    public final Bitmap bitmap;

    public PixelCopyListener(Function1 callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        callback.invoke(copyResult == PixelCopy.SUCCESS ? bitmap : null);
    }
}
