/*
 * Checks that submitting a rating for a known session ends in SUCCESS and for an unknown session
 * ends in FAILURE with an error message. Before each test a fresh view model is built through
 * PeopleBackend(true).init. The submit helper sends one fixed rating, waits in
 * PeopleBackend.settle until the status is terminal, and returns that status.
 */
package com.dravono.apps.feature.sessions.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D5: rating a session sends RateSessionMutation; the screen's state goes LOADING, then SUCCESS or FAILURE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRateViewModelTest {
    private SessionRateViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // A new view model per test keeps one test's final status from carrying into the next.
        viewModel = new PeopleBackend(true).init(new SessionRateViewModel());
    }

    private SessionRateState.Status submit(String sessionId) throws Exception {
        viewModel.submitFeedback(sessionId, 4f, "Clear and useful");
        // The condition holds only for SUCCESS or FAILURE, so a status still in LOADING does not
        // count as done.
        PeopleBackend.settle(() -> viewModel.getState().getStatus() == SessionRateState.Status.SUCCESS
                || viewModel.getState().getStatus() == SessionRateState.Status.FAILURE);
        // The status is read again after the wait rather than taken from inside the condition.
        return viewModel.getState().getStatus();
    }

    @Test
    public void aRatingIsSent() throws Exception {
        assertEquals(SessionRateState.Status.SUCCESS, submit("pl1"));
    }

    @Test
    public void anUnknownSessionFailsWithAMessage() throws Exception {
        assertEquals(SessionRateState.Status.FAILURE, submit("no-such-session"));
        // A FAILURE alone is not enough; the state must also carry a message for the screen.
        assertNotNull(viewModel.getState().getErrorMessage());
    }
}
