package net.pelvevik.androidcolocator.form;

import net.pelvevik.androidcolocator.kotlin.DefaultConstructorMarker;

/**
 * The public constructor ignores its marker; subclasses pass null.
 */
public abstract class Entity {

    private Entity() {
    }

    public Entity(DefaultConstructorMarker marker) {
        this();
    }

}
