/*
 * Abstract base for advertisements that stores one id, which each subclass constructor passes up.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Advertisement {
    private final String id;

    private Advertisement(String id) {
        this.id = id;
    }

    /**
     * The marker argument is unused, and subclasses pass null.
     */
    public Advertisement(String id, DefaultConstructorMarker defaultConstructorMarker) {
        this(id);
    }

    public final String getId() {
        return this.id;
    }
}
