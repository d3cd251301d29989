package com.dravono.apps.android.ui.contacts.create;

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
 * I5: a contact typed in by hand is created on the stub back end (signed in as Ada); the state
 * then says it is saved and the view model holds the new contact for the screen to open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateContactViewModelTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private ScanTestBackend backend;
    private CreateContactViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        backend = new ScanTestBackend(BACKEND);
        viewModel = backend.init(new CreateContactViewModel(backend.contacts));
    }

    @After
    public void close() {
        if (backend != null) backend.close();
    }

    @Test
    public void aContactTypedByHandIsCreated() throws Exception {
        viewModel.saveContact("Hedy", "Lamarr", "hedy@example.org", "Frequency Labs");
        ScanTestBackend.await(() -> viewModel.getState().isSaved() || viewModel.getState().getErrorMessage() != null);
        CreateContactState state = viewModel.getState();
        assertNull(state.getErrorMessage());
        assertTrue(state.isSaved());
        assertFalse(state.isLoading());
        Contact saved = viewModel.getSavedContact();
        assertEquals("Lamarr", saved.getLastName());
        assertFalse(saved.getId().isEmpty());
    }
}
