/*
 * Immutable inbox activity like the plain one but with a URL as a sixth field, and value equality
 * over all six fields. Both the constructor and copy reject a null id, time, title, message or url
 * through Kotlin's non-null checks. withSeen derives a new instance by calling copyWithDefaults
 * with a bit mask saying which fields to keep from the existing object, and that method ends in
 * copy, which builds the result. Icon and colour resources come from CustomActivity's default
 * implementations; getUrl is the only accessor not declared by that interface.
 */
package net.pelvevik.androidcolocator.inbox;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class UrlActivity implements CustomActivity {
    private final String id;
    private final ZonedDateTime sentAt;
    private final boolean seen;
    private final String title;
    private final String message;
    private final String url;

    public UrlActivity(String id, ZonedDateTime sentAt, boolean seen, String title, String message, String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sentAt, "sentAt");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.sentAt = sentAt;
        this.seen = seen;
        this.title = title;
        this.message = message;
        this.url = url;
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
    public final UrlActivity copy(String id, ZonedDateTime sentAt, boolean seen, String title, String message, String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sentAt, "sentAt");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(url, "url");
        return new UrlActivity(id, sentAt, seen, title, message, url);
    }

    @Override
    public int getIconRes() {
        // Delegates to the interface's shared default implementation, passing this instance so the
        // default can read its fields.
        return CustomActivity.DefaultImpls.getIconRes(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlActivity)) {
            return false;
        }
        UrlActivity urlActivity = (UrlActivity) other;
        // Fields are compared in declaration order and the first mismatch returns false, so two
        // activities differing only in url are unequal.
        if (!Intrinsics.areEqual(getId(), urlActivity.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSentAt(), urlActivity.getSentAt())) {
            return false;
        }
        if (getSeen() != urlActivity.getSeen()) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), urlActivity.getTitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(getMessage(), urlActivity.getMessage())) {
            return false;
        }
        // url is read from the field directly because it has no getter on the interface used by
        // the other comparisons.
        if (!Intrinsics.areEqual(this.url, urlActivity.url)) {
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
     * because their bits are set, 59 being 1 + 2 + 8 + 16 + 32.
     */
    @Override
    public UrlActivity withSeen(boolean seen) {
        // 59 keeps every field except "seen"
        return copyWithDefaults(this, null, null, seen, null, null, null, 59, null);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        int result = ((getId().hashCode() * 31) + getSentAt().hashCode()) * 31;
        boolean seen = getSeen();
        if (seen) {
            seen = true;
        }
        // Combines fields with the multiplier 31 in the same order equals checks them, with url
        // last, so equal objects get equal hashes; seen adds 1 when true and 0 when false.
        return ((((((result + (seen ? 1 : 0)) * 31) + getTitle().hashCode()) * 31) + getMessage().hashCode()) * 31) + this.url.hashCode();
    }

    @Override
    public int getColorRes() {
        return CustomActivity.DefaultImpls.getColorRes(this);
    }

    @Override
    public String toString() {
        return "UrlActivity(id=" + getId() + ", sentAt=" + getSentAt() + ", seen=" + getSeen() + ", title=" + getTitle() + ", message=" + getMessage() + ", url=" + this.url + ")";
    }

    /**
     * Mask bits choose per field: 1 id, 2 sentAt, 4 seen, 8 title, 16 message, 32 url; a set bit
     * takes the value from the given instance, a clear bit takes the argument. For example 59 is
     * binary 111011, so only seen comes from the argument. A clear bit paired with a null argument
     * for a non-null field makes copy throw.
     */
    public static UrlActivity copyWithDefaults(UrlActivity urlActivity, String id, ZonedDateTime sentAt, boolean seen, String title, String message, String url, int mask, Object marker) {
        String newId;
        ZonedDateTime newSentAt;
        boolean newSeen;
        String newTitle;
        String newMessage;
        String newUrl;
        if ((mask & 1) != 0) {
            newId = urlActivity.getId();
        } else {
            newId = id;
        }
        if ((mask & 2) != 0) {
            newSentAt = urlActivity.getSentAt();
        } else {
            newSentAt = sentAt;
        }
        if ((mask & 4) != 0) {
            newSeen = urlActivity.getSeen();
        } else {
            newSeen = seen;
        }
        if ((mask & 8) != 0) {
            newTitle = urlActivity.getTitle();
        } else {
            newTitle = title;
        }
        if ((mask & 16) != 0) {
            newMessage = urlActivity.getMessage();
        } else {
            newMessage = message;
        }
        if ((mask & 32) != 0) {
            newUrl = urlActivity.url;
        } else {
            newUrl = url;
        }
        return urlActivity.copy(newId, newSentAt, newSeen, newTitle, newMessage, newUrl);
    }
}
