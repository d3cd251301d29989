package net.pelvevik.androidcolocator.geofence;

import com.mapzen.android.lost.internal.l;

import net.pelvevik.androidcolocator.location.ClientManager;
import net.pelvevik.androidcolocator.location.DwellIntentFactory;
import net.pelvevik.androidcolocator.location.EventLoop;
import net.pelvevik.androidcolocator.location.GeofenceIntentFactory;
import net.pelvevik.androidcolocator.location.IdGenerator;

/**
 * Builds the single shared geofencing client once, when the class is first loaded.
 */
public class GeofencingModule{
    public static final GeofencingClient GEOFENCING_CLIENT;

    static {
        com.mapzen.android.lost.internal.b locationClient = new com.mapzen.android.lost.internal.b(
                new com.mapzen.android.lost.internal.e(),
                new com.mapzen.android.lost.internal.d(),
                l.a(),
                ClientManager.getInstance());
        // This is the concrete instance that GeofenceIntentHandler casts its client argument to.
        GEOFENCING_CLIENT = new com.mapzen.android.lost.internal.g(
                new GeofenceIntentFactory(),
                new DwellIntentFactory(),
                new IdGenerator());
        EventLoop eventLoop = new EventLoop();
    }
}
