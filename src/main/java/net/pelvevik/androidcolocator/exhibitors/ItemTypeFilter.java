package net.pelvevik.androidcolocator.exhibitors;

import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonListItem;

/**
 * Predicate over list items that returns true only for people (Person rows), not for placeholders. invoke casts its
 * argument, so anything that is not a PersonListItem throws ClassCastException.
 */
final class ItemTypeFilter extends Lambda implements Function1 {
    public static final ItemTypeFilter INSTANCE = new ItemTypeFilter();

    ItemTypeFilter() {
        super(1);
    }

    public final boolean accepts(PersonListItem personItem) {
        Intrinsics.checkNotNullParameter(personItem, "it");
        return personItem instanceof Person;
    }

    @Override
    public Object invoke(Object o) {
        return accepts((PersonListItem) o);
    }
}
