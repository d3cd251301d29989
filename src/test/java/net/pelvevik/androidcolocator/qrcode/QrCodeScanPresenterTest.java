/*
 * Drives the QR scan presenter against the stub back end named by the dravono.backend system
 * property. Each test feeds a code to onCodeScanned and polls the presenter's state until it holds
 * a result or an error message. Setup builds a ScanTestBackend, which signs in over HTTP, and
 * gives the presenter the same initialisation a view model gets. Teardown closes the backend's
 * in-memory databases. The offline test switches Robolectric's active network to a disconnected
 * one before scanning, so the code comes back as a ManualEntryScanResult carrying the raw text.
 */
package net.pelvevik.androidcolocator.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scan.ManualEntryScanResult;
import net.pelvevik.androidcolocator.scan.ScanTestBackend;
import net.pelvevik.androidcolocator.scan.UnknownCodeError;
import net.pelvevik.androidcolocator.scan.UserScanResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * I1: a badge QR code read by the scanner goes to the stub back end as ScanCodeMutation, signed in
 * as Ada: Grace's badge (u2) opens her profile, an unknown code gives the unknown-code error, and
 * offline the code is kept for the offline-scan dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeScanPresenterTest {
    /**
     * Read once when the class loads; when it is null or empty, the assumption in signIn skips
     * every test instead of failing it.
     */
    private static final String BACKEND = System.getProperty("dravono.backend");

    private ScanTestBackend backend;
    private QrCodeScanPresenter presenter;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        backend = new ScanTestBackend(BACKEND);
        presenter = backend.init(new QrCodeScanPresenter(backend.app, backend.contacts, new AppStateManager(backend.app)));
    }

    @After
    public void close() {
        if (backend != null) backend.close();
    }

    /**
     * await gives up without failing after about 200 rounds of 25 ms, so on a timeout this returns
     * whatever state exists and the assertion reports the failure.
     */
    private QrCodeViewState scan(String code) throws InterruptedException {
        presenter.onCodeScanned(code);
        ScanTestBackend.await(() -> presenter.getState() != null
                && (presenter.getState().getResult() != null || presenter.getState().getErrorMessage() != null));
        return presenter.getState();
    }

    @Test
    public void aBadgeOfAUserOpensTheirProfile() throws Exception {
        assertEquals(new UserScanResult("u2"), scan("u2").getResult());
    }

    @Test
    public void anUnknownCodeIsReportedAsSuch() throws Exception {
        assertEquals(new UnknownCodeError(null, "not-a-badge"), scan("not-a-badge").getResult());
    }

    @Test
    public void offlineTheCodeIsKeptForTheOfflineScanDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network that Robolectric's ConnectivityManager shadow reports is
        // switched to a disconnected Wi-Fi network; the stub back end itself stays reachable.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        QrCodeViewState state = scan("u2");
        assertTrue(String.valueOf(state.getResult()), state.getResult() instanceof ManualEntryScanResult);
        assertEquals("u2", ((ManualEntryScanResult) state.getResult()).getContent());
    }
}
