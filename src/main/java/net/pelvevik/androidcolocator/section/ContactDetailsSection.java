/*
 * Section that carries a pair of a string and a list of info rows, and is compared, hashed and
 * printed by that pair alone.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.info.InfoRow;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ContactDetailsSection extends Section {

    private final Pair<String, List<InfoRow>> section;

    /**
     * Throws at once if the pair is null. The unchecked cast lets a list of any InfoRow subtype be
     * stored as List<InfoRow>.
     */
    public ContactDetailsSection(Pair<String, ? extends List<? extends InfoRow>> section) {
        super(null);
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = (Pair) section;
    }

    public final Pair<String, List<InfoRow>> getSection() {
        return this.section;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactDetailsSection)) {
            return false;
        }
        // Intrinsics.areEqual delegates to the pair's equals, so two sections match when both the
        // string and the row list are equal.
        if (!Intrinsics.areEqual(this.section, ((ContactDetailsSection) other).section)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.section.hashCode();
    }

    @Override
    public String toString() {
        return "ContactDetailsSection(section=" + this.section + ")";
    }
}
