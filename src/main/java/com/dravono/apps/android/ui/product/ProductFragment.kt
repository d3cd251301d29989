/*
 * Shows the detail page of one product as a page in a pager, built from the product, event id and
 * hint flag that newInstance puts in the arguments. onAttach hands the product and event id to
 * ProductDetailPresenter and starts a load. Each state the presenter renders replaces the
 * SectionsAdapter items and the refresh indicator. Adapter callbacks either toggle bookmarks on
 * the presenter or open exhibitor, carousel and image screens. While the page scrolls, pageVisible
 * follows whether the product title is still on screen.
 */
package com.dravono.apps.android.ui.product

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import com.dravono.apps.android.confex.R
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import net.pelvevik.androidcolocator.pages.PageFragment
import net.pelvevik.androidcolocator.catalog.ProductCategory
import net.pelvevik.androidcolocator.catalog.ProductSection
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.product.ProductDetailPresenter
import net.pelvevik.androidcolocator.product.ProductViewState
import net.pelvevik.androidcolocator.product.SectionsAdapter
import net.pelvevik.androidcolocator.products2.Product
import net.pelvevik.androidcolocator.ui.colorSwipeRefresh
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.TextFormatter
import net.pelvevik.androidcolocator.ui.tintTextView
import net.pelvevik.androidcolocator.ui.toColorStateList

class ProductFragment : PageFragment<ProductViewState, ProductDetailPresenter>(),
    SectionsAdapter.SectionCallbacks {

    /**
     * Created with the fragment rather than the view, so it is reused when the view is recreated;
     * this fragment receives all of its section callbacks.
     */
    private val adapter = SectionsAdapter(this)

    private val displayHint by lazy { requireArguments().getBoolean(PARAM_DISPLAY_HINT, false) }
    /**
     * Lazy, so the arguments are read once on first access; the cast requires the stored value to
     * be a Product.
     */
    private val product by lazy { requireArguments().getSerializable(PARAM_PRODUCT) as Product }
    private val eventId by lazy { requireArguments().getString(KEY_EVENT_ID)!! }
    /**
     * View lookups are resolved on each access, from the current view.
     */
    private val explanation get() = requireView().findViewById<TextView>(R.id.explanation)
    private val titleText get() = requireView().findViewById<TextView>(R.id.titleText)
    private val actionButton get() = requireView().findViewById<Button>(R.id.actionButton)
    private val topBar get() = requireView().findViewById<View>(R.id.topBar)

    override fun title(): String = viewModel.productName

    /**
     * Measured from the laid-out RecyclerView, so it is 0 until layout has run.
     */
    override fun contentHeight(): Int = requireView().findViewById<RecyclerView>(R.id.recyclerView).height

    override fun onImageUrlClicked(url: String) {
        val uri = Uri.parse(url)
        // Shown through childFragmentManager, so the dialog belongs to this fragment; no tag is
        // given.
        ImageDialogFragment.Companion.newInstance(uri, true).show(childFragmentManager, null)
    }

    override fun scrollToTop() {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0, 0)
    }

    /**
     * Does nothing once the view is gone; otherwise hides the hint and records it on the
     * presenter, whose hasAlreadyLaunchedProductsHint result decides in onViewCreated whether the
     * hint appears.
     */
    private fun hideHint() {
        (view as? ViewGroup)?.let { fragmentView ->
            requireView().findViewById<View>(R.id.hintLayout).visibility = View.GONE
            TransitionManager.beginDelayedTransition(fragmentView)
            viewModel.markProductsHintLaunched()
        }
    }

    /**
     * Required by SectionCallbacks but has no action on this page, as are onFooterAction and
     * onSeeMore.
     */
    override fun onSeeAll() = Unit

    override fun onFooterAction() = Unit

    override fun onSeeMore() = Unit

    override fun createViewModel(): ProductDetailPresenter {
        // Scoped to this fragment with the base class viewModelFactory, so the same presenter is
        // returned while the fragment lives.
        return ViewModelProviders.of(this, viewModelFactory)[ProductDetailPresenter::class.java]
    }

    /**
     * Lets the base class react first, then applies the primary color to the sections, the refresh
     * spinner and the hint views.
     */
    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        adapter.setColoring(coloring)
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        swipeRefreshLayout.colorSwipeRefresh(coloring)
        titleText.setTextColor(coloring.primaryColor)
        topBar.backgroundTintList = coloring.primaryColor.toColorStateList()
        actionButton.tintTextView(coloring.primaryColor)
    }

    override fun onBookmarkToggled() {
        // The toggle and hint dismissal happen only when isNavigationAvailable() returns false.
        if (isNavigationAvailable()) {
            return
        }
        viewModel.toggleBookmark()
        hideHint()
    }

    override fun onExhibitorClick(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, index: Int) {
        context?.let {
            // Only the ids are passed on; index keeps the tapped exhibitor as the opening position
            // in that id list.
            val exhibitorsArgList = allExhibitors.map { it.id }
            startActivity(ExhibitorsActivity.createIntent(
                    it,
                    ExhibitorsActivity.createExhibitorsArgs(
                            ExhibitorFragmentFactory.create(eventId, exhibitorsArgList),
                            index
                    ),
                    currentColoring.primaryColor
            ))
        }
    }

    override fun pageSelected(selected: Boolean) {
        super.pageSelected(selected)
        // A view is tracked only when the page becomes selected, not when it is deselected.
        if (selected) {
            viewModel.trackProductView()
        }
    }

    override fun onProductPositioned(product: Product, allProducts: List<Product>, index: Int) {
        // Skipped when the fragment has no context; the event id is read from the arguments again.
        context?.let {
            val eventId = requireArguments().getString(KEY_EVENT_ID)!!
            startActivity(ProductCarouselActivity.COMPANION.createIntentAt(it, allProducts, index, eventId))
        }
    }

    // True while the scroll position has not passed the product title (plus the hint, when shown).
    private fun isTitleVisible(): Boolean {
        // Each measurement falls back to 0 when its view is missing or not yet laid out.
        val nestedScrollY = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.scrollY ?: 0
        val hintViewHeight = requireView().findViewById<View>(R.id.hintLayout)
            .let { if (it.visibility == View.VISIBLE) it.height.plus(context?.let { ctx -> ctx.dpToPx(16f) } ?: 0) else 0 }
        val titleItemHeight = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { it.layoutManager?.findViewByPosition(0)?.findViewById<TextView>(R.id.title)?.height
        } ?: 0
        val titleItemTranslationY = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { it.layoutManager?.findViewByPosition(0)?.findViewById<TextView>(R.id.title)?.y?.toInt()
        } ?: 0
        // Example: a scroll of 100, a title 40 high at y 30, and a visible hint 50 high plus 32
        // from the 16dp margin give 100 <= 152, so the title counts as visible.
        return nestedScrollY <= titleItemHeight + titleItemTranslationY + hintViewHeight
    }

    override fun onCategorySelected(category: ProductCategory) = Unit

    override fun onFavoriteClick(product: Product) {
        viewModel.toggleProductBookmark(product)
    }

    override fun onSeeMoreClicked(products: ProductSection) = Unit

    override fun onExhibitorSaveChanged(exhibitor: Exhibitor, isSwiped: Boolean) {
        // The swipe flag is not used; every call toggles the bookmark.
        viewModel.toggleExhibitorBookmark(exhibitor)
    }

    override fun onRenderState(state: ProductViewState) {
        // Each rendered state replaces the full item list; the spinner follows isLoading.
        adapter.setItems(state.items)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = state.isLoading
    }

    override fun onImageClicked(index: Int, images: List<String>) {
        // Every image string is parsed to a Uri; the product name is the carousel title.
        ImageCarouselDialogFragment.newInstance(
                images.map { Uri.parse(it) },
                index,
                product.name
        ).show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change animations are turned off so that item updates from setItems redraw in place.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@ProductFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Pull to refresh re-runs the same presenter action that onAttach triggers.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { viewModel.onAction() }

        // The hint is shown only when the caller asked for it and the presenter reports it was not
        // launched before.
        requireView().findViewById<View>(R.id.hintLayout).visibility =
                if (displayHint && !viewModel.hasAlreadyLaunchedProductsHint()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        explanation.setText(R.string.products_suggestion_hint_message)
        actionButton.setText(R.string.common_got_it)
        // The image placeholders in the title are replaced with the tag icon drawable.
        titleText.text = getString(R.string.hints_bookmark_products_title).replaceImagePlaceholders(
                view.context,
                intArrayOf(R.drawable.ic_tag_add_small)
        )
        // The got-it button dismisses the hint through the same path as a bookmark toggle.
        actionButton.setOnClickListener { hideHint() }

        // Forwards the vertical scroll delta to the registered listener.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                pageVisible = isTitleVisible()
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is initialized before its first action; both run again on every attach.
        viewModel.initialize(product, eventId)
        viewModel.onAction()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product, container, false)

    private fun CharSequence.replaceImagePlaceholders(context: Context, icons: IntArray) =
        TextFormatter.replaceImagePlaceholders(this, context, icons, null)

    companion object {
        const val PARAM_PRODUCT = "product"
        const val KEY_EVENT_ID = "event_id"
        const val PARAM_DISPLAY_HINT = "display_hint"

        // Product goes into the bundle as a Serializable, matching the getSerializable read above.
        fun newInstance(product: Product, eventId: String?, displayHint: Boolean) = ProductFragment().apply {
            arguments = bundleOf(
                PARAM_PRODUCT to product,
                KEY_EVENT_ID to eventId,
                PARAM_DISPLAY_HINT to displayHint
            )
        }
    }
}
