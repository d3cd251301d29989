/*
 * One test drives JoinViewModel with three codes in a row: one that joins an event, one for an
 * event the user already attends, and one that matches nothing. Each call is followed by a wait on
 * the view model's state.
 */
package com.dravono.apps.android.ui.home.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravono.apps.android.confex.R;

import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C3 against the stub back end (-Ddravono.backend), signed in as Ada: join with a code, a known event, a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class JoinViewModelTest {
    /**
     * settle polls the condition, and the condition is asserted again afterwards, so a timeout
     * fails with its description.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        PeopleBackend.settle(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void joiningWithCodesGivesTheEventTheKnownEventOrTheError() throws Exception {
        PeopleBackend backend = new PeopleBackend(true);
        Context context = backend.app;
        JoinViewModel viewModel = backend.init(new JoinViewModel(context, backend.contacts, backend.access()));

        viewModel.joinWithCode("WEB31");
        // The state is null until the first result arrives, hence the null check.
        await("WebWeek joined", () -> viewModel.getState() != null && "e2".equals(viewModel.getState().getEventId()));
        assertNull(viewModel.getState().getErrorMessage());
        assertEquals(context.getString(R.string.join_event_code_success), viewModel.getState().getSuccessMessage());

        viewModel.joinWithCode("DEVCON");
        // The expected message is compared first so that a null error simply keeps the wait going.
        await("DevCon was joined before", () -> context.getString(R.string.join_event_code_already_exist).equals(viewModel.getState().getErrorMessage()));

        viewModel.joinWithCode("NO-SUCH-CODE");
        // The wait ends only once loading is over, with an error set and no event id.
        await("a wrong code shows an error", () -> !viewModel.getState().isJoinLoading() && viewModel.getState().getErrorMessage() != null
                && viewModel.getState().getEventId() == null);
    }
}
