/*
 * Shows the user's text shortcuts in a list and hands every change to the presenter, which the
 * screen builds in initAds and which calls back through the listener interfaces. The base screen
 * drives the steps: createContentView finds the views, setupViews attaches the list adapter, and
 * initConsent asks the presenter to load. Adding and editing both go through openShortcut with the
 * shared shortcuts list. Each tap is also logged as an event.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.EntryListAdapter
import app.menu.ItemClickListener
import app.pager.SuggestionAdapter
import app.shortcut.ShortcutListener
import app.shortcuts.ShortcutCallback
import app.theme.ShortcutEntity
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import shortcut.ShortcutView

/**
 * Text shortcuts screen: the list of tbl_shortcut, an add button, tap a row to edit it, its icon
 * opens the copy / delete menu.
 */
class ShortcutActivity : BaseActivity(), ShortcutCallback, ShortcutView, ShortcutListener {
    /**
     * Null until initAds runs. Every call below goes through ?., so before then it does nothing,
     * including the load in initConsent.
     */
    @JvmField
    var presenter: SuggestionAdapter? = null

    @JvmField
    val shortcuts = ArrayList<ShortcutEntity>()

    /** The same list as shortcuts, under the name the list loader uses. */
    @JvmField
    val entries = shortcuts

    @JvmField
    var adapter: EntryListAdapter? = null

    /**
     * Set in createContentView and read in setupViews, so the view must be created first or
     * lateinit throws.
     */
    private lateinit var recyclerView: RecyclerView

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_shortcut, null, false)
        // The !! makes a layout without this id fail here at once rather than later.
        recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view_shortcut)!!
        root.findViewById<View>(R.id.add_button)!!.setOnClickListener {
            // A null entity with position -1 asks for a new shortcut; the edit path passes the
            // tapped entity and its index.
            presenter?.openShortcut(null, this, shortcuts, -1)
            logEvent("click_create_shortcut", android.os.Bundle())
        }
        root.findViewById<View>(R.id.back_button)!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        return root
    }

    override fun initAds() {
        // The presenter is created here and told to report back to this screen through listener.
        presenter = SuggestionAdapter(17).also { it.listener = this }
    }

    override fun releaseAds() {
        presenter?.release()
    }

    override fun initConsent() {
        presenter?.loadShortcuts(this)
    }

    override fun setupViews() {
        adapter = EntryListAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
    }

    override fun onClickItemShortcut(shortcut: ShortcutEntity, position: Int) {
        presenter?.openShortcut(shortcut, this, shortcuts, position)
        logEvent("click_edit_shortcut", android.os.Bundle())
    }

    override fun onClickMoreShortcut(shortcut: ShortcutEntity, anchor: View) {
        val popupMenu = PopupMenu(this, anchor)
        // The menu's clicks go to ItemClickListener together with this shortcut. The menu itself
        // is the notes screen's item menu.
        popupMenu.setOnMenuItemClickListener(ItemClickListener(this, shortcut, 1))
        popupMenu.inflate(R.menu.menu_note_item)
        popupMenu.show()
    }
}
