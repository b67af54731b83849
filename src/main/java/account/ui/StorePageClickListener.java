/*
 * Opens the store app's details page for this package, built from the context's package name. It
 * does the same for every kind value, and kind is stored but never read.
 */
package account.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The account screen's "external" row (kind 5) and layout (kind 6): both open the app's page in
 * the store app; nothing happens when no app can show it.
 */
public final class StorePageClickListener implements View.OnClickListener {
    public final int kind;

    public StorePageClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // The view's context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
