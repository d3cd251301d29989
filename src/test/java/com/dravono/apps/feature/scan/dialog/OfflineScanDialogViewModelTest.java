/*
 * Checks that the offline-scan dialog's view model keeps a scan on the device and queues a
 * ScanWorker to send it. setUp builds a ScanTestBackend, installs a WorkManager whose executors
 * run every task at once on the calling thread, and hands the view model to backend.init. tearDown
 * clears the WorkManager singleton and closes the backend. Each test calls saveContent, idles the
 * main looper so posted state changes land, then reads getState and the stored scans.
 */
package com.dravono.apps.feature.scan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dravono.apps.core.data.worker.ScanWorker;

import java.util.List;
import java.util.concurrent.Executor;

import net.pelvevik.androidcolocator.scan.ScanTestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * I2: a code scanned without a connection is kept on the device by the offline-scan dialog's view
 * model, with the scanner's event, and a ScanWorker run waiting for a network is queued to send it later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineScanDialogViewModelTest {
    private ScanTestBackend backend;
    private WorkManager workManager;
    private OfflineScanDialogViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new ScanTestBackend(null);
        // Runnable::run runs each task on the caller, so WorkManager's writes and enqueueing
        // finish before the assertions read the work infos.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        // setDelegate replaces the static instance, so the getInstance call after it returns this
        // directly-executing WorkManager.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(backend.app, configuration, new WorkManagerTaskExecutor(direct), true));
        workManager = WorkManager.getInstance(backend.app);
        viewModel = backend.init(new OfflineScanDialogViewModel(backend.app, backend.scans, workManager));
    }

    @After
    public void tearDown() {
        // Clearing the static delegate keeps this test's WorkManager out of later tests in the
        // same process.
        WorkManagerImpl.setDelegate(null);
        backend.close();
    }

    @Test
    public void theScanIsKeptAndASyncIsQueuedForTheNetwork() throws Exception {
        viewModel.saveContent("u2", "e1", "DevCon");
        ShadowLooper.idleMainLooper();

        OfflineScanDialogState state = viewModel.getState();
        assertNotNull(state);
        assertNull(state.getErrorMessage());
        assertEquals("u2", state.getOfflineScan().getContent());
        assertEquals("e1", backend.scans.getOfflineScans().blockingGet().get(0).getEventId());
        assertEquals("DevCon", backend.scans.getOfflineScans().blockingGet().get(0).getEventName());
        assertFalse(state.getOfflineScan().isSynchronized());
        assertEquals(1, backend.scans.getOfflineScans().blockingGet().size());

        // The work is looked up by the worker's class name used as its tag; exactly one entry, not
        // yet finished, means the sync is still waiting.
        List<WorkInfo> work = workManager.getWorkInfosByTag(ScanWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertFalse(work.get(0).getState().isFinished());
    }

    @Test
    public void aMissingContentShowsTheDefaultError() {
        // With all-null input, the state keeps no offline scan and carries an error message
        // instead.
        viewModel.saveContent(null, null, null);
        ShadowLooper.idleMainLooper();
        assertNull(viewModel.getState().getOfflineScan());
        assertNotNull(viewModel.getState().getErrorMessage());
    }
}
