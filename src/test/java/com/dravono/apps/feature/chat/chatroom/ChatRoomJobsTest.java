package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.form.FormsFragment;
import com.dravono.apps.feature.chat.form.FormsViewModel;

import java.util.Collections;

import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat room screens against the stub back end, signed in as Ada: a message sent in the lounge
 * reaches the server and a second open screen of the room, one Grace posts reaches Ada's open room by subscription;
 * a vote in the keynote room's poll counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    @Before
    public void signIn() throws Exception {
        signInAsAda();
    }

    private static ChatRoomActivity open(String channelId, String title) {
        Intent intent = ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), channelId, title, true);
        return Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
    }

    private static boolean shows(ChannelPresenter presenter, String text, MessageStatus status) {
        for (ChatItem item : presenter.getState().getItems()) {
            if (item instanceof TextMessage && text.equals(((TextMessage) item).getText()) && ((TextMessage) item).getStatus() == status) return true;
        }
        return false;
    }

    @Test
    public void aMessageSentInTheRoomReachesTheServerAndAnotherOpenScreen() throws Exception {
        ChannelPresenter sender = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        ChannelPresenter watcher = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        await("the lounge's messages load", () -> shows(sender, "Welcome to the lounge!", MessageStatus.RECEIVED) && shows(watcher, "Hello everyone", MessageStatus.SENT));

        String text = "Sent from the test at " + System.nanoTime();
        sender.sendTextMessage(text, Collections.emptyList());

        await("the server's copy replaces the pending message", () -> shows(sender, text, MessageStatus.SENT));
        await("the other screen gets it by subscription", () -> shows(watcher, text, MessageStatus.SENT));
    }

    @Test
    public void aMessageGracePostsReachesAdasOpenRoomBySubscription() throws Exception {
        ChannelPresenter room = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        await("the lounge's messages load", () -> shows(room, "Welcome to the lounge!", MessageStatus.RECEIVED));

        String text = "Grace writes at " + System.nanoTime();
        chatAs("grace@example.org", "mutation { postMessage(asUserId: \"u2\", message: {channelId: \"ch1\", content: \"" + text + "\"}) { id } }");

        await("Grace's message arrives in Ada's open room", () -> shows(room, text, MessageStatus.RECEIVED));
    }

    @Test
    public void aVoteInTheKeynotePollCounts() throws Exception {
        ChatRoomActivity room = open("ch2", "Keynote Q&A");
        await("the room linked to the keynote shows its polls page", () -> find(room.getSupportFragmentManager(), FormsFragment.class) != null);
        FormsViewModel polls = (FormsViewModel) PagingListFragment.viewModelOf(find(room.getSupportFragmentManager(), FormsFragment.class));
        await("the keynote poll loads", () -> firstForm(polls) instanceof SingleSelectForm);

        SingleSelectForm poll = (SingleSelectForm) firstForm(polls);
        Checkable yes = poll.getItems().get(0);
        Checkable no = Checkable.copy$default(poll.getItems().get(1), null, null, null, true, false, 23, null);
        polls.submitForm(SingleSelectForm.copy$default(poll, null, java.util.Arrays.asList(yes, no), 1, null));

        await("the poll turns into its results", () -> firstForm(polls) instanceof CheckableFormResults);
        CheckableFormResults results = (CheckableFormResults) firstForm(polls);
        CheckableResult mine = results.getResults().get(1);
        assertTrue("my answer is marked", mine.isMine());
        assertEquals(Integer.valueOf(50), mine.getPercentage());
    }

    private static Entity firstForm(FormsViewModel polls) {
        return polls.getState().getItems().isEmpty() ? null : polls.getState().getItems().get(0);
    }
}
