/*
 * Maps a PersonListItem to its id. mergeItems uses it as the distinctBy key, so rows sharing an id
 * collapse to the first one.
 */
package net.pelvevik.androidcolocator.exhibitors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonListItem;

final class ItemIdMapper extends Lambda<String> implements Function1<PersonListItem, String> {
    public static final ItemIdMapper INSTANCE = new ItemIdMapper();

    ItemIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(PersonListItem personItem) {
        Intrinsics.checkNotNullParameter(personItem, "it");
        return personItem.getId();
    }
}
