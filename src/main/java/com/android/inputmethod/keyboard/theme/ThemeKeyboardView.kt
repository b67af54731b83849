/*
 * Shows the keyboard's theme panel: a two-column grid of themes where the user picks one, starts
 * making a new one or opens the main screen. onFinishInflate finds the RecyclerView and builds its
 * adapter and layout manager. initDataTheme then refills the repository's shared list on an io
 * thread, diffs it into the adapter's items on the main thread and moves the selection mark to the
 * theme Settings holds. The adapter's callbacks reach this view as its ThemeActionListener. A pick
 * stores the theme and sends a code to the KeyboardActionListener set through
 * setKeyboardActionListener. initDataTheme only shows data once inflation has created the adapter;
 * before that its result is dropped.
 */
package com.android.inputmethod.keyboard.theme

import adapter.ThemeActionListener
import adapter.ThemeKeyboardViewAdapter
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.latin.settings.Settings
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity
import data.ThemeRepositoryProvider
import diff.ItemDiffCallback
import app.theme.ThemeStyle as ThemeEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics.Analytics

class ThemeKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle), ThemeActionListener {

    /**
     * Assigned in onFinishInflate; initViewTheme and onMeasure both read it, so they throw
     * UninitializedPropertyAccessException if run before inflation.
     */
    private lateinit var recyclerViewTheme: RecyclerView
    /**
     * Stays null until initViewTheme, and initDataTheme's onSuccess skips both the diff and the
     * selection pass while it is null.
     */
    private var themeKeyboardViewAdapter: ThemeKeyboardViewAdapter? = null

    /**
     * Starts as EMPTY_LISTENER rather than null, so a theme click before setKeyboardActionListener
     * still has a receiver for its code.
     */
    private var mKeyboardActionListener: KeyboardActionListener =
        KeyboardActionListener.EMPTY_LISTENER

    init {
        tag = resources.getString(R.string.theme)
    }


    private fun initViewTheme() {
        (recyclerViewTheme.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = GridLayoutManager(context, 2)
        // The adapter reports clicks to this view, which sends them on to onClickThemKeyboard,
        // onCreateTheme or onShopTheme.
        themeKeyboardViewAdapter = ThemeKeyboardViewAdapter().also { it.listener = this }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 2 take one column, every other row spans the full width.
            override fun getSpanSize(position: Int): Int {
                // While the adapter is still null the comparison is false, so every row gets the
                // full two spans.
                return if (themeKeyboardViewAdapter?.getItemViewType(position) == 2) 1 else 2
            }
        }
        recyclerViewTheme.layoutManager = layoutManager
        // onMeasure pins the list's layout params to the screen size, so item changes never need
        // to resize the RecyclerView itself.
        recyclerViewTheme.setHasFixedSize(true)
        recyclerViewTheme.adapter = themeKeyboardViewAdapter
    }

    private fun launchCreateThemeActivity() {
        try {
            // The Intent is built from the application context rather than the view's, and
            // starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; a
            // failed start is only printed, so the keyboard keeps running.
            val newTheme = Intent(App.appContext, NewThemeActivity::class.java)
            newTheme.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
            App.appContext.startActivity(newTheme)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchShopActivity() {
        try {
            // Same launch pattern as launchCreateThemeActivity, but aimed at MainActivity.
            val shop = Intent(App.appContext, MainActivity::class.java)
            shop.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
            App.appContext.startActivity(shop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDataTheme() {
        // The database query runs on Schedulers.io() and the adapter is only touched in onSuccess,
        // which observeOn moves to the main thread.
        Single.fromCallable {
            val repository = ThemeRepositoryProvider.repository
            // This is the repository's own list, refilled in place; after the clear it is always
            // empty, so each call rebuilds it as a 0 marker, the "Default Theme" header and then
            // the "default" category rows.
            val themes = repository.themes
            if (themes.isNotEmpty()) {
                themes.clear()
            }
            if (themes.isEmpty()) {
                themes.add(0)
                themes.add("Default Theme")
                themes.addAll(AppDatabase.getInstance(context).themeDao().getThemesByCategory("default"))
            }
            themes
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: ArrayList<Any>) {
                    val adapter = themeKeyboardViewAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        // The diff is worked out while items still holds the old rows, because the
                        // callback compares the old list with t; only then is items replaced and
                        // the result dispatched.
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, t, 4))
                        items.clear()
                        items.addAll(t)
                        diffResult.dispatchUpdatesTo(adapter)
                    }
                    // Finds the first ThemeEntity whose internalId matches the current Settings
                    // theme; if none matches, selectedPosition keeps its old value and nothing is
                    // rebound.
                    val selectionAdapter = themeKeyboardViewAdapter
                    if (selectionAdapter != null && !selectionAdapter.selectionDisabled) {
                        val items = selectionAdapter.items
                        if (items.isNotEmpty()) {
                            val previousPosition = selectionAdapter.selectedPosition
                            for (i in 0 until items.size) {
                                val item = items[i]
                                if (item is ThemeEntity &&
                                    item.internalId == Settings.getInstance().getThemeEntity(false).internalId
                                ) {
                                    selectionAdapter.selectedPosition = i
                                    break
                                }
                            }
                            // Only the two affected rows are rebound, and negative positions are
                            // skipped; for example, a move from 3 to 5 calls notifyItemChanged(3)
                            // and then notifyItemChanged(5).
                            if (previousPosition != selectionAdapter.selectedPosition) {
                                if (previousPosition >= 0) {
                                    selectionAdapter.notifyItemChanged(previousPosition)
                                }
                                val selectedPosition = selectionAdapter.selectedPosition
                                if (selectedPosition >= 0) {
                                    selectionAdapter.notifyItemChanged(selectedPosition)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    override fun onClickThemKeyboard(themeEntity: ThemeEntity) {
        Analytics.logThemeSelected(context, themeEntity)
        // The chosen theme becomes the one the letter keyboard is drawn with.
        Settings.getInstance().setThemeEntity(themeEntity)
        // The code goes out after setThemeEntity, so whatever the listener does with it already
        // sees the new theme.
        mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_ALPHA_FROM_PANEL, KeyboardActionListener.SUGGESTION_STRIP_COORDINATE, KeyboardActionListener.SUGGESTION_STRIP_COORDINATE, false)
    }

    override fun onCreateTheme() {
        launchCreateThemeActivity()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must run before initViewTheme, which reads the lateinit field.
        recyclerViewTheme = findViewById(R.id.recyclerview_theme)

        initViewTheme()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        // The measure specs are ignored: the view takes the full screen width and height that
        // Analytics reports.
        val width = Analytics.screenWidth(context)
        val height = Analytics.screenHeight(context)

        setMeasuredDimension(width, height)

        val params = recyclerViewTheme.layoutParams
        // Params are reassigned only when they differ, because setting layoutParams requests
        // another layout and would otherwise do so on every measure pass.
        if (params.height != height || params.width != width) {
            params.width = width
            params.height = height
            recyclerViewTheme.layoutParams = params
        }
    }

    override fun onShopTheme() {
        launchShopActivity()
    }

    fun setKeyboardActionListener(keyboardActionListener: KeyboardActionListener) {
        mKeyboardActionListener = keyboardActionListener
    }

    companion object {
        /**
         * The panel's list as initDataTheme builds it, read off the main thread (BackgroundTask
         * kind 1): a 0 entry, the "Default Theme" header, then the "default" category themes.
         */
        @JvmStatic
        fun loadThemes(view: ThemeKeyboardView): Any {
            val themes = ThemeRepositoryProvider.repository.themes
            themes.clear()
            themes.add(0)
            themes.add("Default Theme")
            // Returns the repository's list itself, so a later loadThemes or initDataTheme call
            // refills this same object.
            themes.addAll(AppDatabase.getInstance(view.context).themeDao().getThemesByCategory("default"))
            return themes
        }
    }
}
