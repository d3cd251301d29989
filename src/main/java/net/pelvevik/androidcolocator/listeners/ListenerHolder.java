package net.pelvevik.androidcolocator.listeners;

import net.pelvevik.androidcolocator.navigator.Destination;

/**
 * Keeps the destination last registered through Navigator.register; a new registration replaces
 * the previous one.
 */
public final class ListenerHolder {
    public static Destination listener;

    private ListenerHolder() {
    }
}
