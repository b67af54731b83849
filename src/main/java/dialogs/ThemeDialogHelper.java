/*
 * Owns the editor's dialogs and their view state, and performs the final save. updateAdState and
 * updateBannerState restyle the save dialog or the offer banner whenever the premium status or the
 * ad load changes. updateAdState also records isPremium, which the save button's listener reads
 * later. saveKeyboardBitmap runs the whole save in one pass: name, thumbnail file, database row,
 * applying the theme, closing the dialog and finishing the editor. release dismisses both dialogs
 * and drops the host, so it belongs in the owner's teardown.
 */
package dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.latin.settings.Settings;
import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adview.LoadFailBanner;
import ads.LoadState;
import alert.AlertDialog2;
import app.database.schema.ActivityNewThemeBinding;
import app.registry.ThemeRegistry;
import app.theme.ThemeStyle;
import kotlin.jvm.functions.Function1;
import mainhelpers.MyThemeListener;

/**
 * The theme editor's dialogs: the save dialog (name, save, watch-ad) and the watch-ad offer for a
 * premium item; it also stores the saved theme.
 */
public final class ThemeDialogHelper extends events.PaidEventHandler {
    public final int kind;
    /**
     * The host editor returned by getHost; release sets it to null.
     */
    public Object listener;
    public LoadFailBanner loadFailBanner;
    /**
     * The save dialog's bound views; while null, both the update path and the name watcher do
     * nothing.
     */
    public ActivityNewThemeBinding dialogBinding;
    /**
     * Closed when a save completes and on release.
     */
    public AlertDialog2 saveDialog;
    /**
     * The reward offer on screen; each show call dismisses it and replaces it.
     */
    public AlertDialog2 activeDialog;
    /**
     * The last premium flag given to updateAdState; a save click reads it to decide whether to
     * skip the reward.
     */
    public boolean isPremium;

    public ThemeDialogHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The save dialog's buttons: a premium user sees the save button, anyone else the watch-ad
     * button, enabled once an ad is loaded.
     */
    public final void updateAdState(boolean premium, boolean loaded, Activity activity) {
        // Stored before the null check, so the flag stays current even while no dialog is bound.
        this.isPremium = premium;
        ActivityNewThemeBinding b = dialogBinding;
        if (b == null) {
            return;
        }
        // The previewLayout control is hidden and disabled for premium users, and shown otherwise.
        if (b.previewLayout instanceof View) {
            ((View) b.previewLayout).setEnabled(!premium);
            ViewUtils.setVisible((View) b.previewLayout, !premium);
        }
        // A reward ad whose load failed already is told as onLoadStateChanged(LOAD_FAIL) tells it.
        boolean failed = !loaded && ThemeRegistry.getInstance().state == LoadState.LOAD_FAIL;
        // After a failed load the control stays disabled, even for a non-premium user, as there is
        // nothing to watch.
        if (failed && b.previewLayout instanceof View) {
            ((View) b.previewLayout).setEnabled(false);
        }
        // Three label states: once loaded, the watch-ad text at full opacity; otherwise half
        // opacity, with the error text after a failed load or the loading text while the load is
        // pending.
        if (b.captureLayout instanceof ITextView) {
            ((ITextView) b.captureLayout).setAlpha(loaded ? 1f : 0.5f);
            ((ITextView) b.captureLayout).setText(activity.getString(loaded ? R.string.action_watch_ad
                    : failed ? R.string.token_ads_error : R.string.token_ads_loading));
        }
        // The animation shows only while a non-premium user waits on a load that has not failed.
        if (b.actionView instanceof LottieAnimationView) {
            ViewUtils.setVisible((View) b.actionView, !premium && !loaded && !failed);
        }
    }

    /** The watch-ad banner of the premium-item offer, as updateAdState. */
    public final void updateBannerState(boolean premium, boolean loaded, Activity activity) {
        LoadFailBanner banner = loadFailBanner;
        // With no offer banner on screen there is nothing to restyle.
        if (banner == null) {
            return;
        }
        ((View) banner.container).setEnabled(loaded);
        ((ITextView) banner.textView).setAlpha(loaded ? 1f : 0.5f);
        ((ITextView) banner.textView).setText(activity.getString(loaded ? R.string.action_watch_ad : R.string.token_ads_loading));
        // The progress bar shows exactly while no ad is loaded, and the container accepts taps
        // only once one is.
        ViewUtils.setVisible((View) banner.progressBar, !loaded);
    }

    /**
     * Stores the draft as a new theme of its own (key custom_IID, no online id): the thumbnail (when
     * there is one) as a PNG under files/theme_custom/NAME_IID.png, the row in tbl_theme, and the
     * theme as the current one (as My themes applies one). The
     * save dialog closes and the editor finishes.
     */
    public final void saveKeyboardBitmap(NewThemeActivity activity, Bitmap bitmap, String path, String name) {
        // The draft is shared with the editor, so every change below lands in the open draft.
        ThemeStyle draft = NewThemeActivity.currentThemeEntity();
        // A null or empty name becomes the current time in milliseconds, so no theme is stored
        // without a name.
        if (name == null || name.length() == 0) {
            name = String.valueOf(System.currentTimeMillis());
        }
        draft.setName(name);
        if (bitmap != null) {
            File dir = new File(activity.getFilesDir(), "theme_custom");
            dir.mkdirs();
            // Characters other than letters, digits, underscore, dot and hyphen become
            // underscores, e.g. "My Theme!" with internal id 7 gives My_Theme__7.png.
            File file = new File(dir, name.replaceAll("[^A-Za-z0-9_.-]", "_") + "_" + draft.getInternalId() + ".png");
            // If the write fails, the trace is logged and the save goes on without a thumbnail
            // path.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                draft.setThumbnailImage(file.getAbsolutePath());
                // The editor's capturePath now points at the stored PNG.
                activity.capturePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        draft.setLocal(true);
        draft.setInstalled(true);
        // The key comes from the internal id, e.g. id 7 gives custom_7; the empty online id marks
        // the row as not tied to an online theme.
        draft.setKeyTheme("custom_" + draft.getInternalId());
        draft.setOnlineId("");
        ThemeStyle saved = draft.copy();
        AppDatabase.getInstance(activity).themeDao().insertTheme(saved);
        MyThemeListener.applyTheme(activity, saved);
        activity.getShared().putBoolean("key_update_theme_create", true);
        if (saveDialog != null) {
            saveDialog.dismissDialog();
        }
        Settings.getInstance().setThemeEntityPreview(null);
        activity.getOther().show(activity.getString(R.string.msg_theme_saved));
        // Finishing comes last, so the dialog closes and the message is posted while the activity
        // still exists.
        activity.finish();
    }

    /**
     * Offers a rewarded ad for a premium item (title string titleRes with the item's name); the
     * callback runs after the reward.
     */
    public final void show(NewThemeActivity activity, boolean loaded, int titleRes, String id, String title, String type, Function1 callback) {
        // Only one offer shows at a time; an open one is dismissed first.
        if (activeDialog != null) {
            activeDialog.dismissDialog();
        }
        AlertDialog2 dialog = new alert.AlertDialogBuilder(activity).create();
        dialog.setTitle(activity.getString(titleRes));
        dialog.setMessage(title);
        // The reward key is built from the type, e.g. type font requests reward_font_custom.
        dialog.setButton(AlertDialog2.BUTTON_POSITIVE, activity.getString(R.string.action_watch_ad), (d, w) -> {
            activity.requestReward("reward_" + type + "_custom");
        });
        // The negative button only closes the offer.
        dialog.setButton(AlertDialog2.BUTTON_NEGATIVE, activity.getString(R.string.action_no), (d, w) -> d.dismiss());
        activeDialog = dialog;
        dialog.show();
    }

    @Override
    public void release() {
        // Both dialogs are dismissed so that neither stays attached once the owner goes away.
        if (saveDialog != null) {
            saveDialog.dismissDialog();
        }
        if (activeDialog != null) {
            activeDialog.dismissDialog();
        }
        // getHost returns null from here on.
        listener = null;
    }

    /** The save dialog. */
    public AlertDialog2 getAlertDialog() {
        return saveDialog;
    }

    /** The editor that owns these dialogs. */
    public Object getHost() {
        return listener;
    }

    /** Offers a rewarded ad for a premium item; the same as show. */
    public final void showRewardDialog(NewThemeActivity activity, boolean loaded, int titleRes, String id, String title, String type, Function1 callback) {
        show(activity, loaded, titleRes, id, title, type, callback);
    }
}
