/*
 * Lists the fields a contact list can be sorted by and maps each one to the SectionGrouper that
 * orders and sections contacts for it. fromValue turns stored names back into constants and falls
 * back to NAME for text it does not recognize.
 */
package com.dravono.apps.android.ui.contacts;

import net.pelvevik.androidcolocator.contactsort.CompanySectionGrouper;
import net.pelvevik.androidcolocator.contactsort.DateSectionGrouper;
import net.pelvevik.androidcolocator.contactsort.FirstNameSectionGrouper;
import net.pelvevik.androidcolocator.contactsort.LastNameSectionGrouper;
import net.pelvevik.androidcolocator.contactsort.SectionGrouper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
public enum ContactSortField {

    NAME,
    LAST_NAME,
    COMPANY,
    DATE;

    public static final class Companion {

        /**
         * valueOf matches names exactly, including case. "COMPANY" returns COMPANY, while
         * "company" or an empty string throws and yields NAME. A null value is rejected by the
         * check before valueOf.
         */
        public final ContactSortField fromValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            try {
                return ContactSortField.valueOf(value);
            } catch (Exception exception) {
                return ContactSortField.NAME;
            }
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The lookup simply returns this constant's own ordinal, and the branches follow declaration
     * order. Reordering the constants changes the mapping, and a new constant with no branch
     * throws NoWhenBranchMatchedException.
     */
    public final SectionGrouper<?> createComparator() {
        int ordinal = ContactSortField.values()[this.ordinal()].ordinal();
        if (ordinal == 0) {
            return new FirstNameSectionGrouper();
        } else if (ordinal == 1) {
            return new LastNameSectionGrouper();
        } else if (ordinal == 2) {
            return new CompanySectionGrouper();
        } else if (ordinal == 3) {
            return new DateSectionGrouper();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * A static shortcut with the same NAME fallback as Companion.fromValue.
     */
    public static ContactSortField fromValue(String value) {
        return Companion.fromValue(value);
    }

}
