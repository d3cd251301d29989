/*
 * Loads connection requests page by page from the notification repository, turns each server
 * record into a ConnectionRequestItem, and posts paging progress and items as
 * ConnectionRequestsViewState. subscribeToUpdates starts the flow: it posts an empty state first,
 * then watches obsolete requests and asks for the first page. Each page response has its items
 * converted through ExhibitorPredicate, which calls back into toLocalModel. Records without a
 * usable user are reported and yield null instead of an item.
 */
package com.dravono.apps.android.ui.notification.request.connection;

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.ConnectionRequest;
import com.dravono.apps.android.ui.notification.request.NotificationRequestsViewModel;
import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.connection.ConnectionRequestsViewState;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem;
import net.pelvevik.androidcolocator.requests.RequestStatus;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;

public final class ConnectionRequestsViewModel extends NotificationRequestsViewModel<ConnectionRequestItem, ConnectionRequestsViewState> {
    /**
     * Both dependencies go straight to the base class; the checks after super reject null
     * arguments.
     */
    public ConnectionRequestsViewModel(NotificationRepository notificationRepository, AppStateManager appStateManager) {
        super(notificationRepository, appStateManager);
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
    }

    @Override
    protected ConnectionRequestItem transformRequest(ConnectionRequestItem $this$copyWithState, RequestStatus withState, boolean seen) {
        Intrinsics.checkNotNullParameter($this$copyWithState, "<this>");
        Intrinsics.checkNotNullParameter(withState, "withState");
        return ConnectionRequestItem.copy$default($this$copyWithState, null, null, null, seen, withState, null, 39, null);
    }

    @Override
    protected void postState(int page, int totalPages, boolean hasNextPage, List<? extends ConnectionRequestItem> requests, String errorMessage) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        BaseEventViewModel.postStateDefault(this, new ConnectionRequestsViewState(page, totalPages, hasNextPage, (List<ConnectionRequestItem>) requests, errorMessage), null, 2, null);
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // Posts an empty first state before any fetch: page 0 of 0, no next page, no items and no
        // error. Observers therefore see a blank list while the first page loads.
        NotificationRequestsViewModel.postState$default(this, 0, 0, false, CollectionsKt.emptyList(), null, 16, null);
        observeObsoleteRequests();
        // The first page is requested only after the obsolete-request observer is set up.
        fetchNextPage();
    }

    @Override
    protected Observable<CursorPaginatedResponse<ConnectionRequestItem>> nextPageObservable(int count, String cursor) {
        Observable<CursorPaginatedResponse<ConnectionRequestItem>> map = getNotificationRepository().getConnectionRequests(count, cursor).map(response -> mapItems(this, response));
        Intrinsics.checkNotNullExpressionValue(map, "notificationRepository.getConnectionRequests(count, cursor)\n                .map { it.mapNotNull { request -> request.toLocalModel() } }");
        return map;
    }

    private static final CursorPaginatedResponse mapItems(ConnectionRequestsViewModel this$0, CursorPaginatedResponse it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Every raw request in the page goes through ExhibitorPredicate, which forwards to
        // toLocalModel on this view model.
        return it.mapItems(new ExhibitorPredicate(this$0));
    }

    // Returns null when the request carries no user.
    private final ConnectionRequestItem toLocalModel(ConnectionRequest $this$toLocalModel) {
        // The user comes from the BasicUserInfo fragment. user is null both when that fragment is
        // absent and when the mapper yields null, and both cases take the error path.
        BasicUserInfo $this$toLocalModel$SimpleUser = $this$toLocalModel.getUser().getFragments().getBasicUserInfo();
        SimpleUser user = $this$toLocalModel$SimpleUser == null ? null : PersonMappers.toUserItem($this$toLocalModel$SimpleUser);
        if (user == null) {
            // The message includes the request's string form so the bad record can be identified.
            reportError(Intrinsics.stringPlus("Request doesn't contain user! Request: ", $this$toLocalModel));
            return null;
        }
        // Every item built here starts as RequestStatus.IDLE; the id, message and seen flag come
        // straight from the server record, and the date is parsed from it.
        return new ConnectionRequestItem($this$toLocalModel.getId(), user, $this$toLocalModel.getMessage(), $this$toLocalModel.getSeen(), RequestStatus.IDLE, GraphQlExtensionsKt.parseOffsetDateTime($this$toLocalModel.getDate()));
    }

    /**
     * Static bridge that lets ExhibitorPredicate reach the private toLocalModel.
     */
    public static final ConnectionRequestItem convertRequest(ConnectionRequestsViewModel this$0, ConnectionRequest it) {
        return this$0.toLocalModel(it);
    }
}
