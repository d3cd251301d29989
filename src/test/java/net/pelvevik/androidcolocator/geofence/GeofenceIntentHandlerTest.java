/*
 * Checks that the geofence intent handler forwards a proximity alert to the client's pending
 * intent only when the alert's direction matches the geofence's transition mask. setUp connects a
 * geofencing client, registers one enter-only geofence with a broadcast pending intent, and builds
 * the handler around that client. alert builds the service intent with the entering extra. The
 * tests read the broadcasts that Robolectric's shadow of the application records.
 */
package net.pelvevik.androidcolocator.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.LocationManager;

import com.mapzen.android.lost.internal.DwellServiceIntentFactory;
import com.mapzen.android.lost.internal.GeofencingApiImpl;
import com.mapzen.android.lost.internal.GeofencingServiceIntentFactory;
import com.mapzen.android.lost.internal.ParcelableGeofence;
import com.mapzen.android.lost.internal.PendingIntentIdGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** Geofence alerts reach the client only for the transitions its geofence asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeofenceIntentHandlerTest {
    /**
     * Action of the client's broadcast, which tells forwarded alerts apart from any other
     * broadcast.
     */
    private static final String CLIENT_ACTION = "test.GEOFENCE_EVENT";

    private Application app;
    private GeofencingApiImpl client;
    private GeofenceIntentHandler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        client = new GeofencingApiImpl(new GeofencingServiceIntentFactory(), new DwellServiceIntentFactory(), new PendingIntentIdGenerator());
        client.connect(app);
        // FLAG_MUTABLE lets extras such as the transition and the geofence list be filled in when
        // the pending intent is sent.
        PendingIntent clientIntent = PendingIntent.getBroadcast(app, 0, new Intent(CLIENT_ACTION), PendingIntent.FLAG_MUTABLE);
        // Entering only (transition mask 1)
        client.addGeofences(Collections.singletonList(new ParcelableGeofence("stand-12", 48.85, 2.35, 50f, -1, 1, 0)), clientIntent);
        handler = new GeofenceIntentHandler(app, client);
    }

    /** The intent the proximity alert of the first geofence would fire. */
    private Intent alert(boolean entering) {
        // The platform's proximity-alert extra is true for entering and false for exiting.
        Intent intent = new GeofencingServiceIntentFactory().createIntent(app).putExtra(LocationManager.KEY_PROXIMITY_ENTERING, entering);
        new GeofencingServiceIntentFactory().createPendingIntent(app, 1, intent);
        return intent;
    }

    @Test
    public void anEnteringAlertReachesTheClientWithItsGeofence() {
        handler.triggerGeofence(alert(true));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the latest broadcast is inspected: the forwarded alert.
        Intent result = sent.get(sent.size() - 1);
        assertEquals(CLIENT_ACTION, result.getAction());
        // Transition 1 matches the enter-only mask set in setUp.
        assertEquals(1, result.getIntExtra("com.mapzen.lost.extra.transition", 0));
        List<?> geofences = (List<?>) result.getSerializableExtra("com.mapzen.lost.extra.geofence_list");
        assertEquals("stand-12", ((ParcelableGeofence) geofences.get(0)).getRequestId());
    }

    @Test
    public void anExitAlertIsDroppedForAnEnterOnlyGeofence() {
        assertTrue(handler.matchesTransition(alert(true)));
        // matchesTransition is checked on its own before triggerGeofence, so a failure shows which
        // step disagrees.
        assertFalse(handler.matchesTransition(alert(false)));

        handler.triggerGeofence(alert(false));
        // Every recorded broadcast is checked, so not one may carry the client action.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            assertFalse(CLIENT_ACTION.equals(intent.getAction()));
        }
    }
}
