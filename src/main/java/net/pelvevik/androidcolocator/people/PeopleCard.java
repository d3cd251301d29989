/*
 * An immutable value holding an optional title, a list of items, a total count and an identifier.
 * It works out once, at construction, whether more entries exist than the list holds. copy and
 * copy$default build new instances with chosen fields replaced. Equality and hashing cover the
 * four constructor values, while the derived flag follows from them.
 */
package net.pelvevik.androidcolocator.people;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PeopleCard {
    private final Integer title;
    private final List<PersonListItem> members;
    private final int totalCount;
    private final String identifier;
    private final boolean moreAvailable;

    public PeopleCard(Integer title, List<? extends PersonListItem> members, int totalCount, String identifier) {
        Intrinsics.checkNotNullParameter(members, "members");
        this.title = title;
        // The list is kept by reference and not copied; the cast only widens the wildcard type.
        this.members = (List<PersonListItem>) members;
        this.totalCount = totalCount;
        this.identifier = identifier;
        // Headers are left out of the count. Example: totalCount 10 with 6 members, 2 of them
        // headers, counts 4 people, so moreAvailable is true.
        moreAvailable = totalCount > members.stream().filter(item -> !(item instanceof Header)).count();
    }

    public PeopleCard(Integer title, List members, int totalCount, String identifier, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 8 matters here: it drops the passed identifier to null. Other bits and the
        // marker are ignored.
        this(title, members, totalCount, (mask & 8) != 0 ? null : identifier);
    }

    /**
     * Each set bit keeps the current value: 1 title, 2 members, 4 totalCount, 8 identifier.
     * Example: mask 6 keeps members and totalCount and takes title and identifier as given.
     */
    public static PeopleCard copy$default(PeopleCard peopleCard, Integer title, List members, int totalCount, String identifier, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = peopleCard.title;
        }
        if ((mask & 2) != 0) {
            members = peopleCard.members;
        }
        if ((mask & 4) != 0) {
            totalCount = peopleCard.totalCount;
        }
        if ((mask & 8) != 0) {
            identifier = peopleCard.identifier;
        }
        // copy checks members for null again, so a null list passed with bit 2 clear throws.
        return peopleCard.copy(title, members, totalCount, identifier);
    }

    public final PeopleCard copy(Integer title, List<? extends PersonListItem> members, int totalCount, String identifier) {
        Intrinsics.checkNotNullParameter(members, "members");
        return new PeopleCard(title, members, totalCount, identifier);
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
        Integer title = this.title;
        // Combines the same four fields that equals compares, using multiplier 31; a null title or
        // identifier contributes 0.
        return ((((((title == null ? 0 : title.hashCode()) * 31) + members.hashCode()) * 31) + totalCount) * 31) + (identifier != null ? identifier.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PeopleCard(title=" + title + ", members=" + members + ", totalCount=" + totalCount + ", identifier=" + identifier + ")";
    }
}
