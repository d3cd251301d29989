package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.open;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

import java.util.Collections;

import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: from a person's profile, or from an exhibitor's page, Ada starts a one-to-one chat and her first message is sent. */
@RunWith(RobolectricTestRunner.class)
public class StartChatJobsTest {
    @Before
    public void signIn() throws Exception {
        signInAsAda();
    }

    @After
    public void close() {
        closeAll();
    }

    private static void sendsAMessage(Intent chatIntent, String text) throws InterruptedException {
        ChatRoomActivity chat = open(ChatRoomActivity.class, chatIntent);
        await("the chat page opens", () -> find(chat.getSupportFragmentManager(), ChannelFragment.class) != null);
        ChannelPresenter presenter = (ChannelPresenter) PagingListFragment.viewModelOf(find(chat.getSupportFragmentManager(), ChannelFragment.class));
        // The room's info comes with the first page of messages, once the channel is created (the first state is not loading yet).
        await("the channel is created", () -> presenter.getState() != null && presenter.getState().getInfo() != null);
        presenter.sendTextMessage(text, Collections.emptyList());
        await("the message is sent", () -> {
            for (ChatItem item : presenter.getState().getItems()) {
                if (item instanceof TextMessage && text.equals(((TextMessage) item).getText()) && ((TextMessage) item).getStatus() == MessageStatus.SENT) return true;
            }
            return false;
        });
    }

    @Test
    public void aOneToOneChatStartsAndTakesAMessage() throws Exception {
        sendsAMessage(ChatRoomActivity.createIntentForUser(RuntimeEnvironment.getApplication(), "u3", "Alan", null, false), "Hello Alan " + System.nanoTime());
    }

    @Test
    public void theExhibitorsChatButtonStartsAChatWithTheExhibitor() throws Exception {
        ExhibitorsActivity exhibitors = open(ExhibitorsActivity.class,
                ExhibitorsActivity.Companion.createExhibitorIntent(RuntimeEnvironment.getApplication(), "x1", "e1"));
        await("the exhibitor's page shows", () -> find(exhibitors.getSupportFragmentManager(), ExhibitorFragment.class) != null);
        find(exhibitors.getSupportFragmentManager(), ExhibitorFragment.class).startChat();
        sendsAMessage(shadowOf(exhibitors).getNextStartedActivity(), "Hello Babbage Works " + System.nanoTime());
    }
}
