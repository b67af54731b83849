/*
 * Turns a downloaded online keyboard theme into a stored local theme inside an RxJava mapping
 * step. apply builds a thumbnail path under the root directory, plus a background image path when
 * the background is a bitmap. It takes the next theme id from the theme report store and registers
 * a new emoji style row when an emoji asset was supplied. It then builds an app.theme.ThemeStyle
 * from these values, inserts it and returns it. Database work runs on the calling thread, and an
 * exception yields the default theme from Settings instead of an error.
 */
package app.content.cache;

import android.content.Context;

import app.style.BackgroundType;
import app.model2.EmojiAsset;
import app.model2.OnlineKeyboard;
import app.theme.StyleEntity;
import app.theme.ThemeStyle;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ThemeReportStore;
import io.reactivex.rxjava3.functions.Function;

import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import java.io.File;

public final class ThemeLoader implements Function {
    public final ContentCache owner;
    public final Context context;
    public final OnlineKeyboard keyboard;
    /**
     * The downloaded style description from app.model2, a different type from the
     * app.theme.ThemeStyle that apply returns.
     */
    public final app.model2.ThemeStyle style;
    public final EmojiAsset emojiAsset;
    public final File rootDir;

    public ThemeLoader(ContentCache contentCache, Context context, OnlineKeyboard onlineKeyboard, app.model2.ThemeStyle themeStyle, EmojiAsset emojiAsset, File file) {
        this.owner = contentCache;
        this.context = context;
        this.keyboard = onlineKeyboard;
        this.style = themeStyle;
        this.emojiAsset = emojiAsset;
        this.rootDir = file;
    }

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        OnlineKeyboard onlineKeyboard = this.keyboard;
        app.model2.ThemeStyle themeStyle = this.style;
        File file = this.rootDir;
        try {
            String keyTheme = themeStyle.getKeyTheme();
            // With keyTheme "neon" and thumb key "a.png" this gives neon/thumbs_theme/a.png, which
            // is then resolved under rootDir.
            String thumbPath = keyTheme + "/thumbs_theme/" + onlineKeyboard.getThumbPhotoKey();
            String absolutePath = file.getAbsolutePath();
            File thumbFile = new File(absolutePath, thumbPath);
            String backgroundPath = keyTheme + "/background/" + themeStyle.getBackground();
            // bitmap backgrounds are stored next to the theme files
            String background = java.util.Objects.equals(themeStyle.getTypeBackground(), BackgroundType.BITMAP.toString()) ? new File(file.getAbsolutePath(), backgroundPath).getAbsolutePath() : themeStyle.getBackground();
            ThemeReportStore themeStore = AppDatabase.Companion.getInstance(context).themeReportStore();
            ThemeStyle latestTheme = themeStore.getLatest();
            int styleId = 1;
            // New ids are one past the id of the row getLatest returns, so a latest theme with id
            // 7 gives 8, and a null result gives 1.
            int themeId = latestTheme != null ? latestTheme.getId() + 1 : 1;
            EmojiAsset emojiAsset = this.emojiAsset;
            // With an emoji asset, a fresh style row is inserted and its id is used; without one,
            // the theme reuses the style id carried by the downloaded style.
            if (emojiAsset != null) {
                ShortcutStyleDao styleDao = AppDatabase.Companion.getInstance(context).shortcutStyleDao();
                StyleEntity latestStyle = styleDao.getLatest();
                if (latestStyle != null) {
                    styleId = latestStyle.getId() + 1;
                }
                StyleEntity styleEntity = new StyleEntity();
                styleEntity.setId(styleId);
                styleEntity.setName(emojiAsset.getName());
                styleEntity.setPath(emojiAsset.getPath());
                styleEntity.setWidth(emojiAsset.getWidth());
                styleEntity.setHeight(emojiAsset.getHeight());
                // This insert stays in place if a later step throws, so a failure after it can
                // leave a style row that no theme refers to.
                styleDao.insert(styleEntity);
            } else {
                styleId = themeStyle.getStyleId();
            }
            String absolutePath2 = thumbFile.getAbsolutePath();
            ThemeStyle fromDownload = ThemeStyle.fromDownload(onlineKeyboard, themeStyle, themeId, styleId, absolutePath2, background);
            themeStore.insert(fromDownload);
            return fromDownload;
        } catch (Exception e) {
            e.printStackTrace();
            return Settings.Companion.getInstance().getThemeEntityDefault();
        }
    }
}
