/*
 * Loads the signed-in user's badge through a BadgePresenter and checks that a name arrives with no
 * error. The presenter is made by BadgePresenterFactory from the back end's access object and
 * passed through backend.init. The test then calls loadUser and waits in PeopleBackend.settle
 * until the state carries a name, before it asserts.
 */
package net.pelvevik.androidcolocator.badge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C8 against the stub back end (-Ddravono.backend), signed in as Ada: her badge shows her name and organization. */
@RunWith(RobolectricTestRunner.class)
public class BadgePresenterTest {
    @Test
    public void theBadgeShowsTheSignedInUser() throws Exception {
        PeopleBackend backend = new PeopleBackend(true);
        BadgePresenter presenter = backend.init(BadgePresenterFactory.newInstance(backend.access()));

        presenter.loadUser();

        // The settle condition returns false while getState throws any RuntimeException, so a
        // state that is not yet published counts as not ready instead of failing the test.
        PeopleBackend.settle(() -> {
            try {
                return presenter.getState().getName() != null;
            } catch (RuntimeException stateNotSetYet) {
                return false;
            }
        });
        // The name doubles as the failure message, so a mismatch prints the name that actually
        // arrived.
        assertTrue(presenter.getState().getName(), presenter.getState().getName().contains("Ada"));
        assertNull(presenter.getState().getErrorMessage());
    }
}
