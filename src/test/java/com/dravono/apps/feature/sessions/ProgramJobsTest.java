package com.dravono.apps.feature.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D1, D2, D4, D6, D7, D8: the program and its sessions, reached as the app reaches them, signed in as Ada. */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private DravonoApp app;

    @Before
    public void signIn() {
        org.junit.Assume.assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Taps the named tile on the event page of e1 and hands back the intent it starts. */
    private Intent tapEventTile(String tile) throws Exception {
        MainActivity main = start(MainActivity.class, MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/e1")));
        EventFragment[] page = new EventFragment[1];
        PeopleBackend.settle(() -> (page[0] = eventPage(main)) != null && page[0].getView() != null && find(page[0].getView(), tile) != null);
        View view = find(page[0].requireView().findViewById(R.id.recyclerView), tile);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        assertNotNull(tile + " can be tapped", view);
        view.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the " + tile + " tile opens a screen", started);
        return started;
    }

    private static EventFragment eventPage(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof EventFragment ? (EventFragment) current : null;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** D1: the program tile opens the program list, which shows the seeded sessions of the first day. */
    @Test
    public void theProgramTileListsTheSessions() throws Exception {
        Intent intent = tapEventTile("Program");
        assertEquals(ProgramListActivity.class.getName(), intent.getComponent().getClassName());
        ProgramListActivity list = start(ProgramListActivity.class, intent);
        View root = list.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null);
        assertNotNull("the program shows the keynote", find(root, "Opening keynote"));
    }
}
