package com.dravono.apps.feature.people;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.connection.CommonConnectionsFragment;
import com.dravono.apps.feature.people.list.PeopleListActivity;
import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;
import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.userprofile.CommonConnectionsSection;
import net.pelvevik.androidcolocator.userprofile.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** E2 (who is online now, and the people list's help) and E6 (common connections), signed in as Ada against the stub back end. */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void thePeopleListLeadsToWhoIsOnlineAndToItsHelp() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the attendee list shows", () -> find(screen.getSupportFragmentManager(), PeopleListFragment.class) != null
                && showsText(screen.getWindow().getDecorView(), "Grace Hopper"));
        // The list's "online now" row (shown from six people online on) opens the full list.
        find(screen.getSupportFragmentManager(), PeopleListFragment.class).onPeopleTypeClick(PeopleType.ONLINE);
        await("Alan, online elsewhere, is listed", () -> view(screen, OnlinePeopleListFragment.class) != null
                && showsText(view(screen, OnlinePeopleListFragment.class).getView(), "Alan Turing"));

        screen.onBackPressed();
        await("back on the attendee list", () -> view(screen, PeopleListFragment.class) != null);
        find(screen.getSupportFragmentManager(), PeopleListFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.actionPeopleHelp));
        await("the help opens", () -> view(screen, PeopleHelpFragment.class) != null);
    }

    /** The fragment of that type in the screen once its view is up, or null. */
    private static <T extends Fragment> T view(PeopleListActivity screen, Class<T> type) {
        T fragment = find(screen.getSupportFragmentManager(), type);
        return fragment == null || fragment.getView() == null ? null : fragment;
    }

    @Test
    public void aProfileShowsTheConnectionsWeShare() throws Exception {
        // Alan is connected with Grace, as Ada is.
        PeopleCarouselActivity profile = EventTiles.start(opened, PeopleCarouselActivity.class,
                PeopleCarouselActivity.intentFactory.intentForUser(RuntimeEnvironment.getApplication(), "u3", "e1"));
        UserFragment[] page = {null};
        await("the profile page shows", () -> (page[0] = find(profile.getSupportFragmentManager(), UserFragment.class)) != null);
        PersonProfilePresenter presenter = new ViewModelProvider(page[0]).get(PersonProfilePresenter.class);
        await("Alan's profile holds Grace among the common connections", () -> presenter.getState() != null && presenter.getState().getCards().stream()
                .anyMatch(c -> c instanceof CommonConnectionsSection && ((CommonConnectionsSection) c).getWrapped().getMembers().stream()
                        .anyMatch(m -> m instanceof Person && "Grace Hopper".equals(((Person) m).getName()))));

        // The card's "see all" (shown from six common connections on) opens their list.
        page[0].onSeeAll(null);
        await("their list holds Grace", () -> find(profile.getSupportFragmentManager(), CommonConnectionsFragment.class) != null
                && showsText(find(profile.getSupportFragmentManager(), CommonConnectionsFragment.class).getView(), "Grace Hopper"));
    }
}
