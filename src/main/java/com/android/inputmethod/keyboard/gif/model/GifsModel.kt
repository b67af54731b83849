/*
 * One pager page: its topic name, loading flag and GIF items.
 */
package com.android.inputmethod.keyboard.gif.model

data class GifsModel(
    val name: String,
    var isLoading: Boolean,
    val media: ArrayList<Any>,
)
