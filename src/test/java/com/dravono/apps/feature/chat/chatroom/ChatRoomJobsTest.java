package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.form.FormsFragment;
import com.dravono.apps.feature.chat.form.FormsViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat room screens against the stub back end, signed in as Ada (J3): a message sent in the lounge
 * reaches the server and a second open screen of the room, one Grace posts reaches Ada's open room by subscription,
 * a mention, a reaction, a deletion and an uploaded file reach the other screen, a system notice shows as a line; K2: Ada's answer to the keynote session's poll form counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    @Before
    public void signIn() throws Exception {
        signInAsAda();
    }

    @After
    public void close() {
        closeAll();
    }

    private static ChatRoomActivity open(String channelId, String title) {
        Intent intent = ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), channelId, title, true);
        return ChatTestSupport.open(ChatRoomActivity.class, intent);
    }

    private static TextMessage message(ChannelPresenter presenter, String text) {
        for (ChatItem item : presenter.getState().getItems()) {
            if (item instanceof TextMessage && text.equals(((TextMessage) item).getText())) return (TextMessage) item;
        }
        return null;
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

    /** The new-message subscriptions the stub back end has open. */
    private static int newMessageSubscriptions() {
        return StubStore.read("subscriptions").split("NewMessage", -1).length - 1;
    }

    @Test
    public void aMessageGracePostsReachesAdasOpenRoomBySubscription() throws Exception {
        int listening = newMessageSubscriptions();
        ChannelPresenter room = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        await("the lounge's messages load", () -> shows(room, "Welcome to the lounge!", MessageStatus.RECEIVED));
        await("the room listens for new messages", () -> newMessageSubscriptions() > listening);

        String text = "Grace writes at " + System.nanoTime();
        chatAs("grace@example.org", "mutation { postMessage(asUserId: \"u2\", message: {channelId: \"ch1\", content: \"" + text + "\"}) { id } }");

        await("Grace's message arrives in Ada's open room", () -> shows(room, text, MessageStatus.RECEIVED));
    }

    /** J3: a message mentioning Grace, a reaction added and taken back, the message's deletion and an uploaded file reach another open screen of the lounge. */
    @Test
    public void aMentionAReactionADeletionAndAFileReachAnotherOpenScreen() throws Exception {
        ChannelPresenter sender = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        ChannelPresenter watcher = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        await("the lounge's messages load", () -> message(sender, "Welcome to the lounge!") != null && message(watcher, "Welcome to the lounge!") != null);

        String text = "@Grace look at " + System.nanoTime();
        sender.sendTextMessage(text, Collections.singletonList(new Mention(0, 6, message(sender, "Welcome to the lounge!").getSender())));
        await("the other screen gets it with Grace mentioned", () -> message(watcher, text) != null && message(watcher, text).getMentions().size() == 1
                && "u2".equals(message(watcher, text).getMentions().get(0).getProfile().getId()));
        await("the server's copy is sent", () -> message(sender, text).getStatus() == MessageStatus.SENT);

        sender.reactToMessage(message(sender, text), "clap");
        await("the clap reaches the other screen", () -> message(watcher, text).getReactions().size() == 1
                && "clap".equals(message(watcher, text).getReactions().get(0).getName()) && message(sender, text).getMyReaction() != null);
        sender.reactToMessage(message(sender, text), null);
        await("taken back, it leaves the other screen", () -> message(watcher, text).getReactions().isEmpty());

        sender.deleteMessage(message(sender, text));
        await("the deleted message leaves the other screen", () -> message(watcher, text) == null);

        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "Slides at noon".getBytes(StandardCharsets.UTF_8));
        sender.sendAttachment(Uri.fromFile(notes).toString());
        await("the uploaded file reaches the other screen", () -> watcher.getState().getItems().stream()
                .anyMatch(item -> item instanceof FileMessage && notes.getName().equals(((FileMessage) item).getFileName())));
    }

    /** J3: in the team room, opened as the Messages tab opens a group chat, the notice that Alan was added shows as a line of its own. */
    @Test
    public void aSystemNoticeShowsInTheRoom() throws Exception {
        ChatRoomActivity room = ChatTestSupport.open(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), "ch3", "Team room", false));
        String notice = room.getString(R.string.chat_m_A, "Alan Turing");
        await("the room shows the notice", () -> showsText(room.getWindow().getDecorView(), notice));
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
