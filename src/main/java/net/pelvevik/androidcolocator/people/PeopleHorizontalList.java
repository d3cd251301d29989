/*
 * A list item that wraps a row of people shown as one horizontally scrolling entry, with optional
 * action text, its PeopleType and the full count behind the row. The view holder compares
 * totalCount with the size of people to decide whether the action button appears. Equality and
 * hashing cover all four fields.
 */
package net.pelvevik.androidcolocator.people;

import java.util.List;

import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleHorizontalList implements PersonListItem {
    private final List<Person> people;
    private final String secondaryActionText;
    private final PeopleType peopleType;
    private final int totalCount;

    public PeopleHorizontalList(List<? extends Person> people, String secondaryActionText, PeopleType peopleType, int totalCount) {
        Intrinsics.checkNotNullParameter(people, "people");
        Intrinsics.checkNotNullParameter(peopleType, "peopleType");
        // The list is kept by reference; the cast only narrows the wildcard type.
        this.people = (List<Person>) people;
        this.secondaryActionText = secondaryActionText;
        this.peopleType = peopleType;
        this.totalCount = totalCount;
    }

    public final List<Person> getPeople() {
        return people;
    }

    public final PeopleType getPeopleType() {
        return peopleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleHorizontalList)) {
            return false;
        }
        PeopleHorizontalList peopleHorizontalList = (PeopleHorizontalList) other;
        if (!Intrinsics.areEqual(people, peopleHorizontalList.people)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondaryActionText, peopleHorizontalList.secondaryActionText)) {
            return false;
        }
        if (peopleType != peopleHorizontalList.peopleType) {
            return false;
        }
        if (totalCount == peopleHorizontalList.totalCount) {
            return true;
        }
        return false;
    }

    @Override
    public String getId() {
        // Every instance returns the same id, the class's canonical name, so a recommended row and
        // an online row report the same id whatever their contents.
        String canonicalName = PeopleHorizontalList.class.getCanonicalName();
        // getCanonicalName gives null only for classes without one, such as anonymous or local
        // classes; this top-level class always has one.
        Intrinsics.checkNotNull(canonicalName);
        return canonicalName;
    }

    @Override
    public int hashCode() {
        int hashCode = people.hashCode() * 31;
        String actionText = secondaryActionText;
        // A null action text contributes 0, in step with equals treating two nulls as equal.
        return ((((hashCode + (actionText == null ? 0 : actionText.hashCode())) * 31) + peopleType.hashCode()) * 31) + totalCount;
    }

    public final String getSecondaryActionText() {
        return secondaryActionText;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "PeopleHorizontalList(people=" + people + ", secondaryActionText=" + secondaryActionText + ", peopleType=" + peopleType + ", totalCount=" + totalCount + ")";
    }
}
