/*
 * Stores two codes as offline scans through the scan repository, has the presenter load and then
 * sync them, and checks the item list after each step. settle polls until the presenter is no
 * longer refreshing and a predicate over the current items holds, because loading and syncing
 * finish asynchronously through the main looper. After the sync the list is expected in this
 * order: a header, Grace's scanned person, a header, then the unknown code still kept as an
 * offline scan.
 */
package net.pelvevik.androidcolocator.scanlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.scan.ScanTestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * I3: the offline-scan list shows the scans kept on the device; "sync now" sends them to the stub
 * back end (signed in as Ada): Grace's badge (u2) becomes a scanned person, an unknown code stays
 * listed under the synchronization errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanListPresenterTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private ScanTestBackend backend;
    private ScanListPresenter presenter;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        backend = new ScanTestBackend(BACKEND);
        presenter = backend.init(new ScanListPresenter(backend.app, backend.scans, backend.contacts));
    }

    @After
    public void close() {
        if (backend != null) backend.close();
    }

    private List<Item> settle(Predicate<List<Item>> done) throws InterruptedException {
        ScanTestBackend.await(() -> !presenter.getState().isRefreshing() && done.test(items()));
        return items();
    }

    private List<Item> items() {
        List<Item> items = presenter.getState().getItems();
        // getItems may be null before the first load; an empty list lets the predicates and counts
        // run anyway.
        return items == null ? new ArrayList<>() : items;
    }

    private static long count(List<Item> items, Class<?> type) {
        return items.stream().filter(type::isInstance).count();
    }

    @Test
    public void offlineScansAreListedThenSyncedToTheBackEnd() throws Exception {
        // blockingGet makes sure both scans are stored before the presenter loads them.
        backend.scans.saveQrCode("u2", null, null).blockingGet();
        backend.scans.saveQrCode("not-a-badge", null, null).blockingGet();

        presenter.loadOfflineScans();
        List<Item> items = settle(list -> count(list, OfflineScanWrapper.class) == 2);
        assertEquals(String.valueOf(items), 2, count(items, OfflineScanWrapper.class));

        presenter.syncOfflineScans();
        items = settle(list -> count(list, ScannedUserWrapper.class) == 1 && count(list, OfflineScanWrapper.class) == 1);
        assertEquals(String.valueOf(items), 1, count(items, ScannedUserWrapper.class));
        assertEquals(String.valueOf(items), 1, count(items, OfflineScanWrapper.class));
        // Each of the two groups gets its own header, so the expected layout has four items:
        // headers at indexes 0 and 2, the person at 1 and the unsynced scan at 3.
        assertEquals(String.valueOf(items), 2, count(items, Header.class));
        assertTrue(items.get(0) instanceof Header);
        assertEquals("Grace", ((ScannedUserWrapper) items.get(1)).getPerson().getFirstName());
        assertEquals("not-a-badge", ((OfflineScanWrapper) items.get(3)).getScan().getContent());
    }
}
