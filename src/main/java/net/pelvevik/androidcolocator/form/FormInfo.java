/*
 * Immutable metadata for one form: id, creation, start and end times, permission and voting flags,
 * title, voter count and a loading flag. It implements Form directly, and SingleSelectForm and
 * MultiSelectForm delegate their Form getters to it. BaseForm.setLoading rebuilds one with a new
 * loading value, so changing a form's metadata means building a new FormInfo. Equality and hashing
 * cover all nine fields.
 */
package net.pelvevik.androidcolocator.form;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormInfo implements Form {
    private final String id;
    private final ZonedDateTime createdAt;
    /**
     * Nullable, as is endTime; hashCode adds 0 for either of them when null.
     */
    private final ZonedDateTime startTime;
    private final ZonedDateTime endTime;
    private final boolean allowedToManage;
    private final boolean canVote;
    private final String title;
    private final int votersCount;
    private final boolean loading;

    public FormInfo(String id, ZonedDateTime createdAt, ZonedDateTime startTime, ZonedDateTime endTime, boolean allowedToManage, boolean canVote, String title, int votersCount, boolean loading) {
        super();
        this.id = id;
        this.createdAt = createdAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.allowedToManage = allowedToManage;
        this.canVote = canVote;
        this.title = title;
        this.votersCount = votersCount;
        this.loading = loading;
    }

    // Bit 256 in mask makes loading default to false.
    public FormInfo(String id, ZonedDateTime createdAt, ZonedDateTime startTime, ZonedDateTime endTime, boolean allowedToManage, boolean canVote, String title, int votersCount, boolean loading, int mask, DefaultConstructorMarker marker) {
        // Only bit 256 is tested and every other mask bit is ignored, so the other eight arguments
        // are always taken as passed. With mask 256 and loading true, the result still has loading
        // false.
        this(id, createdAt, startTime, endTime, allowedToManage, canVote, title, votersCount, (mask & 256) != 0 ? false : loading);
    }

    public boolean isLoading() {
        return this.loading;
    }

    public boolean canVote() {
        return this.canVote;
    }

    public String toString() {
        return "FormInfo(id=" + this.getId() + ", createdAt=" + this.getCreatedAt() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", isAllowedToManage=" + this.isAllowedToManage() + ", canVote=" + this.canVote() + ", title=" + this.getTitle() + ", votersCount=" + this.getVotersCount() + ", isLoading=" + this.isLoading() + ")";
    }

    public int hashCode() {
        // Fields are folded in declaration order as result*31+field. id, createdAt and title are
        // hashed without null checks, so they must be non-null.
        int result = this.getId().hashCode();
        result = result * 31 + this.getCreatedAt().hashCode();
        result = result * 31 + (this.getStartTime() == null ? 0 : this.getStartTime().hashCode());
        result = result * 31 + (this.getEndTime() == null ? 0 : this.getEndTime().hashCode());
        result = result * 31 + (this.isAllowedToManage() ? 1 : 0);
        result = result * 31 + (this.canVote() ? 1 : 0);
        result = result * 31 + this.getTitle().hashCode();
        // Integer.hashCode returns the int itself, so votersCount adds its raw value.
        result = result * 31 + Integer.hashCode(this.getVotersCount());
        result = result * 31 + (this.isLoading() ? 1 : 0);
        return result;
    }

    public boolean equals(Object other) {
        compare: {
            // The compare block only groups the identity shortcut: the same reference falls
            // through to return true without checking any field.
            if (this != other) {
                if (!(other instanceof net.pelvevik.androidcolocator.form.FormInfo)) {
                    return false;
                }

                net.pelvevik.androidcolocator.form.FormInfo that = (net.pelvevik.androidcolocator.form.FormInfo)other;
                // areEqual treats two nulls as equal, so forms with no start or end time can still
                // match; one differing field out of the nine returns false.
                if (!Intrinsics.areEqual(this.getId(), that.getId()) || !Intrinsics.areEqual(this.getCreatedAt(), that.getCreatedAt()) || !Intrinsics.areEqual(this.getStartTime(), that.getStartTime()) || !Intrinsics.areEqual(this.getEndTime(), that.getEndTime()) || this.isAllowedToManage() != that.isAllowedToManage() || this.canVote() != that.canVote() || !Intrinsics.areEqual(this.getTitle(), that.getTitle()) || this.getVotersCount() != that.getVotersCount() || this.isLoading() != that.isLoading()) {
                    return false;
                }
            }

            return true;
        }
    }

    public String getId() {
        return this.id;
    }

    public ZonedDateTime getCreatedAt() {
        return this.createdAt;
    }

    public ZonedDateTime getStartTime() {
        return this.startTime;
    }

    public ZonedDateTime getEndTime() {
        return this.endTime;
    }

    public boolean isAllowedToManage() {
        return this.allowedToManage;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVotersCount() {
        return this.votersCount;
    }
}
