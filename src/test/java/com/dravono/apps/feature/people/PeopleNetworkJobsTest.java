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
import net.pelvevik.androidcolocator.people.PeopleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** E2 (who is online now, and the people list's help) and E6 (common connections), signed in as Ada against the stub back end. */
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
     * E2: who is online now lists Alan, online elsewhere, but not Ada, who looks at it (online herself while the app is
     * open). The list's "online now" row leads there only from eleven people online on, so the test takes the row's action.
     */
    @Test
    public void whoIsOnlineNowLeavesTheViewerOut() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the attendee list shows", () -> view(screen, PeopleListFragment.class) != null
                && showsText(screen.getWindow().getDecorView(), "Grace Hopper"));
        assertTrue("Ada is online", StubStore.read("online").contains("\"u1\""));
        find(screen.getSupportFragmentManager(), PeopleListFragment.class).onPeopleTypeClick(PeopleType.ONLINE);
        await("Alan is listed", () -> view(screen, OnlinePeopleListFragment.class) != null
                && showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Alan Turing"));
        assertFalse("Ada is not", showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Ada Lovelace"));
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
