/*
 * Fetches notifications, and connection and meeting requests, from the core API. Only the first
 * notifications page is cached: once loaded, getNotifications answers it from memory until
 * invalidate clears it. Requests with a cursor always reach the API.
 */
package com.dravono.apps.core.data

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.dravono.apps.android.coreapi.notifications.NotificationsQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.data.LocalDataSource
import net.pelvevik.androidcolocator.graphql.CoreApiClient
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider

/**
 * Notifications and the connection and meeting requests among them. The first page of
 * notifications is kept until invalidate; later pages always come from the API.
 */
class NotificationRepository(
    private val coreClient: CoreApiClient,
    db: LocalDataSource,
    schedulerProvider: SchedulerProvider
) {
    /**
     * Volatile, so a page stored on one thread is seen by callers on another.
     */
    @Volatile
    private var firstPage: NotificationsQuery.Data? = null

    fun getNotifications(after: String?): Observable<NotificationsQuery.Data> {
        // Read once, so the check and the return use the same value even if invalidate runs in
        // between.
        val cached = firstPage
        if (after == null && cached != null) {
            return Observable.just(cached)
        }
        // The page is stored when emitted, so callers arriving before the first response each
        // query the API.
        return coreClient.queryNotifications(after)
            .doOnNext { if (after == null) firstPage = it }
    }

    /**
     * The next getNotifications(null) goes to the API again.
     */
    fun invalidate() {
        firstPage = null
    }

    fun getConnectionRequests(count: Int, after: String?): Observable<CursorPaginatedResponse<ConnectionRequest>> =
        coreClient.queryConnectionRequests(count, after)

    fun getMeetingRequests(count: Int, after: String?): Observable<CursorPaginatedResponse<MeetingRequest>> =
        coreClient.queryMeetingRequests(count, after)

    fun acceptRequest(requestId: String): Completable = coreClient.acceptRequest(requestId)

    fun rejectRequest(requestId: String): Completable = coreClient.rejectRequest(requestId)

    /**
     * Marks any number of ids in one call.
     */
    fun markAsSeen(vararg ids: String): Completable = coreClient.markAsSeen(*ids)

    /** Ids of requests accepted or rejected from anywhere in the app. */
    fun observeObsoleteRequests(): Observable<String> =
        Observable.merge(coreClient.observeAcceptedRequests(), coreClient.observeRejectedRequests())
}
