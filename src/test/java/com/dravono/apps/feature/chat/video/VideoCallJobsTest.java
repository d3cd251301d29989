package com.dravono.apps.feature.chat.video;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.feature.chat.VideoCallRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L1: the video button of the lounge creates a call room and opens the call screen, which stays up. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {
    @Test
    public void theVideoButtonOpensACall() throws Exception {
        signInAsAda();
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "ch1", "Lounge", true)).setup().get();
        await("the chat page opens", () -> find(room.getSupportFragmentManager(), ChannelFragment.class) != null
                && find(room.getSupportFragmentManager(), ChannelFragment.class).getView() != null);
        find(room.getSupportFragmentManager(), ChannelFragment.class).getView()
                .findViewById(com.dravono.apps.android.confex.R.id.videoCallButton).performClick();

        AtomicReference<Intent> call = new AtomicReference<>();
        await("a call screen is started", () -> {
            Intent next = shadowOf(room).getNextStartedActivity();
            if (next != null) call.set(next);
            return call.get() != null;
        });
        String screen = call.get().getComponent().getClassName();
        assertTrue(screen, screen.equals(VonageVideoActivity.class.getName()) || screen.equals(VideoCallRoomActivity.class.getName()));
        Class<? extends Activity> type = screen.equals(VonageVideoActivity.class.getName()) ? VonageVideoActivity.class : VideoCallRoomActivity.class;
        Activity opened = Robolectric.buildActivity(type, call.get()).setup().get();
        assertFalse("the call screen stays open", opened.isFinishing());
    }
}
