/*
 * Handles a sticker chosen in the style fragment. If the matching item is premium and the
 * activity's appOpenBlocked flag is false, it shows the host activity's reward dialog. Otherwise
 * it applies the style right away.
 */
package theme.selection

import banner.BannerHolder
import app.registry.ThemeRegistry
import app.theme.StyleEntity
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.fragment.style.adapter.OnStickerChangeListener

class ThemeSelectionListener(private val fragment: StyleFragment) : OnStickerChangeListener {

    /**
     * This is a linear scan by name, and the last match wins if names repeat. When no item
     * matches, item stays null and the style is applied directly.
     */
    override fun onStickerSelected(style: StyleEntity) {
        var item: BannerHolder? = null
        for (i in fragment.items) {
            if (style.name == i.name) item = i
        }


        val activity = (fragment.listener as? OnNewThemeListener)?.activity
        if (activity != null) {
            if (item != null && item.isPremium && !activity.appOpenBlocked) {
                val ads = ThemeRegistry.get()
                // ads.enabled chooses between the two ads. A missing ad counts as not loaded.
                val ad = if (ads.enabled) ads.ad else ads.other
                activity.dialogHelper?.show(
                    activity,
                    ad?.isAdLoaded ?: false,
                    2132083127,
                    item.id.toString(),
                    item.title,
                    "style",
                    StyleRewardCallback(activity, item, style, 2)
                )
                BaseActivity.logScreenEvent(activity, "show_dialog_watch_style")

            } else {
                activity.applyStyle(style)
            }
        } else {
            // Without an OnNewThemeListener host that has an activity, the selection is ignored.
            return
        }

    }
}
