/*
 * Shows one exhibitor's details as a list of cards inside a paged host, and turns each card
 * callback into navigation, an activity launch or a presenter call. onAttach reads the arguments,
 * initializes the presenter and starts the first load. onRenderState then pushes each new
 * ExhibitorViewState into the adapter, the bookmark menu item, the title and the advertisement
 * cursor. The scroll listener on the outer NestedScrollView ties these together: it switches
 * between the inline title and the toolbar bookmark item, and reports the advertisement once. The
 * bookmark state shared by the menu item and the hint comes from the first InfoSection card of the
 * latest state.
 */
package com.dravono.apps.feature.exhibitors.details

import com.dravono.apps.android.confex.R
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.dravono.apps.feature.exhibitors.details.recycler.ExhibitorsAdapter
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.SlotsGroup
import com.dravono.apps.feature.videos.base.PlayerView
import javax.inject.Inject
import kotlin.properties.Delegates
import net.pelvevik.androidcolocator.pages.PageFragment
import net.pelvevik.androidcolocator.base.ViewBindingExtensions
import net.pelvevik.androidcolocator.people.PeopleCard
import net.pelvevik.androidcolocator.people.PeopleType
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection
import net.pelvevik.androidcolocator.databinding.FragmentExhibitorBinding
import net.pelvevik.androidcolocator.documents.Document2
import net.pelvevik.androidcolocator.documents.DocumentOpener
import net.pelvevik.androidcolocator.exhibitor.ExhibitorFragmentArgs
import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo
import net.pelvevik.androidcolocator.exhibitor.ExhibitorViewState
import net.pelvevik.androidcolocator.navigation.ExhibitorActionDirections
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator
import net.pelvevik.androidcolocator.meetings.BookedMeeting
import net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersFragmentArgs
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.products2.Product
import net.pelvevik.androidcolocator.catalog.ProductCategory
import net.pelvevik.androidcolocator.catalog.ProductSection
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
import net.pelvevik.androidcolocator.section.Advertisement
import net.pelvevik.androidcolocator.section.AdvertisementSection
import net.pelvevik.androidcolocator.section.ProductAdvertisement
import net.pelvevik.androidcolocator.section.RedirectAdvertisement
import net.pelvevik.androidcolocator.slots.SlotPickerFragmentArgs
import net.pelvevik.androidcolocator.ui.LinkRouter
import net.pelvevik.androidcolocator.ui.colorSwipeRefresh
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.TextFormatter
import net.pelvevik.androidcolocator.ui.tintTextView

/**
 * Implements both the adapter's item callbacks and the meeting-actions dialog callbacks, so the
 * dialog opened in onMeetingClicked reports cancel, decline and accept back to this same fragment.
 */
class ExhibitorFragment : PageFragment<ExhibitorViewState, ExhibitorDetailsPresenter>(),
    ExhibitorsAdapter.ItemCallbacks, MeetingActionsFragment.MeetingActionsCallbacks {

    companion object {
        /**
         * Packs the values into an ExhibitorFragmentArgs bundle; a null name becomes an empty
         * label, which onAttach uses as the title until a rendered state supplies the exhibitor's
         * name.
         */
        fun newInstance(
            exhibitorId: String,
            eventId: String,
            name: String?,
            info: InfoSection?,
            displayHint: Boolean
        ) = ExhibitorFragment().apply {
            arguments = ExhibitorFragmentArgs(
                exhibitorId,
                eventId,
                info,
                name.orEmpty(),
                displayHint
            ).toBundle()
        }
    }

    /**
     * Created once per fragment instance and attached to each new RecyclerView in onViewCreated,
     * so its items outlive the view.
     */
    private val adapter = ExhibitorsAdapter(this)
    private val binding by ViewBindingExtensions.viewBinding(this, FragmentExhibitorBinding::bind)

    /**
     * Assigned only in onCreateOptionsMenu; updateBookmarkMenuItem checks isInitialized because
     * states and scroll events can arrive before the menu exists.
     */
    private lateinit var menuItem: MenuItem
    /**
     * The observer restyles the menu item only on a real change; the scroll listener assigns this
     * on every scroll event, so without the comparison each scrolled pixel would restyle the item.
     */
    private var isOptionsMenuVisible: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            updateBookmarkMenuItem()
        }
    }

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var navigator: ExhibitorNavigator

    private lateinit var title: String
    private lateinit var args: ExhibitorFragmentArgs
    /**
     * Id of the first AdvertisementSection in the last rendered state; while it is null, the
     * scroll listener reports nothing.
     */
    private var cursor: String? = null
    private var showHint: Boolean = false
    private var isBookmarked = false
    /**
     * Set once the advertisement has been reported and never cleared here, so
     * trackInformationSaved runs at most once per fragment instance.
     */
    private var loadRequested = false

    /**
     * Runs before any view exists, so the presenter is initialized and the first onAction load is
     * already under way when the view is built; later callbacks such as onSeeAllClicked rely on
     * args being set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        val arguments = requireArguments()
        args = ExhibitorFragmentArgs.fromBundle(arguments)
        title = args.label
        showHint = args.displayHint
        val presenter = viewModel
        presenter.initialize(
            exhibitorId = args.exhibitorId,
            eventId = args.eventId,
            section = args.info
        )
        // The refresh listener calls the same entry point, so the first load and a swipe-refresh
        // take one path through the presenter.
        viewModel.onAction()
    }

    /**
     * The list sits inside the outer NestedScrollView, so scroll position and visibility checks
     * use scrollView rather than the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val largeDistance = view.context.dpToPx(8f)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Adds 8dp of bottom spacing under each item, converted to pixels for this display.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, largeDistance))

        binding.refreshLayout.setOnRefreshListener { viewModel.onAction() }

        binding.exhibitorHint.gotIt.setOnClickListener { hideExhibitorHint() }

        // The hint appears only when all four conditions hold: it was not dismissed before
        // (hideExhibitorHint persists that), the user is logged in, the user attends the event,
        // and the argument asked for it.
        binding.exhibitorHint.root.isVisible =
            !preferenceManager.alreadyLaunchedExhibitorHint &&
                    viewModel.isLoggedIn() && viewModel.isAttendingEvent() &&
                    showHint

        // Replaces the placeholder in the hint title with the bookmark drawable, so the hint shows
        // the same icon the menu item uses when nothing is bookmarked.
        binding.exhibitorHint.hintTitle.text = resources.getString(R.string.hints_bookmark_exhibitor_title).replaceImagePlaceholders(view.context, R.drawable.bookmark)

        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            pageVisible = isTitleVisible()
            isOptionsMenuVisible = !isTitleVisible()

            // Once the advertisement has been reported, the remaining checks are skipped for the
            // rest of this instance's life.
            if (loadRequested) return@setOnScrollChangeListener
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

            // Reported once, when the last laid out row of view type 13 has its center on screen
            val cursor = cursor
            if (cursor == null || adapter.getItemViewType(layoutManager.findLastVisibleItemPosition()) != 13) return@setOnScrollChangeListener

            val lastView =
                layoutManager.getChildAt(layoutManager.childCount - 1) ?: return@setOnScrollChangeListener

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            val screenBottom = displayMetrics.heightPixels
            // Gives the last child's center in screen terms by subtracting the scroll offset. For
            // example, y 1800, height 200 and scrollY 300 give 1800 + 100 - 300 = 1600, which is
            // above a 1920 px screen bottom, so the cursor is reported.
            val lastViewCenterY = lastView.y + lastView.height / 2 - scrollY
            if (lastViewCenterY < screenBottom) {
                loadRequested = true
                viewModel.trackInformationSaved(cursor)
            }
        }
    }

    /**
     * Returns silently when the fragment is detached; otherwise the exhibitors activity opens at
     * the given index, tinted with the current primary color.
     */
    private fun openExhibitorsActivity(exhibitors: ExhibitorFragmentFactory, index: Int) {
        val context = context ?: return
        val bundle = ExhibitorsActivity.createExhibitorsArgs(exhibitors, index)
        val intent =
            ExhibitorsActivity.createIntent(context, bundle, currentColoring.primaryColor)
        startActivity(intent)
    }

    /**
     * Does nothing while the host handles state or an exception, or when the presenter has no
     * section name. Otherwise it navigates with the full slot list and the preselected slot, which
     * is null from the select and see-more callbacks.
     */
    private fun openSlotPicker(selectedSlot: Slot?, slots: List<Slot>) {
        if (hostHandlesState() || hostHandlesException()) {
            return
        }

        val sectionName = viewModel.sectionName
        val slotsGroup = SlotsGroup(slots)
        if (sectionName != null) {
            val actionId = ExhibitorActionDirections.actionOpenSlotPicker().actionId
            val slotArgs = SlotPickerFragmentArgs(null, viewModel.exhibitorId, sectionName, slotsGroup, selectedSlot)
            findNavController().navigate(actionId, slotArgs.toBundle())
        }
    }

    /**
     * Maps each exhibitor, in list order, to an ExhibitorSimpleInfo carrying a prefilled
     * InfoSection (name, image, subtitle, booth, bookmark), the same info argument that
     * newInstance accepts.
     */
    private fun buildFactory(exhibitors: List<Exhibitor>) =
        ExhibitorFragmentFactory(exhibitors.map { exhibitor: Exhibitor ->
            val name = exhibitor.id
            ExhibitorSimpleInfo(
                name,
                viewModel.eventId,
                InfoSection(
                    exhibitor.name,
                    exhibitor.image,
                    exhibitor.subtitle,
                    exhibitor.booth,
                    exhibitor.isBookmarked
                )
            )
        }
        )

    /**
     * Starts a delayed transition on the root view so the hint's removal animates, then persists
     * the dismissal so the check in onViewCreated keeps the hint hidden afterwards.
     */
    private fun hideExhibitorHint() {
        (view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        preferenceManager.alreadyLaunchedExhibitorHint = true
        binding.exhibitorHint.root.visibility = View.GONE
    }

    /**
     * Called from state rendering, menu creation, menu preparation and visibility changes. A
     * bookmarked exhibitor gets the accent color of the current coloring, otherwise the toolbar
     * icon color; SRC_ATOP tints only the drawable's opaque pixels.
     */
    private fun updateBookmarkMenuItem() {
        if (!::menuItem.isInitialized) return
        menuItem.setTitle(if (isBookmarked) R.string.title_like_exhibitor else R.string.action_like)
        menuItem.setIcon(if (isBookmarked) R.drawable.favourite else R.drawable.bookmark)
        menuItem.isVisible = isOptionsMenuVisible

        val color = if (isBookmarked) {
            currentColoring.accentColor
        } else {
            requireContext().getContextColor(R.color.toolbar_icon)
        }
        menuItem.icon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Returns without navigating when the presenter has no event id.
     */
    override fun onSeeAllClicked(products: ProductSection) {
        val eventId = viewModel.eventIdOrNull ?: return
        val action = ExhibitorActionDirections.actionExhibitorProducts(
            args.exhibitorId,
            products.categoryId,
            null,
            products.header,
            eventId
        )
        findNavController().navigate(action)
    }

    /**
     * buildFactory keeps the order of allExhibitors, so position still points at the tapped
     * exhibitor inside the opened activity.
     */
    override fun onExhibitorClick(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, position: Int) {
        val factory = buildFactory(allExhibitors)
        openExhibitorsActivity(factory, position)
    }

    private fun onLinkedExhibitorClicked(exhibitor: Exhibitor) {
        val action = ExhibitorActionDirections.actionOpenExhibitorDetails()
        val index = listOf(exhibitor).indexOfFirst { it.id == exhibitor.id }
        if (index < 0) return
        val factory = ExhibitorFragmentFactory.create(
            viewModel.eventId, listOf(exhibitor).map { it.id })
        val bundle = ExhibitorsActivity.createExhibitorsArgs(factory, index)
        findNavController().navigate(action.actionId, bundle)
    }

    /**
     * Passes the whole list and the position so the carousel can swipe; onPersonClick below uses a
     * one-item list at index 0 instead.
     */
    override fun onPersonSelectedInList(person: Person, people: List<out Person>, position: Int) {
        val context = context ?: return
        startActivity(navigator.createPeopleCarouselActivityIntent(context, people, position, viewModel.eventIdOrNull))
    }

    override fun onPersonClick(user: Person) {
        val context = context ?: return
        startActivity(navigator.createPeopleCarouselActivityIntent(context, listOf(user), 0, viewModel.eventIdOrNull))
    }

    /**
     * Every advertisement is tracked as opened before routing. Product ads open a one-item product
     * carousel, redirect ads open their URL, and any other subtype is only tracked.
     */
    override fun onExhibitorClick(ad: Advertisement) {
        viewModel.trackInformationOpened(ad.id)
        (ad as? ProductAdvertisement)?.apply {
            startActivity(navigator.createProductsCarouselIntent(requireContext(), listOf(product), 0, args.eventId))
        }
        (ad as? RedirectAdvertisement)?.apply {
            LinkRouter.INSTANCE.openUrlInFragment(this@ExhibitorFragment, redirectUrl, null, false, false, true)
        }
    }

    /**
     * Shown in childFragmentManager with this fragment as the callbacks target, so the dialog's
     * actions reach onMeetingCancelled, onDeclineClicked and onAcceptClicked.
     */
    override fun onMeetingClicked(meeting: BookedMeeting, position: Int) {
        val dialog = MeetingActionsFragment.MeetingActionsFactory.`newInstance$default`(MeetingActionsFragment.factory, meeting.id, null, this, true, -1, 24, null)
        dialog.show(childFragmentManager, null)
    }

    override fun toggleBookmark() {
        // When navigation is blocked, the bookmark is not toggled and the hint stays.
        if (isNavigationAvailable()) return
        viewModel.toggleBookmark()
        // isBookmarked still holds the state from before the toggle
        if (!isBookmarked) {
            hideExhibitorHint()
        }
    }

    /**
     * Opens the carousel over allProducts at the tapped position for the presenter's event.
     */
    override fun onProductPositioned(product: Product, allProducts: List<Product>, position: Int) {
        val context = context ?: return
        startActivity(navigator.createProductsCarouselIntent(context, allProducts, position, viewModel.eventId))
    }

    /**
     * Opens the file through DocumentOpener and logs the open; the single-argument overload below
     * notifies the presenter and opens the document URL in WebViewActivity instead.
     */
    override fun onDocumentClick(document: Document2, position: Int) {
        val context = context ?: return
        DocumentOpener(context).openDocument(document, position)
        analytics.logDocumentOpen(viewModel.eventId, document.id)
    }

    override fun onDocumentClick(document: Document2) {
        val context = context ?: return
        viewModel.openDocument(document.id)
        startActivity(WebViewActivity.createIntent(context, document.url, document.name))
    }

    override fun onCategorySelected(category: ProductCategory) {}

    override fun onEditRequested(section: CustomFieldsSection) {}

    /**
     * Navigates to the exhibitor's program list, passing the card's program format along with the
     * exhibitor and event ids.
     */
    override fun onSeeMore(item: ProgramCard) {
        val action =
            ExhibitorActionDirections.actionExhibitorProgram(
                viewModel.exhibitorId,
                viewModel.eventId,
                item.programFormat
            )
        findNavController().navigate(action)
    }

    fun onMeetingSelected(meeting: BookedMeeting) {
    }

    override fun onMeetingCancelled(meetingId: String) {
        viewModel.cancelMeeting(meetingId)
    }

    override fun onDeclineClicked(meeting: BookedMeeting) {
        viewModel.declineMeeting(meeting)
    }

    override fun onAcceptClicked(meeting: BookedMeeting) {
        viewModel.acceptMeetingAction(meeting)
    }

    override fun onProgramSelected(program: Program, allProgram: List<Program>, position: Int) {
        val context = context ?: return
        startActivity(navigator.createProgramCarouselIntent(context, allProgram, position))
    }

    override fun onAttendanceToggle(program: Program) {
        viewModel.bookmarkProgram(program)
    }

    override fun onExhibitorSaveChanged(exhibitor: Exhibitor, selected: Boolean) {
        viewModel.bookmarkExhibitor(exhibitor)
    }

    /**
     * Uses the same host checks as openSlotPicker; the meeting request is built only from the
     * exhibitor id, event id and section name.
     */
    override fun bookMeeting(slots: List<Slot>) {
        if (!hostHandlesState() && !hostHandlesException()) {
            val context = context ?: return
            startActivity(
                navigator.createMeetingRequestIntent(
                    context,
                    viewModel.exhibitorId,
                    viewModel.eventIdOrNull,
                    viewModel.sectionName
                )
            )
        }
    }

    /**
     * Opens the map for the given venue id, together with the exhibitor id, the localized map
     * title and the current primary color.
     */
    override fun openMap(pellaTroVenueId: String) {
        val coloring = currentColoring.primaryColor
        val context = context ?: return
        startActivity(
            navigator.createMapIntent(
                context,
                pellaTroVenueId,
                viewModel.exhibitorId,
                getString(R.string.map_title),
                coloring
            )
        )
    }

    /**
     * The bookmark state comes from the first InfoSection card, or false when there is none, and
     * the menu is restyled before the list updates. The title falls back to an empty string. The
     * cursor is overwritten only when a state contains an ad section, so a state without one keeps
     * the previous id.
     */
    override fun onRenderState(state: ExhibitorViewState) {
        isBookmarked = state.exhibitor.cards.filterIsInstance<InfoSection>().firstOrNull()?.isBookmarked ?: false
        updateBookmarkMenuItem()
        title = state.exhibitor.name ?: ""

        adapter.setItems(state.exhibitor.cards)
        binding.refreshLayout.isRefreshing = state.isRefreshing
        state.exhibitor.cards.filterIsInstance<AdvertisementSection>().firstOrNull()?.let {
            cursor = it.advertisement.id
        }
    }

    /**
     * Reapplies the new coloring to the adapter and the refresh spinner, and paints the hint's
     * background, title and button with the accent color.
     */
    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        adapter.setColoring(coloring)
        binding.refreshLayout.colorSwipeRefresh(coloring)
        binding.exhibitorHint.hintBackground.setBackgroundColor(coloring.accentColor)
        binding.exhibitorHint.hintTitle.setTextColor(coloring.accentColor)
        binding.exhibitorHint.gotIt.tintTextView(coloring.accentColor)
    }

    /**
     * Parses the string as it stands and shows it in a full-image dialog attached to this
     * fragment.
     */
    override fun onImageUrlClicked(url: String) {
        Uri.parse(url).let { uri ->
            ImageDialogFragment.Companion.newInstance(uri, true)
                .show(childFragmentManager, null)
        }
    }

    /**
     * The toolbar action goes straight to the presenter; unlike the toggleBookmark callback, it
     * neither checks navigation nor hides the hint.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionToggleBookmark -> {
                viewModel.toggleBookmark()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A tapped slot opens the picker preselected; the two slot callbacks below open it with no
     * selection.
     */
    override fun onSlotClicked(slot: Slot, allSlots: List<Slot>) {
        openSlotPicker(slot, allSlots)
    }

    override fun onSlotsSelected(allSlots: List<Slot>) {
        openSlotPicker(null, allSlots)
    }

    override fun onSeeMoreClicked(allSlots: List<Slot>) {
        openSlotPicker(null, allSlots)
    }

    /**
     * Opens the members list for this exhibitor and event through the navigation graph's action
     * id.
     */
    override fun onSeeAll(card: PeopleCard) {
        val eventId = viewModel.eventId
        val action = ExhibitorActionDirections.actionOpenExhibitorMembers()
        val bundle = ExhibitorMembersFragmentArgs(viewModel.exhibitorId, eventId).toBundle()
        findNavController().navigate(action.actionId, bundle)
    }

    /**
     * When the page comes to the front, the screen is marked as shown and the video in the first
     * row, if that row is laid out and has one, is marked ready; when the page leaves the front,
     * that video is paused.
     */
    override fun pageSelected(isFront: Boolean) {
        super.pageSelected(isFront)
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager

        if (isFront) {
            viewModel.markScreenShown()
            manager.findViewByPosition(0)?.findViewById<PlayerView>(R.id.videoView)?.markReady()
        } else {
            manager.findViewByPosition(0)?.findViewById<PlayerView>(R.id.videoView)?.pause()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_exhibitor, container, false)

    /**
     * Captures the bookmark item here and styles it at once with the current state.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_exhibitor, menu)
        menuItem = menu.findItem(R.id.actionToggleBookmark)
        updateBookmarkMenuItem()
    }

    /**
     * Restyles the item whenever the menu is prepared, so an invalidated menu reflects the latest
     * isBookmarked and visibility.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        updateBookmarkMenuItem()
    }

    /**
     * ViewModelProvider keys the presenter by class within this fragment, so repeated calls return
     * the same instance.
     */
    override fun createViewModel(): ExhibitorDetailsPresenter {
        return ViewModelProvider(this, viewModelFactory)[ExhibitorDetailsPresenter::class.java]
    }

    override fun onRefresh() = Unit

    override fun onDismiss() = Unit

    override fun onLinkClick(link: String) {
        LinkRouter.INSTANCE.openUrlInFragment(this, link, null, false, false, true)
    }

    override fun startChat() {
        val context = context ?: return
        startActivity(navigator.createChatIntent(context, viewModel.exhibitorId, viewModel.eventIdOrNull))
    }

    override fun onScrollingChanged(isScrolling: Boolean) = Unit

    override fun onSeeAll() = Unit

    override fun onPeopleTypeClick(peopleType: PeopleType) = Unit

    override fun onFavoriteClick(product: Product) {
        viewModel.bookmarkProduct(product)
    }

    /**
     * Passes the current title, which after a render is the exhibitor's name, to the linked
     * exhibitors list.
     */
    override fun onSeeMore() {
        val direction = ExhibitorActionDirections.actionLinkedExhibitorsList(
            args.exhibitorId,
            currentColoring.primaryColor,
            title()
        )
        findNavController().navigate(direction)
    }

    private fun disallowParentIntercept(promptCloseOnScroll: Boolean) {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.requestDisallowInterceptTouchEvent(promptCloseOnScroll)
    }

    override fun title(): String = title

    /**
     * Reports the RecyclerView's height, not the scroll view's.
     */
    override fun contentHeight(): Int = binding.recyclerView.height

    /**
     * Stops any fling on the inner list first, then smooth-scrolls the outer scroll view, which
     * owns the scroll position.
     */
    override fun scrollToTop() {
        binding.recyclerView.stopScroll()
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * The title counts as visible while scrollY is less than the bottom of title_tv in the first
     * child, plus the hint height and a 16dp margin when the hint shows. For example, title y 40
     * and height 60 with the hint hidden mean visible for scrollY < 100. When the first child or
     * title_tv is absent, only the hint height counts.
     */
    private fun isTitleVisible(): Boolean {
        val scrollY = binding.scrollView.scrollY
        val exhibitorHeight = binding.exhibitorHint
            .root.isVisible.takeIf { it }
            ?.let { binding.exhibitorHint.root.height + (context?.dpToPx(16f) ?: 0) }
            ?: 0

        val floatTitle =
            binding.recyclerView.layoutManager
                ?.getChildAt(0)?.findViewById<TextView>(R.id.title_tv)?.y?.toInt() ?: 0

        val floatHeight =
            binding.recyclerView.layoutManager
                ?.getChildAt(0)?.findViewById<TextView>(R.id.title_tv)?.height ?: 0

        return scrollY < floatTitle + floatHeight + exhibitorHeight
    }

    /**
     * Passes the single icon as the only replacement drawable.
     */
    private fun String.replaceImagePlaceholders(context: Context, icon: Int) =
        TextFormatter.replaceImagePlaceholders(this, context, intArrayOf(icon), null)
}
