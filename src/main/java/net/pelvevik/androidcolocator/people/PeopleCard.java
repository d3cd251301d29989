package net.pelvevik.androidcolocator.people;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value holder for a card of people. equals and hashCode cover title, members, totalCount and
 * identifier. moreAvailable follows from two of these.
 */
public final class PeopleCard {
    private final Integer title;
    private final List<PersonListItem> members;
    private final int totalCount;
    private final String identifier;
    private final boolean moreAvailable;

    public PeopleCard(Integer num, List<? extends PersonListItem> list, int totalCount, String str) {
        Intrinsics.checkNotNullParameter(list, "members");
        title = num;
        // The list is kept by reference, not copied.
        members = (List<PersonListItem>) list;
        this.totalCount = totalCount;
        identifier = str;
        // Computed once here from the list as passed. Example: totalCount 12 with 5 members gives
        // true, and 5 with 5 gives false.
        moreAvailable = totalCount > list.stream().filter(item -> !(item instanceof Header)).count();
    }

    /**
     * Bit 8 of mask means identifier was not supplied, so it becomes null. Other bits are ignored
     * here.
     */
    public PeopleCard(Integer num, List list, int totalCount, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(num, list, totalCount, (mask & 8) != 0 ? null : str);
    }

    /**
     * Each set bit keeps the current value: 1 title, 2 members, 4 totalCount, 8 identifier.
     * Example: mask 6 keeps members and totalCount and takes num and str as given.
     */
    public static PeopleCard copy$default(PeopleCard peopleCard, Integer num, List list, int totalCount, String str, int mask, Object marker) {
        if ((mask & 1) != 0) {
            num = peopleCard.title;
        }
        if ((mask & 2) != 0) {
            list = peopleCard.members;
        }
        if ((mask & 4) != 0) {
            totalCount = peopleCard.totalCount;
        }
        if ((mask & 8) != 0) {
            str = peopleCard.identifier;
        }
        return peopleCard.copy(num, list, totalCount, str);
    }

    public final PeopleCard copy(Integer num, List<? extends PersonListItem> list, int totalCount, String str) {
        Intrinsics.checkNotNullParameter(list, "members");
        return new PeopleCard(num, list, totalCount, str);
    }

    public final boolean isMoreAvailable() {
        return moreAvailable;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final List<PersonListItem> getMembers() {
        return members;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleCard)) {
            return false;
        }
        PeopleCard peopleCard = (PeopleCard) other;
        if (!Intrinsics.areEqual(title, peopleCard.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(members, peopleCard.members)) {
            return false;
        }
        if (totalCount != peopleCard.totalCount) {
            return false;
        }
        if (Intrinsics.areEqual(identifier, peopleCard.identifier)) {
            return true;
        }
        return false;
    }

    public final Integer getTitle() {
        return title;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public int hashCode() {
        Integer num = title;
        return ((((((num == null ? 0 : num.hashCode()) * 31) + members.hashCode()) * 31) + totalCount) * 31) + (identifier != null ? identifier.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PeopleCard(title=" + title + ", members=" + members + ", totalCount=" + totalCount + ", identifier=" + identifier + ")";
    }
}
