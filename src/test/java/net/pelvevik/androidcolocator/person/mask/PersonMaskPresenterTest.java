/*
 * Checks that PersonMaskPresenter, built through the PeopleBackend fixture with a signed-out
 * session, stops loading and reports an error when discarding the event profile fails.
 */
package net.pelvevik.androidcolocator.person.mask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B8: a discard the back end refuses shows the error (the review itself, from the Me tab: MeTabTest). */
@RunWith(RobolectricTestRunner.class)
public class PersonMaskPresenterTest {

    private static PersonMaskPresenter presenter(PeopleBackend backend) {
        // The presenter works on the selected event, so e1 is stored first.
        backend.preferences.setSelectedEventId("e1");
        return backend.init(new PersonMaskPresenter(new AppStateManager(backend.app)));
    }

    @Test
    public void discardingWhenSignedOutShowsAnError() throws Exception {
        PeopleBackend backend = new PeopleBackend(false);
        PersonMaskPresenter presenter = presenter(backend);

        presenter.discardEventProfile();
        // Waits for the error message to appear; settle does not fail on timeout, so the
        // assertions below do.
        PeopleBackend.settle(() -> presenter.getState().getErrorMessage() != null);

        assertFalse(presenter.getState().isLoading());
        assertNotNull(presenter.getState().getErrorMessage());
        backend.close();
    }
}
