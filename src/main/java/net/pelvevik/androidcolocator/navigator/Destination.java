/*
 * Marker interface without members; Navigator.register takes instances of it.
 */
package net.pelvevik.androidcolocator.navigator;

public interface Destination {
}
