package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.coreapi.ExhibitorQuery;
import com.dravono.apps.android.coreapi.MeetingsWithUserQuery;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.data.db.room.model.event.EventType;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.ExhibitorDetailsPresenter;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import com.google.android.material.color.MaterialColors;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.auth.EventRepository;
import com.dravono.apps.data.SessionMode;
import net.pelvevik.androidcolocator.meeting.MeetingFragment;
import net.pelvevik.androidcolocator.meeting.MeetingRequestArgs;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.ZonedDateTime;

/**
 * H4 and H5 through the app's DI and navigation against the stub back end, signed in as Ada: a slot of an exhibitor's
 * page (x1, slot m3 at Booth B12), and one of the meeting request its header's "Book a meeting" opens, goes through
 * the place picker and the booking form to the server; Grace declines
 * Ada's request for her slot m2 on her meetings screen; then the booking flow's rules: the slot list by day for a
 * person, a slot taken meanwhile, a slot without places. Every booking is undone, so the seed stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class BookMeetingJobsTest {
    private PeopleBackend backend;
    private DravonoApp app;

    @Before
    public void signIn() throws Exception {
        backend = new PeopleBackend(true);
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void close() {
        ChatTestSupport.closeAll();
        backend.close();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void aSlotOfAnExhibitorsPageIsBookedAtAPlace() throws Exception {
        ExhibitorsActivity activity = ChatTestSupport.open(ExhibitorsActivity.class, ExhibitorsActivity.Companion.createExhibitorIntent(app, "x1", "e1"));
        View root = activity.getWindow().getDecorView();
        PeopleBackend.settle(() -> shown(activity, ExhibitorFragment.class) != null);
        ExhibitorDetailsPresenter presenter = new ViewModelProvider(shown(activity, ExhibitorFragment.class))
                .get(ExhibitorDetailsPresenter.class);
        // As the event page does before its exhibitors open: e1 comes into the app's event cache, where the page
        // reads that Ada attends it, and so asks for the exhibitor's meeting slots.
        EventRepository events = presenter.getEventsRepository();
        events.getEventBasicInfo("e1").blockingLast();
        PeopleBackend.settle(() -> events.getCachedEvent("e1") != null);
        presenter.onAction();
        PeopleBackend.settle(() -> find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ")) != null);
        // The page asks to log in or to register instead while Ada's own profile or her attendance has not arrived.
        PeopleBackend.settle(() -> presenter.getSessionMode() == SessionMode.LOGGED_IN
                && (presenter.getEvent() == null || presenter.getEvent().isAttending()));
        Button slot = (Button) find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - "));
        assertNotNull("the page's meeting card offers the exhibitor's slot", slot);
        slot.performClick();

        // The chosen slot skips the slot list: the place picker shows its places.
        PeopleBackend.settle(() -> shown(activity, SelectPlaceFragment.class) != null && hasText(root, "Booth B12"));
        ((TextView) find(root, v -> v instanceof Button && "Booth B12".contentEquals(((Button) v).getText()))).performClick();
        PeopleBackend.settle(() -> shown(activity, BookMeetingFragment.class) != null);
        BookMeetingFragment form = shown(activity, BookMeetingFragment.class);
        assertNotNull("the booking form follows the place", form);
        assertTrue(hasText(form.getView(), "Booth B12"));
        ((EditText) form.getView().findViewById(R.id.inputField)).setText("  See you at the booth  ");
        book(form);

        PeopleBackend.settle(() -> shown(activity, BookMeetingFragment.class) == null);
        assertNull("booked, the flow closes", shown(activity, BookMeetingFragment.class));
        assertTrue("the server holds Ada's request for m3", pendingWithExhibitor(events, "x1", "m3"));
        // Loaded again, the page shows Ada's request waiting for Babbage Works' answer: none of hers to give.
        try {
            presenter.onAction();
            PeopleBackend.settle(() -> find(root, v -> v.getId() == R.id.meetingTime) != null);
            View time = find(root, v -> v.getId() == R.id.meetingTime);
            assertNotNull("the page shows her request", time);
            assertFalse("no Accept on her own request", ((View) time.getParent()).findViewById(R.id.acceptButton).isShown());
            assertFalse("no Decline on her own request", ((View) time.getParent()).findViewById(R.id.declineButton).isShown());
        } finally {
            // Leaves the slot free again for the other tests.
            assertTrue(events.cancelMeeting("m3").blockingAwait(10, TimeUnit.SECONDS));
        }
    }

    /** The page's header "Book a meeting" opens the meeting request, which loads x1's slots (each reads on its button) and books m3 at Booth B12. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the buttons drawn as on a device
    public void theHeadersBookAMeetingLoadsTheExhibitorsSlotsAndBooksOne() throws Exception {
        ExhibitorsActivity page = ChatTestSupport.open(ExhibitorsActivity.class, ExhibitorsActivity.Companion.createExhibitorIntent(app, "x1", "e1"));
        PeopleBackend.settle(() -> shown(page, ExhibitorFragment.class) != null);
        ExhibitorDetailsPresenter presenter = new ViewModelProvider(shown(page, ExhibitorFragment.class)).get(ExhibitorDetailsPresenter.class);
        // As in the test above: with e1 in the app's event cache the page asks for the slots, and the header offers them.
        EventRepository events = presenter.getEventsRepository();
        events.getEventBasicInfo("e1").blockingLast();
        PeopleBackend.settle(() -> events.getCachedEvent("e1") != null);
        presenter.onAction();
        PeopleBackend.settle(() -> find(page.getWindow().getDecorView(), v -> v.getId() == R.id.shareButton) != null
                && presenter.getSessionMode() == SessionMode.LOGGED_IN && (presenter.getEvent() == null || presenter.getEvent().isAttending()));
        find(page.getWindow().getDecorView(), v -> v.getId() == R.id.shareButton).performClick();
        Intent request = shadowOf(page).getNextStartedActivity();
        assertNotNull("the header's button opens a screen", request);

        ExhibitorsActivity activity = ChatTestSupport.open(ExhibitorsActivity.class, request);
        View root = activity.getWindow().getDecorView();
        PeopleBackend.settle(() -> shown(activity, MeetingFragment.class) != null
                && find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ")) != null);
        assertNotNull("the meeting request lists the exhibitor's slot", shown(activity, MeetingFragment.class));
        assertTrue("its slot card's sentence", hasText(root, "A meeting with Babbage Works."));
        assertRead((TextView) find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ")));
        ((Button) find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - "))).performClick();
        PeopleBackend.settle(() -> shown(activity, SelectPlaceFragment.class) != null && hasText(root, "Booth B12"));
        ((TextView) find(root, v -> v instanceof Button && "Booth B12".contentEquals(((Button) v).getText()))).performClick();
        PeopleBackend.settle(() -> shown(activity, BookMeetingFragment.class) != null);
        book(shown(activity, BookMeetingFragment.class));

        try {
            PeopleBackend.settle(() -> shown(activity, MeetingFragment.class) != null && hasText(root, "no free meeting slot"));
            assertTrue("booked, the request comes back without the slot", hasText(root, "no free meeting slot"));
            assertTrue("the server holds Ada's request for m3", pendingWithExhibitor(events, "x1", "m3"));
        } finally {
            // Leaves the slot free again for the other tests.
            if (pendingWithExhibitor(events, "x1", "m3")) events.cancelMeeting("m3").blockingAwait(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void theHostDeclinesARequestOnHerMeetingsAndTheSlotIsFreeAgain() throws Exception {
        // Ada asks Grace (u2) for her free slot m2, as the booking form does...
        MeetingBookingViewModel booking = backend.init(new MeetingBookingViewModel(backend.contacts));
        booking.bookUserMeeting("u2", slot("m2", "2031-05-12T15:00:00Z", new Place("mp1", "Table 1", "Lounge", 2)), "mp1",
                "Coffee at the lounge?");
        PeopleBackend.settle(() -> booking.hasState() && !booking.getState().isLoading());
        assertTrue("the request went through: " + booking.getState().getErrorMessage(), booking.getState().isBooked());

        // ...and Grace answers it on her meetings screen.
        app.getLocalizer().login("u2", "grace-secret").blockingAwait(10, TimeUnit.SECONDS);
        MyMeetingsFragment screen = MyMeetingsFragment.factory.newInstance("e1", "Expo");
        ChatTestSupport.show(screen, screen.getArguments());
        ChatTestSupport.await("Ada's request waits for Grace's answer", () -> ChatTestSupport.showsText(screen.getView(), "Ada Lovelace")
                && find(screen.getView(), v -> v.getId() == R.id.declineButton) != null);
        find(screen.getView(), v -> v.getId() == R.id.declineButton).performClick();
        ChatTestSupport.await("declined, Grace offers m2 again", () -> graceOffers("m2"));
    }

    /** In Dark, the slot list's, place picker's and form's texts read on what is drawn behind them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the buttons drawn as on a device
    public void aPersonsSlotsAreListedByDayAndATakenSlotKeepsTheForm() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings
        // Grace (u2) offers m1 (booked by Ada already) on one day; a second slot on the next day is only listed.
        Slot taken = slot("m1", "2031-05-12T14:00:00Z", new Place("mp1", "Table 1", "Lounge", 2));
        Slot later = slot("m9", "2031-05-13T09:00:00Z", new Place("mp1", "Table 1", "Lounge", 2));
        ExhibitorsActivity activity = openFlow(new MeetingRequestArgs("u2", null, "Grace Hopper",
                new SlotsGroup(Arrays.asList(taken, later)), null, 0));
        View root = activity.getWindow().getDecorView();
        PeopleBackend.settle(() -> shown(activity, SelectSlotFragment.class) != null && hasText(root, "Grace Hopper"));
        RecyclerViewRows rows = new RecyclerViewRows(root);
        assertEquals("a header and the slots of each day", 4, rows.count);
        assertRead(find(root, v -> v.getId() == R.id.listHeaderText), ((ViewGroup) find(root, v -> v.getId() == R.id.itemList)).getChildAt(0),
                (TextView) find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ")));

        ((Button) find(root, v -> v instanceof Button && ((Button) v).getText().toString().contains(" - "))).performClick();
        PeopleBackend.settle(() -> hasText(root, "Lounge"));
        assertTrue("places come under their group", hasText(root, "Table 1"));
        assertRead(find(root, v -> v.getId() == R.id.titleText), find(root, v -> v.getId() == R.id.headerText));
        ((Button) find(root, v -> v instanceof Button && "Table 1".contentEquals(((Button) v).getText()))).performClick();
        PeopleBackend.settle(() -> shown(activity, BookMeetingFragment.class) != null);
        BookMeetingFragment form = shown(activity, BookMeetingFragment.class);
        assertTrue("the place shows with its group", hasText(form.getView(), "Lounge • Table 1"));
        assertRead(form.requireView().findViewById(R.id.subtitleText), form.requireView().findViewById(R.id.formTitleText),
                form.requireView().findViewById(R.id.helperText));
        book(form);

        MeetingBookingViewModel model = new ViewModelProvider(form).get(MeetingBookingViewModel.class);
        PeopleBackend.settle(() -> model.hasState() && !model.getState().isLoading());
        assertFalse("the server refuses a slot already booked", model.getState().isBooked());
        assertNotNull(model.getState().getErrorMessage());
        assertNotNull("the form stays for another choice", shown(activity, BookMeetingFragment.class));
    }

    @Test
    public void aSlotWithoutPlacesOffersNoPlaceToBook() throws Exception {
        Slot bare = slot("m2", "2031-05-12T15:00:00Z");
        ExhibitorsActivity activity = openFlow(new MeetingRequestArgs("u2", null, "Grace Hopper",
                new SlotsGroup(Collections.singletonList(bare)), bare, 0));
        View root = activity.getWindow().getDecorView();
        PeopleBackend.settle(() -> shown(activity, SelectPlaceFragment.class) != null);
        assertNotNull(shown(activity, SelectPlaceFragment.class));
        assertEquals("no place, so no way on to the booking", 0, new RecyclerViewRows(root).count);
    }

    /** Each text reads (4.5:1) on the first opaque background drawn behind it, its own or a parent's, as the screen draws it. */
    private static void assertRead(View... texts) {
        for (View text : texts) {
            int behind = MaterialColors.getColor(text, android.R.attr.colorBackground);
            for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getBackground() == null) continue;
                Bitmap drawn = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
                v.getBackground().draw(new Canvas(drawn));
                if (Color.alpha(drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2)) == 255) {
                    behind = drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2);
                    break;
                }
            }
            int colour = ((TextView) text).getCurrentTextColor();
            assertTrue(String.format("%s #%08X reads on #%08X", ((TextView) text).getText(), colour, behind),
                    ColorUtils.calculateContrast(colour, behind) >= 4.5);
        }
    }

    /** Taps Book in the booking form's toolbar, as a user does. */
    static void book(BookMeetingFragment form) {
        View book = PeopleBackend.action(form.getView(), R.id.action_book_meeting);
        assertNotNull("the booking form's toolbar offers Book", book);
        book.performClick();
    }

    /** The booking flow's graph in the exhibitors' host, as the exhibitor page's actionOpenSlotPicker opens it. */
    private ExhibitorsActivity openFlow(MeetingRequestArgs args) {
        android.os.Bundle start = args.toBundle();
        start.putInt("nav_graph", R.navigation.nav_slot_picker);
        Intent intent = ExhibitorsActivity.Companion.createIntent(app, start, 0xFF3F51B5);
        return ChatTestSupport.open(ExhibitorsActivity.class, intent);
    }

    private static Slot slot(String id, String begins, Place... places) {
        Event event = new Event("e1", "Expo", EventType.PHYSICAL, null, Collections.emptyList(), false, true, false, null,
                false, true);
        ZonedDateTime start = ZonedDateTime.parse(begins);
        return new Slot(event, id, start, start.plusMinutes(30), Arrays.asList(places));
    }

    private boolean graceOffers(String meetingId) {
        for (MeetingsWithUserQuery.OpenMeeting open : backend.contacts.getMeetingsWithUser("u2", "e1").blockingLast().getOpenMeetings()) {
            if (open.getFragments().getUserMeeting().getId().equals(meetingId)) return true;
        }
        return false;
    }

    private static boolean pendingWithExhibitor(EventRepository events, String exhibitorId, String meetingId) {
        ExhibitorQuery.Data data = events.getExhibitorDetails(exhibitorId, "e1").blockingLast();
        if (data.getPendingMeetings() == null) return false;
        for (ExhibitorQuery.PendingMeeting meeting : data.getPendingMeetings()) {
            if (meeting.getFragments().getExhibitorMeeting().getId().equals(meetingId)) return true;
        }
        return false;
    }

    /** Rows of the resumed booking screen's list. */
    private static final class RecyclerViewRows {
        final int count;

        RecyclerViewRows(View root) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(root,
                    v -> v.getId() == R.id.itemList && v.isShown());
            count = list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(ExhibitorsActivity activity, Class<T> type) {
        return (T) shown(activity.getSupportFragmentManager(), type);
    }

    private static Fragment shown(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return fragment;
            Fragment inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean hasText(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) != null;
    }

    private static View find(View view, Predicate<View> match) {
        if (view == null) return null;
        if (match.test(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
