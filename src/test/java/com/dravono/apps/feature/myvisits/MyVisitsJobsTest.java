/*
 * Runs My visit hub scenarios against a PeopleBackend stub, with Ada (u1) logged in before each
 * test. Screens are built through start or open, and each registers its own pause, stop and
 * destroy in undo. Tests that change back-end data also register the reverse step there, and
 * restore runs undo and then closes the back end. Helpers walk the view tree by text prefix (text)
 * or id (shown), wait through PeopleBackend.settle for a hub page's list to fill (page), and read
 * drawn colours and stored ratings for the feedback checks. The hub's pages are found by fragment
 * tag, "f" plus the page position.
 */
package com.dravono.apps.feature.myvisits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.video.VideoCallJobsTest;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import com.dravono.apps.feature.chat.video.client.VideoCallMode;
import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.schedule2.HeaderItem;
import net.pelvevik.androidcolocator.schedule2.MeetingItem;
import net.pelvevik.androidcolocator.schedule2.ProgramItem;
import net.pelvevik.androidcolocator.schedule2.ScheduleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * H1 (the My visit hub as the event page opens it), G10 (my products), H7 (my videos), H8 (export), H2 (answering a
 * meeting request in my schedule), H6 (my connections), H5 (feedback on a past meeting), D8 (an audio roundtable of my
 * schedule) against the stub back end; Engine Days' (e7) My visit tile offers the People and My videos tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVisitsJobsTest {
    /**
     * A new stub per test, closed in restore after every undo step has run.
     */
    private PeopleBackend backend;
    /**
     * Teardown steps for screens are inserted at the front and data-reversal steps appended at the
     * end. So screens close newest first, and all of them close before any data is put back.
     */
    private final List<Runnable> undo = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Waits up to ten seconds for the magic-link login, so that every test starts with Ada's
        // session.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void restore() {
        for (Runnable r : undo) r.run();
        backend.close();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Registered before setup, so the screen is torn down in restore even if an assertion
        // fails later in the test.
        undo.add(0, () -> controller.pause().stop().destroy());
        // setup runs create, start, post-create and resume; visible then attaches the window, so
        // isShown and clicks work on its views.
        return controller.setup().visible().get();
    }

    /** Engine Days' page (e7) as its link opens it, and the hub its My visit tile starts. */
    private MyVisitsActivity openFromEngineDays() throws Exception {
        MainActivity main = start(MainActivity.class, MainActivity.Companion.createViewIntent(RuntimeEnvironment.getApplication(),
                Uri.parse("dravono://events/e7")));
        View root = main.getWindow().getDecorView();
        // Waits until the tile's label is drawn. If the wait runs out, the assertion below reports
        // it.
        PeopleBackend.settle(() -> text(root, "My visit") != null);
        View tile = text(root, "My visit");
        assertNotNull("Engine Days' page shows its My visit tile", tile);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyVisitsActivity.class.getName(), next.getComponent().getClassName());
        // Starts the hub from the intent the tile produced, through start, so it is torn down like
        // the other screens.
        return start(MyVisitsActivity.class, next);
    }

    /** The first shown TextView under root whose text starts with value, or null. */
    private static View text(View root, String value) {
        // Matches by prefix, and only on shown views. The search is depth first in child order, so
        // the first match in layout order wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(value)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * initial is the tab the hub opens on, and tabs sets the pager's order. For example,
     * (PRODUCTS; EXHIBITORS, PRODUCTS, MY_VIDEOS) opens on position 1.
     */
    private MyVisitsActivity open(MyVisitTabType initial, MyVisitTabType... tabs) {
        Context app = RuntimeEnvironment.getApplication();
        // As EventFragment.navigateToMyVisits builds it from the event's My visit tile.
        ActivityController<MyVisitsActivity> controller = Robolectric.buildActivity(MyVisitsActivity.class,
                MyVisitsActivity.Companion.createIntent(app, "e1", "DevCon", new MyVisitsConfig(Arrays.asList(tabs)), initial, 0));
        // Like start, registers teardown first, so the hub closes even when the test fails.
        undo.add(0, () -> controller.pause().stop().destroy());
        return controller.setup().visible().get();
    }

    /** The items of the page at position once its list shows items, all of the given type (or the wait ends). */
    private static List<?> page(MyVisitsActivity activity, int position, Class<?> type) throws InterruptedException {
        // A one-element array lets the settle lambda hand the list it read back to this method.
        List<?>[] items = new List<?>[1];
        PeopleBackend.settle(() -> {
            // ViewPager2's FragmentStateAdapter tags a page's fragment "f" plus its item id. Here
            // that id is taken to be the position.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // A page that is not yet created, or whose view is gone, gives null, and the wait goes
            // on.
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            items[0] = list == null ? null : ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItems();
            // The wait ends only when the list is non-empty and every item is of the asked type.
            // If settle gives up, items[0] keeps the last list read, and only null fails below.
            return items[0] != null && !items[0].isEmpty() && items[0].stream().allMatch(type::isInstance);
        });
        assertNotNull("the page's list is shown", items[0]);
        return items[0];
    }

    @Test
    public void hubOpensOnTheAskedTabAndListsMyBookmarkedProducts() throws Exception {
        // Bookmarks product pr1 for Ada. The undo step makes the same call again so that pr1 is
        // un-bookmarked for later tests.
        backend.events.toggleBookmarkProduct("pr1").blockingGet();
        undo.add(() -> backend.events.toggleBookmarkProduct("pr1").blockingGet());

        MyVisitsActivity activity = open(MyVisitTabType.PRODUCTS, MyVisitTabType.EXHIBITORS, MyVisitTabType.PRODUCTS, MyVisitTabType.MY_VIDEOS);
        TabLayout tabs = activity.findViewById(R.id.myVisitsTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Products", tabs.getTabAt(1).getText().toString());
        // PRODUCTS is second in the tab list, so the pager must stand at position 1.
        assertEquals("the hub opens on the tab it was asked for", 1, ((ViewPager2) activity.findViewById(R.id.myVisitsPager)).getCurrentItem());

        List<?> products = page(activity, 1, Product.class);
        // Only pr1 was bookmarked, so the list holds exactly one product.
        assertEquals(1, products.size());
        assertEquals("Analytical Engine", ((Product) products.get(0)).getName());
    }

    @Test
    public void myScheduleListsTheSessionsIAttendUnderTheirDay() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.SCHEDULE, MyVisitTabType.SCHEDULE, MyVisitTabType.MEETINGS);
        List<?> rows = page(activity, 0, ScheduleItem.class);
        // Schedule rows are grouped by day, so the first row is a day header and not a session.
        assertTrue("a day header comes first", rows.get(0) instanceof HeaderItem);
        assertTrue(rows.stream().anyMatch(r -> r instanceof ProgramItem && "Opening keynote".equals(((ProgramItem) r).getProgram().getTitle())));
        assertTrue("a session I don't attend is not in my schedule",
                rows.stream().noneMatch(r -> r instanceof ProgramItem && "Compilers for everyone".equals(((ProgramItem) r).getProgram().getTitle())));
    }

    @Test
    public void aMeetingRequestDeclinedInMyScheduleLeavesIt() throws Exception {
        // Grace asks again for Ada's slot m4 afterwards, as the seed has it.
        undo.add(() -> asGrace("mutation { Core_sendMeetingRequestV2(data: {userId: \\\"u1\\\", meetingId: \\\"m4\\\", "
                + "place: {_id: \\\"mp3\\\"}, message: \\\"Coffee?\\\"}) { __typename } }"));
        MyVisitsActivity activity = open(MyVisitTabType.SCHEDULE, MyVisitTabType.SCHEDULE);
        List<?> rows = page(activity, 0, ScheduleItem.class);
        // orElse(null) makes indexOf look for null. The list holds no null, so a missing m4 row
        // gives -1.
        int at = rows.indexOf(rows.stream().filter(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId()))
                .findFirst().orElse(null));
        assertTrue("Grace's request for Ada's slot is in the schedule", at >= 0);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows not laid out. Scrolling to the
        // row first, then waiting, gives it a bound holder to click.
        list.scrollToPosition(at);
        PeopleBackend.settle(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.declineButton).performClick();

        // Waits for the back end's answer to reach the list, then asserts the same condition, so a
        // wait that ran out fails here.
        PeopleBackend.settle(() -> ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItems().stream()
                .noneMatch(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId())));
        assertTrue("the declined meeting leaves the schedule once the back end took it", ((BaseRecyclerAdapter<?, ?>) list.getAdapter())
                .getItems().stream().noneMatch(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId())));
    }

    @Test
    public void myConnectionsTabListsWhomIAmConnectedWithAtTheEvent() throws Exception {
        MyVisitsActivity activity = openFromEngineDays();
        TabLayout tabs = activity.findViewById(R.id.myVisitsTabs);
        assertEquals("People", tabs.getTabAt(1).getText().toString());
        // Selecting the tab moves the pager to position 1, so that page's fragment gets its view
        // and list.
        tabs.getTabAt(1).select();
        List<?> people = page(activity, 1, Person.class);
        assertTrue(people.stream().anyMatch(p -> "Grace Hopper".equals(((Person) p).getName())));
        // The People tab lists Ada's connections, so her own name must not appear in it.
        assertTrue("Ada is no connection of hers", people.stream().noneMatch(p -> "Ada Lovelace".equals(((Person) p).getName())));
    }

    /** Sends a core GraphQL document as Grace, as her own app would. */
    private static void asGrace(String document) {
        PeopleBackend.post("grace@example.org", document);
    }

    @Test
    public void bookmarkedExhibitorsTabListsOnlyMine() throws Exception {
        backend.events.bookmarkExhibitor("x2").blockingGet();
        // The undo step repeats the same bookmark call, to take x2 back out of Ada's bookmarks.
        undo.add(() -> backend.events.bookmarkExhibitor("x2").blockingGet());

        MyVisitsActivity activity = open(MyVisitTabType.EXHIBITORS, MyVisitTabType.EXHIBITORS);
        List<?> exhibitors = page(activity, 0, Exhibitor.class);
        // One exhibitor only: x2, the one bookmarked here.
        assertEquals(1, exhibitors.size());
        assertEquals("Cobol Corp", ((Exhibitor) exhibitors.get(0)).getName());
    }

    @Test
    public void myVideosListsTheOnDemandSessionsIAttendOnly() throws Exception {
        // Ada attends Engine Days' on-demand pl6 and its roundtable pl7.
        MyVisitsActivity activity = openFromEngineDays();
        TabLayout tabs = activity.findViewById(R.id.myVisitsTabs);
        // For Engine Days, the hub's third tab (position 2) is My videos.
        assertEquals("My videos", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        List<?> videos = page(activity, 2, Program.class);
        // Of Ada's two Engine Days sessions, only the on-demand pl6 counts as a video, so the list
        // holds one program.
        assertEquals(1, videos.size());
        assertEquals("Looms on demand", ((Program) videos.get(0)).getTitle());
    }

    /** H5: from My visit's People tab to Grace's profile, where Ada rates their past meeting m7 at Engine Days. */
    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough that the profile's list lays out all its cards
    public void aPastMeetingIsRatedOnThePersonsProfile() throws Exception {
        // Takes the rating back afterwards (feedback without one), so that m7 waits for Ada's feedback again.
        undo.add(() -> PeopleBackend.post("ada@example.org", "mutation { Core_sendFeedbackOnMeeting(data: {meetingId: \\\"m7\\\", "
                + "attended: true}) { __typename } }"));
        // People is tab 1 of the hub opened from Engine Days, and page() waits until that list
        // holds persons.
        MyVisitsActivity hub = openFromEngineDays();
        ((TabLayout) hub.findViewById(R.id.myVisitsTabs)).getTabAt(1).select();
        page(hub, 1, Person.class);
        View grace = text(hub.getSupportFragmentManager().findFragmentByTag("f1").requireView(), "Grace Hopper");
        while (!grace.hasOnClickListeners()) grace = (View) grace.getParent();
        grace.performClick();
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(PeopleCarouselActivity.class.getName(), next.getComponent().getClassName());
        PeopleCarouselActivity profile = start(PeopleCarouselActivity.class, next);
        View[] good = new View[1];
        // The lambda stores the button it found, so good[0] holds it once settle returns.
        PeopleBackend.settle(() -> (good[0] = shown(profile.getWindow().getDecorView(), R.id.goodFeedbackButton)) != null);
        assertNotNull("her profile lists their past meeting, waiting for Ada's feedback", good[0]);
        // Checks the buttons' contrast on the card as first shown, before any feedback is given.
        assertFeedbackButtonsRead(profile.getWindow().getDecorView(), "the card first shown");
        good[0].performClick();
        // Waits until the stub store records rating 5 for u1 on m7, the value a "Good meeting"
        // click is expected to save.
        PeopleBackend.settle(() -> Integer.valueOf(5).equals(ratingOfM7()));
        assertEquals("the back end keeps Ada's rating of m7", Integer.valueOf(5), ratingOfM7());
        TextView[] change = new TextView[1];
        PeopleBackend.settle(() -> (change[0] = (TextView) shown(profile.getWindow().getDecorView(), R.id.editFeedbackButton)) != null);
        // calculateContrast gives the WCAG contrast ratio, and 4.5 is its minimum for normal text.
        // %08X prints each ARGB colour as eight hex digits.
        assertTrue(String.format("%s #%08X reads on #%08X", change[0].getText(), change[0].getCurrentTextColor(), backgroundBehind(change[0])),
                ColorUtils.calculateContrast(change[0].getCurrentTextColor(), backgroundBehind(change[0])) >= 4.5);
        // "Change my feedback" brings back the Good and Bad buttons, which are checked again
        // below.
        change[0].performClick();
        PeopleBackend.settle(() -> shown(profile.getWindow().getDecorView(), R.id.badFeedbackButton) != null);
        assertFeedbackButtonsRead(profile.getWindow().getDecorView(), "after Change my feedback");
    }

    /** H5: the past meeting's "Good meeting" and "Bad meeting", both shown, each read on what is drawn behind it. */
    private static void assertFeedbackButtonsRead(View root, String when) {
        // Both buttons must be shown, and each must pass the 4.5 contrast ratio against its own
        // background.
        for (int id : new int[] {R.id.goodFeedbackButton, R.id.badFeedbackButton}) {
            TextView button = (TextView) shown(root, id);
            assertNotNull(when + ": the card shows its feedback buttons", button);
            assertTrue(String.format("%s: %s #%08X reads on #%08X", when, button.getText(), button.getCurrentTextColor(), backgroundBehind(button)),
                    ColorUtils.calculateContrast(button.getCurrentTextColor(), backgroundBehind(button)) >= 4.5);
        }
    }

    /** The colour drawn behind a view: the first plain colour up its parents, else the theme's background. */
    private static int backgroundBehind(View view) {
        // Walks up the parents while each parent is a View. Only ColorDrawable backgrounds count,
        // so a shape or ripple behind the button is passed over.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
        // No plain colour up the tree: falls back to the colorBackground attribute resolved from
        // the view's theme.
        return MaterialColors.getColor(view, android.R.attr.colorBackground);
    }

    /** Ada's rating of the past meeting m7 as the stub back end keeps it, or null. */
    private static Integer ratingOfM7() {
        // StubStore keeps meeting slots as a JSON array. Each slot has an id and may have a
        // feedback object keyed by user id.
        for (JsonElement slot : JsonParser.parseString(StubStore.read("meetingSlots")).getAsJsonArray()) {
            JsonObject m = slot.getAsJsonObject();
            // u1 is Ada, the user signIn logs in.
            if ("m7".equals(m.get("id").getAsString()) && m.has("feedback") && m.getAsJsonObject("feedback").has("u1")) {
                JsonElement rating = m.getAsJsonObject("feedback").getAsJsonObject("u1").get("rating");
                // Feedback saved without a rating, as the undo step sends it, reads as null, the
                // same as no feedback.
                return rating == null || rating.isJsonNull() ? null : rating.getAsInt();
            }
        }
        // No m7 slot, or no feedback from u1 on it.
        return null;
    }

    /** D8: Engine Days' roundtable pl7 of Ada's schedule is audio only: its room opens for voice alone, with Ada's tile. */
    @Test
    public void anAudioRoundtableOfMyScheduleOpensItsRoomByVoice() throws Exception {
        MyVisitsActivity hub = openFromEngineDays();
        List<?> rows = page(hub, 0, ScheduleItem.class);
        // Finds the index of the roundtable's row, or -1 when it is missing.
        int at = rows.indexOf(rows.stream().filter(r -> r instanceof ProgramItem && "Punched cards roundtable".equals(((ProgramItem) r).getProgram().getTitle()))
                .findFirst().orElse(null));
        assertTrue("the roundtable Ada attends is in her schedule", at >= 0);
        RecyclerView list = hub.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(at);
        PeopleBackend.settle(() -> list.findViewHolderForAdapterPosition(at) != null);
        // Clicks the row itself, which opens the session's page in ProgramCarouselActivity.
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        Intent session = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ProgramCarouselActivity.class.getName(), session.getComponent().getClassName());
        ProgramCarouselActivity carousel = start(ProgramCarouselActivity.class, session);
        View[] join = new View[1];
        PeopleBackend.settle(() -> (join[0] = shown(carousel.getWindow().getDecorView(), R.id.actionButton)) != null);
        assertNotNull("the session page offers to join", join[0]);
        join[0].performClick();
        Intent[] room = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda keeps the one it
        // saw. The join starts the call only after the session page's own work.
        PeopleBackend.settle(() -> (room[0] = Shadows.shadowOf(carousel).getNextStartedActivity()) != null);
        assertEquals(VonageVideoActivity.class.getName(), room[0].getComponent().getClassName());
        // The call screen reads its setup from the "key_config" extra. Its type decides audio
        // only.
        assertEquals(VideoCallMode.ROUNDTABLE_AUDIO, ((VonageVideoConfig) room[0].getSerializableExtra("key_config")).getType());
        VonageVideoActivity call = start(VonageVideoActivity.class, room[0]);
        PeopleBackend.settle(() -> ChatTestSupport.find(call.getSupportFragmentManager(), AudioRoundtableFragment.class) != null);
        assertNotNull("the room shows its audio roundtable", ChatTestSupport.find(call.getSupportFragmentManager(), AudioRoundtableFragment.class));
        // Permissions are granted only after the audio fragment is seen, then the test waits for a
        // participant tile.
        VideoCallJobsTest.allowCameraAndMicrophone(call);
        PeopleBackend.settle(() -> VideoCallJobsTest.showsATile(call));
        assertTrue("with Ada's tile", VideoCallJobsTest.showsATile(call));
        RecyclerView voices = ChatTestSupport.find(call.getSupportFragmentManager(), AudioRoundtableFragment.class).requireView().findViewById(R.id.recyclerView);
        // Ada's tile is the first child and shows the initials of Ada Lovelace.
        assertEquals("her tile's initials", "AL", ((TextView) voices.getChildAt(0).findViewById(R.id.initials)).getText().toString());
    }

    /**
     * Same depth-first walk as text, but by view id. isShown also requires every ancestor to be
     * visible.
     */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void exportDownloadsTheCalendarOfMyVisit() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.EXHIBITORS, MyVisitTabType.EXHIBITORS);
        // Clicks the hub's export menu item the way the toolbar would.
        Shadows.shadowOf(activity).clickMenuItem(R.id.actionExportMyVisit);
        PeopleBackend.settle(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExportMyVisitsFragment));
        ExportMyVisitsFragment sheet = (ExportMyVisitsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExportMyVisitsFragment).findFirst().orElse(null);
        assertNotNull("the menu opens the export sheet", sheet);

        sheet.requireView().findViewById(R.id.download).performClick();
        // Robolectric's ShadowDownloadManager records each enqueued request, so the download can
        // be inspected without a network fetch by the system.
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        PeopleBackend.settle(() -> downloads.getRequestCount() > 0);
        // Exactly one download is asked for: the calendar file.
        assertEquals(1, downloads.getRequestCount());
        String url = Shadows.shadowOf(downloads.getRequest(0)).getUri().toString();
        assertTrue(url, url.endsWith(".ics"));
        // The test fetches the calendar URL itself to check what it holds.
        String calendar = read(url);
        assertTrue("the sessions Ada attends: " + calendar, calendar.contains("SUMMARY:Opening keynote"));
        // m1 is Ada's confirmed meeting with Grace and must appear by its UID. The pending request
        // m4 must not appear.
        assertTrue("her confirmed meeting with Grace", calendar.contains("UID:m1"));
        assertFalse("not Grace's request waiting for her answer", calendar.contains("UID:m4"));
    }

    @Test
    public void exportMailsMyVisit() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.EXHIBITORS, MyVisitTabType.EXHIBITORS);
        Shadows.shadowOf(activity).clickMenuItem(R.id.actionExportMyVisit);
        PeopleBackend.settle(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExportMyVisitsFragment));
        ExportMyVisitsFragment sheet = (ExportMyVisitsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExportMyVisitsFragment).findFirst().orElse(null);
        sheet.requireView().findViewById(R.id.email).performClick();

        Intent[] chooser = new Intent[1];
        PeopleBackend.settle(() -> (chooser[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("the mail app is asked for", chooser[0]);
        // The mail is offered through a system chooser, which wraps the real intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent mail = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertNotNull("the mail has a subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail's text is a link, and the test reads the page behind it.
        String visit = read(mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue("the mailed link holds Ada's visit: " + visit, visit.contains("Opening keynote"));
    }

    private static String read(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails. readAllBytes loads the
        // whole body, which is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
