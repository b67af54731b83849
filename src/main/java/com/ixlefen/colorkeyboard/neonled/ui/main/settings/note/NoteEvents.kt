package com.ixlefen.colorkeyboard.neonled.ui.main.settings.note

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity

/** The notes screen logs its clicks as screen events of its own. */
fun BaseActivity.logScreenEvent(eventName: String) = BaseActivity.logScreenEvent(this, eventName)
