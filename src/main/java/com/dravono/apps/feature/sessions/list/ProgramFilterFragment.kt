/*
 * Shows an event's program as a swipeable pager with one tab per aggregation, which can be a date
 * or a text group. onAttach reads the fragment arguments, sets up the view model and queues the
 * first load through updateAdapter. Later loads are triggered by programCommunicator.relayState.
 * Each rendered state toggles the loading header and empty view, picks the tab mode, hands the
 * items to the adapter and jumps to the page chosen by findSelectedTabPosition. selectedItem
 * carries the shown date across reloads, and an options item opens the visits schedule when the
 * view model has a visits config.
 */
package com.dravono.apps.feature.sessions.list

import com.dravono.apps.android.confex.R
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment
import com.dravono.apps.core.ui.widget.SwapTextView
import javax.inject.Inject
import net.pelvevik.androidcolocator.util.DateProvider
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.attachTabs
import net.pelvevik.androidcolocator.program3.ProgramPagerAdapter
import org.threeten.bp.ZonedDateTime
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.base.ViewBindingExtensions.viewBinding
import net.pelvevik.androidcolocator.base.MessageListener
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation
import net.pelvevik.androidcolocator.paging.SimplePagingViewState
import net.pelvevik.androidcolocator.aggregation.DateAggregation
import net.pelvevik.androidcolocator.aggregation.TextAggregation
import net.pelvevik.androidcolocator.databinding.PagerBinding
import net.pelvevik.androidcolocator.ids.IntentFactory
import net.pelvevik.androidcolocator.program3.FilterToggleState
import net.pelvevik.androidcolocator.program3.ProgramFilterFragmentArgs
import net.pelvevik.androidcolocator.program3.ProgramListViewModel

/**
 * Registers itself as the tab listener so that tab text colors follow currentColoring.
 */
class ProgramFilterFragment : AbstractFilterFragment<SimplePagingViewState<ProgramAggregation>, ProgramListViewModel>(), TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var dateProvider: DateProvider

    @Inject
    lateinit var programCommunicator: FilterToggleState

    @Inject
    lateinit var navigator: IntentFactory

    private val titleRes = R.string.kh_h_o

    override fun getSubtitleRes(): Int? = titleRes

    private val binding: PagerBinding by viewBinding(this, PagerBinding::bind)

    // The pager is this screen's content, so the filter sheet gets an empty content fragment.
    override fun createFilterContent(): Fragment = Fragment()

    /**
     * Hands a subscription to the base class's addToViewDisposables. onViewCreated uses it for
     * both communicator streams, which are subscribed again each time a view is created.
     */
    private fun io.reactivex.rxjava3.disposables.Disposable.disposeOnDestroyView() = addToViewDisposables(this)

    override fun createViewModel(): ProgramListViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[ProgramListViewModel::class.java]
    }

    /**
     * Created once per fragment instance and kept when the view is recreated, and each new view
     * attaches it to its pager in onViewCreated.
     */
    private val pagerAdapter by lazy { ProgramPagerAdapter(childFragmentManager, lifecycle, args.viewId, args.eventId) }

    /**
     * Date of the page shown before the last reload, captured in updateAdapter. It stays unchanged
     * when the adapter is empty, and it becomes null when the current page is not a
     * DateAggregation, so findSelectedTabPosition then falls through to today.
     */
    private var selectedItem: ZonedDateTime? = null

    private lateinit var args: ProgramFilterFragmentArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // args must be set before anything touches pagerAdapter, since its lazy initializer reads
        // args.viewId and args.eventId. updateAdapter below is the first such access.
        args = ProgramFilterFragmentArgs.fromBundle(requireArguments())
        // The view model is configured here before updateAdapter queues viewModel.onAction().
        viewModel.init(args.viewId, args.eventId, filterCommunicator)
        // updateAdapter reads binding only when pagerAdapter.itemCount is positive, and touches
        // the pager only inside a posted block that checks view, so it is not called against a
        // missing view here.
        updateAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.kh_e_a, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.kh_d_c, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The schedule item is consumed here, and every other item goes to the superclass.
        if (item.itemId == R.id.kh_c_e) {
            openSchedule()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.kh_c_e)
        // The schedule action is shown only when viewModel.myVisitsConfig is non-null. openSchedule also stops when
        // it is null.
        item?.isVisible = viewModel.myVisitsConfig != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MessageListener)?.showMessage(args.label)

        applyBackgroundColor(args.color)

        // Keeps two pages on each side of the visible one alive, so nearby dates are not rebuilt
        // on every swipe.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = pagerAdapter

        // Tab views take currentColoring as it is at attach time. Later color changes reach the
        // text only through onTabSelected and onTabUnselected.
        binding.tabLayout.attachTabs(binding.pager) { tab, position ->
            tab.customView = pagerAdapter.createItemView(view.context, position, currentColoring)
        }
        binding.tabLayout.addOnTabSelectedListener(this)

        // Each emission saves the current date, resets the adapter and asks the view model to load
        // again.
        programCommunicator.relayState
            .subscribeBy { updateAdapter() }
            .disposeOnDestroyView()

        programCommunicator.scrollState
            .subscribeBy {
                // A true value turns off swiping on the pager, and false turns it back on.
                // setPagingEnabled does the same for outside callers.
                binding.pager.setUserInputEnabled(!it)
            }
            .disposeOnDestroyView()

        // Stretch the tab strip to the full height of the tab layout
        binding.tabLayout.post {
            // This runs after layout, when binding.tabLayout.height has its measured value. The tab strip
            // is the first child of the TabLayout.
            val tabStrip = binding.tabLayout.getChildAt(0)
            // The cast is guarded, so a strip with other layout params keeps its height.
            if (tabStrip.layoutParams is FrameLayout.LayoutParams) {
                (tabStrip.layoutParams as FrameLayout.LayoutParams).height = binding.tabLayout.height
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.findTabSubtitleView()?.setTextColor(currentColoring.color)
        tab.findTabTitleView()?.setTextColor(currentColoring.color)
    }

    /**
     * The subtitle keeps the coloring color, and the title falls back to a fixed color. Only the
     * title shows which tab is selected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.findTabSubtitleView()?.setTextColor(currentColoring.color)
        tab.findTabTitleView()?.setTextColor(requireContext().getContextColor(R.color.kh_a_a))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onRenderState(state: SimplePagingViewState<ProgramAggregation>) {
        // The placeholder shimmer runs only while state.isRefreshing is true and there are no items yet.
        if (state.isRefreshing && state.items.isEmpty()) {
            binding.headerBinding.root.isVisible = true
            view?.findViewById<ShimmerFrameLayout>(R.id.kh_c_e0)?.startShimmer()
        } else {
            binding.headerBinding.root.isGone = true
        }

        // With no items and state.isRefreshing false, the empty view is shown. Its resources depend on
        // whether state.errorMessage is null.
        if (state.items.isEmpty() && !state.isRefreshing) {
            // The three string resource ids are resolved to text in showErrorView. The
            // errorMessage text itself is never shown.
            val (anim, title, message) = if (state.errorMessage == null) {
                Triple(
                    R.string.kh_h_v,
                    R.string.kh_h_g,
                    R.string.kh_h_p
                )
            } else {
                Triple(
                    R.string.kh_h_u,
                    R.string.kh_h_d,
                    R.string.kh_h_q
                )
            }
            showErrorView(anim, title, message)
        } else {
            binding.emptyView.isGone = true
        }

        // A single page, or no pages, hides the tab row entirely.
        binding.tabLayout.isVisible = state.items.size > 1

        val isTextMode = state.items.any { it is TextAggregation }
        // For example, 4 items including a TextAggregation scroll (MODE_AUTO), while 5 items with no TextAggregation
        // stay fixed.
        val isEnoughTabs = (isTextMode && state.items.size >= 4) || (!isTextMode && state.items.size >= 6)
        binding.tabLayout.tabMode = if (isEnoughTabs) TabLayout.MODE_AUTO else TabLayout.MODE_FIXED

        pagerAdapter.setItems(state.items, false)
        // Jumps without a smooth scroll, so restoring a page after a reload does not visibly
        // swipe.
        binding.pager.setCurrentItem(findSelectedTabPosition(), false)
    }

    fun setPagingEnabled(enabled: Boolean) {
        binding.pager.setUserInputEnabled(enabled)
    }

    override fun onColoringChanged(coloring: net.pelvevik.androidcolocator.theme.Coloring) {
        super.onColoringChanged(coloring)
        // Only the indicator changes here. Tab text colors are updated on the next select or
        // unselect.
        binding.tabLayout.setSelectedTabIndicatorColor(coloring.color)
    }

    /**
     * Preference order: the previously selected date, then the date equal to today, then the first
     * date after currentDate, else the first page.
     */
    private fun findSelectedTabPosition(): Int {
        // With no DateAggregation items, for example text groups only, the first page is always
        // chosen.
        val dates = pagerAdapter.items.filterIsInstance<DateAggregation>()
        if (dates.isNotEmpty()) {
            // For example, with a text page at index 0, dates on days 3, 5 and 7 at indices 1 to
            // 3, today being day 4 and no match for selectedItem, nothing equals today, and the
            // first later date is day 5 at index 2.
            val currentDate = dateProvider.now().toLocalDate()

            val selectedPosition = pagerAdapter.items
                .indexOfFirst { it is DateAggregation && it.date == selectedItem }
            if (selectedPosition >= 0) {
                return selectedPosition
            }

            val todayPosition = pagerAdapter.items
                .indexOfFirst { it is DateAggregation && it.date.toLocalDate() == currentDate }
            if (todayPosition >= 0) {
                return todayPosition
            }

            return pagerAdapter.items
                .indexOfFirst { it is DateAggregation && it.date.toLocalDate().isAfter(currentDate) }
                .takeIf { it >= 0 } ?: 0
        }
        return 0
    }

    private fun showErrorView(animRes: Int, titleRes: Int, messageRes: Int) {
        binding.emptyView.isVisible = true
        binding.emptyView.setAnimFile(getString(animRes))
        binding.emptyView.setTitle(getString(titleRes))
        binding.emptyView.setMessage(getString(messageRes))
        // Clears any action text left from an earlier use of the empty view.
        binding.emptyView.setActionText(null)
        binding.emptyView.playAnimation()
    }

    private fun TabLayout.Tab.findTabTitleView(): SwapTextView? {
        return customView?.findViewById(R.id.kh_c_n)
    }

    private fun TabLayout.Tab.findTabSubtitleView(): SwapTextView? {
        return customView?.findViewById(R.id.kh_c_s)
    }

    private fun openSchedule() {
        // Each of the three guards returns without feedback when the fragment is detached, eventId
        // is null or the config is null.
        val context = context ?: return
        val eventId = viewModel.eventId ?: return
        val config = viewModel.myVisitsConfig ?: return
        val intent = navigator.createVisitsActivityIntent(
            context,
            eventId,
            viewModel.eventName,
            config,
            MyVisitTabType.SCHEDULE,
            0
        )
        startActivity(intent)
    }

    private fun updateAdapter() {
        if (pagerAdapter.itemCount > 0) {
            // The position is captured before the adapter is detached, because the detach resets
            // the pager.
            selectedItem = (pagerAdapter.items[binding.pager.currentItem] as? DateAggregation)?.date
        }
        // Detach and reattach the adapter on the main thread, then reload the view model
        Handler(Looper.getMainLooper()).post {
            // The view can be gone by the time this runs, so binding is used only when it still
            // exists.
            if (view != null) {
                // Clearing the adapter and setting it again makes the pager drop and rebuild its
                // pages, even though it is the same adapter object.
                binding.pager.adapter = null
                binding.pager.adapter = pagerAdapter
            }

            // The reload runs whether or not a view exists, and its result arrives through
            // onRenderState.
            viewModel.onAction()
        }
    }

    companion object

}
