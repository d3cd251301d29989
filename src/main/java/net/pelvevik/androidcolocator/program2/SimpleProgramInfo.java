/*
 * Serializable value describing a program by id, title, bookmark flag, start and end time and
 * format. Every field except the flag must be non-null at construction. Equality checks all six
 * fields, comparing format by reference. The hash folds the same six in the same order, so
 * instances work as keys in hash maps and sets. Java serialization of an instance also needs
 * ZonedDateTime and ProgramFormat values to be serializable.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SimpleProgramInfo implements Serializable {

    static {
        new Companion(null);
    }

    private final String id;
    private final String title;
    /**
     * Part of equality and hashing, so toggling the bookmark means building a new, unequal
     * instance.
     */
    private final boolean isBookmarked;
    private final ZonedDateTime startsAt;
    private final ZonedDateTime endsAt;
    private final ProgramFormat format;

    /**
     * Each check throws naming the first null parameter, and all of them run before any field is
     * assigned; isBookmarked, being a primitive, is not checked.
     */
    public SimpleProgramInfo(String id, String title, boolean isBookmarked, ZonedDateTime startsAt, ZonedDateTime endsAt, ProgramFormat format) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startsAt, "startsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        Intrinsics.checkNotNullParameter(format, "format");

        this.id = id;
        this.title = title;
        this.isBookmarked = isBookmarked;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.format = format;
    }

    public final ZonedDateTime getEndsAt() {
        return this.endsAt;
    }

    public final ProgramFormat getFormat() {
        return this.format;
    }

    public final String getId() {
        return this.id;
    }

    public final ZonedDateTime getStartsAt() {
        return this.startsAt;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleProgramInfo)) {
            return false;
        }
        SimpleProgramInfo program2 = (SimpleProgramInfo) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, program2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, program2.title)) {
            return false;
        }
        if (this.isBookmarked != program2.isBookmarked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startsAt, program2.startsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endsAt, program2.endsAt)) {
            return false;
        }
        return this.format == program2.format;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.id.hashCode() * 31) + this.title.hashCode();
        int hashCode2 = this.isBookmarked ? 1 : 0;
        // Example: id hash 1, title hash 2, bookmarked true, and start, end and format hashes 3, 4
        // and 5 give 1*31+2 = 33, then 33*31+1 = 1024, 1024*31+3 = 31747, 31747*31+4 = 984161 and
        // 984161*31+5 = 30508996; larger values wrap around in int arithmetic.
        return (((((((hashCode * 31) + hashCode2) * 31) + this.startsAt.hashCode()) * 31) + this.endsAt.hashCode()) * 31) + this.format.hashCode();
    }

    @Override
    public String toString() {
        return "SimpleProgramInfo(id=" + this.id + ", title=" + this.title + ", isBookmarked=" + this.isBookmarked + ", startsAt=" + this.startsAt + ", endsAt=" + this.endsAt + ", format=" + this.format + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
