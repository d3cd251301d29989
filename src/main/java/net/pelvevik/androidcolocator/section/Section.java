/*
 * Abstract base for exhibitor sections; subclasses call the marker constructor with null.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Section {
    private Section() {
    }

    public Section(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
