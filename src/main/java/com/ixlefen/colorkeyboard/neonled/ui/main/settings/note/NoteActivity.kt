/*
 * Shows the notes in a list with add and back buttons, opens a popup menu per note and forwards
 * edits to the presenter. createContentView fills the ViewBindingHolder that setupViews,
 * setupListeners and setupObservers read, so it must run before them. The presenter created in
 * initAds receives loadNotes in initConsent and gets the shared notes list on every edit. A
 * DividerDecoration added in setupObservers also receives the list's touch events.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.note

import handlers.MediaViewTask
import app.database.dao.ViewBindingHolder
import app.menu.ItemClickListener
import app.menu.NoteCallback
import app.menu.NoteClickListener
import app.pager.SuggestionAdapter
import app.theme.NoteEntity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import notelist.NoteItemListener
import notelist.NoteListAdapter
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import swipe.DividerDecoration

class NoteActivity : BaseActivity(), NoteCallback, NoteItemListener {
    @JvmField
    var presenter: SuggestionAdapter? = null
    private lateinit var mBinding: ViewBindingHolder
    @JvmField
    val notes = ArrayList<NoteEntity>()
    @JvmField
    var adapter: NoteListAdapter? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Turns off change animations on the default animator. If setupObservers had already run,
     * itemAnimator would be null and this cast would throw. Inside apply, adapter is the
     * RecyclerView's property, set from the activity's field.
     */
    override fun setupViews() {
        ((mBinding.recyclerView as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = NoteListAdapter(this@NoteActivity, true)
        (mBinding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@NoteActivity)
            adapter = this@NoteActivity.adapter
        }
    }

    override fun setupListeners() {
        mBinding.apply {
            (addButton as FloatingActionButton).setOnClickListener(NoteClickListener(this@NoteActivity, 0))
            (backButton as ImageView).setOnClickListener(NoteClickListener(this@NoteActivity, 1))
        }
    }

    override fun initConsent() {
        presenter?.loadNotes(this)
    }

    /**
     * One decorator serves as item decoration, touch listener and, through AttachListener,
     * child-attach listener, so all three share its settings and selectedPosition.
     * selectedPosition starts at -1, which is outside any row position. This method also removes
     * the list's item animator entirely.
     */
    override fun setupObservers() {
        val decorator = DividerDecoration()
        decorator.paint = Paint()
        decorator.selectedPosition = -1
        val attachListener = DividerDecoration.AttachListener(decorator, 1)
        decorator.swipeThreshold = 0.1f
        decorator.moveThreshold = 0.5f
        decorator.escapeFactor = 0.5f
        decorator.targetViewId = 2131427878
        decorator.callback = MediaViewTask(this, 10)
        (mBinding.recyclerView as RecyclerView).let { recycler ->
            recycler.itemAnimator = null
            recycler.addItemDecoration(decorator)
            recycler.addOnItemTouchListener(decorator)
            recycler.addOnChildAttachStateChangeListener(attachListener)
        }
    }

    override fun initAds() {
        presenter = SuggestionAdapter(17).also { it.listener = this }
    }

    override fun releaseAds() {
        presenter?.release()
    }

    /**
     * The edit event is logged even when presenter is null and no edit happens.
     */
    override fun onClickItemNote(noteEntity: NoteEntity?, position: Int) {
        presenter?.editNote(noteEntity, this, notes, position)
        logScreenEvent("click_edit_note")
    }

    /**
     * The click listener is set before the menu is inflated. Each choice goes to ItemClickListener
     * along with the tapped note, which may be null.
     */
    override fun onClickItemMore(noteEntity: NoteEntity?, anchor: View) {
        logScreenEvent("click_option_note")
        val popupMenu = PopupMenu(this, anchor).apply {
            setOnMenuItemClickListener(ItemClickListener(this@NoteActivity, noteEntity, 0))
            inflate(R.menu.menu_note_item)
        }
        popupMenu.show()
    }

    /**
     * missingId holds the id about to be looked up: add button, back button, note list, status
     * bar, then title. The exception therefore names the first required view not found.
     */
    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.activity_note, null, false)
        var missingId = R.id.add_button
        val floatingActionButton = ViewBindings.findChildViewById<View>(rootView, R.id.add_button) as FloatingActionButton?
        if (floatingActionButton != null) {
            missingId = R.id.back_button
            val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.back_button) as ImageView?
            if (imageView != null) {
                missingId = R.id.recycler_view_note
                val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.recycler_view_note) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.status_bar
                    val statusBar = ViewBindings.findChildViewById<View>(rootView, R.id.status_bar)
                    if (statusBar != null) {
                        missingId = R.id.title_view
                        val titleView = ViewBindings.findChildViewById<View>(rootView, R.id.title_view) as RGBTextView?
                        if (titleView != null) {
                            val root = rootView as ConstraintLayout
                            mBinding = ViewBindingHolder(
                                root,
                                floatingActionButton,
                                imageView,
                                recyclerView,
                                statusBar,
                                titleView, 3
                            )
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
