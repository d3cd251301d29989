/*
 * Loads the connections two users share through a CommonConnectionsViewModel built on
 * PeopleBackend's contacts, for user id u2. The first test has the back end flag set to true, the
 * second to false. Each test calls onAction, waits with PeopleBackend.settle for the matching end
 * state (refreshing over, or an error message), then checks the state and closes the back end.
 */
package net.pelvevik.androidcolocator.connections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E6: the connections Ada shares with Grace are fetched page by page. */
@RunWith(RobolectricTestRunner.class)
public class CommonConnectionsViewModelTest {

    @Test
    public void commonConnectionsLoad() throws Exception {
        PeopleBackend backend = new PeopleBackend(true);
        CommonConnectionsViewModel viewModel = backend.init(new CommonConnectionsViewModel(backend.contacts));
        // The id must be set before onAction, which starts the fetch for that user.
        viewModel.setUserId("u2");

        viewModel.onAction();
        // Waits only for refreshing to end, so the error and item checks below see the finished
        // load.
        PeopleBackend.settle(() -> !viewModel.getState().isRefreshing());

        assertFalse(viewModel.getState().isRefreshing());
        assertNull(viewModel.getState().getErrorMessage());
        assertNotNull(viewModel.getState().getItems());
        backend.close();
    }

    @Test
    public void signedOutShowsTheError() throws Exception {
        // With the flag false, the same load is expected to end in an error message instead of
        // items.
        PeopleBackend backend = new PeopleBackend(false);
        CommonConnectionsViewModel viewModel = backend.init(new CommonConnectionsViewModel(backend.contacts));
        viewModel.setUserId("u2");

        viewModel.onAction();
        PeopleBackend.settle(() -> viewModel.getState().getErrorMessage() != null);

        assertNotNull(viewModel.getState().getErrorMessage());
        backend.close();
    }
}
