/*
 * Property delegate that forwards every read and write to another mutable Kotlin property
 * reference, so two properties share one backing value. The property argument is checked for null
 * but is otherwise unused.
 */
package net.pelvevik.androidcolocator.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty;

public final class ReferenceDelegate<T> {

    private final KMutableProperty0<T> delegate;

    public ReferenceDelegate(KMutableProperty0<T> delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final T getValue(Object instance, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.delegate.get();
    }

    public final void setValue(Object instance, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.delegate.set(value);
    }
}
