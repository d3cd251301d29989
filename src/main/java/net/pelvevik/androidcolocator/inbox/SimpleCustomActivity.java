/*
 * Immutable inbox activity holding an id, send time, seen flag, title and message, with value
 * equality over all five fields. Both the constructor and copy reject a null id, time, title or
 * message through Kotlin's non-null checks. withSeen derives a new instance by calling
 * copyWithDefaults with a bit mask saying which fields to take from the existing object, and that
 * method ends in copy, which builds the new object. Icon and colour resources come from
 * CustomActivity's default implementations rather than from this class.
 */
package net.pelvevik.androidcolocator.inbox;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleCustomActivity implements CustomActivity {
    private final String id;
    private final ZonedDateTime sentAt;
    private final boolean seen;
    private final String title;
    private final String message;

    public SimpleCustomActivity(String id, ZonedDateTime sentAt, boolean seen, String title, String message) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sentAt, "sentAt");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.sentAt = sentAt;
        this.seen = seen;
        this.title = title;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public ZonedDateTime getSentAt() {
        return this.sentAt;
    }

    /**
     * Takes every field from its arguments; to keep some current values, go through
     * copyWithDefaults with the matching mask bits set.
     */
    public final SimpleCustomActivity copy(String id, ZonedDateTime sentAt, boolean seen, String title, String message) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sentAt, "sentAt");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        return new SimpleCustomActivity(id, sentAt, seen, title, message);
    }

    /**
     * Delegates to the interface's shared default implementation, passing this instance so the
     * default can read its fields.
     */
    @Override
    public int getIconRes() {
        return CustomActivity.DefaultImpls.getIconRes(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleCustomActivity)) {
            return false;
        }
        SimpleCustomActivity simpleCustomActivity = (SimpleCustomActivity) other;
        // Fields are compared in declaration order and the first mismatch returns false; sentAt
        // uses ZonedDateTime.equals, so the same instant in different zones counts as different.
        if (!Intrinsics.areEqual(getId(), simpleCustomActivity.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSentAt(), simpleCustomActivity.getSentAt())) {
            return false;
        }
        if (getSeen() != simpleCustomActivity.getSeen()) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), simpleCustomActivity.getTitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(getMessage(), simpleCustomActivity.getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean getSeen() {
        return this.seen;
    }

    /**
     * Returns a new object and leaves this one unchanged; the null arguments are never used
     * because their bits are set, 27 being 1 + 2 + 8 + 16.
     */
    @Override
    public SimpleCustomActivity withSeen(boolean seen) {
        // 27 keeps every field except "seen"
        return copyWithDefaults(this, null, null, seen, null, null, 27, null);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Combines fields with the multiplier 31 in the same order equals checks them, so equal
        // objects get equal hashes; seen adds 1 when true and 0 when false.
        int result = ((getId().hashCode() * 31) + getSentAt().hashCode()) * 31;
        boolean seen = getSeen();
        if (seen) {
            seen = true;
        }
        return ((((result + (seen ? 1 : 0)) * 31) + getTitle().hashCode()) * 31) + getMessage().hashCode();
    }

    @Override
    public int getColorRes() {
        return CustomActivity.DefaultImpls.getColorRes(this);
    }

    @Override
    public String toString() {
        return "SimpleCustomActivity(id=" + getId() + ", sentAt=" + getSentAt() + ", seen=" + getSeen() + ", title=" + getTitle() + ", message=" + getMessage() + ")";
    }

    /**
     * Mask bits choose per field: 1 id, 2 sentAt, 4 seen, 8 title, 16 message; a set bit takes the
     * value from the given instance, a clear bit takes the argument. For example 27 is binary
     * 11011, so only seen comes from the argument. A clear bit paired with a null argument for id,
     * sentAt, title or message makes copy throw.
     */
    public static SimpleCustomActivity copyWithDefaults(SimpleCustomActivity simpleCustomActivity, String id, ZonedDateTime sentAt, boolean seen, String title, String message, int mask, Object marker) {
        String newId;
        ZonedDateTime newSentAt;
        boolean newSeen;
        String newTitle;
        String newMessage;
        if ((mask & 1) != 0) {
            newId = simpleCustomActivity.getId();
        } else {
            newId = id;
        }
        if ((mask & 2) != 0) {
            newSentAt = simpleCustomActivity.getSentAt();
        } else {
            newSentAt = sentAt;
        }
        if ((mask & 4) != 0) {
            newSeen = simpleCustomActivity.getSeen();
        } else {
            newSeen = seen;
        }
        if ((mask & 8) != 0) {
            newTitle = simpleCustomActivity.getTitle();
        } else {
            newTitle = title;
        }
        if ((mask & 16) != 0) {
            newMessage = simpleCustomActivity.getMessage();
        } else {
            newMessage = message;
        }
        return simpleCustomActivity.copy(newId, newSentAt, newSeen, newTitle, newMessage);
    }
}
