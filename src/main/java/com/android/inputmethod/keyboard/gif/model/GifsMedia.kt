/*
 * Holds one GIF's id, URL, width and height as plain data.
 */
package com.android.inputmethod.keyboard.gif.model

data class GifsMedia(
    val id: String,
    val url: String,
    val width: Int,
    val height: Int,
)
