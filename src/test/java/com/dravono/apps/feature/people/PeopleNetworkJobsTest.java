package com.dravono.apps.feature.people;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.list.PeopleListActivity;
import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;
import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** E1's recommended row, E2 (who is online now, and the people list's help) and E6 (common connections), signed in as Ada against the stub back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough that the profile's list lays out all its cards
public class PeopleNetworkJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** E2: the overflow of the People tile's list opens the list's help. */
    @Test
    public void thePeopleListsMenuOpensItsHelp() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the attendee list shows", () -> view(screen, PeopleListFragment.class) != null
                && showsText(screen.getWindow().getDecorView(), "Grace Hopper"));
        screen.getToolbar().getMenu().performIdentifierAction(R.id.actionPeopleHelp, 0);
        await("the help opens", () -> view(screen, PeopleHelpFragment.class) != null);
    }

    /**
     * E2: on Pioneers Meetup, where eleven others are online, the People tile's list shows the "online now" row, and its
     * see-all (the row shows ten) opens who is online now: all eleven, but not Ada, who looks at it (online herself
     * while the app is open).
     */
    @Test
    public void whoIsOnlineNowLeavesTheViewerOut() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "e29", "People"));
        String online = screen.getString(R.string.common_online_people);
        await("the online row shows", () -> view(screen, PeopleListFragment.class) != null
                && PeopleBackend.text(screen.getWindow().getDecorView(), online) != null);
        assertTrue("Ada is online", StubStore.read("online").contains("\"u1\""));
        View seeAll = ((View) PeopleBackend.text(screen.getWindow().getDecorView(), online).getParent()).findViewById(R.id.secondary_action_button);
        assertTrue("the row offers to see all", seeAll.isShown());
        seeAll.performClick();
        await("all eleven are listed", () -> view(screen, OnlinePeopleListFragment.class) != null
                && showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Tim Berners-Lee")
                && showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Niklaus Wirth"));
        assertFalse("Ada is not", showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Ada Lovelace"));
    }

    /** E1: the recommended row of Pioneers Meetup's list shows John Backus, tagged with what Ada looks for and not yet her connection. */
    @Test
    public void theRecommendedRowShowsWhoMatchesWhatTheViewerLooksFor() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "e29", "People"));
        String recommended = screen.getString(R.string.attendees_first_matchmaking_header);
        await("the recommended row shows", () -> view(screen, PeopleListFragment.class) != null
                && PeopleBackend.text(screen.getWindow().getDecorView(), recommended) != null);
        View row = (View) PeopleBackend.text(screen.getWindow().getDecorView(), recommended).getParent().getParent();
        await("it shows John Backus", () -> showsText(row.findViewById(R.id.people_list), "John Backus"));
    }

    /** The fragment of that type in the screen once its view is up, or null. */
    private static <T extends Fragment> T view(PeopleListActivity screen, Class<T> type) {
        T fragment = find(screen.getSupportFragmentManager(), type);
        return fragment == null || fragment.getView() == null ? null : fragment;
    }

    /**
     * E6: Alan's profile, opened by his user id as scan results, person links and notifications open it, shows Grace,
     * whom he shares with Ada, in its common connections card. (A profile tapped in the People tile's list loads the
     * event person, whose document asks for no common connections.)
     */
    @Test
    public void aProfileShowsTheConnectionsWeShare() throws Exception {
        PeopleCarouselActivity profile = EventTiles.start(opened, PeopleCarouselActivity.class,
                PeopleCarouselActivity.intentFactory.intentForUser(RuntimeEnvironment.getApplication(), "u3", "e1"));
        String title = RuntimeEnvironment.getApplication().getString(R.string.profile_common_connections_title);
        await("Alan's profile shows the common connections card", () -> PeopleBackend.text(PeopleBackend.shown(profile), title) != null);
        View card = PeopleBackend.text(PeopleBackend.shown(profile), title);
        while (card.getParent() != PeopleBackend.shown(profile).findViewById(R.id.profileSections)) card = (View) card.getParent();
        assertTrue("the card shows Grace", showsText(card, "Grace Hopper"));
    }
}
