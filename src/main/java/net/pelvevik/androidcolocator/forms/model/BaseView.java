/*
 * Abstract serializable base that makes subclasses supply a title and a focus flag.
 */
package net.pelvevik.androidcolocator.forms.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseView implements Serializable {
    private BaseView() {
    }

    public BaseView(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getTitle();

    public abstract boolean isFocused();
}
