/*
 * Checks that the chat button on a person's profile and on an exhibitor's page each opens a chat
 * room that is ready to use. Each test opens its screen and passes it to startsAChat. That helper
 * waits for the button to show its label, taps it, and takes the chat intent from the activities
 * the tap started. It then opens that room, waits for the channel to exist, and sends a message.
 * It passes only once that message reaches SENT status.
 */
package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.openShown;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;
import net.pelvevik.androidcolocator.userprofile.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: from a person's profile, or from an exhibitor's page, Ada's tap on its chat button starts a one-to-one chat, and her first message is sent. */
@RunWith(RobolectricTestRunner.class)
public class StartChatJobsTest {
    /**
     * Runs before each test, so every test starts signed in as Ada.
     */
    @Before
    public void signIn() throws Exception {
        signInAsAda();
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * Taps the page's button of that id once it shows its word (the page first shows what the link carries, then the
     * fetched details): the chat it opens takes a message typed and sent.
     */
    private static void startsAChat(Activity screen, Class<? extends Fragment> page, int button, int word, String text) throws InterruptedException {
        // A one-element array lets the lambda below store the button it finds, because a lambda
        // can only capture effectively final locals; the click after the wait reads it from here.
        View[] shown = {null};
        await("the page shows its chat button", () -> {
            Fragment fragment = find(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(), page);
            // Stays null while the fragment is not yet attached or its view not yet created, so
            // the wait simply polls again.
            shown[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(button);
            // Matching the label, not just visibility, skips the first render built from the link
            // alone; this assumes the button is a TextView, or the cast fails.
            return shown[0] != null && shown[0].isShown() && ((TextView) shown[0]).getText().toString().contains(screen.getString(word));
        });
        shown[0].performClick();
        // The tap may start other activities before the chat, so started intents are taken in
        // order until one targets ChatRoomActivity or none are left (null).
        Intent chatIntent = shadowOf(screen).getNextStartedActivity();
        while (chatIntent != null && !ChatRoomActivity.class.getName().equals(chatIntent.getComponent().getClassName())) {
            chatIntent = shadowOf(screen).getNextStartedActivity();
        }
        // A null intent makes this assertion fail with its message rather than a
        // NullPointerException further on.
        assertEquals("the button opens a chat", ChatRoomActivity.class.getName(), chatIntent == null ? null : chatIntent.getComponent().getClassName());

        ChatRoomActivity chat = openShown(ChatRoomActivity.class, chatIntent);
        await("the chat page opens", () -> find(chat.getSupportFragmentManager(), ChannelFragment.class) != null);
        ChannelFragment channel = find(chat.getSupportFragmentManager(), ChannelFragment.class);
        ChannelPresenter presenter = (ChannelPresenter) PagingListFragment.viewModelOf(channel);
        // The room's info comes with the first page of messages, once the channel is created (the first state is not loading yet).
        await("the channel is created", () -> presenter.getState() != null && presenter.getState().getInfo() != null);
        ((MessageInputEditText) channel.requireView().findViewById(R.id.messageInput)).append(text);
        channel.requireView().findViewById(R.id.sendButton).performClick();
        // A copy with the same text but another status does not count; the wait only ends when the
        // message has status SENT.
        await("the message is sent", () -> {
            for (ChatItem item : presenter.getState().getItems()) {
                if (item instanceof TextMessage && text.equals(((TextMessage) item).getText()) && ((TextMessage) item).getStatus() == MessageStatus.SENT) return true;
            }
            return false;
        });
    }

    @Test
    public void aProfilesMessageButtonStartsAOneToOneChat() throws Exception {
        // Opens the profile of user u3 within event e1.
        PeopleCarouselActivity profile = openShown(PeopleCarouselActivity.class,
                PeopleCarouselActivity.intentFactory.intentForUser(RuntimeEnvironment.getApplication(), "u3", "e1"));
        // The nanoTime suffix makes the text unique on each run, so a message left from an earlier
        // run cannot satisfy the sent check.
        startsAChat(profile, UserFragment.class, R.id.messageButton, R.string.common_message, "Hello Alan " + System.nanoTime());
    }

    @Test
    public void theExhibitorsChatButtonStartsAChatWithTheExhibitor() throws Exception {
        // Opens exhibitor x1's page within event e1.
        ExhibitorsActivity exhibitors = openShown(ExhibitorsActivity.class,
                ExhibitorsActivity.Companion.createExhibitorIntent(RuntimeEnvironment.getApplication(), "x1", "e1"));
        // Here the chat button is the join button, and its label must contain the common_talk_now
        // string before it is tapped.
        startsAChat(exhibitors, ExhibitorFragment.class, R.id.joinButton, R.string.common_talk_now, "Hello Babbage Works " + System.nanoTime());
    }
}
