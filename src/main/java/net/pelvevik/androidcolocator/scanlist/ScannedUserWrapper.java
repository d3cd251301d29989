/*
 * An Item row that wraps one Person. Equality, hash and text come from that person alone, so two
 * rows for equal persons are equal.
 */
package net.pelvevik.androidcolocator.scanlist;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;

/**
 * A row of the offline-scan list for a person whose scan has been synchronized.
 */
public final class ScannedUserWrapper extends Item {
    private final Person person;

    public ScannedUserWrapper(Person person) {
        super(null);
        // A null person throws here, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(person, "person");
        this.person = person;
    }

    public final Person getPerson() {
        return this.person;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ScannedUserWrapper && Intrinsics.areEqual(this.person, ((ScannedUserWrapper) other).person));
    }

    @Override
    public int hashCode() {
        return this.person.hashCode();
    }

    @Override
    public String toString() {
        // The text labels this row PersonItem rather than by its class name, so log searches need
        // that label.
        return "PersonItem(person=" + this.person + ")";
    }
}
