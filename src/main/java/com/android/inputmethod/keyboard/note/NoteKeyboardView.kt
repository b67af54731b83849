/*
 * Shows the saved notes as a vertical list inside the keyboard and types a tapped note's text into
 * the editor. After inflation, onFinishInflate finds the RecyclerView and initViewNote attaches
 * the adapter. initDataNote then reads the notes on the IO scheduler and hands them to that
 * adapter on the main thread. A tap comes back through NoteItemListener and is passed on as text
 * to the KeyboardActionListener given to setKeyboardActionListener. onMeasure pins the panel and
 * its list to the screen size.
 */
package com.android.inputmethod.keyboard.note

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.content.cache.ContentCache
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.ixlefen.colorkeyboard.neonled.R
import app.theme.NoteEntity
import java.util.concurrent.Callable
import notelist.NoteItemListener
import notelist.NoteListAdapter
import app.analytics.Analytics as CommonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class NoteKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), NoteItemListener {

    /**
     * Until setKeyboardActionListener is called, note taps go to
     * KeyboardActionListener.EMPTY_LISTENER rather than to the keyboard.
     */
    private var mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;

    private lateinit var recyclerviewNote: RecyclerView;
    private var noteAdapter: NoteListAdapter? = null;

    private fun initViewNote() {
        (recyclerviewNote.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false;
        // This is only reached from onFinishInflate, so noteAdapter stays null until inflation is
        // done.
        noteAdapter = NoteListAdapter(this, false);
        recyclerviewNote.layoutManager = LinearLayoutManager(getContext());
        recyclerviewNote.adapter = noteAdapter;
    }

    fun initDataNote() {
        // Loads the notes and passes them to the adapter.
        Single.fromCallable(
            Callable { ContentCache.loadNotes(context) as ArrayList<NoteEntity> }).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<ArrayList<NoteEntity>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: ArrayList<NoteEntity>) {
                // The safe call skips the update if the notes arrive before onFinishInflate has
                // created the adapter.
                noteAdapter?.updateData(t);
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    override fun onClickItemMore(noteEntity: NoteEntity, view: View) {
    }

    override fun onClickItemNote(noteEntity: NoteEntity, position: Int) {
        // The whole note text is sent as one text input, so a tap inserts the note at the cursor.
        mKeyboardActionListener.onTextInput(noteEntity.noteTxt);
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener;
    }

    override fun onFinishInflate() {
        super.onFinishInflate();
        recyclerviewNote = findViewById(R.id.recycler_view);
        initViewNote();
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        val displayWidth = CommonUtils.screenWidth(context);
        val displayHeight = CommonUtils.screenHeight(context);
        // The panel takes the screen's width and height whatever the parent's measure specs allow.
        setMeasuredDimension(displayWidth, displayHeight);

        val linearLayoutParams = recyclerviewNote.layoutParams;
        // Layout params are only reassigned when they differ, because assigning them asks for
        // another layout pass, which would measure again.
        if (linearLayoutParams.height != displayHeight || linearLayoutParams.width != displayWidth) {
            linearLayoutParams.width = displayWidth;
            linearLayoutParams.height = displayHeight;
            recyclerviewNote.layoutParams = linearLayoutParams;
        }
    }

    companion object {
        /** The notes for the panel's list, read off the main thread (BackgroundTask kind 0). */
        @JvmStatic
        fun loadNotes(view: NoteKeyboardView): Any = ContentCache.loadNotes(view.context) as ArrayList<NoteEntity>
    }
}
