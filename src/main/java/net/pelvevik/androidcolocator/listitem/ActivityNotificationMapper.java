/*
 * Turns an activity record from the server into one of the inbox notification models, or into null
 * when it cannot be shown. mapActivity is the only public entry: it checks the record's fragments
 * in a fixed order and passes the first one present, with the record's id, parsed date and seen
 * flag, to a private mapper for that kind. Each mapper picks a title and a detail string resource
 * from the activity's kind enum and gathers the person, event, exhibitor or meeting data the
 * notification needs. Mappers that reject a record (an UNKNOWN__ kind, or no person to show)
 * report it through logMessage and return null. The event cache is the only shared state;
 * resolveEvent reads it so that a notification carries the cached Event whenever one exists for
 * the id.
 */
package net.pelvevik.androidcolocator.listitem;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.fragment.Activity;
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo;
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.ConnectionActivity;
import com.dravono.apps.android.coreapi.fragment.CustomActivity;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeetingAssignedActivity;
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeetingUnassignedActivity;
import com.dravono.apps.android.coreapi.fragment.Meeting;
import com.dravono.apps.android.coreapi.fragment.MeetingActivity;
import com.dravono.apps.android.coreapi.fragment.MeetingPlace;
import com.dravono.apps.android.coreapi.fragment.RequestInterface;
import com.dravono.apps.android.coreapi.fragment.ScannedConnectionActivity;
import com.dravono.apps.android.coreapi.fragment.Session;
import com.dravono.apps.android.coreapi.fragment.SessionActivity;
import com.dravono.apps.android.coreapi.type.Core_ConnectionRequestActivityKind;
import com.dravono.apps.android.coreapi.type.Core_ConnectionScanActivityKind;
import com.dravono.apps.android.coreapi.type.Core_ExhibitorMeetingAssignedActivityKind;
import com.dravono.apps.android.coreapi.type.Core_ExhibitorMeetingUnassignedActivityKind;
import com.dravono.apps.android.coreapi.type.Core_MeetingActivityKind;
import com.dravono.apps.android.coreapi.type.Core_MeetingStatus;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.db.room.model.event.Event;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.inbox.Activity2;
import net.pelvevik.androidcolocator.inbox.ConnectionNotification;
import net.pelvevik.androidcolocator.inbox.CustomEventNotification;
import net.pelvevik.androidcolocator.inbox.ExhibitorInfo;
import net.pelvevik.androidcolocator.inbox.ExhibitorNotification;
import net.pelvevik.androidcolocator.inbox.MeetingNotification;
import net.pelvevik.androidcolocator.inbox.PendingStatus;
import net.pelvevik.androidcolocator.inbox.PlanningDetails;
import net.pelvevik.androidcolocator.inbox.PlanningNotification;
import net.pelvevik.androidcolocator.inbox.PlanningReminderActivity;
import net.pelvevik.androidcolocator.inbox.SessionNotification;
import net.pelvevik.androidcolocator.inbox.SessionRatingNotification;
import net.pelvevik.androidcolocator.inbox.SimpleCustomActivity;
import net.pelvevik.androidcolocator.inbox.UrlActivity;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.requests.MeetingDetails;
import kotlin.NoWhenBranchMatchedException;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.util.CrashReporter;

/**
 * Holds no state besides the read-only event cache, so one instance can map any number of
 * activities, one call at a time or in turn.
 */
public final class ActivityNotificationMapper {

    /**
     * Looked up by event id in resolveEvent; this class only reads it and never adds or removes
     * entries.
     */
    private final EventCache eventsCache;

    public ActivityNotificationMapper(EventCache eventsMemoryCache) {
        // A null cache is rejected here by Kotlin's parameter check, so resolveEvent can call the
        // cache without a null test.
        Intrinsics.checkNotNullParameter(eventsMemoryCache, "eventsMemoryCache");
        this.eventsCache = eventsMemoryCache;
    }

    // Prefers the cached event over the one built from the basic info.
    private Event resolveEvent(EventBasicInfo eventInfo) {
        // The fallback Event is built before the lookup, so a cache miss still returns a usable
        // Event built from the fragment, and the result is never null.
        Event event = Event.Companion.from(eventInfo);
        Event cached = this.eventsCache.getEvent(eventInfo.getId());
        if (cached != null) {
            event = cached;
        }
        return event;
    }

    /**
     * Every rejected or unmappable activity goes through here, so the same message reaches both
     * the local logger and the crash reporter.
     */
    private void logMessage(String message) {
        Logger.log(message);
        CrashReporter.instance.logMessage(message);
    }

    /**
     * Builds a new-contact or request-declined notification for a connection request. The person
     * shown is the request's event person if present, else its user; with neither, it logs and
     * returns null.
     */
    private ConnectionNotification mapConnectionActivity(String id, ZonedDateTime date, boolean seen, ConnectionActivity activity) {
        Person person;
        String messageToLog;
        Core_ConnectionRequestActivityKind core_ConnectionRequestActivityKind;
        int titleResId;
        int detailsResId;
        // The request and its fragments are dereferenced without checks; only the RequestInterface
        // and the objects below it are tested for null.
        RequestInterface requestInterface = activity.getRequest().getFragments().getRequestInterface();
        RequestInterface.EventPerson eventPerson;
        RequestInterface.EventPerson.Fragments eventPersonFragments;
        BasicEventPersonInfo basicEventPersonInfo;
        // Each assignment inside the condition runs only when the test before it passed, so the
        // walk down the chain stops at the first null and leaves person null.
        if (requestInterface != null && (eventPerson = requestInterface.getEventPerson()) != null
                && (eventPersonFragments = eventPerson.getFragments()) != null
                && (basicEventPersonInfo = eventPersonFragments.getBasicEventPersonInfo()) != null) {
            person = PersonMappers.toEventPerson(basicEventPersonInfo);
        } else {
            person = null;
        }
        // Falls back to the plain user when there is no event person.
        if (person == null && requestInterface != null) {
            RequestInterface.User user = requestInterface.getUser();
            RequestInterface.User.Fragments userFragments;
            BasicUserInfo basicUserInfo;
            if (user != null && (userFragments = user.getFragments()) != null
                    && (basicUserInfo = userFragments.getBasicUserInfo()) != null) {
                person = PersonMappers.toUserItem(basicUserInfo);
            }
        }
        // Reached with no person from either source; the message is logged after the if/else, and
        // the method returns null.
        if (person == null) {
            messageToLog = Intrinsics.stringPlus("Given activity doesn't contain user, ignoring. Activity: ", activity);
        } else {
            core_ConnectionRequestActivityKind = activity.getConnectionKind();
            // The kind is switched on twice, once for the title and once for the details.
            // UNKNOWN__ makes the first switch return, so the second one never sees it. For
            // example, CONNECTION_RECEIVED_DECLINED gives the title activity_request_declined and
            // the details activity_connection_detail_received_rejected.
            switch (core_ConnectionRequestActivityKind) {
                case CONNECTION_SENT_ACCEPTED:
                case CONNECTION_RECEIVED_ACCEPTED:
                    titleResId = R.string.notif_title_new_contact;
                    break;
                case CONNECTION_RECEIVED_DECLINED:
                    titleResId = R.string.activity_request_declined;
                    break;
                case UNKNOWN__:
                    logMessage(Intrinsics.stringPlus("Unknown Kind for connection activity, ignoring. Activity: ", activity));
                    return null;
                // Any enum constant without its own case here throws instead of giving a
                // notification, so a new kind must be added to both switches.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Both accepted kinds share one title above but get different detail strings here:
            // sent versus received.
            switch (activity.getConnectionKind()) {
                case CONNECTION_SENT_ACCEPTED:
                    detailsResId = R.string.activity_connection_detail_sent_accepted;
                    break;
                case CONNECTION_RECEIVED_ACCEPTED:
                    detailsResId = R.string.activity_connection_detail_received_accepted;
                    break;
                case CONNECTION_RECEIVED_DECLINED:
                    detailsResId = R.string.activity_connection_detail_received_rejected;
                    break;
                case UNKNOWN__:
                    logMessage(Intrinsics.stringPlus("Unknown Kind for connection activity, ignoring. Activity: ", activity));
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The person from either source is passed through the same way, so the notification
            // does not show whether it came from an event person or a plain user.
            return new ConnectionNotification(id, date, seen, titleResId, detailsResId, person);
        }
        // Only the no-person path gets here; every kind-based rejection above has already logged
        // and returned.
        logMessage(messageToLog);
        return null;
    }

    /**
     * Builds a new-contact notification for a badge scan. The title is always
     * notif_title_new_contact; only the detail string depends on whether the scan was sent or
     * received.
     */
    private ConnectionNotification mapScannedConnectionActivity(String id, ZonedDateTime date, boolean seen, ScannedConnectionActivity activity) {
        Person person;
        String messageToLog;
        Core_ConnectionScanActivityKind core_ConnectionScanActivityKind;
        int detailsResId;
        ScannedConnectionActivity.EventPerson eventPerson = activity.getScan().getEventPerson();
        ScannedConnectionActivity.EventPerson.Fragments fragments;
        BasicEventPersonInfo basicEventPersonInfo;
        if (eventPerson != null && (fragments = eventPerson.getFragments()) != null
                && (basicEventPersonInfo = fragments.getBasicEventPersonInfo()) != null) {
            // The event person is preferred; the user below is tried only when this part of the
            // chain is incomplete.
            person = PersonMappers.toEventPerson(basicEventPersonInfo);
        } else {
            person = null;
        }
        if (person == null) {
            // Scan, user and fragments are dereferenced without checks; only the final
            // BasicUserInfo is tested for null.
            BasicUserInfo basicUserInfo = activity.getScan().getUser().getFragments().getBasicUserInfo();
            if (basicUserInfo != null) {
                person = PersonMappers.toUserItem(basicUserInfo);
            }
        }
        if (person == null) {
            messageToLog = Intrinsics.stringPlus("Given activity doesn't contain user, ignoring. Activity: ", activity);
        } else {
            core_ConnectionScanActivityKind = activity.getKind();
            // SCAN_SENT picks activity_connection_detail_sent_scan and SCAN_RECEIVED picks
            // activity_connection_detail_received_scan; UNKNOWN__ logs and returns null.
            switch (core_ConnectionScanActivityKind) {
                case SCAN_SENT:
                    detailsResId = R.string.activity_connection_detail_sent_scan;
                    break;
                case SCAN_RECEIVED:
                    detailsResId = R.string.activity_connection_detail_received_scan;
                    break;
                case UNKNOWN__:
                    logMessage(Intrinsics.stringPlus("Unknown Kind for scan connection activity, ignoring. Activity: ", activity));
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The title resource is fixed here, not chosen from the kind.
            return new ConnectionNotification(id, date, seen, R.string.notif_title_new_contact, detailsResId, person);
        }
        logMessage(messageToLog);
        return null;
    }

    /**
     * Maps an activity whose title and message come from the server, choosing the notification
     * class from the type of its linked resource. It tries, in this order, event, planning,
     * exhibitor and redirect URL, and takes the first match. When none matches it still builds a
     * SimpleCustomActivity, so this method never returns null.
     */
    private net.pelvevik.androidcolocator.inbox.CustomActivity mapCustomActivity(String id, ZonedDateTime date, boolean seen, CustomActivity activity) {
        String title = activity.getContent().getTitle();
        String message = activity.getContent().getMessage();
        net.pelvevik.androidcolocator.inbox.CustomActivity notification;
        // Only one of the resource's type accessors is expected to be non-null, and the null
        // checks that follow decide which branch builds the notification.
        CustomActivity.AsCore_Event asCore_Event = activity.getResource().getAsCore_Event();
        if (asCore_Event == null) {
            notification = null;
        } else {
            // The event resource goes through resolveEvent, so a cached event replaces the
            // fragment-built one.
            notification = new CustomEventNotification(id, date, seen, title, message, resolveEvent(asCore_Event.getFragments().getEventBasicInfo()));
        }
        // Each later block runs only while notification is still null, which keeps the first
        // matching resource type in charge.
        if (notification == null) {
            CustomActivity.AsCore_Planning asCore_Planning = activity.getResource().getAsCore_Planning();
            if (asCore_Planning != null) {
                String id2 = asCore_Planning.getId();
                String title2 = asCore_Planning.getTitle();
                // The planning start time is parsed from the server's offset date-time string into
                // a ZonedDateTime.
                ZonedDateTime parseOffsetDateTime = GraphQlExtensionsKt.parseOffsetDateTime(asCore_Planning.getBeginsAt());
                CustomActivity.Event event = asCore_Planning.getEvent();
                CustomActivity.Event.Fragments eventFragments;
                EventBasicInfo eventBasicInfo;
                Event planningEvent;
                // A planning item with no event, event fragments or basic event info still becomes
                // a notification, with a null event in its PlanningDetails.
                if (event != null && (eventFragments = event.getFragments()) != null
                        && (eventBasicInfo = eventFragments.getEventBasicInfo()) != null) {
                    planningEvent = resolveEvent(eventBasicInfo);
                } else {
                    planningEvent = null;
                }
                PlanningDetails planningDetails = new PlanningDetails(id2, title2, parseOffsetDateTime, planningEvent);
                notification = new PlanningNotification(id, date, seen, title, message, planningDetails);
            }
        }
        if (notification == null) {
            CustomActivity.AsCore_Exhibitor asCore_Exhibitor = activity.getResource().getAsCore_Exhibitor();
            if (asCore_Exhibitor != null) {
                // The exhibitor's event id is read through a chain with no null checks.
                // ExhibitorInfo gets the exhibitor's id, that event id, its name, description and
                // logo URL.
                notification = new ExhibitorNotification(id, date, seen, title, message, new ExhibitorInfo(asCore_Exhibitor.getId(), asCore_Exhibitor.get_event().getFragments().getEventBasicInfo().getId(), asCore_Exhibitor.getName(), asCore_Exhibitor.getDescription(), asCore_Exhibitor.getLogoUrl()));
            }
        }
        // Last resort: a redirect URL gives a UrlActivity, and anything else gives a plain
        // title-and-message activity.
        if (notification == null) {
            CustomActivity.AsCore_ActivityRedirectUrl asCore_ActivityRedirectUrl = activity
                    .getResource().getAsCore_ActivityRedirectUrl();
            UrlActivity urlActivity = null;
            if (asCore_ActivityRedirectUrl != null) {
                String url = asCore_ActivityRedirectUrl.getUrl();
                urlActivity = new UrlActivity(id, date, seen, title, message, url);
            }
            // urlActivity stays null only when the resource has no redirect URL, which triggers
            // the plain fallback.
            if (urlActivity == null) {
                notification = new SimpleCustomActivity(id, date, seen, title, message);
            } else {
                notification = urlActivity;
            }
        }
        return notification;
    }

    /**
     * Builds a meeting notification for a meeting assigned through an exhibitor. The other person,
     * exhibitor, meeting, place and event are all read through unchecked chains and must be
     * present. An UNKNOWN__ kind logs and returns null.
     */
    private MeetingNotification mapExhibitorMeetingAssigned(String id, ZonedDateTime date, boolean seen, ExhibitorMeetingAssignedActivity activity) {
        int titleRes;
        SimpleEventPerson withPerson = PersonMappers.toEventPerson(activity.getWithPerson().getFragments().getBasicEventPersonInfo());
        ExhibitorMeetingAssignedActivity.Exhibitor exhibitor = activity.getExhibitor();
        BasicExhibitorInfo exhibitorInfo = exhibitor.getFragments().getBasicExhibitorInfo();
        String eventId = exhibitor.getEvent().getFragments().getEventBasicInfo().getId();
        Boolean bookmarked = exhibitorInfo.isBookmarked();
        BasicExhibitorInfo.GroupBy groupBy = exhibitorInfo.getGroupBy();
        // The bookmark flag defaults to false when the server sends none, and the group name is
        // null when the exhibitor has no group. The sixth argument is passed as null.
        Exhibitor exhibitorItem = new Exhibitor(exhibitorInfo.getId(), eventId, exhibitorInfo.getName(), exhibitorInfo.getDescription(), exhibitorInfo.getBooth(), null, exhibitorInfo.getLogoUrl(), bookmarked == null ? false : bookmarked.booleanValue(), groupBy == null ? null : groupBy.getName());

        int detailsResId;

        Core_ExhibitorMeetingAssignedActivityKind core_ExhibitorMeetingAssignedActivityKind =
                activity.getMeetingAssignedKind();
        // For example, EXHIBITOR_MEETING_ASSIGNED_TO_ME picks the details
        // notificatins_activities_exhibitor_meeting_received_assigned, and the switch below picks
        // the title activity_meeting_title_new. The reminder kind gets the reminder resources in
        // both.
        switch (core_ExhibitorMeetingAssignedActivityKind) {
            case EXHIBITOR_MEETING_ASSIGNED_SENT_ACCEPTED:
                detailsResId = R.string.notificatins_activities_exhibitor_meeting_sent;
                break;
            case EXHIBITOR_MEETING_ASSIGNED_TO_ME:
                detailsResId = R.string.notificatins_activities_exhibitor_meeting_received_assigned;
                break;
            case EXHIBITOR_MEETING_ASSIGNED_REMINDER_BEFORE:
                detailsResId = R.string.activity_meeting_detail_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The kind is read again for the title switch; UNKNOWN__ already returned above, so this
        // switch only handles known kinds.
        core_ExhibitorMeetingAssignedActivityKind = activity.getMeetingAssignedKind();
        switch (core_ExhibitorMeetingAssignedActivityKind) {
            case EXHIBITOR_MEETING_ASSIGNED_SENT_ACCEPTED:
            case EXHIBITOR_MEETING_ASSIGNED_TO_ME:
                titleRes = R.string.activity_meeting_title_new;
                break;
            case EXHIBITOR_MEETING_ASSIGNED_REMINDER_BEFORE:
                titleRes = R.string.activity_meeting_title_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The meeting and its place must both be present here; unlike mapMeetingActivity, there is
        // no null branch for the place.
        Meeting meeting = activity.getMeeting().getFragments().getMeeting();
        MeetingPlace place = meeting.getPlace().getFragments().getMeetingPlace();
        StringBuilder sb = new StringBuilder();
        // The shown place name is the group, a bullet and the name when there is a group. For
        // example, group "Hall A" and name "Room 3" give "Hall A • Room 3"; with no group it is
        // just "Room 3".
        if (place.getGroup() != null) {
            sb.append(place.getGroup());
            sb.append(" • ");
        }
        String placeName = sb.append(place.getName()).toString();
        // The event comes from the exhibitor's event, not the meeting's, and goes through the
        // cache.
        Event event = resolveEvent(exhibitor.getEvent().getFragments().getEventBasicInfo());
        // The event id and title in the details come from the resolved Event, so a cached event's
        // title is used over the fragment's when one is cached. No meeting URL is passed on this
        // path.
        MeetingDetails meetingDetails = new MeetingDetails(meeting.getId(), placeName, GraphQlExtensionsKt.parseOffsetDateTime(meeting.getBeginsAt()), GraphQlExtensionsKt.parseOffsetDateTime(meeting.getEndsAt()), event.getId(), event.getTitle(), null, null, 192, null);

        // The trailing null means assigned meetings never carry a pending status.
        return new MeetingNotification(id, date, seen, titleRes, detailsResId, withPerson, meetingDetails,
                event, exhibitorItem, place.isVirtual(), null);
    }

    /**
     * Builds a meeting notification for an exhibitor meeting with no assignee yet. It has six
     * known kinds, each with its own detail string. The other person and the pending status are
     * attached only for a received request.
     */
    private MeetingNotification mapExhibitorMeetingUnassigned(String id, ZonedDateTime date, boolean seen, ExhibitorMeetingUnassignedActivity activity) {
        int detailsResId;
        int titleRes;
        SimpleEventPerson withPerson = PersonMappers.toEventPerson(activity.getRequesterEventPerson().getFragments().getBasicEventPersonInfo());
        // The requester is only shown for received requests.
        SimpleEventPerson simpleEventPerson =
                activity.getMeetingUnassignedKind() == Core_ExhibitorMeetingUnassignedActivityKind.EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED ?
                        withPerson
                        : null;
        ExhibitorMeetingUnassignedActivity.Exhibitor exhibitor = activity.getExhibitor();
        BasicExhibitorInfo exhibitorInfo = exhibitor.getFragments().getBasicExhibitorInfo();
        // The Exhibitor item's event id comes from the BasicExhibitorInfo's event, while the Event
        // resolved further down comes from the exhibitor wrapper's event.
        String eventId = exhibitorInfo.getEvent().getFragments().getEventBasicInfo().getId();
        Boolean bookmarked = exhibitorInfo.isBookmarked();
        BasicExhibitorInfo.GroupBy groupBy = exhibitorInfo.getGroupBy();
        Exhibitor exhibitorItem = new Exhibitor(exhibitorInfo.getId(), eventId, exhibitorInfo.getName(), exhibitorInfo.getDescription(), exhibitorInfo.getBooth(), null, exhibitorInfo.getLogoUrl(), bookmarked == null ? false : bookmarked.booleanValue(), groupBy == null ? null : groupBy.getName());
        Core_ExhibitorMeetingUnassignedActivityKind core_ExhibitorMeetingUnassignedActivityKind =
                activity.getMeetingUnassignedKind();
        // For example, EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_ME picks
        // activity_meeting_detail_received_cancelled here and activity_meeting_title_cancelled
        // below. UNKNOWN__ logs and returns null before any meeting data is read.
        switch (core_ExhibitorMeetingUnassignedActivityKind) {
            case EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_EXHIBITOR:
                detailsResId = R.string.activity_meeting_detail_sent_cancelled;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_ME:
                detailsResId = R.string.activity_meeting_detail_received_cancelled;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED:
                detailsResId = R.string.notificatins_activities_exhibitor_meeting_received;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_SENT_ACCEPTED:
                detailsResId = R.string.activity_meeting_detail_sent_accepted;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_SENT_DECLINED:
                detailsResId = R.string.activity_meeting_detail_exhibitor_meeting_unassigned_declined;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_REMINDER_BEFORE:
                detailsResId = R.string.activity_meeting_detail_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The kind is read again for the title switch. Both cancel kinds share one title, while
        // each kind keeps its own detail string above.
        core_ExhibitorMeetingUnassignedActivityKind = activity.getMeetingUnassignedKind();

        switch (core_ExhibitorMeetingUnassignedActivityKind) {
            case EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_EXHIBITOR:
            case EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_ME:
                titleRes = R.string.activity_meeting_title_cancelled;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED:
                titleRes = R.string.activity_meeting_title_exhibitor_new;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_SENT_ACCEPTED:
                titleRes = R.string.activity_meeting_title_new;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_SENT_DECLINED:
                titleRes = R.string.activity_meeting_declined;
                break;
            case EXHIBITOR_MEETING_UNASSIGNED_REMINDER_BEFORE:
                titleRes = R.string.activity_meeting_title_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // As in the assigned path, the meeting and its place are dereferenced without null checks.
        Meeting meeting = activity.getMeeting().getFragments().getMeeting();
        MeetingPlace place = meeting.getPlace().getFragments().getMeetingPlace();
        StringBuilder sb = new StringBuilder();
        if (place.getGroup() != null) {
            sb.append(place.getGroup());
            sb.append(" • ");
        }
        String placeName = sb.append(place.getName()).toString();
        Event event = resolveEvent(exhibitor.getEvent().getFragments().getEventBasicInfo());
        // Unlike the assigned path, this one passes the activity's meeting URL into the details.
        MeetingDetails meetingDetails = new MeetingDetails(meeting.getId(), placeName, GraphQlExtensionsKt.parseOffsetDateTime(meeting.getBeginsAt()), GraphQlExtensionsKt.parseOffsetDateTime(meeting.getEndsAt()), event.getId(), event.getTitle(), activity.getMeetingUrl(), null, 128, null);

        // This is worked out for every kind, but it is used only when the kind is a received
        // request.
        boolean isPending = meeting.getStatus() == Core_MeetingStatus.PENDING;

        // Other kinds get a null pending status and, as set up above, a null person. For example,
        // a received request whose meeting status is PENDING gets PendingStatus(true) and the
        // requester.
        return new MeetingNotification(id, date, seen, titleRes, detailsResId, simpleEventPerson, meetingDetails,
                event, exhibitorItem, place.isVirtual(), activity.getMeetingUnassignedKind() == Core_ExhibitorMeetingUnassignedActivityKind.EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED ? new PendingStatus(isPending) : null);
    }

    /**
     * Builds a notification for a person-to-person meeting. Title and details come from eight
     * kinds, and an UNKNOWN__ kind logs and returns null. Unlike the exhibitor paths, the place
     * here is optional and there is no exhibitor.
     */
    private MeetingNotification mapMeetingActivity(String id, ZonedDateTime date, boolean seen, MeetingActivity activity) {
        // The other person is read through an unchecked chain, so a meeting without one fails
        // here, before the kind is checked.
        SimpleEventPerson eventPerson = PersonMappers.toEventPerson(activity.getMeeting()
                .getWithPerson().getFragments().getBasicEventPersonInfo());
        int detailsResId;
        int titleRes;
        Core_MeetingActivityKind core_MeetingActivityKind = activity.getMeetingKind();
        // Kinds are grouped in pairs for the title, then split for the details. For example,
        // MEETING_CANCELED_BY_OTHER gives the title activity_meeting_title_cancelled and the
        // details activity_meeting_detail_sent_cancelled. MEETING_CANCELED_BY_ME gives the same
        // title with activity_meeting_detail_received_cancelled.
        switch (core_MeetingActivityKind) {
            case MEETING_RECEIVED_ACCEPTED:
            case MEETING_SENT_ACCEPTED:
                titleRes = R.string.activity_meeting_title_new;
                break;
            case MEETING_RECEIVED_DECLINED:
            case MEETING_SENT_DECLINED:
                titleRes = R.string.activity_meeting_declined;
                break;
            case MEETING_CANCELED_BY_ME:
            case MEETING_CANCELED_BY_OTHER:
                titleRes = R.string.activity_meeting_title_cancelled;
                break;
            case MEETING_REMINDER_BEFORE:
                titleRes = R.string.activity_meeting_title_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }

        core_MeetingActivityKind = activity.getMeetingKind();
        // The kind is read again; UNKNOWN__ already returned from the switch above.
        switch (core_MeetingActivityKind) {
            case MEETING_RECEIVED_ACCEPTED:
                detailsResId = R.string.activity_meeting_detail_received_accepted;
                break;
            case MEETING_SENT_ACCEPTED:
                detailsResId = R.string.activity_meeting_detail_sent_accepted;
                break;
            case MEETING_RECEIVED_DECLINED:
                detailsResId = R.string.activity_meeting_detail_received_rejected;
                break;
            case MEETING_SENT_DECLINED:
                detailsResId = R.string.activity_meeting_detail_sent_rejected;
                break;
            case MEETING_CANCELED_BY_ME:
                detailsResId = R.string.activity_meeting_detail_received_cancelled;
                break;
            case MEETING_CANCELED_BY_OTHER:
                detailsResId = R.string.activity_meeting_detail_sent_cancelled;
                break;
            case MEETING_REMINDER_BEFORE:
                detailsResId = R.string.activity_meeting_detail_remainder;
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Meeting Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }

        MeetingActivity.Meeting meeting = activity.getMeeting();
        MeetingActivity.Place meetingPlace = activity.getMeeting().getPlace();

        // With no place, the name stays null and the virtual flag passed below is false.
        String placeName = null;
        if (meetingPlace != null) {
            StringBuilder sb = new StringBuilder();
            // The same group-and-bullet format as the exhibitor paths, so a place with no group
            // shows only its name.
            if (meetingPlace.getGroup() != null) {
                sb.append(meetingPlace.getGroup());
                sb.append(" • ");
            }
            placeName = sb.append(meetingPlace.getName()).toString();
        }

        // The details take their event id and title straight from the fragment, while the
        // notification's Event below goes through resolveEvent and may be the cached one.
        EventBasicInfo eventBasicInfo = activity.getMeeting().getEvent().getFragments().getEventBasicInfo();
        MeetingDetails meetingDetails = new MeetingDetails(meeting.getId(), placeName, GraphQlExtensionsKt.parseOffsetDateTime(meeting.getBeginsAt()), GraphQlExtensionsKt.parseOffsetDateTime(meeting.getEndsAt()), eventBasicInfo.getId(), eventBasicInfo.getTitle(), null, null, 192, null);

        // No exhibitor and no pending status are attached to person-to-person meetings.
        return new MeetingNotification(id, date, seen, titleRes, detailsResId, eventPerson, meetingDetails, resolveEvent(eventBasicInfo), null, meetingPlace != null && meetingPlace.isVirtual(), null);
    }

    /**
     * Builds a session reminder or a rate-this-session notification from a planning kind. Both
     * share the same PlanningDetails built from the session's id, title, start time and optional
     * event. An UNKNOWN__ kind logs and returns null.
     */
    private SessionNotification mapSessionActivity(String id, ZonedDateTime date, boolean seen, SessionActivity activity) {
        int titleRes;
        int detailsResId;
        Session session = activity.getSession().getFragments().getSession();
        String sessionId = session.getId();
        String sessionTitle = session.getTitle();
        ZonedDateTime beginsAt = GraphQlExtensionsKt.parseOffsetDateTime(session.getBeginsAt());
        // This reaches the same session object as above through the activity again; its event may
        // be missing, and then the PlanningDetails event is null.
        Session.Event event = activity.getSession().getFragments().getSession().getEvent();
        Session.Event.Fragments eventFragments;
        EventBasicInfo eventBasicInfo;
        Event sessionEvent;
        if (event != null && (eventFragments = event.getFragments()) != null
                && (eventBasicInfo = eventFragments.getEventBasicInfo()) != null) {
            sessionEvent = resolveEvent(eventBasicInfo);
        } else {
            sessionEvent = null;
        }
        PlanningDetails planningDetails = new PlanningDetails(sessionId, sessionTitle, beginsAt, sessionEvent);
        Session.Evaluation evaluation = session.getEvaluation();

        SessionNotification notification;

        // The session's kind decides both the resources and the notification class, and each case
        // sets the notification itself.
        switch (activity.getSessionKind()) {
            case PLANNING_REMINDER_BEFORE:
                titleRes = R.string.activity_session_reminder_title;
                detailsResId = R.string.activity_session_reminder_details;
                notification = new PlanningReminderActivity(id, date, seen, titleRes, detailsResId,
                        planningDetails);
                break;
            case PLANNING_REMINDER_RATING:
                titleRes = R.string.activity_session_rate_title;
                detailsResId = R.string.activity_session_rate_details;
                // A missing evaluation leaves both rating and comment null. Otherwise the grade is
                // widened to a Float, for example a grade of 4 becomes 4.0f.
                Float rating = evaluation == null ? null : Float.valueOf((float) evaluation.getGrade());
                String comment = evaluation == null ? null : evaluation.getComment();
                // The last argument is passed as false for every rating notification built here.
                notification = new SessionRatingNotification(id, date, seen, titleRes, detailsResId,
                        planningDetails, rating, comment, false);
                break;
            case UNKNOWN__:
                logMessage(Intrinsics.stringPlus("Unknown kind of Session Activity, ignoring. Activity: ", activity));
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return notification;
    }

    /**
     * Public entry point; returns null for an activity with no known fragment or one that its
     * mapper rejects, and callers must handle that.
     */
    public Activity2 mapActivity(Activity activity) {
        Activity2 notification;
        // A null activity is rejected before any fragment is read.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // All fragments are read first. If more than one is present, the first match in the chain
        // below wins: connection before scan, meeting, session, custom, then assigned and
        // unassigned exhibitor meetings.
        ConnectionActivity connectionActivity = activity.getFragments().getConnectionActivity();
        ScannedConnectionActivity scannedConnectionActivity = activity.getFragments().getScannedConnectionActivity();
        MeetingActivity meetingActivity = activity.getFragments().getMeetingActivity();
        SessionActivity sessionActivity = activity.getFragments().getSessionActivity();
        CustomActivity customActivity = activity.getFragments().getCustomActivity();
        ExhibitorMeetingUnassignedActivity exhibitorMeetingUnassignedActivity = activity.getFragments().getExhibitorMeetingUnassignedActivity();
        ExhibitorMeetingAssignedActivity exhibitorMeetingAssignedActivity = activity.getFragments().getExhibitorMeetingAssignedActivity();
        // Each branch parses the same date string and passes the same id and seen flag, so only
        // the fragment type changes which mapper runs.
        if (connectionActivity != null) {
            notification = this.mapConnectionActivity(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), connectionActivity);
        } else if (scannedConnectionActivity != null) {
            notification = this.mapScannedConnectionActivity(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), scannedConnectionActivity);
        } else if (meetingActivity != null) {
            notification = this.mapMeetingActivity(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), meetingActivity);
        } else if (sessionActivity != null) {
            notification = this.mapSessionActivity(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), sessionActivity);
        } else if (customActivity != null) {
            notification = this.mapCustomActivity(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), customActivity);
        } else if (exhibitorMeetingAssignedActivity != null) {
            notification = this.mapExhibitorMeetingAssigned(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), exhibitorMeetingAssignedActivity);
        } else if (exhibitorMeetingUnassignedActivity != null ) {
            notification = this.mapExhibitorMeetingUnassigned(activity.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(activity.getDate()), activity.getSeen(), exhibitorMeetingUnassignedActivity);
        } else {
            // No known fragment is present, so the activity is logged in full and nothing is shown
            // for it.
            logMessage(Intrinsics.stringPlus("Couldn't find mapping for given activity, ignoring. Activity: ", activity));
            notification = null;
        }
        // A null here can come from this fallback or from any mapper except mapCustomActivity,
        // which never returns null.
        return notification;
    }
}
