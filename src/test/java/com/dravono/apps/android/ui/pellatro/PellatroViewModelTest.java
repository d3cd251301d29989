package com.dravono.apps.android.ui.pellatro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;



import net.pelvevik.androidcolocator.auth.PellatroRepository;
import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro2.NamedValue;
import net.pelvevik.androidcolocator.scan.ScanTestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * N1, N2: the map screen's view model asks the stub map API for the venue (and an exhibitor's
 * stand in it). The app carries no accepted key, so the API refuses and the screen gets the
 * refusal as its message instead of a venue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PellatroViewModelTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    @Test
    public void withoutAnAcceptedKeyTheVenueIsRefusedAndTheRefusalShown() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        Application app = RuntimeEnvironment.getApplication();
        Configuration.start(new Configuration.Builder(app, app.getString(com.dravono.apps.android.confex.R.string.pellatro_api_key))
                .serverUrl(BACKEND + "/").build());
        ScanTestBackend backend = new ScanTestBackend(null);
        PellatroViewModel viewModel = backend.init(new PellatroViewModel(new PellatroRepository()));

        viewModel.load("ve1", "x1");
        for (int i = 0; i < 200 && !viewModel.hasState(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        NamedValue state = viewModel.getState();
        assertNotNull("the view model posts a state", state);
        assertNotNull(state.getErrorMessage());
        assertNull(viewModel.getVenue().getValue());
        backend.close();
    }
}
