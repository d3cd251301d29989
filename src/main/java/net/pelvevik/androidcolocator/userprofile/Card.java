/*
 * Base for card items: each subclass reports an integer view type, and getId defaults to the
 * runtime class name, so all instances of a subclass share one id unless the subclass overrides
 * getId.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Card implements Identifiable {
    protected Card() {
    }

    public Card(final DefaultConstructorMarker marker) {
        this();
    }

    public abstract int getViewType();

    @Override
    public String getId() {
        final String name = this.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "javaClass.name");
        return name;
    }
}
