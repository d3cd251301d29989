package net.pelvevik.androidcolocator.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import net.pelvevik.androidcolocator.forms.model.Contact;
import net.pelvevik.androidcolocator.scan.ScanTestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * I4: the checked business-card form creates the contact on the stub back end (signed in as Ada);
 * the state then carries the created contact's id and the created flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactScanViewModelTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private ScanTestBackend backend;
    private ContactScanViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        backend = new ScanTestBackend(BACKEND);
        viewModel = backend.init(new ContactScanViewModel(backend.contacts));
    }

    @After
    public void close() {
        if (backend != null) backend.close();
    }

    @Test
    public void theCheckedCardCreatesTheContact() throws Exception {
        Contact card = new Contact("", "Hedy", "Lamarr", "Frequency Labs", "Inventor", null,
                "hedy@example.org", "+33 6 12 34 56 78", null, "", null);
        // The card is scanned within event e1 (the OCR screen hands the view model its event id).
        viewModel.displayError("e1");
        viewModel.createContact(card);
        ScanTestBackend.await(() -> viewModel.getState().isContactCreated() || viewModel.getState().getErrorMessage() != null);
        ScanContactState state = viewModel.getState();
        assertNull(state.getErrorMessage());
        assertTrue(state.isContactCreated());
        assertFalse(state.isLoading());
        assertEquals("Hedy", state.getContact().getFirstName());
        assertFalse(state.getContact().getId().isEmpty());
    }
}
