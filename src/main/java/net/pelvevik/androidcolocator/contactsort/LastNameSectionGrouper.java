/*
 * Groups contacts into sections keyed by the upper-cased first character of getLastName(), then
 * sorts each section case-insensitively by that last name. A contact with an empty last name gets
 * a null key. The inherited compare places that section first and createSection gives it no
 * header, so such contacts appear before the first letter header.
 */
package net.pelvevik.androidcolocator.contactsort;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.contacts3.ContactItem;

public final class LastNameSectionGrouper extends SectionGrouper<String> {

    /**
     * Same shape as the first-name comparator but reads getLastName(); both items must be
     * ContactItems.
     */
    public static final class LastNameComparator<T> implements Comparator<T> {
        final Comparator delegate;

        public LastNameComparator(Comparator delegate) {
            this.delegate = delegate;
        }

        @Override
        public final int compare(T t1, T t2) {
            Comparator comparator = this.delegate;
            ContactItem it = (ContactItem)t1;
            
            
            String st1 = it.getLastName();
            it = (ContactItem)t2;
            
            String st2 = it.getLastName();
            return comparator.compare(st1, st2);
            
        }
    }





    @Override
    protected String sectionKey(ContactItem contact) {

        Character firstLetter = StringsKt.firstOrNull(contact.getLastName());
        if (firstLetter != null) {
            return Character.valueOf(Character.toUpperCase(firstLetter)).toString();
        } else return null;
    }

    @Override
    protected List<ContactItem> sortGroup(List<? extends ContactItem> list) {
        List<ContactItem> sortedWith;
        Comparator comparator = new LastNameSectionGrouper.LastNameComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        sortedWith = CollectionsKt.sortedWith(list, comparator);
        return sortedWith;
    }
}
