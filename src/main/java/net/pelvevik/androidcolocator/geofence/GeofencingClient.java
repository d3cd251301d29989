/*
 * Empty marker type for the geofencing client that GeofencingModule exposes.
 */
package net.pelvevik.androidcolocator.geofence;

public interface GeofencingClient {
}
