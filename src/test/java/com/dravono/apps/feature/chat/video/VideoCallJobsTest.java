/*
 * Covers calls from the lounge against the stubbed back end; before each test u1 is signed in and
 * ChatRoomActivity opens on ch1 until its ChannelFragment has a view. A call starts from the video
 * button, from ChannelPresenter.joinVideoCallRoom, or by accepting the MessageDialog a new call
 * raises. nextStarted takes the intent the room started, open launches it, and
 * allowCameraAndMicrophone answers the permission request so VideoCallPresenter can connect.
 * Membership is read from the StubStore's videoRooms record through adaIsIn, and closing the
 * screens with closeAll must remove it. Other tests check an audio roundtable's toolbar contrast,
 * reached from Home, and AudioLevelMonitor's speaking state on its own.
 */
package com.dravono.apps.feature.chat.video;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.home;
import static com.dravono.apps.feature.chat.ChatTestSupport.open;
import static com.dravono.apps.feature.chat.ChatTestSupport.openShown;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.tap;
import static com.dravono.apps.feature.chat.ChatTestSupport.text;
import static com.dravono.apps.feature.chat.ChatTestSupport.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.core.ui.widget.MessageDialog;
import com.dravono.apps.feature.chat.VideoCallRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.video.client.VideoSessionClient;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.opentok.android.Connection;
import com.opentok.android.Stream;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment;
import net.pelvevik.androidcolocator.grid.ParticipantsFragment;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * L1: the video button of the lounge creates a call room and opens the call screen, which shows Ada's tile (and, once
 * Grace and Alan join, all three tiles within the grid, their names reading on video and on the card) and stays in
 * the room until it is left; a Whereby call Grace started is joined in its web view and left when that screen closes. L2: a call Grace
 * starts is announced, and accepting it joins that call. D8: an audio roundtable's call screen titles it readably.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {
    /**
     * Set by openTheLounge; nextStarted reads the intents this activity starts.
     */
    private ChatRoomActivity room;

    @Before
    public void openTheLounge() throws Exception {
        signInAsAda();
        room = open(ChatRoomActivity.class, ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), "ch1", "Lounge", true));
        // The video button lives in the ChannelFragment's view, so both the fragment and its view
        // are awaited.
        await("the chat page opens", () -> find(room.getSupportFragmentManager(), ChannelFragment.class) != null
                && find(room.getSupportFragmentManager(), ChannelFragment.class).getView() != null);
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * Polls the room's shadow until an activity start is recorded; getNextStartedActivity removes
     * the intent it returns from the queue, so the first one found is kept in the AtomicReference,
     * which the lambda can set even though it cannot assign a local.
     */
    private Intent nextStarted() throws InterruptedException {
        AtomicReference<Intent> call = new AtomicReference<>();
        await("a screen is started", () -> {
            Intent next = shadowOf(room).getNextStartedActivity();
            if (next != null) call.set(next);
            return call.get() != null;
        });
        return call.get();
    }

    /**
     * Creates a call room in ch1 as u2 and returns its id; provider goes into the mutation
     * unquoted, as an enum value such as VONAGE.
     */
    private static String graceStartsACall(String provider) throws Exception {
        return chatAs("grace@example.org", "mutation { createVideoCallRoom(asUserId: \"u2\", channelId: \"ch1\", provider: " + provider + ") { id } }")
                .getAsJsonObject("createVideoCallRoom").get("id").getAsString();
    }

    /** Whether the back end keeps Ada (the lounge's member cu1) among the call room's participants. */
    private static boolean adaIsIn(String callRoom) {
        // Reads the stub store's videoRooms JSON array directly, so the answer is the back end's
        // state, not the app's; a room id that is not listed gives false.
        for (JsonElement room : JsonParser.parseString(StubStore.read("videoRooms")).getAsJsonArray()) {
            if (callRoom.equals(room.getAsJsonObject().get("id").getAsString())) {
                return room.getAsJsonObject().getAsJsonArray("participantIds").contains(new JsonPrimitive("cu1"));
            }
        }
        return false;
    }

    /** The system's permission dialog answers that the camera and microphone are allowed. */
    public static void allowCameraAndMicrophone(VonageVideoActivity screen) {
        // The screen's last permission request is granted in the application's shadow and its
        // callback is called by hand; new int[n] holds only zeros, and zero is PERMISSION_GRANTED,
        // so every permission reads as granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Whether the call screen shows a participant's tile (the participants grid or the audio roundtable's list). */
    public static boolean showsATile(VonageVideoActivity screen) {
        ParticipantsFragment grid = find(screen.getSupportFragmentManager(), ParticipantsFragment.class);
        AudioRoundtableFragment voices = find(screen.getSupportFragmentManager(), AudioRoundtableFragment.class);
        // The grid holds its tiles in the flexbox view and the roundtable in a RecyclerView; the
        // grid is used whenever it is present.
        ViewGroup tiles = grid != null ? grid.getView().findViewById(R.id.flexbox) : voices.getView().findViewById(R.id.recyclerView);
        return tiles.getChildCount() > 0;
    }

    private static String callRoomOf(Intent call) {
        // The call room id travels in the intent as a serialized VonageVideoConfig under
        // key_config.
        return ((VonageVideoConfig) call.getSerializableExtra("key_config")).getCallRoomId();
    }

    @Test
    public void theVideoButtonOpensACallThatKeepsTheRoomUntilTheScreenIsLeft() throws Exception {
        android.view.View button = find(room.getSupportFragmentManager(), ChannelFragment.class).getView().findViewById(R.id.videoCallButton);
        await("the lounge offers a call", () -> button.getVisibility() == android.view.View.VISIBLE);
        button.performClick();

        Intent call = nextStarted();
        // The video button must lead to VonageVideoActivity; the call room id is read later from
        // this intent's extra.
        assertEquals(VonageVideoActivity.class.getName(), call.getComponent().getClassName());
        VonageVideoActivity screen = open(VonageVideoActivity.class, call);
        // Permissions are answered first, then the presenter is awaited to report the call as
        // connected.
        allowCameraAndMicrophone(screen);
        await("the call connects", () -> viewModel(screen, VideoCallPresenter.class).isCallConnected());
        await("Ada's tile shows", () -> showsATile(screen));
        // The first child of the grid's flexbox is taken as the signed-in user's own tile, which
        // should read You.
        ViewGroup tile = (ViewGroup) ((ViewGroup) find(screen.getSupportFragmentManager(), ParticipantsFragment.class).getView().findViewById(R.id.flexbox)).getChildAt(0);
        await("the tile shows Ada's name", () -> showsText(tile, "You"));
        // Grace (with video) and Alan (voice only) come in, as the media server announces their streams.
        VideoSessionClient client = VideoCallPresenter.getCallClient(viewModel(screen, VideoCallPresenter.class));
        // Streams go straight to the presenter's VideoSessionClient, as if the media server had
        // sent them; each connection's data is a channelUser JSON whose name the grid is then
        // expected to show.
        client.onStreamReceived(client.getSession(), new Stream("s2", new Connection("c2", "{\"channelUser\":{\"id\":\"cu2\",\"name\":\"Grace Hopper\"}}"), "Grace Hopper", true, true));
        client.onStreamReceived(client.getSession(), new Stream("s3", new Connection("c3", "{\"channelUser\":{\"id\":\"cu3\",\"name\":\"Alan Turing\"}}"), "Alan Turing", true, false));
        ViewGroup grid = (ViewGroup) tile.getParent();
        // isLayoutRequested turning false means a layout pass has placed the new tiles, so the
        // bounds read below are final.
        await("the grid shows three tiles", () -> grid.getChildCount() == 3 && showsText(grid, "Grace Hopper") && showsText(grid, "Alan Turing")
                && !grid.isLayoutRequested());
        for (int at = 0; at < 3; at++) {
            View shown = grid.getChildAt(at);
            // Each tile must have height and lie wholly within the grid, measured in the grid's
            // own coordinates.
            assertTrue("tile " + at + " is on screen, within the grid", shown.getHeight() > 0 && shown.getTop() >= 0 && shown.getBottom() <= grid.getHeight()
                    && shown.getLeft() >= 0 && shown.getRight() <= grid.getWidth());
        }
        for (int at = 0; at < 3; at++) {
            View shown = grid.getChildAt(at);
            // Setting the alpha byte to FF makes the card colour opaque, which
            // ColorUtils.calculateContrast requires of its background; it throws otherwise.
            int card = ((CardView) shown.findViewById(R.id.videoCard)).getCardBackgroundColor().getDefaultColor() | 0xFF000000;
            for (int name : new int[] {R.id.nameText, R.id.initials}) {
                int color = ((TextView) shown.findViewById(name)).getCurrentTextColor();
                // Both the name and the initials must reach 4.5 against black and 3 against the
                // card.
                assertTrue(String.format("tile %d's name #%08X reads on video and on the card #%08X", at, color, card),
                        ColorUtils.calculateContrast(color, Color.BLACK) >= 4.5 && ColorUtils.calculateContrast(color, card) >= 3);
            }
        }
        assertFalse("the call screen stays open", screen.isFinishing());
        // Read while the screen is still open, as the baseline for the leave check at the end.
        assertTrue("Ada stays in the room", adaIsIn(callRoomOf(call)));
        // Grace joins too (the back end refuses a join once the call has ended).
        chatAs("grace@example.org", "mutation { joinVideoCallRoom(asUserId: \"u2\", videoCallRoomId: \"" + callRoomOf(call) + "\") { id } }");

        // closeAll finishes the call screen with the others; the wait then needs the store to drop
        // cu1 from this call room.
        closeAll();
        await("leaving the call screen leaves the room", () -> !adaIsIn(callRoomOf(call)));
    }

    /** D8, from the app's start: Engine Days' My visit, the audio roundtable of Ada's schedule, its Join: the call screen's title reads on its bar. */
    @Test
    public void anAudioRoundtablesTitleReadsOnItsBar() throws Exception {
        MainActivity main = home();
        // EventTiles finds and taps tile texts on Home and on the event page.
        await("Home lists Engine Days", () -> EventTiles.text(main.getWindow().getDecorView(), "Engine Days") != null);
        EventTiles.tapText(main, "Engine Days");
        await("Engine Days' page shows its My visit tile", () -> EventTiles.text(main.getWindow().getDecorView(), "My visit") != null);
        EventTiles.tapText(main, "My visit");
        MyVisitsActivity visit = openShown(MyVisitsActivity.class, shadowOf(main).getNextStartedActivity());
        // The list is scrolled to its last item on every poll, as the roundtable may sit off
        // screen and unbound, and more items can arrive while the list loads.
        await("the schedule lists the roundtable, once scrolled to it", () -> {
            RecyclerView list = visit.findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return showsText(visit.getWindow().getDecorView(), "Punched cards roundtable");
        });
        tap(visit.getWindow().getDecorView(), "Punched cards roundtable");
        // Each screen is launched from the intent the previous one recorded.
        ProgramCarouselActivity session = openShown(ProgramCarouselActivity.class, shadowOf(visit).getNextStartedActivity());
        await("the session page offers to join", () -> showsText(session.getWindow().getDecorView(), "Join"));
        tap(session.getWindow().getDecorView(), "Join");
        AtomicReference<Intent> started = new AtomicReference<>();
        await("Join starts the call screen", () -> {
            // The first recorded intent is kept, because getNextStartedActivity removes it from
            // the queue.
            if (started.get() == null) started.set(shadowOf(session).getNextStartedActivity());
            return started.get() != null;
        });
        VonageVideoActivity call = open(VonageVideoActivity.class, started.get());
        Toolbar toolbar = call.findViewById(R.id.toolbarIncluded);
        // text finds the TextView that shows the toolbar's own title, whatever the title says.
        TextView title = text(toolbar, String.valueOf(toolbar.getTitle()));
        // The bar colour is the fill of the MaterialShapeDrawable behind the toolbar's parent; it
        // is made opaque for the contrast check.
        int bar = ((MaterialShapeDrawable) ((View) toolbar.getParent()).getBackground()).getFillColor().getDefaultColor();
        assertTrue(String.format("the title %s #%08X reads on its bar #%08X", title.getText(), title.getCurrentTextColor(), bar),
                ColorUtils.calculateContrast(title.getCurrentTextColor(), bar | 0xFF000000) >= 4.5);
    }

    @Test
    public void aWherebyCallIsJoinedInItsWebViewAndLeftWhenItCloses() throws Exception {
        // u2 creates and joins the call before u1 is sent to it.
        String callRoom = graceStartsACall("WHEREBY");
        chatAs("grace@example.org", "mutation { joinVideoCallRoom(asUserId: \"u2\", videoCallRoomId: \"" + callRoom + "\") { id } }");
        ((ChannelPresenter) PagingListFragment.viewModelOf(find(room.getSupportFragmentManager(), ChannelFragment.class))).joinVideoCallRoom(callRoom);

        // Joining through the lounge's presenter must start the web-view call screen
        // VideoCallRoomActivity, not the Vonage one.
        Intent call = nextStarted();
        assertEquals(VideoCallRoomActivity.class.getName(), call.getComponent().getClassName());
        open(VideoCallRoomActivity.class, call);
        // As soon as the screen is open, the store lists cu1 in the call room.
        assertTrue("Ada is in the call", adaIsIn(callRoom));
        closeAll();
        // Closing every screen must take cu1 back out of the call room.
        await("closing the call screen leaves the call", () -> !adaIsIn(callRoom));
    }

    @Test
    public void aCallGraceStartsIsAnnouncedAndAcceptingItJoinsTheCall() throws Exception {
        // Counts polls, so that a call is created on the first poll and on every twentieth after
        // it (tries 0, 20, 40 and so on), not on every poll.
        AtomicInteger tries = new AtomicInteger();
        await("Grace's call is announced", () -> {
            // The announcement counts as shown once the latest dialog is a MessageDialog.
            if (ShadowDialog.getLatestDialog() instanceof MessageDialog) return true;
            try {
                // Creating a call again every twenty polls means the wait does not rest on one
                // single call being announced.
                if (tries.getAndIncrement() % 20 == 0) graceStartsACall("VONAGE");
            } catch (Exception e) {
                // Failures of the mutation are rethrown unchecked as an AssertionError, which the
                // condition can throw.
                throw new AssertionError(e);
            }
            return false;
        });
        Dialog alert = ShadowDialog.getLatestDialog();
        // The dialog's messageAction button accepts the call.
        alert.findViewById(R.id.messageAction).performClick();

        Intent call = nextStarted();
        assertEquals(VonageVideoActivity.class.getName(), call.getComponent().getClassName());
        VonageVideoActivity screen = open(VonageVideoActivity.class, call);
        allowCameraAndMicrophone(screen);
        await("the call connects", () -> viewModel(screen, VideoCallPresenter.class).isCallConnected());
        // The call room id comes from the accepted call's intent, so this checks that the store
        // has cu1 in the announced call.
        assertTrue("Ada has joined Grace's call", adaIsIn(callRoomOf(call)));
    }

    /** L1: a speaker's short pauses (quiet samples within 500 ms of a loud one) keep the speaking state: no not-speaking event. */
    @Test
    public void quietSamplesRightAfterSpeechDoNotReportSilence() {
        // The monitor reads time from a DateProvider; the three samples below come right after
        // each other, well inside the 500 ms window.
        net.pelvevik.androidcolocator.videocall.AudioLevelMonitor monitor =
                new net.pelvevik.androidcolocator.videocall.AudioLevelMonitor(new net.pelvevik.androidcolocator.util.DateProvider());
        java.util.List<Boolean> events = new java.util.ArrayList<>();
        monitor.setListener((streamId, hasAudio, speaking) -> events.add(speaking));
        // The Subscriber wraps stream s2 with the room as context; s2 is the id isSpeaking is
        // asked about.
        com.opentok.android.Subscriber grace = new com.opentok.android.Subscriber.Builder(room, new Stream("s2", null, "Grace", true, false)).build();
        // 0.5 is the loud sample that starts speech and should fire one event with speaking true;
        // the two 0.01 samples are the quiet pauses.
        monitor.onAudioLevelUpdated(grace, 0.5f);
        monitor.onAudioLevelUpdated(grace, 0.01f);
        monitor.onAudioLevelUpdated(grace, 0.01f);
        assertTrue("Grace still counts as speaking", monitor.isSpeaking("s2"));
        // The events must be exactly one true: no false for the pauses and no repeated true.
        assertEquals("only the start of speech is reported", java.util.Collections.singletonList(true), events);
    }
}
