package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;

import java.util.Collections;

import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: from a person's profile, Ada starts a one-to-one chat with Alan and her first message is sent. */
@RunWith(RobolectricTestRunner.class)
public class StartChatJobsTest {
    @Test
    public void aOneToOneChatStartsAndTakesAMessage() throws Exception {
        signInAsAda();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.createIntentForUser(
                RuntimeEnvironment.getApplication(), "u3", "Alan", null, false)).setup().get();
        await("the chat page opens", () -> find(chat.getSupportFragmentManager(), ChannelFragment.class) != null);
        ChannelPresenter presenter = (ChannelPresenter) PagingListFragment.viewModelOf(find(chat.getSupportFragmentManager(), ChannelFragment.class));

        String text = "Hello Alan " + System.nanoTime();
        await("the channel is created", () -> presenter.getState() != null && !presenter.getState().isLoading());
        presenter.sendTextMessage(text, Collections.emptyList());
        await("the message is sent", () -> {
            for (ChatItem item : presenter.getState().getItems()) {
                if (item instanceof TextMessage && text.equals(((TextMessage) item).getText()) && ((TextMessage) item).getStatus() == MessageStatus.SENT) return true;
            }
            return false;
        });
    }
}
