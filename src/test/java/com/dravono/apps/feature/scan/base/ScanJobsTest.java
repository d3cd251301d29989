package com.dravono.apps.feature.scan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.data2.OfflineScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * I1, I2, I3: the scanner as the event page and the contacts screen open it (ScanActivity on the QR-code tab), signed
 * in as Ada against the stub back end. The camera is a device: a decoded badge is handed to the QR-code screen the way
 * its BarcodeAnalyzer hands it on (onBarcodeScanned).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    private DravonoApp app;
    private ScanActivity activity;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signInAndOpenTheScanner() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.Companion.createIntent(app, ScanMode.QR_CODE, "Dravono Summit", null));
        opened.add(controller);
        activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> controller : opened) controller.close();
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

    @Test
    public void anUnknownCodeShowsTheUnknownCodeError() throws Exception {
        qrScanner().onBarcodeScanned("not-a-badge");
        await(() -> destination() == R.id.scanErrorFragment);
        assertEquals(R.id.scanErrorFragment, destination());
        View screen = navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scanCodeUnknown).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.scanNotAvailable).getVisibility());

        screen.findViewById(R.id.scanCodeUnknown).findViewById(R.id.dismissButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("back to the scanner", R.id.scanSwitcherFragment, destination());
    }

    @Test
    public void offlineTheScanIsSavedAndReviewedInTheOfflineScans() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        qrScanner().onBarcodeScanned("badge-offline-1");
        await(() -> destination() == R.id.offlineScanDialogFragment);
        assertEquals(R.id.offlineScanDialogFragment, destination());

        navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.saveButton).performClick();
        Intent offlineScans = started();
        assertNotNull("the offline scans open", offlineScans);
        assertEquals(OfflineScansActivity.class.getName(), offlineScans.getComponent().getClassName());
        List<OfflineScan> saved = app.getComponent().scanRepository().getOfflineScans()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
        assertTrue(String.valueOf(saved), saved.stream().anyMatch(scan -> scan.getContent().equals("badge-offline-1")));

        // I3: the offline scans show the saved code.
        ActivityController<OfflineScansActivity> listing = Robolectric.buildActivity(OfflineScansActivity.class, offlineScans);
        opened.add(0, listing);
        OfflineScansActivity scans = listing.setup().get();
        TextView[] code = new TextView[1];
        await(() -> (code[0] = scans.findViewById(R.id.scanCode)) != null && code[0].getText().length() > 0);
        assertEquals("badge-offline-1", code[0].getText().toString());
    }
}
