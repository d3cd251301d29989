/*
 * Shows one day's program as a paged list backed by a SessionListViewModel, which is set up in
 * onAttach from the arguments that newInstance packs. Each rendered ProgramListViewState can
 * scroll the list to a position and switch the adapter between compact and normal layout.
 * Scroll-state changes and pull-to-refresh go to programCommunicator, and reaching the top while
 * scrolling asks the view model for the previous page. Both communicators must be assigned before
 * onAttach and before scrolling or refreshing begins.
 */
package net.pelvevik.androidcolocator.program3

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.ui.base.list.PagingListFragment
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.list.ProgramFilterFragment
import com.dravono.apps.feature.sessions.list.SessionListViewModel
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.filter.FilterCommunicator
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation
import net.pelvevik.androidcolocator.program3.FilterToggleState
import com.google.android.material.color.MaterialColors
import android.graphics.Color
import net.pelvevik.androidcolocator.program.DistinctItem
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramAdapter
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration
import com.dravono.apps.android.confex.R

import org.threeten.bp.ZonedDateTime

class ProgramListFragment : PagingListFragment<DistinctItem, ProgramListViewState, SessionListViewModel>(), ProgramAdapter.ProgramAdapterCallbacks {

    companion object {
        /**
         * The argument keys must match the ones read back in onAttach; day and aggregation are
         * stored as serializables and cast back there.
         */
        fun newInstance(viewId: String, eventId: String, day: ZonedDateTime, aggregation: ProgramAggregation): ProgramListFragment {
            return ProgramListFragment().apply {
                arguments = bundleOf(
                        "view_id" to viewId,
                        "event_id" to eventId,
                        "day" to day,
                        "aggregation" to aggregation
                )
            }
        }
    }

    /**
     * It is passed to viewModel.initialize in onAttach, so reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterCommunicator: FilterCommunicator
    lateinit var programCommunicator: FilterToggleState
    /**
     * Each read builds a new scroller, so every scroll request gets its own instance with its own
     * target.
     */
    private val topScroller: TopSmoothScroller
        get() = TopSmoothScroller(context)

    private val listDelegate = ProgramAdapter(this)

    override fun getAdapter() = listDelegate

    override fun createViewModel(): SessionListViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[SessionListViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // view_id must be present because of the non-null assertion, but event_id may be null.
        val bundle = requireArguments()
        viewModel.initialize(
            bundle.getString("view_id")!!,
            bundle.getString("event_id"),
            filterCommunicator,
            bundle.getSerializable("day") as ZonedDateTime,
            bundle.getSerializable("aggregation") as ProgramAggregation
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(MaterialColors.getColor(view, R.attr.colorListBackground, Color.WHITE))
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.addItemDecoration(StickyHeaderDecoration(listDelegate))
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        swipeRefresh.setOnRefreshListener { refreshPrograms() }
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The dy check skips onScrolled calls with no vertical movement, so a plain layout
                // pass with the first item visible does not load a page.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 && dy != 0) {
                    viewModel.loadPrevPage()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                programCommunicator.updateScroll(newState)
            }
        })
    }

    override fun onRenderState(state: ProgramListViewState) {
        super.onRenderState(state)

        state.scrollToPosition?.let {
            // Jump close to the target first so the smooth scroll stays short
            val smallScrollPosition = it - 3
            if (smallScrollPosition > 0) {
                recyclerView.scrollToPosition(smallScrollPosition)
            }
            val scroller = topScroller
            scroller.targetPosition = it
            recyclerView.layoutManager?.startSmoothScroll(scroller)
        }

        // Runs on every render, so the adapter always follows the state's isGrid flag.
        listDelegate.setCompact(state.isGrid)
    }

    private fun refreshPrograms() {
        // The spinner is cleared at once, and the refresh itself is left to programCommunicator.
        swipeRefresh.isRefreshing = false
        programCommunicator.showRelay()
    }

    override fun onAttendanceToggle(program: Program) {
        viewModel.toggleBookmark(program)
    }

    override fun onProgramSelected(program: Program, allProgram: List<Program>, position: Int) {
        // Does nothing while the fragment has no context.
        context?.let { startActivity(ProgramCarouselActivity.newIntent(it, allProgram, position)) }
    }

    /**
     * Also turns off paging in the parent ProgramFilterFragment, if it is one, and onPagingResumed
     * turns it back on.
     */
    override fun onPagingPaused() {
        super.onPagingPaused()
        (parentFragment as? ProgramFilterFragment)?.setPagingEnabled(false)
    }

    override fun onPagingResumed() {
        super.onPagingResumed()
        (parentFragment as? ProgramFilterFragment)?.setPagingEnabled(true)
    }

    override fun onExhibitorClick(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, position: Int) {

    }

    override fun onExhibitorSaveChanged(exhibitor: Exhibitor, saved: Boolean) {

    }

    // Snaps the target item to the top, scrolling at half the default speed
    private class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Doubling the time per pixel halves the scroll speed.
            return super.calculateSpeedPerPixel(displayMetrics) * 2
        }
    }
}
