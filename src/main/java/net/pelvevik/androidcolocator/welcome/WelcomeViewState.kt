package net.pelvevik.androidcolocator.welcome

import net.pelvevik.androidcolocator.base.ViewState

/**
 * State of the welcome pager: whether the guest button is offered.
 */
data class WelcomeViewState(
    val isGuestAllowed: Boolean
) : ViewState {
    override fun getErrorMessage(): String? = null
}
