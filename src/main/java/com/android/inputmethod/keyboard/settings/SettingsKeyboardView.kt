/*
 * Shows a grid of keyboard settings tiles and turns each tap into a preference write, a key code
 * sent to the keyboard, or an activity launch. onFinishInflate finds the RecyclerView, and
 * onAttachedToWindow rebuilds the eight tiles and the grid. initDataSettings then hands that list
 * to the adapter, so it shows tiles only if it is called after the view is attached. The adapter
 * calls back onItemSettingsMenuClick, which acts on the tile id and logs an analytics event.
 * Sound, vibration and number row write the opposite of the tile's current state to
 * PreferenceEditor. configChanged redraws the visible tiles, and onMeasure sizes the panel to the
 * screen.
 */
package com.android.inputmethod.keyboard.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.keyboard.KeyboardLayoutSet
import com.android.inputmethod.keyboard.settings.enable
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity
import app.prefs.PreferenceEditor
import app.analytics.Analytics as CommonUtils

class SettingsKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), SettingsMenuAdapter.OnListener {

    private lateinit var rvSettingsMenu: RecyclerView;
    /**
     * The adapter is built with the view and sends its clicks back here once init registers the
     * listener.
     */
    private val settingsMenuAdapter = SettingsMenuAdapter(context);
    private val menu = ArrayList<SettingsMenu>();
    /**
     * Until setKeyboardActionListener is called, tile actions that send key codes go to
     * KeyboardActionListener.EMPTY_LISTENER.
     */
    private var mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
    private var iShared = PreferenceEditor.get(context);

    init {
        settingsMenuAdapter.setListener(this);

        // The view's tag is set to the app_name string.
        tag = context.getString(R.string.app_name);
    }

    private fun initViewSettings() {
        // This runs from onAttachedToWindow, after onFinishInflate has assigned rvSettingsMenu.
        rvSettingsMenu.adapter = settingsMenuAdapter;
        // Attached again, the panel builds its tiles again rather than adding a second set.
        menu.clear();
        // The tiles are added in this order, so the grid fills left to right in this order. Each
        // tile carries two drawables, and tiles that do not toggle pass the same one twice.
        menu.add(SettingsMenu(
            SettingsMenu.ID_CREATE_THEME,
            context.getString(R.string.create_theme),
            R.drawable.ic_settings_menu_create_theme,
            R.drawable.ic_settings_menu_create_theme
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_SOUND,
            context.getString(R.string.sound),
            R.drawable.ic_setting_menu_sound_on,
            R.drawable.ic_setting_menu_sound_off
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_VIBRATION,
            context.getString(R.string.vibration_settings),
            R.drawable.ic_setting_menu_vibrate_on,
            R.drawable.ic_setting_menu_vibrate_off
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_NUMBER_ONE,
            context.getString(R.string.show_number_row),
            R.drawable.ic_setting_menu_show_number_row_on,
            R.drawable.ic_setting_menu_show_number_row_off
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_NOTE,
            context.getString(R.string.note),
            R.drawable.setting_menu_note,
            R.drawable.setting_menu_note
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_LAYOUT,
            context.getString(R.string.show_layout),
            R.drawable.setting_menu_layout,
            R.drawable.setting_menu_layout
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_LANGUAGE,
            context.getString(R.string.show_language),
            R.drawable.setting_menu_language,
            R.drawable.setting_menu_language
        ));
        menu.add(SettingsMenu(
            SettingsMenu.ID_MORE,
            context.getString(R.string.show_more),
            R.drawable.ic__keyboard_menu_more,
            R.drawable.ic__keyboard_menu_more
        ));
        // The column count comes from a resource integer, so it can differ by resource qualifier.
        // With 4 columns, for example, the 8 tiles form 2 rows.
        val columns = resources.getInteger(R.integer.settings_menu_columns);
        rvSettingsMenu.layoutManager = GridLayoutManager(context, columns);
    }

    fun initDataSettings() {
        // The list is empty before the first attach, so calling this earlier gives the adapter no
        // tiles.
        settingsMenuAdapter.updateData(menu);
    }

    override fun onItemSettingsMenuClick(menu: SettingsMenu) {
        // The value is the opposite of the clicked tile's state. Only the sound, vibration and
        // number-row branches use it: a sound tile now on writes false to key_sound_press.
        val enable = !menu.enable;
        when(menu.id) {
            SettingsMenu.ID_CREATE_THEME -> {
                launchCreateThemeActivity();
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_CRE_THEME);
            }
            SettingsMenu.ID_NUMBER_ONE -> {
                // For the number row, KeyboardLayoutSet is told of the change before the
                // preference is written and CODE_NUMBER_ROW is sent to the keyboard.
                KeyboardLayoutSet.onSettingsKeyboardChanged();
                iShared.putBoolean("key_show_number_row", enable);
                mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_NUMBER_ROW, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false);
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_NUMBER_ROW);
            }
            SettingsMenu.ID_SOUND -> {
                iShared.putBoolean("key_sound_press", enable);
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_SOUND);
            }
            SettingsMenu.ID_LANGUAGE -> {
                launchLanguageActivity();
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_LANGUAGE);
            }
            SettingsMenu.ID_NOTE -> {
                launchNoteView()
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_NOTE);
            }
            SettingsMenu.ID_LAYOUT -> {
                launchLayoutActivity();
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_LAYOUT);
            }
            SettingsMenu.ID_VIBRATION -> {
                iShared.putBoolean("key_vibrate_press", enable);
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_VIBRATION);
            }
            else -> {
                // Every id not matched above, including ID_MORE, opens the main settings screen.
                launchSettingActivity();
                logEvent(CLICK_KEYBOARD_MORE_FUNCTIONS_MORE);
            }
        }
    }

    fun configChanged() {
        // Refreshes the menu items that are currently on screen.
        if(rvSettingsMenu.layoutManager is GridLayoutManager){
            val gridLayout = rvSettingsMenu.layoutManager as GridLayoutManager;
            // On an empty grid both positions are RecyclerView.NO_POSITION, which is -1. The range
            // is then just -1, and looking up that position gives null, which the type check
            // skips.
            val first = gridLayout.findFirstVisibleItemPosition();
            val end = gridLayout.findLastVisibleItemPosition();
            // Only on-screen holders are refreshed here, for example positions 0 to 7 when the
            // whole grid fits. Tiles off screen are drawn fresh when the adapter binds them.
            for (position in first..end) {
                val viewHolder = rvSettingsMenu.findViewHolderForAdapterPosition(position);
                if (viewHolder is SettingsMenuViewHolder) {
                    viewHolder.configChanged();
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tiles and layout manager are rebuilt on every attach, with the list cleared first.
        initViewSettings();
    }

    private fun launchSettingActivity() {
        try {
            val app = App.versionInfo;
            // MainActivity is opened with key_tag_intent set to tag_fragment_settings in its
            // extras.
            val intent = Intent(app.context, MainActivity::class.java);
            val bundle = Bundle();
            bundle.putString("key_tag_intent", "tag_fragment_settings");
            intent.putExtras(bundle);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.context.startActivity(intent);
        } catch (e: Exception) {
            // A failed launch is printed and swallowed, so the tap does not crash the keyboard.
            e.printStackTrace();
        }
    }

    private fun launchCreateThemeActivity() {
        // This helper and the three below send a key code with no touch coordinates, so the
        // keyboard's action listener does the work.
        mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_CREATE_THEME, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false);
    }

    private fun launchLanguageActivity() {
        mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_LANGUAGES, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false);
    }

    private fun launchNoteView() {
        mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_NOTES, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false);
    }

    private fun launchLayoutActivity() {
        mKeyboardActionListener.onCodeInput(KeyboardActionListener.CODE_LAYOUT, KeyboardActionListener.NOT_A_COORDINATE, KeyboardActionListener.NOT_A_COORDINATE, false);
    }

    /**
     * Each tap action logs its event through here. Failures are caught so analytics cannot break
     * the tap. The bundle defaults to empty.
     */
    private fun logEvent(event: String, bundle: Bundle = Bundle()) {
        try {
            CommonUtils.logEvent(context, event, bundle);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener;
    }

    override fun onFinishInflate() {
        super.onFinishInflate();
        // Only the view lookup happens here, because the adapter and grid are set up on attach.
        rvSettingsMenu = findViewById(R.id.settings_menu_recycler);
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        val displayWidth = CommonUtils.screenWidth(context);
        val displayHeight = CommonUtils.screenHeight(context);
        // As in the notes panel, the size is taken from the screen, not from the measure specs.
        setMeasuredDimension(displayWidth, displayHeight);
        val layoutParams = rvSettingsMenu.layoutParams;
        // Params are reassigned only when they change, since assigning them requests another
        // layout pass.
        if (layoutParams.height != displayHeight || layoutParams.width != displayWidth) {
            layoutParams.width = displayWidth;
            layoutParams.height = displayHeight;
            rvSettingsMenu.layoutParams = layoutParams;
        }
    }

    companion object {
        /**
         * These event names are logged, one per tile action, in onItemSettingsMenuClick.
         */
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_CRE_THEME = "click_keyboard_more_functions_cre_theme";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_NUMBER_ROW = "click_keyboard_more_functions_number_row";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_SOUND = "click_keyboard_more_functions_sound";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_LANGUAGE = "click_keyboard_more_functions_language";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_NOTE = "click_keyboard_more_functions_note";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_LAYOUT = "click_keyboard_more_functions_layout";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_MORE = "click_keyboard_more_functions_more";
        private const val CLICK_KEYBOARD_MORE_FUNCTIONS_VIBRATION = "click_keyboard_more_functions_vibration";
    }
}
