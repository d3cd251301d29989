package net.pelvevik.androidcolocator.base

import android.os.SystemClock
import com.dravono.apps.core.ui.base.BaseEventViewModel
import net.pelvevik.androidcolocator.pages.PageFragment

/**
 * A details page of a carousel (a session, for example): its name is the carousel's title, the
 * page is tracked as a screen while it is selected, a roundtable video on it is paused when it
 * slides away, and the carousel can listen to its scrolling (to hide a hint) and reset it.
 */
abstract class BaseFragment<S : ViewState, VM : BaseEventViewModel<S>> : PageFragment<S, VM>() {

    /** Called with each vertical scroll delta of the page; set by the host that shows a hint. */
    var hintScrollListener: ((Int) -> Unit)? = null

    /** Called when the activity enters or leaves picture in picture; set by the host. */
    var pipModeListener: ((Boolean) -> Unit)? = null

    private var lastClickTime = 0L

    open val sessionName: String
        get() = ""

    open val recyclerHeight: Int
        get() = view?.height ?: 0

    override fun title(): String = sessionName

    override fun contentHeight(): Int = recyclerHeight

    /** Whether the page's hint card is still on screen. */
    open fun isHintOnScreen(): Boolean = false

    /** The page became visible (true) or left the screen (false). */
    open fun pauseRoundtableVideo(isVisible: Boolean) {}

    open fun onScreenStart() {}

    open fun onScreenEnd() {}

    open fun resetScroll() {}

    /** True when the page handles the back press itself. */
    open fun consumesBackPress(): Boolean = false

    override fun scrollToTop() = resetScroll()

    override fun pageSelected(selected: Boolean) {
        val wasSelected = isPageSelected
        super.pageSelected(selected)
        pauseRoundtableVideo(selected)
        if (selected && !wasSelected) onScreenStart() else if (!selected && wasSelected) onScreenEnd()
    }

    override fun isSwipeBackEnabled(): Boolean = consumesBackPress()

    /** Closes this page: its carousel slides it away (and closes itself when it was the last page). */
    protected fun closeFragment() {
        (parentFragment as? com.dravono.apps.core.ui.base.carousel.CarouselFragment)?.slideToAdjacentPage()
    }

    protected fun onPipModeChanged(isInPipMode: Boolean) {
        pipModeListener?.invoke(isInPipMode)
    }

    /**
     * Swallows a second click that comes within CLICK_INTERVAL_MS of the previous one: returns
     * true for it, false (and records the time) otherwise.
     */
    protected fun consumesClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_INTERVAL_MS) return true
        lastClickTime = now
        return false
    }

    companion object {
        const val CLICK_INTERVAL_MS = 500L
    }
}
