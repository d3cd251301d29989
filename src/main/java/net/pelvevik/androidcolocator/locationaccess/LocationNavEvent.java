/*
 * Lists the navigation targets the location-access view model posts: a foreground-permission
 * screen, a background-permission screen and dismissal. Each is a stateless singleton reached
 * through INSTANCE, so observers can compare by identity; subclasses build through the public
 * marker constructor with a null marker.
 */
package net.pelvevik.androidcolocator.locationaccess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LocationNavEvent {
    private LocationNavEvent() {
    }

    public LocationNavEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ForegroundPermissionEvent extends LocationNavEvent {
        public static final ForegroundPermissionEvent INSTANCE = new ForegroundPermissionEvent();

        private ForegroundPermissionEvent() {
            super(null);
        }
    }

    public static final class BackgroundPermissionEvent extends LocationNavEvent {
        public static final BackgroundPermissionEvent INSTANCE = new BackgroundPermissionEvent();

        private BackgroundPermissionEvent() {
            super(null);
        }
    }

    public static final class DismissEvent extends LocationNavEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();

        private DismissEvent() {
            super(null);
        }
    }
}
