/*
 * Immutable snapshot of a program summary: title, image, bookmark state and whether it may change,
 * seat limit and attendee count, times, type, place, tags, stream, discussion with a live flag,
 * web domain, roundtable, format and whether to show the start. Only title, startsAt, endsAt and
 * format are checked for null, and equals and hashCode treat other nulls as ordinary values.
 * Changes go through copy, which builds a new instance. copy$default keeps chosen fields, and the
 * mask constructor fills chosen arguments with defaults.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.core.ui.adapter.program.ProgramFormat;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SummarySection extends ClassNamedBase {

    private final String appWebDomain;
    /**
     * Not checked against seatLimit; any int, including a negative one, is accepted.
     */
    private final int attendeesCount;
    private final boolean allowBookmarkChange;
    private final boolean discussionLive;
    private final Discussion discussion;
    private final boolean isBookmarked;
    /**
     * The mask constructor sets this to true when its bit is on.
     */
    private final boolean displayStartsAt;
    private final ZonedDateTime endsAt;
    private final ZonedDateTime startsAt;
    private final ProgramFormat format;
    private final String imageUrl;
    private final String place;

    private final VideoStream stream;
    private final String title;
    /**
     * May be null, and the mask constructor defaults it to null.
     */
    private final RoundtableComponent2 roundtable;
    private final int seatLimit;
    private final List<TextTag> tags;
    private final String type;

    /**
     * Arguments are stored as given, so the tags list is shared with the caller; changing it
     * afterwards changes this section's equality and hash.
     */
    public SummarySection(String title, String imageUrl, boolean isBookmarked, boolean allowBookmarkChange, int seatLimit, int attendeesCount, ZonedDateTime startsAt, ZonedDateTime endsAt, String type, String place, List<TextTag> tags, VideoStream stream, Discussion discussion, boolean discussionLive, String appWebDomain, RoundtableComponent2 roundtable, ProgramFormat format, boolean displayStartsAt) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startsAt, "startsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        Intrinsics.checkNotNullParameter(format, "format");

        this.title = title;
        this.imageUrl = imageUrl;
        this.isBookmarked = isBookmarked;
        this.allowBookmarkChange = allowBookmarkChange;
        this.seatLimit = seatLimit;
        this.attendeesCount = attendeesCount;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.type = type;
        this.place = place;
        this.tags = tags;
        this.stream = stream;
        this.discussion = discussion;
        this.discussionLive = discussionLive;
        this.appWebDomain = appWebDomain;
        this.roundtable = roundtable;
        this.format = format;
        this.displayStartsAt = displayStartsAt;
    }

    // Bits set in mask select the default value for the matching argument
    public SummarySection(String title, String imageUrl, boolean isBookmarked, boolean allowBookmarkChange, int seatLimit, int attendeesCount, ZonedDateTime startsAt, ZonedDateTime endsAt, String type, String place, List tags, VideoStream stream, Discussion discussion, boolean discussionLive, String appWebDomain, RoundtableComponent2 roundtable, ProgramFormat format, boolean displayStartsAt, int mask, DefaultConstructorMarker marker) {
        // Bit 2^(n-1) belongs to the n-th argument, so 2048 is stream, 8192 discussionLive, 16384
        // appWebDomain, 32768 roundtable and 131072 displayStartsAt. Only these five have
        // defaults: null for stream, appWebDomain and roundtable, false for discussionLive and
        // true for displayStartsAt. Example: mask 2048+131072 = 133120 drops the given stream and
        // forces displayStartsAt to true. Other bits change nothing, so title, startsAt, endsAt
        // and format must still be passed non-null.
        this(title, imageUrl, isBookmarked, allowBookmarkChange, seatLimit, attendeesCount, startsAt, endsAt, type, place, tags, (mask & 2048) != 0 ? null : stream,
                discussion, (mask & 8192) != 0 ? false : discussionLive, (mask & 16384) != 0 ? null : appWebDomain, (mask & 32768) != 0 ? null : roundtable,
                format, (mask & 131072) != 0 ? true : displayStartsAt);

    }

    // Bits set in mask keep the current value of the matching field
    public static SummarySection copy$default(SummarySection summarySection, String title, String imageUrl, boolean isBookmarked, boolean allowBookmarkChange, int seatLimit, int attendeesCount, ZonedDateTime startsAt, ZonedDateTime endsAt, String type, String place, List tags, VideoStream stream, Discussion discussion, boolean discussionLive, String appWebDomain, RoundtableComponent2 roundtable, ProgramFormat format, boolean displayStartsAt, int mask, Object obj) {
        // Bit 2^(n-1) keeps the n-th field, running from 1 for title to 131072 for
        // displayStartsAt. Example: mask 131071 keeps every field except displayStartsAt, which is
        // taken from the argument. Passed values still go through copy's checks, so a null title,
        // startsAt, endsAt or format given with its bit clear throws there.
        return summarySection.copy((mask & 1) != 0 ? summarySection.title : title, (mask & 2) != 0 ? summarySection.imageUrl : imageUrl, (mask & 4) != 0 ? summarySection.isBookmarked : isBookmarked, (mask & 8) != 0 ? summarySection.allowBookmarkChange : allowBookmarkChange, (mask & 16) != 0 ? summarySection.seatLimit : seatLimit, (mask & 32) != 0 ? summarySection.attendeesCount : attendeesCount, (mask & 64) != 0 ? summarySection.startsAt : startsAt, (mask & 128) != 0 ? summarySection.endsAt : endsAt, (mask & 256) != 0 ? summarySection.type : type, (mask & 512) != 0 ? summarySection.place : place, (mask & 1024) != 0 ? summarySection.tags : tags, (mask & 2048) != 0 ? summarySection.stream : stream, (mask & 4096) != 0 ? summarySection.discussion : discussion, (mask &
                8192) != 0 ? summarySection.discussionLive : discussionLive, (mask & 16384) != 0 ? summarySection.appWebDomain : appWebDomain, (mask & 32768) != 0 ? summarySection.roundtable : roundtable, (mask & 65536) != 0 ? summarySection.format : format, (mask & 131072) != 0 ? summarySection.displayStartsAt : displayStartsAt);

    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPlace() {
        return this.place;
    }

    public final RoundtableComponent2 getRoundtable() {
        return this.roundtable;
    }

    public final int getSeatLimit() {
        return this.seatLimit;
    }

    public final ZonedDateTime getStartsAt() {
        return this.startsAt;
    }

    public final VideoStream getStream() {
        return this.stream;
    }

    public final List<TextTag> getTags() {
        return this.tags;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }

    /**
     * Runs the same four null checks as the constructor so a null fails before construction; the
     * current instance is left unchanged.
     */
    public final SummarySection copy(
            String title,
            String imageUrl,
            boolean isBookmarked,
            boolean allowBookmarkChange,
            int seatLimit,
            int attendeesCount,
            ZonedDateTime startsAt,
            ZonedDateTime endsAt,
            String type,
            String place,
            List<TextTag > tags, VideoStream stream,
            Discussion discussion,
            boolean discussionLive,
            String appWebDomain,
            RoundtableComponent2 roundtable,
            ProgramFormat format,
            boolean displayStartsAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startsAt, "startsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        Intrinsics.checkNotNullParameter(format, "format");

        return new SummarySection(title, imageUrl, isBookmarked, allowBookmarkChange, seatLimit, attendeesCount, startsAt, endsAt, type, place, tags, stream, discussion, discussionLive, appWebDomain, roundtable, format, displayStartsAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SummarySection)) {
            return false;
        }
        SummarySection summarySection = (SummarySection) other;
        // Fields are compared in constructor order and the first mismatch returns false; format is
        // compared by reference, the other objects through null-tolerant areEqual.
        if (!Intrinsics.areEqual(this.title, summarySection.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, summarySection.imageUrl)) {
            return false;
        }
        if (this.isBookmarked != summarySection.isBookmarked) {
            return false;
        }
        if (this.allowBookmarkChange != summarySection.allowBookmarkChange) {
            return false;
        }
        if (this.seatLimit != summarySection.seatLimit) {
            return false;
        }
        if (this.attendeesCount != summarySection.attendeesCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startsAt, summarySection.startsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endsAt, summarySection.endsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, summarySection.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.place, summarySection.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, summarySection.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stream, summarySection.stream)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discussion, summarySection.discussion)) {
            return false;
        }
        if (this.discussionLive != summarySection.discussionLive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appWebDomain, summarySection.appWebDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundtable, summarySection.roundtable)) {
            return false;
        }
        if (this.format != summarySection.format) {
            return false;
        }
        return this.displayStartsAt == summarySection.displayStartsAt;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, multiplying by 31 between steps, with null references
        // adding 0 and booleans adding 1 or 0. Example: title hash 10 and a null imageUrl give
        // (10*31+0)*31 = 9610, and isBookmarked true then makes it 9611.
        int hashCode = this.title.hashCode() * 31;

        int hashCode2 = (hashCode + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        int hashCode3 = this.isBookmarked ? 1 : 0;
        int hashCode4 = this.allowBookmarkChange ? 1 : 0;
        int hashCode5 = this.startsAt.hashCode();
        int hashCode6 = this.endsAt.hashCode();
        // seatLimit and attendeesCount go in as raw ints; overflow in this chain wraps silently,
        // and equal sections still get equal hashes.
        int hashCode7 = ((((((hashCode2 + hashCode3) * 31 + hashCode4) * 31 + this.seatLimit) * 31 + this.attendeesCount) * 31 + hashCode5) * 31 + hashCode6) * 31;
        int hashCode8 = (hashCode7 + (this.type == null ? 0 : this.type.hashCode())) * 31;
        int hashCode9 = (hashCode8 + (this.place == null ? 0 : this.place.hashCode())) * 31;
        int hashCode10 = (hashCode9 + (this.tags == null ? 0 : this.tags.hashCode())) * 31;
        int hashCode11 = (hashCode10 + (this.stream == null ? 0 : this.stream.hashCode())) * 31;
        int hashCode12 = (hashCode11 + (this.discussion == null ? 0 : this.discussion.hashCode())) * 31;
        int hashCode13 = (hashCode12 + (this.discussionLive ? 1 : 0)) * 31;
        int hashCode14 = (hashCode13 + (this.appWebDomain == null ? 0 : this.appWebDomain.hashCode())) * 31;
        // format cannot be null here, so it is hashed directly, like title, startsAt and endsAt.
        int hashCode15 = ((hashCode14 + (this.roundtable == null ? 0 : this.roundtable.hashCode())) * 31 + this.format.hashCode()) * 31;
        return hashCode15 + (this.displayStartsAt ? 1 : 0);
    }

    public final boolean getAllowBookmarkChange() {
        return this.allowBookmarkChange;
    }

    public final int getAttendeesCount() {
        return this.attendeesCount;
    }

    public final Discussion getDiscussion() {
        return this.discussion;
    }

    @Override
    public String toString() {
        return "SummarySection(title=" + this.title + ", imageUrl=" + this.imageUrl + ", isBookmarked=" + this.isBookmarked + ", allowBookmarkChange=" + this.allowBookmarkChange + ", seatLimit=" + this.seatLimit + ", attendeesCount=" + this.attendeesCount + ", startsAt=" + this.startsAt + ", endsAt=" + this.endsAt + ", type=" + this.type + ", place=" + this.place + ", tags=" + this.tags + ", stream=" + this.stream + ", discussion=" + this.discussion + ", discussionLive=" + this.discussionLive + ", appWebDomain=" + this.appWebDomain + ", roundtable=" + this.roundtable + ", format=" + this.format + ", displayStartsAt=" + this.displayStartsAt + ")";
    }

    public final boolean isDiscussionLive() {
        return this.discussionLive;
    }

    /**
     * True unless a caller passed false, since the mask constructor defaults it to true.
     */
    public final boolean isDisplayStartsAt() {
        return this.displayStartsAt;
    }

    public final ZonedDateTime getEndsAt() {
        return this.endsAt;
    }

    public final ProgramFormat getFormat() {
        return this.format;
    }
}
