/*
 * Shows clipboard history as a keyboard panel, with a switch that turns the clipboard on or off.
 * The views exist only after onFinishInflate binds them, so initViewClipboard and every updateData
 * call must come after it. updateData reads clips from the database, and the result depends on the
 * saved enabled flag. It then merges them into the adapter's list with DiffUtil and scrolls to the
 * top. Changes to the switch and to the "key_update_data_clipboard" preference both run it again,
 * and tapping an item hands the clip to the keyboard action listener.
 */
package com.android.inputmethod.keyboard.clipboard

import app.prefs.KeyChangeListener
import app.prefs.PreferenceEditor
import adapter.ClipboardAdapter
import adapter.ClipboardItemListener
import androidx.room.RoomSQLiteQuery
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dao.ClipItemDao
import app.theme.ClipItemEntity
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.latin.settings.Settings
import com.android.inputmethod.latin.settings.SettingsValues
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase
import com.ixlefen.colorkeyboard.neonled.views.RGBSwitch
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView
import com.ixlefen.colorkeyboard.neonled.views.nested.CustomNestedScrollView
import app.analytics.Analytics
import java.util.ArrayList
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils
import app.data.AppContainer
import app.analytics.AdAnalytics
import diff.ItemDiffCallback

class ClipboardKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), KeyChangeListener {
    /**
     * Preference store that saves the enabled flag and calls onKeyChangeListener when a key
     * changes.
     */
    private val iShared: PreferenceEditor
    private val clipDao: ClipItemDao
    private lateinit var rlEnable: RelativeLayout
    private lateinit var swEnable: RGBSwitch
    private lateinit var tvClipboard: FilterColorTextView
    private lateinit var tvGuide1: FilterColorTextView
    private lateinit var tvGuide2: FilterColorTextView
    private lateinit var rvClipboard: RecyclerView
    private lateinit var scroll: CustomNestedScrollView
    /**
     * Starts as the empty listener, so an item tapped before setKeyboardActionListener is called
     * reaches no real handler.
     */
    private var mKeyboardActionListener: KeyboardActionListener =
        KeyboardActionListener.EMPTY_LISTENER
    private var adapter: ClipboardAdapter? = null
    /**
     * Read from Settings on every access, so it always gives the current values and never a copy
     * cached at construction.
     */
    private val mSettings: SettingsValues
        get() = Settings.getInstance().current

    init {
        iShared = PreferenceEditor.getInstance(context)
        clipDao = AppDatabase.getDatabase(context).clipItemDao()
        iShared.registerListener(this)
        // Held only while attached: a panel that is gone (closed, or inflated anew) is let go.
        iShared.registerWhileAttached(this, this)
        setTag(context.getString(R.string.keyboard_view_clipboard_layout))
    }

    /**
     * Needs the views bound in onFinishInflate; the !! throws if the setting holds null.
     */
    private fun initViewClipboard() {
        val enable = mSettings.mClipboardEnabled!!
        swEnable.isChecked = enable
        updateEnable(enable)

        // Tapping the row flips the switch, which fires the checked-change listener below, so the
        // row and the switch share one path.
        rlEnable.setOnClickListener {
            swEnable.isChecked = !swEnable.isChecked
        }

        swEnable.setTextColor(
            colorFunction()
        )

        // The preference is saved first, then the list is reloaded (all clips when off) and the
        // guide text is shown or hidden.
        swEnable.setOnCheckedChangeListener { _, isChecked ->
            iShared.putBoolean("key_clipboard_enabled", isChecked)
            updateData(!isChecked)
            updateEnable(isChecked)
            logEvent(if (isChecked) "click_keyboard_clipboard_enable" else "click_keyboard_clipboard_disable")
        }

        adapter = ClipboardAdapter(context).apply {
            itemListener = object : ClipboardItemListener {
                override fun onItemClipboardClick(itemEntity: ClipItemEntity) {
                    mKeyboardActionListener.onClipboardInput(itemEntity)
                    logEvent("click_keyboard_clipboard_item")
                }

                override fun onItemClipboardLongClick(itemEntity: ClipItemEntity) {
                    // Write the item back to the database inside a transaction
                    val database = clipDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        clipDao.entityAdapter.handle(itemEntity)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                    // The label comes from the entity's pinned field as it stands after handle has
                    // run.
                    val pinned = itemEntity.pinned
                    val label = if (pinned) "Pin" else "Unpin"
                    val application = App.getInstance()
                    AppContainer.getInstance(application)
                        .showMessage("This Item is $label")
                }
            }
        }
        rvClipboard.setAdapter(adapter)
        // Three columns, and items of different heights pack into the shortest column.
        rvClipboard.setLayoutManager(
            StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
        )

    }

    /**
     * Any exception from analytics is printed and swallowed, so a logging failure cannot break a
     * click.
     */
    private fun logEvent(event: String, bundle: Bundle? = Bundle()) {
        try {
            Analytics.logEvent(context, event, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun colorFunction(): Int {
        return Color.GRAY
    }

    /**
     * The first guide line shows only while the clipboard is disabled.
     */
    private fun updateEnable(isEnable: Boolean) {
        ViewUtils.viewVisible(tvGuide1, !isEnable)
    }

    fun configChanged() {
        tvClipboard.configLayoutChange()
        tvGuide1.configLayoutChange()
        tvGuide2.configLayoutChange()
    }

    /**
     * Views must be bound before initViewClipboard touches them; the first load uses the switch
     * state that initViewClipboard has just set.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        rlEnable = findViewById(R.id.rl_enable)
        swEnable = findViewById(R.id.sw_enable)
        tvClipboard = findViewById(R.id.tv_clipboard)
        tvGuide1 = findViewById(R.id.tv_guide_1)
        tvGuide2 = findViewById(R.id.tv_guide_2)
        rvClipboard = findViewById(R.id.rv_clipboard)
        scroll = findViewById(R.id.clipboard_scroll)
        initViewClipboard()
        updateData(!swEnable.isChecked)
        configChanged()
    }

    /**
     * Every other key is ignored; a reload request reuses the enabled flag from Settings, not from
     * the switch.
     */
    override fun onKeyChangeListener(sharedPreferences: SharedPreferences, key: String) {
        if ("key_update_data_clipboard" == key) {
            updateData(!mSettings.mClipboardEnabled!!)
        }
    }

    /**
     * Overrides the parent's measured size with the full screen size from the helpers. The list
     * and the scroll view get new layout params only when they differ, because setting them
     * requests another layout pass.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutWidth: Int = Analytics.getScreenWidth(context)
        val layoutHeight: Int = Analytics.getScreenHeight(context)
        setMeasuredDimension(layoutWidth, layoutHeight)
        val params = rvClipboard.layoutParams
        if (params.height != layoutHeight || params.width != layoutWidth) {
            params.width = layoutWidth
            params.height = layoutHeight
            rvClipboard.setLayoutParams(params)
        }
        val paramScroll = scroll.layoutParams
        if (paramScroll.height != layoutHeight || paramScroll.width != layoutWidth) {
            paramScroll.width = layoutWidth
            paramScroll.height = layoutHeight
            scroll.setLayoutParams(paramScroll)
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        AdAnalytics.logEvent(
            "onVisibilityChanged",
            "visibility: $visibility"
        )
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener
    }

    /**
     * isShowAll true loads every clip; false loads only recent or pinned clips, and falls back to
     * every clip when that query finds none.
     */
    fun updateData(isShowAll: Boolean) {
        var datas: ArrayList<ClipItemEntity>
        if (isShowAll) {
            datas = clipDao.getAllClips()
        } else {
            // The window is one hour in milliseconds: with now = 10,000,000 the cutoff is
            // 10,000,000 − 3,600,000 = 6,400,000, so a clip stamped 6,400,001 qualifies.
            val since = System.currentTimeMillis() - 60 * 60 * 1000
            // AND binds tighter than OR, so this reads (guide = 0 AND recent) OR (pinned = 1 AND
            // guide = 0): guide rows never appear, and pinned rows appear whatever their age.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM clip_items WHERE guide = 0 AND timestamp > ? OR pinned = 1 AND guide = 0 ORDER BY timestamp DESC",
                1,
            )
            query.bindLong(1, since)
            val database = clipDao.database
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = dbQuery(database, query, false, null)
            // The finally block closes the cursor and releases the pooled query even if a column
            // lookup throws.
            datas = try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val contentIndex = getColumnIndexOrThrow(cursor, "content")
                val mimeTypeIndex = getColumnIndexOrThrow(cursor, "mime_type")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                val pinnedIndex = getColumnIndexOrThrow(cursor, "pinned")
                val guideIndex = getColumnIndexOrThrow(cursor, "guide")
                // Sized to the row count so the list does not grow while it is filled.
                val recentClips = ArrayList<ClipItemEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    // Null text columns stay null in the entity instead of becoming empty strings.
                    val content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex)
                    val mimeType = if (cursor.isNull(mimeTypeIndex)) null else cursor.getString(mimeTypeIndex)
                    val timestamp = cursor.getLong(timestampIndex)
                    // Boolean columns are stored as integers; any non-zero value counts as true.
                    val pinned = cursor.getInt(pinnedIndex) != 0
                    val guide = cursor.getInt(guideIndex) != 0
                    recentClips.add(ClipItemEntity(id, content, mimeType, timestamp, pinned, guide))
                }
                recentClips
            } finally {
                cursor.close()
                query.release()
            }
            // Nothing recent or pinned: show every clip instead
            if (datas.isEmpty()) {
                datas = clipDao.getAllClips()
            }
        }
        val adapter = this.adapter
        if (adapter != null) {
            val items = adapter.items
            // The diff runs before the list is cleared, because the callback holds the same list
            // object that is then emptied and refilled.
            val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, datas, 0))
            items.clear()
            items.addAll(datas)
            // Dispatching after the swap lets the adapter animate the computed inserts, moves and
            // removals against the new contents.
            diffResult.dispatchUpdatesTo(adapter)
        }

        // Posted so the scroll runs after the pending layout has applied the new items.
        rvClipboard.post { rvClipboard.scrollToPosition(0) }
    }

    companion object {
        /** The enable switch changed (CheckedChangeDispatcher kind 0): as the switch's own listener does. */
        @JvmStatic
        fun onEnableCheckedChanged(view: ClipboardKeyboardView, button: CompoundButton, isChecked: Boolean) {
            // Same steps as the switch's own listener, except that no analytics event is logged.
            view.iShared.putBoolean("key_clipboard_enabled", isChecked)
            view.updateData(!isChecked)
            view.updateEnable(isChecked)
        }
    }
}
