/*
 * A Runnable with two modes chosen by the constructor. Mode 0 delivers a future's outcome to a
 * Listener; mode 1 shows an alert dialog with a message. The fields are shared: target is the
 * listener or the Context, value the future or the message, and error and dismissable select the
 * callback or the dialog's title and buttons.
 */
package app.future;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object value;
    public final boolean error;
    public final boolean dismissable;

    public DispatchTask(BaseFuture value, boolean error, Listener target, boolean dismissable) {
        this.mode = 0;
        this.value = value;
        this.error = error;
        this.target = target;
        this.dismissable = dismissable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        boolean dismissable = this.dismissable;
        Object target = this.target;
        boolean error = this.error;
        Object value = this.value;
        switch (mode) {
            case 0:
                // error takes precedence over dismissable. A future that has only an intermediate
                // value, and is not cancelling, also reaches onDone.
                if (error) {
                    ((Listener) target).onFailure((BaseFuture) value);
                } else if (dismissable) {
                    // a cancelled future only gets a null check on its listener
                    ((Listener) target).getClass();
                } else {
                    ((Listener) target).onDone((BaseFuture) value);
                }
                break;
            default:
                // The dialog builder comes from the ads library helpers; the title is Error or
                // Info depending on error.
                zzt.zzp();
                AlertDialog.Builder builder = com.google.android.gms.ads.internal.util.zzt.zzJ((Context) target);
                builder.setMessage((String) value);
                if (error) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }
                // A dismissable dialog gets a single Dismiss button; otherwise it gets Learn More,
                // whose listener receives this task, plus Dismiss.
                if (dismissable) {
                    builder.setNeutralButton("Dismiss", null);
                } else {
                    builder.setPositiveButton("Learn More", new com.google.android.gms.ads.internal.util.LearnMoreClickListener(this));
                    builder.setNegativeButton("Dismiss", null);
                }
                builder.create().show();
                break;
        }
    }

    public DispatchTask(Context context, String message, boolean error, boolean dismissable) {
        this.mode = 1;
        this.target = context;
        this.value = message;
        this.error = error;
        this.dismissable = dismissable;
    }
}
