package com.dravono.apps.feature.chat.chatroom.detail.live;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.show;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the keynote's live chat room shows the session it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsJobsTest {
    @Test
    public void theLinkedSessionShows() throws Exception {
        signInAsAda();
        Bundle args = new Bundle();
        args.putString("channelId", "ch2");
        ChatDetailsFragment details = show(new ChatDetailsFragment(), args);
        await("the opening keynote shows", () -> showsText(details.getView(), "Opening keynote"));
    }
}
