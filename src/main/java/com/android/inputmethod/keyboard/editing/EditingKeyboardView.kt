/*
 * Builds the keyboard's text-editing panel: cursor arrows, a select toggle, select-all (which
 * becomes cut), copy, paste, home, end and delete, each tagged with an EditingAction. Clicks go
 * through onClick, which turns a button's tag into an action for the KeyboardActionListener. The
 * arrows and delete use a KeyOnTouchListener that fires once on press and then repeats on a
 * CountDownTimer while held. updateSelection reads the text around the cursor through the
 * RichInputConnection to enable buttons and keep or drop selection mode, and it reports SELECTED
 * or UNSELECT only when that changes. Buttons are bound in onFinishInflate, and selection updates
 * that arrive before the view is attached and connected are held until setInputConnection.
 */
package com.android.inputmethod.keyboard.editing

import app.prefs.PreferenceEditor

import app.analytics.AdAnalytics

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.latin.RichInputConnection
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorBorderTextView
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorIconView
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView

import app.analytics.Analytics

import java.util.concurrent.TimeUnit

import androidx.core.content.ContextCompat

/**
 * The view is its own click listener, so the select, select-all, copy, paste, home, end and delete
 * buttons all share one onClick.
 */
class EditingKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var editLeft: FilterColorIconView
    private lateinit var editRight: FilterColorIconView
    private lateinit var editUp: FilterColorIconView
    private lateinit var editDown: FilterColorIconView
    private lateinit var editSelect: FilterColorBorderTextView
    private lateinit var editSelectAll: FilterColorTextView
    private lateinit var editCopy: FilterColorTextView
    private lateinit var editPaste: FilterColorTextView
    private lateinit var editMoveHome: FilterColorIconView
    private lateinit var editMoveEnd: FilterColorIconView
    private lateinit var editDelete: FilterColorIconView

    private var inputConnection: RichInputConnection? = null
    /**
     * Four density-independent pixels converted to pixels and kept as a float; onMeasure subtracts
     * three of these from each row height. At density 2 the value is 8.
     */
    private val _4dp = 4 * resources.displayMetrics.density
    /**
     * Set when updateSelection ran while detached or with no connection; setInputConnection then
     * replays the stored newSelStart and newSelEnd.
     */
    private var isWait = false

    /**
     * Selection mode as toggled by the select button; updateSelection overwrites it with its own
     * result, and hiding the view clears it.
     */
    private var isSelecting = false
    private var isSelection = false

    /**
     * Bounds from the last updateSelection call; the next call compares against them to decide
     * whether selection mode survives a cursor move.
     */
    private var newSelStart = 0
    private var newSelEnd = 0
    private var mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER
    private var iShared = PreferenceEditor.getInstance(context)

    /**
     * One repeating touch handler per held key; each keeps its own timer, state and listener.
     */
    private val keyDelOnTouchListener = KeyOnTouchListener(context, EditingAction.DELETE)
    private val keyLeftOnTouchListener = KeyOnTouchListener(context, EditingAction.LEFT)
    private val keyRightOnTouchListener = KeyOnTouchListener(context, EditingAction.RIGHT)
    private val keyUpOnTouchListener = KeyOnTouchListener(context, EditingAction.UP)
    private val keyDownOnTouchListener = KeyOnTouchListener(context, EditingAction.DOWN)

    /**
     * The last SELECTED or UNSELECT sent to the listener, so updateSelection can report only
     * changes.
     */
    private var lastEDITING = EditingAction.NONE

    private val clipboard: ClipboardManager
    private val clipChangedListener: ClipboardManager.OnPrimaryClipChangedListener

    init {
        tag = context.getString(R.string.keyboard_editing_tag)
        val clipboardManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
        } else {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        // Paste follows the clipboard through this listener, while the view is attached, and
        // through each updateSelection of a connected view.
        clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
            // hasPrimaryClip only tells whether some clip exists, so paste is enabled whatever the
            // clip holds.
            updateViewEnable(editPaste, clipboardManager.hasPrimaryClip())
        }
        clipboard = clipboardManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding here and removing in onDetachedFromWindow pairs each add with one remove, so
        // repeated attach cycles don't stack listeners.
        clipboard.addPrimaryClipChangedListener(clipChangedListener)
    }

    override fun onDetachedFromWindow() {
        // A view that is gone (inflated again, or its panel closed) no longer holds the service.
        clipboard.removePrimaryClipChangedListener(clipChangedListener)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        editLeft = this.findViewById(R.id.edit_arrow_left)
        editRight = this.findViewById(R.id.edit_arrow_right)
        editUp = this.findViewById(R.id.edit_arrow_up)
        editDown = this.findViewById(R.id.edit_arrow_down)
        editSelect = this.findViewById(R.id.edit_select)
        editSelectAll = this.findViewById(R.id.edit_select_all)
        editCopy = this.findViewById(R.id.edit_copy)
        editPaste = this.findViewById(R.id.edit_paste)
        editMoveHome = this.findViewById(R.id.edit_move_home)
        editMoveEnd = this.findViewById(R.id.edit_move_end)
        editDelete = this.findViewById(R.id.edit_delete)

        // onClick reads these tags through EditingAction.valueOf on their string form, so any
        // other tag value reaches the listener as NONE.
        editLeft.tag = EditingAction.LEFT
        editRight.tag = EditingAction.RIGHT
        editUp.tag = EditingAction.UP
        editDown.tag = EditingAction.DOWN
        editSelect.tag = EditingAction.SELECT
        editSelectAll.tag = EditingAction.SELECT_ALL
        editCopy.tag = EditingAction.COPY
        editPaste.tag = EditingAction.PASTE
        editMoveHome.tag = EditingAction.HOME
        editMoveEnd.tag = EditingAction.END
        editDelete.tag = EditingAction.DELETE

        editLeft.setIconDrawable(R.drawable.ic_arrow_left_white)
        editRight.setIconDrawable(R.drawable.ic_arrow_right_white)
        editUp.setIconDrawable(R.drawable.ic_arrow_up_white)
        editDown.setIconDrawable(R.drawable.ic_arrow_down_white)
        editMoveHome.setIconDrawable(R.drawable.ic_key_function_arrow_top_left)
        editMoveEnd.setIconDrawable(R.drawable.ic_key_function_arrow_bottom_right)
        editDelete.setIconDrawable(R.drawable.ic_key_delete)

        editSelect.setOnClickListener(this)
        editSelectAll.setOnClickListener(this)
        editCopy.setOnClickListener(this)
        editPaste.setOnClickListener(this)
        editMoveHome.setOnClickListener(this)
        editMoveEnd.setOnClickListener(this)
        editDelete.setOnClickListener(this)

        editDelete.setOnTouchListener(keyDelOnTouchListener)
        editLeft.setOnTouchListener(keyLeftOnTouchListener)
        editRight.setOnTouchListener(keyRightOnTouchListener)
        editUp.setOnTouchListener(keyUpOnTouchListener)
        editDown.setOnTouchListener(keyDownOnTouchListener)
    }


    /**
     * Disabled buttons stay visible at half opacity; Android calls neither click nor touch
     * listeners on a disabled view, so disabled arrows do not repeat either.
     */
    private fun updateViewEnable(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * Passes a layout configuration change to every button; it reads the lateinit fields, so it
     * must run only after inflation.
     */
    fun configChanged() {
        editLeft.configLayoutChange()
        editRight.configLayoutChange()
        editUp.configLayoutChange()
        editDown.configLayoutChange()
        editSelect.configLayoutChange()
        editSelectAll.configLayoutChange()
        editCopy.configLayoutChange()
        editPaste.configLayoutChange()
        editMoveHome.configLayoutChange()
        editMoveEnd.configLayoutChange()
        editDelete.configLayoutChange()
    }

    /**
     * Applies the press style, handles the two buttons that act here, and then sends the button's
     * tag as an EditingAction in every case.
     */
    override fun onClick(view: View?) {

        if (view is FilterColorIconView) {
            view.addKeyFunctionStyle()
        } else if (view is FilterColorTextView) {
            view.addKeyFunctionStyle()
        }

        when (view?.id) {
            // Delete sends a full press, onCodeInput then onReleaseKey with CODE_DELETE, and the
            // shared code below then also reports EditingAction.DELETE.
            R.id.edit_delete -> {
                mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_DELETE, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false)
                mKeyboardActionListener.onReleaseKey(KeyboardActionListener.CODE_DELETE, false)
            }
            // Toggles the mode and the tag together. From off, a tap sets SELECTED and sends
            // SELECTED; a second tap sends SELECT, not UNSELECT, and lastEDITING is left
            // unchanged.
            R.id.edit_select -> {
                isSelecting = !isSelecting
                editSelect.setDrawRect(isSelecting)
                editSelect.tag = if (isSelecting) EditingAction.SELECTED else EditingAction.SELECT
            }
        }

        // A null tag becomes an empty string, which valueOf rejects, so the action falls back to
        // NONE; the listener is still called.
        val editAction = try {
            EditingAction.valueOf(view?.tag?.toString() ?: "")
        } catch (ex: Exception) {
            EditingAction.NONE
        }
        mKeyboardActionListener.onEditingInput(editAction)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }


    /**
     * Discards the size super.onMeasure chose and takes the keyboard size from Analytics,
     * splitting it 3:1 between the main block and the home/end row. With totalHeight 800 and
     * density 2, heightMain is 600 and its space 576, while heightMoveCursor is 200 and its space
     * 176. Integer division drops remainders, so a height of 801 still gives 600 and 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = Analytics.getKeyboardWidth(context)
        val totalHeight = Analytics.getKeyboardHeight(context)

        val heightMain = totalHeight * 3 / 4
        val heightMoveCursor = totalHeight / 4

        setMeasuredDimension(width, totalHeight)

        val heightMainSpace = heightMain - 3 * _4dp
        val heightMoveCursorSpace = heightMoveCursor - 3 * _4dp

        // Only one button per row gets an explicit height; toInt truncates the float result.
        editLeft.layoutParams = editLeft.layoutParams.apply {
            height = heightMainSpace.toInt()
        }
        editMoveHome.layoutParams = editMoveHome.layoutParams.apply {
            height = heightMoveCursorSpace.toInt()
        }
        }

    /**
     * Hiding the view, or any ancestor, ends selection mode and restores the select and select-all
     * buttons. It then always reports UNSELECT and records it in lastEDITING, so the next
     * updateSelection does not repeat it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE){
            isSelecting = false
            editSelect.setDrawRect(false)
            val newEDITING = EditingAction.UNSELECT
            editSelect.tag = EditingAction.SELECT
            editSelectAll.tag = EditingAction.SELECT_ALL
            editSelectAll.text = context.getString(R.string.select_all)
            lastEDITING = newEDITING
            mKeyboardActionListener.onEditingInput(newEDITING)
        }
    }

    /**
     * With an update pending, this replays the stored bounds. Because they equal the stored ones,
     * the start-match test in updateSelection holds and selection mode is kept when there is text.
     * Otherwise the connection's expected selection start is treated as a collapsed cursor.
     */
    fun setInputConnection(rIC: RichInputConnection) {
        inputConnection = rIC
        if (isWait) {
            isWait = false
            updateSelection(newSelStart, newSelEnd)
        } else {
            val cursor = rIC.getExpectedSelectionStart()
            updateSelection(cursor, cursor)
        }
        AdAnalytics.log("@setIC", isWait)
    }

    /**
     * The touch handlers keep their own listener, so this must reach all five; until it is called,
     * every path talks to EMPTY_LISTENER.
     */
    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener
        keyDelOnTouchListener.setKeyboardActionListener(listener)
        keyLeftOnTouchListener.setKeyboardActionListener(listener)
        keyRightOnTouchListener.setKeyboardActionListener(listener)
        keyUpOnTouchListener.setKeyboardActionListener(listener)
        keyDownOnTouchListener.setKeyboardActionListener(listener)
    }

    fun updateSelection(newSelStart: Int, newSelEnd: Int) {
        AdAnalytics.log("@updateSelection", newSelStart, newSelEnd, this.newSelStart, this.newSelEnd, isAttachedToWindow, inputConnection?.isConnected)
        // Reads one character on each side; a null connection yields null, which counts as no
        // text.
        val textAfterCursor = inputConnection?.getTextAfterCursor(1, 0)
        val textBeforeCursor = inputConnection?.getTextBeforeCursor(1, 0)

        val hasSelection = newSelStart != newSelEnd
        // An empty field with a collapsed cursor gives hasText false, which disables every editing
        // button except paste.
        val hasText = (textAfterCursor?.isNotEmpty() == true || textBeforeCursor?.isNotEmpty() == true || hasSelection)
        // Without a selection, the mode survives only if it was on, there is text, and the move
        // keeps one end fixed or starts from a collapsed cursor. Going from 5..5 to 6..6 keeps it,
        // while 3..7 to 10..10 drops it. Any non-empty range turns the mode on.
        val isSelectTouch = if (!hasSelection){
            isSelecting && hasText && (this.newSelStart == newSelStart || this.newSelEnd == newSelEnd || this.newSelStart == this.newSelEnd)
        } else {
            true
        }
        isSelection = isSelectTouch
        isSelecting = isSelectTouch
        // These are stored before the early return, so a later replay from setInputConnection sees
        // matching bounds.
        this.newSelStart = newSelStart
        this.newSelEnd = newSelEnd
        if (!isAttachedToWindow || inputConnection == null) {
            // Remember to refresh once the view is attached and connected
            isWait = true

            updateViewEnable(editLeft, false)
            updateViewEnable(editRight, false)
            updateViewEnable(editUp, false)
            updateViewEnable(editDown, false)
            updateViewEnable(editSelect, false)
            updateViewEnable(editSelectAll, false)
            updateViewEnable(editCopy, false)
            updateViewEnable(editPaste, false)
            updateViewEnable(editMoveHome, false)
            updateViewEnable(editMoveEnd, false)
            updateViewEnable(editDelete, false)

            return
        }

        updateViewEnable(editLeft, hasText)
        updateViewEnable(editRight, hasText)
        updateViewEnable(editUp, hasText)
        updateViewEnable(editDown, hasText)
        updateViewEnable(editSelect, hasText)
        updateViewEnable(editSelectAll, hasText)
        updateViewEnable(editMoveHome, hasText)
        updateViewEnable(editMoveEnd, hasText)
        updateViewEnable(editDelete, hasText)
        // Paste follows the clipboard rather than the text, and copy below needs a non-empty
        // range.
        updateViewEnable(editPaste, clipboard.hasPrimaryClip())

        editSelect.setDrawRect(this.isSelection)
        val newEDITING = if (this.isSelection) {
            editSelect.tag = EditingAction.SELECTED
            EditingAction.SELECTED
        } else {
            editSelect.tag = EditingAction.SELECT
            EditingAction.UNSELECT
        }
        // The listener is called only when the mode flips, so repeated cursor moves within one
        // mode stay quiet.
        if (lastEDITING != newEDITING) {
            lastEDITING = newEDITING
            mKeyboardActionListener.onEditingInput(lastEDITING)
        }

        // With a range selected, the select-all button turns into cut; its tag, and so the action
        // onClick sends, changes along with its label.
        if (hasSelection) {
            editSelectAll.tag = EditingAction.CUT
            editSelectAll.text = context.getString(R.string.cut_all)
        } else {
            editSelectAll.tag = EditingAction.SELECT_ALL
            editSelectAll.text = context.getString(R.string.select_all)
        }

        updateViewEnable(editCopy, hasSelection)
    }
    /**
     * Fires the key once on press, then after the start timeout once per interval, until release,
     * drag-off or 30 seconds. Delete goes through onPressKey, onCodeInput and onReleaseKey with a
     * repeat count, while the other actions go through onEditingInput.
     */
    class KeyOnTouchListener(context: Context, val editing: EditingAction) : View.OnTouchListener {
        private var mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER
        /**
         * Both values are used as milliseconds: the interval by CountDownTimer, and the timeout
         * against elapsed time in onTick.
         */
        val mKeyRepeatStartTimeout = context.resources.getInteger(R.integer.config_key_repeat_start_timeout).toLong()
        val mKeyRepeatInterval = context.resources.getInteger(R.integer.config_key_repeat_interval).toLong()
        private var mState = KEY_REPEAT_STATE_INITIALIZED
        private var mRepeatCount = 0
        /**
         * Ticks every mKeyRepeatInterval for MAX_REPEAT_COUNT_TIME; onFinish gives one last
         * repeat, after which a held key stops repeating.
         */
        private val mTimer = object : CountDownTimer(MAX_REPEAT_COUNT_TIME, mKeyRepeatInterval) {
            override fun onFinish() {
                onKeyRepeat()
            }

            override fun onTick(ms: Long) {
                // MAX_REPEAT_COUNT_TIME minus ms is the time since start, so earlier ticks are
                // skipped. With a 400 ms timeout and a 50 ms interval, the first repeat comes at
                // about the first tick at or after 400 ms.
                if (MAX_REPEAT_COUNT_TIME - ms < mKeyRepeatStartTimeout) {
                    return
                }
                onKeyRepeat()
            }
        }

        /**
         * The key acts at once on press; cancelling and resetting first lets a new press start
         * clean even if the last timer still runs.
         */
        private fun onTouchDown(view: View) {
            (view as? FilterColorIconView)?.addKeyFunctionStyle()
            mTimer.cancel()
            mRepeatCount = 0
            handleKeyDown()
            view.isPressed = true
            mState = KEY_REPEAT_STATE_KEY_DOWN
            mTimer.start()
        }

        private fun handleKeyDown() {
            if (editing == EditingAction.DELETE) {
                mKeyboardActionListener.onPressKey(KeyboardActionListener.CODE_DELETE, mRepeatCount, true)
            } else {
                mKeyboardActionListener.onEditingInput(editing)
            }
        }

        /**
         * A finger dragged off the key stops repeating and resets the state, so the later
         * ACTION_UP sends no key-up. A delete dragged off this way sends onPressKey but no
         * onCodeInput.
         */
        private fun onTouchCanceled(view: View) {
            mTimer.cancel()
            view.setBackgroundColor(Color.TRANSPARENT)
            mState = KEY_REPEAT_STATE_INITIALIZED
        }


        /**
         * The first repeat completes the initial press, which for delete is the first deletion,
         * and switches to repeat mode; each later repeat is a full down-up pair. For other actions
         * handleKeyUp does nothing, so the first repeat only changes state and later ones resend
         * the action. In the initialized state it does nothing.
         */
        fun onKeyRepeat() {
            when (mState) {
                KEY_REPEAT_STATE_KEY_DOWN -> {
                    handleKeyUp()
                    mState = KEY_REPEAT_STATE_KEY_REPEAT
                }

                KEY_REPEAT_STATE_KEY_REPEAT -> {
                    handleKeyDown()
                    handleKeyUp()
                }
            }
        }

        /**
         * Only delete has a key-up; mRepeatCount counts completed deletions and goes out with the
         * next onPressKey.
         */
        private fun handleKeyUp() {
            if (editing == EditingAction.DELETE) {
                mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_DELETE, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false)
                mKeyboardActionListener.onReleaseKey(KeyboardActionListener.CODE_DELETE, false)
                mRepeatCount++
            }
        }

        /**
         * A release before the first repeat still owes its key-up; once repeats have started, each
         * was already paired, so none is added.
         */
        private fun onTouchUp(view: View) {
            mTimer.cancel()
            if (mState == KEY_REPEAT_STATE_KEY_DOWN) {
                handleKeyUp()
            }
            view.isPressed = false
            mState = KEY_REPEAT_STATE_INITIALIZED
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchDown(v)
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onTouchUp(v)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event.getX()
                    val y = event.getY()
                    // Coordinates are relative to the view, so leaving any edge cancels; moving
                    // back inside does not resume repeating.
                    if (x < 0 || v.getWidth() < x || y < 0 || v.getHeight() < y) {
                        onTouchCanceled(v)
                    }
                    return true
                }
            }
            return false
        }

        fun setKeyboardActionListener(listener: KeyboardActionListener) {
            mKeyboardActionListener = listener
        }


        companion object {
            private const val KEY_REPEAT_STATE_INITIALIZED = 0
            private const val KEY_REPEAT_STATE_KEY_DOWN = 1
            private const val KEY_REPEAT_STATE_KEY_REPEAT = 2
            /**
             * 30 000 ms, used as the timer's total length and as the base for the elapsed-time
             * test in onTick.
             */
            val MAX_REPEAT_COUNT_TIME = TimeUnit.SECONDS.toMillis(30)
        }
    }
}
