/*
 * Connects screens to the remote event API, the local event database and the in-memory event
 * cache. Most public methods pass a query or mutation straight to the core API client, and some
 * also write results to the database or emit on shared relays. Event listings and single-event
 * queries are upserted into the database, with locally held display settings merged in so a server
 * refresh doesn't overwrite them. Program lists are cursor paginated: getProgramList and
 * getProgramUpwards wrap getProgramsCursor with page sizes of 50 and 10, and getProgramAroundTime
 * joins a backward page, a preloaded page and a forward page into one list. Selection, bookmark,
 * rating and status changes go out through relays in the companion object, so every repository
 * instance shares them.
 */
package net.pelvevik.androidcolocator.auth

import com.dravono.apps.android.chatapi.PublicChannelsQuery
import com.dravono.apps.android.chatapi.type.ChannelType
import com.dravono.apps.android.chatapi.type.ExternalLinkInput
import com.dravono.apps.android.chatapi.type.ExternalLinkType
import com.dravono.apps.android.coreapi.AcceptMeetingMutation
import com.dravono.apps.android.coreapi.AddReplyToFormMutation
import com.dravono.apps.android.coreapi.BookmarkedExhibitorsQuery
import com.dravono.apps.android.coreapi.BookmarkedProductsQuery
import com.dravono.apps.android.coreapi.EventQuery
import com.dravono.apps.android.coreapi.ExhibitorProductsWithCategoryQuery
import com.dravono.apps.android.coreapi.ExhibitorQuery
import com.dravono.apps.android.coreapi.ExhibitorsListQuery
import com.dravono.apps.android.coreapi.FormsQuery
import com.dravono.apps.android.coreapi.GeneralInfoQuery
import com.dravono.apps.android.coreapi.JoinEventMutation
import com.dravono.apps.android.coreapi.JoinRoundtableMutation
import com.dravono.apps.android.coreapi.ListExhibitorsLinkedToExhibitorQuery
import com.dravono.apps.android.coreapi.ListPlanningsLinkedToPlanningQuery
import com.dravono.apps.android.coreapi.MyMeetingsQuery
import com.dravono.apps.android.coreapi.MyScheduleQuery
import com.dravono.apps.android.coreapi.OnlinePeopleQuery
import com.dravono.apps.android.coreapi.PeopleListQuery
import com.dravono.apps.android.coreapi.PlanningsQuery
import com.dravono.apps.android.coreapi.ProductQuery
import com.dravono.apps.android.coreapi.ProductRecommendationsQuery
import com.dravono.apps.android.coreapi.ProductViewQuery
import com.dravono.apps.android.coreapi.ProgramListCursorQuery
import com.dravono.apps.android.coreapi.ProgramListInfoQuery
import com.dravono.apps.android.coreapi.ProgramListQuery
import com.dravono.apps.android.coreapi.ProgramPlaylistQuery
import com.dravono.apps.android.coreapi.ProgramQuery
import com.dravono.apps.android.coreapi.SendExhibitorMeetingRequestMutation
import com.dravono.apps.android.coreapi.ToggleBookmarkProductMutation
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.notifications.ToggleBookmarkProgramMutation
import com.dravono.apps.android.coreapi.type.Core_AddReplyToFormInput
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_DateRangeInput
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortInput
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventSortEnum
import com.dravono.apps.android.coreapi.type.Core_EventSortInput
import com.dravono.apps.android.coreapi.type.Core_EventStatusEnum
import com.dravono.apps.android.coreapi.type.Core_ExportEventAgendaAsICalendarInput
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
import com.dravono.apps.android.coreapi.type.Core_ReplyFormFieldInput
import com.dravono.apps.android.coreapi.type.Core_SortOrderEnum
import com.dravono.apps.core.data.ChatRepository
import com.dravono.apps.core.data.EventCache
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.SimpleStorage
import com.dravono.apps.core.data.db.room.model.event.Event
import com.dravono.apps.core.data.model.event.ExhibitorBookmarked
import com.dravono.apps.core.data.model.event.ProgramListData
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.twitter.Tweets
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.aggregation.DateAggregation
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation
import net.pelvevik.androidcolocator.util.CrashReporter
import net.pelvevik.androidcolocator.data.LocalDataSource
import net.pelvevik.androidcolocator.event2.EventDetails
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.graphql.CoreApiClient
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.program.ProgramQueryData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import net.pelvevik.androidcolocator.rx.asObservable
import net.pelvevik.androidcolocator.rx.mapNotNull
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider
import net.pelvevik.androidcolocator.twitter.TwitterRepository
import com.apollographql.apollo.api.internal.Optional
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import javax.inject.Provider
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * The chat and access repositories are injected as Provider and resolved with get() only inside
 * the program discussion methods. The simpleStorage parameter is not stored as a property.
 */
class EventRepository(
    private val preferencesManager: PreferencesManager,
    simpleStorage: SimpleStorage,
    private val coreClient: CoreApiClient,
    private val db: LocalDataSource,
    private val eventsCache: EventCache,
    private val schedulerProvider: SchedulerProvider,
    private val providerAccessRepository: Provider<AccessRepository>,
    private val providerChatsRepository: Provider<ChatRepository>,
    private val twitterClient: TwitterRepository
) {

    /**
     * Builds one program-list request for either direction. With after, the cursor asks for the
     * first count items after it. With before, it asks for the last count items before it. With
     * neither, a null cursor is passed on. Results are flattened by mapProgramList.
     */
    private fun getProgramsCursor(
        viewId: String,
        before: String?,
        after: String?,
        search: String?,
        count: Int,
        day: ZonedDateTime?,
        filters: List<Core_EventPlanningListViewFilterInput>,
        aggregationIds: List<String>,
        mainFilter: ProgramAggregation?
    ): Observable<ProgramListData> {

        // Throws IllegalArgumentException when both cursors are given, so at most one branch of
        // the cursor expression below can apply.
        require(!(before != null && after != null)) {
            "Can't define both after and before cursor at the same time"
        }

        // Worked example: after = "c1" and count = 50 gives after = c1, first = 50. before = "c0"
        // and count = 10 gives before = c0, last = 10.
        val cursor: Core_CursorPaginationInput? = after?.let {
            Core_CursorPaginationInput(after = Input.optional(it), first = Input.optional(count))
        } ?: before?.let {
            Core_CursorPaginationInput(before = Input.optional(it), last = Input.optional(count))
        }

        // Only a date aggregation restricts the request to the given day
        var range: Core_DateRangeInput? = null
        if (day != null) {
            // truncatedTo(DAYS) keeps the zone and moves the time to local midnight, and
            // withEarlierOffsetAtOverlap picks the earlier offset if that midnight occurs twice.
            // For example, 14:35+02:00 becomes 00:00+02:00.
            val dayStart = day.truncatedTo(ChronoUnit.DAYS).withEarlierOffsetAtOverlap()
            if ((mainFilter as? DateAggregation) != null) {
                // plusDays(1) works on local date-time, so across a daylight-saving change the
                // range is 23 or 25 hours rather than 24. withFixedOffsetZone drops the region id,
                // so toString gives a plain ISO offset timestamp.
                range = Core_DateRangeInput(
                    Input.optional(dayStart.withFixedOffsetZone().toString()),
                    Input.optional(dayStart.plusDays(1L).withFixedOffsetZone().toString())
                )
            }
        }

        // Every emission from the client is converted, so a client that emits more than once
        // produces more than one ProgramListData.
        return coreClient
            .queryProgramList(viewId, cursor, search, filters, range, aggregationIds)
            .map { mapProgramList(it) }
    }

    /**
     * Merges the stored copy's toggledTimezoneDisplay and isDefaultSetting into the server event,
     * so a refresh keeps the user's local choices. If the lookup is empty, the server event is
     * stored as it is. The Single emits exactly the object that was inserted, and database errors
     * reach the subscriber.
     */
    private fun upsertWithLocalSettings(event: Event): Single<Event> {
        return db
            .getEvent(event.id)
            .map {
                event.copy(
                    toggledTimezoneDisplay = it.toggledTimezoneDisplay,
                    isDefaultSetting = it.isDefaultSetting
                )
            }
            .defaultIfEmpty(event)
            .flatMap { db.insertEvent(it).toSingleDefault(it) }
    }

    /**
     * Starts the upsert on the IO scheduler and returns at once. The subscription is not kept,
     * callers can't wait for the write to finish, and failures are only logged.
     */
    private fun upsertWithLocalSettingsSilently(event: Event) {
        upsertWithLocalSettings(event)
            .subscribeOn(schedulerProvider.ioScheduler).subscribeBy(
                onError = { Logger.logError(it, "Error upserting to the db") }
            )
    }

    // Upserting the events in db and caching them for later if needed.
    private fun cacheEvents(events: CursorPaginatedResponse<EventBasicInfo>) {
        // fromIterable emits on the thread that subscribes, which is the one delivering the page
        // to doOnNext. flatMapSingle runs the upserts concurrently, so they may finish in any
        // order, and the first error ends the stream so later items in that page are not upserted.
        Observable.fromIterable(events.items)
            .map { Event.from(it) }
            .flatMapSingle {
                upsertWithLocalSettings(it)
            }
            .subscribeBy(onError = { Logger.logError(it, "Error caching events") })
    }

    /**
     * Turns the result of the cursor query into one list: the page before the located position,
     * the nodes returned by the cursor query itself, and the page after it.
     */
    private fun getProgramPage(
        viewId: String,
        search: String?,
        day: ZonedDateTime?,
        filters: List<Core_EventPlanningListViewFilterInput>,
        aggregationIds: List<String>,
        mainAggregation: ProgramAggregation?,
        data: ProgramListCursorQuery.Data
    ): Observable<ProgramListData> {
        // startCursor and endCursor bound the preloaded nodes. They are the anchors for paging
        // backwards and forwards.
        val pageInfo = data.core_eventPlanningListView.firstCursor.pageInfo.fragments.pageInfoBis
        val nextPage = pageInfo.endCursor
        val previousPage = pageInfo.startCursor
        val preload = data.core_eventPlanningListView.firstCursor.nodes.map { it.fragments.programBasicInfo }
        // The display mode comes from the cursor query, not from the forward page's own flag.
        val gridView = data.core_eventPlanningListView.displayMode == Core_EventPlanningListViewDisplayMode.GRID

        // Fetches up to 50 sessions after the preloaded block.
        val current = getProgramList(
            viewId,
            nextPage,
            search,
            day,
            filters,
            aggregationIds,
            mainAggregation
        )

        // When startCursor is null, no backward page is requested and the forward stream is
        // returned as it is.
        val upwards = previousPage?.let {
            getProgramUpwards(viewId, it, search, day, filters, aggregationIds, mainAggregation)
        } ?: return current

        // combineLatest emits only after both streams have emitted once, then emits again each
        // time either of them emits. Example: 10 earlier, 5 preloaded and 50 later sessions give
        // 65 nodes in that order. hasNextPage, endCursor and recommendations come from the forward
        // page, while hasPreviousPage, startCursor and totalCount come from the backward page.
        return Observables.combineLatest(current, upwards) { t1, t2 ->
            val programData = t1.program
            val programDataPrevious = t2.program
            // The list is sized to hold all three parts, so it is filled without resizing.
            val newNodes = ArrayList<ProgramBasicInfo>(
                programData.items.size + programDataPrevious.items.size + preload.size
            )
            newNodes.addAll(programDataPrevious.items)
            newNodes.addAll(preload)
            newNodes.addAll(programData.items)
            ProgramListData(
                CursorPaginatedResponse(
                    programData.hasNextPage,
                    programDataPrevious.hasPreviousPage,
                    programDataPrevious.startCursor,
                    programData.endCursor,
                    programDataPrevious.totalCount,
                    null,
                    newNodes
                ),
                t1.recommendations,
                gridView
            )
        }
    }

    /**
     * Recommendations stay null when the response has none. The sessions, page info and total
     * count of the program connection are combined into one paginated response.
     */
    private fun mapProgramList(data: ProgramListQuery.Data): ProgramListData {
        val recommendations = data.data.recommended?.nodes?.map { it.fragments.programBasicInfo }
        val program = data.data.program
        val sessions = program.nodes.map { it.fragments.programBasicInfo }
        val paginated = program.pageInfo.fragments.pageInfoBis
            .let { TaskExtensionsKt.toBisPageResult(it, sessions, program.totalCount) }
        val isGridView = data.data.displayMode == Core_EventPlanningListViewDisplayMode.GRID
        return ProgramListData(paginated, recommendations, isGridView)
    }

    // Upserts the queried event, keeping the locally toggled timezone display
    private fun upsertEventFromQuery(query: EventQuery.Data): Single<Event> {
        val eventToCache = Event.from(query)
        // Unlike upsertWithLocalSettings, only toggledTimezoneDisplay is kept from the stored
        // event. isDefaultSetting comes from the query.
        return db.getEvent(query.core_event.id)
            .map { eventToCache.copy(toggledTimezoneDisplay = it.toggledTimezoneDisplay) }
            .defaultIfEmpty(eventToCache)
            .flatMap { db.insertEvent(it).toSingleDefault(it) }
    }

    /**
     * Combines the program with its first attendees and its discussion channels. It needs the
     * program's event id for the attendee query.
     */
    private fun fetchProgramAttendeesWithDiscussions(
        programId: String,
        discussions: Observable<PublicChannelsQuery.Data>,
        data: ProgramQuery.Data
    ): Observable<ProgramQueryData> {
        // Because this runs inside the flatMap of getProgramDetails, the exception reaches
        // subscribers as onError rather than crashing the caller.
        val eventId = data.program.event?.id
            ?: throw IllegalStateException("Program doesn't contain event data!")

        // Only the first 3 attendees are requested, enough for a preview.
        val cursor = Core_CursorPaginationInput(first = Input.optional(3))
        // For each attendee page, the discussions stream is subscribed again, and each of its
        // emissions yields a fresh ProgramQueryData.
        return coreClient
            .queryProgramAttendees(eventId, programId, cursor)
            .flatMap { attendees ->
                discussions.map { discussion ->
                    buildProgramQueryData(
                        data,
                        attendees,
                        discussion
                    )
                }
            }
    }

    /**
     * Maps each public channel to a Discussion in the order the channels arrive, and keeps the raw
     * program data and the attendee page alongside.
     */
    private fun buildProgramQueryData(
        data: ProgramQuery.Data,
        attendees: CursorPaginatedResponse<BasicEventPersonInfo>,
        discussions: PublicChannelsQuery.Data
    ): ProgramQueryData {
        return ProgramQueryData(
            data,
            attendees,
            discussions.publicChannels
                .map {
                    val channel = it.channel.fragments.channelFragment
                    Discussion(channel.id, channel.name, channel.imageUrl, channel.channelUserCount)
                }
        )
    }

    /**
     * Drops both null list entries and entries without the basic exhibitor fragment, so the result
     * may be shorter than the server list.
     */
    private fun extractBasicExhibitors(data: ProgramQuery.Data): List<BasicExhibitorInfo> {
        return data.program.exhibitorList.mapNotNull { exhibitorInfo ->
            exhibitorInfo?.fragments?.basicExhibitorInfo
        }
    }

    // Wrapping the EventQuery.Data into EventDetails
    private fun wrapEventData(query: EventQuery.Data, dbResult: Event): EventDetails {
        return EventDetails(query, dbResult)
    }

    // Upserting the query result before wrapping it into EventDetails
    private fun fetchEventDataAndUpsert(query: EventQuery.Data): Single<EventDetails> {
        return upsertEventFromQuery(query)
            .map {
                wrapEventData(query, it)
            }
    }

    // Keeps the available translation languages of the selected event in memory.
    private fun setSelectedEventTranslationLanguages(eventDetails: EventDetails) {
        // A missing language list becomes empty. Each language is stored as its raw enum string.
        // The value lives in the companion object and is therefore shared by all instances.
        translationLanguages = eventDetails.data.core_event.translationLanguages
            ?.map {
                it.rawValue
            } ?: emptyList()
    }

    /**
     * Companion state is held once per process and shared by every EventRepository instance, so
     * events published by one instance reach observers of another.
     */
    private companion object {
        /**
         * The BehaviorRelay replays the latest selection to new subscribers. Optional is used
         * because relays reject null, and "no selection" must still be emittable.
         */
        private val selectedEventRelay: BehaviorRelay<Optional<String>> =
            BehaviorRelay.create()

        /**
         * The PublishRelays below deliver only to subscribers that are present when the value is
         * accepted. Nothing is replayed.
         */
        private val ratedProgramRelay: PublishRelay<ProgramBasicInfo> =
            PublishRelay.create()

        private val exhibitorBookmarkedRelay: PublishRelay<ExhibitorBookmarked> =
            PublishRelay.create()

        private val productBookmarkedRelay: PublishRelay<Pair<String, Boolean>> =
            PublishRelay.create()

        /**
         * Pairs carry the program id and its bookmark state after the server toggled it.
         */
        private val programBookmarkedRelay: PublishRelay<Pair<String, Boolean>> =
            PublishRelay.create()

        // EventID map, acting as assertEvent helper.
        private var assertEventMap = ConcurrentHashMap<String, Boolean>()

        // To keep track of current available translation languages
        // for the selected event
        private var translationLanguages = emptyList<String>()

        /**
         * Records ids passed to markEventAsFetched until clearFetchedEventIds empties it. Nothing
         * else in this class reads or writes it.
         */
        private val fetchedEventIds = HashSet<String>()

        /**
         * The BehaviorRelay hands the last changed event id to late subscribers. Repeated ids are
         * not filtered.
         */
        private val eventStatusChangeRelay: BehaviorRelay<String> =
            BehaviorRelay.create()
    }

    /**
     * Emits to every current observer of observeEventStatusChanges. The id also becomes the value
     * replayed to later observers.
     */
    fun notifyEventStatusChange(eventId: String) {
        eventStatusChangeRelay.accept(eventId)
    }

    /**
     * Requests past events newest first, 50 per page. Each page is upserted into the database in
     * the background, which the returned stream does not wait for.
     */
    fun getPastEvents(search: String?, after: String?): Observable<CursorPaginatedResponse<EventBasicInfo>> {
        val sort = Core_EventSortInput(
            Core_EventSortEnum.BEGINS_AT,
            Input.optional(Core_SortOrderEnum.DESC)
        )
        val past = Core_EventFilterInput(Input.optional(Core_EventStatusEnum.PAST))
        return coreClient.queryEvents(
            search,
            after,
            sort,
            listOf(past),
            50
        ).doOnNext {
            cacheEvents(it)
        }
    }

    /**
     * Requests ongoing and upcoming events by ascending start time, 50 per page, and caches each
     * page the same way as getPastEvents.
     */
    fun getEventsOngoingUpcoming(search: String?, after: String?): Observable<CursorPaginatedResponse<EventBasicInfo>> {
        val sort = Core_EventSortInput(
            Core_EventSortEnum.BEGINS_AT,
            Input.optional(Core_SortOrderEnum.ASC)
        )
        val ongoing = Core_EventFilterInput(Input.optional(Core_EventStatusEnum.ON_GOING))
        val upcoming = Core_EventFilterInput(Input.optional(Core_EventStatusEnum.UPCOMING))
        return coreClient.queryEvents(
            search,
            after,
            sort,
            listOf(ongoing, upcoming),
            50
        )
            .doOnNext {
                cacheEvents(it)
            }
    }

    /**
     * Suggested events are paged by cursor only and also cached on every emission.
     */
    fun getEventsPage(after: String?): Observable<CursorPaginatedResponse<EventBasicInfo>> {
        return coreClient.querySuggestedEvents(after)
            .doOnNext {
                cacheEvents(it)
            }
    }

    /**
     * Tries the client cache first and falls back to a network fetch only when the cache stage
     * ends without emitting. The result is discarded, since this only warms caches.
     */
    fun prefetchEvent(eventId: String) {

        // Skips the fetch while one for the same event is still running
        if (assertEventMap.put(eventId, true) == true) return

        // doFinally sits above switchIfEmpty, so the flag is reset when the cache stage ends,
        // before any network fallback has finished. After that, a repeated call is no longer
        // skipped.
        coreClient.queryEvent(eventId, null, ApolloResponseFetchers.CACHE_ONLY)
            // A cache miss answers without data, which toData turns into a GraphQlException: nothing is cached.
            .onErrorResumeWith(Observable.empty())
            .doOnSubscribe {
                assertEventMap[eventId] = true
            }
            .doFinally {
                assertEventMap[eventId] = false
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .switchIfEmpty(
                coreClient.queryEvent(eventId, null, ApolloResponseFetchers.NETWORK_ONLY)
            )
            .subscribeBy(onError = { Logger.logError(it, "Error fetching event data") })
    }

    /**
     * Reads only the in-memory cache and returns null when the event isn't there.
     */
    fun getCachedEvent(eventId: String): Event? {
        return eventsCache.getEvent(eventId)
    }

    // Emits the cached event first, then the fetched one after storing it in the db
    fun getEventBasicInfo(eventId: String): Observable<Event> {
        // The cache is read when this method is called, not at subscription. If it is null,
        // Maybe.fromCallable completes empty and only the fetched event is emitted.
        val cachedEvent = getCachedEvent(eventId)
        return coreClient
            .queryEventBasicInfo(eventId, null)
            .map { Event.from(it) }
            .flatMapSingle { event -> db.insertEvent(event).toSingleDefault(event) }
            .startWith(Maybe.fromCallable<Event> { cachedEvent })
    }

    /**
     * Does nothing further if the database already has the event. Otherwise it fetches the basic
     * info, which getEventBasicInfo stores, and lastOrError waits for the final emission. Errors
     * log only a fixed message.
     */
    fun fetchEventByIdWithFallback(eventId: String) {
        db.getEvent(eventId)
            .switchIfEmpty(getEventBasicInfo(eventId).lastOrError())
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = { Logger.logMessage("Error upserting event in the database.  ") })
    }

    /**
     * Writes the event as given, without merging the locally stored display settings.
     */
    fun upsertEvent(event: Event): Completable {
        return db.insertEvent(event)
    }

    /**
     * With CACHE_AND_NETWORK the client may emit a cached result and then a network result. Each
     * emission is upserted and refreshes the in-memory translation languages.
     */
    fun getEventWithDetails(eventId: String?, tab: String?): Observable<EventDetails> {
        return coreClient.queryEvent(eventId, tab, ApolloResponseFetchers.CACHE_AND_NETWORK)
            .flatMapSingle { node ->
                fetchEventDataAndUpsert(
                    query = node
                )
            }
            .doOnNext {
                setSelectedEventTranslationLanguages(it)
            }
    }

    /**
     * Returns the languages of the last event loaded through getEventWithDetails, but only while
     * some event id is selected.
     */
    fun getTranslationLanguages(): List<String> {
        return if (getSelectedEventId() != null) translationLanguages
        else emptyList()
    }

    /**
     * Warms the cache, then persists the id, then emits. Because the preference is written before
     * the relay fires, observers calling getSelectedEventId on emission already read the new id. A
     * null id clears the selection and skips the prefetch.
     */
    fun setSelectedEventId(eventId: String?) {
        if (eventId != null) {
            eventsCache.prefetchEvent(eventId)
        }

        preferencesManager.setSelectedEventId(eventId)
        selectedEventRelay.accept(Optional.fromNullable(eventId))
    }

    fun getSelectedEventId(): String? {
        return preferencesManager.getSelectedEventId()
    }

    /**
     * Null when nothing is selected or the selected event is not in the in-memory cache.
     */
    fun getSelectedEvent(): Event? {
        val eventId = getSelectedEventId() ?: return null
        return eventsCache.getEvent(eventId)
    }

    /**
     * With no selected event, this completes at once without a request.
     */
    fun deleteSelectedEvent(): Completable {
        val eventId = getSelectedEventId() ?: return Completable.complete()
        return coreClient.discardEventProfile(eventId)
    }

    /**
     * Sends the profile discard request for the selected event, or completes immediately when none
     * is selected.
     */
    fun leaveSelectedEvent(): Completable {
        val eventId = getSelectedEventId() ?: return Completable.complete()
        return coreClient.discardEventProfile(eventId)
    }

    /**
     * Applies the event profile of the selected event. It is a no-op completion when nothing is
     * selected.
     */
    fun applyEventProfile(): Completable {
        val eventId = getSelectedEventId() ?: return Completable.complete()
        return coreClient.applyEventProfile(eventId)
    }

    /**
     * Discards the profile of the selected event and completes without a request when nothing is
     * selected.
     */
    fun discardEventProfile(): Completable {
        val eventId = getSelectedEventId() ?: return Completable.complete()
        return coreClient.discardEventProfile(eventId)
    }

    fun observeSelectedEvent(): Observable<Optional<String>> {
        // Distinct: a view model that follows the selection stores each id back through
        // setSelectedEventId, which would otherwise call it again with the same id forever.
        return selectedEventRelay.asObservable().distinctUntilChanged()
    }

    fun observeEventStatusChanges(): Observable<String> {
        return eventStatusChangeRelay.asObservable()
    }

    /**
     * Emits the program returned by the server after each successful rateSession call.
     */
    fun observeRatedProgram(): Observable<ProgramBasicInfo> {
        return ratedProgramRelay.asObservable()
    }

    fun observeExhibitorBookmarks(): Observable<ExhibitorBookmarked> {
        return exhibitorBookmarkedRelay.asObservable()
    }

    /**
     * Each pair is the product id and its new bookmark state, sent after a successful toggle.
     */
    fun observeBookmarkedProducts(): Observable<Pair<String, Boolean>> {
        return productBookmarkedRelay.asObservable()
    }

    fun observeBookmarkedPrograms(): Observable<Pair<String, Boolean>> {
        return programBookmarkedRelay.asObservable()
    }

    /**
     * True only for ids added by markEventAsFetched since the last clearFetchedEventIds.
     */
    fun isEventFetched(eventId: String): Boolean {
        return fetchedEventIds.any { it == eventId }
    }

    /**
     * Returns false if the id was already recorded, so callers can tell a first fetch from a
     * repeat.
     */
    fun markEventAsFetched(eventId: String): Boolean {
        return fetchedEventIds.add(eventId)
    }

    fun clearFetchedEventIds() {
        fetchedEventIds.clear()
    }

    /**
     * By default, confirmed meetings and plannings are included and pending meetings are not.
     * lastElement keeps only the final string the client emits, and completes empty if it emits
     * nothing.
     */
    fun exportCalendar(
        eventId: String,
        includesConfirmedMeetings: Boolean = true,
        includesPendingMeetings: Boolean = false,
        includesPlannings: Boolean = true
    ): Maybe<String> {
        return coreClient
            .exportMeetingCalendar(
                eventId,
                Core_ExportEventAgendaAsICalendarInput(
                    includesConfirmedMeetings = Input.optional(includesConfirmedMeetings),
                    includesPendingMeetings = Input.optional(includesPendingMeetings),
                    includesPlannings = Input.optional(includesPlannings)
                )
            )
            .lastElement()
    }

    /**
     * Forwards the event id and value to the visit export call unchanged.
     */
    fun fetchEventText(eventId: String, value: String?): Maybe<String> {
        return coreClient.exportMyVisitPdf(eventId, value)
    }

    /**
     * Loads the program, then its attendee preview and discussions. Discussions are requested only
     * when a signed-in user with a user id exists. Otherwise a single empty channel list stands
     * in, so the combined result is still produced.
     */
    fun getProgramDetails(programId: String): Observable<ProgramQueryData> {
        val user = providerAccessRepository.get().getSelfUser()
        var discussionChannel: Observable<PublicChannelsQuery.Data>? = null
        if (user?.userId != null) {
            discussionChannel = providerChatsRepository.get().getConversations(
                null,
                ExternalLinkInput(programId, ExternalLinkType.PLANNING)
            )
        }
        val discussions = discussionChannel
            ?: Observable.just(
                PublicChannelsQuery.Data(
                    emptyList()
                )
            )
        return coreClient
            .queryProgram(programId)
            .flatMap { data ->
                fetchProgramAttendeesWithDiscussions(
                    programId,
                    discussions,
                    data
                )
            }
    }

    // Picks the last livestream channel linked to the program, if any
    fun getProgramDiscussion(programId: String): Observable<Discussion> {
        return providerChatsRepository.get()
            .getConversations(
                null,
                ExternalLinkInput(programId, ExternalLinkType.PLANNING)
            )
            .mapNotNull { data ->
                data.publicChannels.lastOrNull {
                    // When several livestream channels exist, the last one wins. mapNotNull drops
                    // emissions without any, so for such programs the stream may emit nothing.
                    it.channel.fragments.channelFragment.type == ChannelType.LIVESTREAM
                }?.channel?.fragments?.channelFragment?.run {
                    Discussion(id, name, imageUrl, channelUserCount)
                }
            }
    }

    /**
     * Runs the full program query and keeps only the exhibitor list from it.
     */
    fun getProgramExhibitors(programId: String): Observable<List<BasicExhibitorInfo>> {
        return coreClient
            .queryProgram(programId)
            .map { extractBasicExhibitors(it) }
    }

    /**
     * lastOrError keeps the final emission and fails with NoSuchElementException if the client
     * emits nothing.
     */
    fun getProgramPlaylist(
        viewId: String,
        after: ZonedDateTime
    ): Single<ProgramPlaylistQuery.Data> {
        return coreClient
            .queryProgramPlaylist(viewId, after)
            .lastOrError()
    }

    /**
     * Passes the caller's cursor through to the speaker query.
     */
    fun getProgramAttendeesPage(
        programId: String,
        cursor: Core_CursorPaginationInput
    ): Observable<CursorPaginatedResponse<BasicEventPersonInfo>> {
        return coreClient.queryProgramSpeakers(programId, cursor)
    }

    fun getProgramListInfo(
        viewId: String,
        eventId: String,
        search: String?,
        filters: List<Core_EventPlanningListViewFilterInput>,
    ): Observable<ProgramListInfoQuery.Data> {
        // Uses the device time zone when the selected event is set to show it
        val timezone = if (getSelectedEvent()?.isDeviceTimezone == true) {
            ZoneId.systemDefault().id
        } else {
            // Null when no event is selected or the selected event isn't cached, and then no time
            // zone is sent.
            getSelectedEvent()?.timezone
        }
        return coreClient
            .queryProgramListInfo(
                viewId,
                eventId,
                search,
                filters,
                timezone
            )
    }

    fun getProgramAttendees(
        eventId: String,
        programId: String,
        cursor: Core_CursorPaginationInput
    ): Observable<CursorPaginatedResponse<BasicEventPersonInfo>> {
        return coreClient.queryProgramAttendees(eventId, programId, cursor)
    }

    /**
     * Forward paging with 50 items per page. A null after requests the page without a cursor.
     */
    fun getProgramList(
        viewId: String,
        after: String?,
        search: String?,
        day: ZonedDateTime?,
        filters: List<Core_EventPlanningListViewFilterInput>,
        aggregationIds: List<String>,
        mainAggregation: ProgramAggregation?
    ): Observable<ProgramListData> {
        return getProgramsCursor(
            viewId,
            null,
            after,
            search,
            50,
            day,
            filters,
            aggregationIds,
            mainAggregation
        )
    }

    /**
     * Backward paging with 10 items per page, ending at the before cursor.
     */
    fun getProgramUpwards(
        viewId: String,
        before: String,
        search: String?,
        day: ZonedDateTime?,
        filters: List<Core_EventPlanningListViewFilterInput>,
        aggregationIds: List<String>,
        mainAggregation: ProgramAggregation?
    ): Observable<ProgramListData> {
        return getProgramsCursor(
            viewId,
            before,
            null,
            search,
            10,
            day,
            filters,
            aggregationIds,
            mainAggregation
        )
    }

    // Loads the sessions around the half-hour slot of [dateTime], paging forwards and backwards from it
    fun getProgramAroundTime(
        viewId: String,
        dateTime: ZonedDateTime,
        day: ZonedDateTime?,
        search: String?,
        filters: List<Core_EventPlanningListViewFilterInput>,
        aggregationIds: List<String>,
        mainAggregation: ProgramAggregation?
    ): Observable<ProgramListData> {
        // Rounds down to the half hour by integer division. For example, 14:47:12 becomes 14:30:00
        // and 14:29 becomes 14:00. The fixed offset keeps the region id out of the request string.
        val start = dateTime.withMinute(dateTime.minute / 30 * 30).withSecond(0).withNano(0).withFixedOffsetZone()
        // The end is the local midnight after day, or null when no day is given.
        val end = day?.truncatedTo(ChronoUnit.DAYS)?.withEarlierOffsetAtOverlap()?.plusDays(1L)?.withFixedOffsetZone()

        // A start past the day's end can't be served. The method logs to both sinks and falls back
        // to the first forward page of the list.
        if (end != null && start.isAfter(end)) {
            val message = "Illegal argument, but decided to use fallback function. App tries to download sessions after time={" +
                start + "}, but the end of the constraining day is end={" + end + "}"
            Logger.logMessage(message)
            CrashReporter.instance.logMessage(message)
            return getProgramList(viewId, null, search, day, filters, aggregationIds, mainAggregation)
        }

        // As in getProgramsCursor, only a date aggregation sends a range. Here it starts at the
        // rounded time instead of midnight.
        var cursorRange: Core_DateRangeInput? = null
        if ((mainAggregation as? DateAggregation) != null) {
            cursorRange = Core_DateRangeInput(
                Input.optional(start.toString()),
                Input.optional(end?.toString())
            )
        }

        // The cursor query locates the page at the requested time. getProgramPage then adds the
        // pages before and after it.
        return coreClient.queryProgramListCursor(viewId, cursorRange, aggregationIds)
            .flatMap { data ->
                getProgramPage(viewId, search, day, filters, aggregationIds, mainAggregation, data)
            }
    }

    fun getMyMeetings(eventId: String): Observable<MyMeetingsQuery.Data> {
        return coreClient.queryMyMeetings(eventId)
    }

    fun getMySchedule(eventId: String): Observable<MyScheduleQuery.Data> {
        return coreClient.queryMySchedule(eventId)
    }

    /**
     * Emits the meeting count for the exhibitor as returned by the client.
     */
    fun getExhibitorMeetingCount(exhibitorId: String): Observable<Int> {
        return coreClient.queryMyExhibitorMeetingsCount(exhibitorId)
    }

    fun getExhibitorLinkedExhibitors(exhibitorId: String, cursor: String?, filter: String?): Observable<ListExhibitorsLinkedToExhibitorQuery.Data> {
        return coreClient.queryExhibitorsLinkedToExhibitor(exhibitorId, cursor, filter)
    }

    fun getPlanningLinked(programId: String, cursor: String?): Observable<ListPlanningsLinkedToPlanningQuery.Data> {
        return coreClient.queryPlanningsLinkedToPlanning(programId, cursor)
    }

    fun getForms(sessionId: String, cursor: String?): Observable<FormsQuery.Data> {
        return coreClient.queryForms(sessionId, cursor)
    }

    fun getExhibitorsList(eventId: String, viewId: String, after: String?, searchString: String?, filters: List<Core_EventExhibitorListViewFilterInput>, more: Boolean): Observable<ExhibitorsListQuery.Data> {
        return coreClient.queryExhibitorsList(eventId, viewId, after, searchString, filters, more)
    }

    /**
     * All filters, the sort and the force and isVirtual flags are passed unchanged to the client.
     */
    fun getPeopleList(eventId: String, viewId: String, after: String?, searchName: String?, filters: List<Core_EventPeopleListViewFilterInput>, force: Boolean, isVirtual: Boolean, sortInput: Core_EventPeopleSortInput?): Observable<PeopleListQuery.Data> {
        return coreClient.queryPeopleList(eventId, viewId, after, searchName, filters, force, isVirtual, sortInput)
    }

    fun getOnlinePeople(viewId: String, after: String?, count: Int): Observable<OnlinePeopleQuery.Data> {
        return coreClient.queryOnlinePeople(viewId, after, count)
    }

    fun getMyVideos(eventId: String, after: String?): Observable<PlanningsQuery.Data> {
        return coreClient.queryOnDemandPlannings(eventId, after)
    }

    fun getGeneralInfo(authId: Int, authId1: Int, authId2: Int): Observable<GeneralInfoQuery.Data> {
        return coreClient.queryGeneralInfo(authId, authId1, authId2)
    }

    /**
     * Returns the host meetings for one day, optionally limited by onlyFromMyCompany.
     */
    fun getHostMeetings(eventId: String, day: LocalDate, onlyFromMyCompany: Boolean): Single<List<HostMeeting>> {
        return coreClient.updateHostMeetingDay(eventId, day, onlyFromMyCompany)
    }

    fun getHostMeeting(meetingId: String, source: Boolean): Single<HostMeeting> {
        return coreClient.updateHostMeetingSlot(meetingId, source)
    }

    fun acceptMeeting(meetingId: String): Single<AcceptMeetingMutation.Data> {
        return coreClient.acceptMeeting(meetingId)
    }

    fun setMyVisibility(eventId: String, onlyFromMyCompany: Boolean): Single<Boolean> {
        return coreClient.updateMyVisibility(eventId, onlyFromMyCompany)
    }

    /**
     * Wraps the replies with their form id into a single mutation input.
     */
    fun submitFormReplies(formId: String, replies: List<Core_ReplyFormFieldInput>): Single<AddReplyToFormMutation.Data> {
        val input = Core_AddReplyToFormInput(
            formId,
            replies,
        )
        return coreClient.addReplyToForm(
            input
        )
    }

    fun declineMeeting(meetingId: String): Completable {
        return coreClient.declineMeeting(meetingId)
    }

    fun cancelMeeting(meetingId: String): Completable {
        return coreClient.cancelMeeting(meetingId)
    }

    /**
     * The attendance flag comes from the in-memory cache and is false when the event isn't cached.
     */
    fun getExhibitorDetails(exhibitorId: String, eventId: String): Observable<ExhibitorQuery.Data> {
        val cachedEvent: Event? = getCachedEvent(eventId)
        val isAttending = cachedEvent?.isAttending ?: false
        return coreClient.queryExhibitor(exhibitorId, eventId, isAttending)
    }

    fun getExhibitorPersons(
        exhibitorId: String,
        eventId: String,
        cursor: String?,
        limit: Int
    ): Observable<CursorPaginatedResponse<BasicEventPersonInfo>> {
        return coreClient.queryExhibitorMembers(exhibitorId, eventId, cursor, limit)
    }

    /**
     * Arguments are passed in the same order the client expects. categoryId is required, while
     * searchText may be null.
     */
    fun getExhibitorProducts(
        exhibitorId: String,
        searchText: String?,
        filters: List<Core_ProductsFilterInput>,
        limit: Int,
        categoryId: String,
        eventId: String
    ): Observable<ExhibitorProductsWithCategoryQuery.Data> {
        return coreClient.queryExhibitorProductsWithCategory(
            exhibitorId,
            searchText,
            filters,
            limit,
            categoryId,
            eventId
        )
    }

    fun getExhibitorPrograms(
        exhibitorId: String,
        after: String?,
        perPage: Int,
        formats: List<Core_PlanningFormatEnum>
    ): Observable<CursorPaginatedResponse<ProgramBasicInfo>> {
        return coreClient.queryExhibitorPrograms(exhibitorId, after, perPage, formats)
    }

    /**
     * Rating and comment may both be null. On success, the updated program is published to
     * observeRatedProgram before the data is discarded, and failures publish nothing.
     */
    fun rateSession(
        sessionId: String,
        rating: Float?,
        comment: String?
    ): Completable {
        return coreClient.rateSession(sessionId, rating, comment)
            .doOnSuccess { data ->
                ratedProgramRelay.accept(
                    data.session.fragments.programBasicInfo
                )
            }
            .ignoreElement()
    }

    fun getBookmarkedExhibitors(
        eventId: String,
        cursor: String?
    ): Observable<BookmarkedExhibitorsQuery.Data> {
        return coreClient.queryBookmarkedExhibitors(eventId, cursor)
    }

    fun getBookmarkedProducts(
        eventId: String,
        cursor: String?
    ): Observable<BookmarkedProductsQuery.Data> {
        return coreClient.queryBookmarkedProducts(eventId, cursor)
    }

    /**
     * Only the after cursor is set, so the page size is left to the server.
     */
    fun getProductRecommendations(viewId: String, after: String?, filter: Core_EventProductsQueryFilterInput?): Observable<ProductRecommendationsQuery.Data> {
        return coreClient.queryProductRecommendations(
            viewId,
            Core_CursorPaginationInput(after = Input.optional(after)),
            filter
        )
    }

    /**
     * Fixed page size of 50 after the given cursor.
     */
    fun getProductView(
        viewId: String,
        search: String?,
        after: String?,
        filter: Core_EventProductsQueryFilterInput?
    ): Observable<ProductViewQuery.Data> {
        return coreClient.queryProductView(
            viewId,
            search,
            Core_CursorPaginationInput(
                after = Input.optional(after),
                first = Input.optional(50)
            ),
            filter
        )
    }

    fun getProduct(productId: String): Observable<ProductQuery.Data> {
        return coreClient.queryProduct(productId)
    }

    /**
     * Publishes the product id with the server's new bookmark state only after the mutation
     * succeeds.
     */
    fun toggleBookmarkProduct(productId: String): Single<ToggleBookmarkProductMutation.Data> =
        coreClient.toggleBookmarkProduct(productId)
            .doOnSuccess { productBookmarkedRelay.accept(productId to it.core_bookmarkProduct.isBookmarked) }

    /**
     * The Boolean result is the exhibitor's new bookmark state, and it is published together with
     * the id.
     */
    fun bookmarkExhibitor(exhibitorId: String): Single<Boolean> =
        coreClient.toggleBookmarkExhibitor(exhibitorId)
            .doOnSuccess { exhibitorBookmarkedRelay.accept(ExhibitorBookmarked(exhibitorId, it)) }

    /**
     * As for products, the program id and the server's new state are published on success.
     */
    fun bookmarkProgram(programId: String): Single<ToggleBookmarkProgramMutation.Data> =
        coreClient.toggleBookmarkProgram(programId)
            .doOnSuccess { programBookmarkedRelay.accept(programId to it.core_bookmarkPlanning.isBookmarked) }

    fun sendExhibitorMeetingRequest(
        exhibitorId: String,
        meetingId: String,
        placeId: String,
        message: String?
    ): Single<SendExhibitorMeetingRequestMutation.Data> {
        return coreClient.sendExhibitorMeetingRequest(exhibitorId, meetingId, placeId, message)
    }

    /**
     * Forwards the cancel flag, meeting id and optional rating unchanged.
     */
    fun sendMeetingFeedback(cancelMeeting: Boolean, meetingId: String, rating: Float?): Completable {
        return coreClient.sendFeedbackOnMeeting(cancelMeeting, meetingId, rating)
    }

    fun joinEventByCode(code: String): Single<JoinEventMutation.Data> {
        return coreClient.joinEvent(code)
    }

    /**
     * On success, the returned event is stored in the background with local settings merged. The
     * Single emits without waiting for that write.
     */
    fun joinPublicEventAsAdmin(eventId: String): Single<EventBasicInfo> =
        coreClient.joinOrganizationEvent(eventId)
            .doOnSuccess { upsertWithLocalSettingsSilently(Event.from(it)) }

    fun joinRoundtable(roundtableId: String): Single<JoinRoundtableMutation.Data> {
        return coreClient.joinRoundtable(roundtableId)
    }

    /**
     * Sends the public join request and, on success, stores the returned event in the background
     * with local settings kept.
     */
    fun fetchAndCacheEventInfo(eventId: String): Single<EventBasicInfo> {
        return coreClient.joinPublicEvent(eventId)
            .doOnSuccess { data ->
                upsertWithLocalSettingsSilently(Event.from(data))
            }
    }

    /**
     * Passes the query and limit through to the tweet repository unchanged.
     */
    fun searchTweets(query: String, limit: Int): Single<Tweets> {
        return twitterClient.fetchTweets(query, limit)
    }
}
