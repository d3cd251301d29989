/*
 * Tests ContactsViewModel with no screen, against the stub back end named by the dravono.backend
 * property, and skips when that property is unset. ScanTestBackend supplies the preferences,
 * contacts, scans and database the view model is built from. It also gives the await the tests use
 * to poll getState until the loaded list or the export result appears. @After closes the backend
 * only when setup got far enough to create it.
 */
package com.dravono.apps.android.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.contacts.TagSection;
import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.Header;
import net.pelvevik.androidcolocator.contacts3.ListElement;
import net.pelvevik.androidcolocator.contactsort.CompanySectionGrouper;
import net.pelvevik.androidcolocator.scan.ScanTestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * I6, I7: my contacts against the stub back end, signed in as Ada: the list loads with its tag
 * row and sections, a search narrows it, a sort regroups it, and the export gives the file's URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsViewModelTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private ScanTestBackend backend;
    private ContactsViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        backend = new ScanTestBackend(BACKEND);
        viewModel = backend.init(new ContactsViewModel(backend.preferences, backend.contacts, backend.scans, backend.db));
        viewModel.subscribeToUpdates();
    }

    @After
    public void close() {
        if (backend != null) backend.close();
    }

    /**
     * Keeps only the contact rows of the current state, leaving out the tag section and headers.
     */
    private List<ContactItem> contacts() {
        List<ContactItem> out = new ArrayList<>();
        for (ListElement element : viewModel.getState().getItems()) {
            if (element instanceof ContactItem) out.add((ContactItem) element);
        }
        return out;
    }

    @Test
    public void myContactsLoadWithTagsAndSectionsAndASearchNarrowsThem() throws Exception {
        ScanTestBackend.await(() -> !viewModel.getState().isLoading() && !contacts().isEmpty());
        List<ListElement> items = viewModel.getState().getItems();
        // A loaded list starts with the tag row, followed by a section header before the first
        // contact.
        assertTrue(String.valueOf(items), items.get(0) instanceof TagSection);
        assertTrue(String.valueOf(items), items.get(1) instanceof Header);
        // The full count is kept so the regrouped list can be checked to hold every contact.
        int all = contacts().size();

        // Ada's connection Grace Hopper (u2): the search is trimmed and ignores case.
        viewModel.setFilter("  hoPPer ");
        // Leading and trailing spaces and mixed case still match exactly one contact.
        ScanTestBackend.await(() -> contacts().size() == 1);
        assertEquals("Grace Hopper", contacts().get(0).getName());

        viewModel.setFilter("no such contact");
        // With no match the whole list is empty, with no tag row or header left.
        ScanTestBackend.await(() -> viewModel.getState().getItems().isEmpty());
        assertTrue(viewModel.getState().getItems().isEmpty());

        // A null filter clears the search; with company grouping the same number of contacts must
        // return, and the state must be flagged as reordered.
        viewModel.setFilter(null);
        viewModel.setGrouper(new CompanySectionGrouper());
        ScanTestBackend.await(() -> contacts().size() == all);
        assertEquals(all, contacts().size());
        assertTrue(viewModel.getState().isReordered());
    }

    @Test
    public void exportGivesTheFileUrl() throws Exception {
        ScanTestBackend.await(() -> !viewModel.getState().isLoading() && !contacts().isEmpty());
        viewModel.exportContacts();
        // Waits for either outcome, so a back-end error ends the wait early and then fails on the
        // assertNull.
        ScanTestBackend.await(() -> viewModel.getState().getContactUrl() != null || viewModel.getState().getErrorMessage() != null);
        assertNull(viewModel.getState().getErrorMessage());
        assertFalse(viewModel.getState().getContactUrl().isEmpty());
    }
}
