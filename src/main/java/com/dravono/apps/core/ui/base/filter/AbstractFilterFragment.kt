/*
 * Hosts a screen that puts a filter bottom sheet over a content fragment, both added as child
 * fragments in one transaction. Subclasses supply the content through createFilterContent and must
 * set filterCommunicator before the view is created. Three relays on that communicator drive the
 * screen. The filter list, after a debounce, shows or hides the sheet. The selected labels fill
 * the subtitle, and the search query, like those labels, decides whether the reset button shows.
 * BottomSheetBehavior callbacks pass a slide offset into applySlideOffset, which blends colors,
 * alphas, the card radius and the header height between the collapsed and expanded looks.
 */
package com.dravono.apps.core.ui.base.filter

import com.dravono.apps.android.confex.R
import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.widget.ButtonUnderlined

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.filter.FilterCommunicator
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.tintTextView
import net.pelvevik.androidcolocator.ui.toColorStateList
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.base.ViewState

/**
 * behavior is assigned in onViewCreated, so any method that reads it, such as isSwipeBackEnabled,
 * fails if called before the first view exists.
 */
abstract class AbstractFilterFragment<S : ViewState, VM : BaseEventViewModel<S>> : BaseFragment<S, VM>(), ToolbarHost {

    private val argbEvaluator = ArgbEvaluator()
    /**
     * Lazily resolved because requireContext only succeeds once the fragment is attached.
     */
    private val primaryTextColor by lazy {
        requireContext().getContextColor(R.color.text_color)
    }
    private val secondaryTextColor by lazy {
        requireContext().getContextColor(R.color.accent_color)
    }

    /**
     * Duration in milliseconds of the padding animations run by hideSheet and showSheet.
     */
    private val animationDuration = 100L
    /**
     * Collapsed header height, also used as the content container's bottom padding while the sheet
     * is visible.
     */
    private val peekHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.filter_header_height)
    }
    /**
     * Falls back to 0 when there is no toolbar; applySlideOffset uses it as the header height at
     * full expansion.
     */
    private val toolbarHeight: Int
        get() = getToolbar()?.height ?: 0
    /**
     * Header color at slide offset 0, set by applyBackgroundColor and used as the start of the
     * background blend.
     */
    private var backgroundColor: Int = 0
    private var cornerRadius: Int = 0
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * The behavior is rebuilt with each new view, so this carries a hidden sheet across view
     * recreation.
     */
    private var wasHiddenOnDestroy: Boolean = false

    /**
     * Kept on the instance and reused if already initialized when the view is recreated.
     */
    private lateinit var filterFragment: FilterFragment
    private var contentFragment: Fragment? = null
    private val bottomSheetContainer: ViewGroup?
        get() = view?.findViewById(R.id.filter_content_container)

    /**
     * Captured in onCreateOptionsMenu; until then updateMenuVisibility does nothing.
     */
    private var menu: Menu? = null
    private var subtitleRes: Int? = null
    private var hasSelectedFilters: Boolean = false
    private var searchQuery: String? = null
    /**
     * Pending debounce timer; disposed and replaced on every filters emission.
     */
    private var filterTimer: Disposable? = null

    lateinit var filterCommunicator: FilterCommunicator

    abstract fun createFilterContent(): Fragment
    open fun getSubtitleRes(): Int? = subtitleRes

    /**
     * The subtitle lookup uses !!, so this must only run while a view exists.
     */
    open fun clearFilters() {
        filterFragment.clearFilters()
        filterFragment.hideSearch()
        view?.findViewById<TextView>(R.id.filter_subtitle)!!.text = getString(R.string.discover_filters_text)
    }

    /**
     * Returns early without a view or when already hidden. Hiding is allowed first so the
     * STATE_HIDDEN request is accepted. Padding then runs from peekHeight to 0: with peekHeight 64
     * and interpolatedTime 0.25 it is 48.
     */
    private fun hideSheet() {
        val container = bottomSheetContainer ?: return
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) return

        behavior.isHideable = true
        setSheetState(BottomSheetBehavior.STATE_HIDDEN)
        container.animate(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                val bottomPadding = peekHeight - peekHeight * interpolatedTime
                container.setPadding(0, 0, 0, bottomPadding.toInt())
            }
        }, animationDuration)
    }

    /**
     * Hides or shows every item except the persistent one; on showing, the activity is asked to
     * rebuild its options menu.
     */
    private fun updateMenuVisibility(hidden: Boolean) {
        menu?.let {
            for (i in 0 until it.size()) {
                val item = it.getItem(i)
                if (item.itemId != R.id.menu_persistent_item) {
                    item.isVisible = !hidden
                }
            }
            if (!hidden) activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Fragments are looked up by tag first, so ones the FragmentManager restored are reused rather
     * than added twice; all adds share a single committed transaction.
     */
    private fun setUpChildFragments() {
        val transaction = childFragmentManager.beginTransaction()
        if (!::filterFragment.isInitialized) {
            filterFragment = (childFragmentManager.findFragmentByTag(FRAGMENT_FILTERS)
                as? FilterFragment
                ?: FilterFragment.companion.create())
        }
        filterFragment.communicator = filterCommunicator

        if (!filterFragment.isAdded) {
            transaction.add(R.id.filters_container, filterFragment, FRAGMENT_FILTERS)
        }

        filterFragment.setClearCallback {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        // Collapses only an expanded sheet, then restores the menu; returns false when this call
        // collapsed the sheet and true otherwise.
        filterFragment.setCollapseCallback {
            val willCollapse = behavior.state == BottomSheetBehavior.STATE_EXPANDED
            if (willCollapse) toggleSheet()
            updateMenuVisibility(false)
            !willCollapse
        }
        // Hides the menu items and re-evaluates the reset button while the filters expand.
        filterFragment.setExpandCallback {
            updateMenuVisibility(true)
            view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.visibility =
                if (shouldShowResetButton()) View.VISIBLE else View.GONE
            true
        }

        // An existing instance is kept; otherwise one restored under the tag is used, and only
        // then a new one is created.
        contentFragment = if (contentFragment == null) {
            (childFragmentManager.findFragmentByTag(FRAGMENT_CONTENT)
                ?: createFilterContent())
        } else contentFragment

        if (contentFragment?.isAdded == false) {
            transaction.add(R.id.filter_content_container, contentFragment!!, FRAGMENT_CONTENT)
        }
        transaction.commit()
    }

    // The reset button is offered only while the sheet is not collapsed and something is filtered or searched.
    private fun shouldShowResetButton(): Boolean {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) return false
        if (hasSelectedFilters) return true
        return !searchQuery.isNullOrBlank()
    }

    // Debounced: the sheet is hidden when there are no filters to offer and shown otherwise.
    private fun scheduleFilterUpdate(filters: List<EventFilter>) {
        // Cancelling the previous timer means only the last list emitted within 300 ms reaches
        // showSheet or hideSheet.
        filterTimer?.dispose()
        filterTimer = Single.timer(FILTER_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                if (filters.isEmpty()) hideSheet() else showSheet()
            })
    }

    /**
     * An empty list shows the subclass subtitle or the default text; otherwise the labels are
     * joined with ", ", so ["Music", "Free"] becomes "Music, Free".
     */
    private fun onSelectedFilters(list: List<String>) {
        hasSelectedFilters = list.isNotEmpty()
        view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.visibility =
            if (shouldShowResetButton()) View.VISIBLE else View.GONE
        // The let lambda returns Unit, which is non-null, so the run branch executes only when
        // takeIf yields null, meaning a non-empty list.
        list.takeIf { it.isEmpty() }?.let {
            val label = getString(getSubtitleRes() ?: R.string.discover_filters_text)
            val subtitle = view?.findViewById<TextView>(R.id.filter_subtitle)
            subtitle?.text = label
        } ?: run {
            val subtitle = view?.findViewById<TextView>(R.id.filter_subtitle)
            subtitle?.text = list.joinToString()
        }
    }

    /**
     * Clears any running animation first, so a show started during a hide does not run on top of
     * it.
     */
    private fun ViewGroup.animate(
        animation: Animation,
        duration: Long
    ) = this.apply {
        animation.apply { this.duration = duration }
        clearAnimation()
        startAnimation(animation)
    }

    // An expanded sheet is collapsed instead of leaving the screen.
    override fun isSwipeBackEnabled(): Boolean {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            return true
        }
        return false
    }

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    /**
     * Stored for updateMenuVisibility before the default handling.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_abstract_filter, container, false)

    override fun onDestroyView() {
        // Read before the view and its behavior go away.
        wasHiddenOnDestroy = (behavior.state == BottomSheetBehavior.STATE_HIDDEN)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 8 dp corner radius, scaled down to 0 by applySlideOffset.
        cornerRadius = view.context.dpToPx(8f)

        // Requires the layout to contain bottom_sheet; a previously hidden sheet is hidden again
        // right away.
        behavior = BottomSheetBehavior.from(this.view?.findViewById<View>(R.id.bottom_sheet)!!)
        if (wasHiddenOnDestroy) hideSheet()

        setUpChildFragments()

        // Returning false restores focus without consuming the touch.
        this.view?.findViewById<View>(R.id.filter_touch_area)?.setOnTouchListener { _, _ -> onSheetTouched() }
        this.view?.findViewById<View>(R.id.filter_header)!!.setOnClickListener { onHeaderClicked() }
        this.view?.findViewById<View>(R.id.filter_title)!!.setOnClickListener { onHeaderClicked() }
        this.view?.findViewById<View>(R.id.filter_subtitle)!!.setOnClickListener { onHeaderClicked() }
        this.view?.findViewById<Button>(R.id.expand_filters_button)?.setOnClickListener { onExpandClicked() }
        this.view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.setOnClickListener { onClearClicked() }

        this.view?.findViewById<TextView>(R.id.filter_title)!!.text = getString(R.string.filters_title)
        this.view?.findViewById<TextView>(R.id.filter_subtitle)!!.text = getString(R.string.discover_filters_text)

        applyBackgroundColor(view.context.getContextColor(R.color.accent_color))

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only settled states snap the offset to 0 or 1; dragging, settling and hidden are
                // ignored because onSlide covers movement.
                val slideOffset = when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED    -> 1f
                    BottomSheetBehavior.STATE_COLLAPSED   -> 0f
                    else -> return
                }
                applySlideOffset(slideOffset)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                applySlideOffset(slideOffset)
            }
        })

        addDisposable(
            filterCommunicator.filtersRelay
                .subscribeBy(onNext = { filters -> scheduleFilterUpdate(filters) })
        )

        addDisposable(
            filterCommunicator.selectedFiltersLabelsRelay
                .subscribeBy(onNext = ::onSelectedFilters)
        )

        addDisposable(
            filterCommunicator.searchRelay
                .subscribeBy(onNext = { search ->
                    searchQuery = search.query
                    this.view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.visibility =
                        if (shouldShowResetButton()) View.VISIBLE else View.GONE
                })
        )

        // Starts with room for the collapsed header; hideSheet and showSheet animate this padding.
        bottomSheetContainer?.setPadding(0, 0, 0, peekHeight)
    }

    private fun onSheetTouched(): Boolean {
        filterFragment.restoreFocus()
        return false
    }

    private fun onHeaderClicked() = toggleSheet()

    private fun onExpandClicked() = setSheetState(BottomSheetBehavior.STATE_EXPANDED)

    private fun onClearClicked() = clearFilters()

    /**
     * The overlay stays visible in every state but hidden.
     */
    private fun setSheetState(state: Int) {
        behavior.state = state
        val contentContainer = view?.findViewById<View>(R.id.filter_overlay)
        contentContainer?.visibility = if (state == BottomSheetBehavior.STATE_HIDDEN) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    protected fun applyBackgroundColor(color: Int) {
        // Ratio 0.02 keeps 98% of the surface color and mixes in 2% of the given color.
        backgroundColor = ColorUtils.blendARGB(
            requireContext().getContextColor(R.color.surface_color),
            color,
            0.02f
        )
        view?.findViewById<ConstraintLayout>(R.id.filter_header)?.setBackgroundColor(backgroundColor)
    }

    /**
     * Mirror of hideSheet. The sheet is collapsed before hiding is disabled, so it can no longer
     * be swiped away, and padding animates from 0 up to peekHeight.
     */
    private fun showSheet() {
        val container = bottomSheetContainer ?: return
        if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) return

        setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        behavior.isHideable = false
        container.animate(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                val bottomPadding = peekHeight * interpolatedTime
                container.setPadding(0, 0, 0, bottomPadding.toInt())
            }
        }, animationDuration)
    }

    /**
     * Switches only between collapsed and expanded; any other state is left unchanged.
     */
    private fun toggleSheet() {
        when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                setSheetState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_EXPANDED ->
                setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            else -> Unit
        }
    }

    /**
     * Offset 0 is collapsed and 1 is expanded. Title and reset button fade in over the second
     * half, while subtitle, icon and expand button fade out over the first. At 0.25 the title
     * alpha is max(0, -0.5) = 0 and the subtitle alpha is 0.5.
     */
    private fun applySlideOffset(slideOffset: Float) {
        // The local backgroundColor shadows the field, and the field is used as the blend start.
        val textColor = argbEvaluator.evaluate(slideOffset, primaryTextColor, secondaryTextColor) as Int
        val backgroundColor = argbEvaluator.evaluate(
            slideOffset,
            backgroundColor,
            requireContext().getContextColor(R.color.surface_color)
        ) as Int

        view?.findViewById<TextView>(R.id.filter_title)?.setTextColor(textColor)
        view?.findViewById<TextView>(R.id.filter_subtitle)?.setTextColor(textColor)
        view?.findViewById<ConstraintLayout>(R.id.filter_header)?.setBackgroundColor(backgroundColor)
        view?.findViewById<View>(R.id.filter_header_background)?.setBackgroundColor(backgroundColor)

        view?.findViewById<TextView>(R.id.filter_title)?.alpha = (2 * slideOffset - 1f).coerceAtLeast(0f)
        view?.findViewById<TextView>(R.id.filter_subtitle)?.alpha = (1f - 2 * slideOffset).coerceAtLeast(0f)
        view?.findViewById<View>(R.id.filter_overlay)?.alpha = (1f - slideOffset).coerceAtLeast(0f)
        view?.findViewById<View>(R.id.filter_icon)?.alpha = (1f - 2 * slideOffset).coerceAtLeast(0f)
        view?.findViewById<Button>(R.id.expand_filters_button)?.alpha = (1f - 2 * slideOffset).coerceAtLeast(0f)
        view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.alpha = (2 * slideOffset - 1f).coerceAtLeast(0f)
        view?.findViewById<Button>(R.id.expand_filters_button)?.run {
            // A fully transparent expand button is removed from layout so it cannot be tapped.
            visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        }
        view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.run {
            // The reset button needs both a visible alpha and the shouldShowResetButton
            // conditions.
            visibility = if (shouldShowResetButton() && alpha > 0f) View.VISIBLE else View.GONE
        }
        // The radius reaches 0 at offset 0.5: an 8 px radius at 0.25 becomes 4.
        view?.findViewById<CardView>(R.id.filter_card)?.radius = (cornerRadius * (1f - 2 * slideOffset)).coerceAtLeast(0f)
        // Shrinks from peekHeight toward the toolbar height: with peek 64, toolbar 56 and offset
        // 0.25 the height is 64 - 8 × 0.25 = 62.
        view?.findViewById<ConstraintLayout>(R.id.filter_header)?.layoutParams?.height =
            (peekHeight - (peekHeight - toolbarHeight) * slideOffset).toInt()

        // Changing layoutParams alone is not applied until a layout pass is requested.
        view?.findViewById<ConstraintLayout>(R.id.filter_header)?.requestLayout()
    }

    /**
     * Both header buttons take the primary color of the new coloring.
     */
    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        view?.findViewById<ButtonUnderlined>(R.id.clear_filters_button)?.run {
            tintTextView(coloring.primaryColor)
        }
        view?.findViewById<Button>(R.id.expand_filters_button)?.backgroundTintList = coloring.primaryColor.toColorStateList()
    }

    companion object {
        private const val FILTER_DEBOUNCE_MS = 300L
        /**
         * Tags used to find the child fragments again after recreation.
         */
        private const val FRAGMENT_FILTERS = "filters"
        private const val FRAGMENT_CONTENT = "content"
    }
}
