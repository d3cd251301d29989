/*
 * Holds one meeting request as an immutable value behind Request, adding the meeting's details and
 * the event that meeting belongs to. fromFragment builds it from a MeetingRequest fragment. It
 * first looks the event up in an EventCache and otherwise builds it from the fragment's basic
 * event info. It then fills MeetingDetails from that event and from the meeting's place, times and
 * exhibitor. withState and copy return new instances, and equals and hashCode compare all eight
 * fields.
 */
package net.pelvevik.androidcolocator.requests;

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.MeetingRequest;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.db.room.model.event.Event;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.ui.PersonMappers;

import org.threeten.bp.ZonedDateTime;

/**
 * A meeting request: who asks, with which words, for which meeting of which event.
 */
public final class DefaultRequest implements Request {
    private final String id;
    private final Person user;
    private final String message;
    private final boolean seen;
    private final ZonedDateTime date;
    private final RequestStatus status;
    private final MeetingDetails meeting;
    private final Event event;

    public DefaultRequest(String id, Person user, String message, boolean seen, ZonedDateTime date,
            RequestStatus status, MeetingDetails meeting, Event event) {
        this.id = id;
        this.user = user;
        this.message = message;
        this.seen = seen;
        this.date = date;
        this.status = status;
        this.meeting = meeting;
        this.event = event;
    }

    /**
     * Maps a meeting request of the notifications query. The event comes from the cache when it
     * holds it, else from the request's basic event info.
     */
    public static DefaultRequest fromFragment(MeetingRequest request, EventCache eventsCache) {
        BasicUserInfo userInfo = request.getUser().getFragments().getBasicUserInfo();
        // Without BasicUserInfo the sender is null, as for connection requests.
        Person user = userInfo == null ? null : PersonMappers.toUserItem(userInfo);
        EventBasicInfo eventInfo = request.getMeeting().getEvent().getFragments().getEventBasicInfo();
        // A cached event is preferred. Only when the cache returns null is an Event built from the
        // fragment. Either way, the chosen event also supplies MeetingDetails' sourceId and
        // sourceTitle, so a cached title wins over the fragment's.
        Event event = eventsCache.getEvent(eventInfo.getId());
        if (event == null) {
            event = Event.Companion.from(eventInfo);
        }
        MeetingRequest.Place place = request.getMeeting().getPlace();
        // With no place the location is the empty string, never null. With a place whose group is
        // "Hall A" and name "Stand 4", it becomes "Hall A", a bullet between spaces, then "Stand
        // 4". With no group it is just the name.
        String location = "";
        if (place != null) {
            location = place.getGroup() != null ? place.getGroup() + " \u2022 " + place.getName() : place.getName();
        }
        MeetingRequest.Exhibitor exhibitor = request.getMeeting().getExhibitor();
        // Begin and end go through the same date parsing as the request date. The url argument is
        // always null here. exhibitorName is null when the meeting has no exhibitor.
        MeetingDetails meeting = new MeetingDetails(request.getMeeting().getId(), location,
                GraphQlExtensionsKt.parseOffsetDateTime(request.getMeeting().getBeginsAt()),
                GraphQlExtensionsKt.parseOffsetDateTime(request.getMeeting().getEndsAt()), event.getId(),
                event.getTitle(), null, exhibitor != null ? exhibitor.getName() : null);
        // Every mapped request starts IDLE. Status changes later arrive through withState.
        return new DefaultRequest(request.getId(), user, request.getMessage(), request.getSeen(),
                GraphQlExtensionsKt.parseOffsetDateTime(request.getDate()), RequestStatus.IDLE, meeting, event);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Person getUser() {
        return user;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean getSeen() {
        return seen;
    }

    @Override
    public ZonedDateTime getDate() {
        return date;
    }

    @Override
    public RequestStatus getStatus() {
        return status;
    }

    public MeetingDetails getMeeting() {
        return meeting;
    }

    public Event getEvent() {
        return event;
    }

    @Override
    public DefaultRequest withState(RequestStatus status, boolean seen) {
        // Only status and seen change. The meeting and the event are shared with the original, not
        // rebuilt.
        return copy(id, user, message, seen, date, status, meeting, event);
    }

    public DefaultRequest copy(String id, Person user, String message, boolean seen, ZonedDateTime date,
            RequestStatus status, MeetingDetails meeting, Event event) {
        return new DefaultRequest(id, user, message, seen, date, status, meeting, event);
    }

    /**
     * Each set bit keeps the current value: 1 id, 2 user, 4 message, 8 seen, 16 date, 32 status,
     * 64 meeting, 128 event.
     */
    public static DefaultRequest copy$default(DefaultRequest request, String id, Person user, String message,
            boolean seen, ZonedDateTime date, RequestStatus status, MeetingDetails meeting, Event event, int mask,
            Object marker) {
        // A set bit keeps this request's value. For example, mask 255 sets all eight bits and
        // yields a request equal to this one, while mask 0 takes every argument.
        return request.copy((mask & 1) != 0 ? request.id : id, (mask & 2) != 0 ? request.user : user,
                (mask & 4) != 0 ? request.message : message, (mask & 8) != 0 ? request.seen : seen,
                (mask & 16) != 0 ? request.date : date, (mask & 32) != 0 ? request.status : status,
                (mask & 64) != 0 ? request.meeting : meeting, (mask & 128) != 0 ? request.event : event);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultRequest)) {
            return false;
        }
        DefaultRequest that = (DefaultRequest) other;
        // The meeting and the event are compared through their own equals, so two requests with
        // equal details but separately built objects are still equal.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(user, that.user)
                && Intrinsics.areEqual(message, that.message) && seen == that.seen
                && Intrinsics.areEqual(date, that.date) && status == that.status
                && Intrinsics.areEqual(meeting, that.meeting) && Intrinsics.areEqual(event, that.event);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, user, message, seen, date, status, meeting, event);
    }

    @Override
    public String toString() {
        return "DefaultRequest(id=" + id + ", user=" + user + ", message=" + message + ", seen=" + seen + ", date="
                + date + ", status=" + status + ", meeting=" + meeting + ", event=" + event + ")";
    }
}
