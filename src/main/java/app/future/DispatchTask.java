package app.future;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

/**
 * Mode 0 delivers a future's outcome to a listener. Mode 1 shows an alert dialog with the message
 * in value.
 */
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
        int i = this.mode;
        boolean z = this.dismissable;
        Object obj = this.target;
        boolean z2 = this.error;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                // Failure takes precedence over cancellation. onDone is called only when the
                // future neither failed nor is cancelling.
                if (z2) {
                    ((Listener) obj).onFailure((BaseFuture) obj2);
                } else if (z) {
                    // a cancelled future only gets a null check on its listener
                    ((Listener) obj).getClass();
                } else {
                    ((Listener) obj).onDone((BaseFuture) obj2);
                }
                break;
            default:
                zzt.zzp();
                AlertDialog.Builder builderZzJ = com.google.android.gms.ads.internal.util.zzt.zzJ((Context) obj);
                builderZzJ.setMessage((String) obj2);
                // The error flag chooses the title. The dismissable flag chooses between a single
                // Dismiss button and a Learn More plus Dismiss pair.
                if (z2) {
                    builderZzJ.setTitle("Error");
                } else {
                    builderZzJ.setTitle("Info");
                }
                if (z) {
                    builderZzJ.setNeutralButton("Dismiss", null);
                } else {
                    builderZzJ.setPositiveButton("Learn More", new com.google.android.gms.ads.internal.util.LearnMoreClickListener(this));
                    builderZzJ.setNegativeButton("Dismiss", null);
                }
                builderZzJ.create().show();
                break;
        }
    }

    public DispatchTask(Context context, String str, boolean z, boolean z2) {
        this.mode = 1;
        this.target = context;
        this.value = str;
        this.error = z;
        this.dismissable = z2;
    }
}
