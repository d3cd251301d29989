/*
 * Saves a company through CompanyEditPresenter while nobody has signed in, waits for the presenter
 * to leave its in-flight states, then checks that it ended in UPDATE_ERROR with an error message.
 * The presenter reads its state through getState(), and the test polls that state instead of
 * sleeping.
 */
package com.dravono.apps.feature.people.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravono.apps.core.ui.model.Company;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F3: a company save that the back end refuses shows the error (the job itself, from the Me tab: MeTabTest). */
@RunWith(RobolectricTestRunner.class)
public class CompanyEditPresenterTest {

    /**
     * PeopleBackend.settle polls this condition. Any state other than UPDATING and UI_BLOCKED ends
     * the wait, so a success state would also stop it and then fail the assertEquals below.
     */
    private static void awaitSettled(CompanyEditPresenter presenter) throws InterruptedException {
        PeopleBackend.settle(() -> {
            EditCompanyViewState.State state = presenter.getState().getState();
            return state != EditCompanyViewState.State.UPDATING && state != EditCompanyViewState.State.UI_BLOCKED;
        });
    }

    @Test
    public void signedOutSaveShowsTheError() throws Exception {
        PeopleBackend backend = new PeopleBackend(false);
        CompanyEditPresenter presenter = backend.init(new CompanyEditPresenter(backend.contacts));

        presenter.saveCompany(new Company("c1", "Analytical", null, null, null, null, null, null, true));
        awaitSettled(presenter);

        assertEquals(EditCompanyViewState.State.UPDATE_ERROR, presenter.getState().getState());
        assertNotNull(presenter.getState().getErrorMessage());
        backend.close();
    }
}
