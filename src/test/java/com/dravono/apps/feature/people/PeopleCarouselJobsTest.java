package com.dravono.apps.feature.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static net.pelvevik.androidcolocator.people.PeopleBackend.fromPeopleList;
import static net.pelvevik.androidcolocator.people.PeopleBackend.shown;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.myvisits.meet.BookMeetingFragment;
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;
import com.dravono.apps.feature.myvisits.meet.SelectPlaceFragment;
import com.dravono.apps.feature.myvisits.meet.SelectSlotFragment;
import com.dravono.apps.feature.people.company.EditCompanyFragment;
import com.dravono.apps.feature.people.edit.EditProfileActivity;
import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.userprofile.Card;
import net.pelvevik.androidcolocator.userprofile.ContactInfoSection;
import net.pelvevik.androidcolocator.userprofile.FooterSection;
import net.pelvevik.androidcolocator.userprofile.GeneralSection;
import net.pelvevik.androidcolocator.userprofile.UserFragment;
import net.pelvevik.androidcolocator.viewholder.CompanyViewHolder;
import net.pelvevik.androidcolocator.viewholder.UserViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * E3, E4: a person's profile in the people carousel, opened the way the app opens it
 * (PeopleCarouselActivity.intentFactory), signed in as Ada against the stub back end; and where its cards lead
 * (the booking flow, a meeting's actions, the event page, the editors, a chat and a video call with the person).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough that the profile's list lays out all its cards
public class PeopleCarouselJobsTest {
    private String backend;
    private DravonoApp app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    /** Closes the screens the test opened: SessionManager's session streams are static. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) controller.close();
        opened.clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private PeopleCarouselActivity open(String userId, String eventId) throws InterruptedException {
        ActivityController<PeopleCarouselActivity> controller = Robolectric.buildActivity(PeopleCarouselActivity.class,
                PeopleCarouselActivity.intentFactory.intentForUser(app, userId, eventId)).setup();
        opened.add(0, controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** H4: Ada books Margaret's (u5) free slot m6 from her profile, through the place and the booking form; then cancels it. */
    @Test
    public void aSlotOfAPersonsProfileIsBookedOnTheBackEnd() throws Exception {
        PeopleCarouselActivity activity = fromPeopleList(opened, "Margaret Hamilton");
        View root = activity.getWindow().getDecorView();
        Predicate<View> slot = v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ");
        await(() -> find(shown(activity), slot) != null);
        assertNotNull("the profile offers Margaret's slot", find(shown(activity), slot));
        find(shown(activity), slot).performClick();

        // The chosen slot skips the slot list: the place picker shows the slot's place.
        Predicate<View> place = v -> v instanceof Button && "Table 4".contentEquals(((Button) v).getText());
        await(() -> page(activity.getSupportFragmentManager().getFragments(), SelectPlaceFragment.class) != null && find(root, place) != null);
        find(root, place).performClick();
        await(() -> page(activity.getSupportFragmentManager().getFragments(), BookMeetingFragment.class) != null);
        assertNotNull("the booking form follows the place", page(activity.getSupportFragmentManager().getFragments(), BookMeetingFragment.class));
        View book = PeopleBackend.action(page(activity.getSupportFragmentManager().getFragments(), BookMeetingFragment.class).getView(), R.id.action_book_meeting);
        assertNotNull("the booking form's toolbar offers Book", book);
        book.performClick();

        String token = tokenOf("ada@example.org");
        String booked = "{ Core_userMeetings(userId: \"u5\", eventId: \"e1\", filter: {isBooked: true}) { id } }";
        try {
            await(() -> page(activity.getSupportFragmentManager().getFragments(), BookMeetingFragment.class) == null);
            assertTrue("booked, the flow closes", page(activity.getSupportFragmentManager().getFragments(), BookMeetingFragment.class) == null);
            assertTrue("the back end holds Ada's request for m6", graphql(token, booked).contains("m6"));
        } finally {
            // Leaves the slot free again for the other tests.
            if (graphql(token, booked).contains("m6")) graphql(token, "mutation { Core_cancelMeetingV2(meetingId: \"m6\") { __typename } }");
        }
    }

    /**
     * H5: on Grace's profile Ada's confirmed meeting m1 (May 12) shows its hours and asks for no answer, while Grace's
     * request for Ada's slot m4 (May 13) offers Accept; tapped, m1's actions open.
     */
    @Test
    public void aBookedMeetingOfAPersonsProfileOpensItsActions() throws Exception {
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        View root = activity.getWindow().getDecorView();
        Predicate<View> m1 = v -> v.getId() == R.id.meetingTime && ((TextView) v).getText().toString().contains("May 12");
        Predicate<View> m4 = v -> v.getId() == R.id.meetingTime && ((TextView) v).getText().toString().contains("May 13");
        await(() -> find(root, m1) != null && find(root, m4) != null);
        View meeting = find(root, m1);
        assertNotNull("the profile shows their meeting m1", meeting);
        String time = ((TextView) meeting).getText().toString();
        assertTrue("the card shows the meeting's hours: " + time, time.contains(":00") && time.contains(":30"));
        View card = (View) meeting.getParent();
        assertFalse("no Accept on a confirmed meeting", card.findViewById(R.id.acceptButton).isShown());
        assertFalse("no Decline on a confirmed meeting", card.findViewById(R.id.declineButton).isShown());
        assertTrue("Grace's request offers Accept", ((View) find(root, m4).getParent()).findViewById(R.id.acceptButton).isShown());
        while (!meeting.hasOnClickListeners()) meeting = (View) meeting.getParent();
        meeting.performClick();
        await(() -> page(activity.getSupportFragmentManager().getFragments(), MeetingActionsFragment.class) != null);
        assertNotNull("the meeting's actions open", page(activity.getSupportFragmentManager().getFragments(), MeetingActionsFragment.class));
    }

    /**
     * H5 at Engine Days (Light): Grace asks for Ada's Engine Days slot m8; on Grace's profile, opened from Engine Days'
     * My visit People tab, the request's Accept reads on its button, drawn in Engine Days' colour.
     */
    @Test
    public void anEngineDaysMeetingRequestsAcceptReadsOnItsButton() throws Exception {
        graphql(tokenOf("grace@example.org"), "mutation { Core_sendMeetingRequestV2(data: {userId: \"u1\", meetingId: \"m8\", "
                + "place: {_id: \"mp3\"}, message: \"Coffee?\"}) { __typename } }");
        try {
            MyVisitsActivity visit = EventTiles.start(opened, MyVisitsActivity.class, EventTiles.tap(opened, "e7", "My visit"));
            ((TabLayout) visit.findViewById(R.id.myVisitsTabs)).getTabAt(1).select();
            await(() -> text(visit.getWindow().getDecorView(), "Grace Hopper") != null);
            View grace = text(visit.getWindow().getDecorView(), "Grace Hopper");
            while (!grace.hasOnClickListeners()) grace = (View) grace.getParent();
            grace.performClick();
            PeopleCarouselActivity activity = EventTiles.start(opened, PeopleCarouselActivity.class, shadowOf(visit).getNextStartedActivity());
            await(() -> find(shown(activity), v -> v.getId() == R.id.acceptButton) != null);
            Button accept = (Button) find(shown(activity), v -> v.getId() == R.id.acceptButton);
            assertNotNull("Grace's Engine Days request offers Accept", accept);
            int button = accept.getBackgroundTintList().getDefaultColor();
            assertTrue(String.format("%s #%08X reads on #%08X", accept.getText(), accept.getCurrentTextColor(), button),
                    ColorUtils.calculateContrast(accept.getCurrentTextColor() | 0xFF000000, button | 0xFF000000) >= 3);
        } finally {
            // Leaves Ada's slot m8 free again.
            graphql(tokenOf("ada@example.org"), "mutation { Core_declineMeeting(id: \"m8\") { __typename } }", true);
        }
    }

    /** H4: signed in as Margaret, Grace's profile offers Grace's open slot, and its header's "Book a meeting" lists it. */
    @Test
    public void anotherAttendeesBookAMeetingListsThePersonsOpenSlots() throws Exception {
        app.getLocalizer().login("u5", "margaret-secret").blockingAwait(10, TimeUnit.SECONDS);
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        Predicate<View> slot = v -> v instanceof Button && ((Button) v).getText().toString().contains(" - ");
        await(() -> find(shown(activity), slot) != null);
        assertNotNull("the profile offers Grace's open slot", find(shown(activity), slot));
        find(shown(activity), v -> v.getId() == R.id.bookMeetingButton).performClick();
        SelectSlotFragment[] picker = {null};
        await(() -> (picker[0] = page(activity.getSupportFragmentManager().getFragments(), SelectSlotFragment.class)) != null
                && find(picker[0].getView(), slot) != null);
        assertNotNull("the slot picker lists it", picker[0] == null ? null : find(picker[0].getView(), slot));
    }

    /** Grace's connection card names the event Ada met her at; its link opens DevCon's page. */
    @Test
    public void theConnectionsEventOpensTheEventPage() throws Exception {
        PeopleCarouselActivity activity = open("u2", "e1");
        View root = activity.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.contextInfo) != null && root.findViewById(R.id.contextInfo).isShown());
        TextView context = root.findViewById(R.id.contextInfo);
        ClickableSpan[] links = ((Spanned) context.getText()).getSpans(0, context.getText().length(), ClickableSpan.class);
        assertEquals("the event's name is a link", 1, links.length);
        links[0].onClick(context);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = EventTiles.start(opened, MainActivity.class, next);
        await(() -> page(main.getSupportFragmentManager().getFragments(), EventFragment.class) != null
                && text(main.getWindow().getDecorView(), "DevCon") != null);
        assertNotNull("DevCon's page shows", page(main.getSupportFragmentManager().getFragments(), EventFragment.class));
    }

    /**
     * F2, F3: on her own profile Ada's header edit opens her profile editor, and the company card's edit the company editor.
     * In Dark, her company's name, size and industry read on the company card.
     */
    @Test
    public void theOwnProfilesEditOpensTheEditors() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        PeopleCarouselActivity activity = open("u1", "e1");
        presenter = presenterOf(activity);
        await(() -> holder(activity, UserViewHolder.class) != null && holder(activity, CompanyViewHolder.class) != null
                && presenter.getConnectionInfo() != null);
        for (int id : new int[]{R.id.name, R.id.size, R.id.industry}) assertReadsOnItsCard(holder(activity, CompanyViewHolder.class).itemView.findViewById(id));
        holder(activity, UserViewHolder.class).itemView.findViewById(R.id.editButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen opens", next);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity editor = EventTiles.start(opened, EditProfileActivity.class, next);
        await(() -> page(editor.getSupportFragmentManager().getFragments(), EditGeneralInfoFragment.class) != null
                && editText(editor.getWindow().getDecorView(), "Ada") != null);
        assertNotNull("the editor opens on her general info", editText(editor.getWindow().getDecorView(), "Ada"));

        holder(activity, CompanyViewHolder.class).itemView.findViewById(R.id.editButton).performClick();
        await(() -> page(activity.getSupportFragmentManager().getFragments(), EditCompanyFragment.class) != null);
        assertNotNull("the company editor opens", page(activity.getSupportFragmentManager().getFragments(), EditCompanyFragment.class));
    }

    /** The shown profile's view holder of that type, or null. */
    private static RecyclerView.ViewHolder holder(PeopleCarouselActivity activity, Class<? extends RecyclerView.ViewHolder> type) {
        View list = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.profileSections && v.isShown());
        for (int i = 0; list != null && i < ((RecyclerView) list).getChildCount(); i++) {
            RecyclerView.ViewHolder holder = ((RecyclerView) list).getChildViewHolder(((RecyclerView) list).getChildAt(i));
            if (type.isInstance(holder)) return holder;
        }
        return null;
    }

    /** The first shown view under view that matches, or null. */
    private static View find(View view, Predicate<View> match) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * E3: Grace, whom Ada met at the keynote, tapped in the People tile's list: her header with her status (icon and
     * text), contact details and the connection card with Ada's note.
     */
    @Test
    public void aPersonsProfileShowsItsSections() throws Exception {
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        String connected = app.getString(R.string.my_profile_user_connected);
        await(() -> text(shown(activity), "Met at the keynote") != null && text(shown(activity), "grace@example.org") != null
                && text(shown(activity), connected) != null);
        assertNotNull("the header names her", text(shown(activity), "Grace Hopper"));
        assertNotNull("the header shows her status", text(shown(activity), connected));
        assertNotNull("the contact details list her e-mail", text(shown(activity), "grace@example.org"));
        assertNotNull("the connection card holds Ada's note", text(shown(activity), "Met at the keynote"));
        // Her About me card (no edit button on her profile): the title and her bio, laid out, are not drawn over each other.
        String aboutMe = app.getString(R.string.about_me_section_title);
        await(() -> text(shown(activity), aboutMe) != null && text(shown(activity), "Compilers and nanoseconds.") != null);
        assertFalse("About me's title and her bio do not overlap",
                Rect.intersects(bounds(text(shown(activity), aboutMe)), bounds(text(shown(activity), "Compilers and nanoseconds."))));
    }

    /** Where the view is drawn on the screen. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * F4 Dark (Ada chose Dark in Settings: the app starts in it): on Grace's profile her e-mail reads on the contact details
     * card, and Ada's note on her (E5) on the connection card.
     */
    @Test
    public void inDarkAPersonsContactDetailsReadOnTheirCard() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
            await(() -> text(shown(activity), "grace@example.org") != null && text(shown(activity), "Met at the keynote") != null);
            assertReadsOnItsCard(text(shown(activity), "grace@example.org"));
            assertReadsOnItsCard(text(shown(activity), "Met at the keynote"));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** The text reads (4.5:1) on the colour of the card it is drawn on. */
    private static void assertReadsOnItsCard(TextView text) {
        View card = text;
        while (!(card.getBackground() instanceof ColorDrawable)) card = (View) card.getParent();
        int background = ((ColorDrawable) card.getBackground()).getColor();
        assertTrue(String.format("%s #%08X reads on its card #%08X", text.getText(), text.getCurrentTextColor(), background),
                ColorUtils.calculateContrast(text.getCurrentTextColor() | 0xFF000000, background | 0xFF000000) >= 4.5);
    }

    /**
     * E4: Margaret asks Ada to connect; in the People tile's list Ada opens her profile, accepts, finds her connected
     * when she opens it again, and removes the connection: the back end keeps each step. Then, with only Ada's meeting
     * request between them, her profile offers to connect, and Ada's connection request reaches the back end.
     */
    @Test
    public void aRequestIsAcceptedThenTheConnectionRemovedFromTheProfile() throws Exception {
        String ada = tokenOf("ada@example.org");
        String margaret = tokenOf("margaret@example.org");
        String hello = "Hello from Apollo Labs";
        // From wherever the tests before left them: Margaret's request to Ada waits.
        graphql(ada, "mutation { Core_deleteConnection(_id: \"u5\") { __typename } }", true);
        graphql(margaret, "mutation { Core_sendConnectionRequest(data: {userId: \"u1\", message: \"" + hello + "\"}) { __typename } }", true);
        String connectedQuery = "{ Core_user(_id: \"u5\") { ... on Core_PublicUserInterface { userInfo { isConnected } } } }";
        try {
            PeopleCarouselActivity activity = fromPeopleList(opened, "Margaret Hamilton");
            await(() -> text(shown(activity), hello) != null);
            assertNotNull("the profile shows her request", text(shown(activity), hello));
            shown(activity).findViewById(R.id.acceptButton).performClick();
            await(() -> text(shown(activity), hello) == null);
            assertTrue("the back end connects them", graphql(ada, connectedQuery, false).contains("\"isConnected\":true"));
            close();

            PeopleCarouselActivity again = fromPeopleList(opened, "Margaret Hamilton");
            String connected = app.getString(R.string.my_profile_user_connected);
            await(() -> text(shown(again), connected) != null);
            assertNotNull("opened again, her profile shows her connected", text(shown(again), connected));
            assertTrue("and no request to answer", text(shown(again), hello) == null);
            await(() -> find(shown(again), v -> v.getId() == R.id.deleteContactButton) != null);
            find(shown(again), v -> v.getId() == R.id.deleteContactButton).performClick();
            find(shown(again), v -> v.getId() == R.id.deleteButton).performClick();
            String left = answerOnceItHolds(ada, connectedQuery, "\"isConnected\":false");
            assertTrue("the back end no longer connects them: " + left, left.contains("\"isConnected\":false"));

            // Ada asks her for a meeting (her slot m6): opened again, her profile lists it, but a meeting request is no
            // connection request: no connection status, and the card offers to request her contact details.
            graphql(ada, "mutation { Core_sendMeetingRequestV2(data: {userId: \"u5\", meetingId: \"m6\", place: {_id: \"mp4\"}, message: \"Tea?\"}) { __typename } }");
            close();
            PeopleCarouselActivity third = fromPeopleList(opened, "Margaret Hamilton");
            Predicate<View> m6 = v -> v.getId() == R.id.meetingTime && ((TextView) v).getText().toString().contains("May 13");
            Predicate<View> connect = v -> v.getId() == R.id.connectButton;
            await(() -> find(shown(third), m6) != null && find(shown(third), connect) != null);
            assertNotNull("the meeting request is listed", find(shown(third), m6));
            for (int status : new int[]{R.string.my_profile_user_connection_request, R.string.my_profile_user_sent_request})
                assertTrue("no connection status: " + app.getString(status), text(shown(third), app.getString(status)) == null);
            Button card = (Button) find(shown(third), connect);
            assertTrue("the profile offers to request her contact details", card != null
                    && card.getText().toString().contains(app.getString(R.string.requesting_action_button_contact_detail)));
            card.performClick();
            ConnectionRequestFragment[] screen = {null};
            await(() -> (screen[0] = page(third.getSupportFragmentManager().getFragments(), ConnectionRequestFragment.class)) != null
                    && screen[0].getView() != null);
            String message = "Contact details, please " + System.nanoTime();
            ((EditText) screen[0].requireView().findViewById(R.id.message)).setText(message);
            PeopleBackend.action(screen[0].requireView(), R.id.action_send_request).performClick();
            String query = "{ Core_user(_id: \"u1\") { ... on Core_PublicUserInterface { pendingRequests { ... on Core_RequestInterface { message } } } } }";
            String sent = answerOnceItHolds(margaret, query, message);
            assertTrue("the back end holds Ada's connection request: " + sent, sent.contains(message));
        } finally {
            // Leaves m6 free and them connected, as the notification tests that run before these leave them.
            graphql(ada, "mutation { Core_cancelMeetingV2(meetingId: \"m6\") { __typename } }", true);
            graphql(margaret, "mutation { Core_sendConnectionRequest(data: {userId: \"u1\", message: \"" + hello + "\"}) { __typename } }", true);
            String pending = graphql(ada, "{ Core_user(_id: \"u5\") { ... on Core_PublicUserInterface { pendingRequests { ... on Core_RequestInterface { id } } } } }", true);
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\":\"([^\"]+)\"").matcher(pending);
            while (id.find()) {
                for (String token : new String[]{ada, margaret}) graphql(token, "mutation { Core_acceptRequest(id: \"" + id.group(1) + "\") { __typename } }", true);
            }
        }
    }

    /** E4: on Katherine's profile Ada taps Connect, writes a message and sends it from the request screen's toolbar. */
    @Test
    public void aRequestIsSentFromTheRequestScreensToolbar() throws Exception {
        PeopleCarouselActivity activity = open("u4", null);
        await(() -> find(shown(activity), v -> v.getId() == R.id.connectButton) != null);
        find(shown(activity), v -> v.getId() == R.id.connectButton).performClick();
        ConnectionRequestFragment[] screen = {null};
        await(() -> (screen[0] = page(activity.getSupportFragmentManager().getFragments(), ConnectionRequestFragment.class)) != null
                && screen[0].getView() != null);
        assertNotNull("the request screen opens", screen[0]);
        String message = "Orbits and engines " + System.nanoTime();
        ((EditText) screen[0].requireView().findViewById(R.id.message)).setText(message);
        View send = PeopleBackend.action(screen[0].requireView(), R.id.action_send_request);
        assertNotNull("the screen's toolbar offers Send", send);
        String katherine = tokenOf("katherine@example.org");
        String query = "{ Core_user(_id: \"u1\") { ... on Core_PublicUserInterface { pendingRequests { ... on Core_RequestInterface { id message } } } } }";
        try {
            send.performClick();
            String sent = answerOnceItHolds(katherine, query, message);
            assertTrue("Katherine has Ada's request: " + sent, sent.contains(message));
        } finally {
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\":\"([^\"]+)\"").matcher(graphql(katherine, query, true));
            while (id.find()) graphql(katherine, "mutation { Core_declineRequest(id: \"" + id.group(1) + "\") { __typename } }", true);
        }
    }

    /** Katherine (u4) asks Ada to connect; in Dark her message reads on the request card; Ada declines it there and the back end keeps it. */
    @Test
    public void aReceivedRequestIsDeclinedFromTheProfile() throws Exception {
        String token = tokenOf("katherine@example.org");
        graphql(token, "mutation { Core_sendConnectionRequest(data: {userId: \"u1\", message: \"Orbits over coffee?\"}) { __typename } }");

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        PeopleCarouselActivity activity = open("u4", null);
        View root = activity.getWindow().getDecorView();
        await(() -> text(root, "Orbits over coffee?") != null);
        assertReadsOnItsCard(text(root, "Orbits over coffee?"));
        View decline = root.findViewById(R.id.declineButton);
        assertNotNull("the request card offers to decline", decline);
        decline.performClick();
        await(() -> text(root, "Orbits over coffee?") == null);
        assertTrue("the card goes once the back end took the answer", text(root, "Orbits over coffee?") == null);

        String left = graphql(token, "{ Core_user(_id: \"u1\") { ... on Core_PublicUser { pendingRequests { __typename } } } }");
        assertTrue("the back end has no pending request left: " + left, left.replaceAll("\\s", "").contains("\"pendingRequests\":[]"));

        // Opened again, her profile offers to connect, with no request left to answer.
        close();
        PeopleCarouselActivity again = open("u4", null);
        await(() -> find(shown(again), v -> v.getId() == R.id.connectButton) != null);
        assertNotNull("the profile offers to connect again", find(shown(again), v -> v.getId() == R.id.connectButton));
        assertTrue("and shows no request", text(shown(again), "Orbits over coffee?") == null);
    }

    /**
     * E5, in Dark: Ada rewrites her note on Grace in the connection card's editor and adds a tag; the back end keeps the
     * new note, and the saved tag reads on the connection card.
     */
    @Test
    public void aNoteSavedFromTheProfileReachesTheBackEnd() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        await(() -> text(shown(activity), "Met at the keynote") != null);
        shown(activity).findViewById(R.id.editNotesButton).performClick();
        Intent editorIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        GenericEditActivity editor = EventTiles.start(opened, GenericEditActivity.class, editorIntent);
        ShadowLooper.idleMainLooper();
        EditText note = editText(editor.getWindow().getDecorView(), "Met at the keynote");
        assertNotNull("the editor holds the current note", note);
        String rewritten = "Talked compilers " + System.nanoTime();
        note.setText(rewritten);
        TextView tagInput = (TextView) editor.findViewById(R.id.c9_d_S1);
        tagInput.setText("hiring");
        tagInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        editor.onBackPressed();
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        String token = tokenOf("ada@example.org");
        String query = "{ Core_connection(_id: \"u2\") { ... on Core_ConnectionUser { note } } }";
        try {
            String saved = "";
            for (int i = 0; i < 200 && !saved.contains(rewritten); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
                saved = graphql(token, query);
            }
            assertTrue("the back end holds the new note: " + saved, saved.contains(rewritten));
            await(() -> text(shown(activity), "hiring") != null);
            assertReadsOnItsCard(text(shown(activity), "hiring"));
        } finally {
            graphql(token, "mutation { Core_updateConnection(_id: \"u2\", note: \"Met at the keynote\", tags: [{name: \"speaker\"}]) { __typename } }");
        }
    }

    /** J4: Ada taps "message" on Grace's profile: the one-to-one chat room opens for Grace, under her name; tapped again, the same room. */
    @Test
    public void messagingFromTheProfileOpensTheChatRoom() throws Exception {
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        String room = messageFromTheProfile(activity);
        assertEquals("a second tap opens the same room", room, messageFromTheProfile(activity));
    }

    /** Taps Message on Grace's shown profile: the chat room it opens, titled with her name at once and once loaded; its channel's id. */
    private String messageFromTheProfile(PeopleCarouselActivity activity) throws Exception {
        await(() -> find(shown(activity), v -> v.getId() == R.id.messageButton) != null);
        find(shown(activity), v -> v.getId() == R.id.messageButton).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen opens", chat);
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", ChatRoomArgs.fromBundle(chat.getExtras()).getUserId());
        assertEquals("the room opens under Grace's name", "Grace Hopper", ChatRoomArgs.fromBundle(chat.getExtras()).getTitle());
        ChatRoomActivity room = EventTiles.start(opened, ChatRoomActivity.class, chat);
        ChatRoomFragment screen = page(room.getSupportFragmentManager().getFragments(), ChatRoomFragment.class);
        ChannelPresenter[] channel = {null};
        await(() -> (channel[0] = (ChannelPresenter) PagingListFragment.viewModelOf(page(room.getSupportFragmentManager().getFragments(), ChannelFragment.class))) != null
                && channel[0].getState() != null && channel[0].getState().getInfo() != null && "Grace Hopper".equals(channel[0].getState().getTitle())
                && "Grace Hopper".contentEquals(screen.getToolbar().getTitle()));
        assertEquals("the loaded room keeps Grace's name", "Grace Hopper", String.valueOf(screen.getToolbar().getTitle()));
        assertEquals("Grace Hopper", channel[0].getState().getTitle());
        return channel[0].getState().getInfo().getId();
    }

    /** E3: the video call button on Grace's profile opens the call screen for a room in the chat Message opens with her, and joins it. */
    @Test
    public void theProfilesVideoCallButtonOpensACallInTheDirectChat() throws Exception {
        PeopleCarouselActivity activity = fromPeopleList(opened, "Grace Hopper");
        await(() -> find(shown(activity), v -> v.getId() == R.id.videoCallButton) != null);
        find(shown(activity), v -> v.getId() == R.id.videoCallButton).performClick();
        Intent[] call = {null};
        await(() -> (call[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("a screen opens", call[0]);
        assertEquals(VonageVideoActivity.class.getName(), call[0].getComponent().getClassName());
        String callRoom = ((VonageVideoConfig) call[0].getSerializableExtra("key_config")).getCallRoomId();

        VonageVideoActivity screen = EventTiles.start(opened, VonageVideoActivity.class, call[0]);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        await(() -> videoRoom(callRoom).getAsJsonArray("participantIds").size() == 1);
        assertEquals("the call screen joins the room", 1, videoRoom(callRoom).getAsJsonArray("participantIds").size());
        assertEquals("the room is in the chat Message opens with Grace", messageFromTheProfile(activity), videoRoom(callRoom).get("channelId").getAsString());
    }

    /** The stub back end's video call room of that id. */
    private static JsonObject videoRoom(String id) {
        for (JsonElement room : JsonParser.parseString(StubStore.read("videoRooms")).getAsJsonArray()) {
            if (id.equals(room.getAsJsonObject().get("id").getAsString())) return room.getAsJsonObject();
        }
        throw new AssertionError("no call room " + id);
    }

    private static <T extends Fragment> T page(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = page(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first EditText under view whose text is exactly value, or null. */
    private static EditText editText(View view, String value) {
        if (view instanceof EditText && value.contentEquals(((EditText) view).getText())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i), value);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The profile header of userId's page once loaded, as PersonProfileMapper built it. */
    private GeneralSection header(String userId) throws Exception {
        presenter = presenterOf(open(userId, "e1"));
        // The page first shows a header from the carousel's bare person, with a loading footer.
        await(() -> header() != null && !hasCard(FooterSection.class));
        return header();
    }

    private PersonProfilePresenter presenter;

    private GeneralSection header() {
        if (presenter == null || presenter.getState() == null) return null;
        for (Card card : presenter.getState().getCards()) {
            if (card instanceof GeneralSection) return (GeneralSection) card;
        }
        return null;
    }

    private boolean hasCard(Class<? extends Card> kind) {
        for (Card card : presenter.getState().getCards()) {
            if (kind.isInstance(card)) return true;
        }
        return false;
    }

    private static PersonProfilePresenter presenterOf(PeopleCarouselActivity activity) throws InterruptedException {
        UserFragment[] page = new UserFragment[1];
        await(() -> (page[0] = page(activity.getSupportFragmentManager().getFragments(), UserFragment.class)) != null);
        assertNotNull("the carousel shows a profile page", page[0]);
        return new ViewModelProvider(page[0]).get(PersonProfilePresenter.class);
    }

    /** A connected user (Grace) can be messaged, is not offered to connect again and shows the connection card. */
    @Test
    public void aConnectionCanBeMessagedNotAddedAgain() throws Exception {
        GeneralSection header = header("u2");
        assertTrue(header.getMessageVisible());
        assertFalse(header.getConnectVisible());
        assertFalse(header.isEditMode());
        assertTrue(hasCard(ContactInfoSection.class));
        assertEquals(Integer.valueOf(R.string.my_profile_user_connected), header.getStatusText());
    }

    /** Someone with no tie to Ada (Katherine) is offered to connect, with no connection card and no status. */
    @Test
    public void aStrangerIsOfferedToConnect() throws Exception {
        GeneralSection header = header("u4");
        assertTrue(header.getConnectVisible());
        assertFalse(header.getMessageVisible());
        assertFalse(hasCard(ContactInfoSection.class));
        assertEquals(null, header.getStatusText());
    }

    /** Ada's own profile is editable and offers neither connecting nor messaging herself. */
    @Test
    public void theOwnProfileIsEditable() throws Exception {
        GeneralSection header = header("u1");
        assertTrue(header.isEditMode());
        assertFalse(header.getConnectVisible());
        assertFalse(header.getMessageVisible());
        assertNotNull("the own profile can be edited", presenter.getConnectionInfo());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The first shown TextView under view whose text is exactly value, or null. */
    private static TextView text(View view, String value) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && value.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), value);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String tokenOf(String email) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(backend
                + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=" + email).openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        for (String pair : location.substring(location.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("access_token=")) return URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8.name());
        }
        throw new AssertionError("no token in " + location);
    }

    /** The back end's answer to the query, asked again until it holds the expected text (or the wait ends). */
    private String answerOnceItHolds(String token, String query, String expected) throws InterruptedException {
        String[] answer = {""};
        await(() -> {
            try {
                return (answer[0] = graphql(token, query, false)).contains(expected);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return answer[0];
    }

    private String graphql(String token, String query) throws Exception {
        return graphql(token, query, false);
    }

    /** The answer of the stub back end; unless errorsAllowed, one with errors fails the test. */
    private String graphql(String token, String query, boolean errorsAllowed) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend + "/graphql").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"query\":\"" + query.replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertFalse(answer, !errorsAllowed && answer.contains("\"errors\""));
        return answer;
    }
}
