/*
 * Pairs a tab kind with a resource id and an optional emoji category; the tab kind defaults to the
 * emoji tab.
 */
package com.android.inputmethod.keyboard.emoji.model

import com.android.inputmethod.keyboard.emoji.EmojiCategory

data class EmojiContainer(
    val idCategory: Int = ID_TAB_EMOJI,
    val idRes: Int,
    val data: EmojiCategory? = null
) {
    companion object {
        const val ID_TAB_EMOJI = 0
        const val ID_TAB_FAVORITE = 1
        const val ID_TAB_GIF = 2
        const val ID_TAB_KAOMOJI = 3
    }
}
