/*
 * Drives an exhibitor details screen: it keeps an ExhibitorViewState whose card list is a list of
 * Section objects, and rebuilds that list whenever loaded data, bookmarks or meetings change.
 * initialize must run first, because it sets exhibitorId, seeds a placeholder state from the given
 * InfoSection and subscribes to the repository's product, exhibitor and program bookmark streams.
 * onAction fetches the exhibitor, and ExhibitorMapper turns the result into the full card list.
 * User actions go through use cases or the repository, and their results patch one matching
 * section or item in place; the other cards are kept.
 */
package com.dravono.apps.feature.exhibitors.details

import com.dravono.apps.android.coreapi.ExhibitorQuery
import com.dravono.apps.core.data.model.event.ExhibitorBookmarked
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.dravono.apps.feature.myvisits.meet.Slot
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase
import net.pelvevik.androidcolocator.base.ActionCallback
import net.pelvevik.androidcolocator.exhibitor.ExhibitorMapper
import net.pelvevik.androidcolocator.exhibitor.ExhibitorViewState
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.helpers.AppStateManager
import net.pelvevik.androidcolocator.meetings.BookedMeeting
import net.pelvevik.androidcolocator.meetings.MeetingActions
import net.pelvevik.androidcolocator.products2.Product
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.section.DetailsSection
import net.pelvevik.androidcolocator.section.EmptySection
import net.pelvevik.androidcolocator.section.Exhibitor as ExhibitorDetails
import net.pelvevik.androidcolocator.section.LinkedExhibitorsSection
import net.pelvevik.androidcolocator.section.PendingMeetingSection
import net.pelvevik.androidcolocator.section.ProductCategoriesSection
import net.pelvevik.androidcolocator.section.ProgramCardSection
import net.pelvevik.androidcolocator.section.Section
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger
import net.pelvevik.androidcolocator.logging.Logger
import java.net.UnknownHostException

/**
 * Reads and writes the base class's state; every change builds a new ExhibitorViewState with the
 * copy helpers at the end of the class rather than mutating sections.
 */
class ExhibitorDetailsPresenter(
    private val bookmarkProductUseCase: ToggleBookmarkUseCase,
    private val bookmarkProgramUseCase: BookmarkProgramUseCase,
    private val bookedMeetingUseCase: MeetingActions,
    private val appStateManager: AppStateManager,
    private val analytics: TrackingEventLogger,
    private val bookmarkExhibitorUseCase: ToggleBookmarkExhibitorUseCase,
    private val sectionGenerator: ExhibitorMapper,
    private val dravonoAnalytics: TrackingEventLogger
) : BaseEventViewModel<ExhibitorViewState>(), ActionCallback {

    /**
     * Returns updatesEnabled, which starts false; what throttling does is up to the base class.
     */
    override fun shouldThrottleState(): Boolean = updatesEnabled

    private var updatesEnabled = false
    private val bookmarkDisposables = CompositeDisposable()
    /**
     * A getter rather than a stored list, so each read sees the latest state and not a snapshot.
     */
    private val items: List<Section>
        get() = state.exhibitor.cards

    /**
     * Compares exact classes, so subclasses of a given type are kept. For example, [Info, Empty,
     * Details] with EmptySection gives [Info, Details].
     */
    private fun withoutType(vararg types: Class<*>): List<Section> {
        var sequence = state.exhibitor.cards.asSequence()
        for (type in types) {
            sequence = sequence.filter { section -> section.javaClass != type }
        }
        return sequence.toList()
    }

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so every other
     * public method depends on initialize having run.
     */
    lateinit var exhibitorId: String
        private set

    var sectionName: String? = null
        private set

    /**
     * The guard turns repeat calls into no-ops, so the three bookmark subscriptions are added only
     * once. The seed state has a null eventId, takes its name from the section, and holds the
     * section as its only card, or no cards when section is null.
     */
    fun initialize(exhibitorId: String, eventId: String, section: InfoSection?) {
        if (this::exhibitorId.isInitialized) return
        this.exhibitorId = exhibitorId
        setEventId(eventId)

        val name = section?.name

        sectionName = name
        setStateImmediately(
            ExhibitorViewState(
                ExhibitorDetails(
                    exhibitorId,
                    null,
                    name,
                    listOfNotNull(section)
                ), false, null
            )
        )

        // Observe product bookmark mutations
        bookmarkDisposables.add(eventsRepository.observeBookmarkedProducts()
            .subscribeBy(onNext = ::onProductBookmarkChanged))

        // Observe exhibitor bookmark mutations
        bookmarkDisposables.add(eventsRepository.observeExhibitorBookmarks()
            .subscribeBy(onNext = ::onExhibitorBookmarked))

        // Observe program bookmark mutations
        bookmarkDisposables.add(eventsRepository.observeBookmarkedPrograms()
            .subscribeBy(onNext = ::onProgramBookmarked))
    }

    /**
     * Stops the bookmark streams opened in initialize before the base class clears its own
     * subscriptions.
     */
    override fun onCleared() {
        bookmarkDisposables.dispose()
        super.onCleared()
    }

    /**
     * While loading, the screen keeps its current cards and shows refreshing. An EmptySection is
     * appended only when no DetailsSection is present yet. For example, [Info] becomes [Info,
     * Empty], while [Info, Details] stays as it is. The fetch result goes to onExhibitor and a
     * failure goes to onExhibitorError.
     */
    override fun onAction() {
        clearDisposables()
        val hasDetails = items.any { it is DetailsSection }
        val minimalSection = if (!hasDetails) EmptySection.INSTANCE else null
        val preloadItems = items + listOfNotNull(minimalSection)
        postState(
            ExhibitorViewState(
                state.exhibitor.withCards(preloadItems),
                true, null
            )
        )

        addDisposable(
            eventsRepository.getExhibitorDetails(exhibitorId, eventId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                    onError = ::onExhibitorError,
                    onNext = ::onExhibitor
                )
        )
    }

    /**
     * Offline, only an error message is posted and the bookmark stays as it is. With no
     * InfoSection the call returns silently. Otherwise the flag flips at once, and the
     * repository's answer later confirms it through onBookmarkToggle or reverts it through
     * onBookmarkToggleError.
     */
    fun toggleBookmark() {
        if (!appStateManager.isOnline()) {
            postState(
                state.withError(exceptionHandler.messageFor(UnknownHostException()))
            )
            return
        }

        val isBookmarked = (items.firstOrNull { it is InfoSection } as? InfoSection)?.isBookmarked ?: return
        val newBookmark = isBookmarked.not()
        updateInfo(newBookmark)

        eventsRepository
            .bookmarkExhibitor(exhibitorId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onBookmarkToggleError,
                onSuccess = ::onBookmarkToggle
            )
    }

    /**
     * There is no observeOn here, unlike the meeting calls, so updateExhibitor and the error
     * handler are not moved to the main scheduler.
     */
    fun bookmarkExhibitor(exhibitor: Exhibitor) {
        addDisposable(
            bookmarkExhibitorUseCase
                .toggleExhibitorBookmark(exhibitor)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = ::onExhibitorBookmarkError,
                    onNext = ::updateExhibitor
                )
        )
    }

    /**
     * The changed product is merged back through updateProduct. As with bookmarkExhibitor, the
     * result is not switched to the main scheduler.
     */
    fun bookmarkProduct(product: Product) {
        bookmarkProductUseCase
            .toggleBookmark(product)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onBookmarkProductError,
                onNext = ::updateProduct
            )
    }

    /**
     * The changed program is merged back into every program card through onProgramUpdated.
     */
    fun bookmarkProgram(program: Program) {
        bookmarkProgramUseCase
            .toggleBookmark(program)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onProgramBookmarkError,
                onNext = ::onProgramUpdated
            )
    }

    /**
     * Each emitted meeting replaces the PendingMeetingSection with the same id.
     */
    fun acceptMeetingAction(meeting: BookedMeeting) {
        bookedMeetingUseCase
            .acceptMeeting(meeting)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onError,
                onNext = ::updateMeeting
            )
    }

    /**
     * Each emission updates the pending card. On completion the card is removed and the exhibitor
     * is reloaded.
     */
    fun declineMeeting(meeting: BookedMeeting) {
        bookedMeetingUseCase
            .declineMeeting(meeting)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onError,
                onComplete = { onMeetingCancelled(meeting.id) },
                onNext = ::updateMeeting
            )
    }

    /**
     * Completes without a value. On success the pending card is dropped and the screen reloads
     * through onMeetingCancelled.
     */
    fun cancelMeeting(meetingId: String) {
        eventsRepository.cancelMeeting(meetingId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onMeetingCancelError,
                onComplete = { onMeetingCancelled(meetingId) }
            )
    }

    private fun onMeetingCancelError(error: Throwable) {
        Logger.error(error, "Error cancelling meeting!")
        val message = exceptionHandler.messageFor(error)
        postState(state.withError(message))
    }

    /**
     * Open meeting slots, replaced from the mapper on each successful load.
     */
    private var slots = emptyList<Slot>()
    /**
     * Remembers that a show event is owed until an eventId is available to log it with.
     */
    private var pendingViewTrack = false

    /**
     * If eventId is still null, logging waits until onExhibitor calls flushViewAnalytics again.
     */
    fun markScreenShown() {
        pendingViewTrack = true
        flushViewAnalytics()
    }

    /**
     * The local copy allows the null check on eventId. The flag is cleared before logging, so each
     * markScreenShown logs at most one show event.
     */
    private fun flushViewAnalytics() {
        val id = eventId
        if (pendingViewTrack && id != null) {
            pendingViewTrack = false
            analytics.logExhibitorShow(id, exhibitorId)
        }
    }

    /**
     * Both tracking methods send the current eventId, exhibitorId and the item id to the second
     * logger, not to analytics.
     */
    fun trackInformationOpened(informationId: String) {
        dravonoAnalytics.logExhibitorAdvertisementOpen(eventId, exhibitorId, informationId)
    }

    fun trackInformationSaved(informationId: String) {
        dravonoAnalytics.logExhibitorAdvertisementShow(eventId, exhibitorId, informationId)
    }

    fun openDocument(documentId: String) {
        // Only the event id is read; nothing else is done with the document here
        eventId
    }

    /**
     * Flushes first, so a pending show event is logged once the data has arrived. The whole card
     * list is then replaced by the mapper's sections, which drops the seeded InfoSection and
     * EmptySection, ends refreshing and clears any error.
     */
    private fun onExhibitor(data: ExhibitorQuery.Data) {
        flushViewAnalytics()

        sectionName = sectionGenerator.getExhibitorName(data)
        slots = sectionGenerator.getOpenMeetingSlots(data)
        val sections = sectionGenerator.getSections(data)

        postState(
            ExhibitorViewState(
                ExhibitorDetails(
                    exhibitorId,
                    eventId,
                    sectionName,
                    sections
                ), false, null
            )
        )
    }

    /**
     * Keeps the cards already shown and removes only the EmptySection placeholder added by
     * onAction, then shows the message with refreshing off.
     */
    private fun onExhibitorError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching exhibitor data!")
        val message = exceptionHandler.messageFor(throwable)
        val updated = state.exhibitor.withCards(
            withoutType(EmptySection::class.java)
        )
        postState(
            ExhibitorViewState(
                updated,
                false,
                message
            )
        )
    }

    /**
     * Cards stay unchanged; the message goes into state, and the throwable goes to the
     * two-argument postState.
     */
    private fun onBookmarkProductError(throwable: Throwable) {
        Logger.error(throwable, "Error bookmarking the product")
        val errorMessage = exceptionHandler.messageFor(throwable)
        postState(state.withError(errorMessage), throwable)
    }

    /**
     * Same handling as onBookmarkProductError, for program bookmarks.
     */
    private fun onProgramBookmarkError(throwable: Throwable) {
        Logger.error(throwable, "Error attending session!")
        val errorMessage = exceptionHandler.messageFor(throwable)
        postState(state.withError(errorMessage), throwable)
    }

    /**
     * Folds over every ProgramCardSection and finds each one in the accumulator by reference. This
     * works because earlier steps replace only other sections. In each card, programs whose id
     * matches are swapped, and the card gets a new value derived from the new list's hashCode, so
     * a changed list yields a different value.
     */
    private fun onProgramUpdated(program: Program) {
        val listState = items
        val updated = listState
            .filterIsInstance<ProgramCardSection>()
            .fold(items) { acc, section ->
                val original = section.wrapped
                // Items that are not Program are left untouched.
                val newPrograms = original.program.map { p -> if (p is Program && p.id == program.id) program else p }
                val newCard = original.copy(
                    original.header, newPrograms, original.totalCount, original.hasMore,
                    newPrograms.hashCode().toString(), original.programFormat
                )
                val updatedSection = section.copy(newCard)
                acc.map { sec ->
                    if (sec === section) updatedSection
                    else sec
                }
            }
        postState(state.withCards(updated))
    }

    /**
     * Confirms the server's value. updateInfo ignores it when it already matches the optimistic
     * flip.
     */
    private fun onBookmarkToggle(isBookmarked: Boolean) {
        Logger.d("Changed update state to $isBookmarked for exhibitor id: $exhibitorId")
        updateInfo(isBookmarked)
    }

    /**
     * Inverts the current flag to undo the optimistic flip. For example, if the flag was flipped
     * to true, the error sets it back to false and shows the message.
     */
    private fun onBookmarkToggleError(throwable: Throwable) {
        Logger.error(throwable, "Error toggling update for exhibitor user id: $exhibitorId")
        val errorMessage = exceptionHandler.messageFor(throwable)
        updateInfo(
            !((items.firstOrNull { it is InfoSection } as? InfoSection)?.isBookmarked ?: true),
            errorMessage
        )
    }

    /**
     * Returns without any change, including the error message, when there is no InfoSection or the
     * flag already matches. Any change also turns refreshing off.
     */
    private fun updateInfo(isBookmarked: Boolean, errorMessage: String? = null) {
        val listState = items
        val sectionIndex = listState.indexOfFirst { it is InfoSection }
        val section = listState.getOrNull(sectionIndex) as? InfoSection ?: return
        if (section.isBookmarked == isBookmarked) return

        val updatedSection = section.copy(isBookmarked = isBookmarked)
        val finalList = listState.replaceAt(sectionIndex, updatedSection)
        setStateImmediately(
            ExhibitorViewState(
                state.exhibitor.withCards(finalList),
                false, errorMessage
            )
        )
    }

    /**
     * Same handling as onBookmarkProductError, for linked-exhibitor bookmarks.
     */
    private fun onExhibitorBookmarkError(throwable: Throwable) {
        Logger.error(throwable, "Error bookmarking exhibitor")
        val errorMessage = exceptionHandler.messageFor(throwable)
        postState(state.withError(errorMessage), throwable)
    }

    /**
     * Takes the first linked exhibitor with the event's id from all linked sections and copies it
     * with the new bookmark flag. updateExhibitor then replaces every item with that id. When
     * nothing matches, nothing happens.
     */
    private fun onExhibitorBookmarked(bookmarked: ExhibitorBookmarked) {
        items
            .filterIsInstance<LinkedExhibitorsSection>()
            .flatMap { listSection -> listSection.linkedExhibitors.exhibitors }
            .firstOrNull {
                it is Exhibitor && it.id == bookmarked.exhibitorId
            }
            ?.let { matched ->
                updateExhibitor(
                    Exhibitor.`copy$default`(
                        matched as Exhibitor, null, null, null, null, null, null, null, bookmarked.isBookmarked, null, 383, null
                    )
                )
            }
    }

    /**
     * Only LinkedExhibitorsSection cards change, and any earlier error is cleared along with the
     * update.
     */
    private fun updateExhibitor(exhibitor: Exhibitor) {
        val updated = items.map { section ->
            if (section is LinkedExhibitorsSection) {
                // Rebuilt through the constructor with only the exhibitor list, so
                // LinkedExhibitorsSection needs no other state kept here.
                LinkedExhibitorsSection(
                    section.linkedExhibitors.copy(
                        section.linkedExhibitors.exhibitors.map { item ->
                            if (item is Exhibitor && item.id == exhibitor.id)
                                exhibitor else item
                        }, section.linkedExhibitors.hasMore()
                    )
                )
            } else section
        }
        postState(state.withCards(updated).withError(null))
    }

    /**
     * Removes the cancelled meeting's card at once. onAction then clears the current subscriptions
     * and reloads the exhibitor from the repository.
     */
    private fun onMeetingCancelled(id: String) {
        Logger.d("Cancelled meeting, id=$id")
        val filtered = items.filterNot { it is PendingMeetingSection && it.meeting.id == id }
        setStateImmediately(ExhibitorViewState(state.exhibitor.withCards(filtered), false, null))
        onAction()
    }

    /**
     * Keeps the cards and only sets the message.
     */
    private fun onError(throwable: Throwable) {
        Logger.error(throwable)
        val message = exceptionHandler.messageFor(throwable)
        setStateImmediately(state.withError(message))
    }

    /**
     * Ends refreshing and clears the error in the same step as the swap.
     */
    private fun updateMeeting(meeting: BookedMeeting) {
        val updatedSection = PendingMeetingSection(meeting)
        setStateImmediately(
            ExhibitorViewState(
                state.exhibitor.withCards(
                    items.map { item ->
                        if (item is PendingMeetingSection && item.meeting.id == meeting.id) updatedSection else item
                    }
                ), false, null
            )
        )
    }

    /**
     * The pair holds a program id and its new bookmark flag. The first matching program across all
     * program cards is copied with that flag and merged through onProgramUpdated; with no match
     * nothing changes.
     */
    private fun onProgramBookmarked(result: Pair<String, Boolean>) {
        val (programId, isBookmarked) = result
        val programUpdate =
            items.filterIsInstance<ProgramCardSection>()
                .flatMap { it.wrapped.program }
                .firstOrNull { it is Program && it.id == programId }

        programUpdate
            ?.let { onProgramUpdated(Program.`copy$default`(it as Program, null, null, null, null, null, isBookmarked, null, null, null, 0, 0, null, false, null, false, null, null, null, 262111, null)) }
    }

    /**
     * The pair holds a product id and its new flag. The first matching product across the category
     * cards is copied and passed to updateProduct.
     */
    private fun onProductBookmarkChanged(result: Pair<String, Boolean>) {
        val (productId, isBookmarked) = result
        items
            .filterIsInstance<ProductCategoriesSection>()
            .flatMap { section -> section.productCard.products }
            .firstOrNull { product -> product.id == productId }
            ?.let { foundProduct ->
                updateProduct(Product.copyWithDefaults(foundProduct, null, null, null, null, isBookmarked, null, null, 111, null))
            }
    }

    /**
     * Every ProductCategoriesSection is rebuilt through its constructor. Each product with the
     * same id is swapped, and the other card fields are carried over. Any error is cleared.
     */
    private fun updateProduct(product: Product) {
        val updated = items.map { section ->
            if (section is ProductCategoriesSection)
                ProductCategoriesSection(
                    section.productCard.copy(
                        section.productCard.categoryId, section.productCard.header,
                        section.productCard.products.map { c ->
                            if (c.id == product.id) product else c
                        }, section.productCard.totalCount, section.productCard.hasMore
                    )
                )
            else section
        }
        postState(state.withCards(updated).withError(null))
    }

    /**
     * Posts with no throwable attached.
     */
    private fun postState(state: ExhibitorViewState) = postState(state, null)

    /**
     * Keeps the exhibitor and refreshing state and replaces only the message; null clears it.
     */
    private fun ExhibitorViewState.withError(errorMessage: String?) = copy(exhibitor, isRefreshing, errorMessage)

    /**
     * Keeps refreshing state and message and swaps only the cards.
     */
    private fun ExhibitorViewState.withCards(cards: List<Section>) = copy(exhibitor.withCards(cards), isRefreshing, errorMessage)

    private fun ExhibitorDetails.withCards(cards: List<Section>) = copy(id, eventId, name, cards)

    /**
     * An index outside the list changes nothing. For example, replaceAt(1, x) on [a, b, c] gives
     * [a, x, c].
     */
    private fun <T> List<T>.replaceAt(index: Int, item: T): List<T> = mapIndexed { i, current -> if (i == index) item else current }
}
