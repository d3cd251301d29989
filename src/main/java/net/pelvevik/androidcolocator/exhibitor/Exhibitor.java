/*
 * Immutable exhibitor record for list screens, built from the API's BasicExhibitorInfo fragment by
 * the Companion mapper. The static from method and both BasicExhibitorInfoMapper methods delegate
 * to that mapper. Only id and name must be non-null. copy builds a new instance from all nine
 * values, and copy$default takes masked fields from an existing instance, which is how a single
 * field such as the bookmark flag changes. equals and hashCode cover all nine fields, so an
 * exhibitor whose bookmark flips no longer equals its old copy.
 */
package net.pelvevik.androidcolocator.exhibitor;

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * An exhibitor as the exhibitor lists show it: name, type, booth, logo and bookmark state, plus
 * the group it is listed under. Value object: copies carry changes such as a toggled bookmark.
 */
public final class Exhibitor extends ListItem {
    /**
     * Single holder of the fragment mapping, reached directly or through the static wrappers.
     */
    public static final Companion Companion = new Companion();

    private final String id;
    private final String eventId;
    private final String name;
    private final String description;
    private final String booth;
    private final String type;
    private final String logoUrl;
    private final boolean isBookmarked;
    private final String groupName;

    public Exhibitor(String id, String eventId, String name, String description, String booth, String type,
            String logoUrl, boolean isBookmarked, String groupName) {
        // Only id and name are checked: a null for either throws here, and every other field may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.description = description;
        this.booth = booth;
        this.type = type;
        this.logoUrl = logoUrl;
        this.isBookmarked = isBookmarked;
        this.groupName = groupName;
    }

    /** Maps the BasicExhibitorInfo fragment; a missing bookmark flag counts as not bookmarked. */
    public static Exhibitor from(BasicExhibitorInfo info) {
        return Companion.from(info);
    }

    public final Exhibitor copy(String id, String eventId, String name, String description, String booth, String type,
            String logoUrl, boolean isBookmarked, String groupName) {
        return new Exhibitor(id, eventId, name, description, booth, type, logoUrl, isBookmarked, groupName);
    }

    /**
     * Each set mask bit keeps this exhibitor's value in place of the argument, in declaration
     * order: 1 id, 2 eventId, 4 name, 8 description, 16 booth, 32 type, 64 logoUrl, 128
     * isBookmarked, 256 groupName. 383 takes only the passed bookmark flag.
     */
    public static Exhibitor copy$default(Exhibitor exhibitor, String id, String eventId, String name, String description,
            String booth, String type, String logoUrl, boolean isBookmarked, String groupName, int mask, Object marker) {
        // Worked mask: 383 = 256 + 64 + 32 + 16 + 8 + 4 + 2 + 1. Every bit except 128 is set, so
        // all fields except isBookmarked come from exhibitor, and the result differs from it at
        // most in the bookmark flag.
        return exhibitor.copy(
                (mask & 1) != 0 ? exhibitor.id : id,
                (mask & 2) != 0 ? exhibitor.eventId : eventId,
                (mask & 4) != 0 ? exhibitor.name : name,
                (mask & 8) != 0 ? exhibitor.description : description,
                (mask & 16) != 0 ? exhibitor.booth : booth,
                (mask & 32) != 0 ? exhibitor.type : type,
                (mask & 64) != 0 ? exhibitor.logoUrl : logoUrl,
                (mask & 128) != 0 ? exhibitor.isBookmarked : isBookmarked,
                (mask & 256) != 0 ? exhibitor.groupName : groupName);
    }

    @Override
    public String getId() {
        return id;
    }

    public final String getEventId() {
        return eventId;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getBooth() {
        return booth;
    }

    public final String getType() {
        return type;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    /** The logo, as the image of list rows. */
    public final String getImage() {
        return logoUrl;
    }

    /** The exhibitor type ("Sponsor", "Start-up"), shown under the name. */
    public final String getSubtitle() {
        return type;
    }

    public final boolean isBookmarked() {
        return isBookmarked;
    }

    public final String getGroupName() {
        return groupName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Exhibitor)) {
            return false;
        }
        Exhibitor that = (Exhibitor) other;
        // Nullable fields go through Objects.equals, so two nulls match. id and name are non-null
        // by construction, so calling equals on them directly is enough.
        return id.equals(that.id) && Objects.equals(eventId, that.eventId) && name.equals(that.name)
                && Objects.equals(description, that.description) && Objects.equals(booth, that.booth)
                && Objects.equals(type, that.type) && Objects.equals(logoUrl, that.logoUrl)
                && isBookmarked == that.isBookmarked && Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal exhibitors hash alike.
        return Objects.hash(id, eventId, name, description, booth, type, logoUrl, isBookmarked, groupName);
    }

    @Override
    public String toString() {
        return "Exhibitor(id=" + id + ", eventId=" + eventId + ", name=" + name + ", description=" + description
                + ", booth=" + booth + ", type=" + type + ", logoUrl=" + logoUrl + ", isBookmarked=" + isBookmarked
                + ", groupName=" + groupName + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final Exhibitor from(BasicExhibitorInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            // The fragment's flag is a nullable Boolean. The null check below treats null as false
            // instead of unboxing it.
            Boolean bookmarked = info.isBookmarked();
            BasicExhibitorInfo.GroupBy groupBy = info.getGroupBy();
            // The event id is read from the event's basic-info fragment. A missing groupBy gives a
            // null groupName.
            return new Exhibitor(info.getId(), info.getEvent().getFragments().getEventBasicInfo().getId(), info.getName(),
                    info.getDescription(), info.getBooth(), info.getType(), info.getLogoUrl(),
                    bookmarked != null && bookmarked, groupBy == null ? null : groupBy.getName());
        }
    }

    /** The same mapping for callers that hold the fragment of an ad or a notification. */
    public static final class BasicExhibitorInfoMapper {
        private BasicExhibitorInfoMapper() {
        }

        /**
         * Gives the same result as toExhibitor and Exhibitor.from, since all three call
         * Companion.from.
         */
        public static Exhibitor map(BasicExhibitorInfo info) {
            return Companion.from(info);
        }

        public static Exhibitor toExhibitor(BasicExhibitorInfo info) {
            return Companion.from(info);
        }
    }
}
