package com.dravono.apps.feature.sessions.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import net.pelvevik.androidcolocator.program.ProgramTestBackend;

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
        assumeTrue("needs the stub back end (-Ddravono.backend)",
                ProgramTestBackend.BACKEND != null && !ProgramTestBackend.BACKEND.isEmpty());
        viewModel = new ProgramTestBackend(true).init(new SessionRateViewModel());
    }

    private SessionRateState.Status submit(String sessionId) throws Exception {
        viewModel.submitFeedback(sessionId, 4f, "Clear and useful");
        ProgramTestBackend.await(() -> viewModel.getState().getStatus() == SessionRateState.Status.SUCCESS
                || viewModel.getState().getStatus() == SessionRateState.Status.FAILURE);
        return viewModel.getState().getStatus();
    }

    @Test
    public void aRatingIsSent() throws Exception {
        assertEquals(SessionRateState.Status.SUCCESS, submit("pl1"));
    }

    @Test
    public void anUnknownSessionFailsWithAMessage() throws Exception {
        assertEquals(SessionRateState.Status.FAILURE, submit("no-such-session"));
        assertNotNull(viewModel.getState().getErrorMessage());
    }
}
