/*
 * Stateless singleton carrying no data; only its arrival on the permission-request stream matters.
 */
package net.pelvevik.androidcolocator.locationaccess;

public final class PermissionRequestSignal {
    public static final PermissionRequestSignal INSTANCE = new PermissionRequestSignal();

    private PermissionRequestSignal() {
    }
}
