/*
 * Groups contacts into sections keyed by the upper-cased first letter of their company, for use by
 * SectionGrouper.buildSections. Contacts whose company is null or blank get a null key, and the
 * inherited compare puts that section first. The inherited createSection gives that section no
 * header. Inside every section, sortGroup orders contacts case-insensitively by company, or by the
 * contact's name when the company is blank.
 */
package net.pelvevik.androidcolocator.contactsort;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import net.pelvevik.androidcolocator.contacts3.ContactItem;

public final class CompanySectionGrouper extends SectionGrouper<String> {

    /**
     * Wraps a String comparator and applies it to the key each ContactItem presents: its company,
     * or its name when the company is null or blank. Both arguments must be ContactItems or the
     * casts throw ClassCastException.
     */
    public static final class CompanyNameComparator<T> implements Comparator<T> {

        public CompanyNameComparator(Comparator delegate) {
            this.delegate = delegate;
        }

        // Contacts without a company are ordered by their name instead
        @Override
        public final int compare(T t1, T t2) {
            Comparator comparator = this.delegate;
            ContactItem it = (ContactItem)t1;
            String company = it.getCompany();
            Object key1 = company == null || StringsKt.isBlank(company) ? it.getName() : company;
            it = (ContactItem)t2;
            company = it.getCompany();
            Object st1 = key1;
            Object st2;
            if (company == null || StringsKt.isBlank(company)) {
                st2 = it.getName();
            } else {
                st2 = company;
            }
            return comparator.compare(st1, st2);
        }

        final Comparator delegate;
    }



    @Override
    protected String sectionKey(@NotNull ContactItem item) {
        Character firstLetter;
        String company = item.getCompany();
        // Example: company "acme ltd" gives key "A", while a company of "  " or null gives null.
        if (company != null && !StringsKt.isBlank(company) && (firstLetter =  StringsKt.firstOrNull(company)) != null) {
            Object res = Character.valueOf(Character.toUpperCase(firstLetter.charValue())).toString();
            if (res != null) {
                return (String) res;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    @Override
    protected List<ContactItem> sortGroup(@NotNull List<? extends ContactItem> list) {
        List<ContactItem> sortedWith;
        sortedWith = CollectionsKt.sortedWith(list, new CompanySectionGrouper.CompanyNameComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE)));
        return sortedWith;
    }
}
