/*
 * Loads one event by id or slug, turns it into a section-based screen state and keeps that state
 * current. setEventIdAndSlug stores the keys, calls onAction to start fetchEvent, and subscribes
 * to repository status changes that reload the event when ids match. fetchEvent drops earlier
 * event and tweet subscriptions, hands a loading state to postStateDelayed and subscribes to the
 * repository. Each emitted EventDetails goes through onEventFetched, which builds sections, an
 * advertisement and a person mask, posts the state and, when a hashtag exists, starts fetchTweets.
 * Tweet results and timezone toggles later replace single sections in the current state.
 */
package com.dravono.apps.android.ui.home.event

import android.content.Context

import com.dravono.apps.android.confex.R
import com.dravono.apps.android.coreapi.EventQuery
import com.dravono.apps.android.coreapi.type.Core_EventViewsLayout
import com.dravono.apps.core.data.db.room.model.event.Event
import com.dravono.apps.core.data.model.twitter.Tweet
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask

import java.net.URLEncoder

import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.EventView2
import net.pelvevik.androidcolocator.forms.model.PostalAddress
import net.pelvevik.androidcolocator.base.ActionCallback
import net.pelvevik.androidcolocator.event2.EventDetails
import io.reactivex.rxjava3.disposables.Disposable
import net.pelvevik.androidcolocator.eventsections.EventSectionsMapper
import net.pelvevik.androidcolocator.eventsections.EventViewState
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger
import net.pelvevik.androidcolocator.ads.EventAdvertisement
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection
import net.pelvevik.androidcolocator.twitter2.EventSection
import net.pelvevik.androidcolocator.ads.ExhibitorAdvertisement
import net.pelvevik.androidcolocator.ads.LinkAdvertisement
import net.pelvevik.androidcolocator.twitter2.ProgramSection
import net.pelvevik.androidcolocator.twitter2.TwitterSection
import net.pelvevik.androidcolocator.util.CrashReporter
import net.pelvevik.androidcolocator.logging.Logger

/**
 * Implements ActionCallback, so onAction reloads the event from the current eventIdOrNull and
 * slug.
 */
class EventViewModel(
        private val context: Context,
        private val analytics: TrackingEventLogger,
        private val eventSectionGenerator: EventSectionsMapper
) : BaseEventViewModel<EventViewState>(), ActionCallback {

    var slug: String? = null
        private set
    var title: String? = null
        private set

    private var event: Event? = null

    /**
     * Never reassigned, so shouldThrottleState always returns false.
     */
    private val enabled = false

    /**
     * Kept between loads so the loading state in fetchEvent reuses the layout of the last fetched
     * event.
     */
    private var viewsLayout: ViewMode = ViewMode.LIST

    init {
        // Starts with no title and an empty section list in LIST layout before any fetch.
        setStateImmediately(EventViewState(null, listOf<EventSection>(), viewsLayout, null, false, null, null, null, false, true))
    }

    private fun onEventFetchCompleted() {
        Logger.info("Successfully fetched event.")
    }

    private fun onEventFetchError(e: Throwable) {
        Logger.error(e, "Error fetching an event!")
        val msg = exceptionHandler.messageFor(e)
        // Copies the current state with the message that exceptionHandler maps from the error;
        // onTimezoneChangeError posts the same shape.
        postState(EventViewState.copyWithDefaults(state, null, null, null, null, false, msg, null, null, false, false, 991, null), null)
    }

    private fun onEventFetched(eventWithDetails: EventDetails) {
        event = eventWithDetails.event
        eventWithDetails.data.core_event.let { e ->
            viewsLayout = if (e.contents.viewsLayout == Core_EventViewsLayout.GRID) ViewMode.GRID else ViewMode.LIST
            // Stored before the state is posted, because the check below and fetchTweets both read
            // this field.
            twitterHashtag = e.twitterHashtag
            title = e.title
            setEventId(e.id)
            slug = e.slug
            val advertisement: EventAdvertisement? = buildAdvertisement(eventWithDetails.data)
            val mask: Mask = buildEventPersonMask(eventWithDetails.data)
            // A missing userStatus counts as not attending; the value fills both trailing
            // attendance arguments.
            val isAttending = e.userStatus?.isAttending ?: false

            // The mapper returns a pair, destructured here into the section list and the coloring.
            val (newSections: List<EventSection>, coloring) = eventSectionGenerator.mapSections(eventWithDetails)

            postState(EventViewState(
                e.title,
                newSections,
                viewsLayout,
                coloring,
                false,
                null,
                advertisement,
                mask,
                isAttending,
                isAttending
            ), null)
            // Null and empty hashtags both skip the tweet request; fetchTweets alone would reject
            // only null.
            if (twitterHashtag?.isNotEmpty() == true) {
                fetchTweets()
            }
        }
    }

    private fun updateEventSection(newEvent: Event) {
        event = newEvent
        // The event field is updated even when no EventDetailsSection exists, but then no state is
        // posted.
        val eventSection = state.sections.firstOrNull { it is EventDetailsSection } as? EventDetailsSection ?: return

        val updatedEventSection = eventSection.copy(event = newEvent)
        val newSections = state.sections.map { oldSection ->
            if (oldSection is EventDetailsSection) updatedEventSection else oldSection
        }
        postState(EventViewState.copyWithDefaults(state, null, newSections, null, null, false, null, null, null, false, false, 925, null), null)
    }

    private fun onTimezoneChangeError(e: Throwable) {
        Logger.error(e, "Error updating timezone setting for the event!")
        val msg = exceptionHandler.messageFor(e)
        postState(EventViewState.copyWithDefaults(state, null, null, null, null, false, msg, null, null, false, false, 991, null), null)
    }

    private var tweetsDisposable: Disposable? = null
    private var twitterHashtag: String? = null

    private fun showTweetsError(e: Throwable, hashtag: String) {
        Logger.error(e, "Error fetching tweets")

        val newSection = TwitterSection(
            hashtag,
            false,
            true,
            emptyList()
        )
        // Only a TwitterSection with the same hashtag is replaced; if none matches, the list is
        // posted unchanged.
        val newSections = state.sections.map { oldSection ->
            if (oldSection is TwitterSection && oldSection.hashtag == hashtag) newSection else oldSection
        }
        // Tweets are observed on the main scheduler, so the state is set directly here rather than
        // through postState.
        setStateImmediately(EventViewState.copyWithDefaults(state, null, newSections, null, null, false, null, null, null, false, false, 1005, null))
    }

    private fun updateTweets(hashtag: String, tweets: List<Tweet>?) {
        val newSection = TwitterSection(
            hashtag,
            false,
            false,
            tweets
        )

        val newSections = state.sections.map { oldSection ->
            if (oldSection is TwitterSection && oldSection.hashtag == hashtag) newSection else oldSection
        }.toMutableList()

        // remove drops the element just substituted for the matching hashtag, so with null or
        // empty tweets the Twitter section leaves the list entirely.
        if (tweets == null || tweets.isEmpty()) newSections.remove(newSection)

        setStateImmediately(EventViewState.copyWithDefaults(state, null, newSections, null, null, false, null, null, null, false, false, 1005, null))
    }

    private fun buildAdvertisement(eventWithDetails: EventQuery.Data): EventAdvertisement? {
        // An event the repository already reports as fetched gets no advertisement; otherwise only
        // the first advertisement is considered.
        return if (eventsRepository.isEventFetched(eventWithDetails.core_event.id)) {
            null
        } else {
            // A link ad wins over an exhibitor ad only within that first fragment; for example, a
            // list [exhibitor ad, link ad] yields an ExhibitorAdvertisement, and a first fragment
            // of neither type yields null.
            eventWithDetails.core_event
                    .advertisements?.firstOrNull()
                    ?.let { adFragment ->
                        adFragment.asCore_RedirectUrlAdvertisement?.let {
                            LinkAdvertisement(it.id, it.imageUrl, it.redirectUrl)
                        }
                        ?: adFragment.asCore_ExhibitorAdvertisement?.let {
                            ExhibitorAdvertisement(
                                    it.id,
                                    Exhibitor.BasicExhibitorInfoMapper.map(it.exhibitor.fragments.basicExhibitorInfo),
                                    it.imageUrl
                            )
                        }
                    }
        }
    }

    private var eventDisposable: Disposable? = null

    private fun fetchEvent(id: String?, slug: String?) {
        // Both earlier subscriptions are disposed first, so an earlier load's response is not
        // delivered after this one starts.
        tweetsDisposable?.dispose()
        eventDisposable?.dispose()
        twitterHashtag = null

        // With neither key there is nothing to query, so an empty LIST state is posted and no
        // request is made.
        if (id == null && slug == null)  {
            CrashReporter.instance.logMessage("Unexpected error: view model received null for both event id and event slug!!")
            postState(EventViewState(null, listOf<EventSection>(), ViewMode.LIST, null, false, null, null, null, false, true), null)
            return
        }

        // The loading state shows only the ProgramSection placeholder and passes true in the fifth
        // argument, where fetched states pass false.
        val initialState = EventViewState(null, listOf(ProgramSection), viewsLayout, null, true, null, null, null, false, true)
        postStateDelayed(initialState, 150, schedulerProvider.computationScheduler)

        // onNext may fire more than once, and each emission rebuilds and posts the whole state.
        eventDisposable = eventsRepository.getEventWithDetails(id, slug)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                        onError = ::onEventFetchError,
                        onComplete = ::onEventFetchCompleted,
                        onNext = ::onEventFetched
                )

        // The subscription is also handed to the base class through addDisposable.
        eventDisposable?.let { addDisposable(it) }
    }

    private fun buildEventPersonMask(eventWithDetails: EventQuery.Data): Mask {
        // Only an explicit hasPendingChanges of false yields NoMask; true or null builds a
        // ProfileMask, and a missing person yields NoMask too.
        return eventWithDetails.core_event.eventPerson?.fragments?.eventPerson
                ?.takeIf { it.hasPendingChanges != false }
                ?.let {
                    ProfileMask(
                            it.photoUrl,
                            it.firstName,
                            it.lastName,
                            it.jobTitle,
                            it.organization,
                            it.biography,
                            it.landlinePhone?.formattedNumber,
                            it.mobilePhone?.formattedNumber,
                            it.address?.fragments?.address?.let { PostalAddress.factory.fromAddress(it) },
                            it.websiteUrl,
                            it.email
                    )
                } ?: NoMask
    }

    fun toggleTimezoneDisplay() {
        // Does nothing until an event has been fetched; on success the flipped copy replaces the
        // event in the details section.
        event?.let {
            val newEvent = it.copy(toggledTimezoneDisplay = !it.toggledTimezoneDisplay)
            eventsRepository
                    .upsertEvent(newEvent)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .subscribeBy(
                            onError = ::onTimezoneChangeError,
                            onComplete = { updateEventSection(newEvent) }
                    )
        }
    }

    override fun storeEventId(id: String?) {
        super.storeEventId(id)
        // The id is also recorded in the repository as the selected event.
        eventsRepository.setSelectedEventId(id)
    }

    // region ActionCallback

    override fun onAction() {
        fetchEvent(eventIdOrNull, slug)
    }

    // endregion

    override fun shouldThrottleState() = enabled

    // region Twitter

    fun fetchTweets() {
        tweetsDisposable?.dispose()

        val hashtag = twitterHashtag
        if (hashtag == null) {
            Logger.warning("Can't fetch twitter info: either event or its twitter tag is null!")
            return
        }
        // The hashtag is URL-encoded as UTF-8, so "#kotlin" is sent as "%23kotlin".
        val encodedHashtag = URLEncoder.encode(hashtag, "utf-8")
        // The number of tweets requested comes from an integer resource.
        val limit = context.resources.getInteger(R.integer.tweets_display_limit)
        val disposable = eventsRepository.searchTweets(encodedHashtag, limit)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                        onError = { e -> showTweetsError(e, hashtag) },
                        onSuccess = { tweetsData -> updateTweets(hashtag, tweetsData.tweets) }
                )
        // Stored so the next fetchTweets or fetchEvent can dispose this request.
        tweetsDisposable = trackDisposable(disposable)
    }

    // endregion

    // region Misc staff

    private var statusChangesDisposable: Disposable? = null

    fun setEventIdAndSlug(eventId: String?, eventSlug: String?) {
        setEventId(eventId)
        slug = eventSlug
        // Loads at once, before the status subscription below exists.
        onAction()

        // Reload when the repository reports a status change for this event id
        statusChangesDisposable?.dispose()
        // Any previous status subscription is disposed, so only the latest id and slug pair
        // triggers reloads.
        statusChangesDisposable = trackDisposable(eventsRepository.observeEventStatusChanges().subscribeBy(RefreshErrorLogger, onNext = RefreshOnIdMatch(eventId, this)))
    }

    /**
     * Errors from the status stream are logged as a warning, and the throwable itself is not
     * logged.
     */
    private object RefreshErrorLogger : (Throwable) -> Unit {

        override fun invoke(observerError: Throwable) {
            Logger.warning("Error observing refresh event!")
        }
    }

    private class RefreshOnIdMatch(private val eventId: String?, private val viewModel: EventViewModel) : (String) -> Unit {

        /**
         * With id "42" captured, an emitted "42" reloads; with no captured id, an emitted id is
         * compared with the id learned from the fetched event.
         */
        override fun invoke(idToRefresh: String) {
            // A page opened by its slug (a public event's link) learns its id with the event, so
            // without an id captured at subscription the view model's current id is compared.
            if (idToRefresh == (eventId ?: viewModel.eventIdOrNull)) {
                viewModel.onAction()
            }
        }
    }

    fun logEventView(view: EventView2) {
        // Without a known event id nothing is sent to analytics; a warning naming the view is
        // logged.
        eventIdOrNull?.let { id -> analytics.logEventViewShow(id, view.name) }
                ?: Logger.warning("Can't log event, eventId == null!\n\t$view")
    }


    // endregion
    fun isBookmarked(eventId: String): Boolean {
        return eventsRepository.markEventAsFetched(eventId)
    }
}
