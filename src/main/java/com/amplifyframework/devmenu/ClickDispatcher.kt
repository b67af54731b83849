/*
 * Routes every click for this listener to one of many behaviours across emoji, GIF, settings,
 * clipboard, theme, background, LED style, font, sound, option, keyboard, plan, word, language,
 * note and sign-in screens, chosen by the integer discriminator fixed at construction. Each branch
 * casts capturedA and capturedB to the types it expects, so the code that creates the dispatcher
 * must pair each discriminator with matching objects, or the click throws a ClassCastException.
 * Most list branches read the holder's absoluteAdapterPosition when the click happens, look up the
 * adapter item, pass it to a listener or to the theme being edited, log an analytics event, and
 * move the adapter's selection highlight with notifyItemChanged. Any discriminator outside 0..27
 * falls through to wrapping a listener and dismissing a Snackbar.
 */
package com.amplifyframework.devmenu

import com.google.android.material.snackbar.Snackbar

import com.firebase.ui.auth.ui.email.TroubleSigningInFragment

import actions.ActionDispatcher

import adapters.RemovableAdapter
import adapters.SelectableAdapter

import analytics.FragmentAnalytics

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import themeadapter.ThemeAdapter as BackgroundAdapter

import themepage.ThemePageFragment as BackgroundFragment

import themeadapter.ThemeAdapter.Holder as BackgroundHolder

import adapter.ClipboardAdapter

import adapter.ClipboardAdapter.Holder as ClipboardHolder

import com.android.billingclient.api.ProductDetails
import com.android.inputmethod.keyboard.emoji.adapter.EmojiRecyclerAdapter
import com.android.inputmethod.keyboard.emoji.adapter.holder.EmojiRecyclerHolder
import com.android.inputmethod.keyboard.gif.adapter.GifAdapter
import com.android.inputmethod.keyboard.gif.adapter.GifPagerAdapter
import com.android.inputmethod.keyboard.gif.adapter.holder.GifHolder
import com.android.inputmethod.keyboard.gif.adapter.holder.GifPagerHolder
import com.android.inputmethod.keyboard.settings.SettingsMenuAdapter
import com.android.inputmethod.keyboard.settings.SettingsMenuViewHolder
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity
import com.ixlefen.colorkeyboard.neonled.views.RGBSwitch
import com.firebase.ui.auth.ui.AppCompatBase
import com.firebase.ui.auth.ui.email.EmailActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt

import dialog.AppDialog
import dialog.DialogHolder as RateAppDialog

import app.theme.LanguageEntity
import entities.OptionEntity
import app.theme.ThemeStyle as ThemeEntity

import utils.FontUtils

import fontpage.FontPageFragment as FontFragment
import fontui.FontLoadCallback

import fontviews.LocalFontHolder
import fontviews.OnlineFontHolder

import effect.StyleEffectAdapter.Holder as LedStyleHolder
import holders.RemovableHolder

import listeners.SearchHost as OnKeyboardClickListener

import keyboards.KeyboardAdapter
import keyboards.KeyboardHolder
import keyboards.TodayKeyboardAdapter
import keyboards.TodayKeyboardHolder

import app.adapter2.EntryListAdapter as LanguageAdapter

import app.ui.holder.ItemViewHolder as LanguageHolder

import app.model.ColorGradient as BackgroundModel
import app.model.EffectConfig as LedStyleModel
import app.model.SoundModel

import app.model2.OnlineKeyboard as LedKeyboardModel

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener
import dialogs.ThemeDialogHelper as ThemeDialogs

import notelist.NoteListAdapter as NoteAdapter
import notelist.NoteListAdapter.NoteHolder

import options.OptionListener

import optionview.OptionHolder

import picker.ColorPicker

import plans.PlanAdapter

import app.adapter.PriceViewHolder as PlanHolder

import sounds.adapter.SoundAdapter
import sounds.adapter.SoundAdapter.Holder as SoundHolder

import sounds.ui.SoundSettingsFragment as SoundFragment

import store.StateStore

import app.ui.pager.SlidePagerAdapter as SuggestAdapter

import themelist.ThemeListAdapter

import adapter.ThemeKeyboardViewAdapter

import themeview.ThemeHolder

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils

import utils.AppUtils
import app.style.BackgroundType

import words.HeaderHolder
import words.WordAdapter

import wordview.WordHolder

/**
 * Click listener shared by several screens. [discriminator] selects the handler;
 * [capturedA] and [capturedB] are the values that handler works on.
 */
class ClickDispatcher(
    @JvmField val discriminator: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
) : View.OnClickListener {

    /**
     * The when on discriminator runs exactly one branch per click. Branches that return early
     * leave onClick entirely, so any later selection update or logging in that branch is skipped
     * too.
     */
    override fun onClick(view: View) {
        when (discriminator) {
            0 -> {
                // The fragment, a Context and the clicked view go to a handler called on the
                // fragment class. Nothing is looked up here.
                DevMenuFileIssueFragment.onFileIssueClicked(capturedA as DevMenuFileIssueFragment, capturedB as Context, view)
            }
            1 -> {
                // Cases 1 through 4 each pass the adapter, its holder and the view to a handler
                // called on the adapter class. The item lookup and any position check happen
                // inside that handler.
                EmojiRecyclerAdapter.handleItemClick(capturedA as EmojiRecyclerAdapter, capturedB as EmojiRecyclerHolder, view)
            }
            2 -> {
                GifAdapter.onGifClick(capturedA as GifAdapter, capturedB as GifHolder, view)
            }
            3 -> {
                GifPagerAdapter.onPageClick(capturedA as GifPagerAdapter, capturedB as GifPagerHolder, view)
            }
            4 -> {
                SettingsMenuAdapter.onMenuClick(capturedA as SettingsMenuAdapter, capturedB as SettingsMenuViewHolder, view)
            }
            5 -> {
            /* clipboard item click → fires callback */
                val tile = capturedA as ClipboardAdapter
                val holder = capturedB as ClipboardHolder
                // Without an itemListener the click does nothing, and the item is not even looked
                // up.
                val callback = tile.itemListener
                if (callback != null) {
                    // The position is read at click time, not when the row was bound, so the item
                    // fetched is the one at the holder's current place after any inserts or
                    // removals.
                    val cp = tile.items.get(holder.absoluteAdapterPosition)
                    callback.onItemClipboardClick(cp)
                }
            }
            6 -> {
            /* theme click → notify listener and move the selection highlight */
                val holder = capturedA as ThemeHolder
                val adapter = capturedB as ThemeKeyboardViewAdapter
                // NO_POSITION (-1) means the holder is no longer bound to a row or is waiting for
                // layout. Returning here keeps -1 from being used as an index or stored as the
                // selection.
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                // The bounds check turns an out-of-range position into null instead of an
                // IndexOutOfBoundsException from get.
                val item =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position)
                    else null
                val selected = item as ThemeEntity
                val cb = adapter.listener
                // The listener hears about the click before the highlight moves. It also hears
                // about it when disableSelection is true.
                cb?.onClickThemKeyboard(selected)
                // With disableSelection set, the listener is still told, but selectedPosition and
                // the rows stay as they were.
                if (adapter.disableSelection)
                    return
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                // Only rows whose state changes are rebound. For example, with previous 2 and new
                // 5, rows 2 and 5 are notified. Clicking row 5 again notifies nothing. With
                // previous -1, meaning nothing was selected, only the new row is notified.
                if (previous != adapter.selectedPosition) {
                    if (previous >= 0)
                        adapter.notifyItemChanged(previous)
                    if (adapter.selectedPosition >= 0)
                        adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
            7 -> {
            /* rate-app dialog cancel */
                val dialog = capturedA as RateAppDialog
                val act = capturedB as Activity
                (dialog.alertDialog as AppDialog?)?.dismissDialog()
                // If the holder has no dialog, the dismiss is skipped, but the cancel event is
                // still logged with the activity.
                AppUtils.logEvent(act, "action_rate_app_cancel")
            }
            8 -> {
            /* theme list click → apply theme, then show an ad or the keyboard preview */
                val holder = capturedA as ThemeHolder
                val adapter = capturedB as ThemeListAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val selected = adapter.getItem(holder.absoluteAdapterPosition) as ThemeEntity
                // With no themeClickHandler the theme is neither applied nor logged, yet
                // selectedThemeId and the highlight below are still updated.
                val iface = adapter.themeClickHandler
                if (iface != null) {
                    val place = adapter.place
                    val activity = iface.activity
                    // The theme is applied first, so both the preview path and the ad path run
                    // after the new theme is set.
                    AppUtils.applyTheme(activity, selected)
                    // When no ad can be shown, pendingThemeApply is set and the keyboard preview
                    // opens at once. Otherwise an interstitial is shown, and this branch does not
                    // open the preview.
                    if (!activity.canShowAd()) {
                        activity.pendingThemeApply = true
                        activity.showKeyboardPreview("my_theme")
                    } else {
                        activity.showInterstitialAd("action_ads_show_keyboard")
                    }
                    // The event name carries the adapter's place. For example, place "home" gives
                    // "action_click_theme_home".
                    BaseActivity.logEvent(activity, "action_click_theme_" + place)
                }
                // selectedThemeId is recorded on every valid click, even when disableSelection
                // keeps the highlight from moving.
                adapter.selectedThemeId = selected.getThemeId()
                if (!adapter.disableSelection) {
                    val previous = adapter.selectedPosition
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    if (previous != adapter.selectedPosition) {
                        if (previous >= 0)
                            adapter.notifyItemChanged(previous)
                        if (adapter.selectedPosition >= 0)
                            adapter.notifyItemChanged(adapter.selectedPosition)
                    }
                }
            }
            9 -> {
            /* close the save-theme dialog */
                @Suppress("UNCHECKED_CAST")
                val callback = capturedA as (Boolean) -> Unit
                val act = capturedB as ThemeDialogs
                ViewUtils.onViewClicked(view)
                // The caller's callback gets false before the dialog closes and before logging.
                callback.invoke(false)
                act.alertDialog?.dismissDialog()
                // A null host skips the analytics event. A non-null host of another type makes
                // this cast throw.
                val host = act.host as NewThemeActivity?
                if (host != null)
                    FragmentAnalytics.logEvent(host, "click_close_save_theme")
            }
            10 -> {
            /* background option click → gradient, solid color or color picker */
                val holder = capturedA as BackgroundHolder
                val adapter = capturedB as BackgroundAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                val items = adapter.items
                val item =
                    if (position >= items.size && position < 0) null
                    else items.get(position)
                // Items that are not a BackgroundModel skip the theme change and the logging, but
                // they still move the selection at the end of the branch.
                if (item is BackgroundModel) {
                    val selectedListener = adapter.fragment as BackgroundFragment
                    // item.type chooses the action and the logged place. Type 2 sets a gradient, 3
                    // sets a solid color, and 4 opens the color picker. Any other type does
                    // nothing to the theme and logs an empty place.
                    val place = when (item.type) {
                        2 -> {
                            val listener = selectedListener.getThemeListener()
                            if (listener != null) {
                                // Join the gradient colors with ';'
                                val builder = StringBuilder()
                                // The colors are joined without a leading separator, and any color
                                // whose string form is empty is dropped. For example, [A, "", B]
                                // gives "A;B".
                                for (color in item.borderColors) {
                                    if (color.toString().length > 0) {
                                        if (builder.length > 0) {
                                            builder.append(";")
                                        }
                                        builder.append(color)
                                    }
                                }
                                val colors = builder.toString()
                                val activity = listener.activity
                                // The joined string is compared with the theme being edited. The
                                // background type, the colors and the preview refresh are only
                                // written when they differ, so tapping the current gradient again
                                // does not refresh the preview.
                                if (NewThemeActivity.currentThemeEntity().getGradientColors() != colors) {
                                    NewThemeActivity.currentThemeEntity().setBackgroundType(BackgroundType.GRADIENT.toString())
                                    NewThemeActivity.currentThemeEntity().setGradientColors(colors)
                                    activity.refreshPreview(false)
                                }
                            }
                            "gradient"
                        }
                        3 -> {
                            val listener = selectedListener.getThemeListener()
                            // The color goes to the listener as a string from
                            // AppUtils.colorToString. With no listener nothing is applied, but
                            // "color" is still logged.
                            listener?.onColorSelected(AppUtils.colorToString(item.color))
                            "color"
                        }
                        4 -> {
                            // This only opens the picker from the fragment. Nothing in this branch
                            // changes the theme for this item.
                            ColorPicker.show(selectedListener, 14)
                            "select_color"
                        }
                        else -> ""
                    }
                    val bundle = Bundle()
                    bundle.putString("place", place)
                    // Every BackgroundModel click logs one event, with its place under the key
                    // "place".
                    selectedListener.logEvent("click_custom_background", bundle)
                }
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                // updateSelection gets the old position, after selectedPosition already holds the
                // new one, so both rows can be refreshed.
                adapter.updateSelection(previous)
            }
            11 -> {
            /* remove an item; the last one is kept */
                val adapter = capturedA as RemovableAdapter
                val holder = capturedB as RemovableHolder
                if (adapter.items.size == 1)
                    return
                // The one-item check comes before the position check, so a single remaining item
                // is kept even if its holder is still bound.
                if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    adapter.items.removeAt(holder.absoluteAdapterPosition)
                    // notifyItemRemoved follows removeAt so the adapter's data and the
                    // RecyclerView stay in step and only that row is animated away. The owner's
                    // listener is told after both are done.
                    adapter.notifyItemRemoved(holder.absoluteAdapterPosition)
                    adapter.listener.onItemsChanged()
                }
            }
            12 -> {
            /* LED style click → select style */
                val holder = capturedA as LedStyleHolder
                val adapter = capturedB as SelectableAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                // An out-of-range position or a null entry gives null. In that case nothing is
                // applied, but the highlight still moves.
                val selected =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position) as LedStyleModel?
                    else null
                if (selected != null) {
                    val listener = adapter.listener as OnNewThemeListener?
                    if (listener != null) {
                        // The style's string form is compared with the LED style of the theme
                        // being edited. Re-tapping the current style skips the write, the preview
                        // refresh and the event, and only the highlight logic runs.
                        val updatedEffect = selected.style.toString()
                        val activity = listener.activity
                        if (NewThemeActivity.currentThemeEntity().getLedStyle() != updatedEffect) {
                            NewThemeActivity.currentThemeEntity().setLedStyle(updatedEffect)
                            activity.refreshPreview(false)
                            BaseActivity.logEvent(activity, "click_custom_efffect")
                        }
                    }
                }
                val lastIndex = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                // The same highlight rule as the theme list applies: a changed selection rebinds
                // the old row if it is at least 0, then the new row.
                if (lastIndex != adapter.selectedPosition) {
                    if (lastIndex >= 0)
                        adapter.notifyItemChanged(lastIndex)
                    if (adapter.selectedPosition >= 0)
                        adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
            13 -> {
            /* local font click → apply font and clear the other list's selection */
                val holder = capturedA as LocalFontHolder
                val adapter = capturedB as SelectableAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                // The item is read without a bounds check and used as the font name.
                val name = adapter.items.get(holder.absoluteAdapterPosition) as String
                val fragment = adapter.listener as FontFragment
                val iface = fragment.themeCallback
                // The font reaches the theme only when themeCallback is an OnNewThemeListener. The
                // preview, the log and the selection below run either way.
                val keyboard = if (iface is OnNewThemeListener) iface else null
                if (keyboard != null) {
                    keyboard.onFontSelected(name)
                }
                // select(-1) clears the online font list, so the two font lists never both show a
                // selection after a local pick.
                fragment.onlineFontAdapter?.select(-1)
                // The preview gets the typeface loaded from "font_medium.ttf", with sample text
                // from a string resource of the fragment's context.
                val tf = FontUtils.getTypeface(fragment.getFragmentContext(), "font_medium.ttf")
                val ctx = fragment.getFragmentContext()
                val previewText = ctx.getString(2132082863)
                fragment.setPreviewFont(tf, previewText)
                val fontBundle = Bundle()
                fontBundle.putString("font", name)
                fragment.logEvent("click_custom_font", fontBundle)
                // The local list's highlight moves last, after the event is logged.
                adapter.select(holder.absoluteAdapterPosition)
            }
            14 -> {
            /* online font click → load font and clear the other list's selection */
                val adapter = capturedA as SelectableAdapter
                val holder = capturedB as OnlineFontHolder
                val position = holder.absoluteAdapterPosition
                // An out-of-range or null entry skips the listener, the cross-list clearing and
                // the loading, but select(position) below still runs.
                val styleVal =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position) as String?
                    else null
                if (styleVal != null) {
                    val fragment = adapter.listener as FontFragment
                    val iface = fragment.themeCallback
                    val keyboard = if (iface is OnNewThemeListener) iface else null
                    if (keyboard != null) {
                        keyboard.onFontSelected(styleVal)
                    }
                    // This mirrors the local-font branch: choosing an online font clears the local
                    // list's selection before loading starts.
                    fragment.localFontAdapter?.select(-1)
                    AppUtils.loadFont(styleVal, fragment.getFragmentContext(), FontLoadCallback(fragment, styleVal, 0))
                }
                // select runs on every click, whether or not a font name was found.
                adapter.select(position)
            }
            15 -> {
            /* sound item click → play preview, then apply or ask to watch a reward */
                val holder = capturedA as SoundHolder
                val adapter = capturedB as SoundAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val sound = adapter.items.get(holder.absoluteAdapterPosition) as SoundModel
                val fragment = adapter.fragment as SoundFragment

                // The "default_sound" entry plays the system keypress effect at the user's system
                // sound volume. Every other entry is loaded by name from the raw resources into
                // the fragment's SoundPool.
                if (sound.fileName == "default_sound") {
                    val audioManager = fragment.audioManager
                    if (audioManager != null) {
                        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, fragment.settings.getCurrent().getSystemSoundVolume())
                    }
                } else {
                    val soundPool = fragment.soundPool
                    if (soundPool != null) {
                        // The load-complete listener is attached before load, so it is in place
                        // when this load finishes.
                        soundPool.setOnLoadCompleteListener(fragment.loadCompleteListener)
                        try {
                            val resources = fragment.getResources()
                            // The raw resource id is found by the sound's file name within the
                            // app's package. If the lookup or the load throws, the stack trace is
                            // printed and a fixed raw resource is loaded instead.
                            val rawResId = resources.getIdentifier(sound.fileName, "raw", fragment.getFragmentContext().getPackageName())
                            fragment.soundPool?.load(fragment.getFragmentContext(), rawResId, 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fragment.soundPool?.load(fragment.getFragmentContext(), 2132017154, 1)
                        }
                    }
                }
                val callback = fragment.themeCallback
                val previewListener = if (callback is OnNewThemeListener) callback else null
                if (previewListener != null) {
                    // The preview plays for every sound. Applying it is gated: a premium sound on
                    // an activity that is not unlocked opens the reward dialog, and every other
                    // case applies the sound at once.
                    val gated = sound.isPremium
                    val activity = previewListener.activity
                    if (gated) {
                        if (!activity.isUnlocked) {
                            val dialogs = activity.themeDialogs
                            if (dialogs != null) {
                                val state = StateStore.getState()
                                // usePrimary picks which of the two option sets decides the reward
                                // flag. A missing set counts as disabled.
                                val options = if (state.usePrimary) state.primary else state.secondary
                                val rewardUnit = options?.isEnabled() ?: false
                                // The dialog's callback is an ActionDispatcher carrying the
                                // activity and this sound.
                                val cb = ActionDispatcher(5, activity, sound)
                                val rewardMsg = sound.rewardValue
                                dialogs.showRewardDialog(activity,
                                    rewardUnit,
                                    2132083126,
                                    sound.name,
                                    rewardMsg,
                                    "sound",
                                    cb)
                            }
                            // The dialog event is logged even when the activity has no
                            // themeDialogs and no dialog was shown.
                            BaseActivity.logEvent(activity, "show_dialog_watch_sound")
                        } else {
                            activity.applySound(sound)
                        }
                    } else {
                        activity.applySound(sound)
                    }
                }
                // The click is logged for every sound that was found, premium or not, and whether
                // or not a theme listener exists.
                val soundBundle = Bundle()
                soundBundle.putString("sound", sound.name)
                soundBundle.putBoolean("is_premium", sound.isPremium)
                fragment.logEvent("click_custom_sound", soundBundle)
            }
            16 -> {
            /* option click → callback */
                val adapter = capturedA as SelectableAdapter
                val holder = capturedB as OptionHolder
                val position = holder.absoluteAdapterPosition
                // Nothing happens unless the position is in range, the entry is non-null and the
                // adapter has an OptionListener.
                val settings =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position) as OptionEntity?
                    else null
                if (settings != null) {
                    val selected = adapter.listener as OptionListener?
                    if (selected != null)
                        selected.onOptionSelected(settings)
                }
            }
            17 -> {
            /* keyboard click in a category list */
                val holder = capturedA as KeyboardHolder
                val adapter = capturedB as KeyboardAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                val item =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position)
                    else null
                val category = item as LedKeyboardModel
                val listener = adapter.listener
                if (listener != null)
                    // The adapter's category is passed as the source label. The "today" list
                    // passes "today" and the suggestion pager passes "suggest", so one listener
                    // method can tell the three lists apart.
                    listener.onKeyboardClick(category, adapter.category)
            }
            18 -> {
            /* keyboard click in the "today" list */
                val holder = capturedA as TodayKeyboardHolder
                val adapter = capturedB as TodayKeyboardAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                val item =
                    if (position >= 0 && position < adapter.items.size) adapter.items.get(position)
                    else null
                val category = item as LedKeyboardModel
                val listener = adapter.listener
                if (listener != null)
                    listener.onKeyboardClick(category, "today")
            }
            19 -> {
            /* suggested keyboard click */
                val adapter = capturedA as SuggestAdapter
                // capturedB is the suggested item itself, not a holder, so no position lookup is
                // needed.
                val suggestion = capturedB
                val listener = adapter.listener as OnKeyboardClickListener?
                if (listener != null)
                    listener.onKeyboardClick(suggestion as LedKeyboardModel, "suggest")
            }
            20 -> {
            /* premium plan click → log selection and move the highlight */
                val adapter = capturedA as PlanAdapter
                val holder = capturedB as PlanHolder
                val listener = adapter.listener
                if (listener != null) {
                    val sku = adapter.items.get(holder.absoluteAdapterPosition)
                    val activity = listener as PremiumActivity
                    // A ProductDetails item supplies its name, and any other item uses toString.
                    // For example, " Monthly Plan" is trimmed and its spaces replaced, giving
                    // "select_Monthly_Plan".
                    val name = if (sku is ProductDetails) sku.getName() else sku.toString()
                    BaseActivity.logEvent(activity, "select_" + name.trim().replace(" ", "_"))
                }
                val position = holder.absoluteAdapterPosition
                // Both rows are notified before selectedPosition is set. Unlike the other list
                // branches, this one rebinds the row even when it was already selected.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.notifyItemChanged(position)
                adapter.selectedPosition = position
            }
            21 -> {
            /* header click */
                val holder = capturedA as HeaderHolder
                val adapter = capturedB as WordAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                // A header has no item to fetch. The branch only checks that the holder is still
                // bound before telling the listener.
                adapter.listener.onHeaderClick()
            }
            22 -> {
            /* word click */
                val holder = capturedA as WordHolder
                val adapter = capturedB as WordAdapter
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION)
                    return
                val position = holder.absoluteAdapterPosition
                val item =
                    if (position >= 0 && position < adapter.words.size) adapter.words.get(position)
                    else null
                // The word comes from adapter.words, not from an items list, and is passed on with
                // the flag true.
                val word = item as String
                adapter.listener.onWordClick(word, true)
            }
            23 -> {
            /* dictionary download dialog cancel → dismiss */
                val dialog = capturedA as AppDialog
                val act = capturedB as LanguageActivity
                // The dialog closes before the cancel event is logged against the language
                // activity.
                dialog.dismissDialog()
                BaseActivity.logEvent(act, "click_auto_download_dictionary_cancel")
            }
            24 -> {
            /* language item click → toggle enabled */
                val holder = capturedA as LanguageHolder
                val adapter = capturedB as LanguageAdapter
                val position = holder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION)
                    return
                // The binding must be non-null here; the !! throws otherwise.
                val binding = holder.binding!!
                // The new state is the inverse of the switch as currently shown, and the switch is
                // set to it before any model changes.
                val checked = !(binding.languageSwitch as RGBSwitch).isChecked()
                (binding.languageSwitch as RGBSwitch).setChecked(checked)
                val listener = adapter.listener
                val selected = adapter.items.get(position) as LanguageEntity
                val activity = listener as LanguageActivity
                val languages = activity.languageEntities
                // The entity is looked up by equality in activity.languageEntities, a different list from
                // adapter.items.
                val selectedIndex = languages.indexOf(selected)
                // Any manual toggle first turns off the use-system-language preference and its
                // switch.
                activity.getPrefs().putBoolean("key_use_system_language", false)
                activity.updateSwitch(false)
                val current = languages.get(selectedIndex) as LanguageEntity
                // The entity is only written when its state really changes. Enabling an entry that
                // is already enabled leaves the list untouched, and set writes the same object
                // back at its index.
                if (current.enabled != checked) {
                    current.enabled = checked
                    languages.set(selectedIndex, current)
                    if (!checked) {
                        // With no language left enabled, fall back to the system language
                        val hasEnabled = languages.any { (it as LanguageEntity).enabled }
                        if (!hasEnabled) {
                            activity.updateSwitch(true)
                        }
                    }
                }
                val bundle = Bundle()
                // Only the logging is wrapped. If getting the language code or logging throws, the
                // stack trace is printed and the toggle still stands.
                try {
                    bundle.putString("language_country", current.languageCountry)
                    activity.logEvent("action_language_country", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The download status is read from adapter.items at the row position, while the
                // confirm dialog gets the entity from languageEntities at selectedIndex.
                val downloadStatus = (adapter.items.get(position) as LanguageEntity).status
                val suggested = App.getAppContext().getString(2132084828)
                // The confirm dialog appears only when a language is switched on and its status
                // equals a string resource of the app context. Switching a language off never
                // prompts.
                if (downloadStatus == suggested && checked) {
                    val actCast = adapter.listener as LanguageActivity
                    val suggestionAt = actCast.languageEntities.get(selectedIndex) as LanguageEntity
                    actCast.showConfirmDialog(true, suggestionAt)
                }
            }
            25 -> {
            /* note item click */
                val adapter = capturedA as NoteAdapter
                val holder = capturedB as NoteHolder
                // getNote can return null, and then the click is ignored. The same position is
                // passed along with the note.
                val note = adapter.getNote(holder.absoluteAdapterPosition)
                if (note != null)
                    adapter.listener.onClickItemNote(note, holder.absoluteAdapterPosition)
            }
            26 -> {
            /* trouble signing in → switch to the trouble-signing-in fragment */
                val step = capturedA as com.firebase.ui.auth.ui.email.EmailLinkFragment
                val email = capturedB as String?
                val activity: AppCompatBase = step.listener as EmailActivity
                // The email, which may be null, is passed to the new fragment under "extra_email"
                // before the activity switches to it.
                val fragment = TroubleSigningInFragment()
                val args = Bundle()
                args.putString("extra_email", email)
                fragment.setArguments(args)
                // The listener of the email-link step must be an EmailActivity. The fragment is
                // swapped in under the tag "TroubleSigningInFragment".
                activity.switchFragment(fragment, "TroubleSigningInFragment", true, true)
            }
            27 -> {
            /* idp welcome-back prompt */
                val promptView = capturedA as WelcomeBackIdpPrompt
                val emailOrProvider = capturedB as String?
                promptView.mProvider.startSignIn(promptView.getAuthUI().mAuth,
                    promptView, emailOrProvider)
            }
            else -> {
                // Run the wrapped listener, then dismiss the snackbar
                val snackbar = capturedA as Snackbar
                val original = capturedB as View.OnClickListener
                // The wrapped listener must be non-null, and it handles the click before the
                // snackbar is dismissed.
                original.onClick(view)
                // The snackbar is dismissed only after the wrapped listener returns. If that
                // listener throws, the snackbar stays visible.
                snackbar.dismiss()
            }
        }
    }
}
