/* Stand-in for the profile installer's delayed task (androidx.profileinstaller, not served): the app ships no baseline profile, so there is nothing to write and run() does nothing. */
package app.animation;

import android.content.Context;

public class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
