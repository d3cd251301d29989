package com.dravono.apps.feature.sessions.list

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
import net.pelvevik.androidcolocator.util.e
import net.pelvevik.androidcolocator.ui.E
import net.pelvevik.androidcolocator.ui.q
import net.pelvevik.androidcolocator.program3.p
import net.pelvevik.androidcolocator.kh.c
import net.pelvevik.androidcolocator.kj.l
import net.pelvevik.androidcolocator.lm.t
import net.pelvevik.androidcolocator.base.a
import net.pelvevik.androidcolocator.base.e0
import net.pelvevik.androidcolocator.rb.d
import net.pelvevik.androidcolocator.paging.h

class ProgramFilterFragment : AbstractFilterFragment<h<d>, net.pelvevik.androidcolocator.jg.h>(), TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var dateProvider: e

    @Inject
    lateinit var programCommunicator: net.pelvevik.androidcolocator.jg.a

    @Inject
    lateinit var navigator: net.pelvevik.androidcolocator.dg.a

    private val titleRes = net.pelvevik.androidcolocator.kh.h.o

    override val filterTitleRes: Int?
        get() = titleRes

    private val binding: net.pelvevik.androidcolocator.lh.d by a(net.pelvevik.androidcolocator.lh.d::a)

    override val filterContent: Fragment?
        get() = null

    override fun createViewModel(): net.pelvevik.androidcolocator.jg.h {
        return ViewModelProviders.of(this, viewModelFactory)[net.pelvevik.androidcolocator.jg.h::class.java]
    }

    private val pagerAdapter by lazy { p(childFragmentManager, lifecycle, args.d(), args.b()) }

    private var selectedItem: t? = null

    private lateinit var args: net.pelvevik.androidcolocator.jg.d

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // args must be set before anything touches pagerAdapter, since its lazy initializer reads
        // args.d() and args.b(). updateAdapter below is the first such access.
        args = net.pelvevik.androidcolocator.jg.d.e.a(requireArguments())
        // The view model is configured here before updateAdapter queues viewModel.a().
        viewModel.k1(args.d(), args.b(), filterCommunicator)
        updateAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(net.pelvevik.androidcolocator.kh.e.a, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(net.pelvevik.androidcolocator.kh.d.c, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == c.e) {
            openSchedule()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(c.e)
        // The schedule action is shown only when h1() is non-null. openSchedule also stops when
        // h1() is null.
        item?.isVisible = viewModel.h1() != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (lifecycleActivity as? e0)?.o(args.c())

        applyBackgroundColor(args.a())

        // Two pages are kept alive on each side of the current one.
        binding.b_3.offscreenPageLimit = 2
        binding.b_3.adapter = pagerAdapter

        binding.e.q(binding.b_3) { tab, position ->
            tab.customView = pagerAdapter.K(view.context, position, currentColoring)
        }
        binding.e.addOnTabSelectedListener(this)

        programCommunicator.a()
            .l { updateAdapter() }
            .disposeOnDestroyView()

        programCommunicator.b()
            .l {
                // The flag is inverted: swiping is disabled while the emitted value is true.
                binding.b_3.setUserInputEnabled(!it)
            }
            .disposeOnDestroyView()

        // Stretch the tab strip to the full height of the tab layout
        binding.e.post {
            // This runs after layout, when binding.e.height has its measured value. The tab strip
            // is the first child of the TabLayout.
            val tabStrip = binding.e.getChildAt(0)
            if (tabStrip.layoutParams is FrameLayout.LayoutParams) {
                (tabStrip.layoutParams as FrameLayout.LayoutParams).height = binding.e.height
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The subtitle keeps the coloring color in both states. Only the title colour changes on
        // selection.
        tab.findTabSubtitleView()?.setTextColor(currentColoring.c())
        tab.findTabTitleView()?.setTextColor(currentColoring.c())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.findTabSubtitleView()?.setTextColor(currentColoring.c())
        tab.findTabTitleView()?.setTextColor(requireContext().E(net.pelvevik.androidcolocator.kh.a.a))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun renderState(state: h<d>) {
        // The placeholder shimmer runs only while state.d() is true and there are no items yet.
        if (state.d() && state.c().isEmpty()) {
            binding.d.b().isVisible = true
            view?.findViewById<ShimmerFrameLayout>(c.e0)?.startShimmer()
        } else {
            binding.d.b().isGone = true
        }

        // With no items and state.d() false, the empty view is shown. Its resources depend on
        // whether state.a() is null.
        if (state.c().isEmpty() && !state.d()) {
            val (anim, title, message) = if (state.a() == null) {
                Triple(
                    net.pelvevik.androidcolocator.kh.h.v,
                    net.pelvevik.androidcolocator.kh.h.g,
                    net.pelvevik.androidcolocator.kh.h.p
                )
            } else {
                Triple(
                    net.pelvevik.androidcolocator.kh.h.u,
                    net.pelvevik.androidcolocator.kh.h.d,
                    net.pelvevik.androidcolocator.kh.h.q
                )
            }
            showErrorView(anim, title, message)
        } else {
            binding.c_4.isGone = true
        }

        // The tab row is hidden when there is one page or none.
        binding.e.isVisible = state.c().size > 1

        val isTextMode = state.c().any { it is net.pelvevik.androidcolocator.rb.c }
        // For example, 4 items including an rb.c scroll (MODE_AUTO), while 5 items with no rb.c
        // stay fixed.
        val isEnoughTabs = (isTextMode && state.c().size >= 4) || (!isTextMode && state.c().size >= 6)
        binding.e.tabMode = if (isEnoughTabs) TabLayout.MODE_AUTO else TabLayout.MODE_FIXED

        pagerAdapter.F(state.c())
        // Passing false jumps to the page without a scroll animation.
        binding.b_3.setCurrentItem(findSelectedTabPosition(), false)
    }

    fun setPagingEnabled(enabled: Boolean) {
        binding.b_3.setUserInputEnabled(enabled)
    }

    override fun onColoringChanged(coloring: net.pelvevik.androidcolocator.lc.a) {
        super.onColoringChanged(coloring)
        binding.e.setSelectedTabIndicatorColor(coloring.c())
    }

    /**
     * Preference order: the previously selected date, then the date equal to today, then the first
     * date for which H(currentDate) holds, else the first page.
     */
    private fun findSelectedTabPosition(): Int {
        val dates = pagerAdapter.B().filterIsInstance<net.pelvevik.androidcolocator.rb.a>()
        if (dates.isNotEmpty()) {
            val currentDate = dateProvider.a().O()

            val selectedPosition = pagerAdapter.B()
                .filterIsInstance<net.pelvevik.androidcolocator.rb.a>()
                .map { it.b() }
                .indexOf(selectedItem)
            if (selectedPosition >= 0) {
                return selectedPosition
            }

            val todayPosition = pagerAdapter.B()
                .filterIsInstance<net.pelvevik.androidcolocator.rb.a>()
                .map { it.b() }
                .indexOfFirst { it.O() == currentDate }
            if (todayPosition >= 0) {
                return todayPosition
            }

            return pagerAdapter.B()
                .filterIsInstance<net.pelvevik.androidcolocator.rb.a>()
                .map { it.b() }
                .indexOfFirst { it.O().H(currentDate) }
                .takeIf { it >= 0 } ?: 0
        }
        // With no date items there is nothing to match, so the first page is shown.
        return 0
    }

    private fun showErrorView(animRes: Int, titleRes: Int, messageRes: Int) {
        binding.c_4.isVisible = true
        binding.c_4.setAnimFile(getString(animRes))
        binding.c_4.setTitle(getString(titleRes))
        binding.c_4.setMessage(getString(messageRes))
        // A null action text leaves the empty view without an action.
        binding.c_4.setActionText(null)
        binding.c_4.show()
    }

    private fun TabLayout.Tab.findTabTitleView(): SwapTextView? {
        return customView?.findViewById(c.n)
    }

    private fun TabLayout.Tab.findTabSubtitleView(): SwapTextView? {
        return customView?.findViewById(c.s)
    }

    private fun openSchedule() {
        // If the context, the event id or the config is missing, the method returns without
        // navigating.
        val context = context ?: return
        val eventId = viewModel.x() ?: return
        val config = viewModel.h1() ?: return
        val intent = navigator.t(
            context,
            eventId,
            viewModel.j1(),
            config,
            MyVisitTabType.SCHEDULE,
            0
        )
        startActivity(intent)
    }

    private fun updateAdapter() {
        if (pagerAdapter.itemCount > 0) {
            // Remember the date of the current page so findSelectedTabPosition can restore it
            // after the reload. Guarded by itemCount because indexing an empty adapter would
            // throw.
            selectedItem = (pagerAdapter.B()[binding.b_3.currentItem] as? net.pelvevik.androidcolocator.rb.a)?.b()
        }
        // Detach and reattach the adapter on the main thread, then reload the view model
        Handler(Looper.getMainLooper()).post {
            // Clearing the adapter first makes ViewPager2 drop its current pages, so reattaching
            // rebuilds them from the reloaded data.
            binding.b_3.adapter = null
            binding.b_3.adapter = pagerAdapter

            viewModel.a()
        }
    }

    companion object

}
