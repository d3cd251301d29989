/*
 * Abstract, field-less root for forms; subclasses reach the private constructor through the marker
 * constructor.
 */
package net.pelvevik.androidcolocator.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Entity {

    private Entity() {
    }

    public Entity(DefaultConstructorMarker marker) {
        this();
    }

}
