package com.dravono.apps.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.me.MeFragment;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.core.ui.widget.MessageDialog;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.list.ChatListFragment;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import q.rorbin.badgeview.QBadgeView;
import timber.log.Timber;

/** A3: the main screen's bottom tabs, and the unread badges of a logged-in user against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;
    /** Screens a test started from the app's start (splash, welcome, main), for closeTheMainScreen. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void backEnd() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        if (controller != null) controller.pause().stop().destroy();
        for (ActivityController<?> screen : opened) screen.close();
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

    /**
     * A3, J1: Ada logs out from the Me tab and Grace signs in, in the same app: her Messages tab lists her conversations
     * (the chat account follows the new user instead of acting as Ada with Grace's token), and L2: Ada's call reaches her.
     */
    @Test
    public void afterALogoutTheNextUsersMessagesTabLoads() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        // A3, J1: a tap on the Messages tab lists Ada's conversations.
        assertTrue("Ada's conversations are listed", conversationsListed(controller.setup().get()));

        MainActivity main = controller.get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(3).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 300 && !(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MeFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.c9_d_J0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && app.getLocalizer().isLoggedIn(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertFalse("Ada is logged out", app.getLocalizer().isLoggedIn());
        controller.pause().stop().destroy();

        app.getLocalizer().login("u2", "grace-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        assertTrue("Grace's conversations are listed", conversationsListed(controller.setup().get()));
        // L2: a call Ada starts in the lounge is announced to Grace (the call alerts follow the signed-in user).
        AtomicInteger tries = new AtomicInteger();
        ChatTestSupport.await("Ada's call is announced to Grace", () -> {
            if (ShadowDialog.getLatestDialog() instanceof MessageDialog) return true;
            try {
                if (tries.getAndIncrement() % 20 == 0) ChatTestSupport.chatAs("ada@example.org",
                        "mutation { createVideoCallRoom(asUserId: \"u1\", channelId: \"ch1\", provider: VONAGE) { id } }");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return false;
        });
    }

    /**
     * L2: Ada, from the app's start, gets Grace's call; she logs out from the Me tab and the next person continues as a
     * guest: Ada's call subscription ends on the back end, and Grace's next call shows no alert on the guest's main screen.
     */
    @Test
    public void afterALogoutTheGuestGetsNoCallsOfTheUserWhoLeft() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        MainActivity main = EventTiles.home(opened);
        AtomicInteger tries = new AtomicInteger();
        ChatTestSupport.await("Grace's call is announced to Ada", () -> {
            if (tries.getAndIncrement() % 20 == 0) graceCallsAda();
            return ShadowDialog.getLatestDialog() instanceof MessageDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.messageCancel).performClick();

        ((BottomNavigationViewEx) main.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(3).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        ChatTestSupport.await("the Me tab shows", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MeFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.c9_d_J0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app restarts at its splash screen (its task cleared), which offers the welcome screen: she continues as a guest.
        Intent[] splash = new Intent[1];
        ChatTestSupport.await("the app restarts at the splash screen", () -> {
            for (Intent next; splash[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (SplashActivity.class.getName().equals(next.getComponent().getClassName())) splash[0] = next;
            }
            return splash[0] != null;
        });
        ShadowChoreographer.setPaused(true); // the welcome pages' animations follow one another without end
        SplashActivity restarted = EventTiles.start(opened, SplashActivity.class, splash[0]);
        List<ActivityController<?>> cleared = opened.subList(1, opened.size()); // Ada's screens go with the task cleared
        for (ActivityController<?> screen : cleared) screen.close();
        cleared.clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WelcomeActivity welcome = EventTiles.start(opened, WelcomeActivity.class, shadowOf(restarted).getNextStartedActivity());
        welcome.findViewById(R.id.guest_button).performClick();
        EventTiles.start(opened, MainActivity.class, shadowOf(welcome).getNextStartedActivity());

        ChatTestSupport.await("Ada's call subscription ends", () -> !StubStore.read("subscriptions")
                .contains("VideoCallRoomCreatedSubscribtion u1"));
        Dialog before = ShadowDialog.getLatestDialog();
        graceCallsAda();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertSame("no call alert on the guest's main screen", before, ShadowDialog.getLatestDialog());
    }

    /** Grace starts a call in the lounge (Ada's and hers), as her own app does. */
    private static void graceCallsAda() {
        try {
            ChatTestSupport.chatAs("grace@example.org", "mutation { createVideoCallRoom(asUserId: \"u2\", channelId: \"ch1\", provider: VONAGE) { id } }");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A4: a link that comes while the main screen is open (singleTask: onNewIntent) opens its screen: Engine Days' page. */
    @Test
    public void aLinkArrivingWhileMainIsOpenOpensItsScreen() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
        MainActivity main = controller.setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        controller.newIntent(MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/e7")));

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment[] page = new Fragment[1];
        for (int i = 0; i < 300 && !(page[0] instanceof EventFragment && "e7".equals(page[0].getArguments().getString("eventId"))); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            page[0] = host.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        assertTrue("the link opens Engine Days' page", page[0] instanceof EventFragment && "e7".equals(page[0].getArguments().getString("eventId")));
    }

    /**
     * A3, C1: Home's events, at the start, fetch the first upcoming event ahead (EventRepository.prefetchEvent): it
     * reaches the back end, where a cache miss used to end it in "Error fetching event data".
     */
    @Test
    public void homeFetchesTheFirstUpcomingEventAheadWithoutAnError() throws Exception {
        List<String> errors = new ArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, @NonNull String message, Throwable t) {
                if (priority >= Log.ERROR) errors.add(message + (t instanceof GraphQlException ? " " + ((GraphQlException) t).getErrors() : ""));
            }
        };
        Timber.plant(log);
        try {
            DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
            app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
            controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, null));
            MainActivity main = controller.setup().get();
            for (int i = 0, settled = 0; i < 400 && settled < 40; i++) { // Home's events, then two seconds for the fetch ahead
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                if (EventTiles.text(main.getWindow().getDecorView(), "Engine Expo") != null) settled++;
            }
            assertFalse("Home's events show", EventTiles.text(main.getWindow().getDecorView(), "Engine Expo") == null);
            for (String error : errors) assertFalse(error, error.startsWith("Error fetching event data"));
        } finally {
            Timber.uproot(log);
        }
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

    /** A tap on the Messages tab: true once its list shows the team room (Ada's and Grace's), not only skeleton rows. */
    private static boolean conversationsListed(MainActivity main) throws InterruptedException {
        ((BottomNavigationViewEx) main.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(1).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || EventTiles.text(list, "Team room") == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (tab instanceof ChatListFragment && tab.getView() != null) list = tab.requireView().findViewById(R.id.chat_h_G0);
        }
        return list != null && EventTiles.text(list, "Team room") != null;
    }

    private static int unseen(MainViewModel model) {
        MainState state = model.getStateLiveData().getValue();
        return state == null ? 0 : state.getNotificationsCount();
    }
}
