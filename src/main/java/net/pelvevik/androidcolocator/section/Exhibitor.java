/*
 * Immutable record of an exhibitor: a required id, an optional event id and name, and a required
 * list of Section cards. copy builds a new instance from all four values. copyWithDefaults$default
 * fills any omitted value from an existing exhibitor before calling copy. Equality, hashing and
 * toString cover all four fields.
 */
package net.pelvevik.androidcolocator.section;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Exhibitor {
    private final List<Section> cards;
    private final String eventId;
    private final String id;
    private final String name;

    /**
     * Only id and cards are checked for null; eventId and name may be null.
     */
    public Exhibitor(String id2, String eventId2, String name2, List<? extends Section> cards2) {
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(cards2, "cards");
        this.id = id2;
        this.eventId = eventId2;
        this.name = name2;
        this.cards = (List) cards2;
    }

    /**
     * Each mask bit marks a field to keep from exhibitor: 1 is id, 2 is eventId, 4 is name and 8
     * is cards. For example, mask 6 keeps eventId and name and takes id and cards from the
     * arguments. The marker is ignored.
     */
    public static Exhibitor copyWithDefaults$default(Exhibitor exhibitor, String id, String eventId, String name, List cards, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = exhibitor.id;
        }
        if ((mask & 2) != 0) {
            eventId = exhibitor.eventId;
        }
        if ((mask & 4) != 0) {
            name = exhibitor.name;
        }
        if ((mask & 8) != 0) {
            cards = exhibitor.cards;
        }
        return exhibitor.copy(id, eventId, name, cards);
    }

    /**
     * Applies the same null checks as the constructor before building the new instance. The given
     * cards list reference is stored as is, so two instances can share one list.
     */
    public final Exhibitor copy(String id2, String eventId2, String name2, List<? extends Section> cards2) {
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(cards2, "cards");
        return new Exhibitor(id2, eventId2, name2, cards2);
    }

    public final String getId() {
        return this.id;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final List<Section> getCards() {
        return this.cards;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Exhibitor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((Exhibitor) other).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, ((Exhibitor) other).eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((Exhibitor) other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cards, ((Exhibitor) other).cards)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int eventIdHash;
        // Combines the fields in the order id, eventId, name, cards with multiplier 31, using 0
        // for a null eventId or name.
        int hashCode = this.id.hashCode() * 31;
        String eventId = this.eventId;
        int nameHash = 0;
        if (eventId == null) {
            eventIdHash = 0;
        } else {
            eventIdHash = eventId.hashCode();
        }
        int result = (hashCode + eventIdHash) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return ((result + nameHash) * 31) + this.cards.hashCode();
    }

    @Override
    public String toString() {
        return "Exhibitor(id=" + this.id + ", eventId=" + this.eventId + ", name=" + this.name + ", cards=" + this.cards + ")";
    }
}
