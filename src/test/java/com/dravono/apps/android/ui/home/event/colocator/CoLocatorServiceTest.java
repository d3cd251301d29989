/*
 * Three tests start CoLocatorService and work with its engine, a ConnectorThread whose parts
 * appear on their own thread. Each test therefore polls with PeopleBackend.settle until the parts
 * it needs exist, and only then acts. The service controller is held in a field so the @After
 * method can quit the engine and destroy the service. The Wi-Fi test tears down by itself and
 * clears the field. The first test starts the service the way the initializer does: the
 * initializer's start records the service intent, and the service is then built from that intent.
 */
package com.dravono.apps.android.ui.home.event.colocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.StringBuilderPrinter;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.connector.ConnectorThread;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.service.CoLocatorService;
import net.pelvevik.androidcolocator.utils.ContactEventType;
import net.pelvevik.androidcolocator.wifi.WifiObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * N4: the CoLocator started as the event page starts it once location access is granted (its initializer, as the
 * component builds it) runs CoLocatorService; the service's connector keeps a location for the proximity server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoLocatorServiceTest {
    private ServiceController<CoLocatorService> service;

    @After
    public void stop() {
        // The field is null when a test failed before building the service, or when the Wi-Fi test
        // already destroyed it, so the teardown never runs twice.
        if (service != null) {
            // The engine is quit before the service is destroyed, the same order the Wi-Fi test
            // uses.
            service.get().engine.quit();
            service.destroy();
        }
    }

    @Test
    public void theStartedServiceKeepsALocationForTheProximityServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // RxJava's trampoline scheduler runs each task on the calling thread, so anything the
        // initializer schedules through these four schedulers has run by the time start returns.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        new CoLocatorInitializer(schedulers, FirebaseMessaging.getInstance()).start(app);
        // Robolectric's shadow application only records started services, so the intent is read
        // back here and the service is built from it by hand below.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the CoLocator starts its service", started);
        assertEquals(CoLocatorService.class.getName(), started.getComponent().getClassName());

        // This runs onCreate, then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(CoLocatorService.class, started).create().startCommand(0, 1);
        ConnectorThread engine = service.get().engine;
        PeopleBackend.settle(() -> engine.messageCache != null);
        // No proximity server is connected, so the location message is kept in the cache; the
        // assertion expects exactly one entry.
        service.get().setLocation(59.91, 10.75, 12.0, System.currentTimeMillis());
        assertEquals("not connected: the location waits in the cache", 1, engine.messageCache.size());
    }

    @Test
    public void destroyingTheServiceUnregistersItsWifiObserver() throws Exception {
        service = Robolectric.buildService(CoLocatorService.class).create().startCommand(0, 1);
        ConnectorThread engine = service.get().engine;
        // The wait covers both the connection monitor and the scanner's handler, so the Wi-Fi
        // observer is set up before teardown begins.
        PeopleBackend.settle(() -> engine.connectionMonitor != null && engine.wifiScanner.getHandler() != null);
        WifiObserver wifi = engine.wifiScanner;
        engine.quit();
        service.destroy();
        // Clearing the field keeps @After from quitting and destroying a second time.
        service = null;
        assertFalse("a destroyed Wi-Fi observer no longer receives broadcasts", shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)).contains(wifi));
    }

    @Test
    public void newContactSettingsReplaceTheRunningDutyCycle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth is switched on before the service starts; the wait below also covers the
        // contact tracer.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        service = Robolectric.buildService(CoLocatorService.class).create().startCommand(0, 1);
        ConnectorThread engine = service.get().engine;
        PeopleBackend.settle(() -> engine.connectionMonitor != null && engine.contactTracer != null);
        Handler tracer = engine.contactTracer.getHandler();
        // Two settings are sent back to back, with 60000 ms and then 90000 ms durations and the
        // same 120000 ms interval.
        for (long duration : new long[] {60000L, 90000L}) {
            ClientMessagingProtocol.AndroidContactSettings settings = ClientMessagingProtocol.AndroidContactSettings.newBuilder()
                    .setServiceUUID("FD6F")
                    .setContactAdvertiser(ClientMessagingProtocol.ContactAdvertiser.newBuilder()
                            .setDuration(duration).setInterval(120000L).build())
                    .build();
            Message.obtain(tracer, ContactEventType.CONTACT_SETTINGS_MESSAGE.code, settings).sendToTarget();
        }
        // A handler runs its queue in order, so a runnable posted after both messages counts the
        // latch down only once both settings have been handled; the wait is bounded at 10 seconds.
        CountDownLatch handled = new CountDownLatch(1);
        tracer.post(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));
        assertTrue("the second settings start advertising", engine.contactTracer.advertising);

        StringBuilder queue = new StringBuilder();
        tracer.getLooper().dump(new StringBuilderPrinter(queue), "");
        // A split with limit -1 keeps trailing empty pieces, so the count is pieces minus one. For
        // example, a dump naming the task once splits into 2 pieces, giving 1.
        assertEquals("only the new settings' stop stays queued", 1, queue.toString().split("AdvertiserToggleTask", -1).length - 1);
    }
}
