/*
 * Describes one meeting as an immutable value: where and when it takes place, which event it
 * belongs to, and optionally a url and an exhibitor name. It implements Serializable, and every
 * field is a String or a ZonedDateTime. The second constructor supplies defaults for the last two
 * fields from a bit mask. equals, hashCode and toString cover all eight fields.
 */
package net.pelvevik.androidcolocator.requests;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/**
 * The meeting a request or a meeting activity is about: where and when, the event it belongs to
 * (sourceId, sourceTitle), its call link and the exhibitor it is booked with, if any.
 */
public final class MeetingDetails implements Serializable {
    private final String id;
    private final String location;
    private final ZonedDateTime start;
    private final ZonedDateTime end;
    private final String sourceId;
    private final String sourceTitle;
    private final String url;
    private final String exhibitorName;

    /**
     * No argument is checked. Any field may be null; DefaultRequest, for one, always passes a null
     * url.
     */
    public MeetingDetails(String id, String location, ZonedDateTime start, ZonedDateTime end, String sourceId,
            String sourceTitle, String url, String exhibitorName) {
        this.id = id;
        this.location = location;
        this.start = start;
        this.end = end;
        this.sourceId = sourceId;
        this.sourceTitle = sourceTitle;
        this.url = url;
        this.exhibitorName = exhibitorName;
    }

    /**
     * Default-argument form: bit 64 leaves url null and bit 128 leaves exhibitorName null.
     */
    public MeetingDetails(String id, String location, ZonedDateTime start, ZonedDateTime end, String sourceId,
            String sourceTitle, String url, String exhibitorName, int mask, DefaultConstructorMarker marker) {
        // Bits 64 and 128 override url and exhibitorName, and any other bit changes nothing. For
        // example, mask 192 leaves both null, while mask 64 nulls url and keeps the given
        // exhibitorName.
        this(id, location, start, end, sourceId, sourceTitle, (mask & 64) != 0 ? null : url,
                (mask & 128) != 0 ? null : exhibitorName);
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public ZonedDateTime getStart() {
        return start;
    }

    public ZonedDateTime getEnd() {
        return end;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingDetails)) {
            return false;
        }
        MeetingDetails that = (MeetingDetails) other;
        // Each field is compared with null-tolerant areEqual, so details with a null url or
        // exhibitor still compare.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(location, that.location)
                && Intrinsics.areEqual(start, that.start) && Intrinsics.areEqual(end, that.end)
                && Intrinsics.areEqual(sourceId, that.sourceId) && Intrinsics.areEqual(sourceTitle, that.sourceTitle)
                && Intrinsics.areEqual(url, that.url) && Intrinsics.areEqual(exhibitorName, that.exhibitorName);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, nulls included.
        return java.util.Objects.hash(id, location, start, end, sourceId, sourceTitle, url, exhibitorName);
    }

    @Override
    public String toString() {
        return "MeetingDetails(id=" + id + ", location=" + location + ", start=" + start + ", end=" + end
                + ", sourceId=" + sourceId + ", sourceTitle=" + sourceTitle + ", url=" + url + ", exhibitorName="
                + exhibitorName + ")";
    }
}
