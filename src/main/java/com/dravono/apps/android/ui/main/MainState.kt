package com.dravono.apps.android.ui.main

import net.pelvevik.androidcolocator.base.ViewState

/**
 * State of the main tabs: the unread counts shown on the notifications and messages badges, and
 * whether the event list is turned off (a single-event app configuration).
 */
data class MainState(
    val notificationsCount: Int = 0,
    val messagesCount: Int = 0,
    val isDisableEventList: Boolean = false
) : ViewState {
    override fun getErrorMessage(): String? = null
}
