/*
 * Drives the main screen's Notifications tab in Robolectric against the stub back end, signed in
 * as the seeded user u1, and checks what the tab lists and what its taps, buttons and dialogs send
 * to the server. Each test opens a MainActivity through openMain, which records its controller in
 * the shared opened list so that @After can tear it down before the next test signs in again. The
 * small finders read the presenter's current items, and rowShowing searches the view tree. The
 * await helper polls them through PeopleBackend.settle, because loading and server round trips
 * finish asynchronously.
 */
package com.dravono.apps.android.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainTabsTest;
import com.dravono.apps.android.ui.notification.activity.RateSessionDialogFragment;
import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;
import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsViewModel;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.inbox.ConnectionNotification;
import net.pelvevik.androidcolocator.inbox.CustomEventNotification;
import net.pelvevik.androidcolocator.listitem.ActivityItem;
import net.pelvevik.androidcolocator.listitem.HeaderItem;
import net.pelvevik.androidcolocator.listitem.HorizontalRequestGroup;
import net.pelvevik.androidcolocator.listitem.ListItem;
import net.pelvevik.androidcolocator.notifications.ActivityViewHolder;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.requests.Request;
import net.pelvevik.androidcolocator.requests.RequestStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

import q.rorbin.badgeview.QBadgeView;

/**
 * M2/M3 against the stub back end, signed in as Ada, through the main screen's Notifications tab: the tab lists
 * her activities and the connection request waiting for her; tapping an activity marks it seen on the server;
 * accepting a request shows it accepted, then takes the card away; the request inbox accepts one. M4: "Mark all as
 * read" brings the tab's badge down.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTabTest {
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private Runnable undo;

    @Before
    public void signIn() {
        // assumeTrue marks each test as skipped instead of failed when no stub back end was
        // configured.
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Waits up to ten seconds for the sign-in Completable to finish before any screen is
        // opened.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        // blockingLast waits for the observable to complete, so the signed-in user's profile is
        // loaded before a test starts.
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();
    }

    /** The main screens go away, as they would: left alive, they would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreens() {
        // Walks each controller through the same pause, stop, destroy order that a real teardown
        // follows.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        // Runs only after the screens are gone, so none of them reacts to the server change it
        // makes.
        if (undo != null) undo.run();
        undo = null;
        // The default night mode is process-wide in AppCompatDelegate. The dark-mode test sets it,
        // so it is reset here to keep later tests from starting in dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The main screen opened on its Notifications tab, as a notification's tap opens it. */
    private static NavHostFragment openMain() {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // The intent names the Notifications destination, so navigation starts on that tab instead
        // of the default one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, R.id.notificationsFragment));
        opened.add(controller);
        // setup() runs create, start, resume and makes the activity visible. Its primary
        // navigation fragment is the NavHostFragment.
        MainActivity main = controller.setup().get();
        return (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment current(NavHostFragment host) {
        // Inside the host, the primary navigation fragment of its child manager is the destination
        // currently shown. It is null until navigation has added one.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NotificationsFragment openTab() throws InterruptedException {
        NavHostFragment host = openMain();
        // The destination fragment can be added after setup returns, so the check is polled rather
        // than read once.
        await("the Notifications tab opens", () -> current(host) instanceof NotificationsFragment);
        return (NotificationsFragment) current(host);
    }

    private static NotificationListPresenter presenter(NotificationsFragment fragment) {
        // Reads the list ViewModel that PagingListFragment holds for the tab and casts it to the
        // tab's presenter type.
        return (NotificationListPresenter) PagingListFragment.viewModelOf(fragment);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // If the condition already holds, no settle call is made. Otherwise up to three settle
        // rounds run, each given the condition. Only then is the result asserted, with the message
        // naming what was awaited.
        for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) PeopleBackend.settle(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    private static ActivityItem welcome(NotificationListPresenter presenter) {
        // Scans the current items and returns the first match, or null while the list is not
        // loaded yet. Callers poll on that null.
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof ActivityItem && ((ActivityItem) item).getActivity() instanceof CustomEventNotification
                    && "Welcome".equals(((CustomEventNotification) ((ActivityItem) item).getActivity()).getTitle())) {
                return (ActivityItem) item;
            }
        }
        return null;
    }

    private static HorizontalRequestGroup connectionRequests(NotificationListPresenter presenter) {
        return group(presenter, "connection_requests");
    }

    /**
     * Matches a request group by its exact item id. For example, "connection_requests" and
     * "meeting_requests" are different groups.
     */
    private static HorizontalRequestGroup group(NotificationListPresenter presenter, String id) {
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof HorizontalRequestGroup && id.equals(item.getId())) return (HorizontalRequestGroup) item;
        }
        return null;
    }

    private static HeaderItem activitiesHeader(NotificationListPresenter presenter) {
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof HeaderItem && "activities".equals(item.getId())) return (HeaderItem) item;
        }
        return null;
    }

    /**
     * Depth-first search that returns the TextView itself, not its row. contentEquals compares the
     * characters of any CharSequence, including styled text. Callers climb from the result to the
     * row they need.
     */
    private static View rowShowing(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = rowShowing((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTabListsActivitiesAndATapMarksOneSeen() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        await("Ada's welcome activity is listed", () -> welcome(presenter) != null);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // RecyclerView only lays out rows near the visible area, so the list is scrolled to the
        // item's position before its row is looked for.
        list.scrollToPosition(presenter.getState().getItems().indexOf(welcome(presenter)));
        await("and shown", () -> rowShowing(list, "Welcome") != null);
        // findContainingItemView climbs from the TextView to the list's direct child, which is the
        // row that takes the click.
        View row = list.findContainingItemView(rowShowing(list, "Welcome"));
        row.performClick();

        await("the tap marks it seen on screen", () -> welcome(presenter).getActivity().getSeen());
        // A second main screen builds a fresh presenter that loads from the server. So the seen
        // flag must have been stored there, not only changed in memory.
        NotificationListPresenter reloaded = presenter(openTab());
        await("and on the server", () -> welcome(reloaded) != null && welcome(reloaded).getActivity().getSeen());
    }

    /** M2: the chat button of Grace's "new contact" notification opens the chat with her, under her name. */
    @Test
    public void aNewContactsChatButtonOpensTheChatWithThem() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        await("Grace's acceptance is listed", () -> newContact(presenter) != null);
        int position = presenter.getState().getItems().indexOf(newContact(presenter));
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until that position has been laid out after
        // the scroll.
        await("and shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull("the row shows her", rowShowing((ViewGroup) row, "Grace Hopper"));

        row.findViewById(R.id.actionButton).performClick();

        // Robolectric records started activities instead of launching them. This takes the next
        // intent the app recorded.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        ChatRoomArgs args = ChatRoomArgs.fromBundle(chat.getExtras());
        assertEquals("u2", args.getUserId());
        assertEquals("Grace Hopper", args.getChannelName());
    }

    private static ActivityItem newContact(NotificationListPresenter presenter) {
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof ActivityItem && ((ActivityItem) item).getActivity() instanceof ConnectionNotification) return (ActivityItem) item;
        }
        return null;
    }

    /** F4 Dark, from the app's start: on the Notifications tab, Grace's seen "new contact" reads on its row. */
    @Test
    public void inDarkASeenActivityReadsOnItsRow() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        MainActivity main = EventTiles.home(opened);
        await("Home shows her upcoming events", () -> EventTiles.text(main.getWindow().getDecorView(), "DevCon") != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(2).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Also waits for the fragment's view, because the list is read from that view on the next
        // lines.
        await("the Notifications tab opens", () -> current(host) instanceof NotificationsFragment && current(host).getView() != null);
        NotificationListPresenter presenter = presenter((NotificationsFragment) current(host));
        RecyclerView list = current(host).requireView().findViewById(R.id.recyclerView);
        await("Grace's acceptance is listed, seen", () -> newContact(presenter) != null && newContact(presenter).getActivity().getSeen());
        int position = presenter.getState().getItems().indexOf(newContact(presenter));
        list.scrollToPosition(position);
        await("and shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView title = row.findViewById(R.id.title);
        // Casts the row background to ColorDrawable. Any other background type fails the test with
        // a ClassCastException.
        int background = ((ColorDrawable) row.getBackground()).getColor();
        // OR-ing with 0xFF000000 forces full alpha, for example 0x8AFFFFFF becomes 0xFFFFFFFF.
        // calculateContrast rejects a translucent background, and the test requires a ratio of at
        // least 4.5.
        assertTrue(String.format("%s #%08X reads on its row #%08X", title.getText(), title.getCurrentTextColor(), background),
                ColorUtils.calculateContrast(title.getCurrentTextColor() | 0xFF000000, background | 0xFF000000) >= 4.5);
    }

    @Test
    public void anAcceptedRequestShowsAcceptedThenLeaves() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        // Margaret's request r3 is this test's own (Alan's r1 is the connection inbox test's).
        await("Margaret's connection request is listed", () -> request(presenter, "r3") != null);

        // Calls the tab's request handler directly, the same entry point a card's selection would
        // reach.
        fragment.onRequestSelected(request(presenter, "r3"));

        // The two waits must run in this order. If the card were removed before the accepted state
        // was seen, the first wait would fail.
        await("the card shows the request accepted", () -> request(presenter, "r3") != null
                && request(presenter, "r3").getStatus() == RequestStatus.ACCEPTED);
        await("then the card goes away", () -> request(presenter, "r3") == null);
        NotificationListPresenter reloaded = presenter(openTab());
        // Waiting for the welcome item proves the reload finished. Otherwise the null check below
        // would also pass on a list that is still empty.
        await("the tab reloads", () -> welcome(reloaded) != null);
        assertNull("the server no longer offers request r3", request(reloaded, "r3"));
    }

    /** M3: on the tab, the time of Margaret's unread connection request (r3, this class's own) reads on its card. */
    @Test
    public void anUnreadRequestCardsTimeReadsOnItsCard() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // The request must still be unseen, so the time is checked in the unread style. The row
        // must also be laid out before it is looked up.
        await("Margaret's request is listed, unread, and shown", () -> request(presenter, "r3") != null
                && !request(presenter, "r3").getSeen() && rowShowing(list, "Margaret Hamilton") != null);
        View card = rowShowing(list, "Margaret Hamilton");
        while (card.getId() != R.id.root) card = (View) card.getParent();
        TextView time = card.findViewById(R.id.agoText);
        // Prefers the default color of the card's background tint when one is set. It falls back
        // to a plain ColorDrawable color otherwise.
        int background = card.getBackgroundTintList() != null ? card.getBackgroundTintList().getDefaultColor()
                : ((ColorDrawable) card.getBackground()).getColor();
        assertTrue(String.format("%s #%08X reads on its card #%08X", time.getText(), time.getCurrentTextColor(), background),
                ColorUtils.calculateContrast(time.getCurrentTextColor() | 0xFF000000, background | 0xFF000000) >= 4.5);
    }

    private static int shape(ImageButton button) {
        // getCurrent resolves a state-list drawable to the layer drawn now. getShape returns a
        // GradientDrawable constant such as RECTANGLE or OVAL.
        return ((GradientDrawable) button.getDrawable().getCurrent()).getShape();
    }

    /** M2/M4: "Mark all as read" marks Ada's activities seen: the tab's badge follows the server's count down, and the
     *  tab itself, without being left, shows the header without a count and the rows without the new-row tint. */
    @Test
    public void markAllAsReadBringsTheBadgeDown() throws Exception {
        NotificationsFragment fragment = openTab();
        // Reads the badge drawn on the third bottom navigation item, index 2.
        QBadgeView badge = MainTabsTest.badge(fragment.requireActivity().findViewById(R.id.bottomNavigationView), 2);
        NotificationListPresenter presenter = presenter(fragment);
        await("the activities' header offers to mark all as read", () -> activitiesHeader(presenter) != null
                && activitiesHeader(presenter).getActionButton() != null);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        int header = presenter.getState().getItems().indexOf(activitiesHeader(presenter));
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(header, 0); // the header at the top, its rows below
        // Requires a nonzero badge and at least one unseen row first, so the later checks observe
        // a real change.
        await("and shows it, with the badge and a new row", () -> rowShowing(list, "Mark all as read") != null && badge.getBadgeNumber() > 0
                && !shownRowsSeen(list));
        // Captured before the click, so the next wait compares against the count the screen showed
        // then.
        int before = badge.getBadgeNumber();

        rowShowing(list, "Mark all as read").performClick();

        await("the badge counts fewer", () -> badge.getBadgeNumber() < before);
        await("the header counts no new activities", () -> rowShowing(list, "Activities") != null);
        await("and the rows show as seen", () -> shownRowsSeen(list));
    }

    /** The activity rows on screen, if any, all drawn without the unread tint. */
    private static boolean shownRowsSeen(RecyclerView list) {
        // Counts only ActivityViewHolder rows, and any tinted row returns false at once. With zero
        // activity rows it also returns false, so an empty screen never passes as all seen.
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!(list.getChildViewHolder(row) instanceof ActivityViewHolder)) continue;
            if (row.getBackgroundTintList() != null) return false;
            rows++;
        }
        return rows > 0;
    }

    private static Request request(NotificationListPresenter presenter, String id) {
        HorizontalRequestGroup group = connectionRequests(presenter);
        // Null both when the connection group is absent and when it holds no request with that id.
        return group == null ? null : group.getRequests().stream().filter(r -> id.equals(r.getId())).findFirst().orElse(null);
    }

    @Test
    public void theMeetingRequestInboxDeclinesGracesRequest() throws Exception {
        // Grace asks again for Ada's slot m4 afterwards, as the seed has it, for the meeting tests that follow.
        undo = () -> PeopleBackend.post("grace@example.org", "mutation { Core_sendMeetingRequestV2(data: {userId: \\\"u1\\\", "
                + "meetingId: \\\"m4\\\", place: {_id: \\\"mp3\\\"}, message: \\\"Coffee?\\\"}) { __typename } }");
        NotificationsFragment tab = openTab();
        NotificationListPresenter presenter = presenter(tab);
        await("Grace's meeting request is listed", () -> group(presenter, "meeting_requests") != null);

        tab.onGroupClicked(group(presenter, "meeting_requests"));
        // The inbox opens in the same NavHostFragment that holds the tab, so current(host) finds
        // it there.
        NavHostFragment host = (NavHostFragment) tab.getParentFragment();
        await("the meeting request inbox opens", () -> current(host) instanceof MeetingRequestsFragment);
        MeetingRequestsFragment inbox = (MeetingRequestsFragment) current(host);
        RecyclerView list = inbox.requireView().findViewById(R.id.c9_d_u1);
        // Waits until the first card is laid out with its deny button, since the card is read
        // right after.
        await("with Grace's request", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.denyButton) != null);
        // The card's two buttons tell themselves apart: each says what it does, and their shapes differ.
        ViewGroup card = (ViewGroup) list.getChildAt(0);
        assertNotNull(rowShowing(card, "Decline"));
        assertNotNull(rowShowing(card, "Accept"));
        // Compares the GradientDrawable shape constants of the two buttons' current drawables.
        assertNotEquals(shape(card.findViewById(R.id.acceptButton)), shape(card.findViewById(R.id.denyButton)));

        list.getChildAt(0).findViewById(R.id.denyButton).performClick();

        // Takes the MeetingRequestsViewModel from the inbox fragment's own store, so the state
        // read here is the one kept for that fragment.
        MeetingRequestsViewModel model = new ViewModelProvider(inbox).get(MeetingRequestsViewModel.class);
        await("the request shows declined", () -> !model.getState().getRequests().isEmpty()
                && model.getState().getRequests().get(0).getStatus() == RequestStatus.REJECTED);
        NotificationListPresenter reloaded = presenter(openTab());
        await("the tab reloads", () -> welcome(reloaded) != null);
        // Asserts on the reloaded tab, so the check reflects the server's answer rather than the
        // inbox's local state.
        assertNull("the server no longer offers the meeting request", group(reloaded, "meeting_requests"));
    }

    /** A session's rating dialog, over the tab: the stars and the feedback given in it are reported on submit, and it closes. */
    @Test
    public void theRatingDialogReportsTheStarsAndFeedbackOnSubmit() throws Exception {
        NotificationsFragment tab = openTab();
        Bundle args = new Bundle();
        args.putString("session_name", "Keynote");
        RateSessionDialogFragment dialog = new RateSessionDialogFragment();
        dialog.setArguments(args);
        List<Object> reported = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        dialog.setRatingListener((rating, feedback) -> {
            reported.add(rating);
            reported.add(feedback);
            return Unit.INSTANCE;
        });
        dialog.show(tab.getChildFragmentManager(), null);
        // Runs the pending main-thread work so that the dialog's view exists before it is read.
        ShadowLooper.idleMainLooper();

        ((RatingBar) dialog.requireView().findViewById(R.id.c9_d_s1)).setRating(4f);
        ((TextView) dialog.requireView().findViewById(R.id.c9_d_a0)).setText("Clear and useful");
        dialog.requireView().findViewById(R.id.c9_d_I1).performClick();
        // Lets the submit click's posted work run, including the dismissal, before the checks.
        ShadowLooper.idleMainLooper();

        // The rating arrives boxed as a Float, so 4f and the feedback text compare equal element
        // by element.
        assertEquals(Arrays.asList(4f, "Clear and useful"), reported);
        // getDialog returns null once the dialog fragment has been dismissed.
        assertNull("the dialog closes", dialog.getDialog());
    }
}
