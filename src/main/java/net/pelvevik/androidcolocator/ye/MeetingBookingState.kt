package net.pelvevik.androidcolocator.ye

import net.pelvevik.androidcolocator.base.ViewState

/**
 * State of the booking screen: the request is on its way, it went through, or it failed with the
 * message shown to the user.
 */
data class MeetingBookingState(
    val isLoading: Boolean = false,
    val isBooked: Boolean = false,
    private val message: String? = null
) : ViewState {
    override fun getErrorMessage(): String? = message
}
