/*
 * Presents a paged notifications screen: optional connection-request and meeting-request sections,
 * an activities header with an unseen count and an optional mark-all-read action, then the loaded
 * activity items. Each page comes from notificationRepository through getNextPageObservable, which
 * also stores that page's two request sections in fields. buildItemList rebuilds the full list
 * from those fields plus the current activity items whenever state changes. Accepting or rejecting
 * a request sets its status locally, calls the repository, and removes the card after a delay.
 * updatedRequests is shared across scheduler threads so that obsolete-request events skip requests
 * whose accept or reject call is still running.
 */
package com.dravono.apps.android.ui.notification

import android.content.res.Resources
import com.dravono.apps.android.confex.R
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.notifications.NotificationsQuery
import com.dravono.apps.core.data.EventCache
import com.dravono.apps.core.data.NotificationRepository
import com.dravono.apps.core.ui.base.list.PagingViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt
import net.pelvevik.androidcolocator.inbox.Activity2
import net.pelvevik.androidcolocator.inbox.SessionRatingNotification
import net.pelvevik.androidcolocator.listitem.ActivityItem
import net.pelvevik.androidcolocator.listitem.ActivityNotificationMapper
import net.pelvevik.androidcolocator.listitem.EmptyItem
import net.pelvevik.androidcolocator.listitem.HeaderItem
import net.pelvevik.androidcolocator.listitem.HorizontalRequestGroup
import net.pelvevik.androidcolocator.listitem.ListItem
import net.pelvevik.androidcolocator.listitem.NotificationsViewState
import net.pelvevik.androidcolocator.listitem.SkeletonItem
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem
import net.pelvevik.androidcolocator.requests.DefaultRequest
import net.pelvevik.androidcolocator.requests.Request
import net.pelvevik.androidcolocator.requests.RequestStatus
import net.pelvevik.androidcolocator.util.StringUtils

/**
 * View model for the notification list; state, postState, pageKey, schedulerProvider,
 * exceptionHandler and eventsRepository come from PagingViewModel.
 */
class NotificationListPresenter(
    private val res: Resources,
    private val eventsMemoryCache: EventCache,
    private val notificationRepository: NotificationRepository,
    private val notificationMapper: ActivityNotificationMapper
) : PagingViewModel<ListItem, NotificationsViewState>() {

    // Additional sections
    private var connectionRequests: HorizontalRequestGroup? = null
    /**
     * Each section is null when the last fetched page had no requests of that kind; buildItemList
     * then leaves it out.
     */
    private var meetingRequests: HorizontalRequestGroup? = null

    /**
     * Arguments are items, isLoggedIn, isRefreshing and errorMessage, in that order, as the
     * state.copy calls below show.
     */
    private val initialState = NotificationsViewState(emptyList(), true, false, null)

    // Header
    private val activitiesHeader = res.getString(R.string.notifications_header_activities)
    /**
     * Taken from the server total on each page, lowered by one per activity that turns seen
     * locally, and set to zero after mark-all succeeds.
     */
    private var unseenActivityCount: Int = 0

    /**
     * Becomes true once any loaded activity is unseen and stays true until onMarkAsSeen clears it,
     * because the check in the page mapper runs only while it is false.
     */
    private var displayMarkAsRead: Boolean = false

    override fun getInitialState(): NotificationsViewState = initialState

    /*
        Local modification to displayed items
     */

    private fun onSessionUpdated(session: ProgramBasicInfo) {
        // Skip sessions without an evaluation
        val eval = session.evaluation ?: return

        // Finds displayed rating notifications for this session and copies each one with the new
        // evaluation; the integer grade is stored as a Float.
        val itemsToUpdate = state.items.filterIsInstance<ActivityItem>()
            .map { it.activity }
            .filterIsInstance<SessionRatingNotification>()
            .filter { it.session.id == session.id }
            .map {
                it.copy(grade = eval.grade.toFloat(), comment = eval.comment)
            }
            .toTypedArray()
        // When nothing matches, the array is empty and updateActivities returns false without
        // posting a state.
        updateActivities(*itemsToUpdate)
    }

    /**
     * Holds ids of requests with an accept or reject call in flight: added on subscribe, removed
     * in doFinally, and always accessed under synchronized because the io, computation and main
     * threads touch it.
     */
    private val updatedRequests = HashSet<String>()

    private fun scheduleRequestRefresh(id: String) {
        // Keeps the accepted or rejected card visible for REQUEST_CARD_HIDE_DELAY_MILLIS, then
        // removes it on the computation scheduler.
        postDelayedAction(
            REQUEST_CARD_HIDE_DELAY_MILLIS,
            schedulerProvider.computationScheduler
        ) { onObsoleteRequest(id) }
    }

    /**
     * Replaces displayed activities that share an id with an updated one and returns whether any
     * matched, for example updating unseen A to seen A lowers unseenActivityCount by one and posts
     * a rebuilt list.
     */
    private fun updateActivities(vararg updatedAct: Activity2): Boolean {
        if (updatedAct.isEmpty()) return false

        var updated = false
        // Only ActivityItems are kept here; sections and the header are rebuilt by buildItemList.
        val activities = state.items.filterIsInstance<ActivityItem>().map { it.activity }.toMutableList()

        updatedAct.forEach { act ->
            val index = activities.indexOfFirst { it.id == act.id }
            // Updates for ids that are not displayed are ignored.
            if (index < 0) return@forEach

            // Only an unseen-to-seen change lowers the count; other updates leave it as is.
            if (!activities[index].seen && act.seen) unseenActivityCount--

            activities[index] = act
            updated = true
        }

        if (!updated) return false

        // The posted state clears any error message, and the list holds only rebuilt sections, the
        // header and activity items.
        updateState(
            NotificationsViewState(
                buildItemList(activities.map(::ActivityItem)),
                isLoggedIn(),
                false,
                null
            )
        )

        return true
    }

    /*
        Requesting
     */

    private fun onRequestAccepted(id: String) {
        updateRequestState(id, RequestStatus.ACCEPTED)
        scheduleRequestRefresh(id)
    }

    private fun onRequestRejected(id: String) {
        updateRequestState(id, RequestStatus.REJECTED)
        scheduleRequestRefresh(id)
    }

    /**
     * Returns the card to IDLE, still marked seen, and puts the handler's message into the state's
     * error.
     */
    private fun onRequestError(throwable: Throwable, id: String) {
        Logger.error("Error accepting/rejecting requestId: $id")
        val errorMsg = exceptionHandler.messageFor(throwable)
        updateRequestState(id, RequestStatus.IDLE, true, errorMsg)
    }

    fun rejectRequest(requestId: String) {
        // The card shows LOADING, and is marked seen, before the network call starts.
        updateRequestState(requestId, RequestStatus.LOADING, true)
        notificationRepository.rejectRequest(requestId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { synchronized(updatedRequests) { updatedRequests.add(requestId) } }
            .doFinally { synchronized(updatedRequests) { updatedRequests.remove(requestId) } }
            .subscribeBy(
                onError = { onRequestError(it, requestId) },
                onComplete = { onRequestRejected(requestId) })
            .track()
    }

    fun acceptRequest(requestId: String) {
        // Mirrors rejectRequest; only the repository call and the completion handler differ.
        updateRequestState(requestId, RequestStatus.LOADING, true)
        notificationRepository.acceptRequest(requestId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { synchronized(updatedRequests) { updatedRequests.add(requestId) } }
            .doFinally { synchronized(updatedRequests) { updatedRequests.remove(requestId) } }
            .subscribeBy(
                onError = { onRequestError(it, requestId) },
                onComplete = { onRequestAccepted(requestId) })
            .track()
    }

    /**
     * The local state is updated first and keeps its current status because newState is null; a
     * failed call is only logged and the local seen flag stays set.
     */
    fun markRequestAsSeen(requestId: String) {
        // Optimistic update
        updateRequestState(requestId, seen = true)

        // Call backend
        notificationRepository.markAsSeen(requestId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { Logger.error("Error marking request as seen: $requestId") },
                onComplete = { Logger.info("Marked request as seen: $requestId") }
            )
    }

    /*
        Loading list elements
     */

    override fun loadNextPage() {
        // When logged out, no fetch happens and an empty list with isLoggedIn false is posted.
        if (!isLoggedIn()) {
            updateState(
                NotificationsViewState(emptyList(), false, false, null)
            )
        } else {
            super.loadNextPage()
        }
    }

    /**
     * doOnNext runs before map, so each page replaces both request sections with that page's data
     * before its activities are mapped.
     */
    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<ListItem>> =
        notificationRepository.getNotifications(pageKey)
            .doOnNext { data ->
                // Store the sections of the fetched data that are not the paginated list of activities
                connectionRequests = extractConnectionRequests(data)
                // Each extract call returns null when the page has no requests of that kind.
                meetingRequests = extractMeetingRequests(data)
            }
            .map { data ->
                unseenActivityCount = data.activityUnseenCount.totalCount

                // Nodes without an activity fragment, or whose mapping yields null, are dropped.
                val items: List<ListItem> = data.activities.nodes.mapNotNull { node ->
                    if (!displayMarkAsRead) {
                        displayMarkAsRead = node.fragments.activity?.seen == false
                    }
                    node.fragments.activity?.let(notificationMapper::mapActivity)?.let(::ActivityItem)
                }

                // Wraps the mapped items with the page's cursor info and the total activity count.
                TaskExtensionsKt.toBisPageResult(data.activities.pageInfo.fragments.pageInfoBis,
                    items,
                    data.activities.totalCount
                )
            }

    /**
     * Rewrites the request in whichever section holds it, then rebuilds the list from the current
     * activities. seen defaults to true, so every status change also marks the request seen.
     */
    private fun updateRequestState(
        requestId: String,
        newState: RequestStatus? = null,
        seen: Boolean = true,
        errorMsg: String? = null
    ) {
        connectionRequests =
            connectionRequests?.updateSectionRequestState(requestId, newState, seen)
        meetingRequests =
            meetingRequests?.updateSectionRequestState(requestId, newState, seen)

        val actList = state.items.filterIsInstance<ActivityItem>()

        updateState(
            NotificationsViewState(
                buildItemList(actList), true, false,
                errorMsg
            )
        )
    }

    /**
     * Returns the same group when the id is absent. Otherwise unseenCount drops by one only on an
     * unseen-to-seen change, for example 3 becomes 2, and a null newState keeps the current
     * status; allCount is unchanged.
     */
    fun HorizontalRequestGroup.updateSectionRequestState(
        id: String,
        newState: RequestStatus?,
        seen: Boolean
    ): HorizontalRequestGroup {
        val index = requests.indexOfFirst { it.id == id }
        if (index < 0) return this

        val req = requests[index]
        val unseenOffset = if (!req.seen && seen) -1 else 0
        val updatedReq = req.withState(newState ?: req.status, seen)
        val updatedList = requests.toMutableList().apply { set(index, updatedReq) }
        return copy(this.id, name, updatedList, allCount, unseenCount + unseenOffset)
    }

    /**
     * Removes the request from both sections; reached from the delayed action and from the
     * obsolete-request stream.
     */
    private fun onObsoleteRequest(requestId: String) {
        connectionRequests = connectionRequests?.withoutRequest(requestId)
        meetingRequests = meetingRequests?.withoutRequest(requestId)

        val actList = state.items.filterIsInstance<ActivityItem>()
        updateState(
            NotificationsViewState(buildItemList(actList), true, false, null)
        )
    }

    /**
     * The order is connection requests, meeting requests, header, then activities; null sections
     * are omitted and the header is always present.
     */
    private fun buildItemList(activities: List<ListItem>): List<ListItem> =
        listOfNotNull(connectionRequests, meetingRequests, buildActivitiesHeader()) + activities

    /**
     * The count suffix appears only when unseenActivityCount is positive, and the action label
     * only when activities are also flagged for mark-as-read.
     */
    private fun buildActivitiesHeader() =
        HeaderItem(
            "activities",
            activitiesHeader + if (unseenActivityCount <= 0) "" else displayNotificationCount(),
            if (unseenActivityCount > 0 && displayMarkAsRead) {
                res.getString(R.string.notification_mark_all_read)
            } else {
                null
            }
        )

    /**
     * The count is passed as both the plural quantity and the format argument; for 3 that gives a
     * leading space and the plural text for 3.
     */
    private fun displayNotificationCount() =
        " " + res.getQuantityString(R.plurals.notification_new_items, unseenActivityCount, unseenActivityCount)

    private fun extractConnectionRequests(data: NotificationsQuery.Data): HorizontalRequestGroup? {
        val title = res.getString(R.string.notifications_header_connection_requests)
        val shortRequests = data.connectionRequests.nodes
            .mapNotNull { it.fragments.connectionRequest }
            .map { ConnectionRequestItem.fromFragment(it) as Request }

        // The group is built only when nullIfEmptyCollection returns a list; otherwise the field
        // becomes null.
        return StringUtils.nullIfEmptyCollection(shortRequests)?.run {
            HorizontalRequestGroup(
                "connection_requests",
                title,
                this,
                data.connectionRequests.totalCount,
                data.connectionRequestUnseenCount.totalCount
            )
        }
    }

    private fun extractMeetingRequests(data: NotificationsQuery.Data): HorizontalRequestGroup? {
        val title = res.getString(R.string.notifications_header_meeting_requests)
        val shortRequests = data.meetingRequests.nodes
            .mapNotNull { it.fragments.meetingRequest }
            .map { DefaultRequest.fromFragment(it, eventsMemoryCache) as Request }

        return StringUtils.nullIfEmptyCollection(shortRequests)?.run {
            HorizontalRequestGroup(
                "meeting_requests",
                title,
                this,
                data.meetingRequests.totalCount,
                data.meetingRequestsUnseenCount.totalCount
            )
        }
    }

    /**
     * Already-seen activities are ignored; otherwise the list updates first and the backend call
     * follows, and a failure is only logged.
     */
    fun onActivityClicked(activity: Activity2) {
        if (activity.seen) {
            return
        }

        val updated = activity.withSeen(true)
        updateActivities(updated)
        markActivityAsSeen(updated)
    }

    /*
        Mark all as read feature
     */

    fun markAllVisibleAsSeen() {
        // Covers every loaded activity, not only those on screen.
        val ids = state.items.filterIsInstance<ActivityItem>().map { it.id }.toTypedArray()

        // Results arrive on the main scheduler, and items change only after the call completes.
        notificationRepository.markAsSeen(*ids)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onMarkAsSeenError,
                onComplete = ::onMarkAsSeen
            )
    }

    private fun markActivityAsSeen(activity: Activity2) {
        notificationRepository.markAsSeen(activity.id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { Logger.error(it, "Error marking notification as seen: $activity") },
                onComplete = { Logger.info("Notification marked as seen: $activity") }
            )
    }

    private fun onMarkAsSeen() {
        Logger.info("All notifications marked as seen!")
        // Each item is marked seen locally; the header loses its suffix and action because the
        // count is zero and the flag is cleared.
        val updated = state.items.filterIsInstance<ActivityItem>().map { it.withSeen(true) }

        displayMarkAsRead = false
        unseenActivityCount = 0

        updateState(state.copy(buildItemList(updated), state.isLoggedIn, state.isRefreshing, state.errorMessage))
    }

    /**
     * Keeps the current items and shows the handler's message.
     */
    private fun onMarkAsSeenError(throwable: Throwable) {
        Logger.error(throwable, "Error marking notifications as seen!")
        updateState(
            state.copy(state.items, state.isLoggedIn, state.isRefreshing, exceptionHandler.messageFor(throwable))
        )
    }

    /*
        List update detection.
     */

    override fun mergeItems(current: List<ListItem>, new: List<ListItem>): List<ListItem> =
        super.mergeItems(current, new)
            .filterIsInstance<ActivityItem>()
            .distinctBy { it.id }
            .let(::buildItemList)

    /**
     * Posts the merged items unchanged, with isLoggedIn true and no error.
     */
    override fun submitItems(items: List<ListItem>) {
        updateState(
            NotificationsViewState(items, true, false, null)
        )
    }

    fun invalidateCache() = notificationRepository.invalidate()

    /*
        Paging State updating.
     */

    override fun onItemsInserted(start: Int, count: Int) = Unit

    /**
     * Drops skeleton and empty placeholders while keeping loaded items, then sets the error
     * message.
     */
    override fun onPageError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching new page!")
        updateState(
            NotificationsViewState(
                state.items.filter { it !is SkeletonItem && it !is EmptyItem },
                isLoggedIn(),
                false,
                exceptionHandler.messageFor(throwable)
            )
        )
    }

    override fun onNextPageLoaded(prev: CursorPaginatedResponse<ListItem>, curr: CursorPaginatedResponse<ListItem>) {
        super.onNextPageLoaded(prev, curr)
        // When there is no next page, a trailing EmptyItem is appended to the list.
        if (!curr.hasNextPage) onLastPageLoaded()
    }

    private fun onLastPageLoaded() {
        updateState(
            NotificationsViewState(state.items + EmptyItem.INSTANCE, true, false, null)
        )
    }

    /**
     * Replaces the whole list with one skeleton and two empty placeholders while a page loads.
     */
    override fun onNextPageStart() {
        updateState(
            NotificationsViewState(
                listOf<ListItem>(SkeletonItem.INSTANCE, EmptyItem.INSTANCE, EmptyItem.INSTANCE),
                true, false, null
            )
        )
    }

    /**
     * The base subscriptions start first, then rating and obsolete-request updates.
     */
    override fun subscribeToUpdates() {
        super.subscribeToUpdates()
        subscribeToRatedSessions()
        subscribeToObsoleteRequests()
    }

    /**
     * Requests whose accept or reject is in flight are skipped, so their delayed removal handles
     * them instead.
     */
    private fun subscribeToObsoleteRequests() {
        notificationRepository.observeObsoleteRequests()
            .subscribeOn(schedulerProvider.ioScheduler)
            .filter { synchronized(updatedRequests) { !updatedRequests.contains(it) } }
            .subscribeBy(onNext = ::onObsoleteRequest)
            .track()
    }

    private fun subscribeToRatedSessions() {
        eventsRepository.observeRatedProgram()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onNext = ::onSessionUpdated)
            .track()
    }

    private fun updateState(newState: NotificationsViewState) {
        postState(newState, null)
    }

    /**
     * Hands the subscription to the base class's trackDisposable.
     */
    private fun Disposable.track() = trackDisposable(this)

    companion object {
        // Delay in milliseconds before an accepted or rejected request card is removed.
        private const val REQUEST_CARD_HIDE_DELAY_MILLIS = 2500L
    }
}
