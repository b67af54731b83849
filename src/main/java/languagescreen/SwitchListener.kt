/*
 * Handles the system-language switch: the choice is saved first, then updateSwitch and
 * filterSelectedLanguages bring the screen in line, in that order. The shared busy flag drops any
 * change fired while it is set, and the finally block clears it even when a step throws, so later
 * taps still get through.
 */
package languagescreen

import android.widget.CompoundButton
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity
import kotlin.jvm.internal.Ref

/**
 * The "use system language" switch: stores key_use_system_language and puts the screen in or out
 * of system-language mode. busy keeps the screen's own switch updates from coming back here.
 */
class SwitchListener(private val activity: LanguageActivity, private val busy: Ref.BooleanRef) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (busy.element) return
        busy.element = true
        try {
            activity.shared.putBoolean("key_use_system_language", isChecked)
            activity.updateSwitch(isChecked)
            activity.filterSelectedLanguages()
        } finally {
            busy.element = false
        }
    }
}
