package net.pelvevik.androidcolocator.exhibitors;

import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonItem;

/**
 * Predicate over list items that returns true only for SimpleUser instances. invoke casts its
 * argument, so anything that is not a PersonItem throws ClassCastException.
 */
final class ItemTypeFilter extends Lambda implements Function1 {
    public static final ItemTypeFilter INSTANCE = new ItemTypeFilter();

    ItemTypeFilter() {
        super(1);
    }

    public final boolean accepts(PersonItem personItem) {
        Intrinsics.h(personItem, "it");
        return personItem instanceof SimpleUser;
    }

    @Override
    public Object invoke(Object o) {
        return accepts((PersonItem) o);
    }
}
