/*
 * Turns a flat contact list into a list of headers and contacts. buildSections buckets contacts by
 * the subclass's sectionKey and orders the buckets with the grouper's own compare. It then emits
 * an optional leading header and, for each bucket, a Header from createSection followed by the
 * bucket as sortGroup orders it. Subclasses choose the key and the in-section order, and may
 * override compare and createSection.
 */
package net.pelvevik.androidcolocator.contactsort;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.Header;
import net.pelvevik.androidcolocator.contacts3.ListElement;
import net.pelvevik.androidcolocator.contacts.TagSection;
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SectionGrouper<T extends Comparable<? super T>> implements Comparator<T> {


    @Override
    public boolean equals(@Nullable Object object) {
        if (object == null) {
            return false;
        }

        return getClass().equals(object.getClass());
    }

    @Override
    public int compare(T one, T two) {
        // A null key sorts before every non-null key, so the null section comes first unless a
        // subclass reverses compare.
        if (one == null) return -1;
        if (two == null) return 1;
        return one.compareTo(two);
    }

    protected Header createSection(T key) {
        if (key == null) return null;
        String label = key.toString();
        return new Header(label, label);
    }

    protected abstract T sectionKey(@NotNull ContactItem item);

    protected abstract List<ContactItem> sortGroup(@NotNull List<? extends ContactItem> list);

    public final List<ListElement> buildSections(TagSection header, @NotNull List<? extends ContactItem> contacts) {
        // LinkedHashMap keeps each bucket's contacts in input order until sortGroup runs.
        Map<T, List<ContactItem>> sectionMap = new LinkedHashMap<>();
        for (ContactItem item : contacts) {
            T key = sectionKey(item);
            List<ContactItem> list = sectionMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                sectionMap.put(key, list);
            }
            list.add(item);
        }
        sectionMap = MapsKt.toSortedMap(sectionMap, this);

        List<ListElement> out = new ArrayList<>();
        if (header != null) {
            out.add(header);
        }

        for (Map.Entry<T, List<ContactItem>> entry : sectionMap.entrySet()) {
            Header section = createSection(entry.getKey());
            int headerPosition = -1;
            if (section != null) {
                // Example: with a leading header and a first bucket of two contacts, that bucket's
                // header sits at 1 and the next bucket's header at 4. A bucket without a header
                // gives its contacts -1.
                headerPosition = out.size();
                out.add(section);
            }
            // Each contact keeps its section's short label and the position of that section's header
            for (ContactItem item : entry.getValue()) {
                item.setShortText(section == null ? null : section.getShortText());
                item.setHeaderPosition(headerPosition);
            }
            out.addAll(sortGroup(entry.getValue()));
        }
        return out;
    }
}
