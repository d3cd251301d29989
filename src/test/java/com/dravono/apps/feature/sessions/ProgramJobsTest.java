package com.dravono.apps.feature.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.chat.video.VideoCallJobsTest;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;
import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;
import com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;
import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import com.dravono.apps.feature.sessions.rate.SessionRateFragment;
import com.dravono.apps.feature.videos.base.PlayerView;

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

/** D1, D2, D4, D5, D6, D7, D8: the program and its sessions, reached as the app reaches them, signed in as Ada. */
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
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Taps the named tile on the event page of e1 and hands back the intent it starts. */
    private Intent tapEventTile(String tile) throws Exception {
        Intent started = EventTiles.tap(opened, tile);
        assertNotNull("the " + tile + " tile opens a screen", started);
        return started;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * D1: the program tile opens the program list under the tile's name, which shows the first day's sessions under the
     * hour they begin (the event's); the filter sheet counts them; its search narrows them, and a search whose matches
     * are all on the next day shows that day.
     */
    @Test
    public void theProgramTileListsTheSessions() throws Exception {
        Intent intent = tapEventTile("Program");
        assertEquals(ProgramListActivity.class.getName(), intent.getComponent().getClassName());
        ProgramListActivity list = start(ProgramListActivity.class, intent);
        View root = list.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null);
        assertNotNull("the program shows the keynote", find(root, "Opening keynote"));
        EventTiles.assertTitled(list.getToolbar(), "Program");
        assertNotNull("the keynote's hour heads it", EventTiles.text(root, "11:00 AM"));
        assertNull("no midnight header", find(root, "12:00 AM"));
        TextView show = list.findViewById(R.id.showButton);
        ChatTestSupport.await("the filter sheet counts DevCon's four sessions",
                () -> list.getString(R.string.show_results_with_count, "4").contentEquals(show.getText()));

        android.view.Menu menu = list.getToolbar().getMenu();
        menu.performIdentifierAction(R.id.searchAction, 0);
        ((androidx.appcompat.widget.SearchView) menu.findItem(R.id.searchAction).getActionView()).setQuery("Compilers", false);
        PeopleBackend.settle(() -> find(root, "Opening keynote") == null && find(root, "Compilers for everyone") != null);
        assertNull("the search leaves the keynote out", find(root, "Opening keynote"));
        assertNotNull("and keeps the matching session", find(root, "Compilers for everyone"));

        ((androidx.appcompat.widget.SearchView) menu.findItem(R.id.searchAction).getActionView()).setQuery("Engines", false);
        ChatTestSupport.await("the next day's match shows", () -> find(root, "Engines on demand") != null);
        assertNull(find(root, "Compilers for everyone"));
    }

    /** D1: a search that matches no session shows the program's empty view, its animation loaded, instead of crashing. */
    @Test
    public void aSearchWithNoMatchShowsTheEmptyView() throws Exception {
        ProgramListActivity list = start(ProgramListActivity.class, tapEventTile("Program"));
        View root = list.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null);
        android.view.Menu menu = list.getToolbar().getMenu();
        menu.performIdentifierAction(R.id.searchAction, 0);
        ((androidx.appcompat.widget.SearchView) menu.findItem(R.id.searchAction).getActionView()).setQuery("Quantum knitting", false);
        String title = list.getString(R.string.kh_h_g);
        PeopleBackend.settle(() -> find(root, title) != null && animationOf(find(root, title)) != null
                && animationOf(find(root, title)).getComposition() != null);
        assertNull("no session is left", find(root, "Opening keynote"));
        assertNotNull("the empty view shows its title", find(root, title));
        assertNotNull("and its animation", animationOf(find(root, title)).getComposition());
    }

    /**
     * D1: the open filter sheet lies over the program's app bar: a finger on its first topic ticks it, one on its clear
     * button unticks it, and one on the toolbar's search (the sheet closed again by its header) opens the search. In Dark
     * the ticked topic reads on its fill.
     */
    @Test
    public void theOpenFilterSheetTakesItsTaps() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        ProgramListActivity list = start(ProgramListActivity.class, tapEventTile("Program"));
        View root = list.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null);
        touch(list, list.findViewById(R.id.filter_header));
        ChatTestSupport.await("the sheet opens", () -> list.findViewById(R.id.bottom_sheet).getTop() == 0);
        TextView title = list.findViewById(R.id.filter_title);
        ChatTestSupport.await("the title shows", () -> title.getAlpha() == 1f);
        assertReads("the sheet's title " + title.getText(), title.getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) list.findViewById(R.id.filter_header).getBackground()).getColor());
        android.widget.CheckedTextView ai = (android.widget.CheckedTextView) EventTiles.text(root, "ai");
        touch(list, ai);
        ChatTestSupport.await("the topic is ticked and the clear offered", () -> ai.isChecked() && EventTiles.text(root, "Clear") != null);
        assertReads("the ticked topic", ai.getCurrentTextColor(), ai.getBackgroundTintList().getColorForState(ai.getDrawableState(), 0));
        touch(list, EventTiles.text(root, "Clear"));
        ChatTestSupport.await("the clear unticks it", () -> !ai.isChecked());
        touch(list, list.findViewById(R.id.filter_header));
        ChatTestSupport.await("the sheet closes", () -> list.findViewById(R.id.bottom_sheet).getTop() > 0);
        touch(list, PeopleBackend.action(root, R.id.searchAction));
        assertTrue("the search opens", list.getToolbar().getMenu().findItem(R.id.searchAction).isActionViewExpanded());
    }

    /** The text colour reads at 4.5:1 on what is behind it. */
    private static void assertReads(String what, int text, int behind) {
        assertTrue(String.format("%s #%08X reads on #%08X", what, text, behind), ColorUtils.calculateContrast(text | 0xFF000000, behind | 0xFF000000) >= 4.5);
    }

    /** The colour the screen draws just left of the view, at its middle. */
    private static int drawnLeftOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screenshot(view.getRootView()).getPixel(at[0] - 4, at[1] + view.getHeight() / 2);
    }

    /**
     * D1: the filter sheet, opened by its header and closed by its Show results, leaves the program's list as clear as
     * it was before: no veil stays over it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the screen drawn
    public void theListReadsAsClearlyAfterShowResults() throws Exception {
        ProgramListActivity list = start(ProgramListActivity.class, tapEventTile("Program"));
        View root = list.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null);
        View sheet = list.findViewById(R.id.bottom_sheet);
        ChatTestSupport.await("the sheet's header shows", () -> sheet.getTop() > 0 && list.findViewById(R.id.filter_header).isShown());
        int[] at = new int[2];
        find(root, "Opening keynote").getLocationInWindow(at);
        int x = root.getWidth() / 2, y = at[1] + find(root, "Opening keynote").getHeight() / 2;
        int before = screenshot(root).getPixel(x, y);
        touch(list, list.findViewById(R.id.filter_header));
        ChatTestSupport.await("the sheet opens", () -> sheet.getTop() == 0);
        touch(list, list.findViewById(R.id.showButton));
        ChatTestSupport.await("Show results closes it", () -> sheet.getTop() > 0
                && com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet).getState()
                == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals("the keynote's row is drawn as before", Integer.toHexString(before),
                Integer.toHexString(screenshot(root).getPixel(x, y)));
    }

    /** The screen as it is drawn. */
    private static android.graphics.Bitmap screenshot(View root) {
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        return shot;
    }

    /** A finger's tap on the middle of the view, through the screen. */
    private static void touch(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The animation of the empty view that holds the view. */
    private static com.airbnb.lottie.LottieAnimationView animationOf(View view) {
        while (view != null && !(view instanceof com.dravono.apps.core.ui.widget.LottieEmptyView)) view = (View) view.getParent();
        return view == null ? null : view.findViewById(R.id.animationView);
    }

    /** A session's page in the carousel, opened as its session link opens it. */
    private ProgramDetailsFragment session(String id, String text) throws Exception {
        return session(ProgramCarouselActivity.Companion.createIntent(app, id), text);
    }

    /** The same, opened by that intent. */
    private ProgramDetailsFragment session(Intent intent, String text) throws Exception {
        ProgramCarouselActivity carousel = start(ProgramCarouselActivity.class, intent);
        ProgramDetailsFragment[] page = new ProgramDetailsFragment[1];
        PeopleBackend.settle(() -> (page[0] = find(carousel.getSupportFragmentManager(), ProgramDetailsFragment.class)) != null
                && page[0].getView() != null && find(page[0].getView(), text) != null);
        assertNotNull("the session page shows " + text, page[0] == null || page[0].getView() == null ? null : find(page[0].getView(), text));
        return page[0];
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The first shown view with that id under root, or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** D2: the session link of the keynote opens the session carousel on its details. */
    @Test
    public void theSessionLinkOpensItsDetails() throws Exception {
        MainActivity main = start(MainActivity.class, MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/e1/planning/pl1")));
        Intent[] next = new Intent[1];
        PeopleBackend.settle(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("the link opens a screen", next[0]);
        assertEquals(ProgramCarouselActivity.class.getName(), next[0].getComponent().getClassName());
        ProgramCarouselActivity carousel = start(ProgramCarouselActivity.class, next[0]);
        View root = carousel.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(root, "Opening keynote") != null && find(root, "Hall A") != null);
        assertNotNull("the details name the session", find(root, "Opening keynote"));
        assertNotNull("and its place", find(root, "Hall A"));
    }

    /** D4: "see all" under the roundtable's attendees lists all four of them. */
    @Test
    public void seeAllListsTheSessionsAttendees() throws Exception {
        ProgramDetailsFragment page = session("pl4", "Type systems roundtable");
        PeopleBackend.settle(() -> shown(page.requireView(), R.id.see_all_button) != null);
        shown(page.requireView(), R.id.see_all_button).performClick();
        FragmentActivity carousel = page.requireActivity();
        ProgramAttendeesFragment[] list = new ProgramAttendeesFragment[1];
        PeopleBackend.settle(() -> (list[0] = find(carousel.getSupportFragmentManager(), ProgramAttendeesFragment.class)) != null
                && list[0].getView() != null && find(list[0].getView(), "Margaret Hamilton") != null && find(list[0].getView(), "Ada Lovelace") != null);
        assertNotNull("the attendees screen opens", list[0]);
        assertNotNull("it lists the attendee past the first three", find(list[0].requireView(), "Margaret Hamilton"));
    }

    /** D2 in Dark: the hint card on the keynote's page, its title in DevCon's colour, reads on the card as drawn. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the screen drawn
    public void inDarkTheSessionsHintReadsOnItsCard() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        ProgramListActivity list = start(ProgramListActivity.class, tapEventTile("Program"));
        PeopleBackend.settle(() -> EventTiles.text(list.getWindow().getDecorView(), "Opening keynote") != null);
        EventTiles.tapText(list, "Opening keynote");
        ProgramDetailsFragment page = session(shadowOf(list).getNextStartedActivity(), "Opening keynote");
        ChatTestSupport.await("the page shows its hint", () -> shown(page.requireView(), R.id.cardTitle) != null);
        TextView title = (TextView) shown(page.requireView(), R.id.cardTitle);
        assertReads("the hint's title", title.getCurrentTextColor(), drawnLeftOf(title));
    }

    /**
     * D4: the Pioneers panel has 51 speakers of three types; its card holds a page of 50 under their types' headers, and
     * its "See all (51)" opens the speakers' list, which reaches the 51st.
     */
    @Test
    public void seeAllReachesTheSessionsLastSpeaker() throws Exception {
        ProgramDetailsFragment page = session("pl29", "Pioneers panel");
        ChatTestSupport.await("the card offers See all (51)", () -> shown(page.requireView(), R.id.see_all_button) != null
                && ((TextView) shown(page.requireView(), R.id.see_all_button)).getText().toString().endsWith("(51)"));
        shown(page.requireView(), R.id.see_all_button).performClick();
        FragmentActivity carousel = page.requireActivity();
        ChatTestSupport.await("the speakers' list reaches Exhibitor 51", () -> {
            ProgramSpeakersFragment list = find(carousel.getSupportFragmentManager(), ProgramSpeakersFragment.class);
            RecyclerView people = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
            if (people != null) people.scrollBy(0, people.getHeight() / 2); // Ada scrolls down the list
            return people != null && find(people, "Exhibitor 51") != null;
        });
    }

    /**
     * D5: the rate screen of a past session (the Pioneers panel, by its "Give your feedback" row): once a star is given,
     * the bar's title and its Submit read on the bar.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the screen drawn
    public void theRateScreensBarReads() throws Exception {
        ProgramDetailsFragment page = session("pl29", "Pioneers panel");
        ChatTestSupport.await("the past session offers its rating", () -> shown(page.requireView(), R.id.ratingTitle) != null);
        ((View) shown(page.requireView(), R.id.ratingTitle).getParent()).performClick();
        FragmentActivity carousel = page.requireActivity();
        SessionRateFragment[] rate = new SessionRateFragment[1];
        ChatTestSupport.await("the rate screen opens", () -> (rate[0] = find(carousel.getSupportFragmentManager(), SessionRateFragment.class)) != null
                && rate[0].getView() != null);
        ((android.widget.RatingBar) rate[0].requireView().findViewById(R.id.ratingBar)).setRating(4);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Toolbar bar = rate[0].getToolbar();
        ChatTestSupport.await("the bar shows its title and Submit", () -> EventTiles.text(bar, "Give your feedback") != null && EventTiles.text(bar, "Submit") != null);
        for (String text : new String[] {"Give your feedback", "Submit"}) {
            TextView shown = EventTiles.text(bar, text);
            CharSequence value = shown.getText();
            android.text.style.ForegroundColorSpan[] span = value instanceof android.text.Spanned
                    ? ((android.text.Spanned) value).getSpans(0, value.length(), android.text.style.ForegroundColorSpan.class) : new android.text.style.ForegroundColorSpan[0];
            assertReads(text, span.length > 0 ? span[0].getForegroundColor() : shown.getCurrentTextColor(), drawnLeftOf(shown));
        }
    }

    /** D4: the keynote's page shows the exhibitor linked to it, Babbage Works. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // tall enough that the page lays out all its sections
    public void aSessionShowsItsExhibitors() throws Exception {
        ProgramDetailsFragment page = session("pl1", "Opening keynote");
        // The page's exhibitor section (the only one with a seeAllButton, shown from eleven exhibitors on).
        PeopleBackend.settle(() -> exhibitors(page) != null && find(exhibitors(page), "Babbage Works") != null);
        assertNotNull("the keynote shows its exhibitor section", exhibitors(page));
        assertNotNull("with Babbage Works", find(exhibitors(page), "Babbage Works"));
    }

    private static View exhibitors(ProgramDetailsFragment page) {
        View seeAll = page.requireView().findViewById(R.id.seeAllButton);
        return seeAll == null ? null : (View) seeAll.getParent();
    }

    /** D6: the live tile opens the playlist on the first session still to come. */
    @Test
    public void theLiveTilePlaysTheProgram() throws Exception {
        Intent intent = tapEventTile("Live now");
        ProgramCarouselActivity carousel = start(ProgramCarouselActivity.class, intent);
        PeopleBackend.settle(() -> find(carousel.getSupportFragmentManager(), ProgramPlaylistFragment.class) != null
                && find(carousel.getWindow().getDecorView(), "Opening keynote") != null);
        assertNotNull("the playlist shows", find(carousel.getSupportFragmentManager(), ProgramPlaylistFragment.class));
        assertNotNull("on the keynote", find(carousel.getWindow().getDecorView(), "Opening keynote"));
    }

    /**
     * D6: the playlist reloads when its session ends; once the playlist is closed, that end reloads nothing. Timers a
     * day or more ahead are held back and run by hand when the screen is gone, as the session's end would run them.
     */
    @Test
    public void aClosedPlaylistDoesNotReloadWhenItsSessionEnds() throws Exception {
        Intent intent = tapEventTile("Live now");
        List<Runnable> later = new ArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(real -> new io.reactivex.rxjava3.core.Scheduler() {
            @Override
            public Worker createWorker() {
                return real.createWorker();
            }

            @Override
            public io.reactivex.rxjava3.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                if (unit.toDays(delay) < 1) return real.scheduleDirect(run, delay, unit);
                io.reactivex.rxjava3.disposables.Disposable task = io.reactivex.rxjava3.disposables.Disposable.empty();
                synchronized (later) {
                    later.add(() -> { if (!task.isDisposed()) run.run(); });
                }
                return task;
            }
        });
        try {
            ProgramCarouselActivity carousel = start(ProgramCarouselActivity.class, intent);
            PeopleBackend.settle(() -> find(carousel.getSupportFragmentManager(), ProgramPlaylistFragment.class) != null
                    && find(carousel.getWindow().getDecorView(), "Opening keynote") != null);
            com.dravono.apps.feature.sessions.playlist.PlaylistViewModel playlist = new androidx.lifecycle.ViewModelProvider(
                    find(carousel.getSupportFragmentManager(), ProgramPlaylistFragment.class))
                    .get(com.dravono.apps.feature.sessions.playlist.PlaylistViewModel.class);
            ChatTestSupport.await("the keynote's end is set to reload the playlist", () -> { synchronized (later) { return !later.isEmpty(); } });
            opened.remove(opened.size() - 1).pause().stop().destroy();
            Object shown = playlist.getState();
            synchronized (later) {
                for (Runnable end : later) end.run();
            }
            assertTrue("the closed playlist loads nothing: " + playlist.getState(), shown == playlist.getState());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** D7: the running live stream's player loads its YouTube video, and its live discussion opens the session's chat. */
    @Test
    public void aLiveStreamPlaysAndItsDiscussionOpens() throws Exception {
        ProgramDetailsFragment page = session("pl5", "Web Week live channel");
        WebView[] web = new WebView[1];
        PeopleBackend.settle(() -> {
            PlayerView player = page.requireView().findViewById(R.id.playerView);
            web[0] = player == null ? null : player.findViewById(R.id.webView);
            return web[0] != null && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null;
        });
        assertNotNull("the session shows a player", web[0]);
        assertTrue("the player loads the stream", shadowOf(web[0]).getLastLoadDataWithBaseURL().data.contains("stub-live"));

        PeopleBackend.settle(() -> shown(page.requireView(), R.id.arrow) != null);
        shown(page.requireView(), R.id.arrow).performClick();
        FragmentActivity carousel = page.requireActivity();
        PeopleBackend.settle(() -> find(carousel.getSupportFragmentManager(), ChatRoomFragment.class) != null);
        assertNotNull("the live discussion shows the chat", find(carousel.getSupportFragmentManager(), ChatRoomFragment.class));
    }

    /** D8: joining the roundtable opens the video room in roundtable mode, where Ada's tile shows. */
    @Test
    public void joiningTheRoundtableOpensItsRoom() throws Exception {
        ProgramDetailsFragment page = session("pl4", "Type systems roundtable");
        PeopleBackend.settle(() -> shown(page.requireView(), R.id.actionButton) != null);
        shown(page.requireView(), R.id.actionButton).performClick();
        Intent[] next = new Intent[1];
        PeopleBackend.settle(() -> (next[0] = shadowOf(page.requireActivity()).getNextStartedActivity()) != null);
        assertNotNull("joining opens a screen", next[0]);
        assertEquals(VonageVideoActivity.class.getName(), next[0].getComponent().getClassName());
        VonageVideoActivity room = start(VonageVideoActivity.class, next[0]);
        VideoCallJobsTest.allowCameraAndMicrophone(room);
        PeopleBackend.settle(() -> VideoCallJobsTest.showsATile(room));
        assertTrue("the room shows Ada's tile", VideoCallJobsTest.showsATile(room));
        assertTrue("the room stays open", !room.isFinishing());
    }
}
