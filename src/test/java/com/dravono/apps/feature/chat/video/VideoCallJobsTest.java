package com.dravono.apps.feature.chat.video;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.open;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.core.ui.widget.MessageDialog;
import com.dravono.apps.feature.chat.VideoCallRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * L1: the video button of the lounge creates a call room and opens the call screen, which stays up; a Whereby call
 * Grace started is joined in its web view and left when that screen closes. L2: a call Grace starts is announced, and
 * accepting it opens the chat with her.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {
    private ChatRoomActivity room;

    @Before
    public void openTheLounge() throws Exception {
        signInAsAda();
        room = open(ChatRoomActivity.class, ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), "ch1", "Lounge", true));
        await("the chat page opens", () -> find(room.getSupportFragmentManager(), ChannelFragment.class) != null
                && find(room.getSupportFragmentManager(), ChannelFragment.class).getView() != null);
    }

    @After
    public void close() {
        closeAll();
    }

    private Intent nextStarted() throws InterruptedException {
        AtomicReference<Intent> call = new AtomicReference<>();
        await("a screen is started", () -> {
            Intent next = shadowOf(room).getNextStartedActivity();
            if (next != null) call.set(next);
            return call.get() != null;
        });
        return call.get();
    }

    private static String graceStartsACall(String provider) throws Exception {
        return chatAs("grace@example.org", "mutation { createVideoCallRoom(asUserId: \"u2\", channelId: \"ch1\", provider: " + provider + ") { id } }")
                .getAsJsonObject("createVideoCallRoom").get("id").getAsString();
    }

    @Test
    public void theVideoButtonOpensACall() throws Exception {
        find(room.getSupportFragmentManager(), ChannelFragment.class).getView().findViewById(R.id.videoCallButton).performClick();

        Intent call = nextStarted();
        String screen = call.getComponent().getClassName();
        assertTrue(screen, screen.equals(VonageVideoActivity.class.getName()) || screen.equals(VideoCallRoomActivity.class.getName()));
        Class<? extends Activity> type = screen.equals(VonageVideoActivity.class.getName()) ? VonageVideoActivity.class : VideoCallRoomActivity.class;
        assertFalse("the call screen stays open", open(type, call).isFinishing());
    }

    @Test
    public void aWherebyCallIsJoinedInItsWebViewAndLeftWhenItCloses() throws Exception {
        String callRoom = graceStartsACall("WHEREBY");
        chatAs("grace@example.org", "mutation { joinVideoCallRoom(asUserId: \"u2\", videoCallRoomId: \"" + callRoom + "\") { id } }");
        ((ChannelPresenter) PagingListFragment.viewModelOf(find(room.getSupportFragmentManager(), ChannelFragment.class))).joinVideoCallRoom(callRoom);

        Intent call = nextStarted();
        assertEquals(VideoCallRoomActivity.class.getName(), call.getComponent().getClassName());
        open(VideoCallRoomActivity.class, call);
        closeAll();
        await("closing the call screen leaves the call", () -> {
            try {
                return !chatAs("grace@example.org", "mutation { joinVideoCallRoom(asUserId: \"u2\", videoCallRoomId: \"" + callRoom
                        + "\") { participants { user { id } } } }").toString().contains("\"u1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aCallGraceStartsIsAnnouncedAndAcceptingItOpensTheChatWithHer() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        await("Grace's call is announced", () -> {
            if (ShadowDialog.getLatestDialog() instanceof MessageDialog) return true;
            try {
                if (tries.getAndIncrement() % 20 == 0) graceStartsACall("VONAGE");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return false;
        });
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.messageAction).performClick();

        Intent chat = nextStarted();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", chat.getStringExtra("userId"));
    }
}
