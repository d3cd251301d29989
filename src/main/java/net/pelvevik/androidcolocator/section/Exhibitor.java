package net.pelvevik.androidcolocator.section;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The id and cards must be non-null. The eventId and name may be null, and equality and hashing
 * allow for that.
 */
public final class Exhibitor {
    private final List<Section> cards;
    private final String eventId;
    private final String id;
    private final String name;

    public Exhibitor(String id2, String eventId2, String name2, List<? extends Section> cards2) {
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(cards2, "cards");
        this.id = id2;
        this.eventId = eventId2;
        this.name = name2;
        this.cards = (List) cards2;
    }

    /**
     * Each mask bit keeps the current value in place of the argument: 1 id, 2 eventId, 4 name, 8
     * cards. A mask of 5 keeps id and name and takes the passed eventId and cards. The last
     * argument is never read.
     */
    public static Exhibitor copyWithDefaults$default(Exhibitor exhibitor, String str, String str2, String str3, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            str = exhibitor.id;
        }
        if ((i & 2) != 0) {
            str2 = exhibitor.eventId;
        }
        if ((i & 4) != 0) {
            str3 = exhibitor.name;
        }
        if ((i & 8) != 0) {
            list = exhibitor.cards;
        }
        return exhibitor.copy(str, str2, str3, list);
    }

    /**
     * Applies the same null checks as the constructor, so a null id or cards fails here as well.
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
        // Combines the fields in declaration order with a multiplier of 31. A null eventId or name
        // contributes 0, while id and cards are dereferenced directly.
        int i;
        int hashCode = this.id.hashCode() * 31;
        String str = this.eventId;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = (hashCode + i) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return ((i3 + i2) * 31) + this.cards.hashCode();
    }

    @Override
    public String toString() {
        return "Exhibitor(id=" + this.id + ", eventId=" + this.eventId + ", name=" + this.name + ", cards=" + this.cards + ")";
    }
}
