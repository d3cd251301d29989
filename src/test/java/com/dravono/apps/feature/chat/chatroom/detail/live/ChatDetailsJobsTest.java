/*
 * Signs in and opens the room activity directly on channel ch2 with an intent from createIntent.
 * It then waits until the ChatDetailsFragment page shows the text of the session linked to that
 * channel.
 */
package com.dravono.apps.feature.chat.chatroom.detail.live;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.page;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dravono.apps.feature.chat.ChatTestSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: the details page of the keynote's live chat room shows the session it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsJobsTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theLinkedSessionShows() throws Exception {
        signInAsAda();
        ChatRoomActivity room = ChatTestSupport.open(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "ch2", "Keynote Q&A", true));
        // page finds the details fragment among the room's pages; its view is read inside the
        // wait, since the session text appears only after loading.
        ChatDetailsFragment details = page(room, ChatDetailsFragment.class);
        await("the opening keynote shows", () -> showsText(details.getView(), "Opening keynote"));
    }
}
