/*
 * A reusable ViewPager2 carousel screen whose subclasses supply a FragmentFactory and a starting
 * page. onViewCreated builds a CarouselAdapter, adds side margins when there is more than one page
 * and registers a callback. That callback sends scroll events to handlePageScroll and selection
 * events to selectPage. Both end in updateTitle, which fades the toolbar's first TextView, posts
 * showMessage to a MessageListener activity through one shared Handler, and shows or hides the
 * FAB. adapter is only assigned in onViewCreated, so every method that reads it must run after
 * that.
 */
package com.dravono.apps.core.ui.base.carousel

import com.dravono.apps.android.confex.R
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.base.BaseListFragment
import net.pelvevik.androidcolocator.base.MessageListener
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.carousel.CarouselAdapter
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.setFabVisible
abstract class CarouselFragment : BaseListFragment(), ToolbarHost {

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CarouselAdapter

    /**
     * Null until the first selectPage call; it is used to tell the previously selected page that
     * it lost selection.
     */
    private var selectedPosition: Int? = null

    /**
     * Holds the pageHidden value last applied by updateTitle, not the showTitle argument; together
     * with currentTitle it lets repeated calls be skipped.
     */
    private var showTitle: Boolean = true
    private var currentTitle: String = ""
    /**
     * A single Handler for all title posts, so removeCallbacksAndMessages(null) can drop any
     * earlier pending update.
     */
    private val handler = Handler()
    /**
     * Computed once, on first use, in pixels; it needs an attached context because of
     * requireContext.
     */
    private val screenHeight: Int by lazy {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.height
    }

    abstract val fragmentFactory: FragmentFactory

    /**
     * If true, the Carousel shows a Toolbar.
     */
    protected open val isToolbarEnabled: Boolean = true

    /**
     * Return the index of the page that this will display initially, when shown.
     */
    abstract fun getInitialPage(): Int


    /**
     * Deselects the old page only when the position really changes. It then rebinds
     * onStateChanged, so that only the newly selected page's state changes reach updateTitle.
     * Example: moving from 0 to 2 calls pageSelected(false) on page 0 and pageSelected(true) on
     * page 2.
     */
    private fun selectPage(position: Int) {
        if (selectedPosition != null && selectedPosition != position) {
            adapter.getFragmentAt(selectedPosition!!)?.pageSelected(false)
        }

        selectedPosition = position

        adapter.getFragmentAt(position)?.apply {
            pageSelected(true)
            onStateChanged = { showTitle ->
                updateTitle(pageTitle, isPageHidden(position), position, showTitle)
            }
            updateTitle(pageTitle, isPageHidden(position), position)
        }
    }

    /**
     * A position with no fragment counts as hidden.
     */
    private fun isPageHidden(position: Int): Boolean {
        val pageVisible = adapter.getFragmentAt(position)?.pageVisible ?: return true
        return !pageVisible
    }

    /**
     * The FAB is visible only when the page is hidden, showTitle is 0 or less, and the content is
     * taller than twice the screen. Example: on a 2000px screen, 4500px of content passes because
     * 4500 > 4000.
     */
    private fun updateTitle(pageTitle: String, pageHidden: Boolean, position: Int, showTitle: Int = 0) {
        val height = adapter.getFragmentAt(position)?.contentHeight() ?: 0

        view?.findViewById<FloatingActionButton>(R.id.fab)
            ?.setFabVisible(pageHidden && !(showTitle > 0) && height > screenHeight * 2)

        getToolbar()?.apply {
            val titleView = children.filterIsInstance<TextView>().firstOrNull()
            if (titleView != null) {
                //Only update the title when the title or its visibility changes
                if (currentTitle == pageTitle && pageHidden == this@CarouselFragment.showTitle) return

                //Fade out title and then set a new text
                titleView.animate().setDuration(100).alpha(0f)
                // For a page that is not hidden, the message is sent and the title view stays at
                // alpha 0. Only the hidden branch fades it back in.
                val action = if (pageHidden.not()) {
                    Runnable {
                        (activity as? MessageListener)?.showMessage(pageTitle)
                    }
                } else {
                    Runnable {
                        //Update text and fade in
                        (activity as? MessageListener)?.showMessage(pageTitle)
                        titleView.animate().setDuration(100).alpha(1f)
                    }
                }
                // Cancels any title update still pending from rapid scroll events, so only the
                // latest one runs. The 100ms delay matches the fade-out duration.
                this@CarouselFragment.handler.removeCallbacksAndMessages(null)
                this@CarouselFragment.handler.postDelayed(action, 100)

                // The remembered state changes only when a title TextView exists.
                currentTitle = pageTitle
                this@CarouselFragment.showTitle = pageHidden
            }
        }
    }

    /**
     * Rounds to the page that covers most of the screen. Example: position 3 with offset 0.6 reads
     * page 4, while offset 0.4 reads page 3.
     */
    private fun handlePageScroll(currentPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //Determine which is the new page that is going to be displayed.
        val page = if (positionOffset < 0.5f) {
            currentPosition
        } else {
            currentPosition + 1
        }
        adapter.getFragmentAt(page)?.apply {
            // The FAB height check reads the incoming page as well.
            updateTitle(pageTitle, isPageHidden(page), page)
        }
    }

    /**
     * Slide animation: moves the current page out upwards and slides the adjacent page in from the side.
     */
    fun slideToAdjacentPage() {

        // Picks the next page, or the previous one when already on the last page. Example: with 5
        // pages, current item 4 targets 3 and current item 2 targets 3. With one page the target
        // stays 0.
        val pager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        var page = pager.currentItem
        val lastPage = adapter.itemCount - 1
        
        val singleItemPage = adapter.itemCount == 1
        //Determine page to slide to, either next page or previous. If it is the last page, go back to previous other wise go to next.
        if (page < lastPage) {
            page += 1
        } else if (page > 0) {
            page -= 1
        }

        //Slide animation: fade out config
        adapter.getFragmentAt(pager.currentItem)?.view?.apply {
            // Moves the current page up by its own height while it fades out over 250ms. The end
            // action then resets translation and alpha so the view looks normal again.
            // pager.currentItem is read when the animation ends.
            val translationY = -this.height.toFloat()
            animate().translationY(translationY).alpha(0f).setDuration(250).withEndAction {
                //Reset translation / alpha after finished
                adapter.onPageAnimationEnd(pager.currentItem)
                
                this.translationY = 0f
                alpha = 1f

                //Only notified when there is no adjacent page to slide to
                if (singleItemPage) {
                    // This is reached only in the single-page case, where no adjacent page is
                    // animated.
                    this@CarouselFragment.onSlideAnimationEnd()
                }
            }
        }

        //Slide animation: fade in config on adjacent page
        adapter.getFragmentAt(page)?.view?.apply {
            if (!singleItemPage) {
                // A target before the current item moves toward +width, otherwise toward -width.
                // In both cases it is reset to 0 when done. This method never changes
                // pager.currentItem.
                val translationX = if (page < pager.currentItem) this.width else -this.width
                animate().translationX(translationX.toFloat()).alpha(1f).setDuration(250).withEndAction {
                    this.translationX = 0f
                }
            }
        }

    }

    /**
     * Subclass hook, called only when the carousel has exactly one item, after the slide-out
     * animation ends.
     */
    open fun onSlideAnimationEnd() {}

    fun setToolbarHidden(hidden: Boolean) {
        getToolbar()?.apply {
            // GONE also removes the toolbar from layout. Afterwards the current page view asks for
            // focus and is redrawn.
            visibility = if (hidden.not()) View.VISIBLE else View.GONE
        }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        adapter.getFragmentAt(viewPager.currentItem)?.view?.requestFocus()
        adapter.getFragmentAt(viewPager.currentItem)?.view?.invalidate()
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        // requireView throws if this runs while no view exists.
        val fab = requireView().findViewById<FloatingActionButton>(R.id.fab)
        fab.backgroundTintList = ColorStateList.valueOf(coloring.primary)
    }

    override fun getToolbar(): Toolbar? {
        // Also returns null whenever the view has not been created yet.
        return if (isToolbarEnabled) {
            view?.findViewById<Toolbar>(R.id.toolbar)
        } else {
            null
        }
    }

    /**
     * Both layouts must contain R.id.viewPager and R.id.fab, because onViewCreated looks both up
     * whether or not the toolbar is enabled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            if (isToolbarEnabled) {
                 R.layout.carousel_with_toolbar
            } else {
                R.layout.carousel
            },
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isToolbarEnabled) {
            (activity as? MessageListener)?.showMessage("")
        }
        // With more than one page, 16dp of padding on the inner RecyclerView plus a margin of half
        // that, with clipping off, lets neighbouring pages show at the sides. Example: if dpToPx
        // gives 32px, the page margin is 16px.
        if (fragmentFactory.count > 1) {
            val pagePadding = view.context.dpToPx(16f)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
            viewPager.setPageTransformer(MarginPageTransformer(pagePadding / 2))

            // first throws NoSuchElementException if the pager has no RecyclerView child.
            val recyclerView: RecyclerView = viewPager.children.first { it is RecyclerView } as RecyclerView
            recyclerView.setPadding(pagePadding, 0, pagePadding, 0)
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
        }

        adapter = CarouselAdapter(fragmentFactory, childFragmentManager, lifecycle)

        // Keeps one page on each side of the current page alive, which the scroll and slide code
        // read.
        requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 1
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // The callback is registered after this jump, so it is not told about the initial
        // selection. The post below makes up for that.
        requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(getInitialPage(), false)
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                handlePageScroll(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                selectPage(position)
            }
        })

        // Forwards FAB clicks to whichever page is current at click time.
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            adapter.getFragmentAt(requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
                ?.onActionClicked()
        }

        // Runs after the pager has been laid out. When the initial page is 0, selectPage is not
        // called here.
        requireView().findViewById<ViewPager2>(R.id.viewPager).post {
            if (getInitialPage() != 0) {
                selectPage(requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
            }
        }
    }
}
