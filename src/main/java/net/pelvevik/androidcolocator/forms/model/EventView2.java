package net.pelvevik.androidcolocator.forms.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A section of an event's page: its view id, name, card colour and optional icon. Each kind of
 * section is a subclass.
 */
public abstract class EventView2 implements Serializable {

    public EventView2(DefaultConstructorMarker marker) {
    }

    public abstract String getViewId();

    public abstract String getName();

    public abstract int getColor();

    public abstract String getIcon();
}
