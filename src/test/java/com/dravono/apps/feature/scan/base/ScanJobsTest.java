package com.dravono.apps.feature.scan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * I1, I2, I3: the scanner as DevCon's event page opens it (its scan button: ScanActivity on the QR-code tab, with the
 * event), signed in as Ada against the stub back end. The camera is a device: a decoded badge is handed to the QR-code
 * screen the way its BarcodeAnalyzer hands it on (onBarcodeScanned).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    private DravonoApp app;
    private ScanActivity activity;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signInAndOpenTheScanner() throws Exception {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        // As Android names it (see ScanWorkerTest): WorkManager then runs the app's work in this process.
        app.getApplicationInfo().processName = app.getPackageName();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        MainActivity main = EventTiles.start(opened, MainActivity.class, MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/e1")));
        ChatTestSupport.await("DevCon's page shows its scan button", () -> main.findViewById(R.id.scanButton) != null
                && main.findViewById(R.id.scanButton).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.scanButton).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertNotNull("the scan button opens the scanner", scanner);
        activity = EventTiles.start(opened, ScanActivity.class, scanner);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> controller : opened) controller.close();
        online(true);
    }

    /** The device's network, as the app and WorkManager see it. */
    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
        }
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    private QrCodeScanFragment qrScanner() {
        Fragment switcher = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(switcher), switcher instanceof ScanSwitcherFragment);
        return (QrCodeScanFragment) switcher.getChildFragmentManager().findFragmentById(R.id.scanContainer);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The next screen the scanner started (the camera permission request, which has no component, aside). */
    private Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** The back end's connection of owner with user, if any. */
    private static JsonObject connection(String owner, String user) {
        for (JsonElement connection : JsonParser.parseString(StubStore.read("connections")).getAsJsonArray()) {
            JsonObject c = connection.getAsJsonObject();
            if (owner.equals(c.get("ownerId").getAsString()) && user.equals(c.get("userId").getAsString())) return c;
        }
        return null;
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    /**
     * Grace's badge (u2) opens her profile in the people carousel, after the back end has answered the scan.
     */
    @Test
    public void aScannedBadgeOpensThePersonsProfile() throws Exception {
        qrScanner().onBarcodeScanned("u2");
        Intent profile = started();
        assertNotNull("the profile opens", profile);
        assertEquals("com.dravono.apps.feature.people.PeopleCarouselActivity", profile.getComponent().getClassName());
    }

    /**
     * E3: Margaret's badge (u5), scanned while her request to Ada waits: on her profile the request card's
     * "Request received" is white on a pill of its status colour.
     */
    @Test
    public void aScannedBadgesReceivedRequestShowsOnItsPill() throws Exception {
        // Her request waits whatever ran first (the Notifications tab's test accepts r3): no tie with Ada, then a request.
        PeopleBackend.post("ada@example.org", "mutation { Core_deleteConnection(_id: \\\"u5\\\") { __typename } }");
        PeopleBackend.post("margaret@example.org", "mutation { Core_sendConnectionRequest(data: {userId: \\\"u1\\\"}) { __typename } }");
        try {
            qrScanner().onBarcodeScanned("u5");
            Intent next = started();
            assertNotNull("the profile opens", next);
            Activity profile = EventTiles.start(opened, PeopleCarouselActivity.class, next);
            String received = app.getString(R.string.connection_status_invited);
            ChatTestSupport.await("the request card shows " + received, () -> ChatTestSupport.text(profile.getWindow().getDecorView(), received) != null);
            TextView status = ChatTestSupport.text(profile.getWindow().getDecorView(), received);
            // What is drawn behind the text: its own background tinted with the status colour, else its card's.
            int pill = status.getBackground() != null ? status.getBackgroundTintList().getDefaultColor()
                    : ((ColorDrawable) ((View) status.getParent()).getBackground()).getColor();
            assertTrue(String.format("%s #%08X reads on its pill #%08X", received, status.getCurrentTextColor(), pill),
                    ColorUtils.calculateContrast(status.getCurrentTextColor() | 0xFF000000, pill | 0xFF000000) >= 4.5);
        } finally {
            // Leaves them as the Notifications tab's test does: connected, with no request waiting.
            for (JsonElement request : JsonParser.parseString(StubStore.read("requests")).getAsJsonArray()) {
                JsonObject r = request.getAsJsonObject();
                if (r.get("fromId").getAsString().equals("u5") && r.get("status").getAsString().equals("PENDING"))
                    PeopleBackend.post("ada@example.org", "mutation { Core_acceptRequest(id: \\\"" + r.get("id").getAsString() + "\\\") { __typename } }");
            }
        }
    }

    /** An unknown code, then a badge of someone not at DevCon (Hedy, u6): each error screen says what went wrong. */
    @Test
    public void anUnknownCodeAndABadgeOfAnotherEventShowTheirErrors() throws Exception {
        qrScanner().onBarcodeScanned("not-a-badge");
        await(() -> destination() == R.id.scanErrorFragment);
        assertEquals(R.id.scanErrorFragment, destination());
        View screen = navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scanCodeUnknown).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.scanNotAvailable).getVisibility());
        assertTrue("the unknown code's explanation shows", ChatTestSupport.showsText(screen, app.getString(R.string.scan_code_unknown_title))
                && ChatTestSupport.showsText(screen, app.getString(R.string.scan_code_unknown_message)));

        screen.findViewById(R.id.scanCodeUnknown).findViewById(R.id.dismissButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("back to the scanner", R.id.scanSwitcherFragment, destination());

        qrScanner().onBarcodeScanned("u6");
        await(() -> destination() == R.id.scanErrorFragment);
        View other = navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(View.VISIBLE, other.findViewById(R.id.scanNotAvailable).getVisibility());
        assertTrue("the not-available explanation shows", ChatTestSupport.showsText(other, app.getString(R.string.scan_not_available_title))
                && ChatTestSupport.showsText(other, app.getString(R.string.scan_not_available_message)));
    }

    /**
     * I2, I3: offline, Alan's badge (u3) is kept on the device with DevCon, the scanner's event, and reviewed in the
     * offline scans; back online, the queued ScanWorker sends it: the back end connects Ada with Alan at DevCon.
     */
    @Test
    public void offlineTheScanIsSavedWithItsEventReviewedAndSyncedOnceOnline() throws Exception {
        online(false);
        qrScanner().onBarcodeScanned("u3");
        await(() -> destination() == R.id.offlineScanDialogFragment);
        assertEquals(R.id.offlineScanDialogFragment, destination());

        navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.saveButton).performClick();
        Intent offlineScans = started();
        assertNotNull("the offline scans open", offlineScans);
        assertEquals(OfflineScansActivity.class.getName(), offlineScans.getComponent().getClassName());
        List<OfflineScan> saved = app.getComponent().scanRepository().getOfflineScans()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
        OfflineScan scan = saved.stream().filter(it -> it.getContent().equals("u3")).findFirst().orElse(null);
        assertNotNull(String.valueOf(saved), scan);
        assertEquals("e1", scan.getEventId());

        // I3: the offline scans show the saved code.
        OfflineScansActivity scans = EventTiles.start(opened, OfflineScansActivity.class, offlineScans);
        TextView[] code = new TextView[1];
        await(() -> (code[0] = scans.findViewById(R.id.scanCode)) != null && code[0].getText().length() > 0);
        assertEquals("u3", code[0].getText().toString());

        online(true);
        ChatTestSupport.await("the queued sync sends the scan", () -> connection("u1", "u3") != null
                && app.getComponent().scanRepository().getOfflineScans().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .blockingGet().stream().noneMatch(it -> it.getContent().equals("u3")));
        assertEquals("Ada and Alan are connected at DevCon", "e1", connection("u1", "u3").get("eventId").getAsString());
    }
}
