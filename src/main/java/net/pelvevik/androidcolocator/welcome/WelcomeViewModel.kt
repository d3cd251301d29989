package net.pelvevik.androidcolocator.welcome

import com.dravono.apps.core.ui.base.BaseEventViewModel
import net.pelvevik.androidcolocator.auth.AccessRepository

/**
 * Welcome pager: guests may always continue; continuing as a guest starts guest mode, which also
 * marks the welcome pages as seen for the next start.
 */
class WelcomeViewModel(
    private val accessRepository: AccessRepository
) : BaseEventViewModel<WelcomeViewState>() {

    init {
        postState(WelcomeViewState(isGuestAllowed = true), null)
    }

    fun onContinue() {
        accessRepository.startGuestMode()
    }
}
