package com.dravono.apps.feature.myvisits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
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
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * H1 (the My visit hub as the event page opens it), G10 (my products), H7 (my videos), H8 (export), H2 (answering a
 * meeting request in my schedule), H6 (my connections) against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVisitsJobsTest {
    private PeopleBackend backend;
    private final List<Runnable> undo = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void restore() {
        for (Runnable r : undo) r.run();
        backend.close();
    }

    private MyVisitsActivity open(MyVisitTabType initial, MyVisitTabType... tabs) {
        Context app = RuntimeEnvironment.getApplication();
        // As EventFragment.navigateToMyVisits builds it from the event's My visit tile.
        ActivityController<MyVisitsActivity> controller = Robolectric.buildActivity(MyVisitsActivity.class,
                MyVisitsActivity.Companion.createIntent(app, "e1", "DevCon", new MyVisitsConfig(Arrays.asList(tabs)), initial, 0));
        undo.add(0, () -> controller.pause().stop().destroy());
        return controller.setup().visible().get();
    }

    /** The items of the page at position once its list shows items, all of the given type (or the wait ends). */
    private static List<?> page(MyVisitsActivity activity, int position, Class<?> type) throws InterruptedException {
        List<?>[] items = new List<?>[1];
        PeopleBackend.settle(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            items[0] = list == null ? null : ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItems();
            return items[0] != null && !items[0].isEmpty() && items[0].stream().allMatch(type::isInstance);
        });
        assertNotNull("the page's list is shown", items[0]);
        return items[0];
    }

    @Test
    public void hubOpensOnTheAskedTabAndListsMyBookmarkedProducts() throws Exception {
        backend.events.toggleBookmarkProduct("pr1").blockingGet();
        undo.add(() -> backend.events.toggleBookmarkProduct("pr1").blockingGet());

        MyVisitsActivity activity = open(MyVisitTabType.PRODUCTS, MyVisitTabType.EXHIBITORS, MyVisitTabType.PRODUCTS, MyVisitTabType.MY_VIDEOS);
        TabLayout tabs = activity.findViewById(R.id.myVisitsTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Products", tabs.getTabAt(1).getText().toString());
        assertEquals("the hub opens on the tab it was asked for", 1, ((ViewPager2) activity.findViewById(R.id.myVisitsPager)).getCurrentItem());

        List<?> products = page(activity, 1, Product.class);
        assertEquals(1, products.size());
        assertEquals("Analytical Engine", ((Product) products.get(0)).getName());
    }

    @Test
    public void myScheduleListsTheSessionsIAttendUnderTheirDay() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.SCHEDULE, MyVisitTabType.SCHEDULE, MyVisitTabType.MEETINGS);
        List<?> rows = page(activity, 0, ScheduleItem.class);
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
        int at = rows.indexOf(rows.stream().filter(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId()))
                .findFirst().orElse(null));
        assertTrue("Grace's request for Ada's slot is in the schedule", at >= 0);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(at);
        PeopleBackend.settle(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.declineButton).performClick();

        PeopleBackend.settle(() -> ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItems().stream()
                .noneMatch(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId())));
        assertTrue("the declined meeting leaves the schedule once the back end took it", ((BaseRecyclerAdapter<?, ?>) list.getAdapter())
                .getItems().stream().noneMatch(r -> r instanceof MeetingItem && "m4".equals(((MeetingItem) r).getMeeting().getId())));
    }

    @Test
    public void myConnectionsTabListsWhomIAmConnectedWithAtTheEvent() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.PEOPLE, MyVisitTabType.PEOPLE);
        List<?> people = page(activity, 0, Person.class);
        // Alan too, once an earlier test accepted his request.
        assertTrue(people.stream().anyMatch(p -> "Grace Hopper".equals(((Person) p).getName())));
        assertTrue("Ada is no connection of hers", people.stream().noneMatch(p -> "Ada Lovelace".equals(((Person) p).getName())));
    }

    /** Sends a core GraphQL document as Grace, as her own app would. */
    private static void asGrace(String document) {
        PeopleBackend.post("grace@example.org", document);
    }

    @Test
    public void bookmarkedExhibitorsTabListsOnlyMine() throws Exception {
        backend.events.bookmarkExhibitor("x2").blockingGet();
        undo.add(() -> backend.events.bookmarkExhibitor("x2").blockingGet());

        MyVisitsActivity activity = open(MyVisitTabType.EXHIBITORS, MyVisitTabType.EXHIBITORS);
        List<?> exhibitors = page(activity, 0, Exhibitor.class);
        assertEquals(1, exhibitors.size());
        assertEquals("Cobol Corp", ((Exhibitor) exhibitors.get(0)).getName());
    }

    @Test
    public void myVideosListsTheOnDemandSessionsIAttendOnly() throws Exception {
        // pl1 (attended already) is a physical session; pl3 is on demand.
        backend.events.bookmarkProgram("pl3").blockingGet();
        undo.add(() -> backend.events.bookmarkProgram("pl3").blockingGet());

        MyVisitsActivity activity = open(MyVisitTabType.MY_VIDEOS, MyVisitTabType.MY_VIDEOS);
        List<?> videos = page(activity, 0, Program.class);
        assertEquals(1, videos.size());
        assertEquals("Engines on demand", ((Program) videos.get(0)).getTitle());
    }

    @Test
    public void exportDownloadsTheCalendarOfMyVisit() throws Exception {
        MyVisitsActivity activity = open(MyVisitTabType.EXHIBITORS, MyVisitTabType.EXHIBITORS);
        Shadows.shadowOf(activity).clickMenuItem(R.id.actionExportMyVisit);
        PeopleBackend.settle(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExportMyVisitsFragment));
        ExportMyVisitsFragment sheet = (ExportMyVisitsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExportMyVisitsFragment).findFirst().orElse(null);
        assertNotNull("the menu opens the export sheet", sheet);

        sheet.requireView().findViewById(R.id.download).performClick();
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        PeopleBackend.settle(() -> downloads.getRequestCount() > 0);
        assertEquals(1, downloads.getRequestCount());
        String url = Shadows.shadowOf(downloads.getRequest(0)).getUri().toString();
        assertTrue(url, url.endsWith(".ics"));
    }
}
