/*
 * Loads an exhibitor's member list from the PeopleBackend fixture and checks that exactly one
 * named member appears for exhibitor x1. members initialises a fresh view model through the
 * fixture, binds it to the exhibitor and event e1, and polls its state until the first Person rows
 * show up.
 */
package net.pelvevik.androidcolocator.exhibitors;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.people.PersonListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * G4: an exhibitor's team against the stub back end (exhibitor x1 of event e1, whose member is Alan Turing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExhibitorMembersListTest {
    private PeopleBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
    }

    /**
     * Joins each name as first name, space, last name. Polling stops after the first round that
     * yields any Person row; after 200 rounds of 25 ms with none, the list comes back empty.
     */
    private List<String> members(String exhibitorId) throws InterruptedException {
        ExhibitorMembersList viewModel = backend.init(new ExhibitorMembersList());
        viewModel.initExhibitorMembers(exhibitorId, "e1");
        viewModel.onAction();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 200 && names.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            for (PersonListItem item : viewModel.getState().getItems()) {
                if (item instanceof Person) names.add(((Person) item).getFirstName() + " " + ((Person) item).getLastName());
            }
            Thread.sleep(25);
        }
        return names;
    }

    @Test
    public void theTeamTabListsTheExhibitorsMembers() throws Exception {
        // A singleton list fails on both a missing member and an extra one.
        assertEquals(Collections.singletonList("Alan Turing"), members("x1"));
    }
}
