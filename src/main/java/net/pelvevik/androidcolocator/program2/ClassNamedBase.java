/*
 * Gives each subclass an id equal to its runtime class's fully qualified name, so all instances of
 * one subclass share the same id.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;

public abstract class ClassNamedBase implements Identifiable {
    private ClassNamedBase() {
    }

    /**
     * The only constructor open to subclasses; it ignores the marker argument, which may be null.
     */
    public ClassNamedBase(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public String getId() {
        String name = getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "this.javaClass.name");
        return name;
    }
}
