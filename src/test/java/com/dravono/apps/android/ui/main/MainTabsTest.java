package com.dravono.apps.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.list.ChatListFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.base.ToolbarHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import q.rorbin.badgeview.QBadgeView;

/** A3: the main screen's bottom tabs, and the unread badges of a logged-in user against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void backEnd() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * The tabs' screens come with other parts (Home with the events part ...): a page with just its toolbar (the main
     * screen's action bar comes from the tab's toolbar) stands for one not built yet.
     */
    public static final class TabPage extends Fragment implements ToolbarHost {
        private Toolbar toolbar;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            toolbar = new Toolbar(requireContext());
            return toolbar;
        }

        @Override
        public Toolbar getToolbar() {
            return toolbar;
        }
    }

    public static final class TabScreens extends FragmentFactory {
        @NonNull
        @Override
        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
            try {
                Class.forName(className, false, classLoader);
            } catch (ClassNotFoundException e) {
                return new TabPage();
            }
            return super.instantiate(classLoader, className);
        }
    }

    @Test
    public void fourTabsHomeSelectedAndTheUnreadCountsLoaded() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);

        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, null));
        controller.get().getSupportFragmentManager().setFragmentFactory(new TabScreens());
        MainActivity main = controller.setup().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottomNavigationView);
        Menu tabs = bar.getMenu();
        assertEquals(5, tabs.size());
        for (int i = 0; i < 4; i++) assertTrue(tabs.getItem(i).isVisible());
        assertFalse("the configurable fifth tab stays hidden", tabs.findItem(R.id.nav_custom).isVisible());
        assertEquals(R.id.generalFragment, bar.getSelectedItemId());

        // The activity's own view model, from its store.
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        for (int i = 0; i < 300 && unseen(model) == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the notifications badge counts the user's unseen notifications", unseen(model) > 0);
        // M4: the Notifications tab's badge shows that count.
        assertEquals(unseen(model), badge(bar, 2).getBadgeNumber());
    }

    /** The unread badge on the bottom bar's tab at index. */
    public static QBadgeView badge(BottomNavigationViewEx bar, int index) {
        ViewGroup tab = bar.getBottomNavigationItemView(index);
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof QBadgeView) return (QBadgeView) tab.getChildAt(i);
        }
        return null;
    }

    /**
     * M4: the Messages badge still follows Ada's count of rooms with unread messages after the chat socket has sat idle
     * past the back end's idle timeout (30 s) and closed: Ada leaving the Lounge elsewhere counts one room fewer.
     */
    @Test
    public void theMessagesBadgeFollowsTheCountAfterTheSocketIdlesOut() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        controller.get().getSupportFragmentManager().setFragmentFactory(new TabScreens());
        QBadgeView messages = badge(controller.setup().get().findViewById(R.id.bottomNavigationView), 1);
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        int before = messages.getBadgeNumber();
        try {
            ChatTestSupport.chatAs("ada@example.org", "mutation { leaveChannel(asUserId: \"u1\", channelUserId: \"cu1\") { id } }");
            for (int i = 0; i < 300 && messages.getBadgeNumber() == before; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            assertEquals("the badge counts one room fewer", before - 1, messages.getBadgeNumber());
        } finally {
            ChatTestSupport.chatAs("ada@example.org", "mutation { joinChannel(asUserId: \"u1\", channelId: \"ch1\") { id } }");
        }
    }

    /** A3, J1: a tap on the Messages tab opens Ada's conversations. */
    @Test
    public void theMessagesTabListsTheConversations() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        MainActivity main = controller.setup().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottomNavigationView);

        bar.getBottomNavigationItemView(1).performClick();

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        RecyclerView[] list = new RecyclerView[1];
        for (int i = 0; i < 300 && (list[0] == null || list[0].getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (tab instanceof ChatListFragment && tab.getView() != null) list[0] = tab.requireView().findViewById(R.id.chat_h_G0);
        }
        assertEquals(R.id.chatListFragment, bar.getSelectedItemId());
        assertTrue("the conversations are listed", list[0] != null && list[0].getChildCount() > 0);
    }

    /**
     * A2, A3: Alan attends one event, so the app counts one (the app configuration's Core_events) and runs as a
     * single-event app: Home opens DevCon by itself, and Back on it leaves the app instead of going back to Home.
     */
    @Test
    public void withOneEventHomeOpensItAndBackLeavesTheApp() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u3", "alan-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        MainActivity main = controller.setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 300 && !(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EventFragment
                && main.getBottomNav().getDisableEventList()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("Home opens DevCon", host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EventFragment);
        assertTrue("one event: no event list", main.getBottomNav().getDisableEventList());

        main.onBackPressed();
        assertTrue("Back on the only event leaves the app", main.isFinishing());
    }

    private static int unseen(MainViewModel model) {
        MainState state = model.getStateLiveData().getValue();
        return state == null ? 0 : state.getNotificationsCount();
    }
}
