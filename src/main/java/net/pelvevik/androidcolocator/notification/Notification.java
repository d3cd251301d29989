/*
 * Abstract base that requires each notification to supply a title and a message; subclasses
 * construct it through the marker constructor.
 */
package net.pelvevik.androidcolocator.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Notification {
    public abstract String getMessage();

    public abstract String getTitle();

    private Notification() {
    }

    public Notification(DefaultConstructorMarker marker) {
        this();
    }

}
