/*
 * Groups contacts into sections keyed by the upper-cased first character of getName(), and sorts
 * each section case-insensitively by the whole name. An empty name gives a null key, so those
 * contacts land in a headerless section that the inherited compare puts before all letters.
 */
package net.pelvevik.androidcolocator.contactsort;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.contacts3.ContactItem;

@SuppressWarnings("Convert2MethodRef")
public final class FirstNameSectionGrouper extends SectionGrouper<String> {
    /**
     * Compares two ContactItems by their full names through the delegate.
     */
    public static final class FirstNameComparator<T> implements Comparator<T> {
        final Comparator delegate;


        public FirstNameComparator(Comparator delegate) {
            this.delegate = delegate;
        }

        @Override
        public final int compare(T t1, T t2) {
            Comparator comparator = this.delegate;
            ContactItem it = (ContactItem)t1;

            String st1 = it.getName();
            it = (ContactItem)t2;

            String st2 = it.getName();

            return comparator.compare(st1, st2);
        }
    }

    @Override
    protected String sectionKey(ContactItem contact) {
        Character first = StringsKt.firstOrNull(contact.getName());
        // Example: "alpha" and "Apex" both give key "A", and sortGroup orders them "alpha", "Apex"
        // because case is ignored.
        return first != null ? Character.valueOf(Character.toUpperCase(first)).toString() : null;

    }

    @Override
    protected List<ContactItem> sortGroup(List<? extends ContactItem> list) {
        List<ContactItem> sortedWith;
        Comparator comparator = new FirstNameSectionGrouper.FirstNameComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        sortedWith = CollectionsKt.sortedWith(list, comparator);
        return sortedWith;
    }
}
