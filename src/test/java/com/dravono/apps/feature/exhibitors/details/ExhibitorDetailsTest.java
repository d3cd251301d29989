/*
 * Opens an exhibitor's page in Robolectric through ExhibitorsActivity's exhibitor intent, signing
 * in first against a stub back end named by the dravono.backend system property; without it each
 * test is skipped. Setup waits until a resumed ExhibitorFragment appears somewhere in the nested
 * fragment managers. It then takes that fragment's ExhibitorDetailsPresenter and waits again until
 * the back end's answer has replaced the seeded state. Tests read the presenter's state through
 * helpers that find the info section or a program card's session, and each bookmark test toggles
 * twice so the server ends as it began.
 */
package com.dravono.apps.feature.exhibitors.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import net.pelvevik.androidcolocator.people.PeopleBackend;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.exhibitor.ExhibitorViewState;
import net.pelvevik.androidcolocator.section.Section;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * G2: an exhibitor's page opened the way a link `exhibitor` (EventFragment) opens it, signed in as Ada against the
 * stub back end: ExhibitorsActivity, its carousel, the page and its presenter, DI included.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorDetailsTest {
    /**
     * Kept so teardown can run the activity's lifecycle down; it stays null when the assumption
     * skipped setup, which is why closeThePage checks it.
     */
    private ActivityController<ExhibitorsActivity> controller;
    private ExhibitorsActivity activity;
    /**
     * Taken from the page fragment's own ViewModelProvider, so it is the same instance the page
     * renders from.
     */
    private ExhibitorDetailsPresenter presenter;

    @Before
    public void openTheExhibitorsPage() throws Exception {
        String backend = System.getProperty("dravono.backend");
        // assumeTrue marks the test skipped, not failed, when the property is unset or empty.
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Waits up to 10 seconds for the sign-in to complete before the page loads its per-user
        // data such as bookmarks.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);

        controller = Robolectric.buildActivity(ExhibitorsActivity.class,
                ExhibitorsActivity.Companion.createExhibitorIntent(app, "x2", "e1"));
        // setup() drives the activity through create, start and resume, so the carousel can add
        // the exhibitor page.
        activity = controller.setup().get();
        // The page sits among child fragments, so it appears only after the fragment transactions
        // run; settle repeats the check until it holds.
        PeopleBackend.settle(() -> page(activity.getSupportFragmentManager()) != null);
        ExhibitorFragment page = page(activity.getSupportFragmentManager());
        assertNotNull("the carousel shows the exhibitor's page", page);
        presenter = new ViewModelProvider(page).get(ExhibitorDetailsPresenter.class);
        // Waiting on loaded() makes the tests read the back end's answer, not the seeded state the
        // presenter starts from.
        PeopleBackend.settle(() -> loaded(presenter.getState()));
    }

    @After
    public void closeThePage() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void theLinkOpensThePageWithTheExhibitorsDetails() {
        ExhibitorViewState state = presenter.getState();
        assertTrue("the details arrived", loaded(state));
        assertEquals("Cobol Corp", state.getExhibitor().getName());
        // A null error message shows the load succeeded instead of ending in an error.
        assertEquals(null, state.getErrorMessage());
        // The strings are searched in the text of each visible TextView, so the page must have
        // rendered the details, not only held them in state.
        String shown = text(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Cobol Corp"));
        assertTrue(shown, shown.contains("C3"));
    }

    @Test
    public void theBookmarkTogglesOnTheServerAndBack() throws Exception {
        // The seed starts unbookmarked, so the toggle below must flip it to true.
        assertFalse(info(presenter.getState()).isBookmarked());
        presenter.toggleBookmark();
        // Waits until the bookmark shows and no refresh is running, so the toggle's server round
        // trip has finished.
        PeopleBackend.settle(() -> info(presenter.getState()).isBookmarked() && !presenter.getState().isRefreshing());
        assertTrue(info(presenter.getState()).isBookmarked());

        // A fresh load reads the server's answer, which keeps it; a second toggle restores the seed.
        presenter.onAction();
        PeopleBackend.settle(() -> loaded(presenter.getState()) && info(presenter.getState()).isBookmarked());
        assertTrue("the server kept the bookmark", info(presenter.getState()).isBookmarked());
        // Toggles back so the server's seed is unbookmarked again for other tests.
        presenter.toggleBookmark();
        PeopleBackend.settle(() -> !info(presenter.getState()).isBookmarked());
        assertFalse(info(presenter.getState()).isBookmarked());
    }

    /**
     * The wait condition for setup and reloads; a null state counts as not loaded instead of
     * throwing.
     */
    private static boolean loaded(ExhibitorViewState state) {
        // The seeded state has no event id; the back end's answer brings it with the sections.
        return state != null && !state.isRefreshing() && state.getExhibitor().getEventId() != null;
    }

    /**
     * Returns the first InfoSection among the exhibitor's cards, where the bookmark flag is read;
     * a page without one fails with the card list in the message.
     */
    private static InfoSection info(ExhibitorViewState state) {
        for (Section card : state.getExhibitor().getCards()) if (card instanceof InfoSection) return (InfoSection) card;
        throw new AssertionError("no info section in " + state.getExhibitor().getCards());
    }

    /**
     * Depth-first search: each fragment is checked, then its child manager, so a page nested in
     * the carousel is found; only a resumed ExhibitorFragment counts, which skips pages created
     * but not resumed.
     */
    private static ExhibitorFragment page(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ExhibitorFragment && fragment.isResumed()) return (ExhibitorFragment) fragment;
            ExhibitorFragment inner = page(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Joins the text of every shown TextView, one per line, recursing into each ViewGroup; isShown
     * also excludes views hidden by an ancestor.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** A session bookmarked on an exhibitor's page with a program card and an on-demand card (Babbage Works) shows in its card; the other card stays. */
    @Test
    public void aSessionBookmarkedOnThePageShowsInItsCardAndTheOtherCardStays() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // A second activity for exhibitor x1, whose page has both a program card and an on-demand
        // card; its own controller is destroyed in the finally block.
        ActivityController<ExhibitorsActivity> babbage = Robolectric.buildActivity(ExhibitorsActivity.class,
                ExhibitorsActivity.Companion.createExhibitorIntent(app, "x1", "e1"));
        try {
            ExhibitorsActivity screen = babbage.setup().get();
            PeopleBackend.settle(() -> page(screen.getSupportFragmentManager()) != null);
            ExhibitorDetailsPresenter x1 = new ViewModelProvider(page(screen.getSupportFragmentManager())).get(ExhibitorDetailsPresenter.class);
            // Waits for both sessions pl1 and pl3, since session() returns null until their cards
            // arrive.
            PeopleBackend.settle(() -> loaded(x1.getState()) && session(x1.getState(), "pl1") != null && session(x1.getState(), "pl3") != null);
            // The starting flag is recorded, not assumed, so the test checks only that pl1's
            // bookmark flips.
            boolean was = session(x1.getState(), "pl1").isBookmarked();

            // bookmarkProgram toggles: this call flips pl1 and the second call below flips it
            // back.
            x1.bookmarkProgram(session(x1.getState(), "pl1"));
            PeopleBackend.settle(() -> session(x1.getState(), "pl1").isBookmarked() != was);
            assertTrue("the keynote's card shows the bookmark", session(x1.getState(), "pl1").isBookmarked() != was);
            // Bookmarking one card's session must not drop the other card from the state.
            assertNotNull("the on-demand card stays", session(x1.getState(), "pl3"));

            x1.bookmarkProgram(session(x1.getState(), "pl1"));
            PeopleBackend.settle(() -> session(x1.getState(), "pl1").isBookmarked() == was);
        } finally {
            babbage.pause().stop().destroy();
        }
    }

    /**
     * Scans only ProgramCardSection cards, going through each wrapped program list for a Program
     * with the given id; other items are skipped, and null means no card holds it yet.
     */
    private static net.pelvevik.androidcolocator.program.Program session(ExhibitorViewState state, String id) {
        for (Section card : state.getExhibitor().getCards()) {
            if (!(card instanceof net.pelvevik.androidcolocator.section.ProgramCardSection)) continue;
            for (Object item : ((net.pelvevik.androidcolocator.section.ProgramCardSection) card).getWrapped().getProgram()) {
                if (item instanceof net.pelvevik.androidcolocator.program.Program
                        && id.equals(((net.pelvevik.androidcolocator.program.Program) item).getId())) {
                    return (net.pelvevik.androidcolocator.program.Program) item;
                }
            }
        }
        return null;
    }
}
