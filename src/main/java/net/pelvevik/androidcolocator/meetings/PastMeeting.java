/*
 * Holds one finished meeting as an immutable value, built from a GraphQL meeting fragment by the
 * companion's fromMeeting. That method parses the begin and end timestamps, flattens the place
 * into one display string, and maps the user rating and status. All ten fields are final, so
 * changes go through copy or copy$default, which build a new instance. The mask constructor and
 * copy$default pick values per parameter from bit flags, one bit per parameter in declaration
 * order. equals, hashCode and toString all cover every one of the ten fields.
 */
package net.pelvevik.androidcolocator.meetings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.android.coreapi.fragment.Meeting;
import com.dravono.apps.android.coreapi.fragment.MeetingPlace;
import com.dravono.apps.android.coreapi.type.Core_MeetingStatus;

import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;

/**
 * Data model representing a past meeting with feedback information.
 */
public final class PastMeeting implements Identifiable {
    /**
     * Single shared instance through which callers reach fromMeeting; the null argument selects
     * the public marker constructor, which only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final String id;
    @NonNull
    private final ZonedDateTime beginsAt;
    @NonNull
    private final ZonedDateTime endsAt;
    @NonNull
    private final String eventTitle;
    @Nullable
    private final String place;
    /**
     * Null means the user has given no rating; the view holder decides which feedback buttons and
     * which rating summary to show from this.
     */
    @Nullable
    private final Float rating;
    /**
     * fromMeeting sets this only when the status is NO_SHOW.
     */
    private final boolean notHeld;
    private final boolean notifyChange;
    /**
     * Has no getter; it only takes part in equality, hashing, toString and copies.
     */
    private final boolean isLoading;
    private final boolean isVirtual;

    public PastMeeting(@NonNull String id, @NonNull ZonedDateTime beginsAt, @NonNull ZonedDateTime endsAt,
                       @Nullable String place, boolean isVirtual, @NonNull String eventTitle,
                       boolean isLoading, @Nullable Float rating, boolean notHeld, boolean notifyChange) {
        this.id = id;
        this.beginsAt = beginsAt;
        this.endsAt = endsAt;
        this.place = place;
        this.isVirtual = isVirtual;
        this.eventTitle = eventTitle;
        this.isLoading = isLoading;
        this.rating = rating;
        this.notHeld = notHeld;
        this.notifyChange = notifyChange;
    }

    /**
     * Constructor applying the default values for the optional parameters flagged in {@code mask}.
     */
    public PastMeeting(@NonNull String id, @NonNull ZonedDateTime beginsAt, @NonNull ZonedDateTime endsAt,
                       @Nullable String place, boolean isVirtual, @NonNull String eventTitle,
                       boolean isLoading, @Nullable Float rating, boolean notHeld, boolean notifyChange,
                       int mask, DefaultConstructorMarker marker) {
        // Bits 0x40 to 0x200 replace isLoading, rating, notHeld and notifyChange with false, null,
        // false and true; the lower six bits are never checked because those parameters have no
        // default. For example, mask 0x280 gives rating null and notifyChange true, while
        // isLoading and notHeld keep the passed values.
        this(id, beginsAt, endsAt, place, isVirtual, eventTitle,
                (mask & 0x40) != 0 ? false : isLoading,
                (mask & 0x80) != 0 ? null : rating,
                (mask & 0x100) != 0 ? false : notHeld,
                (mask & 0x200) != 0 ? true : notifyChange);
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    public ZonedDateTime getBeginsAt() {
        return beginsAt;
    }

    @NonNull
    public ZonedDateTime getEndsAt() {
        return endsAt;
    }

    @NonNull
    public String getEventTitle() {
        return eventTitle;
    }

    @Nullable
    public String getPlace() {
        return place;
    }

    @Nullable
    public Float getRating() {
        return rating;
    }

    public boolean getNotHeld() {
        return notHeld;
    }

    public boolean getNotifyChange() {
        return notifyChange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PastMeeting)) return false;

        PastMeeting that = (PastMeeting) other;

        // Every field counts, including isLoading and notifyChange, so two meetings that differ
        // only in such a flag are not equal; place and rating are compared null-safely.
        if (!getId().equals(that.getId())) return false;
        if (!beginsAt.equals(that.beginsAt)) return false;
        if (!endsAt.equals(that.endsAt)) return false;
        if (place != null ? !place.equals(that.place) : that.place != null) return false;
        if (isVirtual != that.isVirtual) return false;
        if (!eventTitle.equals(that.eventTitle)) return false;
        if (isLoading != that.isLoading) return false;
        if (rating != null ? !rating.equals(that.rating) : that.rating != null) return false;
        if (notHeld != that.notHeld) return false;
        return notifyChange == that.notifyChange;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals, in the same order, with the usual multiply-by-31
        // scheme, so equal objects get equal hashes; nulls add 0 and booleans add 1 or 0.
        int result = id.hashCode();
        result = 31 * result + beginsAt.hashCode();
        result = 31 * result + endsAt.hashCode();
        result = 31 * result + (place != null ? place.hashCode() : 0);
        result = 31 * result + (isVirtual ? 1 : 0);
        result = 31 * result + eventTitle.hashCode();
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (notHeld ? 1 : 0);
        result = 31 * result + (notifyChange ? 1 : 0);
        return result;
    }

    /**
     * Helper method to create a copy with modified values.
     */
    public PastMeeting copy(@NonNull String id, @NonNull ZonedDateTime beginsAt, @NonNull ZonedDateTime endsAt,
                            @Nullable String place, boolean isVirtual, @NonNull String eventTitle,
                            boolean isLoading, @Nullable Float rating, boolean notHeld, boolean notifyChange) {
        return new PastMeeting(id, beginsAt, endsAt, place, isVirtual, eventTitle,
                isLoading, rating, notHeld, notifyChange);
    }

    /**
     * Copies {@code meeting}, keeping its own value for every parameter flagged in {@code mask}.
     */
    public static PastMeeting copy$default(PastMeeting meeting, String id, ZonedDateTime beginsAt, ZonedDateTime endsAt,
                                           String place, boolean isVirtual, String eventTitle,
                                           boolean isLoading, Float rating, boolean notHeld, boolean notifyChange,
                                           int mask, Object marker) {
        // Bit n of mask stands for the n-th parameter, from id at 1 up to notifyChange at 0x200; a
        // set bit keeps the value from meeting and a clear bit takes the argument. For example,
        // mask 0x3FE keeps everything except id, giving the same meeting under the new id.
        return meeting.copy(
                (mask & 1) != 0 ? meeting.getId() : id,
                (mask & 2) != 0 ? meeting.beginsAt : beginsAt,
                (mask & 4) != 0 ? meeting.endsAt : endsAt,
                (mask & 8) != 0 ? meeting.place : place,
                (mask & 0x10) != 0 ? meeting.isVirtual : isVirtual,
                (mask & 0x20) != 0 ? meeting.eventTitle : eventTitle,
                (mask & 0x40) != 0 ? meeting.isLoading : isLoading,
                (mask & 0x80) != 0 ? meeting.rating : rating,
                (mask & 0x100) != 0 ? meeting.notHeld : notHeld,
                (mask & 0x200) != 0 ? meeting.notifyChange : notifyChange);
    }

    @NonNull
    @Override
    public String toString() {
        return "PastMeeting(" +
                "id=" + getId() +
                ", beginsAt=" + beginsAt +
                ", endsAt=" + endsAt +
                ", place=" + place +
                ", isVirtual=" + isVirtual +
                ", eventTitle=" + eventTitle +
                ", isLoading=" + isLoading +
                ", rating=" + rating +
                ", notHeld=" + notHeld +
                ", notifyChange=" + notifyChange +
                ')';
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Companion object with factory methods.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Converts a GraphQL Meeting fragment to a PastMeeting model.
         *
         * @param meetingQl The GraphQL meeting fragment
         * @return PastMeeting model instance
         */
        @NonNull
        public PastMeeting fromMeeting(@NonNull Meeting meetingQl) {
            ZonedDateTime beginsAt = GraphQlExtensionsKt.parseOffsetDateTime(meetingQl.getBeginsAt());
            ZonedDateTime endsAt = GraphQlExtensionsKt.parseOffsetDateTime(meetingQl.getEndsAt());
            // Place text and the virtual flag both come from the same MeetingPlace fragment under
            // the meeting's place.
            String place = formatPlace(meetingQl.getPlace().getFragments().getMeetingPlace());
            boolean isVirtual = meetingQl.getPlace().getFragments().getMeetingPlace().isVirtual();
            // The rating arrives as a Double and is narrowed to float; a missing rating stays
            // null, which later marks the meeting as still awaiting feedback.
            Float rating = meetingQl.getUserRating() != null ?
                    (float) meetingQl.getUserRating().doubleValue() : null;
            // Only NO_SHOW counts as not held; every other status yields false.
            boolean notHeld = meetingQl.getStatus() == Core_MeetingStatus.NO_SHOW;

            // Fresh instances start with isLoading false and notifyChange true.
            return new PastMeeting(
                    meetingQl.getId(),
                    beginsAt,
                    endsAt,
                    place,
                    isVirtual,
                    meetingQl.getEvent().getTitle(),
                    false, // isLoading
                    rating,
                    notHeld,
                    true  // notifyChange
            );
        }

        /**
         * Formats the meeting place string from a MeetingPlace fragment.
         *
         * @param place The MeetingPlace fragment
         * @return Formatted place string
         */
        @NonNull
        private String formatPlace(@NonNull MeetingPlace place) {
            String group = place.getGroup();
            String name = place.getName();

            // Without a group only the name is shown; otherwise group and name are joined by a
            // bullet, so group "Hall A" and name "Room 3" give "Hall A • Room 3".
            return group == null ? name : group + " • " + name;
        }
    }
}
