package com.dravono.apps.feature.people.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainTabsTest;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.list.list.PeopleFragment;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.eventsections.EventFragmentDirections;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** E1: the attendee list, opened from the main screen the way the event page's people tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListJobsTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        ChatTestSupport.closeAll();
        if (controller != null) controller.close();
    }

    @Test
    public void peopleTileOpensTheAttendeeListOfTheEvent() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, null));
        // The event page (which holds the people tile) comes with another part: a bare page stands in for it.
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String className) {
                try {
                    Class.forName(className, false, loader);
                } catch (ClassNotFoundException e) {
                    return new MainTabsTest.TabPage();
                }
                return super.instantiate(loader, className);
            }
        });
        MainActivity main = controller.setup().get();

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the main screen hosts its tabs in a nav host", host);
        // Home opens the signed-in user's event page; its people tile then navigates as below.
        PeopleBackend.settle(() -> host.getNavController().getCurrentDestination() != null
                && host.getNavController().getCurrentDestination().getId() == R.id.eventFragment);
        host.getNavController().navigate(EventFragmentDirections.peopleList("v2", "e1", "DevCon", "People", 0));
        // The tile's action opens the people list screen, which hosts the list with its filters.
        PeopleListActivity screen = ChatTestSupport.open(PeopleListActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        NavHostFragment listHost = (NavHostFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment();
        PeopleBackend.settle(() -> list(listHost) != null && count(list(listHost)) > 0);

        PeopleListFragment list = list(listHost);
        assertNotNull("the people screen shows its list, injected", list);
        // DevCon's attendees other than the signed-in Ada: Grace Hopper and Alan Turing.
        assertTrue("the list holds the event's attendees from the back end", count(list) >= 2);
    }

    private static PeopleListFragment list(NavHostFragment host) {
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(current instanceof PeopleFragment)) return null;
        for (Fragment f : current.getChildFragmentManager().getFragments()) {
            if (f instanceof PeopleListFragment) return (PeopleListFragment) f;
        }
        return null;
    }

    private static int count(PeopleListFragment list) {
        RecyclerView rv = find(list.getView());
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
