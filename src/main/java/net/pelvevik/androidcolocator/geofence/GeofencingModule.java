/*
 * Holds one process-wide GeofencingClient, built when the class is first loaded. The static block
 * wires the mapzen lost internals, and GEOFENCING_CLIENT ends up as a GeofencingApiImpl. The
 * implementation is built from service and dwell intent factories plus a PendingIntent id
 * generator. GeofenceIntentHandler relies on that concrete type, because it casts the client back
 * to GeofencingApiImpl.
 */
package net.pelvevik.androidcolocator.geofence;

import com.mapzen.android.lost.internal.DwellServiceIntentFactory;
import com.mapzen.android.lost.internal.FusedLocationProviderApiImpl;
import com.mapzen.android.lost.internal.FusedLocationServiceCallbackManager;
import com.mapzen.android.lost.internal.FusedLocationServiceConnectionManager;
import com.mapzen.android.lost.internal.GeofencingApiImpl;
import com.mapzen.android.lost.internal.GeofencingServiceIntentFactory;
import com.mapzen.android.lost.internal.LostClientManager;
import com.mapzen.android.lost.internal.LostRequestManager;
import com.mapzen.android.lost.internal.PendingIntentIdGenerator;
import com.mapzen.android.lost.internal.SettingsApiImpl;

public class GeofencingModule{
    /**
     * Assigned once in the static block. Being final, it cannot be replaced later.
     */
    public static final GeofencingClient GEOFENCING_CLIENT;

    static {
        // Built on the shared LostRequestManager and LostClientManager instances rather than new
        // ones.
        FusedLocationProviderApiImpl locationClient = new FusedLocationProviderApiImpl(
                new FusedLocationServiceConnectionManager(),
                new FusedLocationServiceCallbackManager(),
                LostRequestManager.shared(),
                LostClientManager.shared());
        GEOFENCING_CLIENT = new GeofencingApiImpl(
                new GeofencingServiceIntentFactory(),
                new DwellServiceIntentFactory(),
                new PendingIntentIdGenerator());
        SettingsApiImpl eventLoop = new SettingsApiImpl();
    }
}
