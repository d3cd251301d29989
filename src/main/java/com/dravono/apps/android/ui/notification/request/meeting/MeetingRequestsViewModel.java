/*
 * Loads meeting requests page by page from the notification repository and turns each server
 * record into a DefaultRequest. Each converted request carries its sender, its message and a
 * MeetingDetails summary with place text, times, event and exhibitor name. Paging progress and
 * items are posted as MeetingRequestsViewState. subscribeToUpdates posts an empty state, watches
 * obsolete requests, then fetches the first page. Each page is converted through
 * ExhibitorPredicate back into toLocalModel, which reports and skips records lacking a user by
 * returning null.
 */
package com.dravono.apps.android.ui.notification.request.meeting;

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.MeetingRequest;
import com.dravono.apps.android.ui.notification.request.NotificationRequestsViewModel;
import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.meetingrequests.MeetingRequestsViewState;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.requests.DefaultRequest;
import net.pelvevik.androidcolocator.requests.MeetingDetails;
import net.pelvevik.androidcolocator.requests.RequestStatus;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;

public final class MeetingRequestsViewModel extends NotificationRequestsViewModel<DefaultRequest, MeetingRequestsViewState> {
    /**
     * Dependencies go to the base class first; the checks after super reject null arguments.
     */
    public MeetingRequestsViewModel(NotificationRepository notificationRepository, AppStateManager appStateManager) {
        super(notificationRepository, appStateManager);
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
    }

    @Override
    protected DefaultRequest transformRequest(DefaultRequest $this$copyWithState, RequestStatus withState, boolean seen) {
        Intrinsics.checkNotNullParameter($this$copyWithState, "<this>");
        Intrinsics.checkNotNullParameter(withState, "withState");
        return DefaultRequest.copy$default($this$copyWithState, null, null, null, seen, null, withState, null, null, 215, null);
    }

    @Override
    protected void postState(int page, int totalPages, boolean hasNextPage, List<? extends DefaultRequest> requests, String errorMessage) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        BaseEventViewModel.postStateDefault(this, new MeetingRequestsViewState(page, totalPages, hasNextPage, (List<DefaultRequest>) requests, errorMessage), null, 2, null);
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // Posts an empty state before any fetch (page 0 of 0, no next page, no items, no error),
        // so observers show a blank list while the first page loads.
        NotificationRequestsViewModel.postState$default(this, 0, 0, false, CollectionsKt.emptyList(), null, 16, null);
        observeObsoleteRequests();
        // Requests the first page only after the obsolete-request observer is in place.
        fetchNextPage();
    }

    @Override
    protected Observable<CursorPaginatedResponse<DefaultRequest>> nextPageObservable(int count, String cursor) {
        Observable<CursorPaginatedResponse<DefaultRequest>> map = getNotificationRepository().getMeetingRequests(count, cursor).map(response -> mapItems(this, response));
        Intrinsics.checkNotNullExpressionValue(map, "notificationRepository.getMeetingRequests(count, cursor)\n                .map {\n                    it.mapNotNull { request ->\n                        request.toLocalModel()\n                    }\n                }");
        return map;
    }

    private static final CursorPaginatedResponse mapItems(MeetingRequestsViewModel this$0, CursorPaginatedResponse it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each raw request in the page is converted through ExhibitorPredicate, which calls
        // toLocalModel on this view model.
        return it.mapItems(new ExhibitorPredicate(this$0));
    }

    // Returns null when the request carries no user.
    private final DefaultRequest toLocalModel(MeetingRequest $this$toLocalModel) {
        MeetingRequest.Exhibitor exhibitor;
        // user is null when the BasicUserInfo fragment is absent or the mapper yields null; both
        // cases are reported and produce null.
        BasicUserInfo $this$toLocalModel$SimpleUser = $this$toLocalModel.getUser().getFragments().getBasicUserInfo();
        SimpleUser user = $this$toLocalModel$SimpleUser == null ? null : PersonMappers.toUserItem($this$toLocalModel$SimpleUser);
        if (user == null) {
            reportError(Intrinsics.stringPlus("Request doesn't contain user! Request: ", $this$toLocalModel));
            return null;
        }
        // The meeting's event fragment becomes a local Event; that Event's id and title are copied
        // into MeetingDetails, and the Event itself is stored on the request.
        EventBasicInfo eventInfo = $this$toLocalModel.getMeeting().getEvent().getFragments().getEventBasicInfo();
        Event event = Event.Companion.from(eventInfo);
        MeetingRequest.Place place = $this$toLocalModel.getMeeting().getPlace();
        // The place text stays empty when the meeting has no place. With group "Hall A" and name
        // "Booth 12" it becomes "Hall A • Booth 12"; with no group it is just "Booth 12".
        String locationName = "";
        if (place != null) {
            StringBuilder locationNameBuilder = new StringBuilder();
            if (place.getGroup() != null) {
                locationNameBuilder.append(place.getGroup());
                locationNameBuilder.append(" \u2022 ");
            }
            locationName = locationNameBuilder.append(place.getName()).toString();
            if (locationName == null) {
                locationName = "";
            }
        }
        // Every request built here starts as RequestStatus.IDLE. The meeting's begin and end
        // strings are parsed like the request date, and the exhibitor name is null when the
        // meeting has no exhibitor.
        return new DefaultRequest($this$toLocalModel.getId(), user, $this$toLocalModel.getMessage(), $this$toLocalModel.getSeen(), GraphQlExtensionsKt.parseOffsetDateTime($this$toLocalModel.getDate()), RequestStatus.IDLE, new MeetingDetails($this$toLocalModel.getMeeting().getId(), locationName, GraphQlExtensionsKt.parseOffsetDateTime($this$toLocalModel.getMeeting().getBeginsAt()), GraphQlExtensionsKt.parseOffsetDateTime($this$toLocalModel.getMeeting().getEndsAt()), event.getId(), event.getTitle(), null, (exhibitor = $this$toLocalModel.getMeeting().getExhibitor()) != null ? exhibitor.getName() : null, 64, null), event);
    }

    /**
     * Static bridge that lets ExhibitorPredicate reach the private toLocalModel.
     */
    public static final DefaultRequest convertRequest(MeetingRequestsViewModel this$0, MeetingRequest it) {
        return this$0.toLocalModel(it);
    }
}
