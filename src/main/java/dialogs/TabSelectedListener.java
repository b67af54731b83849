/*
 * Serves the theme editor both as the bottom bar's item listener and as a content-picker callback.
 * For a tab, the tapped item's index in the bottom menu becomes the pager page. For a picked file,
 * the file is first copied into the app's private theme_custom folder; its path then goes into the
 * shared draft and the preview is redrawn. A cancelled pick or a failed copy leaves the draft as
 * it was.
 */
package dialogs;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.theme.ThemeStyle;

/**
 * kind 0: a bottom-navigation tab turns the editor's pager to its page. kind 1: a picked image
 * becomes the draft's background. kind 2: a picked font file becomes the draft's font.
 */
public final class TabSelectedListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Uri> {
    public final NewThemeActivity activity;
    public final int kind;

    public TabSelectedListener(NewThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Menu order is taken as pager order, so menu item i shows page i.
        Menu menu = ((NavigationBarView) activity.binding.bottomNav).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                ((ViewPager2) activity.binding.pager).setCurrentItem(i, false);
                return true;
            }
        }
        // Returning false tells the bar not to show an unknown item as selected.
        return false;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null uri means the picker closed without a choice.
        if (uri == null) {
            return;
        }
        // Kind 1 stores an image named without an extension; any other kind stores a .ttf font.
        File file = copy(uri, kind == 1 ? "background_custom" : "font_custom.ttf");
        if (file == null) {
            return;
        }
        ThemeStyle draft = NewThemeActivity.currentThemeEntity();
        if (kind == 1) {
            // Both type and path are set, so the draft names a bitmap background held in the
            // copied file.
            draft.setBackgroundTypeName("BITMAP");
            draft.setBackground(file.getAbsolutePath());
        } else {
            draft.setFontLabel(file.getAbsolutePath());
        }
        activity.refreshPreview(false);
    }

    private File copy(Uri uri, String name) {
        File dir = new File(activity.getFilesDir(), "theme_custom");
        dir.mkdirs();
        // The millisecond prefix gives every pick its own file, so repeated picks do not overwrite
        // one another.
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The provider may hand back no stream; the caller then treats the pick as failed.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
