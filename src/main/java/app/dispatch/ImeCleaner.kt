/*
 * Pairs a one-time reflective lookup (ImeCleanerFactory) with a cleaner that applies the found
 * handles to whatever InputMethodManager it is given: read the lock and the served view, then drop
 * that view.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reaches the input method manager's hidden state: its lock (mH), the view it serves
 * (mServedView) and the call that drops that view (finishInputLocked). Any of them missing on this
 * platform makes the matching call answer null or false, so nothing is cleared.
 */
class ImeCleaner(
    private val lockField: Field?,
    private val servedViewField: Field?,
    private val finishInput: Method?,
) {
    fun lock(imm: InputMethodManager): Any? = read(lockField, imm)

    /**
     * A value that is not a View, or a read that gave null, comes back as null.
     */
    fun servedView(imm: InputMethodManager): View? = read(servedViewField, imm) as? View

    /** Drops the served view; true when that was done. */
    fun clear(imm: InputMethodManager): Boolean {
        val method = finishInput ?: return false
        return try {
            // Called with no arguments; a failure inside the call surfaces as a
            // ReflectiveOperationException and becomes false.
            method.invoke(imm)
            true
        } catch (e: ReflectiveOperationException) {
            false
        }
    }

    private fun read(field: Field?, imm: InputMethodManager): Any? = try {
        field?.get(imm)
    } catch (e: ReflectiveOperationException) {
        null
    }
}

/** Looks the hidden members up once. */
object ImeCleanerFactory : () -> ImeCleaner {
    override fun invoke(): ImeCleaner {
        val type = InputMethodManager::class.java
        // Each member is looked up on its own, so one missing member leaves the others usable.
        return ImeCleaner(field(type, "mH"), field(type, "mServedView"), method(type, "finishInputLocked"))
    }

    /**
     * Any exception, not only a missing field, yields null.
     */
    private fun field(type: Class<*>, name: String): Field? = try {
        type.getDeclaredField(name).apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }

    private fun method(type: Class<*>, name: String): Method? = try {
        type.getDeclaredMethod(name).apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }
}
