package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.badge.BadgeDialogFragment;
import com.dravono.apps.android.ui.home.general.GeneralFragment;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.list.PeopleListActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** C1: Home from the splash screen; C5, C8, C9: the event page, opened by its link in the main screen as the app opens it, signed in as Ada. */
@RunWith(RobolectricTestRunner.class)
public class EventPageJobsTest {
    /**
     * Set either by open() or by the Home test, and read by page() and hint().
     */
    private MainActivity main;
    /**
     * Only open() fills this controller. Screens started through EventTiles go into opened
     * instead.
     */
    private ActivityController<MainActivity> controller;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Waits at most ten seconds for the sign-in to complete before any screen opens.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        // Null when the test never called open(), as in the Home test.
        if (controller != null) controller.pause().stop().destroy();
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Opens dravono://events/{id} in the main screen and waits for the tile named tile. */
    private EventFragment open(String eventId, String tile) throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/" + eventId)));
        main = controller.setup().get();
        // Each poll re-reads page() because the fragment and its view appear only after navigation
        // settles.
        PeopleBackend.settle(() -> page() != null && page().getView() != null && find(page().getView(), tile) != null);
        // Repeats the lookup with null guards, so a timeout fails with a message naming the tile
        // rather than with a NullPointerException.
        assertNotNull("the event page shows the " + tile + " tile", page() == null || page().getView() == null ? null : find(page().getView(), tile));
        return page();
    }

    private EventFragment page() {
        // The navigation host is the activity's primary navigation fragment, and the current
        // destination is the primary one in the host's child manager.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null while another destination, or none, is current.
        return current instanceof EventFragment ? (EventFragment) current : null;
    }

    private PopupFragment hint() {
        // The hint is looked up in the activity's fragment manager, not in the page's child
        // manager.
        return ChatTestSupport.find(main.getSupportFragmentManager(), PopupFragment.class);
    }

    private static void tap(EventFragment page, String tile) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        View view = find(list, tile);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        // Fails with the tile's name when the text is missing.
        assertNotNull(tile + " can be tapped", view);
        // The click listener sits on an enclosing tile view, so the loop above climbs from the
        // label until it reaches a view that takes clicks.
        view.performClick();
    }

    private static View find(View root, String text) {
        // Needs an exact text match and a shown view. A hidden view with the same text is passed
        // over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order: the first match wins.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when nothing under root matches.
        return null;
    }

    @Test
    public void homeShowsHerEventsByNameAndTheSelectEventHintOpensTheFirst() throws Exception {
        // The hint shows once a process: an earlier test of this JVM may have had it.
        Field shown = GeneralFragment.class.getDeclaredField("hintShown");
        // Static field, so set() takes null as its target object. Resetting it lets this test see
        // the hint even if an earlier test in the JVM already showed it.
        shown.setAccessible(true);
        shown.set(null, false);
        // Starts from the splash screen, as the launcher would, so Home is reached the way the
        // hint expects.
        main = EventTiles.home(opened);
        await("Home shows her upcoming events", () -> showsText(main.getWindow().getDecorView(), "Compiler Camp"));

        TextView name = EventTiles.text(main.getWindow().getDecorView(), "DevCon");
        // Requires a contrast ratio of at least 4.5 for the event name against white.
        assertTrue("the event's name reads on its white card",
                ColorUtils.calculateContrast(name.getCurrentTextColor(), Color.WHITE) >= 4.5);

        // Two seconds after Home settles, with DevCon's card at the top of the list, the hint shows over it.
        await("the select-event hint shows", () -> hint() != null
                && showsText(hint().getView(), main.getString(R.string.select_event_hint)));
        // Tapping the hint's screenshot opens the first event, so the page's eventId argument must
        // be e1.
        hint().requireView().findViewById(R.id.screenshotImage).performClick();
        await("tapping the card in the hint opens DevCon", () -> page() != null && "e1".equals(page().requireArguments().getString("eventId")));
        // The hint fragment is removed once it is used.
        assertNull("the hint is gone", hint());

        main.onBackPressed();
        await("back on Home", () -> showsText(main.getWindow().getDecorView(), "Compiler Camp"));
        // The hint's delay is covered both by advancing the looper clock and by real time.
        // Whichever kind of timer the hint uses would have fired before the check that it stays
        // hidden.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("the hint shows only once", hint());
    }

    @Test
    public void peopleTileOpensTheAttendeeListWithItsTitle() throws Exception {
        // The page is considered loaded once its "People" tile shows.
        EventFragment page = open("e1", "People");

        tap(page, "People");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the people tile opens a screen", started);
        assertEquals(PeopleListActivity.class.getName(), started.getComponent().getClassName());
        // The extras carry the tile's view id v2, the event id and the tile's label, which becomes
        // the list screen's title.
        assertEquals("v2", started.getStringExtra("viewId"));
        assertEquals("e1", started.getStringExtra("eventId"));
        assertEquals("the list screen gets the tile's name as its title", "People", started.getStringExtra("title"));
    }

    @Test
    public void badgeTileShowsTheBadge() throws Exception {
        EventFragment page = open("e1", "My badge");

        tap(page, "My badge");
        // The badge opens as a child of the page, so the wait is on the page's child fragment
        // manager.
        PeopleBackend.settle(() -> !page.getChildFragmentManager().getFragments().isEmpty());

        BadgeDialogFragment badge = null;
        // If several badge dialogs are present, the last one is kept. Any one is enough for the
        // assertion.
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof BadgeDialogFragment) badge = (BadgeDialogFragment) f;
        assertNotNull("the badge dialog opens", badge);
    }

    @Test
    public void urlTileOpensItsAddress() throws Exception {
        EventFragment page = open("e1", "Website");

        tap(page, "Website");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the URL tile opens its page", started);
        // The address travels in the "url" extra of the started intent.
        assertEquals("with the tile's address", "https://datafair.example.org/info", started.getExtras().getString("url"));
    }

    /**
     * C5: the details card gives DevCon's dates in words and digits ("From Monday, May 12 at ... to Wednesday, May 14 at ..."),
     * at the hours of its own time zone, as the card says (Paris: 10:00 to 20:00; 8:00 to 18:00 UTC).
     */
    @Test
    public void theDetailsCardReadsTheEventsDates() throws Exception {
        EventFragment page = open("e1", "People");
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Scrolls to the last item so the details card at the bottom gets bound before the search.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A one-element array lets the lambda store its find, since a lambda may only capture
        // effectively final locals.
        TextView[] date = new TextView[1];
        PeopleBackend.settle(() -> (date[0] = dateLine(list)) != null);
        assertNotNull("the details card shows the dates", date[0]);
        String text = date[0].getText().toString();
        assertTrue(text, text.startsWith("From ") && text.contains(" to ") && text.contains("May 14"));
        // The clock format follows the locale. If the text uses AM, the closing hour must read
        // "8:00 PM"; otherwise it must read "20:00". Either way, "10:00" must appear.
        assertTrue("10:00 in Paris: " + text, text.contains("10:00") && text.contains(text.contains("AM") ? "8:00 PM" : "20:00"));
    }

    /** The shown text under root that names DevCon's first day, or null. */
    private static TextView dateLine(View root) {
        // A substring match on the first day, unlike find(), which needs the whole text to match.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains("May 12") && root.isShown()) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = dateLine(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** C9: a venue address reads as documented: place and street, then zip and city, each pair joined by a space. */
    @Test
    public void theVenueAddressJoinsEachLinesPartsBySpaces() {
        com.dravono.apps.android.coreapi.fragment.Address address = new com.dravono.apps.android.coreapi.fragment.Address(
                "Core_Address", "1 Main St", "Springfield", null, "10001", null, null, "Hall A");
        // The expected text traces as follows. The place "Hall A" and the street "1 Main St" are
        // joined by a space. The given separator ", " follows. Then the zip "10001" and the city
        // "Springfield" are joined by a space. The null fields add nothing.
        assertEquals("Hall A 1 Main St, 10001 Springfield", net.pelvevik.androidcolocator.ui.PersonMappers.formatAddress(address, ", "));
    }
}
