/*
 * Base type of every product detail section row. Its id is the runtime class name, so all
 * instances of one subclass share a single fixed id.
 */
package net.pelvevik.androidcolocator.product;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SectionItem implements Identifiable {

    private SectionItem() {
    }

    public SectionItem(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public String getId() {
        String name = getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "javaClass.name");
        return name;
    }
}
