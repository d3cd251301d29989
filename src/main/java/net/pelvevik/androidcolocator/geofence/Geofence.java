/*
 * Empty marker type for a geofence. GeofencingApiImpl returns it from geofenceForIntentId.
 */
package net.pelvevik.androidcolocator.geofence;

public interface Geofence  {
}
