package com.dravono.apps.android.ui.home.join;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.main.MainActivity;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B4: a guest asks, on the join screen (Home's join action), for a magic link; the back end mails it. */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkRequestTest {
    private ActivityController<MainActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void theEmailCardHasTheSignInLinkMailed() throws Exception {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().startGuestMode();
        screen = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null)).setup();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        // Home's join card fires the graph's action; with one event Home opens the event's page: once there, it is fired here.
        PeopleBackend.settle(() -> find(fragments, EventFragment.class) != null);
        find(fragments, NavHostFragment.class).getNavController().navigate(R.id.actionJoinEvent);
        PeopleBackend.settle(() -> find(fragments, JoinEventFragment.class) != null);
        View emailCard = find(fragments, JoinEventFragment.class).getView().findViewById(R.id.c9_d_M0);
        assertNotNull(emailCard);
        ((EditText) emailCard.findViewById(R.id.c9_d_x)).setText("ada@example.org");
        emailCard.findViewById(R.id.c9_d_p0).performClick();
        PeopleBackend.settle(() -> StubStore.read("outbox").contains("ada@example.org"));
        String outbox = StubStore.read("outbox");
        assertTrue(outbox, outbox.contains("ada@example.org") && outbox.contains("dravono://login"));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
