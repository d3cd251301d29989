package net.pelvevik.androidcolocator.pages

import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.core.ui.base.BaseFragment
import net.pelvevik.androidcolocator.base.ViewState

/**
 * A page of a carousel. The carousel shows the page's title in its toolbar while the page's own
 * header is scrolled out of sight (pageVisible false), and its action button scrolls the page
 * back to the top.
 */
abstract class PageFragment<S : ViewState, VM : BaseEventViewModel<S>> : BaseFragment<S, VM>() {

    /** Set by the carousel; a page calls it when its header state changes. */
    var onStateChanged: ((Int) -> Unit)? = null

    /** Whether the page's own header, with its title, is on screen. */
    var pageVisible: Boolean = true
        protected set(value) {
            field = value
            onStateChanged?.invoke(if (value) 1 else 0)
        }

    var isPageSelected: Boolean = false
        private set

    val pageTitle: String
        get() = title()

    open fun title(): String = ""

    open fun contentHeight(): Int = view?.height ?: 0

    open fun scrollToTop() {}

    open fun onActionClicked() = scrollToTop()

    open fun pageSelected(selected: Boolean) {
        isPageSelected = selected
    }
}
